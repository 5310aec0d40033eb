// Stand-in for Play services Status: y is the status code, z the optional message.
package com.google.android.gms.common.api;

public final class Status {
    public final int y;
    public final String z;

    public Status(int code, String message) {
        y = code;
        z = message;
    }
}
