// Stand-in for AppCompat ActionMenuView.OnMenuItemClickListener.
package app.widget;

public interface MenuItemClickListener {
}
