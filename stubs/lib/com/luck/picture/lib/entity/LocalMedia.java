// Stand-in for com.luck.picture.lib.entity.LocalMedia (PictureSelector 2.x): one picked file, with
// the path of its cropped copy when the selection crops.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {

    public String path;
    public String cutPath;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }
}
