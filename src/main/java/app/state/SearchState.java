/*
 * Holds the query the card list is showing, which callers replace, next to the processor that runs
 * each new search.
 */
package app.state;

import core.SearchQuery;

/** The search shown by the card list, and the processor that runs the next one. */
public final class SearchState {
    public SearchQuery currentRequest;
    public final SearchProcessor searchProcessor;

    public SearchState(SearchProcessor searchProcessor) {
        this.searchProcessor = searchProcessor;
    }
}
