// Stand-in for Retrofit's CallAdapter under a shrunk name: the response type and the call wrapping.
package calls;

import java.lang.reflect.Type;

public interface CallWrapper {
    Type responseType();

    Object adapt(RemoteCall call);
}
