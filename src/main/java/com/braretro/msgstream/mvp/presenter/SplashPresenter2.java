/*
 * Runs the splash step. It asks for phone-state, location and storage permissions, and saves the
 * device and subscriber ids once phone state is granted. It tells the view to finish when the
 * storage result arrives. showSplashAd passes the stored splash-ad JSON to the view, and
 * preloadUrl fires a standalone request whose outcome is dropped.
 */
package com.braretro.msgstream.mvp.presenter;

import android.Manifest;

import com.braretro.msgstream.base.BasePresenterImpl;
import com.braretro.msgstream.base.SimpleActivity;
import com.braretro.msgstream.util.DeviceUtils;
import com.braretro.msgstream.mvp.contract.ActionContract;
import com.braretro.msgstream.mvp.model.DataManager;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;

import io.reactivex.functions.Consumer;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SplashPresenter2 extends BasePresenterImpl<ActionContract.View> implements ActionContract.Presenter {
    private DataManager dataManager;
    /**
     * Hold the last ids read; they are also written through DataManager so other presenters can
     * read them.
     */
    private String imei = "";
    private String imsi = "";

    public SplashPresenter2(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestPermissions(final SimpleActivity activity) {
        // requestEach emits one Permission per name, so accept runs once for each of the three
        // permissions, in the order requested.
        addSubscription(new RxPermissions(activity)
                .requestEach(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // Only a phone-state grant reads the ids; granting location or storage
                        // changes nothing here.
                        if (permission.granted) {
                            if (permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                                imei = DeviceUtils.getDeviceId(activity);
                                imsi = DeviceUtils.getSubscriberId(activity);
                                dataManager.setImei(imei);
                                dataManager.setImsi(imsi);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // A denial, with or without a rationale, only shows a message; the
                            // flow continues and still reaches showSuccess.
                            view.showMessage("不给权限就不能更好地为您服务了");
                        } else {
                            view.showMessage("不给权限就不能更好地为您服务了");
                        }
                        // The storage permission is requested last, so its result ends the splash step
                        if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            view.showSuccess();
                        }
                    }
                }));
    }

    @Override
    public void showSplashAd() {
        // Reads the JSON stored earlier; nothing is fetched from the network here.
        view.showSplashAd(dataManager.getSplashAd());
    }

    // Requests the URL in the background and ignores the result
    public static void preloadUrl(String url) {
        OkHttpClient client = new OkHttpClient.Builder().build();

        // OkHttp's url(String) throws IllegalArgumentException for a malformed URL, on the
        // caller's thread, before anything is sent.
        final Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = client.newCall(request);

        // enqueue returns at once and runs the call on OkHttp's dispatcher threads; failures are
        // dropped in onFailure.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the response releases its connection; the body is never read.
                response.close();
            }
        });
    }
}
