package app.component;

import net.ellazo.ApiServiceImpl;

/**
 * 全局组件
 */
public interface AppComponent {

    /**
     * The app's data layer over the Retrofit endpoints.
     */
    ApiServiceImpl getDataManager();
}
