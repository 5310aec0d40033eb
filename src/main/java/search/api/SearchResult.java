/*
 * Callers tell a miss by card being null, as convert does.
 */
package search.api;

import fr.velnero.models.search.response.Card;

/** The card found for a deck list line's name on its board; card is null when none is. */
public final class SearchResult {
    public final Card card;

    public SearchResult(Card card) {
        this.card = card;
    }
}
