/*
 * A ListView measured with a very large AT_MOST height, so it lays out and sizes itself to all of
 * its rows instead of scrolling.
 */
package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NonScrollListView extends ListView {

    public NonScrollListView(Context context) {
        this(context, null);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size is Integer.MAX_VALUE >> 2 because a MeasureSpec keeps its top two bits for the
     * mode, so the size must fit in the lower 30 bits.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // 以很大的最大高度测量，使列表全部展开
        int spec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
            View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, spec);
    }
}
