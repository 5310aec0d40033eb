/*
 * Maps a card JSON object with seventeen named properties to a Card and back through Moshi. The
 * constructor obtains six delegate adapters from the Moshi instance: plain and nullable strings,
 * lists of Publication, String and Ruling, and a primitive int. fromJson collects each recognised
 * property into a local and skips unknown names. After the object closes, it checks the required
 * properties in a fixed order before calling the Card constructor with all seventeen values.
 * toJson writes every property in the same order as the options table.
 */
package fr.velnero.models.search.response;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.util.List;

public final class CardJsonAdapter extends JsonAdapter<Card> {
    /**
     * Option indexes 0 to 16 follow this order and are the case labels in fromJson, so adding or
     * reordering a name means renumbering those cases.
     */
    private final JsonReader.Options options = JsonReader.Options.of(
            "title", "frenchTitle", "type", "castingCost", "power", "toughness", "description",
        "publications", "formats", "colors", "layout", "loyalty", "altTitles", "convertedManaCost",
        "abilities", "ruling", "land");

    private final JsonAdapter<String> stringAdapter;

    /**
     * Requested with the same String type and no annotations as stringAdapter; what makes it
     * nullable here is that fromJson stores its results without a null check.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    /**
     * Delegates each array element to the Publication adapter Moshi resolves.
     */
    private final JsonAdapter<List<Publication>> listOfPublicationAdapter;

    /**
     * Shared by five list properties: formats, colors, altTitles, abilities and land.
     */
    private final JsonAdapter<List<String>> listOfStringAdapter;

    /**
     * Requested with Integer.TYPE, so convertedManaCost must be a JSON number that fits in an int.
     */
    private final JsonAdapter<Integer> intAdapter;

    private final JsonAdapter<List<Ruling>> listOfRulingAdapter;

