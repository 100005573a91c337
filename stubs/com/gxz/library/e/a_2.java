// Stand-in for com.gxz.library.view.SwipeMenuLayout (guxiuzhong's swipe-menu RecyclerView, not served).
package com.gxz.library.e;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * One list row: the content, with the menu just past its right edge. Dragging left scrolls the
 * menu into view; on release the row settles open when more than half the menu shows, else closed.
 */
public class a_2 extends FrameLayout {
    private final View mContentView;
    private final b_2 mMenuView;
    private final Scroller closeScroller;
    private final Scroller openScroller;
    private Scroller activeScroller;
    private final int touchSlop;
    private boolean swipeEnable = true;
    private boolean dragging;
    private float downX;
    private float downY;
    private int downScrollX;

    public a_2(View content, b_2 menu, Interpolator close, Interpolator open) {
        super(content.getContext());
        mContentView = content;
        mMenuView = menu;
        closeScroller = new Scroller(getContext(), close);
        openScroller = new Scroller(getContext(), open);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        addView(content);
        addView(menu);
    }

    public b_2 getmMenuView() {
        return mMenuView;
    }

    /** Turning swipe off also closes the row at once. */
    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            stopSettling();
            scrollTo(0, 0);
        }
    }

    public void smoothCloseMenu() {
        settle(closeScroller, 0);
    }

    private void smoothOpenMenu() {
        settle(openScroller, mMenuView.getMeasuredWidth());
    }

    private void settle(Scroller scroller, int targetX) {
        stopSettling();
        activeScroller = scroller;
        scroller.startScroll(getScrollX(), 0, targetX - getScrollX(), 0);
        postInvalidateOnAnimation();
    }

    private void stopSettling() {
        if (activeScroller != null) {
            activeScroller.forceFinished(true);
            activeScroller = null;
        }
    }

    @Override
    public void computeScroll() {
        if (activeScroller != null) {
            if (activeScroller.computeScrollOffset()) {
                scrollTo(activeScroller.getCurrX(), 0);
                postInvalidateOnAnimation();
            } else {
                activeScroller = null;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildWithMargins(mContentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
        int width = resolveSize(mContentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin,
                widthMeasureSpec);
        int height = resolveSize(mContentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin,
                heightMeasureSpec);
        mMenuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        MarginLayoutParams lp = (MarginLayoutParams) mContentView.getLayoutParams();
        mContentView.layout(lp.leftMargin, lp.topMargin,
                lp.leftMargin + mContentView.getMeasuredWidth(),
                lp.topMargin + mContentView.getMeasuredHeight());
        mMenuView.layout(width, 0, width + mMenuView.getMeasuredWidth(), bottom - top);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row comes back closed.
        stopSettling();
        scrollTo(0, 0);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean wasDragging = dragging;
        if (track(ev)) {
            if (!wasDragging) {
                // The gesture became a swipe: drop any press or long-press the row had started.
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        // Keep receiving the gesture even when the row itself takes no clicks.
        return super.onTouchEvent(ev) || (swipeEnable && ev.getActionMasked() == MotionEvent.ACTION_DOWN);
    }

    /** Follows the gesture; returns true while it is a horizontal swipe of this row. */
    private boolean track(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                dragging = false;
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop
                        && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (dragging) {
                    int x = (int) (downScrollX - dx);
                    scrollTo(Math.max(0, Math.min(x, mMenuView.getMeasuredWidth())), 0);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (getScrollX() > mMenuView.getMeasuredWidth() / 2) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                }
                return true;
            default:
                return dragging;
        }
    }
}
