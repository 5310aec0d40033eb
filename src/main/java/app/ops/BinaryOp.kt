package app.ops

import elements.Element
import errors.Failures

class BinaryOp(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    companion object {
        /** A [BinaryOp] that returns its first operand. */
        @JvmField val IDENTITY_FIRST = BinaryOp(0)

        /** A [BinaryOp] that returns its first operand, checked to be a [FoldState]. */
        @JvmField val CAST_FIRST = BinaryOp(2)

        /** A [BinaryOp] that returns `null` as its result. */
        @JvmField val NULL_RESULT = BinaryOp(1)
    }

    override operator fun invoke(old: Any?, new: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast only checks the type; a non-Element operand throws ClassCastException.
                new as Element?
                old
            }
            1 -> {
                // Kind 1 accepts only a null first operand; anything else goes to Failures.fail().
                if (old == null) {
                    new as Element?
                } else {
                    Failures.fail()
                }
                null
            }
            else -> {
                // Any kind other than 0 and 1 behaves like CAST_FIRST.
                old as FoldState?
                new as Element?
                old
            }
        }
    }
}
