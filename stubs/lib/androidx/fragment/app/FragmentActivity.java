// Stand-in for androidx.fragment.app.FragmentActivity (AAR-only): an Activity, with no fragment
// host members yet.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
