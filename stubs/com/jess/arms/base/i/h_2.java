// Stand-in for MVPArms' IActivity (com.jess.arms.base.delegate.IActivity, shrunk to base.i.h_2).
package com.jess.arms.base.i;

import android.os.Bundle;

public interface h_2 {
    /** provideCache. */
    com.jess.arms.d.o.a_2<String, Object> j();

    /** useEventBus: registered with EventBus from create to destroy. */
    boolean g();

    /** useFragment: the framework fragment callbacks are registered on this activity. */
    boolean r();

    /** setupActivityComponent: called by the framework during onCreate to inject the activity. */
    void a(com.jess.arms.b.a.a_2 appComponent);

    /** initView: returns the layout id. */
    int b(Bundle savedInstanceState);

    /** initData. */
    void a(Bundle savedInstanceState);
}
