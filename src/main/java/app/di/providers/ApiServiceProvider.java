/*
 * Dagger factory for the ApiEndpoints service. Each get pulls a Retrofit from the injected
 * provider and asks NetworkModule to build the endpoints from it.
 */
package app.di.providers;

import app.util.CommonUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import net.ellazo.client.ApiEndpoints;

public final class ApiServiceProvider implements Factory<ApiEndpoints> {
    public final NetworkModule module;
    public final Provider<Retrofit> retrofitProvider;

    public ApiServiceProvider(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiEndpoints get() {
        NetworkModule module = this.module;
        Provider<Retrofit> retrofitProvider = this.retrofitProvider;
        // Whether this Retrofit is new or shared depends on what retrofitProvider returns;
        // provideApiService just calls retrofit.create on it.
        ApiEndpoints apiService = module.provideApiService(retrofitProvider.get());
        CommonUtils.checkNotNull(apiService, "Cannot return null from a non-@Nullable @Provides method");
        return apiService;
    }

}
