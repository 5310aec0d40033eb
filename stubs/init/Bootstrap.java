// Stand-in for a library's static start-up hook.
package init;

public final class Bootstrap {
    private Bootstrap() {
    }

    public static void init() {
    }
}
