/*
 * Holds the app-wide objects, each built on first call under the application's lock: the Moshi
 * mapper, the deck list, the container and the search client, which is built on the mapper. All
 * JSON text is read and written through that mapper. The JSON-lines helpers keep a list as one
 * object per line in the app's files directory and rewrite the whole file on each write.
 */
package fr.velnero.android;

import android.app.Application;

import app.data.AppContainer;
import app.search.network.SearchClient;
import app.search.network.SearchClientFactory;
import app.storage.DeckList;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The application: holds the JSON object mapper, the deck list, the container of history and
 * wish list, and the search client, each created once.
 */
public final class CustomApplication extends Application {
    /** Dates as ISO-8601 text: written as an instant in UTC, read from a date-time or a plain date. */
    private static final JsonAdapter<Date> DATES = new JsonAdapter<Date>() {
        @Override
        public Date fromJson(JsonReader reader) throws IOException {
            String text = reader.nextString();
            // A text of exactly ten characters, the length of yyyy-MM-dd, is read as that day's
            // midnight in UTC. Any other text must carry an offset, or OffsetDateTime.parse throws
            // DateTimeParseException.
            if (text.length() == 10) {
                return Date.from(LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant());
            }
            return Date.from(OffsetDateTime.parse(text).toInstant());
        }

        @Override
        public void toJson(JsonWriter writer, Date value) throws IOException {
            // Instant.toString writes UTC with a trailing Z, which the offset branch reads back,
            // so written dates round-trip.
            writer.value(value.toInstant().toString());
        }
    }.nullSafe();

    private Moshi objectMapper;
    private DeckList deckList;
    private AppContainer container;
    private SearchClient searchClient;

    /** A new JSON object mapper: Moshi, which finds the models' generated adapters, with dates. */
    public static Moshi createObjectMapper() {
        return new Moshi.Builder().add(Date.class, DATES).build();
    }

    public synchronized Moshi getObjectMapper() {
        // The getters are synchronized so that two threads cannot each build one of these objects;
        // SuggestionTask reaches the mapper and the client from a background thread.
        if (objectMapper == null) {
            objectMapper = createObjectMapper();
        }
        return objectMapper;
    }

    public synchronized DeckList getDeckList() {
        if (deckList == null) {
            deckList = new DeckList(this);
        }
        return deckList;
    }

    public synchronized AppContainer getContainer() {
        if (container == null) {
            container = new AppContainer(this);
        }
        return container;
    }

    /** The value as JSON text, written by the object mapper's adapter for the type. */
    public String toJson(Class type, Object value) {
        return getObjectMapper().adapter(type).toJson(value);
    }

    /** The value the JSON text holds, read by the object mapper's adapter for the type. */
    public Object fromJson(Class type, String json) {
        try {
            // Moshi reports malformed text as an IOException, which is rethrown here as an
            // unchecked IllegalArgumentException.
            return getObjectMapper().adapter(type).fromJson(json);
        } catch (java.io.IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The values of a file of the app's files holding one JSON object per line; none when it is missing. */
    public List readJsonLines(String fileName, Class type) {
        List values = new ArrayList();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File(getFilesDir(), fileName)), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Empty lines are skipped, so a trailing newline adds no entry.
                if (!line.isEmpty()) {
                    values.add(fromJson(type, line));
                }
            }
        } catch (FileNotFoundException e) {
            // Nothing has been saved yet.
        } catch (IOException e) {
            // Any other read error is rethrown unchecked and fails the caller, for example
            // WishListStorage's constructor.
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Writes the values to a file of the app's files, one JSON object per line. */
    public void writeJsonLines(String fileName, Class type, List values) {
        // FileOutputStream truncates the file first, so afterwards it holds only the given values.
        // An error midway is rethrown as IllegalStateException, and the lines written before it
        // stay in the file.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(getFilesDir(), fileName)), StandardCharsets.UTF_8)) {
            for (Object value : values) {
                writer.write(toJson(type, value) + "\n");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The search server's base URL, the setting the search client is built on. */
    public String getBaseUrl() {
        // The system property, when set, overrides the default base URL.
        return System.getProperty(SearchClientFactory.BASE_URL_PROPERTY, SearchClientFactory.DEFAULT_BASE_URL);
    }

    public synchronized SearchClient getSearchClient() {
        if (searchClient == null) {
            searchClient = SearchClientFactory.create(getObjectMapper());
        }
        return searchClient;
    }
}
