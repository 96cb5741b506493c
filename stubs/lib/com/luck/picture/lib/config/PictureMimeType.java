// Stand-in for com.luck.picture.lib.config.PictureMimeType (PictureSelector 2.x): the kinds of
// media a selection may hold.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
