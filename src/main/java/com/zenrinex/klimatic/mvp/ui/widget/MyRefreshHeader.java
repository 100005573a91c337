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

import com.scwang.smartrefresh.layout.b.g_2;
import com.scwang.smartrefresh.layout.b.i_2;
import com.scwang.smartrefresh.layout.b.j;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.e.b_2;
import com.zenrinex.klimatic.R;

/**
 * Refresh header showing only a centred icon that rotates.
 */
public class MyRefreshHeader extends LinearLayout implements g_2 {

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
        addView(iconView, b_2.b( 30), b_2.b( 30));

        setMinimumHeight(b_2.b( 70));
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
        // A linear interpolator keeps the rotation speed constant, with no easing at each loop.
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void a(float percent, int offset, int height) {

    }

    @Override
    public void a(@NonNull i_2 kernel, int height, int maxDragHeight) {

    }

    @Override
    public void b(@NonNull j layout, int height, int maxDragHeight) {

    }

    @Override
    public void a(@NonNull j layout, int height, int maxDragHeight) {
        // The rotation started here runs until a(j, boolean) cancels it. Nothing else in this
        // class stops it.
        iconView.startAnimation(rotateAnimation);

    }


    @Override
    public void a(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public int a(@NonNull j layout, boolean success) {
        rotateAnimation.cancel();
        return 500;
    }

    @Override
    @NonNull
    public View getView() {
        // The header is its own view; no wrapper is created.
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
    public boolean a() {
        return false;
    }


    @Override
    public void a(@NonNull j refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // State changes are ignored. The icon is driven only by the start and cancel callbacks.
        switch (newState) {
            case PullDownToRefresh:
                break;
            case PullUpToLoad:
                break;
        }
    }

}
