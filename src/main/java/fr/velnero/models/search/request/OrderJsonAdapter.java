/*
 * Converts Order to and from a JSON object whose only recognised key is "order", a string. Reading
 * the key clears bit 0 of a mask that starts at -1. With the key present, the ordinary
 * one-argument constructor builds the result. Without it, a constructor taking the mask and a
 * marker is fetched by reflection, cached, and called so that Order's own default for the field is
 * used.
 */
package fr.velnero.models.search.request;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class OrderJsonAdapter extends JsonAdapter<Order> {
    private final Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Holds the defaults constructor after its first lookup; volatile for visibility across
     * threads, and concurrent first calls just look it up twice.
     */
    private volatile Constructor<Order> constructorRef;

    public OrderJsonAdapter(Moshi moshi) {
        this.options = Options.of("order");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "order");
    }

    @Override // moshi.JsonAdapter
    public Order fromJson(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            String str = null;
            // -1 means no parameter has been read yet; bit 0 stands for "order".
            int i = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    str = this.stringAdapter.fromJson(jsonReader);
                    if (str == null) {
                        // An explicit JSON null is an error here, unlike an absent key, which
                        // leads to the default.
                        throw Util.unexpectedNull("order", "order", jsonReader);
                    }
                    // -2 clears only bit 0, which is the single field, so the next check can pick
                    // the direct constructor.
                    i = -2;
                }
            }
            jsonReader.endObject();
            if (i == -2) {
                // i is -2 only after a non-null string was stored, so requireNonNull cannot throw.
                return new Order((String) Objects.requireNonNull(str));
            }
            Constructor<Order> constructor = this.constructorRef;
            if (constructor == null) {
                // The String parameter followed by the int mask and the marker type selects the
                // defaults constructor rather than the one-argument one.
                constructor = Order.class.getDeclaredConstructor(String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // For {"other":1} the key is skipped, str stays null and the mask is -1, so bit 0 asks
            // the constructor for the default value; the marker argument is null.
            Order newInstance = constructor.newInstance(str, Integer.valueOf(i), null);
            return newInstance;
        } catch (Throwable thrown) {
            // Any failure, including a missing constructor or an exception thrown inside it,
            // leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter jsonWriter, Order order) throws IOException {
        if (order == null) {
            // A null Order goes to NullChecks with a nullSafe() hint, and nothing is written.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("order");
        this.stringAdapter.toJson(jsonWriter, order.getOrder());
        jsonWriter.endObject();
    }

    public String toString() {
        return Strings.build(27, "GeneratedJsonAdapter(Order)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
