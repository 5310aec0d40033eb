// Stand-in for MPAndroidChart's ChartData: the data set of a chart.
package charts;

public class ChartData {
}
