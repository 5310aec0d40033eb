/*
 * Declares untyped-list operations producing a String body from a URL, a ConversionResult, a
 * validity flag, and a SearchResult.
 */
package search.api;

import fr.velnero.models.Board;

import java.net.URL;
import java.util.List;

import result.ConversionResult;

public interface DeckSearchService {

    String fetchBody(URL url, List cards);

    ConversionResult convert(List deckSearchRequests);

    boolean validate(List deckSearchRequests);

    SearchResult search(String name, Board board);

}
