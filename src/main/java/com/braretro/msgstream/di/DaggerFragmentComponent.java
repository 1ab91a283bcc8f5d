/*
 * Connects ten fragment types to their presenters, following the activity component's pattern on a
 * larger scale. The builder checks that a FragmentModule and an AppComponent were given, and the
 * constructor runs initialize once. Initialize builds a DataManager provider that reads from the
 * AppComponent and hands it to ten presenter factories. Each presenter provider then goes to its
 * fragment's members injector. After that, each inject overload only forwards the fragment to its
 * prebuilt injector, so the pairing of fragment and presenter is fixed at build time.
 */
package com.braretro.msgstream.di;

import android.app.Activity;

import com.braretro.msgstream.di.module.FragmentActivityFactory;
import com.braretro.msgstream.di.module.FragmentModule;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.presenter.AccountPresenterFactory;
import com.braretro.msgstream.mvp.presenter.ChangePwdPresenter;
import com.braretro.msgstream.mvp.presenter.ChangePwdPresenterFactory;
import com.braretro.msgstream.mvp.presenter.ChannelPresenter;
import com.braretro.msgstream.mvp.presenter.ChannelPresenter_Factory;
import com.braretro.msgstream.mvp.presenter.LockNewsPresenter;
import com.braretro.msgstream.mvp.presenter.LockNewsPresenterFactory;
import com.braretro.msgstream.mvp.presenter.LoginPresenter;
import com.braretro.msgstream.mvp.presenter.LoginPresenterFactory;
import com.braretro.msgstream.mvp.presenter.NewsListPresenter;
import com.braretro.msgstream.mvp.presenter.NewsListPresenter2;
import com.braretro.msgstream.mvp.presenter.NewsListPresenterFactory;
import com.braretro.msgstream.mvp.presenter.NewsPresenter;
import com.braretro.msgstream.mvp.presenter.NewsPresenter_Factory;
import com.braretro.msgstream.mvp.presenter.RegisterPresenter;
import com.braretro.msgstream.mvp.presenter.RegisterPresenterFactory;
import com.braretro.msgstream.mvp.presenter.UserInfoPresenter;
import com.braretro.msgstream.mvp.presenter.UserInfoPresenter_Factory;
import com.braretro.msgstream.mvp.presenter.VideoListPresenter;
import com.braretro.msgstream.mvp.presenter.VideoListPresenterFactory;
import com.braretro.msgstream.mvp.view.fragment.ChangePwdFragment;
import com.braretro.msgstream.mvp.view.fragment.ChangePwdFragmentMembersInjector;
import com.braretro.msgstream.mvp.view.fragment.LockScreenFragment;
import com.braretro.msgstream.mvp.view.fragment.LockScreenFragmentMembersInjector;
import com.braretro.msgstream.mvp.view.fragment.LoginFragment;
import com.braretro.msgstream.mvp.view.fragment.LoginFragmentMembersInjector;
import com.braretro.msgstream.mvp.view.fragment.MineFragment;
import com.braretro.msgstream.mvp.view.fragment.MineFragmentMembersInjector;
import com.braretro.msgstream.mvp.view.fragment.MyCollectFragment;
import com.braretro.msgstream.mvp.view.fragment.MyCollectFragmentMembersInjector;
import com.braretro.msgstream.mvp.view.fragment.NewsDetailFragment;
import com.braretro.msgstream.mvp.view.fragment.NewsDetailFragmentMembersInjector;
import com.braretro.msgstream.mvp.view.fragment.NewsFragment;
import com.braretro.msgstream.mvp.view.fragment.NewsFragmentMembersInjector;
import com.braretro.msgstream.mvp.view.fragment.NewsListFragment;
import com.braretro.msgstream.mvp.view.fragment.NewsListFragmentMembersInjector;
import com.braretro.msgstream.mvp.view.fragment.RegisterFragment;
import com.braretro.msgstream.mvp.view.fragment.RegisterFragmentMembersInjector;
import com.braretro.msgstream.mvp.view.fragment.VideoListFragment;
import com.braretro.msgstream.mvp.view.fragment.VideoListFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
    /**
     * There is one injector per inject overload; each is assigned only in initialize and never
     * changed afterwards.
     */
    private MembersInjector<NewsListFragment> newsListFragmentInjector;

    private MembersInjector<LoginFragment> loginFragmentInjector;

    private MembersInjector<RegisterFragment> registerFragmentInjector;

    private MembersInjector<NewsFragment> newsFragmentInjector;

    private MembersInjector<VideoListFragment> videoListFragmentInjector;

    private MembersInjector<MyCollectFragment> myCollectFragmentInjector;

    private MembersInjector<NewsDetailFragment> newsDetailFragmentInjector;

    private MembersInjector<MineFragment> mineFragmentInjector;

    private MembersInjector<ChangePwdFragment> changePwdFragmentInjector;

    private MembersInjector<LockScreenFragment> lockScreenFragmentInjector;

    /**
     * DoubleCheck caches the first value from FragmentActivityFactory, so there is one per
     * component.
     */
    private Provider<Activity> activityProvider;

    /**
     * Shared by all ten presenter factories; it holds no cache, so each get goes back to the
     * AppComponent.
     */
    private Provider<DataManager> dataManagerProvider;

    /**
     * None of the presenter providers is wrapped in DoubleCheck, so this component puts no cache
     * in front of them.
     */
    private Provider<NewsListPresenter2> newsListPresenterProvider;

    private Provider<LoginPresenter> loginPresenterProvider;

    private Provider<RegisterPresenter> registerPresenterProvider;

    /**
     * Fields are named after the injector that takes them, not after the presenter class; this one
     * holds ChannelPresenter and feeds NewsFragment's injector.
     */
    private Provider<ChannelPresenter> newsPresenterProvider;

    private Provider<VideoListPresenter> videoListPresenterProvider;

    private Provider<NewsListPresenter> myCollectPresenterProvider;

    private Provider<NewsPresenter> newsDetailPresenterProvider;

    private Provider<UserInfoPresenter> minePresenterProvider;

    private Provider<ChangePwdPresenter> changePwdPresenterProvider;

    private Provider<LockNewsPresenter> lockScreenPresenterProvider;

    /**
     * Private and reached only through FragmentComponentBuilder.build() after its checks, so
     * builder is non-null; the assert runs only when assertions are enabled.
     */
    private DaggerFragmentComponent(FragmentComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static FragmentComponentBuilder builder() {
        return new FragmentComponentBuilder();
    }

    /**
     * dataManagerProvider must be assigned before every presenter, and each presenter provider
     * before the injector that takes it. Factories get the field's value at that moment, so
     * reordering passes null. Every presenter factory takes MembersInjectors.noOp() first and the
     * shared DataManager provider second.
     */
    private void initialize(final FragmentComponentBuilder builder) {
        // The activity comes from the fragment module through FragmentActivityFactory, and
        // DoubleCheck caches it on its first get.
        this.activityProvider = DoubleCheck.provider(FragmentActivityFactory.create(builder.fragmentModule));
        this.dataManagerProvider =
                new FragmentComponentFragmentComponentDataManagerProvider(builder.appComponent);
        // The pairs below all follow one pattern: a presenter provider, then the injector that
        // receives it. NewsListFragment gets NewsListPresenter2 through AccountPresenterFactory.
        this.newsListPresenterProvider =
                AccountPresenterFactory.create(
                        MembersInjectors.noOp(), dataManagerProvider);
        this.newsListFragmentInjector =
                NewsListFragmentMembersInjector.create(newsListPresenterProvider);
        this.loginPresenterProvider =
                LoginPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.loginFragmentInjector =
                LoginFragmentMembersInjector.create(loginPresenterProvider);
        this.registerPresenterProvider =
                RegisterPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.registerFragmentInjector =
                RegisterFragmentMembersInjector.create(registerPresenterProvider);
        // NewsFragment is wired to ChannelPresenter, not to NewsPresenter.
        this.newsPresenterProvider =
                ChannelPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.newsFragmentInjector =
                NewsFragmentMembersInjector.create(newsPresenterProvider);
        this.videoListPresenterProvider =
                VideoListPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.videoListFragmentInjector =
                VideoListFragmentMembersInjector.create(videoListPresenterProvider);
        // MyCollectFragment gets NewsListPresenter here, which is a different class from the
        // NewsListPresenter2 given to NewsListFragment above.
        this.myCollectPresenterProvider =
                NewsListPresenterFactory.create(
                        MembersInjectors.noOp(), dataManagerProvider);
        this.myCollectFragmentInjector =
                MyCollectFragmentMembersInjector.create(myCollectPresenterProvider);
        // NewsDetailFragment takes NewsPresenter, while NewsFragment above takes ChannelPresenter.
        this.newsDetailPresenterProvider =
                NewsPresenter_Factory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.newsDetailFragmentInjector =
                NewsDetailFragmentMembersInjector.create(newsDetailPresenterProvider);
        // MineFragment takes UserInfoPresenter.
        this.minePresenterProvider =
                UserInfoPresenter_Factory.create(
                        MembersInjectors.noOp(), dataManagerProvider);
        this.mineFragmentInjector =
                MineFragmentMembersInjector.create(minePresenterProvider);
        this.changePwdPresenterProvider =
                ChangePwdPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.changePwdFragmentInjector =
                ChangePwdFragmentMembersInjector.create(changePwdPresenterProvider);
        // To add a fragment, declare its inject method in FragmentComponent and add a presenter
        // provider field and an injector field here. Then wire them anywhere after
        // dataManagerProvider, presenter first, and implement the overload.
        this.lockScreenPresenterProvider =
                LockNewsPresenterFactory.create(MembersInjectors.noOp(), dataManagerProvider);
        this.lockScreenFragmentInjector =
                LockScreenFragmentMembersInjector.create(lockScreenPresenterProvider);
    }

    /**
     * Forwards to the injector built from newsListPresenterProvider. Every injector is set in the
     * constructor, so no inject call can reach an unset field.
     */
    @Override
    public void inject(NewsListFragment fragment) {
        newsListFragmentInjector.injectMembers(fragment);
    }

    /**
     * Forwards to the injector built from loginPresenterProvider.
     */
    @Override
    public void inject(LoginFragment fragment) {
        loginFragmentInjector.injectMembers(fragment);
    }

    /**
     * Forwards to the injector built from registerPresenterProvider.
     */
    @Override
    public void inject(RegisterFragment fragment) {
        registerFragmentInjector.injectMembers(fragment);
    }

    /**
     * Forwards to the injector built from newsPresenterProvider, which yields ChannelPresenter.
     */
    @Override
    public void inject(NewsFragment fragment) {
        newsFragmentInjector.injectMembers(fragment);
    }

    /**
     * Forwards to the injector built from videoListPresenterProvider.
     */
    @Override
    public void inject(VideoListFragment fragment) {
        videoListFragmentInjector.injectMembers(fragment);
    }

    /**
     * Forwards to the injector built from myCollectPresenterProvider, which yields
     * NewsListPresenter.
     */
    @Override
    public void inject(MyCollectFragment fragment) {
        myCollectFragmentInjector.injectMembers(fragment);
    }

    /**
     * Forwards to the injector built from newsDetailPresenterProvider, which yields NewsPresenter.
     */
    @Override
    public void inject(NewsDetailFragment fragment) {
        newsDetailFragmentInjector.injectMembers(fragment);
    }

    /**
     * Forwards to the injector built from minePresenterProvider, which yields UserInfoPresenter.
     */
    @Override
    public void inject(MineFragment fragment) {
        mineFragmentInjector.injectMembers(fragment);
    }

    /**
     * Forwards to the injector built from changePwdPresenterProvider.
     */
    @Override
    public void inject(ChangePwdFragment fragment) {
        changePwdFragmentInjector.injectMembers(fragment);
    }

    /**
     * Forwards to the injector built from lockScreenPresenterProvider, which yields
     * LockNewsPresenter.
     */
    @Override
    public void inject(LockScreenFragment fragment) {
        lockScreenFragmentInjector.injectMembers(fragment);
    }

    /**
     * Each get calls the AppComponent's getDataManager; with DaggerAppComponent, that returns its
     * one cached instance, so all ten presenters share it.
     */
    private static class FragmentComponentFragmentComponentDataManagerProvider
            implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provideDataManager();
        }

        FragmentComponentFragmentComponentDataManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * This works the same way as the activity component's provider, including the message
         * passed to Preconditions.checkNotNull.
         */
        public DataManager provideDataManager() {
            // A null result surfaces as NullPointerException on the first get, when a presenter is
            // requested, not when build() runs.
            return Preconditions.checkNotNull(
                    appComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Unlike AppComponentBuilder, nothing here has a default. build() throws IllegalStateException
     * if fragmentModule or appComponent is missing, and it checks fragmentModule first.
     */
    public static final class FragmentComponentBuilder {
        private FragmentModule fragmentModule;

        private AppComponent appComponent;

        private FragmentComponentBuilder() {}

        public FragmentComponent build() {
            if (fragmentModule == null) {
                throw new IllegalStateException(
                        FragmentModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFragmentComponent(this);
        }

        /**
         * The setters reject null immediately and return this for chaining; calling a setter a
         * second time overwrites the first value.
         */
        public FragmentComponentBuilder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }

        public FragmentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
