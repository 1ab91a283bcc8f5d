/*
 * Builds the network stack in order: an OkHttpClient.Builder becomes the client, a
 * Retrofit.Builder is given the base url, that client, the Gson converter and the RxJava2 call
 * adapter, and the built Retrofit creates MyApis. Each is @Singleton, so a component of that scope
 * shares one of each.
 */
package com.braretro.msgstream.di.module;

import com.braretro.msgstream.R;
import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.mvp.model.http.api.MyApis;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * OkHttp, Retrofit and MyApis. The base url is the string resource api_base_url.
 */
@Module
public class NetModule {

    @Provides
    @Singleton
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // MyApp.getInstance() must be set before the first Retrofit is built; Retrofit rejects a
        // base url whose path does not end in "/".
        return builder.baseUrl(MyApp.getInstance().getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    MyApis provideMyApis(Retrofit retrofit) {
        return retrofit.create(MyApis.class);
    }
}
