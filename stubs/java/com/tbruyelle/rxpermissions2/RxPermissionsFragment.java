/*
 * Small local replacement for RxPermissions' headless fragment (com.github.tbruyelle:rxpermissions
 * 0.9.x), here a support Fragment. The library is not served here.
 */
package com.tbruyelle.rxpermissions2;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

/**
 * A fragment without a view that asks the platform for permissions and hands back its answer.
 */
public class RxPermissionsFragment extends Fragment {
    private final SparseArray<Callback> callbacks = new SparseArray<>();
    private int nextRequestCode = 1;

    interface Callback {
        void onResult(String[] permissions, int[] grantResults);
    }

    /**
     * The library's fragment asks with one fixed request code and answers through per-permission
     * subjects; this stub rotates codes with callbacks.
     */
    void request(String[] permissions, Callback callback) {
        // The support library keeps only the low 16 bits of a fragment's request code.
        int requestCode = nextRequestCode;
        nextRequestCode = nextRequestCode % 0xffff + 1;
        callbacks.put(requestCode, callback);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Callback callback = callbacks.get(requestCode);
        if (callback != null) {
            callbacks.remove(requestCode);
            callback.onResult(permissions, grantResults);
        }
    }
}
