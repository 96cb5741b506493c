/*
 * Dagger factory assembling Retrofit. It fetches a Retrofit.Builder and an OkHttpClient from their
 * providers and passes both to NetworkModule.provideRetrofit, which sets the base URL, client,
 * RxJava2 adapter and Gson converter.
 */
package app.di.providers;

import app.util.CommonUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory<Retrofit> {
    public final NetworkModule module;
    public final Provider<Retrofit.Builder> retrofitBuilderProvider;
    public final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitProvider(NetworkModule module, Provider<Retrofit.Builder> retrofitBuilderProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public Retrofit get() {
        NetworkModule module = this.module;
        Provider<Retrofit.Builder> retrofitBuilderProvider = this.retrofitBuilderProvider;
        Provider<OkHttpClient> okHttpClientProvider = this.okHttpClientProvider;
        // Both providers are called on each get. provideRetrofit writes settings into the builder,
        // so the builder needs to be a new one, as RetrofitBuilderProvider supplies.
        Retrofit retrofit = module.provideRetrofit(retrofitBuilderProvider.get(), okHttpClientProvider.get());
        CommonUtils.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

}
