package com.braretro.msgstream.widget;

import com.braretro.msgstream.mvp.contract.ViewContract;

import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Subscriber whose errors, the server's refusals among them, reach the view as a message and end
 * its loading. Subclasses handle onNext.
 */
public abstract class SimpleSubscriber<T> extends DisposableSubscriber<T> {
    private final ViewContract view;

    public SimpleSubscriber(ViewContract view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable t) {
        if (view == null) {
            return;
        }
        view.showMessage(t.getMessage() == null ? "网络请求失败" : t.getMessage());
        view.hideLoading();
    }

    @Override
    public void onComplete() {
    }
}
