/*
 * A horizontal, wheel-style picker that draws a list of strings around one center slot and lets
 * the user drag it sideways. Dragging shifts every item by scrollOffset. Each time the shift
 * passes half an item step, the list itself rotates by one, so the wheel wraps around while
 * selectedIndex stays put. On release, a Timer posts a message every 10 ms to uiHandler, which
 * walks the offset back to zero and then passes the center string to the OnSelectListener. Text
 * size and alpha shrink with distance from the center along a clamped parabola.
 */
package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenrinex.klimatic.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NumberPickerView extends View {
    public static final String TAG = NumberPickerView.class.getName();

    public static final float SNAP_THRESHOLD = 100f;

    public static final float ITEM_SPACING_FACTOR = 1.5f;

    private float maxAlpha = 255;
    private int textColor = 0xecf0f6;

    private List<String> items;
    /**
     * Set by setItems to items.size() / 2 and never changed by dragging; the list is rotated under
     * this fixed slot instead.
     */
    private int selectedIndex;
    private int viewHeight;
    private int viewWidth;
    private Paint paint;
    private float baselineY;
    /**
     * Horizontal pixel shift applied to every drawn item, where positive moves items right;
     * handleMove keeps it within half an item step of zero.
     */
    private float scrollOffset = 0f;
    private float lastTouchX;

    /**
     * Stays false until onMeasure has loaded the text sizes, so onDraw draws nothing before then.
     */
    private boolean measured = false;
    private ScrollTask scrollTask;
    private OnSelectListener selectListener;
    private Timer timer;

    private float maxTextSize;
    private float minTextSize;
    private int itemSpacing;

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NumberPickerView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        timer = new Timer();
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(textColor);
        paint.setAntiAlias(true);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.selectListener = listener;
    }

    private void notifySelected() {
        if (selectListener != null) {
            selectListener.onSelect(items.get(selectedIndex));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!measured) {
            return;
        }

        drawItems(canvas);
    }

    private void drawItems(Canvas canvas) {
        // The center item is scaled against half the view width, so it shrinks only as the offset
        // nears the view edge; its size also gets 5 px more than the neighbours' formula would
        // give.
        float scale = parabola(viewWidth / 2.0f, scrollOffset);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size + 5);
        paint.setAlpha(255);
        float x = (float) (viewWidth / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom metrics centers the glyphs
        // vertically; drawItem reuses this stored baseline for every neighbour.
        baselineY = (float) (viewHeight / 2.0 - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex), x, baselineY, paint);
        // Neighbours are drawn to the left (dir -1) and right (dir 1) only until the list runs out
        // on each side.
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int position, int dir) {
        // For example, with itemSpacing + minTextSize = 200, position 1, dir -1 and scrollOffset
        // 50, d = 150 and x = width/2 - 150, so the left neighbour follows the drag 50 px to the
        // right.
        float d = position * (itemSpacing + minTextSize) + scrollOffset * dir;
        float scale = parabola(itemSpacing + minTextSize, d);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        int alpha = (int) (maxAlpha * scale);
        // Keeps distant items partly visible even where the parabola reaches zero.
        if(alpha < 125 ) {
            alpha = 125;
        }
        paint.setAlpha(alpha);
        float x = (float) (viewWidth / 2.0 + dir * d);
        int index = selectedIndex + dir * position;
        canvas.drawText(items.get(index), x, baselineY, paint);
    }

    private float parabola(float zero, float x) {
        // Gives 1 at the center and 0 at distance zero or beyond; e.g. zero = 200 and x = 100 give
        // 0.75.
        float f = (float) (1 - Math.pow(x / zero, 2));
        return f < 0 ? 0 : f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        maxTextSize = (float) getResources().getDimensionPixelSize(R.dimen.qb_px_210);
        minTextSize = (float) getResources().getDimensionPixelSize(R.dimen.qb_px_130);
        itemSpacing = (int) getResources().getDimensionPixelSize(R.dimen.qb_px_93);
        measured = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
            case MotionEvent.ACTION_DOWN:
                handleDown(event);
                break;
            case MotionEvent.ACTION_UP:
                startSettle(event);
                break;
        }
        // Every event is consumed so the view receives the whole gesture.
        return true;
    }

    private void handleDown(MotionEvent event) {
        // A new touch stops any settle animation, so the drag resumes from the current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchX = event.getX();
    }

    private void startSettle(MotionEvent event) {
        // With no remaining offset nothing is scheduled and the listener is not called for this
        // release.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        scrollTask = new ScrollTask(uiHandler);
        // Each run on the Timer thread only posts to uiHandler, so offset updates and redraws
        // happen on the handler's thread.
        timer.schedule(scrollTask, 0, 10);
    }

    private void handleMove(MotionEvent event) {
        scrollOffset += (event.getX() - lastTouchX);

        // The step is 1.5 × minTextSize; e.g. with minTextSize 100 the threshold is 75, so an
        // offset of 80 moves the last item to the front and becomes 80 - 150 = -70, leaving the
        // items visually in place.
        if (scrollOffset > 1.5f * minTextSize / 2.0f) {
            moveLastToFront();
            scrollOffset -= 1.5f * minTextSize;
        } else if (scrollOffset < -1.5f * minTextSize / 2.0f) {
            moveFirstToEnd();
            scrollOffset += 1.5f * minTextSize;
        }

        lastTouchX = event.getX();
        invalidate();
    }

    private void moveFirstToEnd() {
        String top = items.get(0);
        items.remove(0);
        items.add(top);
    }

    private void moveLastToFront() {
        String last = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, last);
    }

    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (Math.abs(scrollOffset) < SNAP_THRESHOLD) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    notifySelected();
                }
            } else {
                // Moves the offset 100 px toward zero per tick: 250 → 150 → 50, and the next tick
                // snaps 50 to 0, cancels the task and notifies.
                scrollOffset = scrollOffset - scrollOffset / Math.abs(scrollOffset) * 100f;

            }
            invalidate();
        }
    };

    class ScrollTask extends TimerTask {

        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            handler.sendMessage(handler.obtainMessage());
        }
    }

    /**
     * Rotates the list so the element at the requested index lands in slot items.size() / 2; e.g.
     * with five items, index 4 gives [2, 3, 4, 0, 1] and index 0 gives [3, 4, 0, 1, 2].
     */
    public void setItems(List<String> items, int selectedIndex) {
        int center = items.size() / 2;
        this.selectedIndex = center;

        // The parameter shadows the field here, so offset is the requested item's distance from
        // the center.
        int offset = (selectedIndex - center);
        if (offset != 0) {
            List<String> newItems = new ArrayList<>();
            int count = Math.abs(offset);
            if (offset > 0) {
                // This branch moves the first count elements to the end of the caller's own list,
                // which then becomes the field.
                for (Iterator<String> iterator = items.iterator(); iterator.hasNext(); ) {
                    String item = iterator.next();
                    if (count > 0) {
                        newItems.add(item);
                        iterator.remove();
                        --count;
                    }
                }
                items.addAll(newItems);
            } else {
                // This branch works on a copy: after reversing, the last count elements come from
                // the front, are put back in order and prepended to the rest.
                ArrayList<String> tmpItems = new ArrayList(Arrays.asList(new String[items.size()]));
                Collections.copy(tmpItems, items);
                Collections.reverse(tmpItems);
                for (int i = 0; i < count; i++) {
                    newItems.add(tmpItems.get(i));
                }
                Collections.reverse(newItems);
                int i = 0;
                for (Iterator<String> iterator = tmpItems.iterator(); iterator.hasNext(); ) {
                    iterator.next();
                    if (i < count) {
                        iterator.remove();
                    }
                    i++;
                }
                Collections.reverse(tmpItems);
                tmpItems.addAll(0, newItems);
                items = tmpItems;
            }
        }
        this.items = items;
        invalidate();
    }

    public interface OnSelectListener {
        void onSelect(String item);
    }
}
