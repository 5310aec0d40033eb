// Stand-in for Play services IAccountAccessor (shrunk name).
package m4;

public interface f_2 {
}
