package app.util;

import android.widget.Toast;

import com.wc.ebook.app.App;

/**
 * 提示信息
 */
public class ToastUtil {

    /**
     * duration is in milliseconds; up to 2000 shows a short toast, more a long one.
     */
    public static void show(String message, int duration) {
        Toast.makeText(App.instance, message, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
