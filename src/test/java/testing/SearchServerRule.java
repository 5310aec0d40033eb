/*
 * A JUnit ExternalResource whose before and after bracket the server's life and the search.baseUrl
 * property.
 */
package testing;

import org.junit.rules.ExternalResource;

import searchserver.SearchServer;

/**
 * Starts the search server stand-in on a free loopback port and points the app's base-URL setting
 * at it for the duration of a test class or test.
 */
public class SearchServerRule extends ExternalResource {
    public SearchServer server;

    @Override
    protected void before() throws Throwable {
        server = SearchServer.start(0);
        // The URL uses server.port() rather than the 0 passed to start.
        System.setProperty("search.baseUrl", "http://localhost:" + server.port() + "/");
    }

    @Override
    protected void after() {
        server.stop();
        // Clearing the property after stopping keeps later tests from reaching a stopped server.
        System.clearProperty("search.baseUrl");
    }
}
