// Stand-in for ImmersionBar's ImmersionProxy (com.gyf.immersionbar.components.ImmersionProxy, shrunk to
// s.d_2) for support fragments: the fragment forwards its lifecycle here, and the owner is told when
// it becomes visible or invisible.
package com.gyf.immersionbar.s;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class d_2 {
    private final Fragment fragment;
    private final c_2 owner;
    private boolean activityCreated;
    private boolean lazyDone;

    public d_2(Fragment fragment) {
        this.fragment = fragment;
        if (!(fragment instanceof c_2)) {
            throw new IllegalArgumentException("The fragment must implement ImmersionOwner (s.c_2)");
        }
        this.owner = (c_2) fragment;
    }

    /** onCreate. */
    public void b(Bundle savedInstanceState) {
    }

    /** onActivityCreated. */
    public void a(Bundle savedInstanceState) {
        activityCreated = true;
        if (isVisible()) {
            shown();
        }
    }

    /** onResume. */
    public void d() {
        if (isVisible()) {
            owner.m();
        }
    }

    /** onPause. */
    public void c() {
        if (isVisible()) {
            owner.n();
        }
    }

    /** onDestroy. */
    public void b() {
        activityCreated = false;
    }

    /** onHiddenChanged. */
    public void a(boolean hidden) {
        changed(!hidden);
    }

    /** setUserVisibleHint. */
    public void b(boolean isVisibleToUser) {
        changed(isVisibleToUser);
    }

    /** onConfigurationChanged. */
    public void a(Configuration newConfig) {
        if (isVisible() && owner.i()) {
            owner.h();
        }
    }

    private void changed(boolean visible) {
        if (!activityCreated) {
            return;
        }
        if (visible) {
            shown();
        } else {
            owner.n();
        }
    }

    private void shown() {
        if (!lazyDone) {
            owner.k();
        }
        if (owner.i()) {
            owner.h();
        }
        if (!lazyDone) {
            lazyDone = true;
            owner.l();
        }
        owner.m();
    }

    private boolean isVisible() {
        return fragment.getUserVisibleHint() && !fragment.isHidden();
    }
}
