// Stand-in for Kotlin reflection's KProperty.Getter (shrunk name): a marker; without kotlin-reflect only the Java class side exists.
package u8;

public interface e {
}
