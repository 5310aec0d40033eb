// Stand-in for Retrofit's Converter under its shrunk name: p converts a value; convert hands on to it.
package t9

import retrofit2.Converter

interface o_2 : Converter<Any?, Any> {
    fun p(value: Any?): Any

    override fun convert(value: Any?): Any = p(value)
}
