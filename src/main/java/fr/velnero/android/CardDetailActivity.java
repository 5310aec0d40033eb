/*
 * Builds the card detail screen in onCreate from the card JSON in the intent. The texts go
 * straight into their views, the first publication with an image loads into the image view, and
 * the publications feed the price list. The price toggle and the same-layout button run actions 13
 * and 12 through a CardSearchHost wrapped around this activity and the price list. The decks
 * button passes the same JSON text on to CardDeckActivity.
 */
package fr.velnero.android;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.details.CardSearchHost;
import app.details.PriceAdapter;
import app.listeners.ActionClickListener;
import app.ui.BaseActivity;

import fr.velnero.models.search.response.Card;
import fr.velnero.models.search.response.Publication;

import image.CardImageTask;

import mtg.magic.search.deck.builder.R;

/**
 * The detail of the card of the "card" extra: its image, texts and the prices of its
 * publications, with a toggle between paper and online prices and a search of its layout.
 */
public final class CardDetailActivity extends BaseActivity {
    public CardDetailActivity() {
        super(R.layout.activity_card_detail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Malformed JSON fails here as the IllegalArgumentException thrown by fromJson.
        Card card = (Card) ((CustomApplication) getApplication()).fromJson(Card.class, getIntent().getStringExtra("card"));

        showToolbar();
        setTitle(card.getTitle());

        ((TextView) findViewById(R.id.card_detail_title)).setText(card.getTitle());
        ((TextView) findViewById(R.id.card_detail_type)).setText(card.getType());
        ((TextView) findViewById(R.id.card_detail_description)).setText(card.getDescription());
        // Publications are tried in order and only the first with an image is loaded; with none,
        // the image view keeps what the layout gives it.
        for (Publication publication : card.getPublications()) {
            if (publication.getImage() != null) {
                new CardImageTask(publication.getImage(), card, (ImageView) findViewById(R.id.card_detail_image)).start(this, 1);
                break;
            }
        }

        RecyclerView priceList = findViewById(R.id.card_detail_prices);
        priceList.setLayoutManager(new LinearLayoutManager(1));
        priceList.setAdapter(new PriceAdapter(card.getPublications()));
        CardSearchHost host = new CardSearchHost(this, priceList);
        TextView priceToggle = findViewById(R.id.card_detail_price_toggle);
        priceToggle.setText(R.string.paper_price_enabled);
        // Action 13 receives the toggle's own TextView, and action 12 receives the card whose
        // layout is searched.
        priceToggle.setOnClickListener(new ActionClickListener(host, 13, priceToggle));
        findViewById(R.id.card_detail_same_layout).setOnClickListener(new ActionClickListener(host, 12, card));
        findViewById(R.id.card_detail_decks).setOnClickListener(view -> {
            Intent intent = new Intent(this, CardDeckActivity.class);
            // The raw extra is forwarded instead of re-encoding the card, so both screens parse
            // the same text.
            intent.putExtra("card", getIntent().getStringExtra("card"));
            startActivity(intent);
        });
    }
}
