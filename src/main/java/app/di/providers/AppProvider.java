/*
 * Dagger factory returning the App stored in an AppModule. Each get passes it through checkNotNull
 * before handing it out.
 */
package app.di.providers;

import com.wc.ebook.app.App;

import app.util.CommonUtils;

import dagger.internal.Factory;

public final class AppProvider implements Factory<App> {
    public final AppModule module;

    public AppProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public App get() {
        App app = this.module.app;
        CommonUtils.checkNotNull(app, "Cannot return null from a non-@Nullable @Provides method");
        return app;
    }

}
