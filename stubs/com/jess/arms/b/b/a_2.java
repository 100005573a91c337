// Stand-in for MVPArms' AppModule (com.jess.arms.di.module.AppModule, shrunk to b.b.a_2); only its
// Gson hook is used.
package com.jess.arms.b.b;

import android.content.Context;

import com.google.gson.GsonBuilder;

public final class a_2 {
    private a_2() {
    }

    /** GsonConfiguration: adjusts the GsonBuilder before the app's Gson is created. */
    public interface a_3 {
        void a(Context context, GsonBuilder builder);
    }
}
