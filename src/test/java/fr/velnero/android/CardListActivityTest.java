/*
 * Runs the main card list screen end to end under Robolectric, with the SearchServerRule class
 * rule applied. Each test opens CardListActivity for a query, then acts as a user would through
 * long clicks, the search box, the facet drawer and the navigation drawer. It then checks the grid
 * contents, cell colours and the screens started. Results arrive asynchronously and each finished
 * search installs a new grid adapter, so the helpers wait by comparing adapter identity. All
 * helpers read the activity field, which open or a test sets before any helper runs.
 */
package fr.velnero.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ContextUtils;
import app.data.SearchLauncher;
import core.SearchQuery;
import deck.ui.CardGridAdapter;
import deck.ui.FacetExpandableAdapter;
import fr.velnero.models.DeckCard;
import fr.velnero.models.search.response.Bucket;
import fr.velnero.models.search.response.Card;
import fr.velnero.models.search.response.Publication;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mtg.magic.search.deck.builder.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Looping;
import testing.SearchServerRule;

@RunWith(RobolectricTestRunner.class)
public class CardListActivityTest {
    @ClassRule
    public static SearchServerRule server = new SearchServerRule();

    private CardListActivity activity;

    private CardListActivity open(SearchQuery query) {
        activity = Robolectric.buildActivity(CardListActivity.class,
                SearchLauncher.createIntent(RuntimeEnvironment.getApplication(), query)).setup().get();
        // The grid has no adapter until the first search completes.
        Looping.until(() -> adapter() != null);
        return activity;
    }

    private SearchQuery byDate() {
        // Sorted by newest edition release date, then by collector number, both descending.
        return new SearchQuery(null, false, false, 0, 1, null, null,
                "publications.editionReleaseDate:desc,publications.collectorNumber.keyword:desc", null, 1495);
    }

    private CardGridAdapter adapter() {
        return (CardGridAdapter) ((RecyclerView) activity.findViewById(R.id.card_grid)).getAdapter();
    }

