package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.gxz.library.SwapRecyclerView;

/**
 * Swipe-menu list (rows open a menu when swiped; a(int) closes the menu of a row) that shows its
 * EmptyLayout while the adapter has no items and hides it otherwise.
 */
public class EmptySwapRecyclerView extends SwapRecyclerView {

    private final EmptyViewObserver observer = new EmptyViewObserver(this);

    public EmptySwapRecyclerView(Context context) {
        this(context, null);
    }

    public EmptySwapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptySwapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        observer.watch(adapter);
        super.setAdapter(adapter);
        observer.onChanged();
    }

    public void setEmptyView(EmptyLayout emptyView) {
        observer.setEmptyView(emptyView);
    }
}
