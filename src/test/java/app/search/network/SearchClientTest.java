/*
 * Runs SearchClient against a local search server that SearchServerRule starts once per class.
 * Each query goes through run, which wraps the application's client in a SearchFunction whose
 * number picks the call: 0 autocompletes, 1 fetches rules and 2 searches. runQuery returns a
 * TimedResult with the parsed body and the elapsed milliseconds. It returns null when the server
 * answers with an error or cannot be reached. Request bodies come from SearchQuery and the
 * autocomplete helpers and are serialized with the application's toJson.
 */
package app.search.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import core.SearchQuery;
import core.SuggestionsKt;

import fr.velnero.android.CustomApplication;
import fr.velnero.models.autocomplete.request.AutocompleteRequest;
import fr.velnero.models.autocomplete.response.AutocompleteResult;
import fr.velnero.models.search.request.Request;
import fr.velnero.models.search.response.Hit;
import fr.velnero.models.search.response.RulesResult;
import fr.velnero.models.search.response.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import searchserver.SearchServer;

import testing.SearchServerRule;

@RunWith(RobolectricTestRunner.class)
public class SearchClientTest {
    @ClassRule
    public static SearchServerRule server = new SearchServerRule();

    private final CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();

    /**
     * Builds a fresh SearchFunction for every call, on the same client the application holds.
     */
    private TimedResult run(String query, int function) {
        SearchClient client = app.getSearchClient();
        return client.runQuery(query, new SearchFunction(client, function));
    }

    /**
     * Collects the title of each hit in result order, and the assertions compare that order.
     */
    private static List<String> titles(SearchResult result) {
        List<String> titles = new ArrayList<>();
        for (Hit hit : result.getHits().getHits()) {
            titles.add(hit.get_source().getTitle());
        }
        return titles;
    }

    @Test
    public void eachFunctionReturnsTheParsedAnswerAndItsTime() {
        long start = System.currentTimeMillis();
        TimedResult found = run(app.toJson(Request.class, new SearchQuery("Island", false, false, false, 0, 30,
                null, null, null, null, null).toRequest()), 2);
        // elapsed must not be negative and cannot exceed the wall time measured around the whole
        // call.
        assertTrue(found.elapsed >= 0 && found.elapsed <= System.currentTimeMillis() - start);
        assertEquals(List.of("Island"), titles((SearchResult) found.body));

        // The misspelled prefix still yields the single matching title from the test server's
        // data.
        TimedResult suggested = run(app.toJson(AutocompleteRequest.class, SuggestionsKt.autocompleteRequest("islnd")), 0);
        assertEquals(List.of("Island"), SuggestionsKt.suggestionTexts((AutocompleteResult) suggested.body));

        // Function 1 takes a plain word instead of a JSON body. Index 1 of the rules list is the
        // second rule line.
        RulesResult rules = (RulesResult) run("comprehensive", 1).body;
        assertEquals("rules.txt", rules.get_source().getFilename());
        assertEquals("1. Game Concepts", rules.get_source().getRules().get(1).getText());
    }

    @Test
    public void searchQueryMakesTheRequestBodyAndItsResultIsRead() {
        String body = app.toJson(Request.class, new SearchQuery("type:Creature", true, true, false, 1, 30,
                Map.of("formats.exact", List.of("Standard")), Map.of("colors.exact", List.of("Red")), null,
                "convertedManaCost:desc,title.keyword", null).toRequest());
        // The filter maps become term clauses under bool.must. from and size come from the
        // constructor's offset 1 and page size 30. Four fixed aggregations each ask for 10
        // buckets. The sort string splits on commas into field and order, so "title.keyword" with
        // no order gets asc.
        assertEquals("{\"query\":{\"query_string\":{\"query\":\"type:Creature\",\"default_operator\":\"AND\"},"
                + "\"bool\":{\"must\":[{\"term\":{\"formats.exact\":\"Standard\"}},{\"term\":{\"colors.exact\":\"Red\"}}]}},"
                + "\"from\":1,\"size\":30,\"aggregations\":{\"colors.exact\":{\"terms\":{\"field\":\"colors.exact\",\"size\":10}},"
                + "\"formats.exact\":{\"terms\":{\"field\":\"formats.exact\",\"size\":10}},"
                + "\"editions.exact\":{\"terms\":{\"field\":\"editions.exact\",\"size\":10}},"
                + "\"layout.exact\":{\"terms\":{\"field\":\"layout.exact\",\"size\":10}}},"
                + "\"sort\":{\"convertedManaCost\":{\"order\":\"desc\"},\"title.keyword\":{\"order\":\"asc\"}},"
                + "\"track_total_hits\":true}", body);
        // Sending the same body to the server matches three documents in total.
        assertEquals(3, ((SearchResult) run(body, 2).body).getHits().getTotal().getValue());
    }

    @Test
    public void badResponseIsLoggedAndGivesNull() {
        String query = "{\"query\":{\"nope\":{}}}";
        // The 400 answer is logged under the SearchClient tag with the status, the server's error
        // body and the query. run then returns null instead of throwing.
        assertNull(run(query, 2));
        String logged = ShadowLog.getLogsForTag(SearchClient.class.getCanonicalName()).get(0).msg;
        assertEquals("process: bad response 400 {\"error\":{\"type\":\"parsing_exception\",\"reason\":\"unknown query [nope]\"},"
                + "\"status\":400} " + query, logged);
    }

    @Test
    public void ioFailureGivesNull() throws Exception {
        // Port 0 lets the server pick a free port. Stopping it leaves nothing listening there, so
        // the client's connection fails.
        SearchServer stopped = SearchServer.start(0);
        stopped.stop();
        String baseUrl = System.getProperty("search.baseUrl");
        System.setProperty("search.baseUrl", "http://localhost:" + stopped.port() + "/");
        try {
            assertNull(run("comprehensive", 1));
        } finally {
            // Restoring the property in finally keeps later tests pointed at the rule's server,
            // even when the assertion fails.
            System.setProperty("search.baseUrl", baseUrl);
        }
    }
}
