/*
 * Checks the maps from enum ordinal to switch case. All three Board values have cases, while only
 * Format ordinals 5 to 7 do; every other Format ordinal is 0, meaning no case.
 */
package app.ui;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class BoardSwitchMapTest {
    @Test
    public void boardsAndFormatsReachTheirCases() {
        assertArrayEquals(new int[] { 1, 2, 3 }, BoardSwitchMap.$SwitchMap$fr$velnero$models$Board);
        assertArrayEquals(new int[] { 0, 0, 0, 0, 0, 1, 2, 3, 0, 0 }, BoardSwitchMap.$SwitchMap$app$search$Format);
    }
}
