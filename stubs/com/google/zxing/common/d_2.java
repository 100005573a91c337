// Stand-in for the scanner module's bitmap-loading helper in com.google.zxing.common (not served; the zxing core jar does not hold it).
package com.google.zxing.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Loads images for decoding. */
public class d_2 {
    /** Longest side, in pixels, of a loaded image. */
    private static final int MAX_SIDE = 1200;

    /**
     * The image at {@code path}, decoded with a power-of-two sample size that brings its longer
     * side to at most {@link #MAX_SIDE}; null when the file is no image.
     */
    public static Bitmap a(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longSide / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
