/*
 * Base activity whose onCreate sets the layout from getLayoutId, binds views, creates the
 * ImmersionBar and only then calls initViews, so subclasses find views and the bar ready. It also
 * starts activities with optional extras, adds fragments into R.id.fragment_container, and
 * releases drawables recursively.
 */
package com.braretro.msgstream.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.braretro.msgstream.R;
import com.gyf.barlibrary.ImmersionBar;

/**
 * Sets the layout, binds its views and then calls initViews. Fragments go into
 * R.id.fragment_container.
 */
public abstract class SimpleActivity extends AppCompatActivity {
    protected ImmersionBar immersionBar;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because it looks views up in the content just set.
        ButterKnife.bind(this);
        immersionBar = ImmersionBar.with(this);
        initViews();
    }

    /**
     * Opens the activity cls; bundle, when not null, becomes its extras.
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void navigateTo(Class<?> cls, Bundle bundle) {
        startActivity(cls, bundle);
    }

    protected void addFragment(Fragment fragment, boolean addToBackStack, boolean anim) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (anim) {
            // The animations apply only to operations added after this call, so it must come
            // before add.
            transaction.setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        transaction.add(R.id.fragment_container, fragment);
        if (addToBackStack) {
            // A null name makes an unnamed back stack entry, so Back pops this fragment off again.
            transaction.addToBackStack(null);
        }
        // commit runs the transaction later on the main thread and throws IllegalStateException if
        // the activity's state is already saved.
        transaction.commit();
    }

    /**
     * Drops the background and image drawables of view and of every view inside it.
     */
    protected void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            // Clearing the callback stops the drawable from holding this view through it.
            view.getBackground().setCallback(null);
            view.setBackground(null);
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth first: each child and all its children are cleared before the next child.
            for (int i = 0; i < group.getChildCount(); i++) {
                unbindDrawables(group.getChildAt(i));
            }
        }
    }
}
