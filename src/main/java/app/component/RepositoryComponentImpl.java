package app.component;

import app.di.providers.ApiServiceProvider;
import app.di.providers.AppModule;
import app.di.providers.AppProvider;
import app.di.providers.NetworkModule;
import app.di.providers.OkHttpBuilderProvider;
import app.di.providers.OkHttpClientProvider;
import app.di.providers.RetrofitBuilderProvider;
import app.di.providers.RetrofitProvider;

import net.ellazo.ApiServiceImpl;
import net.ellazo.client.ApiEndpoints;

import k.y;

import n.o_2;

/**
 * 全局组件
 */
public final class RepositoryComponentImpl implements AppComponent {

  public h.a.a_2<ApiEndpoints> apiServiceProvider;

  public h.a.a_2<o_2> retrofitProvider;

  public h.a.a_2<o_2.b_2> clientBuilderProvider;

  public h.a.a_2<y> clientProvider;

  public h.a.a_2<y.b_2> builderProvider;

    public RepositoryComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: builderProvider precedes clientProvider, and clientBuilderProvider and
   * clientProvider precede retrofitProvider, which precedes apiServiceProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    f.b.a_2.a(new AppProvider(builder.appModule));

    this.clientBuilderProvider =
        f.b.a_2.a(new RetrofitBuilderProvider(builder.repositoryModule));

    this.builderProvider =
        f.b.a_2.a(new OkHttpBuilderProvider(builder.repositoryModule));

    this.clientProvider =
        f.b.a_2.a(new OkHttpClientProvider(builder.repositoryModule, builderProvider));

    this.retrofitProvider =
        f.b.a_2.a(
            new RetrofitProvider(
                builder.repositoryModule, clientBuilderProvider, clientProvider));

    this.apiServiceProvider =
        f.b.a_2.a(new ApiServiceProvider(builder.repositoryModule, retrofitProvider));

  }

    public ApiServiceImpl getRepository() {
        // Each call wraps the provider's endpoints in a new ApiServiceImpl.
        return new ApiServiceImpl(apiServiceProvider.get());
    }

    public static final class Builder {
    public AppModule appModule;
    public NetworkModule repositoryModule;

    public Builder() {
    }

    /**
     * Null modules are rejected when set, not at build.
     */
    public Builder setAppModule(AppModule appModule) {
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
    /**
     * appModule is required; a missing repositoryModule falls back to a default NetworkModule.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (repositoryModule == null) {
        this.repositoryModule = new NetworkModule();
      }
      return new RepositoryComponentImpl(this);
    }
  }
}
