// Stand-in for the Google datatransport EventInternal.Builder: copies an event and adds metadata to the copy.
package app.data;

import java.util.Collections;
import java.util.HashMap;

import transport.EventRecord;

/** Copies an event and adds metadata to the copy; build gives the new event. */
public class EventBuilder {
    private final EventRecord source;
    private final HashMap<String, String> metadata;

    public EventBuilder(EventRecord source) {
        this.source = source;
        metadata = new HashMap<>(source.metadata);
    }

    public EventBuilder put(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public EventRecord build() {
        return new EventRecord(source.transportName, source.eventMillis, source.uptimeMillis, source.encoding, source.payload, source.code, Collections.unmodifiableMap(new HashMap<>(metadata)));
    }
}
