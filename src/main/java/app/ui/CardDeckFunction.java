/*
 * Adapts three steps of the card-in-decks screen to a single Function. The meaning of input and
 * value depends on kind: a Deck and the activity for kind 4, two strings for kind 5, and otherwise
 * a line plus a TaggedHolder whose primary is a Moshi JsonAdapter.
 */
package app.ui;

import app.holder.TaggedHolder;
import app.listeners.ActionClickListener;

import com.squareup.moshi.JsonAdapter;

import fr.velnero.android.CardDeckActivity;
import fr.velnero.models.Deck;

import functions.Function;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Functions of the card-in-decks screen, selected by kind. Kind 4 gives the click listener that
 * opens a deck; kind 5 tells whether a stored deck line holds the serialised title field; kind 6
 * reads a stored line as a DeckCard.
 */
public final class CardDeckFunction implements Function {
    public final int kind;
    public final Object value;

    public CardDeckFunction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke(Object input) {
        switch (kind) {
            case 4:
                return new ActionClickListener((CardDeckActivity) value, 1, String.valueOf(((Deck) input).getId()));
            case 5:
                // A plain substring test on the raw line, without parsing it.
                return ((String) input).contains((String) value);
            // Every kind other than 4 and 5 parses the line.
            default:
                try {
                    return ((JsonAdapter) ((TaggedHolder) value).primary).fromJson((String) input);
                } catch (IOException e) {
                    // invoke here declares no checked exceptions, so a parse failure is rethrown
                    // unchecked with the IOException as its cause.
                    throw new UncheckedIOException(e);
                }
        }
    }
}
