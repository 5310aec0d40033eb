/*
 * Follows the path from the card list to a card's detail screen. A search fills the grid, then a
 * click on a cell or a grid host action records the start of CardDetailActivity, and the test
 * builds that activity from the captured intent. On the detail screen it checks the title, the
 * image load, the price toggle between paper and MTGO prices, the same-layout search and the up
 * button. The list helper waits for the grid adapter because results arrive asynchronously.
 */
package fr.velnero.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.SearchLauncher;
import app.listeners.ActionClickListener;
import app.lists.CardGridAdapterHost;
import app.lists.CardNavigator;
import core.SearchQuery;
import deck.ui.CardGridAdapter;
import fr.velnero.models.search.response.Card;
import fr.velnero.models.search.response.Publication;

import java.util.List;
import java.util.Locale;

import mtg.magic.search.deck.builder.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.Looping;
import testing.SearchServerRule;

@RunWith(RobolectricTestRunner.class)
public class CardDetailActivityTest {
    @ClassRule
    public static SearchServerRule server = new SearchServerRule();

    /**
     * Builds the list from the launcher intent and waits until the first search installs the grid
     * adapter, which stays null until then.
     */
    private static CardListActivity list(SearchQuery query) {
        CardListActivity list = Robolectric.buildActivity(CardListActivity.class,
                SearchLauncher.createIntent(RuntimeEnvironment.getApplication(), query)).setup().get();
        Looping.until(() -> ((RecyclerView) list.findViewById(R.id.card_grid)).getAdapter() != null);
        return list;
    }

    private static CardGridAdapter grid(CardListActivity list) {
        return (CardGridAdapter) ((RecyclerView) list.findViewById(R.id.card_grid)).getAdapter();
    }

    /**
     * Reads the normal price in the first row of the detail's price list.
     */
    private static String price(CardDetailActivity detail) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.card_detail_prices)).getChildAt(0);
        return ((TextView) rows.getChildAt(0).findViewById(R.id.price_normal)).getText().toString();
    }

    @Test
    public void cardClickOpensDetailWithPriceToggleAndLayoutSearch() {
        CardListActivity list = list(new SearchQuery("Moonlit Villager", false, true, 0, 30, null, null, null, null));
        // Kept so the detail's prices can be compared with the card's first publication.
        Card card = (Card) grid(list).cards.get(0);
        ViewGroup rows = (ViewGroup) ((ViewGroup) list.findViewById(R.id.card_grid)).getChildAt(0);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        // The click only records the start request; the detail is then built by hand from that
        // intent.
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(CardDetailActivity.class.getName(), open.getComponent().getClassName());

        CardDetailActivity detail = Robolectric.buildActivity(CardDetailActivity.class, open).setup().get();
        assertEquals("Moonlit Villager", ((TextView) detail.findViewById(R.id.card_detail_title)).getText().toString());
        // The image loads asynchronously, so the test waits until a drawable is set.
        Looping.until(() -> ((ImageView) detail.findViewById(R.id.card_detail_image)).getDrawable() != null);
        Publication first = card.getPublications().get(0);
        // Prices show two decimals in the US locale, so a price of 0.5 reads "0.50".
        assertEquals(String.format(Locale.US, "%.2f", first.getPrice()), price(detail));

        TextView toggle = detail.findViewById(R.id.card_detail_price_toggle);
        toggle.performClick();
        // One click switches to the MTGO price and gives the toggle the paper-disabled label; the
        // second click below restores both.
        assertEquals(String.format(Locale.US, "%.2f", first.getMtgoPrice()), price(detail));
        assertEquals(detail.getString(R.string.paper_price_disabled), toggle.getText().toString());
        toggle.performClick();
        assertEquals(String.format(Locale.US, "%.2f", first.getPrice()), price(detail));
        assertEquals(detail.getString(R.string.paper_price_enabled), toggle.getText().toString());

        detail.findViewById(R.id.card_detail_same_layout).performClick();
        Intent same = shadowOf(detail).getNextStartedActivity();
        SearchQuery query = same.getParcelableExtra("searchQuery");
        // The same-layout button searches with the card's layout as an exact layout filter, here
        // "transform".
        assertEquals(List.of("transform"), query.filters.get("layout.exact"));
        List<Object> found = grid(list(query)).cards;
        assertFalse(found.isEmpty());
        // Running that query returns only transform cards.
        for (Object c : found) assertEquals("transform", ((Card) c).getLayout());

        // The toolbar's up button closes the detail.
        assertTrue((detail.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // android.R.id.home is the menu item id that the up button sends.
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    /** Kind 11: a card grid outside the card list opens the detail through its navigator. */
    @Test
    public void gridHostOpensDetail() {
        CardListActivity list = list(new SearchQuery(null, false, false, 0, 30, null, null, null, null));
        Card card = (Card) grid(list).cards.get(3);
        // The list activity fills both CardNavigator arguments, so the start is recorded on it and
        // read back from its shadow.
        new ActionClickListener(new CardGridAdapterHost(new CardNavigator(list, list)), 11, card).onClick(null);
        Intent open = shadowOf(list).getNextStartedActivity();
        CardDetailActivity detail = Robolectric.buildActivity(CardDetailActivity.class, open).setup().get();
        // The detail's window title is the title of the clicked card.
        assertEquals(card.getTitle(), detail.getTitle().toString());
    }
}
