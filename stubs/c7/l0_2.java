// Stand-in for Moshi (shrunk name): the app's object mapper, one real com.squareup.moshi.Moshi that finds every generated adapter (built from a Moshi or from this l0_2), with ISO-8601 dates.
package c7;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonClass;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.Date;
import java.util.Set;

public final class l0_2 {
    /** Dates as ISO-8601 text: written as an instant in UTC, read from a date-time or a plain date. */
    private static final JsonAdapter<Date> DATES = new JsonAdapter<Date>() {
        @Override
        public Date fromJson(JsonReader reader) throws IOException {
            String text = reader.nextString();
            if (text.length() == 10) {
                return Date.from(LocalDate.parse(text).atStartOfDay(ZoneOffset.UTC).toInstant());
            }
            return Date.from(OffsetDateTime.parse(text).toInstant());
        }

        @Override
        public void toJson(JsonWriter writer, Date value) throws IOException {
            writer.value(value.toInstant().toString());
        }
    }.nullSafe();

    public final Moshi moshi;

    public l0_2() {
        this.moshi = new Moshi.Builder()
                .add(Date.class, DATES)
                .add(this::generatedAdapter)
                .build();
    }

    /**
     * The generated adapter of a @JsonClass(generateAdapter = true) type whose constructor takes an
     * l0_2; null lets Moshi look up the ones whose constructor takes a Moshi.
     */
    private JsonAdapter<?> generatedAdapter(Type type, Set<? extends java.lang.annotation.Annotation> annotations, Moshi moshi) {
        Class<?> rawType = Types.getRawType(type);
        JsonClass jsonClass = rawType.getAnnotation(JsonClass.class);
        if (!annotations.isEmpty() || jsonClass == null || !jsonClass.generateAdapter()) {
            return null;
        }
        Constructor<?> constructor;
        try {
            Class<?> adapterClass = Class.forName(Types.generatedJsonAdapterName(rawType.getName()), true, rawType.getClassLoader());
            constructor = adapterClass.getDeclaredConstructor(l0_2.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            return null;
        }
        try {
            return ((JsonAdapter<?>) constructor.newInstance(this)).nullSafe();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Failed to build the generated JsonAdapter for " + type, e);
        }
    }

    /** The adapter for the type, as an r_2. */
    @SuppressWarnings("unchecked")
    public r_2 b(Type type, Set annotations, String fieldName) {
        return new r_2.Delegate((JsonAdapter<Object>) moshi.adapter(type, annotations, fieldName));
    }

    @SuppressWarnings("unchecked")
    public r_2 a(Class type) {
        return new r_2.Delegate((JsonAdapter<Object>) moshi.adapter(type));
    }
}
