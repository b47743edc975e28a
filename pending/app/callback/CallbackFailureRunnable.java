/*
 * A Runnable that, when run, reports a failure to a Retrofit Callback, passing the enclosing call
 * reached through this$0 and the stored Throwable.
 */
package app.callback;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;

public final class CallbackFailureRunnable implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Throwable throwable;

    public CallbackFailureRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Throwable throwable) {
        this.call = call;
        this.callback = callback;
        this.throwable = throwable;
    }

    @Override
    public final void run() {
        // The throwable goes to onFailure exactly as given at construction, with no check or
        // wrapping.
        this.callback.onFailure(this.call.this$0, this.throwable);
    }
}
