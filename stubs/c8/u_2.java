// Stand-in for Kotlin's MapsKt (shrunk name): d is toMap() over an iterable of b8.b pairs.
package c8;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public final class u_2 {
    private u_2() {
    }

    public static Map d(Iterable pairs) {
        List<Pair<Object, Object>> list = new ArrayList<>();
        for (Object item : pairs) {
            list.add(((b8.b) item).toPair());
        }
        return kotlin.collections.MapsKt.toMap(list);
    }
}
