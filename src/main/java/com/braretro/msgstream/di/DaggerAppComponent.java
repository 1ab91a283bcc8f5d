/*
 * Builds the application-wide object graph as a chain of Dagger providers. NetModule's factories
 * produce the OkHttp and Retrofit builders and clients, then the API interface and an HttpHelper,
 * and these are combined with a preferences helper into one DataManager. The builder requires an
 * AppModule and falls back to a default NetModule. The constructor runs initialize once, which
 * wires the providers in dependency order. Most links are wrapped in DoubleCheck, so each value is
 * created on its first request and then shared; as a result, getDataManager returns the same
 * instance every time.
 */
package com.braretro.msgstream.di;

import com.braretro.msgstream.app.MyApp;
import com.braretro.msgstream.di.module.AppModule;
import com.braretro.msgstream.di.module.DataManagerFactory;
import com.braretro.msgstream.di.module.HttpHelperFactory;
import com.braretro.msgstream.di.module.MyAppFactory;
import com.braretro.msgstream.di.module.MyApisFactory;
import com.braretro.msgstream.di.module.NetModule;
import com.braretro.msgstream.di.module.OkHttpClientBuilderFactory;
import com.braretro.msgstream.di.module.OkHttpClientFactory;
import com.braretro.msgstream.di.module.PreferencesHelperFactory;
import com.braretro.msgstream.di.module.RetrofitBuilderFactory;
import com.braretro.msgstream.di.module.RetrofitFactory;
import com.braretro.msgstream.mvp.model.DataManager;
import com.braretro.msgstream.mvp.model.http.HttpHelper;
import com.braretro.msgstream.mvp.model.http.RetrofitHelper;
import com.braretro.msgstream.mvp.model.http.RetrofitHelper_Factory;
import com.braretro.msgstream.mvp.model.http.api.MyApis;
import com.braretro.msgstream.mvp.model.prefs.ImplPreferencesHelper;
import com.braretro.msgstream.mvp.model.prefs.ImplPreferencesHelper_Factory;
import com.braretro.msgstream.mvp.model.prefs.PreferencesHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<MyApp> appProvider;

  private Provider<DataManager> dataManagerProvider;

  private Provider<HttpHelper> provideHttpHelperProvider;

  private Provider<RetrofitHelper> retrofitHelperProvider;

  private Provider<PreferencesHelper> helperProvider;

  private Provider<MyApis> myApisProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  /**
   * Only AppComponentBuilder.build() calls this, so builder is non-null; the assert runs only when
   * assertions are enabled.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Each provider is created after every provider that is passed to it, because create() captures
   * the field's current value. For example, okHttpClientBuilderProvider comes before
   * okHttpClientProvider, that provider and retrofitBuilderProvider come before retrofitProvider,
   * and so on down to dataManagerProvider. Moving a line above one of its inputs would hand a null
   * provider to its factory.
   */
  private void initialize(final AppComponentBuilder builder) {
    this.appProvider = DoubleCheck.provider(MyAppFactory.create(builder.appModule));
    this.retrofitBuilderProvider =
        DoubleCheck.provider(RetrofitBuilderFactory.create(builder.networkModule));
    this.okHttpClientBuilderProvider =
        DoubleCheck.provider(OkHttpClientBuilderFactory.create(builder.networkModule));
    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                builder.networkModule, okHttpClientBuilderProvider));
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitFactory.create(
                builder.networkModule, retrofitBuilderProvider, okHttpClientProvider));
    this.myApisProvider =
        DoubleCheck.provider(MyApisFactory.create(builder.networkModule, retrofitProvider));
    // Unlike its neighbours, this provider is not passed through DoubleCheck.provider.
    this.retrofitHelperProvider = RetrofitHelper_Factory.create(myApisProvider);
    this.provideHttpHelperProvider =
        DoubleCheck.provider(
            HttpHelperFactory.create(
                builder.appModule, retrofitHelperProvider));
    // The ImplPreferencesHelper factory is created inline and not stored; the resulting
    // PreferencesHelper is cached once per component.
    this.helperProvider =
        DoubleCheck.provider(
            PreferencesHelperFactory.create(
                builder.appModule, ImplPreferencesHelper_Factory.create()));
    // This is the last link and needs both the HttpHelper and the preferences providers.
    // DoubleCheck builds nothing during initialize; each value waits for its first get.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManagerFactory.create(
                builder.appModule, provideHttpHelperProvider, helperProvider));
  }

  /**
   * Returns the DoubleCheck-cached DataManager, so repeated calls, including those from every
   * activity and fragment component, see one instance.
   */
  @Override
  public DataManager getDataManager() {
    return dataManagerProvider.get();
  }

  /**
   * Builds a new ImplPreferencesHelper on every call, separate from the PreferencesHelper cached
   * in helperProvider, so two calls return different objects.
   */
  @Override
  public ImplPreferencesHelper getPreferencesHelper() {
    return new ImplPreferencesHelper();
  }

  /**
   * appModule is required, and build() throws IllegalStateException without it. networkModule is
   * optional and defaults to a new NetModule at build time.
   */
  public static final class AppComponentBuilder {
    private AppModule appModule;

    private NetModule networkModule;

    private AppComponentBuilder() {}

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Both setters reject null immediately through Preconditions.checkNotNull, so the only null
     * case build() sees is a setter that was never called.
     */
    public AppComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponentBuilder networkModule(NetModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
