/*
 * Base for presenters: it holds the view and a CompositeSubscription. Subclasses register work
 * with addSubscription, and destroy cancels it all and drops the view.
 */
package com.garvezo.android.ui.presenter;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Base presenter implementation
 *
 */

public class BasePresenter<V> implements Presenter {
    private CompositeSubscription subscriptions = new CompositeSubscription();
    protected V view;

    @Override
    public void create() {
        // method to override
    }

    @Override
    public void resume() {
        // method to override
    }

    @Override
    public void pause() {
        // method to override
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected void clearSubscriptions() {
        // clear unsubscribes everything added so far but leaves the composite usable for new
        // subscriptions.
        subscriptions.clear();
    }

    @Override
    public void destroy() {
        clearSubscriptions();
        // After destroy the view is null, so callbacks that arrive later must not rely on it.
        view = null;
    }

    public V getView() {
        return view;
    }

    public void setView(V view) {
        this.view = view;
    }
}
