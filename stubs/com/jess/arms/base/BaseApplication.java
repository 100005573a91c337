// Stand-in for MVPArms' BaseApplication (com.jess.arms.base.BaseApplication, with the work of its
// AppDelegate): finds the ConfigModules named in the manifest, builds the app component and runs the
// lifecycle hooks the modules hand over.
package com.jess.arms.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.jess.arms.b.a.AppComponentImpl;
import com.jess.arms.b.b.n;
import com.jess.arms.base.i.e_2;
import com.jess.arms.d.ActivityLifecycle;
import com.jess.arms.d.f_2;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    private static final String MODULE_VALUE = "ConfigModule";

    private final List<f_2> modules = new ArrayList<>();
    private final List<e_2> appLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> activityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> fragmentLifecycles = new ArrayList<>();
    private com.jess.arms.b.a.a_2 appComponent;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        modules.addAll(parseModules(base));
        for (f_2 module : modules) {
            module.b(base, appLifecycles);
            module.c(base, activityLifecycles);
            module.a(base, fragmentLifecycles);
        }
        for (e_2 lifecycle : appLifecycles) {
            lifecycle.a(base);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        n.b_2 builder = new n.b_2();
        for (f_2 module : modules) {
            module.a(this, builder);
        }
        appComponent = new AppComponentImpl(this, builder.build());

        registerActivityLifecycleCallbacks(new ActivityLifecycle(appComponent, fragmentLifecycles));
        for (Application.ActivityLifecycleCallbacks callbacks : activityLifecycles) {
            registerActivityLifecycleCallbacks(callbacks);
        }
        for (e_2 lifecycle : appLifecycles) {
            lifecycle.a(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Only the app lifecycles are told of termination here; MVPArms' AppDelegate also
        // unregisters the activity lifecycle callbacks it registered in onCreate.
        for (e_2 lifecycle : appLifecycles) {
            lifecycle.b(this);
        }
    }

    /** The app component; null before onCreate. */
    public com.jess.arms.b.a.a_2 getAppComponent() {
        return appComponent;
    }

    /** Every <meta-data> key whose value is "ConfigModule", as an instance of that class. */
    private static List<f_2> parseModules(Context context) {
        List<f_2> found = new ArrayList<>();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    if (MODULE_VALUE.equals(metaData.get(key))) {
                        found.add((f_2) Class.forName(key).newInstance());
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // Failures to find or create a module surface here as IllegalStateException; MVPArms'
            // manifest parser throws a plain RuntimeException instead.
            throw new IllegalStateException("Cannot load the ConfigModules", e);
        }
        return found;
    }
}
