package app.ebook.core.ui.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.xw.banner.loader.ImageLoader;

/**
 * 轮播图图片加载器: 用 Glide 把 path (图片地址) 放入轮播的 ImageView; 加载失败时保持原样
 */
public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
