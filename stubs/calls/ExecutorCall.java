// Stand-in for Retrofit's ExecutorCallbackCall: the wrapped call, with enqueue callbacks run on the executor.
package calls;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExecutorCall implements RemoteCall {
    public final java.util.concurrent.Executor callbackExecutor;
    public final RemoteCall delegate;

    public ExecutorCall(java.util.concurrent.Executor callbackExecutor, RemoteCall delegate) {
        this.callbackExecutor = callbackExecutor;
        this.delegate = delegate;
    }

    @Override
    public void enqueue(Callback<Object> callback) {
        // Unlike Retrofit's ExecutorCallbackCall, which throws a NullPointerException for a null
        // callback on entry, this stub enqueues it and fails only when a result is delivered on
        // the executor.
        delegate.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                callbackExecutor.execute(() -> {
                    if (delegate.isCanceled()) {
                        callback.onFailure(ExecutorCall.this, new IOException("Canceled"));
                    } else {
                        callback.onResponse(ExecutorCall.this, response);
                    }
                });
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                callbackExecutor.execute(() -> callback.onFailure(ExecutorCall.this, t));
            }
        });
    }

    @Override
    public Response<Object> execute() throws IOException {
        return delegate.execute();
    }

    @Override
    public boolean isExecuted() {
        return delegate.isExecuted();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @Override
    public boolean isCanceled() {
        return delegate.isCanceled();
    }

    @Override
    public ExecutorCall clone() {
        return new ExecutorCall(callbackExecutor, (RemoteCall) delegate.clone());
    }

    @Override
    public Request request() {
        return delegate.request();
    }

    @Override
    public Timeout timeout() {
        return delegate.timeout();
    }
}
