/*
 * Builds a LinkedHashMap from pairs in argument order. A repeated key keeps its first position but
 * takes the value of its last pair.
 */
package app.collections;

import app.tuple.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

/** Maps from key-value pairs. */
public final class Maps {
    private Maps() {
    }

    public static Map mapOf(Pair... pairs) {
        Map map = new LinkedHashMap<>();
        for (Pair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
