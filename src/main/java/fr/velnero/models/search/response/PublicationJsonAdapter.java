/*
 * Converts a publication JSON object with thirteen properties into a Publication and back. Reading
 * stores each recognised value in a local and, for the four price fields, clears a bit in a mask
 * when the value is present. After the object closes, the mask picks the path. When all four
 * prices were read, the constructor is called directly. Otherwise a reflectively looked-up
 * constructor that takes the mask is invoked, so the Publication class supplies its own values for
 * the absent prices. That constructor is cached in a volatile field after first use, and any
 * Throwable raised in fromJson leaves through rethrow.
 */
package fr.velnero.models.search.response;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;

public final class PublicationJsonAdapter extends JsonAdapter<Publication> {
    /**
     * Option indexes 0 to 12 follow this order. The indexes of the price names (7, 9, 11, 12)
     * equal their positions among the constructor parameters, and those positions are the bits
     * cleared in the mask.
     */
    private final JsonReader.Options options = JsonReader.Options.of(
            "edition", "editionCode", "stdEditionCode", "rarity", "rarityCode",
        "image", "editionImage", "price", "editionReleaseDate", "foilPrice",
        "collectorNumber", "mtgoPrice", "mtgoFoilPrice");

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Requested with Double.TYPE, so prices are read as JSON numbers and boxed into the Double
     * locals.
     */
    private final JsonAdapter<Double> doubleAdapter;

    /**
     * Resolved for java.util.Date with no qualifier, so date parsing depends on which Date adapter
     * the Moshi instance has registered.
     */
    private final JsonAdapter<Date> nullableDateAdapter;

    /**
     * Filled on the first reflective lookup. It is volatile so other threads see the published
     * reference. Two threads racing on the first lookup may each perform it and store an
     * equivalent constructor.
     */
    private volatile Constructor<Publication> constructorRef;

