/*
 * Formats axis values through the public decimalFormat field, which callers must assign before
 * calling format.
 */
package format;

import chart.Axis;

import java.text.DecimalFormat;

public final class DecimalLabelFormatter implements ValueFormatter {
    public DecimalFormat decimalFormat;
    public int digits;

    @Override
    public final String format(float value, Axis axis) {
        return decimalFormat.format(value);
    }
}
