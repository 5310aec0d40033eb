/*
 * Static helpers for null-aware equality, int comparison, stack-trace trimming, a lateinit failure
 * and two collection-to-array copies. e and f trust the iterator rather than size(). They grow the
 * array by about half when more elements arrive and trim it when fewer do.
 */
package kotlin.jvm.internal;

import androidx.fragment.app.r_2;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class f_2 {

    /**
     * Shared empty result that e returns for empty collections, so no new array is allocated.
     */
    public static final Object[] a = new Object[0];

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * Returns -1, 0 or 1. Comparing with < and == avoids the overflow that subtracting the two
     * values could cause.
     */
    public static int b(int i, int other) {
        if (i < other) return -1;
        return i == other ? 0 : 1;
    }

    public static void c(RuntimeException exception, String kotlinName) {

        StackTraceElement[] stackTrace = exception.getStackTrace();
        int size = stackTrace.length;

        // Find the last frame that belongs to kotlinName; it and every frame above it are dropped.
        int lastKotlinFrame = -1;
        for (int index = 0; index < size; index++) {
            if (kotlinName.equals(stackTrace[index].getClassName())) {
                lastKotlinFrame = index;
            }
        }

        // With no matching frame, lastKotlinFrame stays -1 and the whole trace is kept. A match in
        // the final frame leaves an empty trace.
        exception.setStackTrace(Arrays.copyOfRange(stackTrace, lastKotlinFrame + 1, size));
    }

    public static void d(String propertyName) {
        String message = "lateinit property " + propertyName + " has not been initialized";
        r_2 exception = new r_2(message, 0);
        // Passing this class's name drops d's own frame, so the remaining trace starts at d's
        // caller.
        c(exception, f_2.class.getName());
        throw exception;
    }

    public static final Object[] e(Collection collection) {
        int size = collection.size();
        if (size == 0) return a;

        Iterator<?> iterator = collection.iterator();
        if (!iterator.hasNext()) return a;

        Object[] result = new Object[size];
        int index = 0;
        while (true) {
            result[index++] = iterator.next();
            if (index >= result.length) {
                if (!iterator.hasNext()) break;

                // Example: a full array of 10 grows to (30 + 1) >>> 1 = 15. The unsigned shift
                // turns an overflowed sum back into a positive value, and the check below catches
                // growth that did not happen.
                int newSize = (index * 3 + 1) >>> 1;
                if (newSize <= index) {
                    // Growth overflowed; fall back to the largest supported size.
                    if (index >= 2147483645) throw new OutOfMemoryError();
                    newSize = 2147483645;
                }

                result = Arrays.copyOf(result, newSize);
            } else if (!iterator.hasNext()) break;
        }

        // Fewer elements than size cuts the array to the count actually read. For example, size 5
        // with 3 elements returns length 3.
        return size == index ? result : Arrays.copyOf(result, index);
    }

    public static final Object[] f(Collection collection, Object[] array) {
        int size = collection.size();
        if (size == 0) {
            // Matches Collection.toArray(T[]) for empty collections by putting null in slot 0 of a
            // non-empty array.
            if (array.length > 0) array[0] = null;
            return array;
        }

        Iterator<?> iterator = collection.iterator();
        if (!iterator.hasNext()) {
            if (array.length > 0) array[0] = null;
            return array;
        }

        // The caller's array is reused only when it can hold size elements. Otherwise a new array
        // of the same component type is created.
        Object[] result = size <= array.length ? array
            : (Object[]) Array.newInstance(array.getClass().getComponentType(), size);

        int index = 0;
        while (true) {
            result[index++] = iterator.next();
            if (index >= result.length) {
                if (!iterator.hasNext()) return result;

                int newSize = (index * 3 + 1) >>> 1;
                if (newSize <= index) {
                    // Growth overflowed; fall back to the largest supported size.
                    if (index >= 2147483645) throw new OutOfMemoryError();
                    newSize = 2147483645;
                }

                result = Arrays.copyOf(result, newSize);
            } else if (!iterator.hasNext()) break;
        }

        // This point is reached only through the break, with index below the array's length, so
        // array[index] exists. A grown or new array is trimmed instead.
        if (result == array) {
            array[index] = null; // null-terminate
            return array;
        } else {
            return Arrays.copyOf(result, index);
        }
    }
}
