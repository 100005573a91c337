// Stand-in for MVPArms' framework ActivityLifecycleCallbacks (ActivityLifecycle and
// ActivityLifecycleForRxLifecycle in com.jess.arms.integration): keeps the AppManager's stack, injects
// each IActivity, registers it with EventBus, hooks the fragment callbacks and feeds RxLifecycle.
package com.jess.arms.d;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.i.h_2;
import com.jess.arms.d.p.d_2;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.simple.eventbus.EventBus;

import java.util.List;

public class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    private final com.jess.arms.b.a.a_2 appComponent;
    private final FragmentManager.FragmentLifecycleCallbacks fragmentLifecycle;
    private final List<FragmentManager.FragmentLifecycleCallbacks> extraFragmentLifecycles;

    public ActivityLifecycle(com.jess.arms.b.a.a_2 appComponent,
                             List<FragmentManager.FragmentLifecycleCallbacks> extraFragmentLifecycles) {
        this.appComponent = appComponent;
        this.fragmentLifecycle = new FragmentLifecycle(appComponent);
        this.extraFragmentLifecycles = extraFragmentLifecycles;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Every created activity is added here, whereas MVPArms skips an activity whose intent
        // carries AppManager's IS_NOT_ADD_ACTIVITY_LIST extra.
        appComponent.d().addActivity(activity);
        if (activity instanceof h_2) {
            h_2 iActivity = (h_2) activity;
            if (iActivity.g()) {
                EventBus.getDefault().register(activity);
            }
            // setupActivityComponent: Dagger fills the presenter here.
            iActivity.a(appComponent);
            if (iActivity.r() && activity instanceof FragmentActivity) {
                FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
                fm.registerFragmentLifecycleCallbacks(fragmentLifecycle, true);
                for (FragmentManager.FragmentLifecycleCallbacks callbacks : extraFragmentLifecycles) {
                    fm.registerFragmentLifecycleCallbacks(callbacks, true);
                }
            }
        }
        emit(activity, ActivityEvent.CREATE);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        emit(activity, ActivityEvent.START);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        appComponent.d().setCurrentActivity(activity);
        emit(activity, ActivityEvent.RESUME);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        emit(activity, ActivityEvent.PAUSE);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (appComponent.d().c() == activity) {
            appComponent.d().setCurrentActivity(null);
        }
        emit(activity, ActivityEvent.STOP);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        appComponent.d().removeActivity(activity);
        if (activity instanceof h_2 && ((h_2) activity).g()) {
            EventBus.getDefault().unregister(activity);
        }
        emit(activity, ActivityEvent.DESTROY);
    }

    private static void emit(Activity activity, ActivityEvent event) {
        if (activity instanceof d_2) {
            ((d_2) activity).e().onNext(event);
        }
    }
}
