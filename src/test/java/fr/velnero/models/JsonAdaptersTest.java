/*
 * Checks that the Moshi built by CustomApplication.createObjectMapper reads and writes the deck,
 * autocomplete, search and rules models, including the defaults for absent properties and the
 * errors for required ones. The read, roundTrip, resource and cards helpers all go through the one
 * moshi field, and cards() parses the cards.json resource that several tests reuse as a real Card.
 * Every check compares with assertEquals, so each one rests on the models' equals. The exact-JSON
 * checks also fix the order in which properties are written.
 */
package fr.velnero.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import fr.velnero.android.CustomApplication;
import fr.velnero.models.autocomplete.request.AutocompleteRequest;
import fr.velnero.android.CustomApplication;
import fr.velnero.models.autocomplete.request.Completion;
import fr.velnero.android.CustomApplication;
import fr.velnero.models.autocomplete.request.Fuzzy;
import fr.velnero.android.CustomApplication;
import fr.velnero.models.autocomplete.request.Suggest;
import fr.velnero.android.CustomApplication;
import fr.velnero.models.autocomplete.response.AutocompleteResult;
import fr.velnero.android.CustomApplication;
import fr.velnero.models.autocomplete.response.Option;
import fr.velnero.android.CustomApplication;
import fr.velnero.models.autocomplete.response.Payload;
import fr.velnero.models.search.request.Bool;
import fr.velnero.models.search.request.FunctionScore;
import fr.velnero.models.search.request.Function_score;
import fr.velnero.models.search.request.Order;
import fr.velnero.models.search.request.Query;
import fr.velnero.models.search.request.QueryMatchAll;
import fr.velnero.models.search.request.QueryString;
import fr.velnero.models.search.request.Query_string;
import fr.velnero.models.search.request.Request;
import fr.velnero.models.search.request.Term;
import fr.velnero.models.search.request.facet.Facet;
import fr.velnero.models.search.response.Aggregations;
import fr.velnero.models.search.response.Bucket;
import fr.velnero.models.search.response.Card;
import fr.velnero.models.search.response.Hit;
import fr.velnero.models.search.response.Hits;
import fr.velnero.models.search.response.Publication;
import fr.velnero.models.search.response.RuleLink;
import fr.velnero.models.search.response.RulesResult;
import fr.velnero.models.search.response.RulesSource;
import fr.velnero.models.search.response.SearchResult;
import fr.velnero.models.search.response.Total;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** Every model through the app's object mapper and the models' adapters. */
public class JsonAdaptersTest {
    /**
     * JUnit 4 makes a new test instance for each test method, so each test gets its own mapper
     * from createObjectMapper.
     */
    private final Moshi moshi = CustomApplication.createObjectMapper();

    /**
     * The cast is unchecked because of erasure, so a T that does not match the type shows up as a
     * ClassCastException where the caller stores the result, not here.
     */
    @SuppressWarnings("unchecked")
    private <T> T read(Type type, String json) throws IOException {
        return (T) moshi.adapter(type).fromJson(json);
    }

    /**
     * Writes with toJson and parses the text back with the same adapter; equality with the input
     * shows that the writer and reader agree, not that the JSON has any given shape.
     */
    private <T> T roundTrip(Type type, T value) throws IOException {
        JsonAdapter<T> adapter = moshi.adapter(type);
        return adapter.fromJson(adapter.toJson(value));
    }

    /**
     * Reads a classpath file under /searchserver/ as UTF-8; for a missing file getResourceAsStream
     * returns null, and readAllBytes then throws NullPointerException.
     */
    private static String resource(String name) throws IOException {
        return new String(JsonAdaptersTest.class.getResourceAsStream("/searchserver/" + name).readAllBytes(), StandardCharsets.UTF_8);
    }

    /**
     * List<Card> needs a parameterized Type so that Moshi picks a list adapter with Card elements.
     */
    private List<Card> cards() throws IOException {
        return read(Types.newParameterizedType(List.class, Card.class), resource("cards.json"));
    }

