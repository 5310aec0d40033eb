// Stand-in for a metadata row of the Google datatransport event store: one name and value of an event.
package store;

public class Metadata {
    public final String name;
    public final String value;

    public Metadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
