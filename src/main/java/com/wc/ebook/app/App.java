/*
 * Application subclass that keeps itself in a static field and initializes the app's libraries in
 * a fixed order at process start, including the LitePal database, the debug configuration and
 * Calligraphy's default font. getAppComponent lazily builds one shared dependency component from
 * an app module and a network module.
 */
package com.wc.ebook.app;

import androidx.multidex.MultiDexApplication;

import boot.loader.StartupInstaller;

import com.wc.ebook.R;

import dev.tools.app.config.DevConfig;

import app.component.AppComponent;
import app.component.RepositoryComponentImpl;
import app.di.providers.AppModule;
import app.di.providers.NetworkModule;
import lib.core.app.util.AppUtils;
import lib.support.core.SupportInitializer;
import lib.ui.core.UiInitializer;

import org.litepal.LitePal;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends MultiDexApplication {
    public static AppComponent appComponent;
    public static App instance;

    public static AppComponent getAppComponent() {
        // Built on the first call and cached in the static field. AppModule receives the static
        // instance, so a call made before onCreate has run would hand it null.
        if (appComponent == null) {
            appComponent = RepositoryComponentImpl.builder()
                    .setAppModule(new AppModule(instance))
                    .setRepositoryModule(new NetworkModule())
                    .build();
        }
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any initializer runs, so any later getAppComponent call builds its
        // AppModule with a non-null instance.
        instance = this;
        AppUtils.init(this);
        StartupInstaller.install(this);
        UiInitializer.init(this);
        //数据库服务
        LitePal.initialize(this);
        //调试模式
        DevConfig.setDebug(false);
        DevConfig.init(this);
        SupportInitializer.init(this);
        //设置默认字体
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/RobotoCondensed-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());
    }
}
