// Stand-in for a Play services client bound to its service: its service interface is a proxy of the
// bound binder under the service's descriptor.
package app.gms;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.a_2;

public class ServiceClient extends a_2 {
    private final IInterface service;

    public ServiceClient(String descriptor, IBinder binder) {
        service = new ServiceProxy(binder, descriptor);
    }

    @Override
    public IInterface q() {
        return service;
    }
}
