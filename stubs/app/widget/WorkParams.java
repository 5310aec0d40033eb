// Stand-in for a shrinker-merged holder (Glide's EngineJobFactory: disk cache, source, unlimited
// source and animation executors, the job and resource listeners, and the job pool).
package app.widget;

public class WorkParams {
    public final Object executor1;
    public final Object executor2;
    public final Object executor3;
    public final Object executor4;
    public final Object setting1;
    public final Object setting2;
    public final Object config;

    public WorkParams(Object executor1, Object executor2, Object executor3, Object executor4, Object setting1, Object setting2, Object config) {
        this.executor1 = executor1;
        this.executor2 = executor2;
        this.executor3 = executor3;
        this.executor4 = executor4;
        this.setting1 = setting1;
        this.setting2 = setting2;
        this.config = config;
    }
}
