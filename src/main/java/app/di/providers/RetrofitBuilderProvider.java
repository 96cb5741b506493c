/*
 * Dagger factory that asks NetworkModule for a new Retrofit.Builder on every get, passing it
 * through checkNotNull before returning it.
 */
package app.di.providers;

import app.util.CommonUtils;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class RetrofitBuilderProvider implements Factory<Retrofit.Builder> {
    public final NetworkModule module;

    public RetrofitBuilderProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Retrofit.Builder get() {
        Retrofit.Builder builder = module.provideRetrofitBuilder();
        CommonUtils.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
        return builder;
    }

}
