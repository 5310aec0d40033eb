/*
 * Retrofit interface for the search server. Both POST methods send a prebuilt JSON string to
 * cards/_search with the caller's Content-Type header, and they differ only in the response type
 * parsed. The rules document is fetched by id with GET.
 */
package fr.velnero.network;

import fr.velnero.models.autocomplete.response.AutocompleteResult;
import fr.velnero.models.search.response.RulesResult;
import fr.velnero.models.search.response.SearchResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The search server's Elasticsearch API: card search, title completion and the rules document. */
public interface ElasticSearchApi {

    @POST("cards/_search")
    Call<SearchResult> search(@Body String body, @Header("Content-Type") String contentType);

    @POST("cards/_search")
    Call<AutocompleteResult> autocomplete(@Body String body, @Header("Content-Type") String contentType);

    @GET("rules/_doc/{id}")
    Call<RulesResult> getMtgRules(@Path("id") String id);
}
