package request.json

import app.data.u1_2
import b9.p_2
import b9.v_2
import c7.z_2
import r9.c_2

// Writes the value as UTF-8 JSON into a buffer and wraps the bytes in a request body
class JsonRequestConverter(private val gson: c7.r_2) : t9.o_2 {

    companion object {
        /**
         * Every request body carries this single content type, with UTF-8 declared explicitly.
         */
        private val JSON_MEDIA_TYPE: p_2 = u1_2.a("application/json; charset=UTF-8")
    }

    override fun p(value: Any?): Any {
        val buf = c_2()
        gson.toJson(z_2(buf), value)
        return v_2(JSON_MEDIA_TYPE, buf.g(buf.z))
    }
}
