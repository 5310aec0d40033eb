/*
 * Packs two neighbouring characters of a string into one int, with the first shifted seven bits
 * left.
 */
package app.punycode;

import util.Queue;

public abstract class CharPair {
  public static final Queue pool = new Queue(18);

  public static final int packCharPair(int i, String text) {
    int a = text.charAt(i) << 7;
    int b = text.charAt(i + 1);

    return a + b;
  }
}
