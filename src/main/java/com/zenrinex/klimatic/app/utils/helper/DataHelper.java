package com.zenrinex.klimatic.app.utils.helper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item spacing for a grid list: spacing between neighbouring items (across and down) and
 * edgeSpacing along the outer edges, with every column kept the same width.
 */
public class DataHelper extends RecyclerView.ItemDecoration {

    private final int spacing;
    private final int edgeSpacing;
    private final int spanCount;

    public DataHelper(int spacing, int edgeSpacing, int spanCount) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Each item takes the same share of the horizontal gaps, e.g. spacing 32, edge 16 and two
        // columns give 16 on both sides of every item.
        int share = (2 * edgeSpacing + (spanCount - 1) * spacing) / spanCount;
        outRect.left = edgeSpacing + column * (spacing - share);
        outRect.right = share - outRect.left;

        int itemCount = state.getItemCount();
        int lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount;
        outRect.top = position < spanCount ? edgeSpacing : spacing;
        outRect.bottom = position >= lastRowStart ? edgeSpacing : 0;
    }
}
