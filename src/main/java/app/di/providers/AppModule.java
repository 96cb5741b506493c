/*
 * Holds the App instance that AppProvider returns, fixed at construction.
 */
package app.di.providers;

import com.wc.ebook.app.App;

public class AppModule {

    public final App app;

    public AppModule(App app) {
        this.app = app;
    }

}