    public PublicationJsonAdapter(Moshi moshi) {
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "edition");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "stdEditionCode");
        this.doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "price");
        this.nullableDateAdapter = moshi.adapter(Date.class, EmptySet.INSTANCE, "editionReleaseDate");
    }

    @Override
    public Publication fromJson(JsonReader jsonReader) throws IOException {
        // The parsing, the reflective lookup and the call all sit in one try, so every Throwable
        // leaves through rethrow unchanged.
        try {
            jsonReader.beginObject();
            String edition = null;
            String editionCode = null;
            String stdEditionCode = null;
            String rarity = null;
            String rarityCode = null;
            String image = null;
            String editionImage = null;
            Double price = 0.0;
            Date editionReleaseDate = null;
            String collectorNumber = null;
            Double foilPrice = 0.0;
            Double mtgoPrice = 0.0;
            Double mtgoFoilPrice = 0.0;
            // Each cleared bit marks a defaulted constructor parameter that was read from the JSON.
            int i = -1;
            while (true) {
                boolean hasNext = jsonReader.hasNext();
                if (!hasNext) {
                    break;
                }
                switch (jsonReader.selectName(options)) {
                    case -1:
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        break;
                    case 0:
                        edition = (String) stringAdapter.fromJson(jsonReader);
                        if (edition == null) {
                            throw Util.unexpectedNull("edition", "edition", jsonReader);
                        }
                        break;
                    case 1:
                        editionCode = (String) stringAdapter.fromJson(jsonReader);
                        if (editionCode == null) {
                            throw Util.unexpectedNull("editionCode", "editionCode", jsonReader);
                        }
                        break;
                    case 2:
                        stdEditionCode = (String) nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 3:
                        rarity = (String) stringAdapter.fromJson(jsonReader);
                        if (rarity == null) {
                            throw Util.unexpectedNull("rarity", "rarity", jsonReader);
                        }
                        break;
                    case 4:
                        rarityCode = (String) stringAdapter.fromJson(jsonReader);
                        if (rarityCode == null) {
                            throw Util.unexpectedNull("rarityCode", "rarityCode", jsonReader);
                        }
                        break;
                    case 5:
                        image = (String) nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 6:
                        editionImage = (String) nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 7:
                        price = (Double) doubleAdapter.fromJson(jsonReader);
                        if (price == null) {
                            throw Util.unexpectedNull("price", "price", jsonReader);
                        }
                        // -129 is ~128, which clears bit 7, the position of price.
                        i &= -129;
                        break;
                    case 8:
                        editionReleaseDate = (Date) nullableDateAdapter.fromJson(jsonReader);
                        break;
                    case 9:
                        foilPrice = (Double) doubleAdapter.fromJson(jsonReader);
                        if (foilPrice == null) {
                            throw Util.unexpectedNull("foilPrice", "foilPrice", jsonReader);
                        }
                        // -513 is ~512, which clears bit 9 for foilPrice.
                        i &= -513;
                        break;
                    case 10:
                        collectorNumber = (String) nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 11:
                        mtgoPrice = (Double) doubleAdapter.fromJson(jsonReader);
                        if (mtgoPrice == null) {
                            throw Util.unexpectedNull("mtgoPrice", "mtgoPrice", jsonReader);
                        }
                        // -2049 is ~2048, which clears bit 11 for mtgoPrice.
                        i &= -2049;
                        break;
                    case 12:
                        mtgoFoilPrice = (Double) doubleAdapter.fromJson(jsonReader);
                        if (mtgoFoilPrice == null) {
                            throw Util.unexpectedNull("mtgoFoilPrice", "mtgoFoilPrice", jsonReader);
                        }
                        // -4097 is ~4096, which clears bit 12 for mtgoFoilPrice.
                        i &= -4097;
                        break;
                    default:
                        break;
                }
            }
            jsonReader.endObject();
            // All defaulted properties were present: the primary constructor can be used directly.
            if (i == -6785) {
                // Reaching here means i is -6785, that is -1 with bits 7, 9, 11 and 12 cleared
                // (128 + 512 + 2048 + 4096 = 6784). The four required strings are still checked
                // before construction.
                if (edition == null) {
                    throw Util.missingProperty("edition", "edition", jsonReader);
                } else if (editionCode == null) {
                    throw Util.missingProperty("editionCode", "editionCode", jsonReader);
                } else if (rarity == null) {
                    throw Util.missingProperty("rarity", "rarity", jsonReader);
                } else if (rarityCode != null) {
                    return new Publication(edition, editionCode, stdEditionCode, rarity, rarityCode, image, editionImage,
                            price.doubleValue(), editionReleaseDate, foilPrice.doubleValue(), collectorNumber,
                            mtgoPrice.doubleValue(), mtgoFoilPrice.doubleValue());
                } else {
                    throw Util.missingProperty("rarityCode", "rarityCode", jsonReader);
                }
            } else {
                // The volatile field is read once into a local, so the lookup test and the call
                // below use the same reference.
                Constructor<Publication> constructor = this.constructorRef;
                if (constructor == null) {
                    Class doubleClass = Double.TYPE;
                    // The signature is the thirteen declared parameters followed by an int mask
                    // and Moshi's default-constructor marker type, which is the shape Kotlin gives
                    // a constructor with default arguments.
                    constructor = Publication.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, doubleClass, Date.class, doubleClass, String.class, doubleClass, doubleClass, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                }
                // These are the same required-string checks as the direct path, in the same order,
                // so the error reported does not depend on which path runs.
                if (edition == null) {
                    throw Util.missingProperty("edition", "edition", jsonReader);
                } else if (editionCode == null) {
                    throw Util.missingProperty("editionCode", "editionCode", jsonReader);
                } else if (rarity == null) {
                    throw Util.missingProperty("rarity", "rarity", jsonReader);
                } else if (rarityCode != null) {
                    Object[] args = new Object[15];
                    args[0] = edition;
                    args[1] = editionCode;
                    args[2] = stdEditionCode;
                    args[3] = rarity;
                    args[4] = rarityCode;
                    args[5] = image;
                    args[6] = editionImage;
                    args[7] = price;
                    args[8] = editionReleaseDate;
                    args[9] = foilPrice;
                    args[10] = collectorNumber;
                    args[11] = mtgoPrice;
                    args[12] = mtgoFoilPrice;
                    // The mask tells the constructor which parameters to replace with defaults.
                    // For example, JSON with only price and foilPrice leaves i = -641, which keeps
                    // those two values and lets mtgoPrice and mtgoFoilPrice take the class's
                    // defaults.
                    args[13] = i;
                    // The marker slot is passed as null.
                    args[14] = null;
                    // Reflective failures, including an exception thrown by the constructor itself
                    // and wrapped in InvocationTargetException, reach the catch below.
                    Publication publication = constructor.newInstance(args);
                    return publication;
                } else {
                    throw Util.missingProperty("rarityCode", "rarityCode", jsonReader);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Publication publication) throws IOException {
        // A null Publication goes to NullChecks.throwNullPointer with the nullSafe() hint, and
        // nothing is written.
        if (publication == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        jsonWriter.beginObject();
        jsonWriter.name("edition");
        stringAdapter.toJson(jsonWriter, publication.getEdition());
        jsonWriter.name("editionCode");
        stringAdapter.toJson(jsonWriter, publication.getEditionCode());
        jsonWriter.name("stdEditionCode");
        nullableStringAdapter.toJson(jsonWriter, publication.getStdEditionCode());
        jsonWriter.name("rarity");
        stringAdapter.toJson(jsonWriter, publication.getRarity());
        jsonWriter.name("rarityCode");
        stringAdapter.toJson(jsonWriter, publication.getRarityCode());
        jsonWriter.name("image");
        nullableStringAdapter.toJson(jsonWriter, publication.getImage());
        jsonWriter.name("editionImage");
        nullableStringAdapter.toJson(jsonWriter, publication.getEditionImage());
        jsonWriter.name("price");
        // The price getter's value is boxed with Double.valueOf before being handed to the Double
        // adapter; the other three prices are written the same way.
        doubleAdapter.toJson(jsonWriter, Double.valueOf(publication.getPrice()));
        jsonWriter.name("editionReleaseDate");
        nullableDateAdapter.toJson(jsonWriter, publication.getEditionReleaseDate());
        jsonWriter.name("foilPrice");
        doubleAdapter.toJson(jsonWriter, Double.valueOf(publication.getFoilPrice()));
        jsonWriter.name("collectorNumber");
        nullableStringAdapter.toJson(jsonWriter, publication.getCollectorNumber());
        jsonWriter.name("mtgoPrice");
        doubleAdapter.toJson(jsonWriter, Double.valueOf(publication.getMtgoPrice()));
        jsonWriter.name("mtgoFoilPrice");
        doubleAdapter.toJson(jsonWriter, Double.valueOf(publication.getMtgoFoilPrice()));
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Fixed label naming the adapted type.
        return Strings.build(33, "GeneratedJsonAdapter(Publication)");
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as it is; the
        // RuntimeException return type only lets the caller write throw rethrow(...) so the
        // compiler sees the branch end.
        throw (T) thrown;
    }
}
