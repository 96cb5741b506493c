package app.base;

/**
 * presenter层接口基类
 */
public interface Presenter<T extends BaseView> {
}
