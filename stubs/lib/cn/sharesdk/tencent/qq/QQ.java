// Stand-in for cn.sharesdk.tencent.qq.QQ (ShareSDK, not on Maven Central): the QQ friends share target.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
