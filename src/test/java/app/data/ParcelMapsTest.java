/*
 * Round-trips string-to-list maps through a Parcel and checks the URL helpers. roundTrip writes a
 * trailing int after the map and reads it back after readMap. A reader that consumed too few or
 * too many bytes therefore fails on the 42. Insertion-ordered maps keep each expectation in put
 * order.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelMapsTest {
    private static Map<String, List<String>> roundTrip(Map<String, List<String>> map) {
        Parcel parcel = Parcel.obtain();
        ParcelMapsKt.writeMap(parcel, map);
        // The sentinel written after the map checks where readMap stops.
        parcel.writeInt(42);
        parcel.setDataPosition(0);
        Map<String, List<String>> read = ParcelMapsKt.readMap(parcel);
        assertEquals(42, parcel.readInt());
        parcel.recycle();
        return read;
    }

    @Test
    public void mapsSurviveAParcel() {
        Map<String, List<String>> map = new LinkedHashMap<>();
        map.put("colors", Arrays.asList("W", "U"));
        map.put("type", Collections.singletonList("Creature"));
        // An empty list value must come back as an empty list rather than vanish.
        map.put("rarity", Collections.emptyList());
        assertEquals(map, roundTrip(map));
        // An empty map must also read back, as an empty map.
        assertTrue(roundTrip(Collections.emptyMap()).isEmpty());
    }

    @Test
    public void queryParamsSplitAtTheFirstEqualsSign() throws Exception {
        // The q value itself contains an equals sign, so only the first one may split the name
        // from the value.
        URL url = new URL("http://host/a/b?q=t:x=y&from=30");
        Map<String, String> expected = new LinkedHashMap<>();
        expected.put("q", "t:x=y");
        expected.put("from", "30");
        assertEquals(expected, UrlParamsKt.queryParams(url));
        // The leading slash yields an empty first segment.
        assertEquals(Arrays.asList("", "a", "b"), UrlParamsKt.pathSegments(url));
        // A URL without a query gives an empty map.
        assertTrue(UrlParamsKt.queryParams(new URL("http://host/a")).isEmpty());
        expected.put("debug", "");
        // A parameter with no equals sign maps to the empty string.
        assertEquals(expected, UrlParamsKt.queryParams(new URL("http://host/a/b?q=t:x=y&from=30&debug")));
    }
}
