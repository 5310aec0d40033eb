// Stand-in for the Google datatransport metadata reader: groups event_metadata rows by event id.
package metadata;

import android.database.Cursor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import store.DbFunction;
import store.Metadata;

public class MetadataCollector implements DbFunction {
    private final HashMap<Long, Set<Metadata>> byEventId;

    public MetadataCollector(HashMap<Long, Set<Metadata>> byEventId) {
        this.byEventId = byEventId;
    }

    // Columns: event_id, name, value.
    @Override
    public Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            Set<Metadata> set = byEventId.get(eventId);
            if (set == null) {
                set = new HashSet<>();
                byEventId.put(eventId, set);
            }
            set.add(new Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
