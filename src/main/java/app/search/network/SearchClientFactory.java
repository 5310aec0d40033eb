/*
 * Assembles the search client in one call. It creates an OkHttp client and a Retrofit instance
 * whose base URL comes from the search.baseUrl system property when it is set, with
 * JsonConverterFactory over the given Moshi. Retrofit then generates the ElasticSearchApi
 * implementation, which SearchClient wraps. Each call builds a new client and a new Retrofit.
 */
package app.search.network;

import com.squareup.moshi.Moshi;

import fr.velnero.network.ElasticSearchApi;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds the search client: Retrofit over OkHttp at the search server's base URL, request bodies
 * written by JsonRequestConverter and answers read by the object mapper.
 */
public final class SearchClientFactory {
    /** The setting that holds the server's base URL; the search server stand-in listens on its port. */
    public static final String BASE_URL_PROPERTY = "search.baseUrl";
    /** The base URL when the setting is absent: the stand-in server on this machine. */
    public static final String DEFAULT_BASE_URL = "http://localhost:9200/";

    private SearchClientFactory() {
    }

    public static SearchClient create(Moshi objectMapper) {
        TrustAllManager trustManager = new TrustAllManager();
        SSLContext sslContext;
        try {
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] {trustManager}, null);
        } catch (GeneralSecurityException e) {
            // Checked security exceptions become IllegalStateException, so create declares no
            // checked exception.
            throw new IllegalStateException(e);
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                .hostnameVerifier(new AcceptAllHostnameVerifier())
                .build();
        // A base URL whose path does not end in a slash makes build throw
        // IllegalArgumentException.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .client(client)
                .addConverterFactory(new JsonConverterFactory(objectMapper))
                .build();
        // create returns a proxy of the interface; each of its method calls becomes a request
        // through the client and converters above.
        return new SearchClient(retrofit.create(ElasticSearchApi.class));
    }
}
