// Stand-in for a Kotlin string-builder helper (shrunk name): hands on to text.Strings.
package a0;

public final class h_2 {
    private h_2() {
    }

    public static String q(int capacity, String value) {
        return text.Strings.build(capacity, value);
    }

    public static String u(String first, String second, String third) {
        return first + second + third;
    }
}
