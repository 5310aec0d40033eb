// Stand-in for Glide's Util hex helpers: the hex digits and the shared buffer for SHA-256 strings.
package util;

public final class HexUtil {
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();
    // Twice the 32 bytes of a SHA-256 digest.
    public static final char[] BUFFER = new char[64];

    private HexUtil() {
    }
}
