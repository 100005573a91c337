/*
 * Caps a ScrollView at half the screen height by swapping the height spec for an AT_MOST spec in
 * onMeasure. The Context stored by every constructor is used for the screen-height lookup.
 */
package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.zenrinex.klimatic.app.utils.ScreenUtils;

/**
 * 将scrollview的高度限制为屏幕高度的一半
 */
public class MaxHeightScrollView extends ScrollView {
    private Context context;

    public MaxHeightScrollView(Context context) {
        super(context);
        setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Replaces whatever height limit the parent gave; a 2400 px screen allows at most 1200
            // px. Any exception leaves the original spec in use.
            int height = ScreenUtils.getScreenHeight(context) / 2 ;
            // 最大高度为屏幕高度的一半
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
