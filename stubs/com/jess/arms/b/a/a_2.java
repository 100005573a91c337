// Stand-in for MVPArms' AppComponent (com.jess.arms.di.component.AppComponent, shrunk to b.a.a_2):
// the app-wide services every screen's Dagger component depends on.
package com.jess.arms.b.a;

import android.app.Application;

import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public interface a_2 {
    Application a();

    /** The AppManager; the same object as e_2.h(). */
    com.jess.arms.d.e_2 d();

    /** The repository manager. */
    com.jess.arms.d.j f();

    Gson g();

    RxErrorHandler h();

    /** The framework image loader. */
    com.jess.arms.c.e.c_2 i();

    /** The extras cache, one for the whole app. */
    com.jess.arms.d.o.a_2<String, Object> j();

    /** Makes a new cache for a screen. */
    com.jess.arms.d.o.a_2.Factory k();
}
