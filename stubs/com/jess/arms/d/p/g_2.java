// Stand-in for MVPArms' FragmentLifecycleable (com.jess.arms.integration.lifecycle.FragmentLifecycleable,
// shrunk to d.p.g_2). FragmentLifecycle pushes each fragment event into the subject.
package com.jess.arms.d.p;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.Subject;

public interface g_2 {
    Subject<FragmentEvent> e();
}
