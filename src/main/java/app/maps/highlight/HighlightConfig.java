/*
 * Supplies the chart data and the distance and count limits used for highlighting.
 */
package app.maps.highlight;

import charts.ChartData;

public interface HighlightConfig {
    ChartData getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
