/*
 * Runnable that loads an image from a path or a Uri through Glide at full source size and hands
 * the bitmap to BitmapUtils.saveBitmapToGallery. It reports the result through the callback:
 * onSaveFailed when no file comes back for any reason, otherwise onSaveSucceeded.
 */
package com.zenrinex.klimatic.app.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.zenrinex.klimatic.app.utils.BitmapUtils;

import java.io.File;

public class ImageSaveTask implements Runnable {
    private Uri uri;
    private String path;
    private ImageSaveCallback callback;
    private Context context;

    /**
     * Each constructor sets only one source and leaves the other null, and run relies on that to
     * choose between them.
     */
    public ImageSaveTask(Context context, String path, ImageSaveCallback callback) {
        this.path = path;
        this.callback = callback;
        this.context = context;
    }

    public ImageSaveTask(Context context, Uri uri, ImageSaveCallback callback) {
        this.uri = uri;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        File file = null;
        try {
            // get() blocks until Glide finishes loading and decoding, so calling run on the main
            // thread would block it. Load or decode errors surface here as exceptions and end in
            // onSaveFailed.
            Bitmap bitmap = Glide.with(context)
                    .asBitmap()
                    //如果path不为空，path优先
                    .load(path == null ? uri : path)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
            if (bitmap != null) {
                file = BitmapUtils.saveBitmapToGallery(context, bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // every path that leaves no file reports failure, errors included
            if (file == null) {
                callback.onSaveFailed();
            }
        }
        // Success is reported after the try block, so an exception thrown by onSaveSucceeded is
        // not caught here and cannot also trigger onSaveFailed.
        if (file != null) {
            callback.onSaveSucceeded(file);
        }
    }
}
