/*
 * Provides Punycode pieces: the "xn--" prefix as UTF-8 bytes, base-36 digit encoding and bias
 * adaptation.
 */
package app.punycode;

import okio.ByteString;

public abstract class Punycode {
    public static final ByteString ACE_PREFIX;

    /**
     * Maps 0–25 to 'a'–'z', and 26–35 to '0'–'9' (26 + 22 = 48, which is '0'). Any other value
     * throws.
     */
    public static int encodeDigit(int d) {
        if (d < 26) {
            return d + 97;
        } else if (d < 36) {
            return d + 22;
        } else throw new IllegalStateException(("unexpected digit: " + d).toString());
    }

    static {
        ACE_PREFIX = ByteString.encodeUtf8("xn--");
    }

    /**
     * Example: d = 1400, n = 1, first true gives 1400/700 = 2, then 2 + 2/1 = 4. That is not above
     * 455, so the result is 36·4/42 = 3. An n of 0 throws ArithmeticException.
     */
    public static int adapt(int d, int n, boolean first) {
        int d2 = first? (d / 700) : (d / 2);
        d2 += (d2 / n);

        int k = 0;

        while (d2 > 455) {
            d2 = d2 / 35;
            k += 36;
        }

        return k + (36 * d2) / (d2 + 38);
    }

}
