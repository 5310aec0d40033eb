// Stand-in for the app's Elasticsearch search server: answers from cards.json and rules.json beside it.
package searchserver;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SplittableRandom;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Listens on loopback at the port of the base-URL setting (system property {@code search.baseUrl},
 * default {@value #DEFAULT_BASE_URL}). Routes: {@code POST|GET /cards/_search}, {@code GET
 * /rules/_doc/<id>}, {@code GET /images/...} (placeholder PNG).
 */
public final class SearchServer {
    public static final String DEFAULT_BASE_URL = "http://localhost:9200/";
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    static final Set<String> IMAGE_KEYS = Set.of("image", "editionImage");

    final List<Map<String, Object>> cards;
    final Map<String, Object> rules;
    final HttpServer http;
    byte[] png;

    public static String baseUrl() {
        return System.getProperty("search.baseUrl", DEFAULT_BASE_URL);
    }

    public static void main(String[] args) throws IOException {
        SearchServer server = start(URI.create(baseUrl()).getPort());
        System.out.println("search server listening on port " + server.port());
    }

    /** Starts on loopback at the given port (0: any free port). */
    @SuppressWarnings("unchecked")
    public static SearchServer start(int port) throws IOException {
        return new SearchServer((List<Map<String, Object>>) load("cards.json"), (Map<String, Object>) load("rules.json"), port);
    }

    SearchServer(List<Map<String, Object>> cards, Map<String, Object> rules, int port) throws IOException {
        this.cards = cards;
        this.rules = rules;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    static Object load(String name) throws IOException {
        try (InputStream in = SearchServer.class.getResourceAsStream(name)) {
            return integral(JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    // Moshi reads every number as a double; whole numbers are kept as longs so they print as such.
    @SuppressWarnings("unchecked")
    static Object integral(Object o) {
        if (o instanceof Map) ((Map<String, Object>) o).replaceAll((k, v) -> integral(v));
        if (o instanceof List) ((List<Object>) o).replaceAll(SearchServer::integral);
        // Elasticsearch hands _source back as it was indexed, so a stored 2.0 stays 2.0 there;
        // here it comes back as 2.
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return ((Double) o).longValue();
        return o;
    }

    static final class BadRequest extends RuntimeException {
        BadRequest(String reason) {
            super(reason);
        }
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int k = 0; k < keysAndValues.length; k += 2) map.put((String) keysAndValues[k], keysAndValues[k + 1]);
        return map;
    }

    static BadRequest bad(String reason) {
        return new BadRequest(reason);
    }

    void handle(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().substring(1).split("/");
        try {
            if (path.length == 2 && path[0].equals("cards") && path[1].equals("_search")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Object request;
                try {
                    request = body.isBlank() ? new HashMap<>() : integral(JSON.fromJson(body));
                } catch (IOException | RuntimeException e) {
                    throw bad("request body is not JSON: " + e.getMessage());
                }
                if (!(request instanceof Map)) throw bad("request body must be a JSON object");
                send(ex, 200, search(map(request, "request"), "http://" + ex.getRequestHeaders().getFirst("Host") + "/"));
            } else if (path.length == 3 && path[0].equals("rules") && path[1].equals("_doc")) {
                Object doc = rules.get(path[2]);
                // Elasticsearch's get answer also carries _version, _seq_no and _primary_term,
                // left out here.
                Map<String, Object> answer = obj("_index", "rules", "_id", path[2], "found", doc != null);
                if (doc != null) answer.put("_source", doc);
                send(ex, doc != null ? 200 : 404, answer);
            } else if (path[0].equals("images")) {
                reply(ex, 200, "image/png", placeholder());
            } else {
                send(ex, 404, error(404, "no handler found for uri [" + ex.getRequestURI() + "]"));
            }
        } catch (BadRequest | ClassCastException e) {
            send(ex, 400, error(400, e instanceof BadRequest ? e.getMessage() : "wrong value type: " + e.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, error(500, String.valueOf(e)));
        }
    }

    static Map<String, Object> error(int status, String reason) {
        String type = status == 400 ? "parsing_exception" : status == 404 ? "not_found" : "exception";
        // Elasticsearch also puts a root_cause list inside error; this answer has only type and
        // reason.
        return obj("error", obj("type", type, "reason", reason), "status", status);
    }

    void send(HttpExchange ex, int status, Object json) throws IOException {
        reply(ex, status, "application/json; charset=UTF-8", JSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    synchronized byte[] placeholder() throws IOException {
        if (png == null) {
            BufferedImage image = new BufferedImage(146, 204, BufferedImage.TYPE_INT_RGB);
            Graphics g = image.getGraphics();
            g.setColor(Color.GRAY);
            g.fillRect(0, 0, 146, 204);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    // ---- _search ----

    Map<String, Object> search(Map<String, Object> req, String imageBase) {
        long start = System.currentTimeMillis();
        Object query = req.getOrDefault("query", Map.of("match_all", Map.of()));
        List<Object[]> hits = new ArrayList<>();
        for (int i = 0; i < cards.size(); i++) {
            Double score = score(query, cards.get(i), i);
            if (score != null) hits.add(new Object[] {i, score});
        }
        Map<String, Object> sort = map(req.getOrDefault("sort", Map.of()), "sort");
        boolean sorted = !sort.isEmpty();
        hits.sort(sorted ? sorter(sort) : byScore());
        int from = integer(req.getOrDefault("from", 0L), "from");
        int size = integer(req.getOrDefault("size", 10L), "size");
        List<Object> page = new ArrayList<>();
        // from + size has no upper bound here, while Elasticsearch refuses pages past its default
        // window of 10,000 hits.
        for (Object[] hit : hits.subList(Math.min(from, hits.size()), Math.min(from + size, hits.size()))) {
            // Sorted hits carry no sort array of their values, which Elasticsearch adds to each
            // hit.
            page.add(obj("_index", "cards", "_id", String.valueOf(hit[0]), "_score", sorted ? null : hit[1],
                    "_source", withImages(cards.get((Integer) hit[0]), imageBase)));
        }
        // No max_score, which Elasticsearch's hits section includes.
        Map<String, Object> hitsPart = new LinkedHashMap<>();
        // Hits are counted exactly (true) or only up to the end of the page.
        long limit = Boolean.TRUE.equals(req.get("track_total_hits")) ? Long.MAX_VALUE : from + size;
        hitsPart.put("total", obj("value", Math.min(hits.size(), limit), "relation", hits.size() > limit ? "gte" : "eq"));
        hitsPart.put("hits", page);
        // No _shards section, which Elasticsearch puts in every search answer.
        Map<String, Object> answer = obj("took", 0L, "timed_out", false, "hits", hitsPart);
        if (req.get("aggregations") != null) answer.put("aggregations", aggregations(map(req.get("aggregations"), "aggregations"), hits));
        if (req.get("suggest") != null) answer.put("suggest", suggest(map(req.get("suggest"), "suggest"), imageBase));
        answer.put("took", System.currentTimeMillis() - start);
        return answer;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o, String what) {
        if (!(o instanceof Map)) throw bad("[" + what + "] must be an object");
        return (Map<String, Object>) o;
    }

    static int integer(Object o, String what) {
        if (!(o instanceof Number) || ((Number) o).intValue() < 0) throw bad("[" + what + "] must be a whole number >= 0");
        return ((Number) o).intValue();
    }

    static List<?> list(Object o) {
        return o == null ? List.of() : o instanceof List ? (List<?>) o : List.of(o);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> withImages(Map<String, Object> card, String base) {
        Map<String, Object> copy = new LinkedHashMap<>(card);
        List<Object> publications = new ArrayList<>();
        for (Object p : list(card.get("publications"))) {
            Map<String, Object> pub = new LinkedHashMap<>((Map<String, Object>) p);
            for (String key : IMAGE_KEYS) {
                if (pub.get(key) instanceof String && !((String) pub.get(key)).contains("://")) pub.put(key, base + pub.get(key));
            }
            publications.add(pub);
        }
        copy.put("publications", publications);
        return copy;
    }

    /** The score of a matching card, or null when the query does not match it; several clauses in one object must all match. */
    Double score(Object query, Map<String, Object> card, int id) {
        Map<String, Object> q = map(query, "query");
        if (q.isEmpty()) throw bad("a query holds at least one clause");
        double total = 0;
        for (Map.Entry<String, Object> clause : q.entrySet()) {
            Double s = clause(clause.getKey(), clause.getValue(), card, id);
            if (s == null) return null;
            total += s;
        }
        return total;
    }

    Double clause(String type, Object body, Map<String, Object> card, int id) {
        switch (type) {
            case "match_all":
                return 1.0;
            case "term": {
                Map<String, Object> term = map(body, type);
                if (term.size() != 1) throw bad("[term] holds exactly one field");
                String field = term.keySet().iterator().next();
                // Only the short form {field: value}; Elasticsearch also takes {field: {value:
                // ...}}, which here is compared as the text of that whole object. Every matching
                // clause scores 1.0, not a BM25 relevance score.
                return termMatches(card, field, String.valueOf(term.get(field))) ? 1.0 : null;
            }
            case "bool": {
                double total = 0;
                // Reads only must; should, filter and must_not, which Elasticsearch applies, are
                // ignored, so a bool holding only must_not matches every card.
                for (Object clause : list(map(body, "bool").get("must"))) {
                    Double s = score(clause, card, id);
                    if (s == null) return null;
                    total += s;
                }
                return Math.max(total, 1.0);
            }
            case "query_string": {
                Map<String, Object> qs = map(body, "query_string");
                if (!(qs.get("query") instanceof String)) throw bad("[query_string] requires a [query] string");
                String op = String.valueOf(qs.getOrDefault("default_operator", "OR")).toUpperCase();
                if (!op.equals("AND") && !op.equals("OR")) throw bad("[default_operator] must be AND or OR, got " + op);
                return new QueryString((String) qs.get("query"), op.equals("AND")).parse().score(card);
            }
            case "function_score": {
                Map<String, Object> fs = map(body, "function_score");
                Double s = score(fs.getOrDefault("query", Map.of("match_all", Map.of())), card, id);
                if (s == null || !fs.containsKey("random_score")) return s;
                Object seed = map(fs.get("random_score"), "random_score").get("seed");
                double random = seed == null ? ThreadLocalRandom.current().nextDouble()
                        : new SplittableRandom(String.valueOf(seed).hashCode() * 1_000_003L + id).nextDouble();
                return s * random;
            }
            default:
                throw bad("unknown query [" + type + "]");
        }
    }

    // ---- fields ----

    /** Leaf values under a dotted path; names missing on the card are looked up in its publications. */
    static List<Object> fieldValues(Map<String, Object> card, String field) {
        List<Object> out = new ArrayList<>();
        collect(card, field.split("\\."), 0, out);
        if (out.isEmpty() && !card.containsKey(field.split("\\.")[0])) {
            collect(card.get("publications"), field.split("\\."), 0, out);
            if (out.isEmpty() && field.endsWith("s")) collect(card.get("publications"), field.substring(0, field.length() - 1).split("\\."), 0, out);
        }
        return out;
    }

    static void collect(Object node, String[] path, int i, List<Object> out) {
        if (node instanceof List) {
            for (Object o : (List<?>) node) collect(o, path, i, out);
        } else if (i == path.length) {
            if (node != null && !(node instanceof Map)) out.add(node);
        } else if (node instanceof Map) {
            collect(((Map<?, ?>) node).get(path[i]), path, i + 1, out);
        }
    }

    /** Every text of the card (the default field of query_string), images left out. */
    static void allValues(Object node, List<Object> out) {
        if (node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) node).entrySet()) {
                if (!IMAGE_KEYS.contains(e.getKey())) allValues(e.getValue(), out);
            }
        } else if (node instanceof List) {
            for (Object o : (List<?>) node) allValues(o, out);
        } else if (node != null) {
            out.add(node);
        }
    }

    static boolean isExact(String field) {
        return field.endsWith(".exact") || field.endsWith(".keyword");
    }

    static String baseField(String field) {
        return isExact(field) ? field.substring(0, field.lastIndexOf('.')) : field;
    }

    static List<String> tokens(Object text) {
        List<String> out = new ArrayList<>();
        for (String t : String.valueOf(text).toLowerCase().split("[^\\p{L}\\p{N}]+")) {
            if (!t.isEmpty()) out.add(t);
        }
        return out;
    }

    /** A term query: a whole value of an exact field, else one token of the analysed text. */
    static boolean termMatches(Map<String, Object> card, String field, String value) {
        for (Object v : fieldValues(card, baseField(field))) {
            if (isExact(field) ? String.valueOf(v).equals(value) : tokens(v).contains(value)) return true;
        }
        return false;
    }

    // ---- query_string: terms, "phrases", field:, (groups), + - NOT AND OR, * and ? wildcards ----

    static final class QueryString {
        final String s;
        final boolean and;
        int i;

        QueryString(String s, boolean and) {
            this.s = s;
            this.and = and;
        }

        interface Node {
            Double score(Map<String, Object> card);
        }

        Node parse() {
            Node node = clauses(null);
            if (i < s.length()) throw bad("query_string: unexpected [" + s.charAt(i) + "] at " + i + " in [" + s + "]");
            return node;
        }

        boolean more() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
            return i < s.length() && s.charAt(i) != ')';
        }

        boolean keyword(String word) {
            boolean at = s.startsWith(word, i) && (i + word.length() == s.length() || " \t(\"".indexOf(s.charAt(i + word.length())) >= 0);
            if (at) i += word.length();
            return at;
        }

        // Each clause is MUST (+), SHOULD or MUST_NOT (-), as Lucene's classic parser assigns them.
        Node clauses(String field) {
            List<Character> occurs = new ArrayList<>();
            List<Node> nodes = new ArrayList<>();
            while (more()) {
                char conj = keyword("AND") ? 'A' : keyword("OR") ? 'O' : 0;
                if (conj != 0 && !more()) throw bad("query_string: [" + s + "] ends with an operator");
                if (conj == 'A' && !occurs.isEmpty() && occurs.get(occurs.size() - 1) != '-') occurs.set(occurs.size() - 1, '+');
                if (conj == 'O' && and && !occurs.isEmpty() && occurs.get(occurs.size() - 1) != '-') occurs.set(occurs.size() - 1, '?');
                char occur = conj == 'O' ? '?' : conj == 'A' || and ? '+' : '?';
                if (keyword("NOT")) {
                    occur = '-';
                } else if (s.charAt(i) == '+' || s.charAt(i) == '-') {
                    occur = s.charAt(i++) == '+' ? '+' : '-';
                }
                if (!more()) throw bad("query_string: [" + s + "] ends with an operator");
                occurs.add(occur);
                nodes.add(unit(field));
            }
            return card -> {
                double total = 0;
                boolean must = false;
                boolean any = false;
                for (int k = 0; k < nodes.size(); k++) {
                    Double sc = nodes.get(k).score(card);
                    char occur = occurs.get(k);
                    if (occur == '-' ? sc != null : occur == '+' && sc == null) return null;
                    must |= occur == '+';
                    if (occur != '-' && sc != null) {
                        total += sc;
                        any = true;
                    }
                }
                return must || any || !occurs.contains('?') ? Math.max(total, 1.0) : null;
            };
        }

        Node unit(String field) {
            if (s.charAt(i) == '(') {
                i++;
                Node group = clauses(field);
                if (i >= s.length()) throw bad("query_string: missing [)] in [" + s + "]");
                i++;
                return group;
            }
            if (s.charAt(i) == '"') return phrase(field);
            // Ranges, boosts (^), fuzzy (~) and backslash escapes of the Lucene syntax
            // Elasticsearch accepts are not parsed: such signs stay inside the word and split its
            // tokens, so foo^2 is looked for as the words foo and 2 in a row.
            int start = i;
            while (i < s.length() && !Character.isWhitespace(s.charAt(i)) && "()\"".indexOf(s.charAt(i)) < 0) {
                if (s.charAt(i) == ':' && field == null) {
                    String name = s.substring(start, i++);
                    if (name.isEmpty() || i >= s.length() || Character.isWhitespace(s.charAt(i))) throw bad("query_string: bad field in [" + s + "]");
                    return unit(name);
                }
                i++;
            }
            return term(field, s.substring(start, i));
        }

        Node phrase(String field) {
            int end = s.indexOf('"', i + 1);
            if (end < 0) throw bad("query_string: unclosed quote in [" + s + "]");
            String text = s.substring(i + 1, end);
            i = end + 1;
            return term(field, text);
        }

        // A word may hold several tokens ("fire-breathing"): they must follow each other, like a phrase.
        static Node term(String field, String text) {
            boolean wildcard = text.contains("*") || text.contains("?");
            Pattern pattern = wildcard ? Pattern.compile((field != null && isExact(field) ? text : text.toLowerCase())
                    .replaceAll("[^*?]+", "\\\\Q$0\\\\E").replace("*", ".*").replace("?", ".")) : null;
            List<String> words = tokens(text);
            return card -> {
                List<Object> values = new ArrayList<>();
                if (field == null) {
                    allValues(card, values);
                } else {
                    values = fieldValues(card, baseField(field));
                }
                for (Object v : values) {
                    if (field != null && isExact(field)) {
                        if (wildcard ? pattern.matcher(String.valueOf(v)).matches() : String.valueOf(v).equals(text)) return 1.0;
                        continue;
                    }
                    List<String> have = tokens(v);
                    if (wildcard) {
                        for (String t : have) {
                            if (pattern.matcher(t).matches()) return 1.0;
                        }
                    } else if (!words.isEmpty() && Collections.indexOfSubList(have, words) >= 0) {
                        return 1.0;
                    }
                }
                return null;
            };
        }
    }

    // ---- sort ----

    static Comparator<Object[]> byScore() {
        return Comparator.comparing((Object[] h) -> (Double) h[1]).reversed().thenComparing(h -> (Integer) h[0]);
    }

    Comparator<Object[]> sorter(Map<String, Object> sort) {
        Comparator<Object[]> result = (a, b) -> 0;
        for (Map.Entry<String, Object> e : sort.entrySet()) {
            Object order = map(e.getValue(), "sort").get("order");
            // Each entry must be {field: {order: asc|desc}}; Elasticsearch also takes a list, bare
            // field names, {field: order} and a missing order, which is asc for a field.
            if (!"asc".equals(order) && !"desc".equals(order)) throw bad("[sort] order must be asc or desc, got " + order);
            String field = e.getKey();
            boolean desc = order.equals("desc");
            // A card with several values sorts by its least (asc) or greatest (desc); cards without one go last.
            result = result.thenComparing((a, b) -> {
                Object x = sortValue(cards.get((Integer) a[0]), field, desc);
                Object y = sortValue(cards.get((Integer) b[0]), field, desc);
                if (x == null || y == null) return x == null ? (y == null ? 0 : 1) : -1;
                return desc ? compare(y, x) : compare(x, y);
            });
        }
        return result.thenComparing(h -> (Integer) h[0]);
    }

    static Object sortValue(Map<String, Object> card, String field, boolean desc) {
        Object best = null;
        for (Object v : fieldValues(card, baseField(field))) {
            if (best == null || (desc ? compare(v, best) > 0 : compare(v, best) < 0)) best = v;
        }
        return best;
    }

    static int compare(Object x, Object y) {
        if (x instanceof Number && y instanceof Number) return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        return String.valueOf(x).compareTo(String.valueOf(y));
    }

    // ---- terms aggregations ----

    Map<String, Object> aggregations(Map<String, Object> aggs, List<Object[]> hits) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (Map.Entry<String, Object> agg : aggs.entrySet()) {
            // Only terms aggregations are read; any other kind, which Elasticsearch also offers,
            // fails here with a 400.
            Map<String, Object> terms = map(map(agg.getValue(), agg.getKey()).get("terms"), agg.getKey() + ".terms");
            if (!(terms.get("field") instanceof String)) throw bad("[terms] aggregation [" + agg.getKey() + "] requires a [field]");
            int size = integer(terms.getOrDefault("size", 10L), "size");
            Map<String, Integer> counts = new HashMap<>();
            for (Object[] hit : hits) {
                for (Object v : new LinkedHashSet<>(fieldValues(cards.get((Integer) hit[0]), baseField((String) terms.get("field"))))) {
                    // Keys are always strings here, where Elasticsearch gives a number field's
                    // keys as numbers.
                    counts.merge(String.valueOf(v), 1, Integer::sum);
                }
            }
            List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
            sorted.sort(Map.Entry.<String, Integer>comparingByValue().reversed().thenComparing(Map.Entry.comparingByKey()));
            List<Object> buckets = new ArrayList<>();
            int other = 0;
            for (int k = 0; k < sorted.size(); k++) {
                if (k < size) {
                    buckets.add(obj("key", sorted.get(k).getKey(), "doc_count", sorted.get(k).getValue()));
                } else {
                    other += sorted.get(k).getValue();
                }
            }
            answer.put(agg.getKey(), obj("doc_count_error_upper_bound", 0, "sum_other_doc_count", other, "buckets", buckets));
        }
        return answer;
    }

    // ---- completion suggest ----

    Map<String, Object> suggest(Map<String, Object> suggest, String imageBase) {
        Map<String, Object> answer = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : suggest.entrySet()) {
            Map<String, Object> spec = map(entry.getValue(), entry.getKey());
            Map<String, Object> completion = map(spec.get("completion"), entry.getKey() + ".completion");
            Object text = spec.get("text");
            if (!(text instanceof String)) throw bad("suggester [" + entry.getKey() + "] requires a [text]");
            String field = String.valueOf(completion.getOrDefault("field", "title"));
            int size = integer(completion.getOrDefault("size", 5L), "size");
            // Fuzziness must be a whole number and defaults to 0; Elasticsearch's fuzzy default is
            // AUTO, keeps the first character fixed and counts a transposition as one edit.
            int fuzziness = integer(map(completion.getOrDefault("fuzzy", Map.of()), "fuzzy").getOrDefault("fuzziness", 0L), "fuzziness");
            String prefix = ((String) text).toLowerCase();
            List<Object[]> found = new ArrayList<>();
            for (int k = 0; k < cards.size(); k++) {
                List<Object> inputs = fieldValues(cards.get(k), baseField(field));
                // A card lacking the field falls back to title; Elasticsearch suggests only from a
                // field mapped as completion.
                if (inputs.isEmpty()) inputs = fieldValues(cards.get(k), "title");
                Object[] best = null;
                for (Object input : inputs) {
                    int d = prefixDistance(prefix, String.valueOf(input).toLowerCase());
                    if (d <= fuzziness && (best == null || d < (Integer) best[1])) best = new Object[] {k, d, input};
                }
                if (best != null) found.add(best);
            }
            found.sort(Comparator.comparing((Object[] o) -> (Integer) o[1]).thenComparing(o -> String.valueOf(o[2])));
            List<Object> options = new ArrayList<>();
            for (Object[] o : found.subList(0, Math.min(size, found.size()))) {
                Map<String, Object> card = withImages(cards.get((Integer) o[0]), imageBase);
                List<?> publications = list(card.get("publications"));
                card.put("stdEditionCode", publications.isEmpty() ? null : ((Map<?, ?>) publications.get(0)).get("stdEditionCode"));
                options.add(obj("text", o[2], "_index", "cards", "_id", String.valueOf(o[0]), "_score", 1.0 / (1 + (Integer) o[1]), "_source", card));
            }
            answer.put(entry.getKey(), List.of(obj("text", text, "offset", 0, "length", ((String) text).length(), "options", options)));
        }
        return answer;
    }

    /** Fewest edits that turn the typed text into some prefix of the input. */
    static int prefixDistance(String typed, String input) {
        int[] row = new int[input.length() + 1];
        for (int j = 0; j <= input.length(); j++) row[j] = j;
        for (int i = 1; i <= typed.length(); i++) {
            int diagonal = row[0];
            row[0] = i;
            for (int j = 1; j <= input.length(); j++) {
                int above = row[j];
                row[j] = Math.min(Math.min(row[j] + 1, row[j - 1] + 1), diagonal + (typed.charAt(i - 1) == input.charAt(j - 1) ? 0 : 1));
                diagonal = above;
            }
        }
        int best = Integer.MAX_VALUE;
        for (int d : row) best = Math.min(best, d);
        return best;
    }
}
