/*
 * Interface whose only member is a shared Placeholder constant, created once when the interface
 * initializes.
 */
package app.task;

public interface Stub {
  Placeholder placeholder = new Placeholder();
}
