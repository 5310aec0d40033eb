// Stand-in for AndroidX Insets: four edge sizes (a left, b top, c right, d bottom); e is NONE.
package v0;

public final class c_2 {
    public static final c_2 e = new c_2(0, 0, 0, 0);

    public final int a;
    public final int b;
    public final int c;
    public final int d;

    private c_2(int left, int top, int right, int bottom) {
        a = left;
        b = top;
        c = right;
        d = bottom;
    }

    public static c_2 of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return e;
        }
        return new c_2(left, top, right, bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof c_2)) {
            return false;
        }
        c_2 insets = (c_2) other;
        return a == insets.a && b == insets.b && c == insets.c && d == insets.d;
    }

    @Override
    public int hashCode() {
        return ((a * 31 + b) * 31 + c) * 31 + d;
    }
}
