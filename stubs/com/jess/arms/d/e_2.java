// Stand-in for MVPArms' AppManager (com.jess.arms.integration.AppManager, shrunk to d.e_2): the stack
// of live activities, kept up to date by ActivityLifecycle.
package com.jess.arms.d;

import android.app.Activity;
import android.app.Application;
import android.os.Message;
import android.os.Process;

import java.util.ArrayList;
import java.util.List;

public final class e_2 {
    /** Handler for messages sent to the AppManager. */
    public interface HandleListener {
        void a(e_2 appManager, Message message);
    }

    private static volatile e_2 instance;

    private final List<Activity> activities = new ArrayList<>();
    private Activity currentActivity;
    private Application application;
    private HandleListener handleListener;

    private e_2() {
    }

    /** getAppManager: the one instance. */
    public static e_2 h() {
        if (instance == null) {
            synchronized (e_2.class) {
                if (instance == null) {
                    instance = new e_2();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    /** setHandleListener. */
    public void a(HandleListener listener) {
        this.handleListener = listener;
    }

    /** The activity in the foreground, or null between screens. */
    public Activity c() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    /** The activity on top of the stack, or null when there is none. */
    public synchronized Activity e() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /** Whether an activity of this class is alive. */
    public synchronized boolean a(Class<?> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(activityClass)) {
                return true;
            }
        }
        return false;
    }

    /** killAll: finishes every activity. */
    public void f() {
        List<Activity> all;
        synchronized (this) {
            all = new ArrayList<>(activities);
        }
        for (Activity activity : all) {
            activity.finish();
        }
    }

    /** appExit: finishes every activity, then ends the process. */
    public void a() {
        f();
        Process.killProcess(Process.myPid());
    }
}
