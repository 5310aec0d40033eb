// Stand-in for Material TextDrawableHelper.TextDrawableDelegate: told when the text size changes.
package navigation.drawer;

public interface Listener {
    /**
     * The only call; Material's delegate also supplies and receives drawable state.
     */
    void onChanged();
}
