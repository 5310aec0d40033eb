package core;

import android.content.Context;

import fr.velnero.android.CustomApplication;
import fr.velnero.models.search.response.Card;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import storage.ItemList;

/**
 * The wish list's file in the application's files directory: one card as JSON per line, read once
 * into cards and written again by save().
 */
public final class WishListStorage {
    private static final String FILE_NAME = "wishlist.json";

    public final Context context;
    public final ItemList cards = new ItemList();

    public WishListStorage(Context context) {
        this.context = context;
        CustomApplication application = (CustomApplication) context.getApplicationContext();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(FILE_NAME), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    cards.add(application.fromJson(Card.class, line));
                }
            }
        } catch (FileNotFoundException e) {
            // Nothing has been wish-listed yet.
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void save() {
        CustomApplication application = (CustomApplication) context.getApplicationContext();
        try (Writer writer = new OutputStreamWriter(context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE), StandardCharsets.UTF_8)) {
            for (Object card : cards) {
                writer.write(application.toJson(Card.class, card) + "\n");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
