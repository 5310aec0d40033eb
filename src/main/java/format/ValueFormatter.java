package format;

import chart.Axis;

/**
 * Interface for formatting values.
 */
public interface ValueFormatter {

    /**
     * Formats the given float value.
     *
     * @return formatted label.
     */
    String format(float value, Axis axis);
}
