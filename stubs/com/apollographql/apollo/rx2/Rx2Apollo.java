// Stand-in for apollo-rx2-support's com.apollographql.apollo.rx2.Rx2Apollo (not served): Apollo calls as RxJava 2 streams.
package com.apollographql.apollo.rx2;

import com.apollographql.apollo.ApolloCall;
import com.apollographql.apollo.ApolloQueryWatcher;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.exception.ApolloException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.exceptions.Exceptions;

/**
 * Each subscription runs a clone of the call or watcher; disposing the subscription cancels it.
 */
public final class Rx2Apollo {

    private Rx2Apollo() {
    }

    /** Emits every response the watcher delivers; never completes by itself. */
    public static <T> Observable<Response<T>> from(final ApolloQueryWatcher<T> watcher) {
        if (watcher == null) throw new NullPointerException("watcher == null");
        return Observable.create(emitter -> {
            ApolloQueryWatcher<T> clone = watcher.clone();
            emitter.setCancellable(clone::cancel);
            clone.enqueueAndWatch(new EmittingCallback<>(emitter));
        });
    }

    /** Emits the call's responses and completes when the call reports it has completed. */
    public static <T> Observable<Response<T>> from(final ApolloCall<T> call) {
        if (call == null) throw new NullPointerException("call == null");
        return Observable.create(emitter -> {
            ApolloCall<T> clone = call.clone();
            emitter.setCancellable(clone::cancel);
            clone.enqueue(new EmittingCallback<T>(emitter) {
                @Override
                public void onStatusEvent(ApolloCall.StatusEvent event) {
                    if (event == ApolloCall.StatusEvent.COMPLETED && !emitter.isDisposed()) {
                        emitter.onComplete();
                    }
                }
            });
        });
    }

    private static class EmittingCallback<T> extends ApolloCall.Callback<T> {
        private final ObservableEmitter<Response<T>> emitter;

        EmittingCallback(ObservableEmitter<Response<T>> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onResponse(Response<T> response) {
            if (!emitter.isDisposed()) emitter.onNext(response);
        }

        @Override
        public void onFailure(ApolloException e) {
            Exceptions.throwIfFatal(e);
            if (!emitter.isDisposed()) emitter.onError(e);
        }
    }
}
