/*
 * Dagger factory that asks NetworkModule for a new OkHttpClient.Builder on every get, passing it
 * through checkNotNull before returning it.
 */
package app.di.providers;

import app.util.CommonUtils;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class OkHttpBuilderProvider implements Factory<OkHttpClient.Builder> {
    public final NetworkModule module;

    public OkHttpBuilderProvider(NetworkModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        OkHttpClient.Builder builder = module.provideOkHttpBuilder();
        CommonUtils.checkNotNull(builder, "Cannot return null from a non-@Nullable @Provides method");
        return builder;
    }

}
