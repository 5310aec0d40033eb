// Stand-in for Play services BaseGmsClient (shrunk name): the client of a bound remote service; q
// gives the service interface.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class a_2 {
    public abstract IInterface q();
}
