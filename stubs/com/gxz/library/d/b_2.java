// Stand-in for com.gxz.library.bean.SwipeMenuItem (guxiuzhong's swipe-menu RecyclerView, not served).
package com.gxz.library.d;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One entry of a swipe menu. The setters return this so they can be chained.
 */
public class b_2 {
    private final Context context;
    private String title;
    private int titleColor;
    private int titleSize;
    private Drawable background;
    private int width;

    public b_2(Context context) {
        this.context = context;
    }

    /** Title text. */
    public b_2 a(String title) {
        this.title = title;
        return this;
    }

    /** Title colour. */
    public b_2 c(int color) {
        this.titleColor = color;
        return this;
    }

    /** Background of the entry. */
    public b_2 a(Drawable background) {
        this.background = background;
        return this;
    }

    /** Width in pixels. */
    public b_2 e(int width) {
        this.width = width;
        return this;
    }

    /** Title size in sp. */
    public b_2 d(int size) {
        this.titleSize = size;
        return this;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public Drawable getBackground() {
        return background;
    }

    public int getWidth() {
        return width;
    }
}
