// Stand-in for MVPArms' IFragment (com.jess.arms.base.delegate.IFragment, shrunk to base.i.i_2).
package com.jess.arms.base.i;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface i_2 {
    /** provideCache. */
    com.jess.arms.d.o.a_2<String, Object> j();

    /** useEventBus: registered with EventBus from create to destroy. */
    boolean g();

    /** Called by the framework when the fragment is created, to inject it. */
    void setupFragmentComponent(com.jess.arms.b.a.a_2 appComponent);

    /** initView: builds the fragment's view. */
    View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /** Called by the framework once the fragment's activity is created (views are bound by then). */
    void initData(Bundle savedInstanceState);

    /** setData. */
    default void a(Object data) {
    }
}
