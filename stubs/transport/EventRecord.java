// Stand-in for the Google datatransport EventInternal: one event with its payload and metadata.
package transport;

import java.util.Map;

import app.data.EventBuilder;

public class EventRecord {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final String encoding;
    public final byte[] payload;
    public final Integer code;
    public final Map<String, String> metadata;

    public EventRecord(String transportName, long eventMillis, long uptimeMillis, String encoding, byte[] payload, Integer code, Map<String, String> metadata) {
        this.transportName = transportName;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.encoding = encoding;
        this.payload = payload;
        this.code = code;
        this.metadata = metadata;
    }

    public EventBuilder toBuilder() {
        return new EventBuilder(this);
    }
}
