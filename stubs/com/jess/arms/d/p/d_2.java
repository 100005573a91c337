// Stand-in for MVPArms' ActivityLifecycleable (com.jess.arms.integration.lifecycle.ActivityLifecycleable,
// shrunk to d.p.d_2). ActivityLifecycle pushes each activity event into the subject.
package com.jess.arms.d.p;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

public interface d_2 {
    Subject<ActivityEvent> e();
}
