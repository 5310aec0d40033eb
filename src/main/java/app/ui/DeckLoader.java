/*
 * Supplies views and the deck adapter for CardDeckActivity by kind. Kinds 0 to 2 return the
 * empty-text, non-empty and count views and throw NullPointerException when a view is missing. Any
 * other kind reads every private file named with the deckcard_ prefix, maps it to a deck by the id
 * after the prefix, and parses its lines into cards. Decks with no cards are dropped, each card
 * list is converted, and the pairs go to a CardDeckAdapter with a CardDeckFunction listener.
 */
package app.ui;

import app.collections.Iterables;
import app.collections.ListConversions;
import app.collections.ReaderLines;
import app.core.CardDeckAdapter;
import app.data.Closeables;
import app.data.ContextUtils;
import app.function.Provider;
import app.holder.TaggedHolder;
import app.sequence.MappedSequence;
import app.sequence.SequenceUtils;
import app.sequence.SourceSequence;
import app.storage.DeckList;
import app.text.Charsets;
import app.text.StringUtils;
import app.tuple.Pair;

import android.view.View;
import android.widget.TextView;

import fr.velnero.android.CardDeckActivity;
import fr.velnero.models.Deck;
import fr.velnero.models.DeckCard;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import mtg.magic.search.deck.builder.R;

public final class DeckLoader implements Provider
{
	public final int kind;
	public final CardDeckActivity activity;

	public DeckLoader(final CardDeckActivity activity, final int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final Object get()
	{
		try
		{
			final CardDeckActivity activity = this.activity;
			switch (kind)
			{
				case 0:
				{
					int defaultValue = CardDeckActivity.DEFAULT_VALUE;
					final View viewById = activity.findViewById(R.id.card_deck_empty_text);
					viewById.getClass();
					return viewById;
				}
				case 1:
				{
					int defaultValue = CardDeckActivity.DEFAULT_VALUE;
					final View viewById = activity.findViewById(R.id.card_deck_not_empty);
					viewById.getClass();
					return viewById;
				}
				case 2:
				{
					int defaultValue = CardDeckActivity.DEFAULT_VALUE;
					final View viewById = activity.findViewById(R.id.card_deck_count);
					viewById.getClass();
					return (TextView)viewById;
				}
			}
			int defaultValue = CardDeckActivity.DEFAULT_VALUE;
			// Both serializers come from the application's object mapper: one for DeckCard lines,
			// one for the deck title.
			final TaggedHolder cardWriter = TaggedHolder.fromFactory(ContextUtils.application(activity).getObjectMapper(), DeckCard.class);
			final TaggedHolder titleWriter = TaggedHolder.fromFactory(ContextUtils.application(activity).getObjectMapper(), String.class);
			final String[] fileList = activity.fileList();
			fileList.getClass();
			final ArrayList list = new ArrayList<>();
			for (final String s : fileList)
			{
				s.getClass();
				if (StringUtils.startsWith(s, "deckcard_", false))
					list.add(s);
			}
			// Only the stored lines that hold the serialised title field are parsed as cards.
			final String titleField = "\"title\":" + titleWriter.serialize(activity.getDeck().getTitle());
			final ArrayList list2 = new ArrayList<>(Iterables.capacityOf(list));
			final int size = list.size();
			int i = 0;
			while (i < size)
			{
				final String fileName = (String)list.get(i);
				i++;
				final DeckList deckList = ContextUtils.application(activity).getDeckList();
				fileName.getClass();
				// The id is the file name with the prefix removed, so deckcard_42 gives 42.
				final String deckId = StringUtils.replace(fileName, "deckcard_", "");
				deckList.getClass();
				final Deck deck = (Deck)deckList.byId.get(deckId);
				// A file whose id has no deck in the list stops the whole load with
				// NullPointerException.
				deck.getClass();
				final FileInputStream openFileInput = activity.openFileInput(fileName);
				openFileInput.getClass();
				final Charset charset = Charsets.DEFAULT;
				// Reads with the default charset through an 8192-char buffer.
				final Closeable reader = new BufferedReader(new InputStreamReader(openFileInput, charset), 8192);
				List cards;
				try
				{
					final SourceSequence lines = new SourceSequence(new ReaderLines(2, reader));
					final MappedSequence withTitle = new MappedSequence(lines, new CardDeckFunction(5, titleField), 0);
					// toList drains the sequence while the reader is still open, so every line is
					// read before closing.
					cards = SequenceUtils.toList(new MappedSequence(withTitle, new CardDeckFunction(6, cardWriter), 1));
				}
				catch (final Throwable t)
				{
					// On failure, closeFinally closes the reader with the failure passed in before
					// the throwable leaves.
					try
					{
						throw t;
					}
					finally
					{
						Closeables.closeFinally(reader, t);
					}
				}
				// On success, the reader is closed only after the cards are collected.
				reader.close();
				list2.add(new Pair(deck, cards));
			}
			final ArrayList nonEmpty = new ArrayList<>();
			final int size2 = list2.size();
			int i2 = 0;
			while (i2 < size2)
			{
				final Object next = list2.get(i2);
				i2++;
				// Only decks with at least one parsed card reach the adapter.
				if (!((Collection)((Pair)next).second).isEmpty())
					nonEmpty.add(next);
			}
			final ArrayList list3 = new ArrayList<>(Iterables.capacityOf(nonEmpty));
			final int size3 = nonEmpty.size();
			int i3 = 0;
			while (i3 < size3)
			{
				final Pair pair = (Pair)nonEmpty.get(i3);
				i3++;
				final Object first = pair.first;
				final Object converted = ListConversions.convert((List)pair.second);
				list3.add(new Pair(first, converted));
			}
			final CardDeckAdapter value = new CardDeckAdapter(activity, list3);
			// The listener is CardDeckFunction kind 4 bound to the activity.
			value.listener = new CardDeckFunction(4, activity);
			return value;
		}
		catch (final Throwable t)
		{
			// Checked exceptions from opening or reading files leave unchanged through rethrow.
			throw rethrow(t);
		}
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
