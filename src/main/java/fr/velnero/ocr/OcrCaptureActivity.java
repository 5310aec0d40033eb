/*
 * Adds cards to a deck by reading their titles with the camera. onCreate reads the deck id and
 * board ordinal from the intent and sets up the list of added cards. Each tap on the capture
 * button runs capture, which trims the recognized text, shows it and searches for it on a
 * background thread. A card that is found is added to the deck list from that thread, then
 * appended to the adapter on the UI thread; a miss only shows a toast naming the title.
 */
package fr.velnero.ocr;

import android.Manifest;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DeckItemAdapter;
import app.data.ContextUtils;
import app.ui.BaseActivity;

import com.google.android.gms.vision.text.TextRecognizer;

import fr.velnero.android.CustomApplication;
import fr.velnero.models.Board;

import mtg.magic.search.deck.builder.R;

import search.api.SearchResult;
import search.api.ServerDeckSearchService;

/**
 * Camera capture for a deck ("DeckId") and board ("Board", an ordinal): each capture takes the
 * text recognized in the camera's frame as a card title, searches it, and adds the card found to
 * the deck's board; the cards added are listed.
 */
public final class OcrCaptureActivity extends BaseActivity {
    /** The permissions the capture needs. */
    public static final String[] DEFAULT_VALUES = { Manifest.permission.CAMERA };

    private final TextRecognizer recognizer = new TextRecognizer();
    private DeckItemAdapter added;
    private TextView textView;

    public OcrCaptureActivity() {
        super(R.layout.activity_ocr_capture);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deckId = getIntent().getStringExtra("DeckId");
        // A missing "Board" extra falls back to ordinal 0, the first Board constant.
        Board board = Board.values()[getIntent().getIntExtra("Board", 0)];
        textView = findViewById(R.id.ocr_text);
        added = new DeckItemAdapter(this);
        RecyclerView list = findViewById(R.id.ocr_cards);
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setAdapter(added);
        findViewById(R.id.ocr_capture).setOnClickListener(view -> capture(deckId, board));
    }

    private void capture(String deckId, Board board) {
        String text = recognizer.detect();
        // Null or blank text ends the capture before any search.
        if (text == null || text.trim().isEmpty()) return;
        String title = text.trim();
        textView.setText(title);
        CustomApplication application = ContextUtils.application(this);
        new Thread(() -> {
            SearchResult result = new ServerDeckSearchService(application).search(title, board);
            if (result.card != null) {
                // The deck is updated here on the worker thread; only the adapter change waits for
                // the UI thread.
                application.getDeckList().addCard(deckId, result.card, board);
            }
            runOnUiThread(() -> {
                if (result.card == null) {
                    Toast.makeText(this, getString(R.string.ocr_not_found, title), Toast.LENGTH_SHORT).show();
                    return;
                }
                added.items.add(result.card);
                added.notifyDataSetChanged();
            });
        }).start();
    }
}
