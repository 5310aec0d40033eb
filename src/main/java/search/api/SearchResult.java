package search.api;

import fr.velnero.models.Board;
import fr.velnero.models.search.response.Card;

/** The card found for a deck list line's name on its board; card is null when none is. */
public final class SearchResult {
    public final String name;
    public final Board board;
    public final Card card;

    public SearchResult(String name, Board board, Card card) {
        this.name = name;
        this.board = board;
        this.card = card;
    }
}
