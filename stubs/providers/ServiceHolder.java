// Stand-in for a library service built by its injection factory from a context and settings.
package providers;

import android.content.Context;

import settings.Settings;

public class ServiceHolder {
    public ServiceHolder(Context context, Settings settings) {
    }
}
