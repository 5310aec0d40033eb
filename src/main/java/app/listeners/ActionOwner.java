/*
 * Lets a click handler close its owner, passing an int reason that each implementation may use or
 * ignore.
 */
package app.listeners;

/** What a wrapped click closes when it is done (ActionClickListener action 0). */
public interface ActionOwner {
    void dismiss(int reason);
}
