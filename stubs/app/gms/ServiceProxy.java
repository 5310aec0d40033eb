// Stand-in for a Play services service proxy: calls on the remote binder under its descriptor.
package app.gms;

import android.os.IBinder;

import app.data.BinderProxy;

public class ServiceProxy extends BinderProxy {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
