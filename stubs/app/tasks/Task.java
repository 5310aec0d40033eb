// Stand-in for a Play services Task: completed once, with its result.
package app.tasks;

public class Task {
    public boolean complete;
    public Object result;

    public void setResult(Object result) {
        if (complete)
            throw new IllegalStateException("Task is already complete");
        this.result = result;
        complete = true;
    }
}
