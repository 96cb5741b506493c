// Stand-in for cn.sharesdk.framework.Platform (ShareSDK, not on Maven Central): a share target.
// share() records the params in ShareSDK.shared and reports onComplete to the listener; it stands
// for the share SDK and the target apps.
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    public PlatformActionListener listener;
    /** The params of this platform's last share. */
    public ShareParams sharedParams;

    public abstract String getName();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        sharedParams = params;
        ShareSDK.shared.add(this);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<>());
        }
    }

    /** What is shared: title, text, link and picture. */
    public static class ShareParams {

        public String title;
        public String text;
        public String url;
        public String titleUrl;
        public String imageUrl;
        public int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
