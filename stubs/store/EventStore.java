// Stand-in for the Google datatransport SQLiteEventStore: events kept per transport context in SQLite.
package store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import java.util.ArrayList;

import transport.EventContext;

public class EventStore {
    public static final String DEFAULT_ENCODING = "proto";

    public final Config config;

    public EventStore(int pageSize) {
        config = new Config(pageSize);
    }

    /** The row id of the context, or null when it has none. */
    public static Long contextIdOf(SQLiteDatabase db, EventContext context) {
        StringBuilder selection = new StringBuilder("backend_name = ? and priority = ?");
        ArrayList<String> args = new ArrayList<>();
        args.add(context.backendName);
        args.add(String.valueOf(context.priority));
        if (context.extras != null) {
            selection.append(" and extras = ?");
            args.add(Base64.encodeToString(context.extras, Base64.DEFAULT));
        } else {
            selection.append(" and extras is null");
        }
        Cursor cursor = db.query("transport_contexts", new String[]{"_id"}, selection.toString(), args.toArray(new String[0]), null, null, null);
        return (Long) readCursor(cursor, c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    /** Hands the cursor to the function and closes it afterwards. */
    public static Object readCursor(Cursor cursor, DbFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public static class Config {
        public final int pageSize;

        public Config(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
