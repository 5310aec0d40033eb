// Stand-in for the event subscriber kept in an event bus's set of subscribers.
package app.events;

public interface Subscriber {
}
