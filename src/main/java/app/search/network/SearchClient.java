/*
 * Runs one request: a supplied function turns the query string into a Retrofit call, which is
 * executed synchronously and timed. A TimedResult is returned only for HTTP 200 with a non-null
 * body. Any other status is logged as a warning together with the error body and the query. An
 * IOException or an empty 200 body yields null.
 */
package app.search.network;

import logging.Logger;

import android.util.Log;

import okhttp3.ResponseBody;

import fr.velnero.network.ElasticSearchApi;

import java.io.IOException;

import functions.Function;

import retrofit2.Call;
import retrofit2.Response;

public final class SearchClient {
    public final ElasticSearchApi api;
    public final Logger logTag;

    public SearchClient(ElasticSearchApi elasticSearchApi) {
        api = elasticSearchApi;
        Logger logger = new Logger(7, false);
        // The tag holds this class, and its canonical name is used as the Android log tag in
        // runQuery.
        logger.tag = SearchClient.class;
        logTag = logger;
    }

    public final TimedResult runQuery(String query, Function function) {
        Logger logger = logTag;
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // execute blocks the calling thread until the response arrives, so runQuery must be
            // called from a thread that can wait on the network.
            Response response = ((Call) function.invoke(query)).execute();
            // Elapsed wall time in milliseconds. For example, a start of 1000 and an end of 1250
            // give 250.
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            int code = response.raw().code();
            String message;
            if (code == 200) {
                Object obj2 = response.body();
                if (obj2 != null) {
                    return new TimedResult(currentTimeMillis2, obj2);
                }
                return null;
            }
            ResponseBody errorBody = response.errorBody();
            message = "process: bad response " + code + " " + (errorBody != null ? errorBody.string() : null) + " " + query;
            Log.w(((Class) logger.tag).getCanonicalName(), message);
        } catch (IOException e) {
            e.getMessage();
        }
        return null;
    }
}
