/*
 * Binds the app's data layer: the given MyApp, RetrofitHelper as HttpHelper, ImplPreferencesHelper
 * as PreferencesHelper, and a DataManager built from those two. Each provider is @Singleton, so a
 * component of that scope builds each object once and reuses it.
 */
package com.braretro.msgstream.di.module;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.http.HttpHelper;
import com.braretro.msgstream.mvp.model.http.RetrofitHelper;
import com.braretro.msgstream.mvp.model.prefs.ImplPreferencesHelper;
import com.braretro.msgstream.mvp.model.prefs.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The application and the helpers behind DataManager.
 */
@Module
public class AppModule {
    private final MyApp application;

    public AppModule(MyApp application) {
        this.application = application;
    }

    @Provides
    @Singleton
    MyApp provideApp() {
        return application;
    }

    @Provides
    @Singleton
    HttpHelper provideHttpHelper(RetrofitHelper retrofitHelper) {
        return retrofitHelper;
    }

    @Provides
    @Singleton
    PreferencesHelper providePreferencesHelper(ImplPreferencesHelper implPreferencesHelper) {
        return implPreferencesHelper;
    }

    @Provides
    @Singleton
    DataManager provideDataManager(HttpHelper httpHelper, PreferencesHelper preferencesHelper) {
        // Takes the interfaces, not the classes, so the DataManager gets whatever the two bindings
        // above return.
        return new DataManager(httpHelper, preferencesHelper);
    }
}
