/*
 * Glide transformation whose radius decides both the crop size and the cache keys; equals,
 * hashCode and updateDiskCacheKey all include the radius, so images cropped with different radii
 * are cached apart.
 */
package com.zenrinex.klimatic.app.utils.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a centred circle. With a radius the result is a
 * circle of that radius in pixels; without one it fills the target size.
 */
public class CircleCropTransform extends BitmapTransformation {

    private static final String ID = "com.zenrinex.klimatic.app.utils.transform.CircleCropTransform";
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    private final int radius;

    public CircleCropTransform(Context context) {
        // Radius 0 selects the branch that fills Glide's target size.
        this(context, 0);
    }

    public CircleCropTransform(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Only a positive radius fixes the size and ignores outWidth and outHeight: radius 24
        // gives a 48 by 48 circle, while zero or a negative radius falls through to the target
        // size.
        if (radius > 0) {
            return TransformationUtils.circleCrop(pool, toTransform, radius * 2, radius * 2);
        }
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleCropTransform && ((CircleCropTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // ByteBuffer writes the int as four big-endian bytes, so radius 24 adds 0, 0, 0, 24.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
