package app.component;

/**
 * activity组件
 */
public interface ActivityComponent {
}