    /**
     * Each delegate is resolved once here and reused for every card; the string arguments only
     * label errors, so stringAdapter also serves type, description and layout although it is
     * requested as "title".
     */
    public CardJsonAdapter(Moshi moshi) {
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "title");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "frenchTitle");
        this.listOfPublicationAdapter = moshi.adapter(Types.newParameterizedType(List.class, Publication.class), EmptySet.INSTANCE, "publications");
        this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "formats");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "convertedManaCost");
        this.listOfRulingAdapter = moshi.adapter(Types.newParameterizedType(List.class, Ruling.class), EmptySet.INSTANCE, "ruling");
    }

    @Override
    public Card fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String title = null;
        String frenchTitle = null;
        String type = null;
        String castingCost = null;
        String power = null;
        String toughness = null;
        String description = null;
        List<Publication> publications = null;
        List<String> formats = null;
        List<String> colors = null;
        String layout = null;
        String loyalty = null;
        List<String> altTitles = null;
        Integer convertedManaCost = null;
        List<String> abilities = null;
        List<Ruling> ruling = null;
        List<String> land = null;
        while (true) {
            boolean hasNext = jsonReader.hasNext();
            if (!hasNext) {
                break;
            }
            int selectName = jsonReader.selectName(options);
            if (selectName != -1) {
                // Required properties throw on an explicit JSON null as soon as they are read.
                // frenchTitle, castingCost, power, toughness and loyalty accept null and stay null
                // when absent. A name that appears twice keeps its last value.
                switch (selectName) {
                    case 0:
                        title = (String) stringAdapter.fromJson(jsonReader);
                        if (title == null) {
                            throw Util.unexpectedNull("title", "title", jsonReader);
                        }
                        break;
                    case 1:
                        frenchTitle = (String) nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 2:
                        type = (String) stringAdapter.fromJson(jsonReader);
                        if (type == null) {
                            throw Util.unexpectedNull("type", "type", jsonReader);
                        }
                        break;
                    case 3:
                        castingCost = (String) nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 4:
                        power = (String) nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 5:
                        toughness = (String) nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 6:
                        description = (String) stringAdapter.fromJson(jsonReader);
                        if (description == null) {
                            throw Util.unexpectedNull("description", "description", jsonReader);
                        }
                        break;
                    case 7:
                        // The whole publications array is read here, one element at a time, before
                        // the loop moves on.
                        publications = (List<Publication>) listOfPublicationAdapter.fromJson(jsonReader);
                        if (publications == null) {
                            throw Util.unexpectedNull("publications", "publications", jsonReader);
                        }
                        break;
                    case 8:
                        formats = (List<String>) listOfStringAdapter.fromJson(jsonReader);
                        if (formats == null) {
                            throw Util.unexpectedNull("formats", "formats", jsonReader);
                        }
                        break;
                    case 9:
                        colors = (List<String>) listOfStringAdapter.fromJson(jsonReader);
                        if (colors == null) {
                            throw Util.unexpectedNull("colors", "colors", jsonReader);
                        }
                        break;
                    case 10:
                        layout = (String) stringAdapter.fromJson(jsonReader);
                        if (layout == null) {
                            throw Util.unexpectedNull("layout", "layout", jsonReader);
                        }
                        break;
                    case 11:
                        loyalty = (String) nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 12:
                        altTitles = (List<String>) listOfStringAdapter.fromJson(jsonReader);
                        if (altTitles == null) {
                            throw Util.unexpectedNull("altTitles", "altTitles", jsonReader);
                        }
                        break;
                    case 13:
                        convertedManaCost = (Integer) intAdapter.fromJson(jsonReader);
                        if (convertedManaCost == null) {
                            throw Util.unexpectedNull("convertedManaCost", "convertedManaCost", jsonReader);
                        }
                        break;
                    case 14:
                        abilities = (List<String>) listOfStringAdapter.fromJson(jsonReader);
                        if (abilities == null) {
                            throw Util.unexpectedNull("abilities", "abilities", jsonReader);
                        }
                        break;
                    case 15:
                        ruling = (List<Ruling>) listOfRulingAdapter.fromJson(jsonReader);
                        if (ruling == null) {
                            throw Util.unexpectedNull("ruling", "ruling", jsonReader);
                        }
                        break;
                    case 16:
                        land = (List<String>) listOfStringAdapter.fromJson(jsonReader);
                        if (land == null) {
                            throw Util.unexpectedNull("land", "land", jsonReader);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // A name outside the options table, for example an "id" field, is consumed
                // together with its value so the loop resumes at the next property.
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // Missing required properties are reported one at a time in this order: a card lacking
        // both type and layout fails on type.
        if (title == null) {
            throw Util.missingProperty("title", "title", jsonReader);
        } else if (type == null) {
            throw Util.missingProperty("type", "type", jsonReader);
        } else if (description == null) {
            throw Util.missingProperty("description", "description", jsonReader);
        } else if (publications == null) {
            throw Util.missingProperty("publications", "publications", jsonReader);
        } else if (formats == null) {
            throw Util.missingProperty("formats", "formats", jsonReader);
        } else if (colors == null) {
            throw Util.missingProperty("colors", "colors", jsonReader);
        } else if (layout == null) {
            throw Util.missingProperty("layout", "layout", jsonReader);
        } else if (altTitles == null) {
            throw Util.missingProperty("altTitles", "altTitles", jsonReader);
        } else if (convertedManaCost == null) {
            throw Util.missingProperty("convertedManaCost", "convertedManaCost", jsonReader);
        } else {
            // The mana cost is unboxed before the remaining checks and passed to Card as an int.
            int intValue = convertedManaCost;
            if (abilities == null) {
                throw Util.missingProperty("abilities", "abilities", jsonReader);
            } else if (ruling == null) {
                throw Util.missingProperty("ruling", "ruling", jsonReader);
            } else if (land != null) {
                // Reached only when all twelve required properties were found; the five nullable
                // ones are passed exactly as read, possibly null.
                return new Card(title, frenchTitle, type, castingCost, power, toughness, description, publications, formats, colors, layout, loyalty, altTitles, intValue, abilities, ruling, land);
            } else {
                throw Util.missingProperty("land", "land", jsonReader);
            }
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Card card) throws IOException {
        // A null Card goes to NullChecks.throwNullPointer with the nullSafe() hint, and nothing is
        // written.
        if (card == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        // Nullable properties are written even when null; whether "loyalty":null then appears in
        // the output depends on the writer's serializeNulls setting.
        jsonWriter.beginObject();
        jsonWriter.name("title");
        stringAdapter.toJson(jsonWriter, card.getTitle());
        jsonWriter.name("frenchTitle");
        nullableStringAdapter.toJson(jsonWriter, card.getFrenchTitle());
        jsonWriter.name("type");
        stringAdapter.toJson(jsonWriter, card.getType());
        jsonWriter.name("castingCost");
        nullableStringAdapter.toJson(jsonWriter, card.getCastingCost());
        jsonWriter.name("power");
        nullableStringAdapter.toJson(jsonWriter, card.getPower());
        jsonWriter.name("toughness");
        nullableStringAdapter.toJson(jsonWriter, card.getToughness());
        jsonWriter.name("description");
        stringAdapter.toJson(jsonWriter, card.getDescription());
        jsonWriter.name("publications");
        listOfPublicationAdapter.toJson(jsonWriter, card.getPublications());
        jsonWriter.name("formats");
        listOfStringAdapter.toJson(jsonWriter, card.getFormats());
        jsonWriter.name("colors");
        listOfStringAdapter.toJson(jsonWriter, card.getColors());
        jsonWriter.name("layout");
        stringAdapter.toJson(jsonWriter, card.getLayout());
        jsonWriter.name("loyalty");
        nullableStringAdapter.toJson(jsonWriter, card.getLoyalty());
        jsonWriter.name("altTitles");
        listOfStringAdapter.toJson(jsonWriter, card.getAltTitles());
        jsonWriter.name("convertedManaCost");
        intAdapter.toJson(jsonWriter, card.getConvertedManaCost());
        jsonWriter.name("abilities");
        listOfStringAdapter.toJson(jsonWriter, card.getAbilities());
        jsonWriter.name("ruling");
        listOfRulingAdapter.toJson(jsonWriter, card.getRuling());
        jsonWriter.name("land");
        listOfStringAdapter.toJson(jsonWriter, card.getLand());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        // Fixed label naming the adapted type.
        return Strings.build(26, "GeneratedJsonAdapter(Card)");
    }
}
