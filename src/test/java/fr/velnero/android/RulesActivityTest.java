/*
 * Robolectric tests for the rules screen, which loads its rules from the search server, shows them
 * as rows and marks one row with a light grey background. open waits for the progress view to go
 * away, so a test starts only after loading has ended, whether it succeeded or failed. The
 * missing-rules test points the "search.baseUrl" system property at an empty HTTP server for the
 * test's duration and restores it afterwards.
 */
package fr.velnero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;

import mtg.magic.search.deck.builder.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testing.Looping;
import testing.SearchServerRule;

@RunWith(RobolectricTestRunner.class)
public class RulesActivityTest {
    @Rule
    public SearchServerRule server = new SearchServerRule();

    private RulesActivity open() {
        RulesActivity activity = Robolectric.buildActivity(RulesActivity.class).setup().get();
        // The progress view goes GONE when loading ends, whether the rules arrived or not.
        Looping.until(() -> activity.findViewById(R.id.rules_progress).getVisibility() == View.GONE);
        return activity;
    }

    private static ViewGroup rows(RulesActivity activity) {
        // Rule rows are the children of the first child of rules_recyclerview.
        return (ViewGroup) ((ViewGroup) activity.findViewById(R.id.rules_recyclerview)).getChildAt(0);
    }

    private static boolean marked(View row) {
        // Any background that is not a light grey ColorDrawable, including none, counts as
        // unmarked.
        return row.getBackground() instanceof ColorDrawable && ((ColorDrawable) row.getBackground()).getColor() == Color.LTGRAY;
    }

    @Test
    public void showsTheRulesWithTheFirstMarked() {
        RulesActivity activity = open();
        assertEquals(View.GONE, activity.findViewById(R.id.rules_empty).getVisibility());
        // The server's rules document gives 22 rows, and the first is marked when the screen
        // opens.
        assertEquals(22, rows(activity).getChildCount());
        TextView first = (TextView) rows(activity).getChildAt(0);
        assertEquals("Rules of the game, short edition served by the search stand-in.", first.getText().toString());
        assertTrue(marked(first));
    }

    /** A server without the rules document answers 404. */
    @Test
    public void missingRulesShowTheEmptyView() throws Exception {
        // Port 0 lets the system choose a free loopback port, and no context is created on this
        // server.
        HttpServer none = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        none.start();
        // The previous base URL is saved so the finally block can restore it for the tests that
        // follow.
        String baseUrl = System.getProperty("search.baseUrl");
        System.setProperty("search.baseUrl", "http://localhost:" + none.getAddress().getPort() + "/");
        try {
            RulesActivity activity = open();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.rules_empty).getVisibility());
            assertEquals(0, rows(activity).getChildCount());
        } finally {
            System.setProperty("search.baseUrl", baseUrl);
            none.stop(0);
        }
    }

    @Test
    public void ruleLinkShowsTheLinkedRule() {
        RulesActivity activity = open();
        // The rows follow the order of rulesState().items, so searching it by id gives the row
        // positions of rules "100.1" and "103.1".
        List<fr.velnero.models.search.response.Rule> rules = activity.rulesState().items;
        int from = -1;
        int to = -1;
        for (int i = 0; i < rules.size(); i++) {
            if ("100.1".equals(rules.get(i).getId())) from = i;
            if ("103.1".equals(rules.get(i).getId())) to = i;
        }
        TextView link = (TextView) rows(activity).getChildAt(from);
        Spanned text = (Spanned) link.getText();
        // The first clickable span in rule 100.1's text covers exactly the text "103.1".
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("103.1", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        // Clicking the link scrolls the list to the linked rule and moves the mark onto it.
        spans[0].onClick(link);
        View target = rows(activity).getChildAt(to);
        View list = activity.findViewById(R.id.rules_recyclerview);
        // The wait needs the target laid out below the top and the list scrolled to its top; after
        // that the first row must be unmarked.
        Looping.until(() -> target.getTop() > 0 && list.getScrollY() == target.getTop());
        assertTrue(marked(target));
        assertTrue(!marked(rows(activity).getChildAt(0)));
    }
}
