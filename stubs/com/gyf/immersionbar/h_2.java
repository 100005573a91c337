// Stand-in for ImmersionBar (com.gyf.immersionbar.ImmersionBar, shrunk to h_2): sets the status bar
// colour, or draws the content under a transparent status bar and pads the title bar below it.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public final class h_2 {
    /** Title bars already padded, so a repeated init does not pad them twice. */
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();

    private final Activity activity;
    private int statusBarColorRes;
    private boolean transparentStatusBar;
    private View titleBar;

    private h_2(Activity activity) {
        this.activity = activity;
    }

    /** with(Activity). */
    public static h_2 i(Activity activity) {
        return new h_2(activity);
    }

    /** with(Fragment): the bar of the fragment's activity. */
    public static h_2 a(Fragment fragment) {
        return new h_2(fragment.getActivity());
    }

    /** statusBarColor. */
    public h_2 l(int colorRes) {
        this.statusBarColorRes = colorRes;
        this.transparentStatusBar = false;
        return this;
    }

    /** transparentStatusBar: the content is drawn under the status bar. */
    public h_2 n() {
        this.transparentStatusBar = true;
        return this;
    }

    /** titleBar: the view that must stay below the status bar. */
    public h_2 a(View view) {
        this.titleBar = view;
        return this;
    }

    /** init: applies the settings. */
    public void g() {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        if (transparentStatusBar) {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            padTitleBar();
        } else if (statusBarColorRes != 0) {
            window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        }
    }

    /** Once per view: its top grows by the status bar height. */
    private void padTitleBar() {
        if (titleBar == null || PADDED.containsKey(titleBar)) {
            return;
        }
        int statusBarHeight = statusBarHeight();
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            titleBar.setLayoutParams(params);
        }
        titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                titleBar.getPaddingRight(), titleBar.getPaddingBottom());
        PADDED.put(titleBar, Boolean.TRUE);
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
