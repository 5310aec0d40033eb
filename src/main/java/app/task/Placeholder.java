/*
 * Empty marker type that implements Stub. Stub's constant holds one shared instance of it.
 */
package app.task;

public final class Placeholder implements Stub {
}
