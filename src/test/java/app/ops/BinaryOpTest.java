/*
 * Checks the three fold kinds of BinaryOp, each called with an accumulator and a coroutine context
 * element. One returns the accumulator as given, one returns it cast to FoldState, and one returns
 * null. The failing calls show which argument each kind casts or requires.
 */
package app.ops;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.junit.Test;

public class BinaryOpTest {
    private final CoroutineContext.Element element =
            new AbstractCoroutineContextElement(new CoroutineContext.Key<CoroutineContext.Element>() { }) { };

    @Test
    public void eachKindFoldsItsOwnWay() {
        FoldState state = new FoldState();
        assertSame("acc", BinaryOp.IDENTITY_FIRST.invoke("acc", element));
        assertSame(state, BinaryOp.CAST_FIRST.invoke(state, element));
        assertNull(BinaryOp.NULL_RESULT.invoke(null, element));

        // IDENTITY_FIRST still casts its second argument to an element. CAST_FIRST rejects an
        // accumulator that is not a FoldState, and NULL_RESULT accepts only a null accumulator.
        assertThrows(ClassCastException.class, () -> BinaryOp.IDENTITY_FIRST.invoke("acc", "not an element"));
        assertThrows(ClassCastException.class, () -> BinaryOp.CAST_FIRST.invoke("acc", element));
        assertThrows(NullPointerException.class, () -> BinaryOp.NULL_RESULT.invoke(state, element));
    }
}
