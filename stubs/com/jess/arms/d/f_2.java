// Stand-in for MVPArms' ConfigModule (com.jess.arms.integration.ConfigModule, shrunk to d.f_2). The
// application finds implementations through <meta-data android:value="ConfigModule"> in the manifest.
package com.jess.arms.d;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.jess.arms.b.b.n;
import com.jess.arms.base.i.e_2;

import java.util.List;

public interface f_2 {
    /** applyOptions. */
    void a(Context context, n.b_2 builder);

    /** injectAppLifecycle. */
    void b(Context context, List<e_2> lifecycles);

    /** injectActivityLifecycle. */
    void c(Context context, List<Application.ActivityLifecycleCallbacks> lifecycles);

    /** injectFragmentLifecycle. */
    void a(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles);
}
