/*
 * Lets callers find a deck by its textual id without depending on how decks are stored.
 */
package app.storage;

/** Finds a deck by its id (the id as text); null when there is none. */
public interface DeckLookup {
    Object find(String id);
}
