// Stand-in for Material KeylineState.Keyline (shrunk name): one keyline of a carousel.
package carousel.debug;

public final class c_2 {
}