    @Test
    public void deckFamilyRoundTripsAndTakesDefaults() throws IOException {
        // The 123 milliseconds in this instant make the round trip prove that the date adapter
        // keeps milliseconds.
        Date date = new Date(1700000000123L);
        // The arguments follow the JSON names read below: id 5, timestamp, name, colors, deckSize
        // 60, sideboardSize 15, maybeboardSize 2, cardsNotImported, maybeFormat.
        Deck deck = new Deck(5, date, "Burn", List.of("Red"), 60, 15, 2, List.of(new CardNotImported("Lava Axe", 2, Board.SB)), "Modern");
        assertEquals(deck, roundTrip(Deck.class, deck));
        History history = new History("bolt", true, Map.of("colors.exact", List.of("Red")), date);
        assertEquals(history, roundTrip(History.class, history));
        Card card = cards().get(0);
        // Counts takes deck, sideboard and maybe in that order, as the JSON of the counts-only
        // read below shows.
        DeckCard full = roundTrip(DeckCard.class, new DeckCard(card, 42L, new DeckCard.Counts(1, 2, 3)));
        assertEquals(card, full.getCard());
        assertEquals(42L, full.getCardTimestamp());
        assertEquals(new DeckCard.Counts(1, 2, 3), full.getCounts());

        // Absent id and maybeFormat, unknown names skipped, a plain date
        Deck partial = read(Deck.class, "{\"timestamp\":\"2024-01-02\",\"name\":\"X\",\"colors\":[],\"deckSize\":1,"
                + "\"sideboardSize\":0,\"maybeboardSize\":0,\"cardsNotImported\":[],\"extra\":{\"a\":[1]}}");
        // Expects id 0 for the absent id, null for the absent maybeFormat, and the date-only
        // 2024-01-02 as midnight UTC.
        assertEquals(new Deck(0, Date.from(Instant.parse("2024-01-02T00:00:00Z")), "X", List.of(), 1, 0, 0, List.of(), null), partial);
        // Taken before the read so that the default timestamp can be bounded on both sides.
        long before = System.currentTimeMillis();
        String cardJson = moshi.adapter(Card.class).toJson(card);
        DeckCard defaults = read(DeckCard.class, "{\"card\":" + cardJson + "}");
        assertEquals(new DeckCard.Counts(0, 0, 0), defaults.getCounts());
        // An absent cardTimestamp takes the clock at read time, so it must fall between before and
        // the moment of this check.
        assertTrue(defaults.getCardTimestamp() >= before && defaults.getCardTimestamp() <= System.currentTimeMillis());
        DeckCard countsOnly = read(DeckCard.class, "{\"card\":" + cardJson + ",\"counts\":{\"deck\":4,\"sideboard\":0,\"maybe\":1}}");
        assertEquals(new DeckCard.Counts(4, 0, 1), countsOnly.getCounts());
    }

    @Test
    public void autocompleteRequestWritesDefaultsAndReadsThem() throws IOException {
        // Size 0 and an empty match_all map are what a request gets when only its text is given,
        // as the read after the string check requires.
        AutocompleteRequest request = new AutocompleteRequest(new Suggest(new fr.velnero.models.autocomplete.request.Card("isla",
                new Completion(5, "suggest", new Fuzzy(1)))), new fr.velnero.models.autocomplete.request.Query(Map.of()), 0);
        String json = "{\"suggest\":{\"card\":{\"text\":\"isla\",\"completion\":{\"size\":5,\"field\":\"suggest\",\"fuzzy\":"
                + "{\"fuzziness\":1}}}},\"query\":{\"match_all\":{}},\"size\":0}";
        // The exact string fixes the written order suggest, query, size, and shows that the empty
        // query is written as match_all {}.
        assertEquals(json, moshi.adapter(AutocompleteRequest.class).toJson(request));
        // Only suggest.card.text is given, so equality with the full request proves the defaults:
        // completion size 5, field suggest, fuzziness 1, match_all {} and size 0.
        assertEquals(request, read(AutocompleteRequest.class, "{\"suggest\":{\"card\":{\"text\":\"isla\"}}}"));
        AutocompleteRequest partial = read(AutocompleteRequest.class,
                "{\"size\":2,\"suggest\":{\"card\":{\"text\":\"x\",\"completion\":{\"size\":3,\"fuzzy\":{}},\"u\":1}}}");
        // The given size 3 is kept, while the absent field becomes suggest and the empty fuzzy
        // object gets fuzziness 1; the unknown u is skipped.
        assertEquals(new Completion(3, "suggest", new Fuzzy(1)), partial.getSuggest().getCard().getCompletion());
        assertEquals(2, partial.getSize());
        // An absent query still yields an empty match_all map rather than null.
        assertEquals(Map.of(), partial.getQuery().getMatch_all());
    }

    @Test
    public void autocompleteResponseReadsOptionsAndPayloads() throws IOException {
        AutocompleteResult result = read(AutocompleteResult.class, "{\"took\":1,\"suggest\":{\"card\":[{\"text\":\"isla\","
                + "\"options\":[{\"text\":\"Island\",\"_id\":\"1\",\"_source\":{\"title\":\"Island\",\"stdEditionCode\":\"csa\","
                + "\"colors\":[],\"type\":\"Basic Land\",\"land\":[\"Island\"]}},{\"text\":\"Isle\"}]},{\"text\":\"x\"}]}}");
        List<fr.velnero.models.autocomplete.response.Card> entries = result.getSuggest().getCard();
        // The expected Option and Payload carry no _id or title, so those JSON names take no part
        // in equality; Isle has no _source and gets a null payload.
        assertEquals(List.of(new Option("Island", new Payload("csa", List.of(), "Basic Land", List.of("Island"))),
                new Option("Isle", null)), entries.get(0).getOptions());
        // The second entry has no options array, which reads as null rather than as an empty list.
        assertNull(entries.get(1).getOptions());
        assertEquals(result, roundTrip(AutocompleteResult.class, result));
    }

