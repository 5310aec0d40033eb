/*
 * Lists decks through a DecksFragment and imports a new deck from a text file the user picks. The
 * import button opens the system document picker for text types under IMPORT_REQUEST.
 * onActivityResult takes the chosen URI and derives the deck name on the main thread, then
 * fetches, validates and converts the file's lines on a background thread. A valid file adds a
 * deck to the application's deck list and refreshes the fragment on the UI thread; an invalid one
 * only shows a toast.
 */
package fr.velnero.android;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.data.ContextUtils;
import app.ui.BaseActivity;
import app.ui.DecksFragment;

import java.util.ArrayList;
import java.util.List;

import mtg.magic.search.deck.builder.R;

import result.ConversionResult;

import search.api.DeckSearchService;
import search.api.ExportRequest;
import search.api.ServerDeckSearchService;

/**
 * The decks screen: the list of decks in a DecksFragment, and the import of a deck list from a
 * chosen file (3005), whose cards are searched on the server; the deck takes the file's name.
 */
public final class DecksActivity extends BaseActivity {
    private static final int IMPORT_REQUEST = 3005;

    /**
     * Kept so the import thread can refresh the list once the new deck is added.
     */
    private DecksFragment fragment;

    public DecksActivity() {
        super(R.layout.activity_decks);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showToolbar();
        fragment = new DecksFragment();
        addFragment(fragment, R.id.decks_container, new Bundle());
        findViewById(R.id.decks_import).setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/*");
            startActivityForResult(intent, IMPORT_REQUEST);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != IMPORT_REQUEST || data == null || data.getData() == null) return;
        Uri uri = data.getData();
        String name = deckName(uri);
        CustomApplication application = ContextUtils.application(this);
        // Network access and conversion run off the main thread; the UI is touched only through
        // runOnUiThread.
        new Thread(() -> {
            DeckSearchService service = new ServerDeckSearchService(application);
            List lines = new ArrayList();
            service.fetchBody(ServerDeckSearchService.urlOf(getContentResolver(), uri), lines);
            // An invalid body stops the import before any deck is created.
            if (!service.validate(lines)) {
                runOnUiThread(() -> Toast.makeText(this, R.string.deck_import_invalid, Toast.LENGTH_LONG).show());
                return;
            }
            ConversionResult result = service.convert(lines);
            // The deck takes the name from the file, and result.notImported is stored with it
            // alongside the converted cards.
            application.getDeckList().add(name, null, result.cards, result.notImported);
            runOnUiThread(fragment::refresh);
        }).start();
    }

    /** The file's display name without its extension, else the last segment of its URI. */
    private String deckName(Uri uri) {
        ExportRequest request = new ExportRequest(10, false);
        request.context = this;
        request.uri = uri;
        String name = request.getDisplayName();
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        // Strips only the last extension: "list.txt" gives "list" and "a.b.txt" gives "a.b"; a
        // leading dot (index 0, as in ".txt") or no dot keeps the whole name.
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
