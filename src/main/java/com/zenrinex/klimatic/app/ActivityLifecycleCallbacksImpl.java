/*
 * Fills in the shared toolbar each time an activity starts: the title view gets the activity's
 * title and the left button calls onBackPressed. Only onActivityStarted has a body; every other
 * callback is empty.
 */
package com.zenrinex.klimatic.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenrinex.klimatic.R;

/**
 * Gives every screen with the shared toolbar its title (the activity's label) and a back button.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        // The instanceof test also covers screens without this view, where findViewById returns
        // null.
        View title = activity.findViewById(R.id.toolbar_title);
        // Only an empty title is filled, so text the activity set itself stays.
        if (title instanceof TextView && TextUtils.isEmpty(((TextView) title).getText())) {
            ((TextView) title).setText(activity.getTitle());
        }
        View back = activity.findViewById(R.id.iv_toolbar_left_btn);
        // Start runs again after each stop, so this check keeps one handler and leaves alone any
        // listener the activity set.
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