    @Test
    public void searchRequestWritesEveryPartAndReadsDefaults() throws IOException {
        Query_string text = new Query_string("bolt", "AND");
        Request request = new Request(new Query(text, new Bool(List.of(new Term(Map.of("colors.exact", "Red"))))), 30, 10,
                Map.of("layout.exact", new Facet(new fr.velnero.models.search.request.facet.Term("layout", 5))),
                Map.of("title.keyword", new Order("desc")), true);
        String json = "{\"query\":{\"query_string\":{\"query\":\"bolt\",\"default_operator\":\"AND\"},\"bool\":{\"must\":[{\"term\":"
                + "{\"colors.exact\":\"Red\"}}]}},\"from\":30,\"size\":10,\"aggregations\":{\"layout.exact\":{\"terms\":"
                + "{\"field\":\"layout\",\"size\":5}}},\"sort\":{\"title.keyword\":{\"order\":\"desc\"}},\"track_total_hits\":true}";
        assertEquals(json, moshi.adapter(Request.class).toJson(request));
        // A must clause reads back as plain JSON values.
        Request back = read(Request.class, json);
        // The must list was written from Term objects but reads back as maps, so the whole Request
        // cannot equal the original, and only query and aggregations are compared.
        assertEquals(new Query(text, new Bool(List.of(Map.of("term", Map.of("colors.exact", "Red"))))), back.getQuery());
        assertEquals(request.getAggregations(), back.getAggregations());

        Request defaults = read(Request.class, "{\"query\":{\"query_string\":{\"query\":\"x\"}},\"from\":0,\"size\":1,"
                + "\"aggregations\":{\"c\":{\"terms\":{\"field\":\"colors\"}}},\"sort\":{\"title\":{}}}");
        // Defaults traced from the sparse JSON: default_operator OR, no bool, facet size null,
        // sort order asc and track_total_hits false.
        assertEquals(new Request(new Query(new Query_string("x", "OR"), null), 0, 1,
                Map.of("c", new Facet(new fr.velnero.models.search.request.facet.Term("colors", null))),
                Map.of("title", new Order("asc")), false), defaults);

        // An empty random_score map is still written, next to the match_all query.
        assertEquals("{\"function_score\":{\"query\":{\"match_all\":{}},\"random_score\":{}}}",
                moshi.adapter(FunctionScore.class).toJson(new FunctionScore(new Function_score(new QueryMatchAll(Map.of()), Map.of()))));
        // An absent query defaults to match_all {}, and the seed keeps its string form.
        assertEquals(new FunctionScore(new Function_score(new QueryMatchAll(Map.of()), Map.of("seed", "7"))),
                read(FunctionScore.class, "{\"function_score\":{\"random_score\":{\"seed\":\"7\"}}}"));
        assertEquals(new FunctionScore(new Function_score(new QueryMatchAll(Map.of()), Map.of())), read(FunctionScore.class, "{}"));
        QueryString queryString = new QueryString(text);
        assertEquals(queryString, roundTrip(QueryString.class, queryString));
    }

