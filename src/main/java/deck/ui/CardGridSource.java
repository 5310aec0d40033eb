/*
 * Carries the search whose hits fill the grid; the constructor keeps a reference to the query and
 * does not copy it.
 */
package deck.ui;

import core.SearchQuery;

/** The data source of the card grid: the search whose results it shows. */
public final class CardGridSource {
    public final SearchQuery query;

    public CardGridSource(SearchQuery query) {
        this.query = query;
    }
}
