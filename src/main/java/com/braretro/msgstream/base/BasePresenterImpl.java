/*
 * Holds a presenter's view and its Rx subscriptions; detachView disposes every subscription added
 * through addSubscription, then drops the view.
 */
package com.braretro.msgstream.base;

import com.braretro.msgstream.mvp.contract.ViewContract;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the presenter's subscriptions, which are disposed when the view
 * detaches.
 */
public class BasePresenterImpl<V extends ViewContract> {
    protected V view;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // clear, unlike dispose, leaves the container open, so the presenter can be attached and
        // subscribe again.
        subscriptions.clear();
        view = null;
    }

    protected void addSubscription(Disposable disposable) {
        subscriptions.add(disposable);
    }
}
