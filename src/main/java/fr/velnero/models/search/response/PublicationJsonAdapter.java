package fr.velnero.models.search.response;

import text.Strings;

import errors.NullChecks;

import c7.d0;
import c7.l0_2;
import c7.r_2;
import c7.v_2;
import c7.x_2;

import c8.s_2;

import d7.f_2;

import java.lang.reflect.Constructor;
import java.util.Date;

/**
 * Required names are edition, editionCode, rarity and rarityCode. The four price names are
 * defaulted constructor parameters. When any of them is missing, the object is built reflectively
 * through a constructor that also takes a mask; otherwise the plain constructor is used.
 */
public final class PublicationJsonAdapter extends r_2 {
    private final v_2 options = v_2.a(
            "edition", "editionCode", "stdEditionCode", "rarity", "rarityCode",
        "image", "editionImage", "price", "editionReleaseDate", "foilPrice",
        "collectorNumber", "mtgoPrice", "mtgoFoilPrice");

    private final r_2 stringAdapter;

    private final r_2 nullableStringAdapter;

    private final r_2 doubleAdapter;

    private final r_2 nullableDateAdapter;

    private volatile Constructor<Publication> constructorRef;

    public PublicationJsonAdapter(l0_2 moshi) {
        this.stringAdapter = moshi.b(String.class, s_2.y, "edition");
        this.nullableStringAdapter = moshi.b(String.class, s_2.y, "stdEditionCode");
        // One adapter serves all four price names, although it is registered under "price" only.
        this.doubleAdapter = moshi.b(Double.TYPE, s_2.y, "price");
        this.nullableDateAdapter = moshi.b(Date.class, s_2.y, "editionReleaseDate");
    }

    @Override
    public Publication fromJson(x_2 jsonReader) {
        try {
            jsonReader.k();
            String edition = null;
            String editionCode = null;
            String stdEditionCode = null;
            String rarity = null;
            String rarityCode = null;
            String image = null;
            String editionImage = null;
            // 0.0 only keeps the boxed values non-null. When the name is absent, its mask bit
            // stays set and 0.0 is passed along with it.
            Double price = 0.0;
            Date editionReleaseDate = null;
            String collectorNumber = null;
            Double foilPrice = 0.0;
            Double mtgoPrice = 0.0;
            Double mtgoFoilPrice = 0.0;
            // Each cleared bit marks a defaulted constructor parameter that was read from the JSON.
            int i = -1;
            while (true) {
                boolean hasNext = jsonReader.C();
                if (!hasNext) {
                    break;
                }
                switch (jsonReader.M(options)) {
                    case -1:
                        jsonReader.O();
                        jsonReader.P();
                        break;
                    case 0:
                        edition = (String) stringAdapter.fromJson(jsonReader);
                        if (edition == null) {
                            throw f_2.l("edition", "edition", jsonReader);
                        }
                        break;
                    case 1:
                        editionCode = (String) stringAdapter.fromJson(jsonReader);
                        if (editionCode == null) {
                            throw f_2.l("editionCode", "editionCode", jsonReader);
                        }
                        break;
                    case 2:
                        stdEditionCode = (String) nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 3:
                        rarity = (String) stringAdapter.fromJson(jsonReader);
                        if (rarity == null) {
                            throw f_2.l("rarity", "rarity", jsonReader);
                        }
                        break;
                    case 4:
                        rarityCode = (String) stringAdapter.fromJson(jsonReader);
                        if (rarityCode == null) {
                            throw f_2.l("rarityCode", "rarityCode", jsonReader);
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
                            throw f_2.l("price", "price", jsonReader);
                        }
                        // -129 is ~128: it clears bit 7, the position of price among the
                        // constructor parameters.
                        i &= -129;
                        break;
                    case 8:
                        editionReleaseDate = (Date) nullableDateAdapter.fromJson(jsonReader);
                        break;
                    case 9:
                        foilPrice = (Double) doubleAdapter.fromJson(jsonReader);
                        if (foilPrice == null) {
                            throw f_2.l("foilPrice", "foilPrice", jsonReader);
                        }
                        // -513 is ~512: it clears bit 9, the parameter position of foilPrice.
                        i &= -513;
                        break;
                    case 10:
                        collectorNumber = (String) nullableStringAdapter.fromJson(jsonReader);
                        break;
                    case 11:
                        mtgoPrice = (Double) doubleAdapter.fromJson(jsonReader);
                        if (mtgoPrice == null) {
                            throw f_2.l("mtgoPrice", "mtgoPrice", jsonReader);
                        }
                        // -2049 is ~2048: it clears bit 11, for mtgoPrice.
                        i &= -2049;
                        break;
                    case 12:
                        mtgoFoilPrice = (Double) doubleAdapter.fromJson(jsonReader);
                        if (mtgoFoilPrice == null) {
                            throw f_2.l("mtgoFoilPrice", "mtgoFoilPrice", jsonReader);
                        }
                        // -4097 is ~4096: it clears bit 12, for mtgoFoilPrice.
                        i &= -4097;
                        break;
                    default:
                        break;
                }
            }
            jsonReader.z();
            // All defaulted properties were present: the primary constructor can be used directly.
            if (i == -6785) {
                // The mask equals -6785 = -1 - (128 + 512 + 2048 + 4096) only when all four price
                // bits were cleared. No other bit is ever touched.
                if (edition == null) {
                    throw f_2.f("edition", "edition", jsonReader);
                } else if (editionCode == null) {
                    throw f_2.f("editionCode", "editionCode", jsonReader);
                } else if (rarity == null) {
                    throw f_2.f("rarity", "rarity", jsonReader);
                } else if (rarityCode != null) {
                    return new Publication(edition, editionCode, stdEditionCode, rarity, rarityCode, image, editionImage,
                            price.doubleValue(), editionReleaseDate, foilPrice.doubleValue(), collectorNumber,
                            mtgoPrice.doubleValue(), mtgoFoilPrice.doubleValue());
                } else {
                    throw f_2.f("rarityCode", "rarityCode", jsonReader);
                }
            } else {
                // The lookup is cached in a volatile field. Two threads racing here each resolve
                // the same constructor, and either result may be stored.
                Constructor<Publication> constructor = this.constructorRef;
                if (constructor == null) {
                    Class doubleClass = Double.TYPE;
                    // The parameter types must match the 13 properties in constructor order, then
                    // the int mask, then one further parameter that receives null.
                    constructor = Publication.class.getDeclaredConstructor(String.class, String.class, String.class, String.class, String.class, String.class, String.class, doubleClass, Date.class, doubleClass, String.class, doubleClass, doubleClass, Integer.TYPE, f_2.c);
                    this.constructorRef = constructor;
                }
                // Required names are checked after the constructor lookup. A missing one still
                // fails with the same error as on the direct path.
                if (edition == null) {
                    throw f_2.f("edition", "edition", jsonReader);
                } else if (editionCode == null) {
                    throw f_2.f("editionCode", "editionCode", jsonReader);
                } else if (rarity == null) {
                    throw f_2.f("rarity", "rarity", jsonReader);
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
                    // Bits 0 to 6, 8, 10 and 13 upward stay set whatever was read. Only the four
                    // price bits vary.
                    args[13] = i;
                    args[14] = null;
                    // Reflection wraps any exception thrown inside the Publication constructor in
                    // InvocationTargetException. The catch below passes that on unchanged.
                    Publication publication = constructor.newInstance(args);
                    return publication;
                } else {
                    throw f_2.f("rarityCode", "rarityCode", jsonReader);
                }
            }
        } catch (Throwable thrown) {
            // This also catches the adapter's own errors, which are rethrown as they are, without
            // wrapping.
            throw rethrow(thrown);
        }
    }

