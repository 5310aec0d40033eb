// Stand-in for Okio's ByteString (shrunk name): hands on to okio.ByteString; B is the empty one.
package r9;

import okio.ByteString;

public final class f_2 {
    public static final f_2 B = new f_2(ByteString.EMPTY);

    public final ByteString bytes;

    public f_2(ByteString bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && bytes.equals(((f_2) other).bytes);
    }

    @Override
    public int hashCode() {
        return bytes.hashCode();
    }

    @Override
    public String toString() {
        return bytes.toString();
    }
}
