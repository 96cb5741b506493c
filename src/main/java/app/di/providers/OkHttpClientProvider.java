/*
 * Dagger factory for the OkHttpClient. It takes a builder from the injected provider and hands it
 * to NetworkModule.provideOkHttpClient, which adds the interceptors, cache and timeouts.
 */
package app.di.providers;

import app.util.CommonUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
    public final NetworkModule module;
    public final Provider<OkHttpClient.Builder> okHttpBuilderProvider;

    public OkHttpClientProvider(NetworkModule module, Provider<OkHttpClient.Builder> okHttpBuilderProvider) {
        this.module = module;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
    }

    @Override
    public OkHttpClient get() {
        NetworkModule module = this.module;
        Provider<OkHttpClient.Builder> okHttpBuilderProvider = this.okHttpBuilderProvider;
        // provideOkHttpClient adds interceptors to this builder. A builder reused across calls
        // would pile them up, which is why OkHttpBuilderProvider supplies a new one each time.
        OkHttpClient client = module.provideOkHttpClient(okHttpBuilderProvider.get());
        CommonUtils.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

}
