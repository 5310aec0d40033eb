/*
 * Carries only the navigator, fixed at construction, from which the grid reaches the activity and
 * context that open details.
 */
package app.lists;

/** Host of a card grid outside the card list: its navigator opens a clicked card's detail. */
public final class CardGridAdapterHost {
    public final CardNavigator navigator;

    public CardGridAdapterHost(CardNavigator navigator) {
        this.navigator = navigator;
    }
}
