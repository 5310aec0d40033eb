/*
 * Checks helpers in kotlin.jvm.internal: turning collections into arrays, the message and top
 * stack frame of a thrown r_2, the equality of d_2 and h_2 built from Class objects, and a
 * property reference built on j_2. The sized helper makes collections whose size() disagrees with
 * what they iterate.
 */
package kotlin.jvm.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import androidx.fragment.app.r_2;

import fr.velnero.models.search.response.Card;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.KotlinReflectionNotSupportedError;

import org.junit.Test;

public class InternalHelpersTest {
    /** Iterates the items but reports another size, as a concurrently changed collection may. */
    private static Collection<Object> sized(int size, Object... items) {
        return new AbstractCollection<Object>() {
            public Iterator<Object> iterator() {
                return Arrays.asList(items).iterator();
            }

            public int size() {
                return size;
            }
        };
    }

    @Test
    public void arraysFollowTheIterationNotTheSize() {
        // Reported size 2 but four items: the expected array has four elements, following the
        // iteration.
        assertArrayEquals(new Object[] {1, 2, 3, 4}, f_2.e(sized(2, 1, 2, 3, 4)));
        assertArrayEquals(new Object[] {1, 2}, f_2.e(sized(5, 1, 2)));
        assertSame(f_2.a, f_2.e(Collections.emptyList()));

        String[] roomy = {"x", "x", "x", "x"};
        assertSame(roomy, f_2.f(sized(2, "a", "b"), roomy));
        // Two items fit in the length-4 array, so the same array comes back with null after the
        // last item and the fourth slot untouched, as Collection.toArray(T[]) specifies.
        assertArrayEquals(new String[] {"a", "b", null, "x"}, roomy);
        Object[] grown = f_2.f(sized(1, "a", "b", "c"), new String[0]);
        assertArrayEquals(new String[] {"a", "b", "c"}, grown);
        // Three items do not fit in the empty String[], so a new array is expected, with the same
        // runtime type String[].
        assertEquals(String[].class, grown.getClass());
    }

    @Test
    public void lateinitFailurePointsAtTheReader() {
        r_2 failure = assertThrows(r_2.class, () -> f_2.d("deck"));
        assertEquals("lateinit property deck has not been initialized", failure.getMessage());
        // The top frame must be this test class, the caller of f_2.d, not f_2 itself.
        assertEquals(InternalHelpersTest.class.getName(), failure.getStackTrace()[0].getClassName());
    }

    @Test
    public void classReferencesCompareAsKotlinDoes() {
        // The test requires int.class and Integer.class to give equal d_2 values with equal
        // hashes, while h_2 keeps them apart.
        assertEquals(new d_2(int.class), new d_2(Integer.class));
        assertEquals(new d_2(int.class).hashCode(), new d_2(Integer.class).hashCode());
        assertNotEquals(new d_2(int.class), new d_2(Long.class));
        assertNotEquals(new h_2(int.class), new h_2(Integer.class));
        assertEquals(new h_2(List.class), new h_2(List.class));
    }

    static final class Title extends j_2 {
        @Override
        public Object get(Object card) {
            return ((Card) card).getTitle();
        }
    }

    @Test
    public void propertyReferenceReadsThroughGet() {
        List<String> none = Collections.emptyList();
        Card card = new Card("Opt", null, "Instant", "U", null, null, "Scry 1.", Collections.emptyList(), none, none,
                "normal", null, none, 1, none, Collections.emptyList(), none);
        // Title overrides only get, so invoke must reach get to return Opt.
        assertEquals("Opt", new Title().invoke(card));
        assertEquals(new Title(), new Title());
        assertEquals("property title (Kotlin reflection is not available)", new Title().toString());
        assertThrows(KotlinReflectionNotSupportedError.class, () -> new Title().getGetter());
    }
}
