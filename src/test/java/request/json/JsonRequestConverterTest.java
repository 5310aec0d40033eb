/*
 * Checks that JsonRequestConverter turns a Request into a request body typed as JSON in UTF-8,
 * using a plain Moshi rather than the app's mapper.
 */
package request.json;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import fr.velnero.models.search.request.Query;
import fr.velnero.models.search.request.Query_string;
import fr.velnero.models.search.request.Request;

import java.io.IOException;
import java.util.Map;

import okhttp3.RequestBody;

import okio.Buffer;

import org.junit.Test;

public class JsonRequestConverterTest {
    @Test
    public void writesTheValueAsAUtf8JsonBody() throws IOException {
        // U+00CE is one char but two UTF-8 bytes, so the length check can tell bytes from chars.
        Request request = new Request(new Query(new Query_string("\u00cele", "OR"), null), 0, 1, Map.of(), Map.of(), false);
        RequestBody body = (RequestBody) new JsonRequestConverter((JsonAdapter) new Moshi.Builder().build().adapter(Request.class)).convert(request);
        assertEquals("application/json; charset=UTF-8", String.valueOf(body.contentType()));
        Buffer sink = new Buffer();
        body.writeTo(sink);
        String json = "{\"query\":{\"query_string\":{\"query\":\"\u00cele\",\"default_operator\":\"OR\"}},\"from\":0,\"size\":1,"
                + "\"aggregations\":{},\"sort\":{},\"track_total_hits\":false}";
        // contentLength must equal the UTF-8 byte count, which here is one more than the string's
        // char count.
        assertEquals(json.getBytes("UTF-8").length, body.contentLength());
        assertEquals(json, sink.readUtf8());
    }
}
