// Stand-in for top.zibin.luban.Luban (Luban 1.1, not on Maven Central): image compression. Each
// image is decoded and written again as a JPEG into the target directory, off the main thread; the
// listener hears onStart, then onSuccess(file) or onError on the main thread. An image of at most
// ignoreBy KB, or one the filter refuses, is handed back as it is.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public final List<String> paths = new ArrayList<>();
        public String targetDir;
        /** Size in KB up to which an image is left as it is. */
        public int ignoreSize = 100;
        public CompressionPredicate predicate;
        public OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder ignoreBy(int size) {
            this.ignoreSize = size;
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Compresses every loaded image, one after the other, in the background.
         */
        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            if (paths.isEmpty() && listener != null) {
                listener.onError(new NullPointerException("image file cannot be null"));
            }
            for (final String path : paths) {
                AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.onStart();
                                }
                            }
                        });
                        try {
                            final File result = compress(path);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onSuccess(result);
                                    }
                                }
                            });
                        } catch (final IOException e) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onError(e);
                                    }
                                }
                            });
                        }
                    }
                });
            }
            paths.clear();
        }

        File compress(String path) throws IOException {
            File source = new File(path);
            if (predicate != null && !predicate.apply(path) || source.length() <= ignoreSize * 1024L) {
                return source;
            }
            // Decodes the whole image at full size and writes it as a JPEG at quality 60, with no
            // downscaling and no EXIF rotation. Luban's own engine picks a sample size from the
            // image's width and height and turns JPEGs upright before writing, so the files here
            // can be larger and can come out rotated.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                throw new IOException("cannot decode image " + path);
            }
            File dir = new File(targetDir == null ? context.getCacheDir().getAbsolutePath() : targetDir);
            dir.mkdirs();
            File target = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
            }
            bitmap.recycle();
            return target;
        }
    }
}
