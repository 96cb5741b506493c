// Stand-in for me.yokeyword.fragmentation.SupportActivity (Fragmentation, AAR-only): back presses
// go through onBackPressedSupport, which closes the screen (no fragment back stack is kept).
package me.yokeyword.fragmentation;

import androidx.fragment.app.FragmentActivity;

public class SupportActivity extends FragmentActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Called on a back press; subclasses may override it. Closes the screen.
     */
    public void onBackPressedSupport() {
        finishAfterTransition();
    }
}
