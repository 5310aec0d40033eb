// Stand-in for a Play services client: its service interface is a proxy of the bound binder under
// the service's descriptor.
package app.gms;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.common.internal.a_2;

public class ServiceClient extends a_2 {
    public final String descriptor;

    public ServiceClient(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new ServiceProxy(binder, descriptor);
    }
}
