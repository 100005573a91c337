/*
 * A RecyclerView that replaces flings with a fixed 500 ms Scroller animation. onTouchEvent stores
 * the finger position at ACTION_UP in lastX and lastY. The fling listener then scrolls from lastY
 * toward 0 for upward velocity, or toward the view height otherwise. onDraw advances the scroller
 * on each frame and scrolls by the change in Y.
 */
package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.Scroller;

public class MyRecyclerView extends RecyclerView {

    int lastX;
    int lastY;
    Scroller scroller;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Scrolls by the Y change since the previous frame: currY 300 after lastY 250 scrolls by
        // 50. computeScrollOffset returns false once the animation has finished.
        if (scroller.computeScrollOffset()) {
            scroller.getCurrX();
            int currY = scroller.getCurrY();
            int dy = currY - lastY;
            Log.i("zzz", "dy=" + dy);

            scrollBy(0, dy);
            lastY = currY;

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) {
            lastX = (int) e.getX();
            lastY = (int) e.getY();
        }
        return super.onTouchEvent(e);
    }

    public MyRecyclerView(Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every fling goes through this listener, which returns true, so RecyclerView's own fling
        // does not run.
        setOnFlingListener(new FlingListener());
        scroller = new Scroller(context);
    }

    class FlingListener extends OnFlingListener {
        @Override
        public boolean onFling(int vX,int vY) {
            Log.i("zzz", "vY=" + vY);
            // With lastY 400 and height 1000, upward velocity gives dy −400 (target 0) and any
            // other velocity gives +600 (target 1000).
            int dy = vY < 0 ? (0 - lastY) : (getHeight()- lastY);
            scroller.startScroll( 0, lastY, 0, dy, 500);
            invalidate();
            return true;
        }
    }
}
