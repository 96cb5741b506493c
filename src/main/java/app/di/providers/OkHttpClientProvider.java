package app.di.providers;

import app.util.CommonUtils;

import f.b.b_2;

import h.a.a_2;

import k.y;

public final class OkHttpClientProvider implements b_2 {
    public final NetworkModule module;
    public final a_2<y.b_2> okHttpBuilderProvider;

    public OkHttpClientProvider(NetworkModule module, a_2<y.b_2> okHttpBuilderProvider) {
        this.module = module;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
    }

    @Override
    public y get() {
        NetworkModule module = this.module;
        a_2<y.b_2> okHttpBuilderProvider = this.okHttpBuilderProvider;
        // Each get() builds a new client from a new builder. Each client gets its own cache object
        // on the same directory and its own interceptors.
        y client = module.provideOkHttpClient(okHttpBuilderProvider.get());
        CommonUtils.checkNotNull(client, "Cannot return null from a non-@Nullable @Provides method");
        return client;
    }

}
