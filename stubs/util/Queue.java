// Stand-in for a shrinker-merged library factory class selected by kind (20: main-thread executor, 18: pool).
package util;

public class Queue {
    public Queue(int kind) {
    }
}
