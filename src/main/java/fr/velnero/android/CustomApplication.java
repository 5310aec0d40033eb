package fr.velnero.android;

import android.app.Application;

import app.data.AppContainer;
import app.search.network.SearchClient;
import app.search.network.SearchClientFactory;
import app.storage.DeckList;

import c7.l0_2;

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
