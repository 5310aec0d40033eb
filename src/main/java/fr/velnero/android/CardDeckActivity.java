/*
 * Lists the decks that hold one card. Four lazy holders built on DeckLoader kinds supply the empty
 * text, the non-empty content, the count text and the deck adapter. Each holder is created on its
 * first getValue, which onCreate reaches only after super.onCreate. onCreate reads the adapter
 * first, and its item count chooses between the empty state and the list.
 */
package fr.velnero.android;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ContextUtils;
import app.core.CardDeckAdapter;
import app.ui.BaseActivity;
import app.ui.DeckLoader;

import fr.velnero.models.search.response.Card;

import lazy.LazyValue;

import mtg.magic.search.deck.builder.R;

/**
 * The decks holding a card (the "card" extra, as JSON): a row per deck with the card's counts,
 * opening the deck on a click; the empty text when no deck holds it.
 */
public final class CardDeckActivity extends BaseActivity {
    public final LazyValue emptyText = new LazyValue(new DeckLoader(this, 0));
    public final LazyValue notEmpty = new LazyValue(new DeckLoader(this, 1));
    public final LazyValue countText = new LazyValue(new DeckLoader(this, 2));
    public final LazyValue adapter = new LazyValue(new DeckLoader(this, 3));

    public CardDeckActivity() {
        super(R.layout.activity_card_deck);
    }

    /** The card whose decks are shown. */
    public Card getDeck() {
        // The card is parsed again from the intent's JSON on every call; the result is not kept.
        return (Card) ContextUtils.application(this).fromJson(Card.class, getIntent().getStringExtra("card"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showToolbar();
        setTitle(getDeck().getTitle());
        CardDeckAdapter decks = (CardDeckAdapter) adapter.getValue();
        // With no deck holding the card, the list is never set up and only the empty text shows.
        if (decks.getItemCount() == 0) {
            ContextUtils.show((View) emptyText.getValue());
            ContextUtils.hide((View) notEmpty.getValue());
            return;
        }
        // Both views are set on each path, so the visibility the layout starts with does not
        // matter.
        ContextUtils.hide((View) emptyText.getValue());
        ContextUtils.show((View) notEmpty.getValue());
        ((TextView) countText.getValue()).setText(getResources().getQuantityString(R.plurals.card_deck_decks, decks.getItemCount(), decks.getItemCount()));
        RecyclerView list = findViewById(R.id.card_deck_list);
        list.setLayoutManager(new LinearLayoutManager(1));
        // The same adapter whose count was checked feeds the list, so the count text matches the
        // rows shown.
        list.setAdapter(decks);
    }
}
