// Stand-in for Okio's ByteString companion (shrunk name): o encodes a string as UTF-8 bytes.
package j4;

import okio.ByteString;

import r9.f_2;

public final class g_2 {
    private g_2() {
    }

    public static f_2 o(String text) {
        return new f_2(ByteString.encodeUtf8(text));
    }
}
