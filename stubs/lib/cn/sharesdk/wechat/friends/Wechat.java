// Stand-in for cn.sharesdk.wechat.friends.Wechat (ShareSDK, not on Maven Central): the WeChat friends share target.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
