// Stand-in for the shrinker's unboxed CameraX CaptureSession.State: a state is held as its ordinal
// plus one.
package app.capture;

public final class StateNames {
    public static final int UNINITIALIZED = 1;
    public static final int INITIALIZED = 2;
    public static final int GET_SURFACE = 3;
    public static final int OPENING = 4;
    public static final int OPENED = 5;
    public static final int CLOSED = 6;
    public static final int RELEASING = 7;
    public static final int RELEASED = 8;

    private static final String[] NAMES = {"UNINITIALIZED", "INITIALIZED", "GET_SURFACE", "OPENING", "OPENED", "CLOSED", "RELEASING", "RELEASED"};

    private StateNames() {
    }

    public static int ordinalOf(int state) {
        return state - 1;
    }

    public static String nameOf(int state) {
        return NAMES[state - 1];
    }
}
