package com.zenrinex.klimatic.app.utils.layoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * Vertical grid that measures all of its rows, so a list with wrap_content height (for example
 * inside a scrolling parent) is as tall as its content. RecyclerView 28 does this through the
 * layout manager's auto-measure, which GridLayoutManager enables.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
