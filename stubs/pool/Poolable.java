// Stand-in for Glide's Poolable: a key that goes back to its key pool once the map no longer needs it.
package pool;

public interface Poolable {
    void recycle();
}
