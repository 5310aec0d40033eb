// Stand-in for a library's static start-up hook.
package init;

public final class Bootstrap {
    public static boolean initialized;

    private Bootstrap() {
    }

    public static void init() {
        initialized = true;
    }
}
