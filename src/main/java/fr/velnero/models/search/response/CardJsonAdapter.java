package fr.velnero.models.search.response;

import text.Strings;

import errors.NullChecks;

import c7.d0;
import c7.l0_2;
import c7.q0_2;
import c7.r_2;
import c7.v_2;
import c7.x_2;

import c8.s_2;

import d7.f_2;

import java.util.List;

/**
 * Maps a card object with seventeen names. Five of them (frenchTitle, castingCost, power,
 * toughness, loyalty) may be null or absent and reach the Card as null. The other twelve are
 * required.
 */
public final class CardJsonAdapter extends r_2 {
    /**
     * This order fixes the case numbers in fromJson: title is 0, land is 16. Inserting a name in
     * the middle shifts every later case.
     */
    private final v_2 options = v_2.a(
            "title", "frenchTitle", "type", "castingCost", "power", "toughness", "description",
        "publications", "formats", "colors", "layout", "loyalty", "altTitles", "convertedManaCost",
        "abilities", "ruling", "land");

    private final r_2 stringAdapter;

    private final r_2 nullableStringAdapter;

    private final r_2 listOfPublicationAdapter;

    private final r_2 listOfStringAdapter;

    private final r_2 intAdapter;

    private final r_2 listOfRulingAdapter;

    public CardJsonAdapter(l0_2 moshi) {
        this.stringAdapter = moshi.b(String.class, s_2.y, "title");
        // Same type and same second argument as stringAdapter. The two differ only in how fromJson
        // treats a null result.
        this.nullableStringAdapter = moshi.b(String.class, s_2.y, "frenchTitle");
        this.listOfPublicationAdapter = moshi.b(q0_2.f(List.class, Publication.class), s_2.y, "publications");
        this.listOfStringAdapter = moshi.b(q0_2.f(List.class, String.class), s_2.y, "formats");
        // Primitive int, but read results are still checked for null. The value is unboxed only
        // after the required checks below.
        this.intAdapter = moshi.b(Integer.TYPE, s_2.y, "convertedManaCost");
        this.listOfRulingAdapter = moshi.b(q0_2.f(List.class, Ruling.class), s_2.y, "ruling");
    }

    @Override
    public Card fromJson(x_2 jsonReader) {
        jsonReader.k();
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
        // Names may come in any order. A repeated name overwrites the earlier value, so the last
        // one wins.
        while (true) {
            boolean hasNext = jsonReader.C();
            if (!hasNext) {
                break;
            }
            int selectName = jsonReader.M(options);
            if (selectName != -1) {
                switch (selectName) {
                    case 0:
                        title = (String) stringAdapter.fromJson(jsonReader);
                        if (title == null) {
                            throw f_2.l("title", "title", jsonReader);
                        }
                        break;
                    case 1:
                        // No null check here: an explicit null leaves frenchTitle null, the same
                        // as an absent name.
                        frenchTitle = (String) nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 2:
                        type = (String) stringAdapter.fromJson(jsonReader);
                        if (type == null) {
                            throw f_2.l("type", "type", jsonReader);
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
                            throw f_2.l("description", "description", jsonReader);
                        }
                        break;
                    case 7:
                        publications = (List<Publication>) listOfPublicationAdapter.fromJson(jsonReader);
                        if (publications == null) {
                            throw f_2.l("publications", "publications", jsonReader);
                        }
                        break;
                    case 8:
                        formats = (List<String>) listOfStringAdapter.fromJson(jsonReader);
                        if (formats == null) {
                            throw f_2.l("formats", "formats", jsonReader);
                        }
                        break;
                    case 9:
                        colors = (List<String>) listOfStringAdapter.fromJson(jsonReader);
                        if (colors == null) {
                            throw f_2.l("colors", "colors", jsonReader);
                        }
                        break;
                    case 10:
                        layout = (String) stringAdapter.fromJson(jsonReader);
                        if (layout == null) {
                            throw f_2.l("layout", "layout", jsonReader);
                        }
                        break;
                    case 11:
                        loyalty = (String) nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 12:
                        altTitles = (List<String>) listOfStringAdapter.fromJson(jsonReader);
                        if (altTitles == null) {
                            throw f_2.l("altTitles", "altTitles", jsonReader);
                        }
                        break;
                    case 13:
                        convertedManaCost = (Integer) intAdapter.fromJson(jsonReader);
                        if (convertedManaCost == null) {
                            throw f_2.l("convertedManaCost", "convertedManaCost", jsonReader);
                        }
                        break;
                    case 14:
                        abilities = (List<String>) listOfStringAdapter.fromJson(jsonReader);
                        if (abilities == null) {
                            throw f_2.l("abilities", "abilities", jsonReader);
                        }
                        break;
                    case 15:
                        ruling = (List<Ruling>) listOfRulingAdapter.fromJson(jsonReader);
                        if (ruling == null) {
                            throw f_2.l("ruling", "ruling", jsonReader);
                        }
                        break;
                    case 16:
                        land = (List<String>) listOfStringAdapter.fromJson(jsonReader);
                        if (land == null) {
                            throw f_2.l("land", "land", jsonReader);
                        }
                        break;
                    default:
                        break;
                }
            } else {
                // Names outside options change no local, so they never affect the result.
                jsonReader.O();
                jsonReader.P();
            }
        }
        jsonReader.z();
        // Required names are checked in options order. With several missing, only the first one
        // (title before type, and so on) is reported.
        if (title == null) {
            throw f_2.f("title", "title", jsonReader);
        } else if (type == null) {
            throw f_2.f("type", "type", jsonReader);
        } else if (description == null) {
            throw f_2.f("description", "description", jsonReader);
        } else if (publications == null) {
            throw f_2.f("publications", "publications", jsonReader);
        } else if (formats == null) {
            throw f_2.f("formats", "formats", jsonReader);
        } else if (colors == null) {
            throw f_2.f("colors", "colors", jsonReader);
        } else if (layout == null) {
            throw f_2.f("layout", "layout", jsonReader);
        } else if (altTitles == null) {
            throw f_2.f("altTitles", "altTitles", jsonReader);
        } else if (convertedManaCost == null) {
            throw f_2.f("convertedManaCost", "convertedManaCost", jsonReader);
        } else {
            // Unboxing cannot fail here, since the null case threw just above.
            int intValue = convertedManaCost;
            if (abilities == null) {
                throw f_2.f("abilities", "abilities", jsonReader);
            } else if (ruling == null) {
                throw f_2.f("ruling", "ruling", jsonReader);
            } else if (land != null) {
                return new Card(title, frenchTitle, type, castingCost, power, toughness, description, publications, formats, colors, layout, loyalty, altTitles, intValue, abilities, ruling, land);
            } else {
                throw f_2.f("land", "land", jsonReader);
            }
        }
    }

