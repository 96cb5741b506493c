package app.di.providers;

import app.util.CommonUtils;

import f.b.b_2;

import h.a.a_2;

import k.y;

import n.o_2;

public final class RetrofitProvider implements b_2 {
    public final NetworkModule module;
    public final a_2<o_2.b_2> retrofitBuilderProvider;
    public final a_2<y> okHttpClientProvider;

    public RetrofitProvider(NetworkModule module, a_2<o_2.b_2> retrofitBuilderProvider, a_2<y> okHttpClientProvider) {
        this.module = module;
        this.retrofitBuilderProvider = retrofitBuilderProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public o_2 get() {
        NetworkModule module = this.module;
        a_2<o_2.b_2> retrofitBuilderProvider = this.retrofitBuilderProvider;
        a_2<y> okHttpClientProvider = this.okHttpClientProvider;
        // Pulls a fresh builder and client on each call, so every get() builds a separate
        // instance. The static Gson in NetworkModule is shared between them.
        o_2 retrofit = module.provideRetrofit(retrofitBuilderProvider.get(), okHttpClientProvider.get());
        CommonUtils.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

}
