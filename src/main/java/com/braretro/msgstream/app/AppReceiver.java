/*
 * Routes broadcasts by action string. Screen off, download complete, package added and a push
 * notification being opened each become an activity start or an EventBus post, and any other
 * action does nothing.
 */
package com.braretro.msgstream.app;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braretro.msgstream.event.MessageBean;
import com.braretro.msgstream.event.MessageBody;
import com.braretro.msgstream.mvp.model.bean.JPushBean;
import com.braretro.msgstream.mvp.view.activity.ContentActivity;
import com.braretro.msgstream.mvp.view.activity.LockScreenActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen off opens the lock screen; a finished download and an installed package are announced on
 * the EventBus; an opened push notification opens its news page.
 */
public class AppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // This switches on a String, so a broadcast without an action throws NullPointerException.
        switch (intent.getAction()) {
            case Intent.ACTION_SCREEN_OFF:
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // activity.
                context.startActivity(new Intent(context, LockScreenActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                // These events carry no data, so subscribers react to their type alone.
                EventBus.getDefault().post(new MessageBody());
                break;
            case Intent.ACTION_PACKAGE_ADDED:
                EventBus.getDefault().post(new MessageBean());
                break;
            case "cn.jpush.android.intent.NOTIFICATION_OPENED":
                // fromJson returns null for a missing extra, in which case nothing is opened;
                // malformed JSON throws JsonSyntaxException.
                JPushBean bean = new Gson().fromJson(
                        intent.getStringExtra("cn.jpush.android.EXTRA"), JPushBean.class);
                if (bean != null) {
                    context.startActivity(new Intent(context, ContentActivity.class)
                            .putExtra("page_flag", "page_news_detail")
                            .putExtra("jpush_url", bean.getNotice_url())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
        }
    }
}
