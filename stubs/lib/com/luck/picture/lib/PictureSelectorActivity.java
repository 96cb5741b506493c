// Stand-in for com.luck.picture.lib.PictureSelectorActivity (PictureSelector 2.x): the gallery
// screen. Browsing a device's gallery is a device feature; here it closes at once with nothing
// picked (RESULT_CANCELED).
package com.luck.picture.lib;

import android.app.Activity;
import android.os.Bundle;

public class PictureSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
