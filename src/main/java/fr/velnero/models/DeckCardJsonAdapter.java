/*
 * Moshi adapter for DeckCard, read and written as a JSON object with card, cardTimestamp and
 * counts. card is required. cardTimestamp and counts may be absent, and a bitmask records which of
 * them were read. When both are present, the three-argument constructor is called directly.
 * Otherwise reflection finds the constructor Kotlin generates for default arguments, which takes
 * an extra int mask and Moshi's marker, and that constructor supplies defaults for the missing
 * fields. The reflective lookup is cached in a volatile field.
 */
package fr.velnero.models;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;

import com.squareup.moshi.internal.Util;

import fr.velnero.models.search.response.Card;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Objects;
import java.util.Set;

public final class DeckCardJsonAdapter extends JsonAdapter {
    private final JsonAdapter cardAdapter;
    /**
     * Concurrent first calls may each perform the lookup; they find the same constructor, and the
     * last write simply replaces an equal value.
     */
    private volatile Constructor<DeckCard> constructorRef;
    private final JsonAdapter countsAdapter;
    private final JsonAdapter longAdapter;
    private final Options options = Options.of("card", "cardTimestamp", "counts");

    public DeckCardJsonAdapter(Moshi moshi) {
        moshi.getClass();
        Class<Card> cls = Card.class;
        Set<? extends Annotation> set = EmptySet.INSTANCE;
        this.cardAdapter = moshi.adapter(cls, set, "card");
        this.longAdapter = moshi.adapter(Long.TYPE, set, "cardTimestamp");
        this.countsAdapter = moshi.adapter(DeckCard.Counts.class, set, "counts");
    }

    public DeckCard fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.getClass();
        Card card;
        jsonReader.beginObject();
        // The mask starts with every bit set. Reading cardTimestamp clears bit 1 (value 2) and
        // reading counts clears bit 2 (value 4). Bit 0 is never cleared.
        int i = -1;
        // 0L is a placeholder; when cardTimestamp is absent, its set mask bit makes the generated
        // constructor use the default instead.
        Long l = 0L;
        Card card2 = null;
        DeckCard.Counts counts = null;
        // Duplicate keys overwrite earlier values; unknown keys are skipped by name and value.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName != 0) {
                if (selectName != 1) {
                    if (selectName == 2) {
                        counts = (DeckCard.Counts) this.countsAdapter.fromJson(jsonReader);
                        if (counts == null) {
                            throw Util.unexpectedNull("counts", "counts", jsonReader);
                        }
                        i &= -5;
                    }
                } else {
                    l = (Long) this.longAdapter.fromJson(jsonReader);
                    if (l == null) {
                        throw Util.unexpectedNull("cardTimestamp", "cardTimestamp", jsonReader);
                    }
                    i &= -3;
                }
            } else {
                card2 = (Card) this.cardAdapter.fromJson(jsonReader);
                if (card2 == null) {
                    throw Util.unexpectedNull("card", "card", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // -7 means both optional fields were read: -1 & -3 gives -3, and -3 & -5 gives -7.
        if (i == -7) {
            if (card2 == null) {
                throw Util.missingProperty("card", "card", jsonReader);
            }
            // requireNonNull cannot fail here, because bit 2 is cleared only after a non-null
            // counts was read.
            return new DeckCard(card2, l.longValue(), Objects.requireNonNull(counts));
        }
        Constructor constructor = this.constructorRef;
        try {
            if (constructor == null) {
                card = card2;
                Class<DeckCard.Counts> cls = DeckCard.Counts.class;
                Class cls2 = Long.TYPE;
                // The parameter list must match the generated constructor: the three fields, then
                // the int mask, then the marker class.
                constructor = DeckCard.class.getDeclaredConstructor(Card.class, cls2, cls, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                constructor.getClass();
            } else {
                card = card2;
            }
            // The card check runs after the lookup, so a missing card is still reported as
            // missingProperty rather than as a reflection error.
            if (card == null) {
                throw Util.missingProperty("card", "card", jsonReader);
            }
            // A missing counts is passed as null and the mask tells the constructor to substitute
            // its default; the final null fills the marker parameter.
            Object objN = constructor.newInstance(new Object[]{card, l, counts, Integer.valueOf(i), null});
            objN.getClass();
            return (DeckCard) objN;
        } catch (ReflectiveOperationException reflectiveOperationException) {
            // Reflection failures are rethrown unchanged without being declared.
            throw sneakyThrow(reflectiveOperationException);
        }
    }

    public void toJson(JsonWriter jsonWriter, DeckCard deckCard) throws IOException {
        jsonWriter.getClass();
        // All three fields are always written, so the output never relies on defaults; a null
        // value ends in throwNullPointer.
        if (deckCard != null) {
            jsonWriter.beginObject();
            jsonWriter.name("card");
            this.cardAdapter.toJson(jsonWriter, deckCard.getCard());
            jsonWriter.name("cardTimestamp");
            this.longAdapter.toJson(jsonWriter, Long.valueOf(deckCard.getCardTimestamp()));
            jsonWriter.name("counts");
            this.countsAdapter.toJson(jsonWriter, deckCard.getCounts());
            jsonWriter.endObject();
            return;
        }
        NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return Strings.build(30, "GeneratedJsonAdapter(DeckCard)");
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        // This untyped overload casts and delegates, so passing another type throws
        // ClassCastException.
        toJson(jsonWriter, (DeckCard) value);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the checked exception itself propagates.
        throw (T) thrown;
    }
}
