// Stand-in for com.gxz.library.view.SwipeMenuView (guxiuzhong's swipe-menu RecyclerView, not served).
package com.gxz.library.e;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gxz.library.d.a_2;

import java.util.List;

/**
 * The menu half of a swipe row: one clickable child per menu entry, side by side.
 */
public class b_2 extends LinearLayout {

    /** Told which entry of which row was clicked. */
    public interface a_2 {
        void a(int position, com.gxz.library.d.a_2 menu, int index);
    }

    private final com.gxz.library.d.a_2 menu;
    private a_2 listener;

    public b_2(com.gxz.library.d.a_2 menu) {
        super(menu.getContext());
        this.menu = menu;
        setOrientation(HORIZONTAL);
        List<com.gxz.library.d.b_2> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            addItem(items.get(i), i);
        }
    }

    public void setOnMenuItemClickListener(a_2 listener) {
        this.listener = listener;
    }

    /**
     * Adds a child for menu entry {@code index} only. Callers empty the view first, so the row
     * then offers just that entry; its clicks still report {@code index}.
     */
    public void b(int index) {
        addItem(menu.getMenuItems().get(index), index);
    }

    private void addItem(com.gxz.library.d.b_2 item, final int index) {
        TextView view = new TextView(getContext());
        view.setText(item.getTitle());
        view.setTextColor(item.getTitleColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
        view.setBackground(item.getBackground());
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(rowPosition(), menu, index);
                }
            }
        });
        addView(view, new LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Adapter position of the row holding this menu, or NO_POSITION when it is in no list. */
    private int rowPosition() {
        ViewParent row = getParent();
        if (row instanceof View && ((View) row).getParent() instanceof RecyclerView) {
            return ((RecyclerView) ((View) row).getParent()).getChildAdapterPosition((View) row);
        }
        return RecyclerView.NO_POSITION;
    }
}
