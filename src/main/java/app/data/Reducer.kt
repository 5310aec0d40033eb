/*
 * Immutable-style key store: withValue returns a Reducer holding the new binding, and resolve
 * looks it up.
 */
package app.data

abstract class Reducer {
    abstract fun withValue(key: kotlin.jvm.internal.d_2, value: Any?): Reducer

    abstract fun resolve(key: kotlin.jvm.internal.d_2): Any?

}
