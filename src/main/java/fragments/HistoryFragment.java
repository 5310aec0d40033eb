/*
 * Shows past searches from the "historyList" argument in a two-line list. describe builds the
 * first line from the query and facet values, and the second line is the entry's date in the
 * default date-time format. A tap rebuilds a SearchQuery from that entry's text and facets plus
 * the deck and board arguments, and opens the card list with it. An empty list shows the
 * history_empty view instead.
 */
package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.data.CardListIntents;

import core.SearchQuery;

import fr.velnero.models.Board;
import fr.velnero.models.History;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtg.magic.search.deck.builder.R;

/**
 * Lists the history entries given in "historyList"; picking one runs that search again, for the
 * deck ("deck_id") and board ("board") given with them.
 */
public final class HistoryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        Bundle arguments = getArguments();
        ArrayList entries = arguments.getParcelableArrayList("historyList");
        String deckId = arguments.getString("deck_id");
        // A missing "board" argument reads as 0, the first Board constant.
        Board board = Board.values()[arguments.getInt("board")];

        ListView listView = view.findViewById(R.id.history_list);
        listView.setEmptyView(view.findViewById(R.id.history_empty));
        listView.setAdapter(new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_2, android.R.id.text1, entries) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView sets text1 from the item's toString; the lines below overwrite it
                // with the description and the date.
                View row = super.getView(position, convertView, parent);
                History entry = (History) getItem(position);
                ((TextView) row.findViewById(android.R.id.text1)).setText(describe(entry));
                ((TextView) row.findViewById(android.R.id.text2)).setText(DateFormat.getDateTimeInstance().format(entry.getDate()));
                return row;
            }
        });
        listView.setOnItemClickListener((parent, row, position, id) -> {
            // Reads the tapped entry from the same list given to the adapter, so the positions
            // line up.
            History entry = (History) entries.get(position);
            SearchQuery query = new SearchQuery(entry.getQuery(), false, false, false, 0, SearchQuery.PAGE_SIZE, null,
                    entry.getFacets(), deckId, null, board);
            startActivity(CardListIntents.create(getActivity(), query));
        });
        return view;
    }

    /** The search text followed by the filter values, e.g. "goblin (red, Standard)". */
    static String describe(History entry) {
        StringBuilder text = new StringBuilder(entry.getQuery());
        List values = new ArrayList();
        // Values are appended field after field in the map's iteration order, so their order
        // follows the facets map.
        for (Object fieldValues : ((Map) entry.getFacets()).values()) {
            values.addAll((List) fieldValues);
        }
        // With no values at all, including when every list is empty, only the query text is
        // returned, without parentheses.
        if (!values.isEmpty()) {
            text.append(" (").append(String.join(", ", values)).append(")");
        }
        return text.toString();
    }
}
