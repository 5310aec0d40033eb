/*
 * Runs card searches and shows their results. onCreate wires the drawers, the grid and the search
 * view, then starts the intent's SearchQuery through the SearchProcessor. showResult takes a
 * finished search: it makes that request the current one, records it in the history and rebuilds
 * the grid and facet adapters. Facet clicks and the search box change the current request, or
 * derive a new one, and start a new task. Long presses add the card to the search's deck or to the
 * wish list, and completions run in their own AsyncTask, replaced on each keystroke.
 */
package fr.velnero.android;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ProgressBar;


import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ContextUtils;
import app.listeners.ActionClickListener;
import app.lists.CardNavigator;
import app.search.network.SearchClient;
import app.search.network.SearchFunction;
import app.search.network.TimedResult;
import app.state.SearchProcessor;
import app.state.SearchState;
import app.ui.BaseActivity;

import com.google.android.material.navigation.NavigationView;

import core.SearchQuery;
import core.SuggestionsKt;

import deck.ui.CardArrayData;
import deck.ui.CardGridSource;
import deck.ui.CardClickCallback;
import deck.ui.CardGridAdapter;
import deck.ui.FacetExpandableAdapter;

import fr.velnero.models.autocomplete.request.AutocompleteRequest;
import fr.velnero.models.autocomplete.response.AutocompleteResult;
import fr.velnero.models.search.response.Bucket;
import fr.velnero.models.search.response.Card;
import fr.velnero.models.search.response.Hit;
import fr.velnero.models.search.response.SearchResult;

import history.CardHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import lazy.LazyValue;

import navigation.drawer.NavigationItemListener;

import storage.ItemList;

import mtg.magic.search.deck.builder.R;

/**
 * The card list: runs the search of the "searchQuery" extra and shows the found cards in a grid,
 * their facets in the end drawer and the screens of the app in the start drawer. The search view
 * submits its text, suggests completions while typing, and its clear button resets the search.
 */
public final class CardListActivity extends BaseActivity implements CardClickCallback {
    /**
     * Cards per grid row.
     */
    private static final int GRID_COLUMNS = 3;

    /**
     * searchState.currentRequest is the search every handler reads and changes; its processor
     * creates the search tasks.
     */
    public final SearchState searchState = new SearchState(new SearchProcessor(this));
    /**
     * Looked up on first use, once the layout exists.
     */
    public final LazyValue emptyView = new LazyValue(() -> findViewById(R.id.card_list_empty));
    public DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ExpandableListView facetList;
    private RecyclerView cardGrid;
    private SearchView searchView;
    private ListView suggestionList;
    /** The completion request under way: a later text or a submit cancels it. */
    private SuggestionTask suggestionTask = new SuggestionTask();
    private ProgressBar progressBar;
    /**
     * The deck's cards marked in the grid, or null when the search has no deck. The grid's data
     * holds this same list object, so refilling it in place updates the marks.
     */
    private ItemList deckCards;

    public CardListActivity() {
        super(R.layout.activity_card_list);
    }

