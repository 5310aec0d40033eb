/*
 * Produces, on demand, what a DeckFragment needs for an action chosen by kind. Kinds 0 to 2 give
 * intents for the history, land search and OCR capture screens. Kind 3 reads the deck id from the
 * host intent, kind 4 builds a cards adapter, kind 5 returns the deck list, and any other kind
 * gives a card search intent. Each branch reads the host activity; its getClass check throws
 * NullPointerException when the activity is null.
 */
package app.ui;

import app.collections.Lists;
import app.collections.Maps;
import app.compat.CompatActivity;
import app.core.DeckCardsAdapter;
import app.data.ContextUtils;
import app.data.ListUtils;
import app.data.SearchLauncher;
import app.function.Provider;
import app.search.Format;
import app.search.SearchOptions;
import app.storage.DeckLookup;
import app.tuple.Pair;

import android.app.Activity;
import android.content.Intent;

import fr.velnero.android.CardListActivity;
import fr.velnero.android.CustomApplication;
import fr.velnero.android.HistoryActivity;
import fr.velnero.models.Board;
import fr.velnero.models.Deck;
import fr.velnero.ocr.OcrCaptureActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DeckActionSupplier implements Provider
{
	public final int kind;
	public final DeckFragment owner;

	public DeckActionSupplier(final DeckFragment owner, final int kind)
	{
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final Object get()
	{
		final DeckFragment owner = this.owner;
		switch (kind)
		{
			case 0:
			{
				int defaultValue = HistoryActivity.DEFAULT_VALUE;
				final CompatActivity activity = owner.getHostActivity();
				activity.getClass();
				final String deckId = owner.getDeckId();
				final Board board = owner.board;
				board.getClass();
				final Intent intent = new Intent(activity, HistoryActivity.class);
				intent.putExtra("deck_id", deckId);
				// The board is sent by ordinal, so the receiver must decode it with the same enum
				// order. These keys are lower case, while the OCR branch uses "DeckId" and
				// "Board".
				intent.putExtra("board", board.ordinal());
				return intent;
			}
			case 1:
			{
				final List types = Lists.listOf(new String[] { "land", "basic" });
				final Pair type = new Pair("type", types);
				final List formats = ListUtils.listOf("Standard");
				// Filters on types land and basic and exact format Standard, scoped to this deck
				// id and board.
				final Map filters = Maps.mapOf(type, new Pair("formats.exact", formats));
				int defaultValue = CardListActivity.DEFAULT_VALUE;
				final CompatActivity activity = owner.getHostActivity();
				activity.getClass();
				final String deckId = owner.getDeckId();
				final Board board = owner.board;
				return SearchLauncher.createIntent(activity, new SearchOptions(null, false, false, 0, 0, filters, deckId, null, board, 703));
			}
			case 2:
			{
				String[] defaultValues = OcrCaptureActivity.DEFAULT_VALUES;
				final CompatActivity activity = owner.getHostActivity();
				activity.getClass();
				final String deckId = owner.getDeckId();
				final Board board = owner.board;
				board.getClass();
				final Intent intent = new Intent(activity, OcrCaptureActivity.class);
				intent.putExtra("DeckId", deckId);
				intent.putExtra("Board", board.ordinal());
				return intent;
			}
			case 3:
			{
				final Activity activity = owner.getHostActivity();
				activity.getClass();
				final String stringExtra = activity.getIntent().getStringExtra("deck");
				// getStringExtra returns null when "deck" is absent; this check then throws
				// NullPointerException instead of returning null.
				stringExtra.getClass();
				return stringExtra;
			}
			case 4:
			{
				final CompatActivity activity = owner.getHostActivity();
				activity.getClass();
				final CustomApplication application = ContextUtils.application(activity);
				final CompatActivity activity2 = owner.getHostActivity();
				activity2.getClass();
				final Board board = owner.board;
				// parseInt throws NumberFormatException when the deck id is not a decimal integer.
				final int deckId = Integer.parseInt(owner.getDeckId());
				final DeckCardsAdapter adapter = new DeckCardsAdapter(application, activity2, board, deckId);
				// The fragment becomes the adapter's callback.
				adapter.callback = owner;
				return adapter;
			}
			case 5:
			{
				final CompatActivity activity = owner.getHostActivity();
				activity.getClass();
				return ContextUtils.application(activity).getDeckList();
			}
		}
		final Deck deck = (Deck)((DeckLookup)owner.deckStore.getValue()).find(owner.getDeckId());
		Format format;
		SearchOptions options;
		// A found deck with a format narrows the search to that format's name. A missing deck or
		// null format falls to the defaults.
		if (deck != null && (format = deck.format()) != null)
		{
			final Map filters = Collections.singletonMap("formats.exact", ListUtils.listOf(DeckFragment.formatName(format)));
			filters.getClass();
			options = new SearchOptions(null, false, false, 0, 0, filters, owner.getDeckId(), null, owner.board, 703);
		}
		else
		{
			// Search options built from their default values, without a format filter
			Board board = null;
			String query;
			// With 0x5d7, bits 0x1, 0x40 and 0x400 are set and 0x8, 0x20 and 0x200 are clear. So
			// query is "*", flag false, count 1, filters an empty map, sort by newest release then
			// collector number, and the board DECK.
			if ((0x5d7 & 1) != 0)
				query = "*";
			else
				query = null;
			final boolean flag = (0x5d7 & 8) != 0;
			final int count = (0x5d7 & 0x20) != 0 ? 30 : 1;
			HashMap filters;
			if ((0x5d7 & 0x40) != 0)
				filters = new HashMap<>();
			else
				filters = null;
			final HashMap extraFilters = new HashMap<>();
			final String sort = (0x5d7 & 0x200) != 0 ? null
					: "publications.editionReleaseDate:desc,publications.collectorNumber.keyword:desc";
			final Board defaultBoard = (0x5d7 & 0x400) != 0 ? Board.DECK : board;
			// Each of these values is non-null for 0x5d7, so these checks pass.
			query.getClass();
			filters.getClass();
			defaultBoard.getClass();
			final String deckId = owner.getDeckId();
			options = new SearchOptions(query, false, false, flag, 0, count, filters, extraFilters, deckId, sort, defaultBoard);
		}
		int defaultValue = CardListActivity.DEFAULT_VALUE;
		final CompatActivity activity = owner.getHostActivity();
		activity.getClass();
		// Both branches end here, building the search intent from the host activity.
		return SearchLauncher.createIntent(activity, options);
	}
}
