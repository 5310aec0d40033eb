/*
 * Single-method contract turning a float value into its display string.
 */
package format;

public interface FloatFormatter {
    String formatValue(float value);
}
