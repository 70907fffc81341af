// Stand-in for Play services' com.google.android.gms.common.api.PendingResult (needs the Play services app): a result delivered later on the main thread.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

/**
 * Holds the result once it is set and hands it to the callback on the main thread; a result never
 * set is never delivered.
 */
public class PendingResult<R extends Result> {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private R result;
    private ResultCallback<? super R> callback;

    public synchronized void setResultCallback(ResultCallback<? super R> callback) {
        this.callback = callback;
        deliver();
    }

    /** Sets the result; the callback gets it once both are there. */
    public synchronized void setResult(R result) {
        this.result = result;
        deliver();
    }

    private void deliver() {
        if (result == null || callback == null) return;
        final R delivered = result;
        final ResultCallback<? super R> target = callback;
        callback = null;
        mainHandler.post(() -> target.onResult(delivered));
    }
}
