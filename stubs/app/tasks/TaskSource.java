// Stand-in for Play services TaskCompletionSource: the task its producer completes.
package app.tasks;

public class TaskSource {
    public final Task task = new Task();
}
