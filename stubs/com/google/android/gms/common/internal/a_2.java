// Stand-in for Play services BaseGmsClient (shrunk name): the client of a bound remote service; q
// gives the service interface once connected.
package com.google.android.gms.common.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class a_2 {
    private IInterface service;

    /** The remote service is bound: its interface is made from the binder. */
    public void onServiceConnected(IBinder binder) {
        service = createServiceInterface(binder);
    }

    protected abstract IInterface createServiceInterface(IBinder binder);

    public IInterface q() {
        if (service == null)
            throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        return service;
    }
}
