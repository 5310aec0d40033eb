/*
 * Lists the stored decks in a RecyclerView and shows an empty-state view when there are none. The
 * list is reloaded from the deck list on every resume and whenever refresh is called. Each row
 * shows the name, the format and the three board sizes. A deck with unmatched lines lists them and
 * shows a warning button that hands the deck and this fragment to ActionClickListener kind 4. The
 * row itself uses kind 5 with the deck id.
 */
package app.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import app.data.ContextUtils;
import app.listeners.ActionClickListener;

import fr.velnero.android.CustomApplication;
import fr.velnero.android.DecksActivity;
import fr.velnero.models.CardNotImported;
import fr.velnero.models.Deck;

import java.util.ArrayList;
import java.util.List;

import mtg.magic.search.deck.builder.R;

/**
 * The list of decks: a row per deck with its name, format and sizes; clicking a row opens the
 * deck (action 5). A deck with lines not imported shows them, and its warning button offers to
 * import them again (action 4).
 */
public final class DecksFragment extends Fragment {
    /**
     * Created with the fragment rather than the view, so the loaded rows survive the view being
     * recreated.
     */
    private final DecksAdapter adapter = new DecksAdapter();
    private View emptyView;

    /** The activity, as the context of dialogs. */
    public Activity i() {
        return getActivity();
    }

    public String o(int resId) {
        return getString(resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_decks, container, false);
        RecyclerView list = view.findViewById(R.id.decks_list);
        list.setLayoutManager(new LinearLayoutManager(1));
        list.setAdapter(adapter);
        emptyView = view.findViewById(R.id.decks_empty);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Shows the stored decks again. */
    public void refresh() {
        // refresh may be posted from a worker after the fragment has left its activity, or run
        // before its view exists; in both cases it does nothing.
        if (getActivity() == null || emptyView == null) return;
        adapter.decks.clear();
        // decks() returns a copy, so the adapter never shares the stored map.
        adapter.decks.addAll(((CustomApplication) getActivity().getApplication()).getDeckList().decks());
        adapter.notifyDataSetChanged();
        if (adapter.decks.isEmpty()) {
            ContextUtils.show(emptyView);
        } else {
            ContextUtils.hide(emptyView);
        }
    }

    private final class DecksAdapter extends RecyclerView.Adapter {
        final List<Deck> decks = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deck, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Deck deck = decks.get(position);
            ((TextView) holder.itemView.findViewById(R.id.deck_name)).setText(deck.getName());
            // A deck with no format shows an empty string in its place, and the info text is
            // trimmed at both ends.
            String format = deck.format() == null ? "" : DeckFragment.formatName(deck.format());
            ((TextView) holder.itemView.findViewById(R.id.deck_info)).setText(getString(R.string.deck_info, format,
                    deck.getDeckSize(), deck.getSideboardSize(), deck.getMaybeboardSize()).trim());
            TextView notImported = holder.itemView.findViewById(R.id.deck_not_imported);
            View warning = holder.itemView.findViewById(R.id.deck_not_imported_button);
            // Rows are recycled, so both branches set the visibility. Otherwise a row could keep
            // the warning of a deck shown in it earlier.
            if (deck.getCardsNotImported().isEmpty()) {
                ContextUtils.hide(notImported);
                ContextUtils.hide(warning);
            } else {
                List<String> lines = new ArrayList<>();
                for (CardNotImported card : deck.getCardsNotImported()) {
                    // Each line reads as its multiplier and card text, and the lines are joined
                    // with commas: 2 Forest and 1 Island show as 2 Forest, 1 Island.
                    lines.add(card.getMult() + " " + card.getCard());
                }
                notImported.setText(getString(R.string.deck_detail_cards_not_imported, TextUtils.join(", ", lines)));
                ContextUtils.show(notImported);
                ContextUtils.show(warning);
                warning.setOnClickListener(new ActionClickListener(deck, 4, DecksFragment.this));
            }
            // The host must be a DecksActivity; the row opens the deck by its textual id.
            holder.itemView.setOnClickListener(new ActionClickListener((DecksActivity) getActivity(), 5, String.valueOf(deck.getId())));
        }

        @Override
        public int getItemCount() {
            return decks.size();
        }
    }
}
