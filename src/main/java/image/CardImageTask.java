/*
 * start resolves the image against the server's base URL, tags the view with the result and hands
 * the download and decode to a shared pool. The decoded bitmap is posted back to the UI thread and
 * shown only if the view's tag still equals that URL. A later start on the same view replaces the
 * tag, so an older load's bitmap is dropped when it arrives.
 */
package image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import fr.velnero.android.CustomApplication;
import fr.velnero.models.search.response.Card;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a card image (its URL, or a path on the search server) in the background and shows it in the view;
 * the bitmap is decoded at 1/sampleSize of its size. A failed load leaves the view as it was.
 */
public final class CardImageTask {
    /**
     * Every task shares these four threads; further loads wait in the pool's queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4);

    public final String image;
    public final Card card;
    public final ImageView view;

    public CardImageTask(String image, Card card, ImageView view) {
        this.image = image;
        this.card = card;
        this.view = view;
    }

    public void start(Activity activity, int sampleSize) {
        // The server gives absolute image URLs; a bare path is taken on the server.
        String url = URI.create(((CustomApplication) activity.getApplication()).getBaseUrl()).resolve(image).toString();
        view.setTag(url);
        EXECUTOR.execute(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 2 decodes half the width and half the height, so a quarter of the
            // pixels.
            options.inSampleSize = sampleSize;
            Bitmap bitmap;
            try (InputStream stream = new URL(url).openStream()) {
                // decodeStream returns null for data it cannot decode, and the UI-thread check
                // filters that null out.
                bitmap = BitmapFactory.decodeStream(stream, null, options);
            } catch (IOException e) {
                return;
            }
            activity.runOnUiThread(() -> {
                // The view shows the image last asked for it.
                if (bitmap != null && url.equals(view.getTag())) view.setImageBitmap(bitmap);
            });
        });
    }
}
