// Stand-in for com.gxz.library SwipeMenuBuilder (guxiuzhong's swipe-menu RecyclerView, not served).
package com.gxz.library;

/**
 * Makes the menu view of one swipeable row. Implemented by the screens whose adapters wrap rows
 * with {@link b_2#a}.
 */
public interface c_2 {
    com.gxz.library.e.b_2 create();
}
