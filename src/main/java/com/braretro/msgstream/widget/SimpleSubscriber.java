/*
 * Base subscriber for requests whose results are shown in a view. Errors become a message on the
 * view and end its loading indicator, completion does nothing, and subclasses supply onNext. As a
 * DisposableSubscriber it can be disposed to stop delivery.
 */
package com.braretro.msgstream.widget;

import com.braretro.msgstream.mvp.contract.ViewContract;

import java.io.IOException;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subscriber whose errors reach the view as a message and end its loading: a refusal with the
 * server's message, a failed connection as 网络请求失败. Subclasses handle onNext.
 */
public abstract class SimpleSubscriber<T> extends DisposableSubscriber<T> {
    private final ViewContract view;

    public SimpleSubscriber(ViewContract view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable t) {
        // With a null view, errors are dropped silently.
        if (view == null) {
            return;
        }
        // IOException covers failed connections and timeouts; a non-IO error with no message, such
        // as a NullPointerException, also gets the generic text.
        view.showMessage(t instanceof IOException || t.getMessage() == null ? "网络请求失败" : t.getMessage());
        view.hideLoading();
    }

    @Override
    public void onComplete() {
    }
}
