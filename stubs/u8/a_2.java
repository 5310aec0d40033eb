// Stand-in for Kotlin reflection's KClassifier (shrunk name): a marker; without kotlin-reflect only the Java class side exists.
package u8;

public interface a_2 {
}
