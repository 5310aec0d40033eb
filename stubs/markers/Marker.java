// Stand-in for a library's marker object, passed along but not read.
package markers;

public class Marker {
}
