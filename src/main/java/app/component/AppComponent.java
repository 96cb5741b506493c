package app.component;

/**
 * 全局组件
 */
public interface AppComponent {
}
