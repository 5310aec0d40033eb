// Stand-in for a Glide registry entry: converts from the source class to the target class.
package registry;

public class ConversionEntry {
    public final Class source;
    public final Class target;

    public ConversionEntry(Class source, Class target) {
        this.source = source;
        this.target = target;
    }
}
