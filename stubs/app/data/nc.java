// Stand-in for Kotlin's JvmClassMappingKt (shrunk name): a is javaObjectType of a class reference.
package app.data;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;

public final class nc {
    private nc() {
    }

    public static Class a(kotlin.jvm.internal.c_2 reference) {
        return JvmClassMappingKt.getJavaObjectType(Reflection.getOrCreateKotlinClass(reference.a()));
    }
}
