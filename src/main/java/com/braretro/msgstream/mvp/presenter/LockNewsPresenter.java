/*
 * Loads the lock-screen news from the api_base_url resource plus lock/news, caches the raw JSON
 * through DataManager and shows its data list on the view. When the request fails or the status is
 * not 200, the last cached JSON is shown instead, if there is one. Parsing happens only when
 * showing, so the cache holds the text exactly as it was received.
 */
package com.braretro.msgstream.mvp.presenter;

import com.braretro.msgstream.R;
import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.base.BasePresenterImpl;
import com.braretro.msgstream.mvp.contract.LockNewsContract;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.bean.LockNewsBean;
import com.braretro.msgstream.util.StringUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LockNewsPresenter extends BasePresenterImpl<LockNewsContract.View> implements LockNewsContract.Presenter {
    private DataManager dataManager;

    public LockNewsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Fetches the feed and keeps it; without an answer the kept feed is shown. The view is called
     * on OkHttp's thread.
     */
    @Override
    public void loadLockNews() {
        Request request = new Request.Builder()
                .url(MyApp.getInstance().getString(R.string.api_base_url) + "lock/news")
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showStoredNews();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so it is consumed and closed in both
                // branches.
                String json = response.body().string();
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    showStoredNews();
                    return;
                }
                // The answer is stored before it is shown, so the next failed load shows this
                // answer.
                dataManager.setLockData(json);
                showNews(json);
            }
        });
    }

    private void showStoredNews() {
        // When the cache is empty nothing is shown, and the view keeps whatever it had.
        if (!StringUtils.isEmpty(dataManager.getLockData())) {
            showNews(dataManager.getLockData());
        }
    }

    private void showNews(String json) {
        // The answer may come after the page has closed
        if (view != null) {
            // Only the bean's data list reaches the view; the rest of the answer is dropped.
            view.showLockNews(new Gson().fromJson(json, LockNewsBean.class).getData());
        }
    }
}
