// Stand-in for a library injection holder of the application context.
package camera;

public class ContextHolder {
    public final Object context;

    public ContextHolder(Object context) {
        this.context = context;
    }
}
