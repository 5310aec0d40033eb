/*
 * Callback contract for reporting integer progress updates and then a single completion signal.
 */
package app.task;

public interface ProgressListener {
    void onProgress(int progress);

    void onDone();
}
