/*
 * An image view that darkens itself with a gray multiply while pressed, optionally only inside a
 * circle, and can force its height to follow its width. Flags are read from the SkyMaskImageView
 * styleable at construction, except in edit mode. dispatchSetPressed invalidates on each press
 * change so that onDraw adds or removes the overlay. onTouchEvent holds a separate color-filter
 * press effect that applies only when colorFilterEnabled is set and the draw effect is off.
 * imageUrl is only stored and returned.
 */
package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.zenrinex.klimatic.R;

/**
 * 具有遮罩效果的ImageView
 */
// ImageView with mask effect
public class MaskImageView extends AppCompatImageView {
    private static final int NO_COLOR = 0;
    private boolean colorFilterEnabled = false; // colorFilter方式
    private boolean circleEnabled = true; // 是否是圆形(圆角半径 = 宽和高的最小值 / 2)
    private boolean squareMeasure = false; // 是否是正方形
    private boolean glideEnabled = true; // 按住效果是否开启
    private String imageUrl = null;
    /**
     * Created on the first pressed circular draw and reused afterwards.
     */
    private Paint circlePaint = null;

    public MaskImageView(Context context) {
        this(context, null);
    }

    private boolean isSdkAboveSeven() {
        return Build.VERSION.SDK_INT > 7;
    }

    private void setupAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.SkyMaskImageView);
        // Read by index: 0 is circle (default false), 1 is the press effect (default true), 2 is
        // square (default false). The circle default read here replaces the field's initial true.
        glideEnabled = attributes.getBoolean(1, true);
        circleEnabled = attributes.getBoolean(0, false);
        squareMeasure = attributes.getBoolean(2, false);
        attributes.recycle();
    }

    /**
     * Redraws on every press change so that onDraw can add or remove the overlay.
     */
    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);
        if (glideEnabled) {
            invalidate();
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The overlay is painted over the image only for clickable views that are pressed and not
        // in edit mode.
        if (glideEnabled && isClickable()) {
            if (!isInEditMode()) {
                if (isPressed()) {
                    if (circleEnabled) {
                        if (circlePaint == null) {
                            circlePaint = new Paint();
                            circlePaint.setAntiAlias(true);
                            circlePaint.setColor(Color.GRAY);
                            circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
                        }
                        // radius = min(width, height) / 2 in integer math, with the center at
                        // (radius, radius); a 200×120 view gets a circle of radius 60 at (60, 60).
                        final float radius = Math.min(getWidth(), getHeight()) / 2;
                        canvas.drawCircle(radius, radius, radius, circlePaint);
                    } else {
                        // Without circle mode, gray is multiplied over the whole canvas.
                        canvas.drawColor(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the height follow the width.
        if (squareMeasure) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On press, isSdkAboveSeven chooses between a view-level filter and graying the drawable
        // directly; up and cancel clear whichever was applied.
        if (colorFilterEnabled && !glideEnabled && isClickable()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (isSdkAboveSeven()) {
                        setColorFilter(Color.TRANSPARENT);
                    } else {
                        final Drawable drawable = getDrawable();
                        if (drawable != null) {
                            drawable.setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
                            invalidate();
                        }
                    }
                    return super.onTouchEvent(event);

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (isSdkAboveSeven()) {
                        setColorFilter(null);
                    } else {
                        final Drawable drawable = getDrawable();
                        if (drawable != null) {
                            drawable.clearColorFilter();
                            invalidate();
                        }
                    }
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setCircleEnabled(boolean enabled) {
        circleEnabled = enabled;
    }

    public void setGlideEnabled(boolean enabled) {
        glideEnabled = enabled;
    }

    public void setImageUrl(String url) {
        imageUrl = url;
    }

    /**
     * XML attributes are read only outside edit mode, so layout previews use the field defaults.
     */
    public MaskImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setupAttributes(attrs);
        }
    }

}