    @Test
    public void searchResponseReadsCardsAggregationsAndRules() throws IOException {
        List<Card> cards = cards();
        // The cards.json fixture holds 33 cards, so any change to the fixture must update this
        // count.
        assertEquals(33, cards.size());
        assertEquals(cards, roundTrip(Types.newParameterizedType(List.class, Card.class), cards));
        Publication first = cards.get(0).getPublications().get(0);
        assertEquals(Date.from(Instant.parse("2019-07-12T00:00:00Z")), first.getEditionReleaseDate());
        assertEquals(0.25, first.getFoilPrice(), 0);

        String cardJson = moshi.adapter(Card.class).toJson(cards.get(0));
        SearchResult result = read(SearchResult.class, "{\"took\":3,\"timed_out\":false,\"hits\":{\"total\":{\"value\":1,"
                + "\"relation\":\"eq\"},\"hits\":[{\"_index\":\"cards\",\"_source\":" + cardJson + "}]},\"aggregations\":"
                + "{\"colors.exact\":{\"sum_other_doc_count\":0,\"buckets\":[{\"key\":\"Red\",\"doc_count\":2}]}}}");
        // timed_out, relation, _index and sum_other_doc_count appear in the JSON but not in these
        // constructors, so reading skips them.
        SearchResult expected = new SearchResult(3, new Hits(new Total(1), List.of(new Hit(cards.get(0)))),
                Map.of("colors.exact", new Aggregations(new ArrayList<>(List.of(new Bucket("Red", 2))))));
        assertEquals(expected, result);
        assertEquals(expected, roundTrip(SearchResult.class, expected));
        // With no aggregations in the JSON the field stays null, not an empty map.
        assertNull(((SearchResult) read(SearchResult.class, "{\"took\":0,\"hits\":{\"total\":{\"value\":0},\"hits\":[]}}")).getAggregations());

        Publication prices = read(Publication.class, "{\"edition\":\"E\",\"editionCode\":\"EC\",\"rarity\":\"Rare\","
                + "\"rarityCode\":\"R\",\"price\":1.5,\"mtgoFoilPrice\":2}");
        // Absent prices come back as null in some positions and 0.0 in others, and the integer 2
        // reads back as the double 2.0.
        assertEquals(new Publication("E", "EC", null, "Rare", "R", null, null, 1.5, null, 0.0, null, 0.0, 2.0), prices);

        Map<String, RulesSource> documents = read(Types.newParameterizedType(Map.class, String.class, RulesSource.class), resource("rules.json"));
        assertEquals(documents, roundTrip(Types.newParameterizedType(Map.class, String.class, RulesSource.class), documents));
        // The first rule in rules.json has no id, which must read as null.
        assertNull(documents.get("comprehensive").getRules().get(0).getId());
        // The fourth rule links to 103.1, with start 72 and end 77.
        assertEquals(List.of(new RuleLink("103.1", 72, 77)), documents.get("comprehensive").getRules().get(3).getLinks());
        RulesResult rules = read(RulesResult.class, "{\"_id\":\"x\",\"found\":true,\"_source\":{\"filename\":\"x.txt\"}}");
        // _id and found are skipped, and the absent rules list reads as null.
        assertEquals(new RulesResult(new RulesSource("x.txt", null)), rules);
    }

    @Test
    public void missingOrNullRequiredPropertiesFailNamingThem() {
        // Each row gives a model type, JSON that lacks a required property or sets it to null, and
        // the name the error must mention.
        Object[][] cases = {
                {Deck.class, "{\"id\":1,\"maybeFormat\":null}", "timestamp"},
                {Deck.class, "{\"name\":null}", "name"},
                {DeckCard.class, "{\"counts\":{\"deck\":1,\"sideboard\":0,\"maybe\":0}}", "card"},
                {DeckCard.Counts.class, "{\"deck\":1,\"sideboard\":0}", "maybe"},
                {CardNotImported.class, "{\"card\":\"x\",\"mult\":1}", "board"},
                {History.class, "{\"query\":\"q\",\"isFavorite\":true,\"facets\":null}", "facets"},
                {AutocompleteRequest.class, "{\"size\":3}", "suggest"},
                {Completion.class, "{\"field\":null}", "field"},
                {AutocompleteResult.class, "{\"suggest\":null}", "suggest"},
                {Option.class, "{\"_source\":null}", "text"},
                {Request.class, "{\"query\":{},\"from\":0,\"size\":1,\"aggregations\":{}}", "sort"},
                {Request.class, "{\"query\":null}", "query"},
                {fr.velnero.models.search.request.facet.Term.class, "{\"field\":null}", "field"},
                {Term.class, "{}", "term"},
                {Bool.class, "{\"must\":null}", "must"},
                {Query_string.class, "{\"default_operator\":\"AND\"}", "query"},
                {Card.class, "{\"title\":\"t\",\"type\":null}", "type"},
                {Publication.class, "{\"edition\":\"e\",\"editionCode\":\"c\",\"rarity\":\"r\",\"price\":1}", "rarityCode"},
                {Hits.class, "{\"total\":{\"value\":1}}", "hits"},
                {Total.class, "{}", "value"},
                {Bucket.class, "{\"key\":\"k\"}", "doc_count"},
                {RuleLink.class, "{\"id\":\"1\",\"start\":0}", "end"},
                {RulesSource.class, "{\"filename\":null}", "filename"},
        };
        for (Object[] c : cases) {
            // c[0] is an Object, so it is cast to Type to reach adapter(Type).
            JsonDataException e = assertThrows(JsonDataException.class, () -> moshi.adapter((Type) c[0]).fromJson((String) c[1]));
            // The name must appear in single quotes; the assertion message starts with the type so
            // that a failing row can be found.
            assertTrue(c[0] + ": " + e.getMessage(), e.getMessage().contains("'" + c[2] + "'"));
        }
    }
}
