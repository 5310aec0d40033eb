// Stand-in for the Google datatransport event store's Function: one step run on a database or cursor.
package store;

public interface DbFunction {
    Object apply(Object input);
}
