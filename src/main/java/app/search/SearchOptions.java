/*
 * Subclasses SearchQuery only to offer two constructors that pass every argument through
 * unchanged. It adds no state or behaviour, so a SearchOptions can go wherever a SearchQuery is
 * expected.
 */
package app.search;

import fr.velnero.models.Board;

import java.util.Map;

import core.SearchQuery;

/** Another name of the search query, with the constructors its Java callers use. */
public class SearchOptions extends SearchQuery {
    /**
     * Ten-argument form, ending in board and an int mask.
     */
    public SearchOptions(String query, boolean trackTotalHits, boolean andOperator, int from, int count, Map filters,
                         String deckId, String sort, Board board, int mask) {
        super(query, trackTotalHits, andOperator, from, count, filters, deckId, sort, board, mask);
    }

    /**
     * Eleven-argument form, with an extra flag after andOperator and a facets map after filters,
     * and no mask.
     */
    public SearchOptions(String query, boolean trackTotalHits, boolean andOperator, boolean flag, int from, int count,
                         Map filters, Map facets, String deckId, String sort, Board board) {
        super(query, trackTotalHits, andOperator, flag, from, count, filters, facets, deckId, sort, board);
    }
}
