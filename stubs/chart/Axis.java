// Stand-in for MPAndroidChart's AxisBase: the axis a label is formatted for.
package chart;

public class Axis {
}
