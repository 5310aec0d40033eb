// Stand-in for two shrinker-merged library helpers: the Google datatransport event-page reader
// (built from a store, a list and a context; apply reads the events cursor into the list) and
// Glide's FactoryPools pool (built from a size and a factory; acquire and release).
package support;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;

import store.DbFunction;
import store.EventStore;
import store.PersistedEvent;
import tasks.Queue;
import transport.EventContext;
import transport.EventRecord;

public class Worker implements DbFunction {
    private final ArrayList events;
    private final EventContext context;

    private final Object[] pool;
    private final Queue factory;
    private int pooled;

    public Worker(EventStore store, ArrayList events, EventContext context) {
        this.events = events;
        this.context = context;
        pool = null;
        factory = null;
    }

    public Worker(int size, Queue factory) {
        events = null;
        context = null;
        pool = new Object[size];
        this.factory = factory;
    }

    // Columns: _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline.
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            String encoding = cursor.isNull(4) ? EventStore.DEFAULT_ENCODING : cursor.getString(4);
            Integer code = cursor.isNull(6) ? null : cursor.getInt(6);
            // The payload is always read from column 5 and the metadata is left empty, whereas the
            // datatransport store checks column 7 to load payloads that are not inline from a
            // separate table, and attaches metadata afterwards.
            EventRecord record = new EventRecord(cursor.getString(1), cursor.getLong(2), cursor.getLong(3), encoding, cursor.getBlob(5), code, Collections.emptyMap());
            events.add(new PersistedEvent(id, context, record));
        }
        return null;
    }

    public synchronized Object acquire() {
        if (pooled > 0) {
            pooled--;
            Object instance = pool[pooled];
            pool[pooled] = null;
            return instance;
        }
        return factory.create();
    }

    public synchronized boolean release(Object instance) {
        for (int i = 0; i < pooled; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (pooled < pool.length) {
            pool[pooled++] = instance;
            return true;
        }
        return false;
    }
}
