package app.component;

/**
 * fragment组件
 */
public interface FragmentComponent {
}
