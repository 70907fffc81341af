package com.garvezo.data.net.rx;

import rx.Subscriber;

/**
 * Subscriber for a call that gives one result: the item is handed to onComplete(T). OnApiSubscribe
 * sends such a subscriber onNext only, never onCompleted.
 */
public abstract class CompletableObserver<T> extends Subscriber<T> {

    public abstract void onComplete(T t);

    @Override
    public void onNext(T t) {
        onComplete(t);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }
}
