// Stand-in for Guava's FutureCallback; the shrinker merged Glide's pool factory create into it.
package app.futures;

public interface FutureCallback {
    void onSuccess(Object result);

    void onConfigureFailed(Throwable t);

    Object createState();
}
