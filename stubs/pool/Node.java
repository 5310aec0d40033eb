// Stand-in for Glide GroupedLinkedMap.LinkedEntry: one key with its pooled values, linked in a ring.
package pool;

import java.util.ArrayList;

public class Node {
    public final Object key;
    public ArrayList values;
    public Node next;
    public Node prev;

    public Node(Object key) {
        this.key = key;
        next = this;
        prev = this;
    }
}
