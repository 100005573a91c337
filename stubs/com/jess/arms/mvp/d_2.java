// Stand-in for MVPArms' IView (com.jess.arms.mvp.IView, shrunk to mvp.d_2). Every method has a
// default, so a view implements only the ones it needs.
package com.jess.arms.mvp;

import android.content.Intent;

public interface d_2 {
    /** showLoading. */
    default void c() {
    }

    /** hideLoading. */
    default void b() {
    }

    /** showMessage. */
    default void a(String message) {
    }

    /** launchActivity. */
    default void a(Intent intent) {
        com.jess.arms.e.a_2.a(com.jess.arms.e.i_2.a(intent));
    }

    /** killMyself. */
    default void a() {
    }
}
