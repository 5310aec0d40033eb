// Stand-in for AndroidX ActivityRecreator's statics: the main handler and the ActivityThread members found by reflection (null when absent).
package recreate;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public final class ActivityRestarter {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final Class<?> activityThreadClass = findClass("android.app.ActivityThread");
    public static final Field threadField = findField("mMainThread");
    public static final Field tokenField = findField("mToken");
    public static final Method stopMethod = findMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method legacyStopMethod = findMethod("performStopActivity", IBinder.class, boolean.class);
    /** Looked up only on API 26 and 27, which relaunch through it. */
    public static final Method relaunchMethod = Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27 ? null : findMethod("requestRelaunchActivity", IBinder.class, List.class, List.class,
            int.class, boolean.class, Configuration.class, Configuration.class, boolean.class, boolean.class);

    private ActivityRestarter() {
    }

    private static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (Throwable t) {
            return null;
        }
    }

    private static Field findField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (Throwable t) {
            return null;
        }
    }

    private static Method findMethod(String name, Class<?>... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
