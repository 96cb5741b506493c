// Stand-in for androidx.fragment.app.FragmentActivity (AAR-only): an Activity hosting fragments;
// its lifecycle moves the fragments of getSupportFragmentManager() along with it.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class FragmentActivity extends Activity {

    public final FragmentManager fragments = new FragmentManager(this, null);

    /**
     * Fragments waiting for a result, by the index carried in the request code's upper 16 bits.
     */
    public final Map<Integer, Fragment> resultFragments = new HashMap<>();
    public int nextResultIndex;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /**
     * Unlike the library, which restores fragments and pending fragment results from
     * savedInstanceState, this stub ignores the saved state when moving its fragments.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.moveToState(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveToState(Fragment.ACTIVITY_CREATED);
        fragments.moveToState(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.moveToState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.moveToState(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.moveToState(Fragment.ACTIVITY_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.moveToState(Fragment.INITIALIZING);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the activity's own fragments hear of the change here, unlike the library, which
        // also passes it down to child fragments.
        for (Fragment fragment : fragments.getFragments()) {
            fragment.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Starts the activity for the fragment; the result goes to fragment.onActivityResult.
     */
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode == -1) {
            startActivityForResult(intent, -1);
            return;
        }
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
        int index = nextResultIndex++;
        resultFragments.put(index, fragment);
        startActivityForResult(intent, ((index + 1) << 16) + (requestCode & 0xffff));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = requestCode >> 16;
        if (index != 0) {
            Fragment fragment = resultFragments.remove(index - 1);
            if (fragment != null) {
                fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            }
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
