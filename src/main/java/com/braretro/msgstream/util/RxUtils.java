/*
 * Reusable Flowable transformers for network calls, applied with compose. applySchedulers moves
 * the work to the io scheduler and the delivery to the main thread. handleResult unwraps the
 * HttpResponse envelope into its data, or into an error carrying msg that SimpleSubscriber can
 * show.
 */
package com.braretro.msgstream.util;

import com.braretro.msgstream.mvp.model.http.response.HttpResponse;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * Requests run on the io scheduler; their results arrive on the main thread.
     */
    public static <T> FlowableTransformer<T, T> applySchedulers() {
        // subscribeOn picks where the upstream runs and observeOn where the subscriber is called,
        // so results can safely touch views.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unwraps the data of a successful answer; any other code becomes an error carrying the
     * server's message.
     */
    public static <T> FlowableTransformer<HttpResponse<T>, T> handleResult() {
        return upstream -> upstream.flatMap(response -> {
            // Any code other than SUCCESS becomes onError, even though the HTTP exchange itself
            // worked.
            if (response.getCode() != HttpResponse.SUCCESS) {
                return Flowable.error(new Exception(response.getMsg()));
            }
            // A success with null data completes without any onNext, since RxJava forbids null
            // items.
            return response.getData() == null ? Flowable.<T>empty() : Flowable.just(response.getData());
        });
    }
}
