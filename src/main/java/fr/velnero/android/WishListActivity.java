/*
 * Lists the wish list in a RecyclerView with export and import TextViews. The views and the
 * adapter are held in LazyValue fields built from ViewFactory and first read in onCreate. onResume
 * refreshes the adapter and shows or hides an empty-state view depending on whether the
 * container's wish list has cards. Results from file pickers arrive in onActivityResult. Request
 * 3002 writes each card title as one line to the chosen URI and confirms this with a snackbar.
 * Request 3003 hands the URI to a FileAction through ContextUtils.runWhenReady.
 */
package fr.velnero.android;

import app.data.ActionBar;
import app.data.ContextUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.SnackbarHelper;

import app.ui.BaseActivity;
import app.ui.CallbackAdapter;
import app.ui.FileAction;
import app.ui.ViewFactory;
import app.ui.WishListClickListener;

import lazy.LazyValue;

import fr.velnero.models.search.response.Card;

import app.core.WishListAdapter;

import core.WishList;

import mtg.magic.search.deck.builder.R;

import search.api.ExportRequest;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

public final class WishListActivity extends BaseActivity {
    public final LazyValue emptyStateView;
    public final LazyValue exportButton;
    public final LazyValue importButton;

    public WishListActivity() {
        super(R.layout.activity_wishlist);
        // Each LazyValue wraps a ViewFactory whose index (0 to 3) selects what it produces; get()
        // is first called in onCreate, after super.onCreate has run.
        LazyValue emptyStateView = new LazyValue(new ViewFactory(this, 0));
        this.emptyStateView = emptyStateView;
        LazyValue exportButton = new LazyValue(new ViewFactory(this, 1));
        this.exportButton = exportButton;
        LazyValue importButton = new LazyValue(new ViewFactory(this, 2));
        this.importButton = importButton;
        this.actionHandler = new CallbackAdapter(0, this);
        LazyValue wishListAdapter = new LazyValue(new ViewFactory(this, 3));
        this.wishListAdapter = wishListAdapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View toolbarView = findViewById(R.id.toolbar);
        // getClass() acts as a null check: it throws NullPointerException if findViewById found no
        // toolbar, before the cast.
        toolbarView.getClass();
        setSupportActionBar((Toolbar) toolbarView);

        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.wishlist_title);

        View viewById = findViewById(R.id.wishlist_recyclerview);
        viewById.getClass();
        RecyclerView recyclerView = (RecyclerView) viewById;
        // Fixed size tells RecyclerView that changes to the items do not change its own
        // dimensions, so it can skip a layout pass.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        recyclerView.setAdapter((WishListAdapter) this.wishListAdapter.get());

        ((TextView) exportButton.get()).setOnClickListener(new WishListClickListener(this, 0));
        ((TextView) importButton.get()).setOnClickListener(new WishListClickListener(this, 1));
    }

    @Override
    public final void onResume() {
        // Refreshing on every resume picks up wish list changes made on other screens; the
        // empty-state check reads the same container list.
        super.onResume();
        ((WishListAdapter) this.wishListAdapter.get()).refresh();
        if (ContextUtils.getContainer(this).getWishList().cards.isEmpty()) {
            ContextUtils.show((View) this.emptyStateView.get());
        } else {
            ContextUtils.hide((View) this.emptyStateView.get());
        }
    }
    public final LazyValue wishListAdapter;
    public final CallbackAdapter actionHandler;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent or URI means the picker returned nothing, so neither branch runs.
        if (data == null) return;
        Uri uri = data.getData();
        if (uri == null) return;
        if (requestCode == 3002) {
            WishList wishList = (WishList) ContextUtils.getContainer(this).wishListLazy.get();
            // Try-with-resources closes the stream even if a write fails; an empty wish list
            // produces an empty file.
            try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    getContentResolver().openOutputStream(uri),
                    Charset.defaultCharset())) {
                for (Object card : wishList.storage.cards) {
                    // Titles are written in storage order, one per line, each ended by a newline.
                    outputStreamWriter.write(((Card) card).getTitle() + "\n");
                }
            } catch (IOException ioException) {
                // The IOException is rethrown unchanged through sneakyThrow, because
                // onActivityResult cannot declare checked exceptions.
                throw sneakyThrow(ioException);
            }
            // The ExportRequest is used only to resolve the URI's display name; a null name
            // becomes an empty string in the message.
            ExportRequest request = new ExportRequest(10, false);
            request.context = this;
            request.uri = uri;
            String name = request.getDisplayName();
            if (name == null) name = "";
            String message = String.format(getResources().getString(R.string.deck_exported), "Wishlist", name);
            SnackbarHelper.make(findViewById(android.R.id.content), message, 0).show();
        } else if (requestCode == 3003) {
            ContextUtils.runWhenReady(this, new FileAction(this, 6, uri));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast does nothing at runtime and the original checked
        // exception is thrown; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
