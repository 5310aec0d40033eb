// Stand-in for Kotlin's one-argument function type (kotlin.jvm.functions.Function1) under its shrunk name.
package functions;

import kotlin.jvm.functions.Function1;

public interface Function extends Function1<Object, Object> {
}
