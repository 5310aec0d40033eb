/*
 * Checks that CallbackAdapter groups thousands with the asked count of decimals, and that
 * DecimalLabelFormatter formats with such a format.
 */
package format;

import static org.junit.Assert.assertEquals;

import app.ui.CallbackAdapter;

import java.text.DecimalFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DecimalFormatTest {
    @Test
    public void labelsGroupThousandsWithTheAskedDecimals() {
        assertEquals("1,234,567.25", new CallbackAdapter(2).formatValue(1234567.25f));
        // With zero decimals, 1234.75 rounds up to 1,235.
        assertEquals("1,235", new CallbackAdapter(0).formatValue(1234.75f));
        DecimalLabelFormatter labels = new DecimalLabelFormatter();
        labels.decimalFormat = (DecimalFormat) new CallbackAdapter(1).target;
        assertEquals("12.5", labels.format(12.5f, null));
    }
}
