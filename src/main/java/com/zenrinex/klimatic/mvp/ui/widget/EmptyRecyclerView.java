package com.zenrinex.klimatic.mvp.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that shows its empty view while the adapter has no items and hides it otherwise.
 * The list itself stays visible, so a refresh layout around it still works.
 */
public class EmptyRecyclerView extends RecyclerView {

    private final EmptyViewObserver observer = new EmptyViewObserver(this);

    public EmptyRecyclerView(Context context) {
        this(context, null);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        observer.watch(adapter);
        super.setAdapter(adapter);
        observer.onChanged();
    }

    public void setEmptyView(View emptyView) {
        observer.setEmptyView(emptyView);
    }
}
