// Stand-in for com.gxz.library.bean.SwipeMenu (guxiuzhong's swipe-menu RecyclerView, not served).
package com.gxz.library.d;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The ordered entries of a swipe menu. An entry's index is its position in this list.
 */
public class a_2 {
    private final Context context;
    private final List<b_2> items = new ArrayList<>();

    public a_2(Context context) {
        this.context = context;
    }

    /** Appends an entry. */
    public void a(b_2 item) {
        items.add(item);
    }

    public Context getContext() {
        return context;
    }

    public List<b_2> getMenuItems() {
        return items;
    }
}
