/*
 * Turns a millisecond timestamp into a relative Chinese time label, or a yyyy-MM-dd date once 30
 * days or more have passed.
 */
package app.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示: 距现在多久 (刚刚, 分钟前, 小时前, 天前), 更早的显示日期
 */
public class DateFormatUtils {

    public static String formatTime(long time) {
        // A future time gives a negative diff and so "刚刚". Division truncates: 90 minutes gives
        // 1小时前.
        long diff = System.currentTimeMillis() - time;
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        // 1000L makes the product a long, since 30 days in ms (2,592,000,000) exceeds the int
        // range.
        if (diff < 30 * 24 * 60 * 60 * 1000L) {
            return diff / (24 * 60 * 60 * 1000L) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
