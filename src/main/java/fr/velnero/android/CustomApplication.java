package fr.velnero.android;

import android.app.Application;

import app.data.AppContainer;
import app.search.network.SearchClient;
import app.search.network.SearchClientFactory;
import app.storage.DeckList;

import c7.l0_2;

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
import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the JSON object mapper, the deck list, the container of history and
 * wish list, and the search client, each created once.
 */
public final class CustomApplication extends Application {
    private l0_2 objectMapper;
    private DeckList deckList;
    private AppContainer container;
    private SearchClient searchClient;

    public synchronized l0_2 getObjectMapper() {
        if (objectMapper == null) {
            objectMapper = new l0_2();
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
        return getObjectMapper().moshi.adapter(type).toJson(value);
    }

    /** The value the JSON text holds, read by the object mapper's adapter for the type. */
    public Object fromJson(Class type, String json) {
        try {
            return getObjectMapper().moshi.adapter(type).fromJson(json);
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
                if (!line.isEmpty()) {
                    values.add(fromJson(type, line));
                }
            }
        } catch (FileNotFoundException e) {
            // Nothing has been saved yet.
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** Writes the values to a file of the app's files, one JSON object per line. */
    public void writeJsonLines(String fileName, Class type, List values) {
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
        return System.getProperty(SearchClientFactory.BASE_URL_PROPERTY, SearchClientFactory.DEFAULT_BASE_URL);
    }

    public synchronized SearchClient getSearchClient() {
        if (searchClient == null) {
            searchClient = SearchClientFactory.create(getObjectMapper());
        }
        return searchClient;
    }
}
