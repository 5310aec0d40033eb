/*
 * Converts a Request to and from a JSON object with the keys query, from, size, aggregations, sort
 * and track_total_hits. Each value is handed to a child adapter that the constructor obtains once
 * from Moshi. fromJson reads keys in any order, skips unknown ones, rejects explicit nulls and
 * requires every key except track_total_hits. A bit mask records whether track_total_hits arrived:
 * if it did, the Request is built directly; if not, a reflective constructor taking the mask is
 * looked up, cached in constructorRef and used. toJson writes all six keys in a fixed order
 * through the same child adapters.
 */
package fr.velnero.models.search.request;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import fr.velnero.models.search.request.facet.Facet;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Set;

public final class RequestJsonAdapter extends JsonAdapter<Request> {
    private final JsonAdapter<Query> queryAdapter;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<Map<String, Facet>> mapOfStringFacetAdapter;
    private final JsonAdapter<Map<String, Order>> mapOfStringOrderAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Each child adapter is requested with no qualifier annotations, and the string argument names
     * the field it is requested for; the single int adapter serves both from and size.
     */
    public RequestJsonAdapter(Moshi moshi) {
        Set<? extends Annotation> annotations = EmptySet.INSTANCE;
        this.queryAdapter = moshi.adapter(Query.class, annotations, "query");
        this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "from");
        this.mapOfStringFacetAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Facet.class), annotations, "aggregations");
        this.mapOfStringOrderAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Order.class), annotations, "sort");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, annotations, "track_total_hits");
    }

    /**
     * Filled lazily by the first parse that lacks track_total_hits; volatile so other threads see
     * the stored constructor, and a race between threads only repeats the lookup.
     */
    private volatile Constructor<Request> constructorRef;
    /**
     * The index of each name here is the case number that selectName returns, so reordering these
     * strings means renumbering the switch.
     */
    private final JsonReader.Options options = JsonReader.Options.of("query", "from", "size", "aggregations", "sort", "track_total_hits");
    @Override
    public Request fromJson(JsonReader reader) throws IOException {
        try {
            Integer parsedInt;
            Query query = null;
            Integer from = null;
            Integer size = null;
            Map stringFacetMap = null;
            Map stringOrderMap = null;
            // Starts false so that, when track_total_hits is absent, the reflective constructor
            // still receives a definite boolean.
            Boolean booleanObject = false;

            // All bits set; bit 5 (value 32) is cleared only when track_total_hits is read, the
            // one key whose absence is tolerated.
            int mask = -1;

            //region Parse
            reader.beginObject();

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // -1 means the name is not in options, so both the name and its whole value,
                    // nested objects included, are discarded; a repeated known key simply
                    // overwrites the earlier value.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        query = (Query) this.queryAdapter.fromJson(reader);
                        if (query == null) {
                            throw Util.unexpectedNull("query", "query", reader);
                        }
                        break;
                    case 1:
                        parsedInt = (Integer) this.intAdapter.fromJson(reader);
                        if (parsedInt == null) {
                            throw Util.unexpectedNull("from", "from", reader);
                        }
                        from = parsedInt;
                        break;
                    case 2:
                        parsedInt = (Integer) this.intAdapter.fromJson(reader);
                        if (parsedInt == null) {
                            throw Util.unexpectedNull("size", "size", reader);
                        }
                        size = parsedInt;
                        break;
                    case 3:
                        stringFacetMap = (Map) this.mapOfStringFacetAdapter.fromJson(reader);
                        if (stringFacetMap == null) {
                            throw Util.unexpectedNull("aggregations", "aggregations", reader);
                        }
                        break;
                    case 4:
                        stringOrderMap = (Map) this.mapOfStringOrderAdapter.fromJson(reader);
                        if (stringOrderMap == null) {
                            throw Util.unexpectedNull("sort", "sort", reader);
                        }
                        break;
                    case 5:
                        booleanObject = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (booleanObject == null) {
                            throw Util.unexpectedNull("track_total_hits", "track_total_hits", reader);
                        }
                        // -1 & -33 = -33, which is ...11011111 in binary, so only bit 5 is cleared
                        // to mark track_total_hits as present.
                        mask &= -33;
                        break;
                }
            }

            // After the object is closed, mask equals -33 exactly when track_total_hits appeared;
            // every other outcome leaves it at -1.
            reader.endObject();
            //endregion

            //region Instantiation
            if (mask == -33) {
                // Direct path: track_total_hits was present, so the other five keys are checked in
                // order and the first absent one is reported by name.
                if (query == null) {
                    throw Util.missingProperty("query", "query", reader);
                }

                if (from == null) {
                    throw Util.missingProperty("from", "from", reader);
                }

                // Unboxing happens only after the null check, so a missing from raises
                // missingProperty rather than a NullPointerException.
                int fromValue = from;
                if (size == null) {
                    throw Util.missingProperty("size", "size", reader);
                }

                int sizeValue = size;
                if (stringFacetMap == null) {
                    throw Util.missingProperty("aggregations", "aggregations", reader);
                }

                if (stringOrderMap == null) {
                    throw Util.missingProperty("sort", "sort", reader);
                }

                boolean trackTotalHits = booleanObject;

                return new Request(query, fromValue, sizeValue, stringFacetMap, stringOrderMap, trackTotalHits);
            }

            // Some properties were absent: use the defaults constructor with the mask of missing ones
            Constructor<Request> localConstructor = this.constructorRef;
            // The lookup needs the six field types plus the int mask and Moshi's default
            // constructor marker class; if Request declares no such constructor, the
            // NoSuchMethodException leaves through rethrow.
            if (localConstructor == null) {
                localConstructor = Request.class.getDeclaredConstructor(Query.class, int.class, int.class, Map.class, Map.class, boolean.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }

            // These are the same required-key checks as on the direct path, but they run after the
            // constructor lookup, so even a document that fails here leaves the constructor
            // cached.
            if (query == null) {
                throw Util.missingProperty("query", "query", reader);
            }

            if (from == null) {
                throw Util.missingProperty("from", "from", reader);
            }

            if (size == null) {
                throw Util.missingProperty("size", "size", reader);
            }

            if (stringFacetMap == null) {
                throw Util.missingProperty("aggregations", "aggregations", reader);
            }

            if (stringOrderMap == null) {
                throw Util.missingProperty("sort", "sort", reader);
            }

            // mask is still -1 here with bit 32 set and booleanObject is false; null fills the
            // marker parameter.
            return localConstructor.newInstance(query, from, size, stringFacetMap, stringOrderMap, booleanObject, mask, null);
            //endregion
        } catch (Throwable throwable) {
            // Every failure, whether IOException, JsonDataException from the null and missing
            // checks, or a reflection exception such as InvocationTargetException, propagates as
            // the same object, unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Request value) throws IOException {
        // A null Request is handed to NullChecks with a message pointing to nullSafe(); nothing is
        // written to the writer on that path.
        if (value == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // All six keys are written in the same order as options, whichever keys were present
            // when the Request was read.
            writer.beginObject();
            writer.name("query");
            this.queryAdapter.toJson(writer, value.getQuery());
            writer.name("from");
            this.intAdapter.toJson(writer, value.getFrom());
            writer.name("size");
            this.intAdapter.toJson(writer, value.getSize());
            writer.name("aggregations");
            this.mapOfStringFacetAdapter.toJson(writer, value.getAggregations());
            writer.name("sort");
            this.mapOfStringOrderAdapter.toJson(writer, value.getSort());
            writer.name("track_total_hits");
            this.booleanAdapter.toJson(writer, value.getTrack_total_hits());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // 29 is the length of the literal: 20 characters for GeneratedJsonAdapter plus 9 for
        // (Request).
        return Strings.build(29, "GeneratedJsonAdapter(Request)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable itself is thrown, and
        // the declared return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
