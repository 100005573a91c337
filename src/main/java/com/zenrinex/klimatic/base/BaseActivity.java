/*
 * Abstract base for MVP activities with an injected presenter. onCreate asks the subclass's b for
 * a layout id. When it is non-zero, onCreate sets the layout and binds ButterKnife views, then
 * looks up the toolbar title and runs a and initData in that order. Every setContentView call
 * restyles the bars through setupImmersionBar. e and j expose the lifecycle subject and a lazily
 * built model cache, and onDestroy unbinds the views and releases the presenter.
 */
package com.zenrinex.klimatic.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.base.i.h_2;
import com.jess.arms.d.p.d_2;
import com.jess.arms.e.k;
import com.zenrinex.klimatic.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import javax.inject.Inject;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseActivity<P extends com.jess.arms.mvp.b_2> extends AppCompatActivity implements h_2, d_2 {

    protected final String className = getClass().getSimpleName();
    @Inject
    protected P presenter;
    private Unbinder unbinder;


    /**
     * BehaviorSubject replays the latest event to each new subscriber; this class only hands it
     * out through e and never emits to it.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private com.jess.arms.d.o.a_2<String, Object> modelCache;
    private TextView titleView;

    @NonNull
    @Override
    public final Subject<ActivityEvent> e() {
        return lifecycleSubject;
    }

    @NonNull
    @Override
    public synchronized com.jess.arms.d.o.a_2<String, Object> j() {
        if (modelCache == null) {
            modelCache = com.jess.arms.e.a_2.d(this)
                    .k()
                    .a(com.jess.arms.d.o.b_2.i);
        }
        return modelCache;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from b, inflation or binding is printed and swallowed, so onCreate
        // continues; titleView is then null if no layout was set.
        try {
            // layout id from the subclass; 0 means the subclass sets no layout here
            int layoutResID = b(savedInstanceState);
            if (layoutResID != 0) {
                setContentView(layoutResID);
                unbinder = ButterKnife.bind(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        titleView = findViewById(R.id.toolbar_title);

        // Runs after the views are bound and titleView is found, so both hooks can use them.
        a(savedInstanceState);
        initData();
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // A view created by k.a takes precedence; a null result falls back to the default
        // inflation.
        View view = k.a(name, context, attrs);
        return view == null ? super.onCreateView(name, context, attrs) : view;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife returns Unbinder.EMPTY when it had nothing to bind, so only a real binding
        // is undone here.
        if (unbinder != null && unbinder != Unbinder.EMPTY) unbinder.unbind();
        this.unbinder = null;
        if (presenter != null) presenter.onDestroy();
        this.presenter = null;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Runs after super so that findViewById can see the toolbar of the newly set layout.
        setupImmersionBar();
    }

    public void showTitle(int stringId) {
        showTitle(getString(stringId));
    }

    public void showTitle(final String title) {
        if (titleView != null) {
            // View.post runs the update on the UI thread, so showTitle may be called from any
            // thread; with no title view the call is ignored.
            titleView.post(new Runnable() {
                @Override
                public void run() {
                    titleView.setText(title);
                }
            });
        }
    }

    public String getTitleText() {
        return titleView != null ? titleView.getText().toString() : "";
    }

    public void initData() {
    }

    private InputMethodManager inputMethodManager;

    protected void hideSoftKeyboard() {
        // Fetched once and cached. Hiding the keyboard needs the window token of the focused view,
        // so nothing happens when no view has focus.
        if (null == inputMethodManager) {
            inputMethodManager = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
        }
        View focus = getCurrentFocus();
        if (focus != null) {
            inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public boolean g() {
        return true;
    }

    @Override
    public boolean r() {
        return true;
    }

    protected void setupImmersionBar() {
        com.gyf.immersionbar.h_2 immersionBar = com.gyf.immersionbar.h_2.i(this);
        immersionBar.l(R.color.colorPrimary);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            immersionBar.a(toolbar);
        }
        immersionBar.g();
    }
}
