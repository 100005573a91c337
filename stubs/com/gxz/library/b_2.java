// Stand-in for com.gxz.library SwapWrapperUtils (guxiuzhong's swipe-menu RecyclerView, not served).
package com.gxz.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

/**
 * Wraps a row layout and its menu view in a swipeable row.
 */
public class b_2 {

    /**
     * Inflates {@code layoutId} for {@code parent} and wraps it with {@code menu} in a swipe
     * layout. {@code close} and {@code open} drive the settle animations.
     */
    public static com.gxz.library.e.a_2 a(ViewGroup parent, int layoutId, com.gxz.library.e.b_2 menu,
            Interpolator close, Interpolator open) {
        View content = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        com.gxz.library.e.a_2 layout = new com.gxz.library.e.a_2(content, menu, close, open);
        // The row keeps the height the layout asked for and spans the list.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                content.getLayoutParams().height));
        return layout;
    }
}
