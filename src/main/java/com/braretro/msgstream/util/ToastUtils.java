/*
 * Shows short toasts through a thin wrapper that keeps only the application context; getInstance
 * builds a new wrapper on every call.
 */
package com.braretro.msgstream.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through the application context of the given context.
 */
public class ToastUtils {
    private final Context context;

    private ToastUtils(Context context) {
        // Holding the application context instead of the one passed in keeps no activity
        // referenced by a pending toast.
        this.context = context.getApplicationContext();
    }

    /**
     * A new, stateless instance each time, so no context outlives its application.
     */
    public static ToastUtils getInstance(Context context) {
        return new ToastUtils(context);
    }

    public void showToast(String msg) {
        // Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
