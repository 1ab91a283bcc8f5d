/*
 * Base for activities that receive a presenter through Dagger. Subclasses implement initInjector,
 * for which getActivityComponent builds a component over the app's AppComponent, and
 * injectPresenter stores what the provider gives. showMessage shows a toast.
 */
package com.braretro.msgstream.base;

import android.os.Bundle;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.di.ActivityComponent;
import com.braretro.msgstream.di.DaggerActivityComponent;
import com.braretro.msgstream.di.module.ActivityModule;
import com.braretro.msgstream.mvp.contract.ViewContract;
import com.braretro.msgstream.util.ToastUtils;

import javax.inject.Provider;

/**
 * An activity with a presenter: initInjector runs first, then the presenter is attached, then the
 * views are set up. The presenter is detached in onDestroy.
 */
public abstract class BaseActivity<P extends BasePresenterImpl> extends SimpleActivity implements ViewContract {
    protected P presenter;

    protected abstract void initInjector();

    /**
     * Sets the activity's presenter; the activities' members injectors call it.
     */
    public static <P extends BasePresenterImpl> void injectPresenter(BaseActivity<P> activity, Provider<P> provider) {
        // Whatever the provider returns replaces any presenter already set.
        activity.presenter = provider.get();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        initInjector();
        // If initInjector set no presenter, both attaching and detaching are skipped.
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Called last, so the presenter is already attached when the superclass onCreate runs.
        super.onCreate(savedInstanceState);
    }

    protected ActivityComponent getActivityComponent() {
        // A new component is built on every call, and MyApp's onCreate must already have run so
        // that its AppComponent is not null.
        return DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(MyApp.getAppComponent())
                .build();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.getInstance(this).showToast(msg);
    }

    @Override
    public void hideLoading() {
    }
}
