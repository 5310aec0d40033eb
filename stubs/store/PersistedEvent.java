// Stand-in for the Google datatransport PersistedEvent: a stored event with its row id and context.
package store;

import transport.EventContext;
import transport.EventRecord;

public class PersistedEvent {
    public final long id;
    public final EventContext context;
    public final EventRecord record;

    public PersistedEvent(long id, EventContext context, EventRecord record) {
        this.id = id;
        this.context = context;
        this.record = record;
    }
}
