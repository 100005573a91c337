// Stand-in for MVPArms' ArmsUtils (com.jess.arms.utils.ArmsUtils, shrunk to e.a_2).
package com.jess.arms.e;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseApplication;
import com.jess.arms.d.e_2;

public final class a_2 {
    private a_2() {
    }

    /** obtainAppComponentFromContext. */
    public static com.jess.arms.b.a.a_2 d(Context context) {
        Context app = context.getApplicationContext();
        // This stub accepts only an Application that extends BaseApplication, while MVPArms
        // accepts any Application that implements its App interface; in both, a mismatch throws
        // IllegalStateException.
        if (!(app instanceof BaseApplication)) {
            throw new IllegalStateException("The Application must extend " + BaseApplication.class.getName());
        }
        return ((BaseApplication) app).getAppComponent();
    }

    /**
     * startActivity: from the activity in the foreground (or else the top one); without any, from
     * the Application as a new task.
     */
    public static void a(Intent intent) {
        Activity activity = launcher();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            e_2.h().getApplication().startActivity(intent);
        }
    }

    /** startActivity by class. */
    public static void a(Class<?> activityClass) {
        Activity activity = launcher();
        Context context = activity != null ? activity : e_2.h().getApplication();
        a(new Intent(context, activityClass));
    }

    public static void a(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    /** configRecyclerView. */
    public static void b(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /** The screen width in pixels. */
    public static int c(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static Activity launcher() {
        Activity current = e_2.h().c();
        return current != null ? current : e_2.h().e();
    }
}
