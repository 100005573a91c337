/*
 * Limits a ListView to half the screen height by replacing the height spec in onMeasure with an
 * AT_MOST spec. Each constructor keeps the Context used for the screen lookup.
 */
package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.zenrinex.klimatic.app.utils.ScreenUtils;

/**
 * 将listview的高度限制为屏幕高度的一半
 */
public class MaxHeightListView extends ListView {
    private Context context;

    public MaxHeightListView(Context context) {
        super(context);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // The parent's own height limit is discarded: on a 1920 px tall screen the list gets
            // at most 960 px. If the lookup throws, the incoming spec is kept.
            int height = ScreenUtils.getScreenHeight(context) / 2;
            // 最大高度为屏幕高度的一半
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
