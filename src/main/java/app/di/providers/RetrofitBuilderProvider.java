package app.di.providers;

import app.util.CommonUtils;

import f.b.b_2;

import n.o_2;

public final class RetrofitBuilderProvider implements b_2 {
    public final NetworkModule module;

    public RetrofitBuilderProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public o_2.b_2 get() {
        // A new builder on each call. provideRetrofit adds factories to its lists, so builders
        // must not be reused.
        o_2.b_2 builder = module.provideRetrofitBuilder();
        CommonUtils.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
        return builder;
    }

}
