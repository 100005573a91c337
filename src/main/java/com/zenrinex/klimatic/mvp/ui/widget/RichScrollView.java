/*
 * A ScrollView that reports each scroll position change to a single listener, together with a
 * vertical direction derived from the old and new top offsets.
 */
package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class RichScrollView extends ScrollView {

    public static final int DIRECTION_UP = 1;
    public static final int DIRECTION_DOWN = 2;
    private OnScrollChangedListener scrollListener;

    public RichScrollView(Context context) {
        this(context, null);
    }

    public RichScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RichScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener l) {
        scrollListener = l;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only a growing top offset counts as DOWN; an unchanged or smaller one, including a
            // purely horizontal scroll, is reported as UP.
            int direction = t > oldt ? DIRECTION_DOWN : DIRECTION_UP;
            scrollListener.onScrollChanged(this, l, t, oldl, oldt, direction);
        }
    }

    public interface OnScrollChangedListener {
        public void onScrollChanged(ScrollView view, int l, int t, int oldl, int oldt, int direction);
    }
}
