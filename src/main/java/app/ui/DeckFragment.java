/*
 * Shows one board of a deck in a list whose adapter is built lazily and reloaded every time the
 * fragment resumes. A header counts the board's copies. Four buttons hand the fragment to
 * ClickActionListener kinds 0 to 3, and a card click opens that card's detail. formatName turns a
 * Format into the display name used here and by the decks list.
 */
package app.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DeckSummaryAdapter;
import app.compat.CompatActivity;
import app.core.DeckCardsAdapter;
import app.data.CardDetailIntents;
import app.search.Format;

import fr.velnero.models.Board;
import fr.velnero.models.DeckCard;

import lazy.LazyValue;

import mtg.magic.search.deck.builder.R;

/**
 * One board of a deck (the "board" argument, an ordinal): its cards with their counts, and the
 * buttons that add cards: the search in the deck's format, the history, the basic lands and the
 * camera capture (ClickActionListener kinds 0 to 3). A card click opens the card's detail.
 */
public final class DeckFragment extends Fragment implements DeckSummaryAdapter.Callback {
    public Board board;
    public final LazyValue deckStore = new LazyValue(new DeckActionSupplier(this, 5));
    public final LazyValue deckId = new LazyValue(new DeckActionSupplier(this, 3));
    public final LazyValue adapter = new LazyValue(new DeckActionSupplier(this, 4));
    public int permissionRequestCode;
    private TextView countView;

    public CompatActivity getHostActivity() {
        return (CompatActivity) getActivity();
    }

    /** The id of the deck shown by the host. */
    public String getDeckId() {
        return (String) deckId.getValue();
    }

    /** The name the search server gives the format. */
    public static String formatName(Format format) {
        // Cases 1 to 3 of the switch map get fixed names.
        switch (BoardSwitchMap.$SwitchMap$app$search$Format[format.ordinal()]) {
            case 1:
                return "Duel Commander";
            case 2:
                return "Old School";
            case 3:
                return "Pauper Commander";
            default:
                // Other formats take the enum name in lower case with its first letter upper case,
                // so MODERN gives Modern. The root locale keeps language-specific case rules out.
                String name = format.name().toLowerCase(java.util.Locale.ROOT);
                return Character.toUpperCase(name.charAt(0)) + name.substring(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The board argument is an ordinal into Board.values, so it must be below the number of
        // boards.
        board = Board.values()[getArguments().getInt("board")];
        // Offset by the board ordinal so that each board's fragment has its own request code:
        // ordinal 2 gives 102.
        permissionRequestCode = 100 + board.ordinal();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_deck, container, false);
        // Set here so that onResume, which runs after the view exists, can write the count.
        countView = view.findViewById(R.id.deck_board_count);
        RecyclerView list = view.findViewById(R.id.deck_board_cards);
        list.setLayoutManager(new LinearLayoutManager(1));
        // The adapter is a lazy value held by the fragment, so a recreated view reuses the same
        // adapter.
        list.setAdapter((DeckCardsAdapter) adapter.getValue());
        view.findViewById(R.id.deck_format_search).setOnClickListener(new ClickActionListener(this, 0));
        view.findViewById(R.id.deck_history).setOnClickListener(new ClickActionListener(this, 1));
        view.findViewById(R.id.deck_basic_lands).setOnClickListener(new ClickActionListener(this, 2));
        view.findViewById(R.id.deck_camera).setOnClickListener(new ClickActionListener(this, 3));
        return view;
    }

    /** Cards may have been added from another screen: they are read again. */
    @Override
    public void onResume() {
        super.onResume();
        DeckCardsAdapter cards = (DeckCardsAdapter) adapter.getValue();
        // Reloads from storage, then totals this board's copies: cards with 4 and 2 on this board
        // show 6. The count both picks the plural form and fills it in.
        cards.refresh();
        int count = 0;
        for (DeckCard card : cards.items) {
            count += app.storage.DeckList.count(card.getCounts(), board);
        }
        countView.setText(getResources().getQuantityString(R.plurals.deck_detail_count, count, count));
    }

    @Override
    public void onCardClick(DeckCard card) {
        startActivity(CardDetailIntents.create(card.getCard(), getActivity()));
    }
}
