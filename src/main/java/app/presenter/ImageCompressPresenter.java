package app.presenter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import app.base.BasePresenter;
import app.ebook.view.UploadPresenter;
import app.ebook.view.UploadView;
import java.util.Iterator;
import java.util.List;
import net.ellazo.ApiServiceImpl;

public class ImageCompressPresenter extends BasePresenter<UploadView> implements UploadPresenter {
    public ApiServiceImpl api;

    public ImageCompressPresenter(ApiServiceImpl api) {
        this.api = api;
    }

    @Override
    public void compressImage(Context context, String image) {
        o.a.a.g_2.a_2 builder = o.a.a.g_2.b(context);
        // Exactly one entry is added per call, built from the given image path.
        builder.g.add(new o.a.a.f_2(builder, image));
        builder.c = 100;
        // Output is written under the app cache directory.
        builder.b = context.getCacheDir().getAbsolutePath();
        // Skip empty paths and GIF files
        builder.f = new o.a.a.b_2() {
            @Override
            public boolean a(String path) {
                // toLowerCase makes the match case-insensitive, so ".GIF" paths are dropped as
                // well.
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        };
        builder.e = new ImageErrorHandler();
        o.a.a.g_2 compressor = new o.a.a.g_2(builder, null);
        Context builderContext = builder.a;
        List<o.a.a.d_2> providers = compressor.f;
        if (providers == null || providers.size() == 0 && compressor.d != null) {
            compressor.d.a(new NullPointerException("image file cannot be null"));
        }
        // Queue each image for compression on the serial executor
        Iterator<o.a.a.d_2> iterator = compressor.f.iterator();
        while (iterator.hasNext()) {
            o.a.a.d_2 provider = iterator.next();
            // SERIAL_EXECUTOR runs the tasks one at a time, in the order they were queued, off the
            // calling thread.
            AsyncTask.SERIAL_EXECUTOR.execute(new o.a.a.e_2(compressor, builderContext, provider));
            // Each entry is removed as soon as it is queued, which leaves compressor.f empty
            // afterwards.
            iterator.remove();
        }
    }

    /**
     * The owner field lets UploadFileSubscriber reach this presenter's view.
     */
    public class ImageErrorHandler implements o.a.a.h_2 {
        public final ImageCompressPresenter owner = ImageCompressPresenter.this;

        @Override
        public void a(Throwable error) {
            // Compression errors are ignored
        }
    }
}
