// Stand-in for top.zibin.luban.Luban (Luban image compression, not served).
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

/**
 * Shrinks an image file into a JPEG: decoded with a power-of-two sample size so that its longer
 * side is at most {@link #MAX_SIDE}, then written at {@link #QUALITY} into the target directory.
 * The work runs in the background; the listener is called on the main thread.
 */
public class d_2 {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static a_2 d(Context context) {
        return new a_2();
    }

    /** Collects the settings of one compression. */
    public static class a_2 {
        private File source;
        private int ignoreByKb;
        private String targetDir;
        private e_2 listener;

        /** The image to compress. */
        public a_2 a(File file) {
            this.source = file;
            return this;
        }

        /** Files of at most this many KB are handed on as they are. */
        public a_2 a(int kb) {
            this.ignoreByKb = kb;
            return this;
        }

        /** Directory the compressed file is written to. */
        public a_2 c(String dir) {
            this.targetDir = dir;
            return this;
        }

        public a_2 a(e_2 listener) {
            this.listener = listener;
            return this;
        }

        /** Starts the compression. */
        public void b() {
            final File file = source;
            final File dir = new File(targetDir);
            final long ignoreBytes = ignoreByKb * 1024L;
            final e_2 callback = listener;
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final File result = file.length() <= ignoreBytes ? file : compress(file, dir);
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.a(result);
                            }
                        });
                    } catch (final Throwable e) {
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(e);
                            }
                        });
                    }
                }
            });
        }
    }

    static File compress(File file, File dir) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + file);
        }
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longSide / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + file);
        }
        dir.mkdirs();
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        return out;
    }
}
