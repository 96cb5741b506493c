// Stand-in for butterknife.Unbinder (ButterKnife runtime, AAR-only).
package butterknife;

import androidx.annotation.UiThread;

/**
 * Unbinds the views and listeners a binding set on its target.
 */
public interface Unbinder {

    @UiThread
    void unbind();

    /**
     * Returned when a class has no binding: unbinding does nothing.
     */
    Unbinder EMPTY = () -> { };
}
