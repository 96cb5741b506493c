package app.di.providers;

import app.util.CommonUtils;

import f.b.b_2;

import h.a.a_2;

import n.o_2;

import net.ellazo.client.ApiEndpoints;

public final class ApiServiceProvider implements b_2 {
    public final NetworkModule module;
    public final a_2<o_2> retrofitProvider;

    public ApiServiceProvider(NetworkModule module, a_2<o_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiEndpoints get() {
        NetworkModule module = this.module;
        a_2<o_2> retrofitProvider = this.retrofitProvider;
        // This asks retrofitProvider on every call and keeps nothing, so repeated get() calls
        // repeat the whole chain of lookups.
        ApiEndpoints apiService = module.provideApiService(retrofitProvider.get());
        CommonUtils.checkNotNull(apiService, "Cannot return null from a non-@Nullable @Provides method");
        return apiService;
    }

}
