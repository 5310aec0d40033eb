// Stand-in for Moshi's Types (shrunk name).
package c7;

import com.squareup.moshi.Types;

import java.lang.reflect.Type;

public final class q0_2 {
    private q0_2() {
    }

    public static Type f(Type rawType, Type... typeArguments) {
        return Types.newParameterizedType(rawType, typeArguments);
    }
}
