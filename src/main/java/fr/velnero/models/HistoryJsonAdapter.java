/*
 * Converts History objects to and from JSON objects with the four properties query, isFavorite,
 * facets and date. fromJson reads the object once, dispatches each recognised name by its options
 * index to an adapter from Moshi, and rejects a JSON null for any of them. None has a default, so
 * afterwards it requires all four and calls the History constructor directly, with no mask or
 * reflection. toJson writes the four properties in the same order.
 */
package fr.velnero.models;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.internal.Util;

import internal.JsonDataExceptions;

import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class HistoryJsonAdapter extends JsonAdapter<History> {
    private final Options options;
    private final JsonAdapter stringAdapter;
    private final JsonAdapter booleanAdapter;
    private final JsonAdapter mapOfStringListOfStringAdapter;
    private final JsonAdapter dateAdapter;


    public HistoryJsonAdapter(Moshi moshi) {
        // Index order must match the cases in fromJson: query 0, isFavorite 1, facets 2, date 3.
        this.options = Options.of(
                "query",
                "isFavorite",
                "facets",
                "date"
        );
        moshi.getClass();
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "query");
        // Boolean.TYPE requests the adapter for primitive boolean; toJson boxes the value before
        // handing it over.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, Util.NO_ANNOTATIONS, "isFavorite");
        // facets is read and written as a map from strings to lists of strings, e.g.
        // {"a":["x","y"]}.
        this.mapOfStringListOfStringAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Types.newParameterizedType(List.class, String.class)), Util.NO_ANNOTATIONS, "facets");
        this.dateAdapter = moshi.adapter(Date.class, Util.NO_ANNOTATIONS, "date");
    }

    @Override
    public String toString() {
        return Strings.build(29, "GeneratedJsonAdapter(History)");
    }

    @Override
    public History fromJson(JsonReader reader) throws IOException {
        // getClass() serves only as a null check on reader.
        reader.getClass();
        reader.beginObject();
        String query = null;
        Boolean isFavorite = null;
        Map facets = null;
        Date date = null;


        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    // Unknown names are skipped together with their values; a repeated known name
                    // overwrites the earlier value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    query = (String) this.stringAdapter.fromJson(reader);
                    if (query == null) {
                        throw JsonDataExceptions.unexpectedNull("query", "query", reader);
                    }
                    break;
                case 1:
                    isFavorite = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (isFavorite == null) {
                        throw JsonDataExceptions.unexpectedNull("isFavorite", "isFavorite", reader);
                    }
                    break;
                case 2:
                    facets = (Map) this.mapOfStringListOfStringAdapter.fromJson(reader);
                    if (facets == null) {
                        throw JsonDataExceptions.unexpectedNull("facets", "facets", reader);
                    }
                    break;
                case 3:
                    date = (Date) this.dateAdapter.fromJson(reader);
                    if (date == null) {
                        throw JsonDataExceptions.unexpectedNull("date", "date", reader);
                    }
            }
        }

        reader.endObject();
        // Missing properties are checked in the order query, isFavorite, facets, date, and only
        // the first absent one is reported; e.g. {"query":"x"} fails on isFavorite.
        if (query == null) {
            throw JsonDataExceptions.missingProperty("query", "query", reader);
        } else if (isFavorite == null) {
            throw JsonDataExceptions.missingProperty("isFavorite", "isFavorite", reader);
        } else {
            // Unboxed only after its null check, so this cannot throw.
            boolean isFavoriteValue = isFavorite;
            if (facets == null) {
                throw JsonDataExceptions.missingProperty("facets", "facets", reader);
            } else if (date == null) {
                throw JsonDataExceptions.missingProperty("date", "date", reader);
            } else {
                return new History(query, isFavoriteValue, facets, date);
            }
        }
    }


    @Override
    public void toJson(JsonWriter writer, History value_) throws IOException {
        writer.getClass();
        if (value_ == null) {
            // A null History is passed to NullChecks.throwNullPointer instead of being written.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("query");
            this.stringAdapter.toJson(writer, value_.getQuery());
            writer.name("isFavorite");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.isFavorite()));
            writer.name("facets");
            this.mapOfStringListOfStringAdapter.toJson(writer, value_.getFacets());
            writer.name("date");
            this.dateAdapter.toJson(writer, value_.getDate());
            writer.endObject();
        }
    }

}
