package fr.velnero.models.search.request;

import a0.h_2;

import a2.h0_2;

import c7.d0;
import c7.l0_2;
import c7.q0_2;
import c7.r_2;
import c7.v_2;
import c7.x_2;

import c8.s_2;

import d7.f_2;

import fr.velnero.models.search.request.facet.Facet;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * Adapter for Request. query, from, size, aggregations and sort are required; track_total_hits may
 * be absent.
 */
public final class RequestJsonAdapter extends r_2 {
    private final r_2 queryAdapter;
    private final r_2 intAdapter;
    private final r_2 mapOfStringFacetAdapter;
    private final r_2 mapOfStringOrderAdapter;
    private final r_2 booleanAdapter;
    public RequestJsonAdapter(l0_2 moshi) {
        s_2 annotations = s_2.y;
        this.queryAdapter = moshi.b(Query.class, annotations, "query");
        this.intAdapter = moshi.b(Integer.TYPE, annotations, "from");
        this.mapOfStringFacetAdapter = moshi.b(q0_2.f(Map.class, String.class, Facet.class), annotations, "aggregations");
        this.mapOfStringOrderAdapter = moshi.b(q0_2.f(Map.class, String.class, Order.class), annotations, "sort");
        this.booleanAdapter = moshi.b(Boolean.TYPE, annotations, "track_total_hits");
    }

    private volatile Constructor<Request> constructorRef;
    /**
     * A name's position here sets its case index in fromJson, from 0 for query to 5 for
     * track_total_hits. Reordering the names means renumbering the cases.
     */
    private final v_2 options = v_2.a("query", "from", "size", "aggregations", "sort", "track_total_hits");
    @Override
    public Request fromJson(x_2 reader) {
        try {
            Integer parsedInt;
            Query query = null;
            Integer from = null;
            Integer size = null;
            Map stringFacetMap = null;
            Map stringOrderMap = null;
            // Starts as false rather than null because the reflective constructor call below
            // cannot take null for its boolean parameter.
            Boolean booleanObject = false;

            // All bits start set. Reading track_total_hits clears bit 5 (value 32), and -1 & -33
            // gives -33. No other bit is ever cleared, so the mask is only ever -1 or -33.
            int mask = -1;

            //region Parse
            reader.k();

            while (reader.C()) {
                // A repeated property name overwrites the earlier value, so the last one wins.
                switch (reader.M(this.options)) {
                    case -1:
                        reader.O();
                        reader.P();
                        break;
                    case 0:
                        query = (Query) this.queryAdapter.fromJson(reader);
                        // An explicit null for a required property fails at once, before the rest
                        // of the object is read.
                        if (query == null) {
                            throw f_2.l("query", "query", reader);
                        }
                        break;
                    case 1:
                        parsedInt = (Integer) this.intAdapter.fromJson(reader);
                        if (parsedInt == null) {
                            throw f_2.l("from", "from", reader);
                        }
                        from = parsedInt;
                        break;
                    case 2:
                        parsedInt = (Integer) this.intAdapter.fromJson(reader);
                        if (parsedInt == null) {
                            throw f_2.l("size", "size", reader);
                        }
                        size = parsedInt;
                        break;
                    case 3:
                        stringFacetMap = (Map) this.mapOfStringFacetAdapter.fromJson(reader);
                        if (stringFacetMap == null) {
                            throw f_2.l("aggregations", "aggregations", reader);
                        }
                        break;
                    case 4:
                        stringOrderMap = (Map) this.mapOfStringOrderAdapter.fromJson(reader);
                        if (stringOrderMap == null) {
                            throw f_2.l("sort", "sort", reader);
                        }
                        break;
                    case 5:
                        booleanObject = (Boolean) this.booleanAdapter.fromJson(reader);
                        if (booleanObject == null) {
                            throw f_2.l("track_total_hits", "track_total_hits", reader);
                        }
                        mask &= -33;
                        break;
                }
            }

            reader.z();
            //endregion

            //region Instantiation
            if (mask == -33) {
                // Required properties are checked in a fixed order, so only the first absent one
                // is reported.
                if (query == null) {
                    throw f_2.f("query", "query", reader);
                }

                if (from == null) {
                    throw f_2.f("from", "from", reader);
                }

                int fromValue = from;
                if (size == null) {
                    throw f_2.f("size", "size", reader);
                }

                int sizeValue = size;
                if (stringFacetMap == null) {
                    throw f_2.f("aggregations", "aggregations", reader);
                }

                if (stringOrderMap == null) {
                    throw f_2.f("sort", "sort", reader);
                }

                boolean trackTotalHits = booleanObject;

                return new Request(query, fromValue, sizeValue, stringFacetMap, stringOrderMap, trackTotalHits);
            }

            // Some properties were absent: use the defaults constructor with the mask of missing ones
            Constructor<Request> localConstructor = this.constructorRef;
            // Looked up once and then cached. Two threads may both look it up, but they store the
            // same constructor.
            if (localConstructor == null) {
                // The parameter list mirrors Request's primary constructor, followed by the int
                // mask and a trailing marker parameter that receives null below.
                localConstructor = Request.class.getDeclaredConstructor(Query.class, int.class, int.class, Map.class, Map.class, boolean.class, int.class, f_2.c);
                this.constructorRef = localConstructor;
            }

            if (query == null) {
                throw f_2.f("query", "query", reader);
            }

            if (from == null) {
                throw f_2.f("from", "from", reader);
            }

            if (size == null) {
                throw f_2.f("size", "size", reader);
            }

            if (stringFacetMap == null) {
                throw f_2.f("aggregations", "aggregations", reader);
            }

            if (stringOrderMap == null) {
                throw f_2.f("sort", "sort", reader);
            }

            return localConstructor.newInstance(query, from, size, stringFacetMap, stringOrderMap, booleanObject, mask, null);
            //endregion
        } catch (Throwable throwable) {
            // Checked reflective exceptions and parse failures propagate unchanged, without a
            // throws clause.
            throw rethrow(throwable);
        }
    }

    public void toJson(d0 writer, Request value) {
        if (value == null) {
            // This method writes nothing for a null value; the message points nullable values to
            // nullSafe.
            h0_2.g("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // All six properties are always written, in this fixed order, whatever their values.
            writer.k();
            writer.D("query");
            this.queryAdapter.toJson(writer, value.getQuery());
            writer.D("from");
            this.intAdapter.toJson(writer, value.getFrom());
            writer.D("size");
            this.intAdapter.toJson(writer, value.getSize());
            writer.D("aggregations");
            this.mapOfStringFacetAdapter.toJson(writer, value.getAggregations());
            writer.D("sort");
            this.mapOfStringOrderAdapter.toJson(writer, value.getSort());
            writer.D("track_total_hits");
            this.booleanAdapter.toJson(writer, value.getTrack_total_hits());
            writer.B();
        }
    }

    @Override
    public String toString() {
        // 29 is the length of the name string: 20 characters for GeneratedJsonAdapter plus 9 for
        // (Request).
        return h_2.q(29, "GeneratedJsonAdapter(Request)");
    }

    @Override
    public void toJson(d0 writer, Object value) {
        // Any value that is not a Request fails here with ClassCastException.
        toJson(writer, (Request) value);
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
