// Stand-in for AppCompat Toolbar.OnMenuItemClickListener.
package app.widget;

public interface ToolbarItemListener {
}
