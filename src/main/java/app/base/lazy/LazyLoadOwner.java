/*
 * Callbacks that LazyLoadHelper checks and calls to gate and run deferred loading.
 */
package app.base.lazy;

public interface LazyLoadOwner {
    boolean isLazyLoadEnabled();
    void lazyLoad();
}
