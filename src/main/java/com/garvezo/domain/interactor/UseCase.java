package com.garvezo.domain.interactor;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Base of the interactors: builds the observable on each execute(), runs it on the io scheduler and
 * delivers the results on the main thread.
 */
public abstract class UseCase {

    protected abstract Observable buildUseCaseObservable();

    @SuppressWarnings("unchecked")
    public Subscription execute(Subscriber subscriber) {
        return buildUseCaseObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
