/*
 * Builds the app's network stack as a chain of DoubleCheck providers. An OkHttp builder yields the
 * client, the client and a Retrofit builder yield Retrofit, and Retrofit yields the ApiEndpoints.
 * DoubleCheck memoizes, so each object is created on its first get and reused afterwards.
 * getDataManager pulls the endpoints through this chain and wraps them in an ApiServiceImpl.
 * Construction goes through builder(): the app module is required, and the network module has a
 * default.
 */
package app.component;

import app.di.providers.ApiServiceProvider;
import app.di.providers.AppModule;
import app.di.providers.AppProvider;
import app.di.providers.NetworkModule;
import app.di.providers.OkHttpBuilderProvider;
import app.di.providers.OkHttpClientProvider;
import app.di.providers.RetrofitBuilderProvider;
import app.di.providers.RetrofitProvider;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import net.ellazo.ApiServiceImpl;
import net.ellazo.client.ApiEndpoints;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 全局组件
 */
public final class RepositoryComponentImpl implements AppComponent {

  public Provider<ApiEndpoints> apiServiceProvider;

  public Provider<Retrofit> retrofitProvider;

  public Provider<Retrofit.Builder> retrofitBuilderProvider;

  public Provider<OkHttpClient> clientProvider;

  public Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    public RepositoryComponentImpl(Builder builder) {
        initialize(builder);
    }

    /**
     * Same as new Builder(); no module is set yet.
     */
    public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: okHttpBuilderProvider precedes clientProvider, and retrofitBuilderProvider and
   * clientProvider precede retrofitProvider, which precedes apiServiceProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    DoubleCheck.provider(new AppProvider(builder.appModule));

    this.retrofitBuilderProvider =
        DoubleCheck.provider(new RetrofitBuilderProvider(builder.repositoryModule));

    this.okHttpBuilderProvider =
        DoubleCheck.provider(new OkHttpBuilderProvider(builder.repositoryModule));

    this.clientProvider =
        DoubleCheck.provider(new OkHttpClientProvider(builder.repositoryModule, okHttpBuilderProvider));

    this.retrofitProvider =
        DoubleCheck.provider(
            new RetrofitProvider(
                builder.repositoryModule, retrofitBuilderProvider, clientProvider));

    this.apiServiceProvider =
        DoubleCheck.provider(new ApiServiceProvider(builder.repositoryModule, retrofitProvider));

  }

    @Override
    public ApiServiceImpl getDataManager() {
        // Creates a new ApiServiceImpl on each call, but the ApiEndpoints inside it is the same
        // memoized instance each time.
        return new ApiServiceImpl(apiServiceProvider.get());
    }

    public static final class Builder {
    public AppModule appModule;
    public NetworkModule repositoryModule;

    public Builder() {
    }

    public Builder setAppModule(AppModule appModule) {
      // Setters reject null at once with NullPointerException rather than leaving the check to
      // build.
      if (appModule == null) {
        throw new NullPointerException();
      }
      this.appModule = appModule;
      return this;
    }

    public Builder setRepositoryModule(NetworkModule repositoryModule) {
      if (repositoryModule == null) {
        throw new NullPointerException();
      }
      this.repositoryModule = repositoryModule;
      return this;
    }
    public AppComponent build() {
      if (appModule == null) {
        // appModule has no default, so build fails with IllegalStateException naming the module
        // class.
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        // A missing network module is replaced by a new NetworkModule rather than failing.
        this.repositoryModule = new NetworkModule();
      }
      return new RepositoryComponentImpl(this);
    }
  }
}
