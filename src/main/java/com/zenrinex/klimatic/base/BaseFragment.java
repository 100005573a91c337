/*
 * Abstract base for MVP fragments. The subclass's a builds the view, and the presenter field may
 * stay null. Each lifecycle override calls super first and then forwards the event to a d_2
 * delegate created for this fragment. The host context is held only between onAttach and onDetach,
 * and j lazily builds a model cache from the host activity.
 */
package com.zenrinex.klimatic.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gyf.immersionbar.h_2;
import com.gyf.immersionbar.s.d_2;
import com.jess.arms.base.i.i_2;
import com.jess.arms.d.p.g_2;
import com.trello.rxlifecycle2.android.FragmentEvent;

import javax.inject.Inject;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public abstract class BaseFragment<P extends com.jess.arms.mvp.b_2> extends Fragment implements i_2, g_2, com.gyf.immersionbar.s.c_2 {
    protected final String className = getClass().getSimpleName();
    @Inject
    @Nullable
    protected P presenter;

    /**
     * Exposed through e; this class never emits events into it.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    protected Context context;
    private com.jess.arms.d.o.a_2<String, Object> modelCache;
    /**
     * Created with the fragment itself. onCreate, onActivityCreated, onResume, onPause,
     * onHiddenChanged, setUserVisibleHint, onConfigurationChanged and onDestroy all forward to it.
     */
    private d_2 immersionDelegate = new d_2(this);

    @Override
    @NonNull
    public final Subject<FragmentEvent> e() {
        return lifecycleSubject;
    }

    @Override
    public void h() {
        h_2.a(this).g();
    }

    @Override
    @NonNull
    public synchronized com.jess.arms.d.o.a_2<String, Object> j() {
        if (modelCache == null) {
            modelCache = com.jess.arms.e.a_2.d(getActivity())
                    .k()
                    .a(com.jess.arms.d.o.b_2.j);
        }
        return modelCache;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // the subclass builds the view
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        immersionDelegate.a(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        immersionDelegate.a(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        immersionDelegate.b(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        immersionDelegate.b();
        if (presenter != null) presenter.onDestroy();//释放资源
        // The presenter reference is dropped after its release, so the destroyed fragment no
        // longer holds it.
        this.presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no context after detaching; code that reads context must
        // expect null outside attachment.
        this.context = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        immersionDelegate.a(hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        immersionDelegate.c();
    }

    @Override
    public void onResume() {
        super.onResume();
        immersionDelegate.d();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        immersionDelegate.b(isVisibleToUser);
    }

    @Override
    public boolean g() {
        return true;
    }

    @Override
    public boolean i() {
        return true;
    }

    /**
     * k, l, m and n are no-ops here; subclasses may override them.
     */
    @Override
    public void k() {

    }

    @Override
    public void l() {

    }

    @Override
    public void m() {

    }

    @Override
    public void n() {

    }
}
