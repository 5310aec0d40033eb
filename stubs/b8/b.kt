// Stand-in for Kotlin's Pair (shrunk name): y is first, z is second; toPair hands on to kotlin.Pair.
package b8

import java.io.Serializable

data class b(@JvmField val y: Any?, @JvmField val z: Any?) : Serializable {
    fun toPair(): Pair<Any?, Any?> = Pair(y, z)

    override fun toString(): String = "($y, $z)"
}
