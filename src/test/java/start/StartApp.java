/*
 * Runs the app end to end in Robolectric with native graphics on a 411 by 731 dp screen. It starts
 * the search server and builds SplashScreenActivity from a launcher intent. It then builds
 * CardListActivity from the intent the splash screen recorded and polls the main looper until the
 * grid has cards or 30 seconds pass. Finally it prints what it found and draws the window into a
 * PNG. It asserts nothing, so an empty grid is only reported.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import deck.ui.CardGridAdapter;

import fr.velnero.android.CardListActivity;
import fr.velnero.android.SplashScreenActivity;
import fr.velnero.models.search.response.Card;

import java.io.File;
import java.io.FileOutputStream;

import mtg.magic.search.deck.builder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import searchserver.SearchServer;

/**
 * The start: the search server stand-in on loopback, then the app launched as Android's launcher
 * starts it, until the card list shows its first results; prints the cards and saves a screenshot.
 * Run it with the README's start command (it is not part of the test suite).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The port is taken from SearchServer.baseUrl(), and no search.baseUrl property is set,
        // unlike SearchServerRule.
        SearchServer server = SearchServer.start(java.net.URI.create(SearchServer.baseUrl()).getPort());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
            Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
            // Robolectric records started activities instead of launching them, so the next one is
            // taken from that record and built by hand.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            CardListActivity activity = Robolectric.buildActivity(CardListActivity.class, next).setup().get();
            RecyclerView grid = activity.findViewById(R.id.card_grid);
            long end = System.currentTimeMillis() + 30000;
            // Polls every 100 ms, idling the main looper so that posted results reach the adapter,
            // until cards appear or 30 s pass.
            while (System.currentTimeMillis() < end
                    && (grid.getAdapter() == null || ((CardGridAdapter) grid.getAdapter()).cards.isEmpty())) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Let the card images arrive.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Screen: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
            if (grid.getAdapter() == null || ((CardGridAdapter) grid.getAdapter()).cards.isEmpty()) {
                System.out.println("No cards shown.");
            } else {
                for (Object card : ((CardGridAdapter) grid.getAdapter()).cards) {
                    System.out.println("  " + ((Card) card).getTitle());
                }
            }
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, and createBitmap throws if either
            // dimension is zero.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The screenshot system property can name the file; otherwise it is
            // target/screenshot.png, made absolute for the printed path.
            File file = new File(System.getProperty("screenshot", "target/screenshot.png")).getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + file);
        } finally {
            // Stops the server even when a step above throws.
            server.stop();
        }
    }
}
