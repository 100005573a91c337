// Stand-in for com.gxz.library SwapRecyclerView (guxiuzhong's swipe-menu RecyclerView, not served).
package com.gxz.library;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView whose rows are {@link com.gxz.library.e.a_2} swipe layouts.
 */
public class SwapRecyclerView extends RecyclerView {

    public SwapRecyclerView(Context context) {
        super(context);
    }

    public SwapRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwapRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Closes the menu of the row at adapter position {@code position}, animated. Rows that are
     * not on screen are left alone.
     */
    public void a(int position) {
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        if (holder != null && holder.itemView instanceof com.gxz.library.e.a_2) {
            ((com.gxz.library.e.a_2) holder.itemView).smoothCloseMenu();
        }
    }
}
