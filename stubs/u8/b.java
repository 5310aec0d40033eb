// Stand-in for Kotlin reflection's KCallable (shrunk name): a marker; without kotlin-reflect only the Java class side exists.
package u8;

public interface b {
}
