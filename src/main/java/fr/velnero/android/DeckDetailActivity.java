/*
 * Shows one deck and its three boards in stacked containers, looking the deck up by the "deck"
 * extra on every getDeck call. onCreate adds a DeckFragment per Board into the container at that
 * board's ordinal, wires the matching tab to showBoard and starts on the main deck. When an export
 * result comes back under EXPORT_REQUEST, onActivityResult writes DeckActionSink's text for the
 * deck to the returned URI.
 */
package fr.velnero.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.data.ContextUtils;
import app.listeners.ActionClickListener;
import app.ui.BaseActivity;
import app.ui.DeckActionSink;
import app.ui.DeckFragment;

import fr.velnero.models.Board;
import fr.velnero.models.Deck;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import mtg.magic.search.deck.builder.R;

/**
 * A deck (the "deck" extra, its id): a DeckFragment per board (main deck, sideboard, maybeboard),
 * one shown at a time, and the export of the deck as a text list (action 3).
 */
public final class DeckDetailActivity extends BaseActivity {
    /**
     * onActivityResult ignores results under any other request code.
     */
    public static final int EXPORT_REQUEST = 3006;

    /**
     * Indexed by Board.ordinal(), so entries must follow Board's declaration order, one per
     * constant; tabs pairs with this array index for index.
     */
    private final int[] containers = { R.id.deck_detail_main, R.id.deck_detail_sideboard, R.id.deck_detail_maybeboard };
    private final int[] tabs = { R.id.deck_detail_tab_main, R.id.deck_detail_tab_sideboard, R.id.deck_detail_tab_maybeboard };

    public DeckDetailActivity() {
        super(R.layout.activity_deck_detail);
    }

    /** The deck shown. */
    public Deck getDeck() {
        // Not cached, so the title and the export read the deck as the list holds it at that
        // moment.
        return (Deck) ContextUtils.application(this).getDeckList().find(getIntent().getStringExtra("deck"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showToolbar();
        setTitle(getDeck().getName());
        for (Board board : Board.values()) {
            Bundle args = new Bundle();
            args.putInt("board", board.ordinal());
            addFragment(new DeckFragment(), containers[board.ordinal()], args);
            findViewById(tabs[board.ordinal()]).setOnClickListener(view -> showBoard(board));
        }
        // Called after every fragment is added, so only the main deck's container starts visible.
        showBoard(Board.DECK);
        findViewById(R.id.deck_detail_export).setOnClickListener(new ActionClickListener(this,
                3, new String[] { getString(R.string.deck_detail_export_file), getString(R.string.deck_detail_export_share) }));
    }

    /** Shows the board's fragment alone and marks its button. */
    public void showBoard(Board board) {
        for (int i = 0; i < containers.length; i++) {
            // GONE frees the hidden boards' space; for ordinal 1, only container 1 shows and only
            // tab 1 is selected.
            findViewById(containers[i]).setVisibility(i == board.ordinal() ? View.VISIBLE : View.GONE);
            findViewById(tabs[i]).setSelected(i == board.ordinal());
        }
    }

    /** Writes the deck's text list to the file chosen for the export. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != EXPORT_REQUEST || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        // try-with-resources closes the writer and the stream; an IOException, including failure
        // to open the URI, is rethrown as UncheckedIOException.
        try (Writer writer = new OutputStreamWriter(getContentResolver().openOutputStream(uri), StandardCharsets.UTF_8)) {
            writer.write(DeckActionSink.deckText(this, getDeck()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