    /**
     * Writes all seventeen names in a fixed order, including the nullable ones. fromJson does not
     * rely on that order.
     */
    public void toJson(d0 jsonWriter, Card card) {
        if (card == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        // Nothing is written for a null card, since the check above returns first.
        jsonWriter.k();
        jsonWriter.D("title");
        stringAdapter.toJson(jsonWriter, card.getTitle());
        jsonWriter.D("frenchTitle");
        nullableStringAdapter.toJson(jsonWriter, card.getFrenchTitle());
        jsonWriter.D("type");
        stringAdapter.toJson(jsonWriter, card.getType());
        jsonWriter.D("castingCost");
        nullableStringAdapter.toJson(jsonWriter, card.getCastingCost());
        jsonWriter.D("power");
        nullableStringAdapter.toJson(jsonWriter, card.getPower());
        jsonWriter.D("toughness");
        nullableStringAdapter.toJson(jsonWriter, card.getToughness());
        jsonWriter.D("description");
        stringAdapter.toJson(jsonWriter, card.getDescription());
        jsonWriter.D("publications");
        listOfPublicationAdapter.toJson(jsonWriter, card.getPublications());
        jsonWriter.D("formats");
        listOfStringAdapter.toJson(jsonWriter, card.getFormats());
        jsonWriter.D("colors");
        listOfStringAdapter.toJson(jsonWriter, card.getColors());
        jsonWriter.D("layout");
        stringAdapter.toJson(jsonWriter, card.getLayout());
        jsonWriter.D("loyalty");
        nullableStringAdapter.toJson(jsonWriter, card.getLoyalty());
        jsonWriter.D("altTitles");
        listOfStringAdapter.toJson(jsonWriter, card.getAltTitles());
        jsonWriter.D("convertedManaCost");
        intAdapter.toJson(jsonWriter, card.getConvertedManaCost());
        jsonWriter.D("abilities");
        listOfStringAdapter.toJson(jsonWriter, card.getAbilities());
        jsonWriter.D("ruling");
        listOfRulingAdapter.toJson(jsonWriter, card.getRuling());
        jsonWriter.D("land");
        listOfStringAdapter.toJson(jsonWriter, card.getLand());
        jsonWriter.B();
    }

    @Override
    public String toString() {
        // 26 = 20 + 1 + 4 + 1 characters of the text.
        return Strings.build(26, "GeneratedJsonAdapter(Card)");
    }

    @Override
    public void toJson(d0 jsonWriter, Object value) {
        // A value of another type fails the cast with ClassCastException. Null passes the cast and
        // reaches the null check.
        toJson(jsonWriter, (Card) value);
    }
}
