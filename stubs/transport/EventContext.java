// Stand-in for the Google datatransport TransportContext: the backend, extras and priority of events.
package transport;

public class EventContext {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public EventContext(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
