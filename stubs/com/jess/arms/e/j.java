// Stand-in for MVPArms' RxLifecycleUtils (com.jess.arms.utils.RxLifecycleUtils, shrunk to e.j).
package com.jess.arms.e;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

public final class j {
    private j() {
    }

    /** bindToLifecycle: the stream ends when the activity or fragment view ends. */
    public static <T> LifecycleTransformer<T> a(com.jess.arms.mvp.d_2 view) {
        if (view instanceof com.jess.arms.d.p.d_2) {
            return RxLifecycleAndroid.bindActivity(((com.jess.arms.d.p.d_2) view).e());
        }
        if (view instanceof com.jess.arms.d.p.g_2) {
            return RxLifecycleAndroid.bindFragment(((com.jess.arms.d.p.g_2) view).e());
        }
        throw new IllegalArgumentException("view is neither an ActivityLifecycleable nor a FragmentLifecycleable");
    }
}
