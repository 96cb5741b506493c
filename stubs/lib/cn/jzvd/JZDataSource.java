// Stand-in for cn.jzvd.JZDataSource (JiaoZiVideoPlayer 7, not on Maven Central): the url and title
// a player is set up with.
package cn.jzvd;

import java.util.LinkedHashMap;

public class JZDataSource {

    public static final String URL_KEY_DEFAULT = "URL_KEY_DEFAULT";

    public int currentUrlIndex;
    public LinkedHashMap<String, Object> urlsMap = new LinkedHashMap<>();
    public String title = "";

    public JZDataSource(String url, String title) {
        urlsMap.put(URL_KEY_DEFAULT, url);
        this.title = title;
        currentUrlIndex = 0;
    }

    public Object getCurrentUrl() {
        return urlsMap.values().toArray()[currentUrlIndex];
    }
}
