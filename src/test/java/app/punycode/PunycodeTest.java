/*
 * Checks how Punycode maps digits to characters and how it adapts the bias, plus one fixed result
 * of CharPair.packCharPair.
 */
package app.punycode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class PunycodeTest {
    @Test
    public void digitsMapToLettersThenFigures() {
        assertEquals('a', Punycode.encodeDigit(0));
        assertEquals('z', Punycode.encodeDigit(25));
        assertEquals('0', Punycode.encodeDigit(26));
        assertEquals('9', Punycode.encodeDigit(35));
        // Digits run from 0 to 35, so 36 is outside the alphabet and throws.
        assertThrows(IllegalStateException.class, () -> Punycode.encodeDigit(36));
    }

    @Test
    public void biasAdaptsAsRfc3492Says() {
        // 1000000/700 = 1428, +1428/1 = 2856, /35 = 81 with k = 36: 36 + 36*81/119 = 60.
        assertEquals(60, Punycode.adapt(1000000, 1, true));
        // Later deltas halve: 1000/2 = 500, +500/4 = 625, /35 = 17 with k = 36: 36 + 36*17/55 = 47.
        assertEquals(47, Punycode.adapt(1000, 4, false));
        // With a zero delta, 0/700 = 0 and the loop never runs with k = 0, so the result is 0 +
        // 36*0/38 = 0.
        assertEquals(0, Punycode.adapt(0, 1, true));
        assertEquals(12514, CharPair.packCharPair(1, "xab"));
    }
}