    /** Runs the user's action and waits for the search it starts to show its result. */
    private void act(Runnable action) {
        // Compared by identity: only a newly installed adapter ends the wait, so the loop returns
        // after the action's own search has shown.
        Object before = adapter();
        action.run();
        Looping.until(() -> adapter() != before);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Object card : adapter().cards) titles.add(((Card) card).getTitle());
        return titles;
    }

    private ImageView cell(int position) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.card_grid)).getChildAt(0);
        // The grid has rows of three cells: position 29 is row 9, column 2.
        return (ImageView) ((ViewGroup) rows.getChildAt(position / 3)).getChildAt(position % 3);
    }

    private int background(int position) {
        // Cell backgrounds are ColorDrawables; 0 is an unmarked cell and the gold colour marks
        // one.
        return ((ColorDrawable) cell(position).getBackground()).getColor();
    }

    private static Date newest(Object card) {
        // Starts at the epoch, so any release date beats it; a card with no publications gives the
        // epoch.
        Date newest = new Date(0);
        for (Publication p : ((Card) card).getPublications()) {
            if (p.getEditionReleaseDate().after(newest)) newest = p.getEditionReleaseDate();
        }
        return newest;
    }

    @Test
    public void launcherOpensCardListNewestFirstAndFinishes() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // The splash finishes itself after starting the list.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(CardListActivity.class.getName(), next.getComponent().getClassName());
        activity = Robolectric.buildActivity(CardListActivity.class, next).setup().get();
        Looping.until(() -> adapter() != null);
        List<Object> cards = adapter().cards;
        assertEquals(SearchQuery.PAGE_SIZE, cards.size());
        for (int i = 1; i < cards.size(); i++) {
            // No card's newest release is later than the card before it, so the default list is
            // newest first.
            assertFalse(newest(cards.get(i)).after(newest(cards.get(i - 1))));
        }
    }

    @Test
    public void gridShowsImagesGoldForWishedCardsAndEmptyView() {
        open(byDate());
        Card first = (Card) adapter().cards.get(0);
        // Waits for the first and the thirtieth cell images, so the whole page of 30 has been
        // bound.
        Looping.until(() -> cell(0).getDrawable() != null && cell(29).getDrawable() != null);
        View empty = activity.findViewById(R.id.card_list_empty);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(0, background(0));

        // Outside deck mode a long click adds the card to the wish list and paints its cell gold,
        // while the next cell stays unmarked.
        cell(0).performLongClick();
        assertTrue(ContextUtils.getContainer(activity).getWishList().contains(first));
        int gold = activity.getColor(R.color.gold);
        assertEquals(gold, background(0));
        assertEquals(0, background(1));

        SearchView search = activity.findViewById(R.id.search_view);
        // A search the server refuses shows the empty view and no facets; so does one with no match.
        act(() -> search.setQuery("(goblin", true));
        assertTrue(adapter().cards.isEmpty());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((ExpandableListView) activity.findViewById(R.id.drawer_facets)).getExpandableListAdapter().getGroupCount());
        // A matching search hides the empty view again.
        act(() -> search.setQuery("Goblin", true));
        assertEquals(View.GONE, empty.getVisibility());
        act(() -> search.setQuery("qwxzv", true));
        // A text that matches nothing shows the empty view just as the refused search did.
        assertTrue(adapter().cards.isEmpty());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void deckSearchMarksAndAddsToTheDeck() {
        CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
        open(new SearchQuery("Forest", false, false, 0, 30, null, null, null, null));
        // Counts (1, 0, 0) give the deck one copy on its first board.
        DeckCard forest = new DeckCard((Card) adapter().cards.get(0), 0, new DeckCard.Counts(1, 0, 0));
        int deckId = app.getDeckList().add("Elves", "Modern", List.of(forest), List.of()).getId();
        // Opening with the deck id as a string lists cards in deck mode, where cards already in
        // the deck are painted gold.
        open(new SearchQuery(null, false, false, false, 0, 30, null, null, String.valueOf(deckId), null, null));
        int forestAt = titles().indexOf("Forest");
        int gold = activity.getColor(R.color.gold);
        assertEquals(gold, background(forestAt));
        // Index 0, or 1 when Forest sits at 0, so the compared card is not in the deck.
        int other = forestAt == 0 ? 1 : 0;
        assertEquals(0, background(other));

        Card card = (Card) adapter().cards.get(other);
        cell(other).performLongClick();
        // In deck mode the long click adds the card to the deck with Forest's counts instead of to
        // the wish list, and paints it gold.
        assertTrue(app.getDeckList().cards(deckId).contains(new DeckCard(card, 0, forest.getCounts())));
        assertFalse(ContextUtils.getContainer(activity).getWishList().contains(card));
        assertEquals(gold, background(other));
    }

    @Test
    public void submittedTextSearchesAndClearResets() {
        open(byDate());
        SearchView search = activity.findViewById(R.id.search_view);
        act(() -> search.setQuery("Goblin", true));
        // "Goblin" matches exactly one card.
        assertEquals(List.of("Emberclaw Goblin"), titles());

        View clear = activity.findViewById(R.id.search_clear);
        act(clear::performClick);
        // Clearing resets the query to "*", brings back a full page and empties the search box.
        assertEquals("*", activity.searchState.currentRequest.query);
        assertEquals(SearchQuery.PAGE_SIZE, adapter().cards.size());
        assertEquals("", search.getQuery().toString());

        // With an edition filter the clear keeps the filter and resets the text only.
        act(() -> new app.listeners.ActionClickListener("Tides of Ember", 9, activity.searchState).onClick(null));
        // Kind 9 with an edition name has just applied it as an edition filter; this adds a text
        // search on top of it.
        act(() -> search.setQuery("Goblin", true));
        act(clear::performClick);
        assertEquals("*", activity.searchState.currentRequest.query);
        assertEquals(List.of("Tides of Ember"), activity.searchState.currentRequest.filters.get("editions.exact"));
        // The edition holds eight cards, and all of them are shown.
        assertEquals(8, adapter().cards.size());
    }

    private ExpandableListView facets() {
        return activity.findViewById(R.id.drawer_facets);
    }

    private int group(String key) {
        FacetExpandableAdapter adapter = (FacetExpandableAdapter) facets().getExpandableListAdapter();
        // A linear search by key; a missing key fails the test and names the key.
        for (int g = 0; g < adapter.getGroupCount(); g++) if (adapter.getGroup(g).equals(key)) return g;
        throw new AssertionError(key);
    }

    private int child(int group, String key) {
        FacetExpandableAdapter adapter = (FacetExpandableAdapter) facets().getExpandableListAdapter();
        for (int c = 0; c < adapter.getChildrenCount(group); c++) {
            if (((Bucket) adapter.getChild(group, c)).getKey().equals(key)) return c;
        }
        throw new AssertionError(key);
    }

    /** A click on the bucket's row of the drawer's facet list. */
    private void pick(String field, String key) {
        act(() -> {
            int g = group(field);
            int c = child(g, key);
            // Flat positions only count children of expanded groups, so the group is expanded
            // before its position is computed.
            facets().expandGroup(g);
            ExpandableListView list = facets();
            // An item click at the child's flat position, as a tap on that row would send.
            list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), c);
        });
    }

    private TextView childText(String field, String key, int id) {
        int g = group(field);
        // Builds a fresh child view from the adapter instead of reading the screen, so it works
        // even when the group is collapsed.
        return facets().getExpandableListAdapter().getChildView(g, child(g, key), false, null, facets()).findViewById(id);
    }

    @Test
    public void facetsShowCountsAndRefineTheSearch() {
        SearchQuery query = byDate();
        // Asks for seven layout buckets instead of the default count.
        query.facetSizes.put("layout.exact", 7);
        open(query);
        FacetExpandableAdapter adapter = (FacetExpandableAdapter) facets().getExpandableListAdapter();
        assertEquals(4, adapter.getGroupCount());
        TextView title = adapter.getGroupView(group("formats.exact"), false, null, facets()).findViewById(R.id.drawer_group_textview);
        assertEquals(activity.getString(R.string.facet_formats), title.getText().toString());
        // Pauper's inactive counter shows 14 cards.
        assertEquals("14", childText("formats.exact", "Pauper", R.id.drawer_child_counter_inactive).getText().toString());
        // Seven layouts asked, seven found: a "more" entry asks for more.
        String more = activity.getString(R.string.facet_more);
        assertEquals("?", childText("layout.exact", more, R.id.drawer_child_counter_inactive).getText().toString());
        pick("layout.exact", more);
        // Picking the more entry asks for ten more buckets, so 7 becomes 17.
        assertEquals(Integer.valueOf(17), activity.searchState.currentRequest.facetSizes.get("layout.exact"));
        assertEquals(7, facets().getExpandableListAdapter().getChildrenCount(group("layout.exact")));

        pick("formats.exact", "Pauper");
        // The filter returns the 14 cards the counter promised, and each lists Pauper among its
        // formats.
        assertEquals(14, adapter().cards.size());
        for (Object card : adapter().cards) assertTrue(((Card) card).getFormats().contains("Pauper"));
        TextView selected = ((FacetExpandableAdapter) facets().getExpandableListAdapter())
                .getGroupView(group("formats.exact"), false, null, facets()).findViewById(R.id.drawer_group_selected_textview);
        assertEquals("Pauper", selected.getText().toString());
        // A selected bucket shows its active counter.
        assertEquals(View.VISIBLE, childText("formats.exact", "Pauper", R.id.drawer_child_counter_active).getVisibility());
        pick("formats.exact", "Pauper");
        // Picking the same bucket again removes it, which leaves no facets.
        assertTrue(activity.searchState.currentRequest.facets.isEmpty());

        // A picked edition shows each card's image of it and is marked; a second tap removes it.
        pick("editions.exact", "Tides of Ember");
        assertEquals(8, adapter().cards.size());
        // The cell's tag is set only once its image URL is chosen, so the test waits for it.
        Looping.until(() -> cell(titles().indexOf("Verdant Growth")).getTag() != null);
        // The tag holds the URL of the image of the picked edition's print.
        assertTrue(((String) cell(titles().indexOf("Verdant Growth")).getTag()).endsWith("images/toe/5.png"));
        selected = ((FacetExpandableAdapter) facets().getExpandableListAdapter())
                .getGroupView(group("editions.exact"), false, null, facets()).findViewById(R.id.drawer_group_selected_textview);
        assertEquals("Tides of Ember", selected.getText().toString());
        pick("editions.exact", "Tides of Ember");
        assertTrue(activity.searchState.currentRequest.facets.isEmpty());
    }

    @Test
    public void typedPrefixGetsSuggestions() {
        open(byDate());
        SearchView search = activity.findViewById(R.id.search_view);
        ListView suggestions = activity.findViewById(R.id.search_suggestions);
        search.setQuery("Embe", false);
        // Typing without submitting fetches suggestions asynchronously.
        Looping.until(() -> suggestions.getVisibility() == View.VISIBLE);
        assertEquals("Emberclaw Goblin", suggestions.getAdapter().getItem(0));
        // Choosing a suggestion runs it as a search and hides the list.
        act(() -> suggestions.performItemClick(null, 0, 0));
        assertEquals(List.of("Emberclaw Goblin"), titles());
        assertEquals(View.GONE, suggestions.getVisibility());
        search.setQuery("Embe", false);
        Looping.until(() -> suggestions.getVisibility() == View.VISIBLE);
        search.setQuery("E", false);
        // A one-letter prefix hides the list at once, without any wait.
        assertEquals(View.GONE, suggestions.getVisibility());
    }

    private void back() {
        // A full press, key down then key up, as the activity would receive it.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        open(byDate());
        View drawer = activity.findViewById(R.id.navigation_view);
        int[] items = {R.id.menu_decks, R.id.menu_wishlist, R.id.menu_searches, R.id.menu_rules};
        Class<?>[] screens = {DecksActivity.class, WishListActivity.class, HistoryActivity.class, RulesActivity.class};
        for (int i = 0; i < items.length; i++) {
            activity.drawerLayout.openDrawer(drawer);
            activity.findViewById(items[i]).performClick();
            // Choosing an item closes the drawer before its screen starts.
            assertEquals(View.GONE, drawer.getVisibility());
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // Back or a tap outside closes an open drawer; back with none open leaves the screen.
        activity.drawerLayout.openDrawer(drawer);
        back();
        assertEquals(View.GONE, drawer.getVisibility());
        activity.findViewById(R.id.facets_button).performClick();
        // Runs the queued main-looper work so the facets panel is open before the touch.
        shadowOf(Looper.getMainLooper()).idle();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A press and release at (1, 200) lands outside the panel and closes it.
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 200, 0));
        }
        assertEquals(View.GONE, facets().getVisibility());
        back();
        // With nothing open, back finishes the activity.
        assertTrue(activity.isFinishing());
        activity.findViewById(R.id.menu_changelog).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The changelog shows as a dialog on this screen and starts no other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
