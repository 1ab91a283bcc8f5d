/*
 * Small local replacement for RxPermissions (com.github.tbruyelle:rxpermissions 0.9.x, RxJava 2). The
 * library is not served here.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Asks for runtime permissions through a headless fragment of the activity.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Emits one Permission per name, in the order given, then completes. Names not yet granted are
     * requested together; the emissions wait for that answer. Subscribe on the main thread.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                final Set<String> granted = new HashSet<>();
                List<String> missing = new ArrayList<>();
                for (String name : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED) {
                        granted.add(name);
                    } else {
                        missing.add(name);
                    }
                }
                // With no names this completes without emitting; the library throws an
                // IllegalArgumentException for an empty request.
                if (missing.isEmpty()) {
                    emit(emitter, permissions, granted);
                    return;
                }
                getFragment().request(missing.toArray(new String[missing.size()]), new RxPermissionsFragment.Callback() {
                    @Override
                    public void onResult(String[] names, int[] grantResults) {
                        // An interrupted request answers with empty arrays: nothing more is granted.
                        for (int i = 0; i < names.length && i < grantResults.length; i++) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                granted.add(names[i]);
                            }
                        }
                        emit(emitter, permissions, granted);
                    }
                });
            }
        });
    }

    private void emit(ObservableEmitter<Permission> emitter, String[] permissions, Set<String> granted) {
        for (String name : permissions) {
            if (granted.contains(name)) {
                emitter.onNext(new Permission(name, true, false));
            } else {
                emitter.onNext(new Permission(name, false,
                        ActivityCompat.shouldShowRequestPermissionRationale(activity, name)));
            }
        }
        emitter.onComplete();
    }

    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }
}
