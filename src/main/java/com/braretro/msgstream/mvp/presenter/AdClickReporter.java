/*
 * Sends one ad click to the ad's own click url over OkHttp and parses the JSON answer on OkHttp's
 * thread. It then rewrites the item's link to the returned download link and hands the item and
 * the click id to the caller's Listener on the main thread. Callers pass the touch point, and
 * nothing is kept between calls.
 */
package com.braretro.msgstream.mvp.presenter;

import android.os.Handler;
import android.os.Looper;

import com.braretro.msgstream.mvp.model.bean.XDNewsInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reports the click on an ad whose strLinkUrl is a click url (interaction type 3), for
 * NewsListPresenter2 and NewsPresenter.
 */
final class AdClickReporter {

    /**
     * Both presenters implement this as a lambda that passes the result on to their view only
     * while the view is still attached.
     */
    interface Listener {
        /**
         * Called on the main thread, once the item's link is its download link.
         */
        void onClickReported(XDNewsInfo info, String clickId);
    }

    /**
     * Used only through the static method, so there are no instances.
     */
    private AdClickReporter() {
    }

    /**
     * Requests the click url with the touch point filled in; the answer
     * {"ret":0,"data":{"clickid","dstlink"}} gives the click id and the download link. Another
     * answer, or none, reports nothing.
     */
    static void report(final XDNewsInfo info, int x, int y, final Listener listener) {
        // The single touch point fills both the down and the up placeholders. For example, x=120
        // and y=40 turn ${DOWN_X} and ${UP_X} into 120 and ${DOWN_Y} and ${UP_Y} into 40.
        String url = info.getStrLinkUrl()
                .replace("${DOWN_X}", "" + x)
                .replace("${DOWN_Y}", "" + y)
                .replace("${UP_X}", "" + x)
                .replace("${UP_Y}", "" + y);
        // A new client is made for each report, and enqueue runs the request off the calling
        // thread, so report returns at once.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                JsonObject answer = new Gson().fromJson(response.body().string(), JsonObject.class);
                if (answer.get("ret").getAsInt() != 0) {
                    return;
                }
                JsonObject data = answer.getAsJsonObject("data");
                final String clickId = data.get("clickid").getAsString();
                // The item is changed in place on OkHttp's thread before the post, so the listener
                // already sees the download link in it.
                info.setStrLinkUrl(data.get("dstlink").getAsString());
                // Posting to the main looper lets the listener touch views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onClickReported(info, clickId);
                    }
                });
            }
        });
    }
}
