// Stand-in for a library's coordinator object, held but not read.
package coord;

public class Coordinator {
}
