// Stand-in for a Play services Task: completed once.
package app.tasks;

public class Task {
    public boolean complete;

    public void setResult(Object result) {
        // The result is not kept; a Play services task returns it from getResult.
        if (complete)
            throw new IllegalStateException("Task is already complete");
        complete = true;
    }
}