    public void toJson(d0 jsonWriter, Publication publication) {
        if (publication == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        jsonWriter.k();
        jsonWriter.D("edition");
        stringAdapter.toJson(jsonWriter, publication.getEdition());
        jsonWriter.D("editionCode");
        stringAdapter.toJson(jsonWriter, publication.getEditionCode());
        jsonWriter.D("stdEditionCode");
        nullableStringAdapter.toJson(jsonWriter, publication.getStdEditionCode());
        jsonWriter.D("rarity");
        stringAdapter.toJson(jsonWriter, publication.getRarity());
        jsonWriter.D("rarityCode");
        stringAdapter.toJson(jsonWriter, publication.getRarityCode());
        jsonWriter.D("image");
        nullableStringAdapter.toJson(jsonWriter, publication.getImage());
        jsonWriter.D("editionImage");
        nullableStringAdapter.toJson(jsonWriter, publication.getEditionImage());
        jsonWriter.D("price");
        // Prices are primitive doubles in Publication, so they are boxed before writing and are
        // never null.
        doubleAdapter.toJson(jsonWriter, Double.valueOf(publication.getPrice()));
        jsonWriter.D("editionReleaseDate");
        nullableDateAdapter.toJson(jsonWriter, publication.getEditionReleaseDate());
        jsonWriter.D("foilPrice");
        doubleAdapter.toJson(jsonWriter, Double.valueOf(publication.getFoilPrice()));
        jsonWriter.D("collectorNumber");
        nullableStringAdapter.toJson(jsonWriter, publication.getCollectorNumber());
        jsonWriter.D("mtgoPrice");
        doubleAdapter.toJson(jsonWriter, Double.valueOf(publication.getMtgoPrice()));
        jsonWriter.D("mtgoFoilPrice");
        doubleAdapter.toJson(jsonWriter, Double.valueOf(publication.getMtgoFoilPrice()));
        jsonWriter.B();
    }

    @Override
    public String toString() {
        // 33 = 20 + 1 + 11 + 1 characters of the text.
        return Strings.build(33, "GeneratedJsonAdapter(Publication)");
    }

    @Override
    public void toJson(d0 jsonWriter, Object value) {
        toJson(jsonWriter, (Publication) value);
    }

    // Rethrows checked reflection exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
