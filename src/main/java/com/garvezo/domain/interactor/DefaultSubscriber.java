package com.garvezo.domain.interactor;

import rx.Subscriber;

/**
 * Subscriber that does nothing by default: callers override the events they need.
 */
public class DefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(T t) {
    }
}
