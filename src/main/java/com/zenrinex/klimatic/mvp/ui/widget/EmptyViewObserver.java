package com.zenrinex.klimatic.mvp.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shows a list's empty view while its adapter has no items and hides it otherwise. The list
 * itself stays visible, so a refresh layout around it still works.
 */
class EmptyViewObserver extends RecyclerView.AdapterDataObserver {

    private final RecyclerView list;
    private View emptyView;

    EmptyViewObserver(RecyclerView list) {
        this.list = list;
    }

    /** Moves from the list's current adapter to the one about to be set. */
    void watch(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = list.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(this);
        }
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this);
        }
    }

    void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        onChanged();
    }

    @Override
    public void onChanged() {
        if (emptyView != null) {
            boolean empty = list.getAdapter() == null || list.getAdapter().getItemCount() == 0;
            emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
