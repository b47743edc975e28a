/*
 * A Runnable that hands a Retrofit Response to a Callback, or reports cancellation instead, naming
 * the enclosing call reached through this$0 in both cases.
 */
package app.callback;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;
import retrofit2.Response;

public final class ResponseDeliveryRunnable implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Response response;

    public ResponseDeliveryRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Response response) {
        this.call = call;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        // Cancellation is checked when run executes, not at construction, so a call canceled after
        // its response arrived still gets IOException("Canceled") through onFailure, and the
        // response is dropped.
        if (this.call.this$0.delegate.isCanceled()) {
            this.callback.onFailure(this.call.this$0, new IOException("Canceled"));
        } else {
            this.callback.onResponse(this.call.this$0, this.response);
        }
    }
}
