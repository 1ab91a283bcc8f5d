/*
 * Connects the two activities to their presenters through a Dagger provider graph that is built
 * once, when the component is constructed, from an ActivityModule and an AppComponent. The builder
 * checks both inputs, and then the constructor runs initialize. Initialize builds a DataManager
 * provider that reads from the AppComponent. It passes that provider to one presenter provider per
 * activity, and each presenter provider goes to that activity's members injector. Each inject call
 * only hands the activity to the matching injector, so the wiring cannot change after build.
 */
package com.braretro.msgstream.di;

import android.app.Activity;

import com.braretro.msgstream.di.module.ActivityFactory;
import com.braretro.msgstream.di.module.ActivityModule;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.presenter.SplashPresenter;
import com.braretro.msgstream.mvp.presenter.SplashPresenter2;
import com.braretro.msgstream.mvp.presenter.SplashPresenterFactory;
import com.braretro.msgstream.mvp.presenter.SplashPresenter_Factory;
import com.braretro.msgstream.mvp.view.activity.MainActivity;
import com.braretro.msgstream.mvp.view.activity.MainActivity_MembersInjector;
import com.braretro.msgstream.mvp.view.activity.SplashActivity;
import com.braretro.msgstream.mvp.view.activity.SplashActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
    private MembersInjector<MainActivity> mainActivityInjector;

    private MembersInjector<SplashActivity> splashActivityInjector;

    /**
     * DoubleCheck caches the first value it gets from ActivityFactory, so there is one instance
     * per component.
     */
    private Provider<Activity> activityProvider;

    /**
     * Adds no cache of its own, so each get goes back to the AppComponent.
     */
    private Provider<DataManager> dataManagerProvider;

    private Provider<SplashPresenter> mainPresenterProvider;

    private Provider<SplashPresenter2> splashPresenterProvider;

    /**
     * Only the builder calls this, after build() has checked both inputs, so the assert holds; it
     * runs only when assertions are enabled.
     */
    private DaggerActivityComponent(ActivityComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static ActivityComponentBuilder builder() {
        return new ActivityComponentBuilder();
    }

    /**
     * Order matters because each create() call captures the field's current value.
     * dataManagerProvider must be set before either presenter factory receives it, and each
     * presenter provider must be set before the injector built from it. The presenter providers
     * are not wrapped in DoubleCheck, so this component puts no cache in front of them.
     * MembersInjectors.noOp() is an injector that does nothing, and it is passed first to each
     * presenter factory.
     */
    private void initialize(final ActivityComponentBuilder builder) {
        this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
        this.dataManagerProvider =
                new ActivityComponentDataManagerProvider(builder.appComponent);
        this.mainPresenterProvider =
                SplashPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);
        this.mainActivityInjector =
                MainActivity_MembersInjector.create(
                        mainPresenterProvider);
        this.splashPresenterProvider =
                SplashPresenterFactory.create(
                        MembersInjectors.noOp(), dataManagerProvider);
        this.splashActivityInjector =
                SplashActivity_MembersInjector.create(
                        splashPresenterProvider);
    }

    /**
     * Forwards the activity to the injector that was created from mainPresenterProvider.
     */
    @Override
    public void inject(MainActivity activity) {
        mainActivityInjector.injectMembers(activity);
    }

    /**
     * Forwards the activity to the injector that was created from splashPresenterProvider.
     */
    @Override
    public void inject(SplashActivity activity) {
        splashActivityInjector.injectMembers(activity);
    }

    /**
     * Adapts AppComponent.getDataManager to the Provider interface so that the presenter factories
     * can take it like any other provider. Each get calls the AppComponent again; with
     * DaggerAppComponent, that call returns its single cached DataManager.
     */
    private static class ActivityComponentDataManagerProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provideDataManager();
        }

        ActivityComponentDataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * The result passes through Preconditions.checkNotNull together with a message forbidding
         * null.
         */
        public DataManager provideDataManager() {
            // A null DataManager raises NullPointerException here, on the first get, not when
            // build() runs.
            return Preconditions.checkNotNull(
                    appComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both inputs are required: build() throws IllegalStateException naming the missing one, and
     * it checks activityModule first.
     */
    public static final class ActivityComponentBuilder {
        private ActivityModule activityModule;

        private AppComponent appComponent;

        private ActivityComponentBuilder() {
        }

        public ActivityComponent build() {
            if (activityModule == null) {
                throw new IllegalStateException(
                        ActivityModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerActivityComponent(this);
        }

        /**
         * Each setter rejects null at once and returns this so calls can be chained; calling a
         * setter again replaces the earlier value.
         */
        public ActivityComponentBuilder activityModule(ActivityModule activityModule) {
            this.activityModule = Preconditions.checkNotNull(activityModule);
            return this;
        }

        public ActivityComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
