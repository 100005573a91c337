/*
 * A pull-to-refresh header for the refresh layout library: a centered 30 dp icon in a view at
 * least 70 dp tall that spins while a refresh runs. The layout calls onReleased when the user lets
 * go, which starts the rotation, and onFinish when the refresh ends, which cancels it. The header
 * moves with the content (Translate style) and ignores drag progress, horizontal drag, colors and
 * state changes.
 */
package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.zenrinex.klimatic.R;

public class MyRefreshHeader extends LinearLayout implements RefreshHeader {

    private ImageView iconView;
    private Animation rotateAnimation;

    public MyRefreshHeader(Context context) {
        this(context, null);
    }

    public MyRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setGravity(Gravity.CENTER);

        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.ic_refresh_icon);
        // The icon is fixed at 30 × 30 dp, converted to pixels.
        addView(iconView, SmartUtil.dp2px( 30), SmartUtil.dp2px( 30));

        setMinimumHeight(SmartUtil.dp2px( 70));
        // A linear interpolator keeps the spin at an even speed.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // The rotation started here runs until onFinish cancels it. Nothing else in this
        // class stops it.
        iconView.startAnimation(rotateAnimation);

    }


    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The returned 500 is the number of milliseconds the layout waits before closing the
        // header.
        rotateAnimation.cancel();
        return 500;
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }


    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Both handled states break without any action.
        switch (newState) {
            case PullDownToRefresh:
                break;
            case PullUpToLoad:
                break;
        }
    }

}
