/*
 * Checks that FieldDescriptor equality and hash code depend on both the name and the annotation
 * map. It also checks that getAnnotation looks the map up by annotation type and that toString
 * lists the name and the annotation values.
 */
package app.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.annotation.Annotation;
import java.lang.annotation.Retention;
import java.util.Collections;

import org.junit.Test;

public class FieldDescriptorTest {
    @Test
    public void nameAndPropertiesMakeTheIdentity() {
        // Takes the real Retention annotation on JUnit's Test as an annotation instance.
        Annotation tag = Test.class.getAnnotation(Retention.class);
        FieldDescriptor tagged = new FieldDescriptor("code", Collections.singletonMap(Retention.class, tag));
        FieldDescriptor plain = FieldDescriptor.of("code");

        assertEquals(plain, new FieldDescriptor("code", Collections.emptyMap()));
        assertEquals(plain.hashCode(), new FieldDescriptor("code", Collections.emptyMap()).hashCode());
        assertNotEquals(plain, tagged);
        assertNotEquals(plain, FieldDescriptor.of("name"));
        assertSame(tag, tagged.getAnnotation(Retention.class));
        // A descriptor built by of has no properties, so the lookup gives null.
        assertNull(plain.getAnnotation(Retention.class));
        assertEquals("FieldDescriptor{name=code, properties=[" + tag + "]}", tagged.toString());
    }
}
