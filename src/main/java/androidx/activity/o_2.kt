/*
 * Runs a lookup over z.b and ignores its event argument. Mode 0 stores the last entry whose a flag
 * is true, or null, in z.c; other modes do the lookup and discard it.
 */
package androidx.activity

import androidx.fragment.app.b0_2

class o_2(@JvmField val z: w_2, @JvmField val y: Int) : (b) -> Unit {

    override fun invoke(event: b) {
        when (y) {
            // Keeps the last enabled callback as the current one.
            0 -> {
                val dispatcher = z
                dispatcher.c = dispatcher.b.lastOrNull { (it as b0_2).a } as b0_2?
            }

            else -> {
                z.b.lastOrNull { (it as b0_2).a } as b0_2?
            }
        }
    }
}
