// Stand-in for androidx.multidex.MultiDexApplication (AAR-only): on the JVM and on API 21+ there
// is nothing to install, so it is a plain Application.
package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
