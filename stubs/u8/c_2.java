// Stand-in for Kotlin reflection's KClass (shrunk name): a marker; without kotlin-reflect only the Java class side exists.
package u8;

public interface c_2 extends a_2 {
}
