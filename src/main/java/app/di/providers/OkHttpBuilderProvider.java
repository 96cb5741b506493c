package app.di.providers;

import app.util.CommonUtils;

import f.b.b_2;

import k.y;

public final class OkHttpBuilderProvider implements b_2 {
    public final NetworkModule module;

    public OkHttpBuilderProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public y.b_2 get() {
        // A new builder on every call, which provideOkHttpClient relies on since it mutates its
        // argument.
        y.b_2 builder = module.provideOkHttpBuilder();
        CommonUtils.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
        return builder;
    }

}
