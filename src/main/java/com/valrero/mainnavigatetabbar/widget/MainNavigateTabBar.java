package com.valrero.mainnavigatetabbar.widget;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenrinex.klimatic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom tab bar of the host FragmentActivity. Each tab owns one fragment, added to the view named
 * by the containerId attribute and tagged with the tab's tag; the selected tab's fragment is shown
 * and the others are hidden.
 */
public class MainNavigateTabBar extends LinearLayout implements View.OnClickListener {

    private static final String STATE_SUPER = "state.SUPER";
    private static final String STATE_SELECTED = "state.SELECTED";

    private final int containerId;
    private final List<c_2> tabs = new ArrayList<>();
    private c_2 current;
    private a_2 listener;
    /**
     * True when the activity is recreated: its FragmentManager brings the tab fragments back and
     * the selected tab comes back with this view's saved state.
     */
    private boolean restoring;

    public MainNavigateTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainNavigateTabBar);
        containerId = a.getResourceId(R.styleable.MainNavigateTabBar_containerId, View.NO_ID);
        a.recycle();
    }

    /**
     * Restore: call with the activity's savedInstanceState before adding the tabs.
     */
    public void a(Bundle savedInstanceState) {
        restoring = savedInstanceState != null;
    }

    /**
     * Adds a tab whose fragment is an instance of fragmentClass. The first tab is selected at once
     * unless the activity is being restored.
     */
    public void a(Class<? extends Fragment> fragmentClass, b_2 tabParam) {
        c_2 tab = new c_2();
        tab.f = tabs.size();
        tab.a = fragmentClass.getName();
        tab.fragmentClass = fragmentClass;
        tab.param = tabParam;
        tab.view = createTabView(tab);
        tabs.add(tab);
        addView(tab.view);
        if (tab.f == 0 && !restoring) {
            select(tab);
        } else {
            updateTabView(tab, false);
        }
    }

    /**
     * The listener is told about every selection, and at once about the tab already selected.
     */
    public void setTabSelectListener(a_2 listener) {
        this.listener = listener;
        if (listener != null && current != null) {
            listener.a(current);
        }
    }

    private View createTabView(c_2 tab) {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(tab.param.bgColorRes);
        view.setTag(tab);
        view.setOnClickListener(this);

        ImageView icon = new ImageView(getContext());
        view.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(getContext());
        title.setText(tab.param.titleStringRes);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        view.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return view;
    }

    private void updateTabView(c_2 tab, boolean selected) {
        LinearLayout view = (LinearLayout) tab.view;
        ((ImageView) view.getChildAt(0)).setImageResource(selected ? tab.param.selectedIconRes : tab.param.iconRes);
        ((TextView) view.getChildAt(1)).setTextColor(ContextCompat.getColor(getContext(),
                selected ? R.color.widget_tabbar_text_selected : R.color.widget_tabbar_text));
        view.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
        select((c_2) v.getTag());
    }

    private void select(c_2 tab) {
        if (tab == current) {
            return;
        }
        FragmentManager manager = findActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (c_2 t : tabs) {
            if (t.fragment == null) {
                // After a recreation the fragment is already in the FragmentManager.
                t.fragment = manager.findFragmentByTag(t.a);
            }
            if (t == tab) {
                if (t.fragment == null) {
                    t.fragment = Fragment.instantiate(getContext(), t.fragmentClass.getName());
                    transaction.add(containerId, t.fragment, t.a);
                } else {
                    transaction.show(t.fragment);
                }
            } else if (t.fragment != null) {
                transaction.hide(t.fragment);
            }
            updateTabView(t, t == tab);
        }
        transaction.commitAllowingStateLoss();
        current = tab;
        if (listener != null) {
            listener.a(tab);
        }
    }

    private FragmentActivity findActivity() {
        Context context = getContext();
        while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (FragmentActivity) context;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle state = new Bundle();
        state.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        state.putInt(STATE_SELECTED, current != null ? current.f : 0);
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(STATE_SUPER));
            int index = bundle.getInt(STATE_SELECTED);
            if (index >= 0 && index < tabs.size()) {
                select(tabs.get(index));
            }
            return;
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Told when a tab is selected.
     */
    public interface a_2 {
        void a(c_2 tab);
    }

    /**
     * How a tab looks: background resource, icon, selected icon and title.
     */
    public static class b_2 {
        private final int bgColorRes;
        private final int iconRes;
        private final int selectedIconRes;
        private final int titleStringRes;

        public b_2(int bgColorRes, int iconRes, int selectedIconRes, int titleStringRes) {
            this.bgColorRes = bgColorRes;
            this.iconRes = iconRes;
            this.selectedIconRes = selectedIconRes;
            this.titleStringRes = titleStringRes;
        }
    }

    /**
     * A tab: f is its index, a the tag of its fragment.
     */
    public static class c_2 {
        public int f;
        public String a;
        private Class<? extends Fragment> fragmentClass;
        private b_2 param;
        private View view;
        private Fragment fragment;
    }
}