    public SearchProcessor processor() {
        return searchState.searchProcessor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        facetList = findViewById(R.id.drawer_facets);
        cardGrid = findViewById(R.id.card_grid);
        searchView = findViewById(R.id.search_view);
        suggestionList = findViewById(R.id.search_suggestions);
        progressBar = findViewById(R.id.card_list_progress);

        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        // The navigation icon opens the start drawer with the app's screens, and the facets button
        // opens the facet drawer.
        toolbar.setNavigationOnClickListener(view -> drawerLayout.openDrawer(navigationView));
        findViewById(R.id.facets_button).setOnClickListener(view -> drawerLayout.openDrawer(facetList));
        navigationView.inflateMenu(R.menu.drawer_menu);
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this, navigationView));
        cardGrid.setLayoutManager(new GridLayoutManager(this, GRID_COLUMNS));
        facetList.setOnChildClickListener(this::onFacetClick);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                // cancel(false) lets a running lookup finish but skips its onPostExecute, so late
                // suggestions cannot reopen the list after a submit.
                suggestionTask.cancel(false);
                ContextUtils.hide(suggestionList);
                searchView.clearFocus();
                SearchQuery request = searchState.currentRequest;
                // The current request is changed in place and keeps its filters, facets, deck,
                // board and from; an empty text searches everything as "*".
                request.query = text.isEmpty() ? "*" : text;
                processor().newTask().execute(request);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String text) {
                suggestionTask.cancel(false);
                // An AsyncTask runs only once, so each text change gets a new task after the old
                // one is cancelled.
                suggestionTask = new SuggestionTask();
                // Texts under two characters ask for no completions: "a" hides the list, while
                // "ab" starts a lookup.
                if (text.length() < 2) {
                    ContextUtils.hide(suggestionList);
                } else {
                    suggestionTask.execute(text);
                }
                return true;
            }
        });
        // setQuery with submit true also runs onQueryTextSubmit, so picking a suggestion searches
        // it at once.
        suggestionList.setOnItemClickListener((parent, view, position, id) ->
                searchView.setQuery((String) parent.getItemAtPosition(position), true));
        findViewById(R.id.search_clear).setOnClickListener(new ActionClickListener(this, 2, searchView));

        SearchQuery request = getIntent().getParcelableExtra("searchQuery");
        // The intent's request becomes current before the first task starts, because the handlers
        // all read currentRequest.
        searchState.currentRequest = request;
        processor().newTask().execute(request);
    }

    public void showProgress() {
        ContextUtils.show(progressBar);
    }

    /** Shows the cards and facets found by the request; a failed search shows the empty view. */
    public void showResult(SearchQuery request, TimedResult result) {
        // The finished request becomes current, even when withFacets derived it, so the next facet
        // click builds on what is shown.
        searchState.currentRequest = request;
        ((CardHistory) cardHistory.get()).record(request);
        ContextUtils.hide(progressBar);
        // A null result gives a null searchResult: no hits are added and the facet adapter
        // receives null aggregations.
        SearchResult searchResult = result == null ? null : (SearchResult) result.body;
        // Deck cards are reloaded for every result so that the marks follow the deck.
        deckCards = request.deckId == null ? null : deckCards(request.deckId);
        // A deck search passes the deck and its cards and no wish list; a plain search passes only
        // the wish list, so the grid marks one or the other.
        CardArrayData arrayData = new CardArrayData(request.deckId == null ? ContextUtils.getContainer(this).getWishList().cards : null,
                deckCards == null ? null : new Pair(ContextUtils.application(this).getDeckList().find(request.deckId), deckCards));
        CardGridAdapter adapter = new CardGridAdapter(this, this, new CardGridSource(request), arrayData);
        // The navigator is set before the adapter reaches the grid; BaseCardAdapter's navigator is
        // lateinit and throws if read unset.
        adapter.navigator = new CardNavigator(this, this);
        if (searchResult != null) {
            for (Object hit : searchResult.getHits().getHits()) {
                // Each hit's _source is the card itself, added in the server's order.
                adapter.cards.add(((Hit) hit).get_source());
            }
        }
        cardGrid.setAdapter(adapter);
        if (adapter.cards.isEmpty()) {
            ContextUtils.show((View) emptyView.get());
        } else {
            ContextUtils.hide((View) emptyView.get());
        }
        facetList.setAdapter(new FacetExpandableAdapter(searchResult == null ? null : searchResult.getAggregations(), request, this));
    }

    /**
     * A bucket is selected or unselected; "more" asks for more buckets of its facet.
     */
    private boolean onFacetClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
        drawerLayout.d(false);
        FacetExpandableAdapter adapter = (FacetExpandableAdapter) parent.getExpandableListAdapter();
        String key = (String) adapter.getGroup(groupPosition);
        Bucket bucket = (Bucket) adapter.getChild(groupPosition, childPosition);
        SearchQuery current = searchState.currentRequest;
        // A bucket with a negative count is the "more" entry, not a value. It widens that facet by
        // FACET_SIZE, for example from 10 to 20 and then to 30, and reruns the current request in
        // place, keeping its selections and its page.
        if (bucket.getDoc_count() < 0) {
            Integer size = current.facetSizes.get(key);
            current.facetSizes.put(key, (size == null ? SearchQuery.FACET_SIZE : size) + SearchQuery.FACET_SIZE);
            processor().newTask().execute(current);
        } else {
            // The selections are copied so that current keeps its own facets. The bucket toggles:
            // a selected key is removed and an unselected one is added, and a field left with no
            // values is dropped so that it adds no terms.
            Map<String, List<String>> facets = new HashMap<>(current.facets);
            List<String> values = facets.get(key) == null ? new ArrayList<>() : new ArrayList<>(facets.get(key));
            if (!values.remove(bucket.getKey())) values.add(bucket.getKey());
            if (values.isEmpty()) facets.remove(key); else facets.put(key, values);
            // withFacets starts again at the first page and carries the widened facet sizes over.
            processor().newTask().execute(current.withFacets(facets));
        }
        return true;
    }

    /**
     * A long-clicked card goes to the deck board of the search when it has a deck, else to the
     * wish list.
     */
    @Override
    public void onCardLongClick(Card card) {
        SearchQuery request = searchState.currentRequest;
        // In a deck search the card goes to the request's board of that deck. deckCards is then
        // refilled in place, so the grid's data, which holds the same list, marks it when the
        // listener redraws.
        if (request.deckId != null) {
            ContextUtils.application(this).getDeckList().addCard(request.deckId, card, request.board);
            // deckCards is not null here, because showResult loads it whenever the current request
            // has a deck.
            deckCards.clear();
            deckCards.addAll(deckCards(request.deckId));
            return;
        }
        // Outside a deck, WishList.add skips a card whose title is already listed.
        ContextUtils.getContainer(this).getWishList().add(card);
    }

    /** The cards of the deck, marked in the grid. */
    private ItemList deckCards(String deckId) {
        ItemList cards = new ItemList();
        // The deck id is a String in the request but is parsed to an int here, so a non-numeric id
        // throws NumberFormatException.
        cards.addAll(ContextUtils.application(this).getDeckList().cards(Integer.parseInt(deckId)));
        return cards;
    }

    /** Asks the server for completions of the typed prefix and lists them under the search view. */
    private final class SuggestionTask extends AsyncTask<String, Void, List<String>> {
        @Override
        protected List<String> doInBackground(String... prefixes) {
            // Runs off the main thread: it builds the completion body for the first prefix, sends
            // it with SearchFunction kind 0, and answers an empty list when the client returns no
            // result.
            CustomApplication application = (CustomApplication) getApplication();
            SearchClient client = application.getSearchClient();
            String body = application.toJson(AutocompleteRequest.class, SuggestionsKt.autocompleteRequest(prefixes[0]));
            TimedResult result = client.runQuery(body, new SearchFunction(client, 0));
            return result == null ? new ArrayList<>() : SuggestionsKt.suggestionTexts((AutocompleteResult) result.body);
        }

        @Override
        protected void onPostExecute(List<String> suggestions) {
            // The adapter is replaced each time, and an empty answer hides the list instead of
            // showing it empty.
            suggestionList.setAdapter(new ArrayAdapter<>(CardListActivity.this, android.R.layout.simple_list_item_1, suggestions));
            if (suggestions.isEmpty()) {
                ContextUtils.hide(suggestionList);
            } else {
                ContextUtils.show(suggestionList);
            }
        }
    }
}
