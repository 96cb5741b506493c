// Stand-in for cn.sharesdk.tencent.qzone.QZone (ShareSDK, not on Maven Central): the QQ Zone share target.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
