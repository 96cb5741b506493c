/*
 * Compresses an image with Luban into the cache directory, then uploads it. compressImage
 * configures and launches the builder. The inner ImageErrorHandler receives Luban's callbacks: it
 * uploads the output on success and reports on failure. UploadFileSubscriber reaches this
 * presenter's view through the handler's owner field.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;
import app.base.BasePresenter;
import app.ebook.view.UploadPresenter;
import app.ebook.view.UploadView;
import app.rx.RxHelper;
import java.io.File;
import java.util.Locale;
import net.ellazo.ApiServiceImpl;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompressPresenter extends BasePresenter<UploadView> implements UploadPresenter {
    public ApiServiceImpl api;

    public ImageCompressPresenter(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public void compressImage(Context context, String image) {
        Luban.Builder builder = Luban.with(context);
        builder.load(image);
        // ignoreBy is in kilobytes, so a 60 KB image is left uncompressed and a 300 KB one is
        // compressed.
        builder.ignoreBy(100);
        builder.setTargetDir(context.getCacheDir().getAbsolutePath());
        // Skip empty paths and GIF files
        builder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // Lowercasing with Locale.ROOT turns "a.GIF" into "a.gif" whatever the device
                // locale, so it is rejected too.
                return !TextUtils.isEmpty(path) && !path.toLowerCase(Locale.ROOT).endsWith(".gif");
            }
        });
        builder.setCompressListener(new ImageErrorHandler());
        // Queue each image for compression on the serial executor
        builder.launch();
    }

    public class ImageErrorHandler implements OnCompressListener {
        public final ImageCompressPresenter owner = ImageCompressPresenter.this;

        @Override
        public void onStart() {
        }

        /**
         * 上传压缩后的图片
         */
        @Override
        public void onSuccess(File file) {
            UploadFileSubscriber subscriber = new UploadFileSubscriber(this, owner.view);
            RxHelper.applySchedulers(api.uploadFile(file.getPath())).subscribe(subscriber);
            // addSubscribe resolves to the enclosing ImageCompressPresenter, since the handler
            // declares none.
            addSubscribe(subscriber);
        }

        @Override
        public void onError(Throwable error) {
            // Without this check, a failure arriving after the view is detached would throw on a
            // null view.
            if (owner.view != null) {
                owner.view.showErrorMessage("图片压缩失败");
            }
        }
    }
}
