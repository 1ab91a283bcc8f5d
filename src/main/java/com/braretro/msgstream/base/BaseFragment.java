/*
 * Base for fragments of a SimpleActivity host. It inflates and binds the layout, injects and
 * attaches the presenter, runs the set-up hooks, and undoes each step in the matching teardown
 * callback. It stays registered with EventBus from onCreate to onDestroy, and it navigates by
 * asking the host to add fragments or by popping the host's back stack.
 */
package com.braretro.msgstream.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.di.DaggerFragmentComponent;
import com.braretro.msgstream.di.FragmentComponent;
import com.braretro.msgstream.di.module.FragmentModule;
import com.braretro.msgstream.mvp.contract.ViewContract;
import com.braretro.msgstream.util.ToastUtils;
import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A fragment with a presenter. Once its views are bound, the hooks run in this order, each once:
 * initInject (injection), the presenter is attached, then initViews, initData and
 * initEventAndData (set-up). `context` and `activity` are both the host activity.
 */
public abstract class BaseFragment<T extends BasePresenterImpl> extends Fragment implements ViewContract {
    protected T presenter;
    protected SimpleActivity context;
    protected SimpleActivity activity;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected void initInject() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    protected void initEventAndData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a SimpleActivity; any other host makes this cast throw
        // ClassCastException.
        this.context = (SimpleActivity) context;
        this.activity = this.context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life rather than the view's, so events can still
        // arrive while the view is gone.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Fragments are added over one another, so a tap must not fall through to the one below.
        view.setClickable(true);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after ButterKnife binding, so every hook can use the bound views.
        initInject();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initViews();
        initData();
        initEventAndData();
    }

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .fragmentModule(new FragmentModule(this))
                .appComponent(MyApp.getAppComponent())
                .build();
    }

    protected FragmentComponent getComponent() {
        // Same as getFragmentComponent: a new component per call, built over MyApp's AppComponent.
        return getFragmentComponent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {
    }

    /**
     * Opens a new cls with bundle as its arguments in the host's container, on the back stack.
     */
    public void startFragment(Class<? extends Fragment> cls, Bundle bundle) {
        // The fragment is created from its class name, with bundle as its arguments.
        activity.addFragment(Fragment.instantiate(activity, cls.getName(), bundle), true, true);
    }

    public void navigateTo(Class<? extends Fragment> cls, Bundle bundle) {
        startFragment(cls, bundle);
    }

    /**
     * Goes back to the fragment below, or closes the host when there is none.
     */
    public void onBackPressed() {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Pops one entry when the host's back stack holds any, as after startFragment; otherwise
        // the host finishes.
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            activity.finish();
        }
    }

    protected void releaseRecyclerView(RecyclerView recyclerView) {
        // The adapter is cleared first so the list holds no reference to it, then the child views
        // are dropped.
        recyclerView.setAdapter(null);
        recyclerView.removeAllViews();
    }

    protected void clearImageView(ImageView imageView) {
        // Cancels any pending Glide load for this view before the drawable is cleared, so a late
        // load cannot fill it again.
        Glide.clear(imageView);
        imageView.setImageDrawable(null);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.getInstance(activity).showToast(msg);
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView, and then detaches the presenter attached in
        // onViewCreated.
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
