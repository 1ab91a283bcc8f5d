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

/**
 * Fragment-level graph over an AppComponent, with one presenter provider and one members injector
 * per fragment in FragmentComponent. All of them share one DataManager provider.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
    private a.a_2<NewsListFragment> newsListFragmentInjector;

    private a.a_2<LoginFragment> loginFragmentInjector;

    private a.a_2<RegisterFragment> registerFragmentInjector;

    private a.a_2<NewsFragment> newsFragmentInjector;

    private a.a_2<VideoListFragment> videoListFragmentInjector;

    private a.a_2<MyCollectFragment> myCollectFragmentInjector;

    private a.a_2<NewsDetailFragment> newsDetailFragmentInjector;

    private a.a_2<MineFragment> mineFragmentInjector;

    private a.a_2<ChangePwdFragment> changePwdFragmentInjector;

    private a.a_2<LockScreenFragment> lockScreenFragmentInjector;

    private javax.a.a_2<Activity> activityProvider;

    private javax.a.a_2<DataManager> dataManagerProvider;

    private javax.a.a_2<NewsListPresenter2> newsListPresenterProvider;

    private javax.a.a_2<LoginPresenter> loginPresenterProvider;

    private javax.a.a_2<RegisterPresenter> registerPresenterProvider;

    private javax.a.a_2<ChannelPresenter> newsPresenterProvider;

    private javax.a.a_2<VideoListPresenter> videoListPresenterProvider;

    private javax.a.a_2<NewsListPresenter> myCollectPresenterProvider;

    private javax.a.a_2<NewsPresenter> newsDetailPresenterProvider;

    private javax.a.a_2<UserInfoPresenter> minePresenterProvider;

    private javax.a.a_2<ChangePwdPresenter> changePwdPresenterProvider;

    private javax.a.a_2<LockNewsPresenter> lockScreenPresenterProvider;

    private DaggerFragmentComponent(FragmentComponentBuilder builder) {
        // The assert runs only when assertions are enabled; build() already rejects missing parts.
        assert builder != null;
        initialize(builder);
    }

    public static FragmentComponentBuilder builder() {
        return new FragmentComponentBuilder();
    }

    /**
     * dataManagerProvider must be assigned before every presenter, and each presenter provider
     * before the injector that takes it. Factories get the field's value at that moment, so
     * reordering passes null. Every presenter factory takes a.a.c_2.a() first and the shared
     * DataManager provider second.
     */
    private void initialize(final FragmentComponentBuilder builder) {
        this.activityProvider = a.a.a_2.a(FragmentActivityFactory.create(builder.fragmentModule));
        // Nothing is cached at this level: each get() asks the AppComponent again.
        this.dataManagerProvider =
                new FragmentComponentFragmentComponentDataManagerProvider(builder.appComponent);
        // The field's generic type, not the field or factory name, shows which presenter a
        // provider yields. This one yields NewsListPresenter2.
        this.newsListPresenterProvider =
                AccountPresenterFactory.create(
                        a.a.c_2.a(), dataManagerProvider);
        this.newsListFragmentInjector =
                NewsListFragmentMembersInjector.create(newsListPresenterProvider);
        this.loginPresenterProvider =
                LoginPresenterFactory.create(a.a.c_2.a(), dataManagerProvider);
        this.loginFragmentInjector =
                LoginFragmentMembersInjector.create(loginPresenterProvider);
        this.registerPresenterProvider =
                RegisterPresenterFactory.create(a.a.c_2.a(), dataManagerProvider);
        this.registerFragmentInjector =
                RegisterFragmentMembersInjector.create(registerPresenterProvider);
        this.newsPresenterProvider =
                ChannelPresenter_Factory.create(a.a.c_2.a(), dataManagerProvider);
        this.newsFragmentInjector =
                NewsFragmentMembersInjector.create(newsPresenterProvider);
        this.videoListPresenterProvider =
                VideoListPresenterFactory.create(a.a.c_2.a(), dataManagerProvider);
        this.videoListFragmentInjector =
                VideoListFragmentMembersInjector.create(videoListPresenterProvider);
        // This one yields NewsListPresenter, which is distinct from the NewsListPresenter2 used
        // for NewsListFragment.
        this.myCollectPresenterProvider =
                NewsListPresenterFactory.create(
                        a.a.c_2.a(), dataManagerProvider);
        this.myCollectFragmentInjector =
                MyCollectFragmentMembersInjector.create(myCollectPresenterProvider);
        this.newsDetailPresenterProvider =
                NewsPresenter_Factory.create(a.a.c_2.a(), dataManagerProvider);
        this.newsDetailFragmentInjector =
                NewsDetailFragmentMembersInjector.create(newsDetailPresenterProvider);
        // MineFragment is served by a UserInfoPresenter.
        this.minePresenterProvider =
                UserInfoPresenter_Factory.create(
                        a.a.c_2.a(), dataManagerProvider);
        this.mineFragmentInjector =
                MineFragmentMembersInjector.create(minePresenterProvider);
        this.changePwdPresenterProvider =
                ChangePwdPresenterFactory.create(a.a.c_2.a(), dataManagerProvider);
        this.changePwdFragmentInjector =
                ChangePwdFragmentMembersInjector.create(changePwdPresenterProvider);
        this.lockScreenPresenterProvider =
                LockNewsPresenterFactory.create(a.a.c_2.a(), dataManagerProvider);
        this.lockScreenFragmentInjector =
                LockScreenFragmentMembersInjector.create(lockScreenPresenterProvider);
    }

    /**
     * Each inject only delegates. Adding a fragment needs an interface method, a presenter
     * provider, an injector and an override here.
     */
    @Override
    public void inject(NewsListFragment fragment) {
        newsListFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(LoginFragment fragment) {
        loginFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(RegisterFragment fragment) {
        registerFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NewsFragment fragment) {
        newsFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(VideoListFragment fragment) {
        videoListFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MyCollectFragment fragment) {
        myCollectFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(NewsDetailFragment fragment) {
        newsDetailFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(MineFragment fragment) {
        mineFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(ChangePwdFragment fragment) {
        changePwdFragmentInjector.injectMembers(fragment);
    }

    @Override
    public void inject(LockScreenFragment fragment) {
        lockScreenFragmentInjector.injectMembers(fragment);
    }

    private static class FragmentComponentFragmentComponentDataManagerProvider
            implements javax.a.a_2 {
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
         * passed to a.a.d.a.
         */
        public DataManager provideDataManager() {
            return a.a.d.a(
                    appComponent.getDataManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class FragmentComponentBuilder {
        private FragmentModule fragmentModule;

        private AppComponent appComponent;

        private FragmentComponentBuilder() {}

        /**
         * Both fragmentModule and appComponent are required, with no default for either. A missing
         * one throws IllegalStateException naming its class.
         */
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

        public FragmentComponentBuilder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = a.a.d.a(fragmentModule);
            return this;
        }

        public FragmentComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = a.a.d.a(appComponent);
            return this;
        }
    }
}
