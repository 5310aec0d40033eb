/*
 * Value type that pairs a field name with a map of properties keyed by annotation class. Equality
 * and hash code both combine the name and the map, so two descriptors with the same name but
 * different properties are not equal.
 */
package app.encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String str, Map map) {
        name = str;
        properties = map;
    }

    /**
     * Uses the shared empty map, so the result equals any other descriptor with the same name and
     * no properties.
     */
    public static FieldDescriptor of(String str) {
        return new FieldDescriptor(str, Collections.EMPTY_MAP);
    }

    /**
     * Looks up the value stored under the class key. Returns null when the key is absent and
     * throws ClassCastException if the value is not an Annotation.
     */
    public final Annotation getAnnotation(Class cls) {
        return (Annotation) properties.get(cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof FieldDescriptor) {
            FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
            if (this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
