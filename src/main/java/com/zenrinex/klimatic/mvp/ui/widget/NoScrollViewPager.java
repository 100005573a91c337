/*
 * A ViewPager that cannot be swiped until setScrollEnable(true). With the flag false it neither
 * intercepts nor handles touches, so pages change only through code.
 */
package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {

    private boolean scrollEnabled = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        // Returning false when disabled leaves the touch stream to child views.
        if (scrollEnabled) {
            return super.onInterceptTouchEvent(arg0);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        // When disabled, returning false means the pager does not consume the gesture.
        if (scrollEnabled) {
            return super.onTouchEvent(arg0);
        }
        return false;
    }

    public void setScrollEnable(boolean enable) {
        scrollEnabled = enable;
    }

}
