// Stand-in for ImmersionBar's ImmersionOwner (com.gyf.immersionbar.components.ImmersionOwner, shrunk to
// s.c_2): a fragment that sets up the bar itself when it becomes visible; driven by s.d_2.
package com.gyf.immersionbar.s;

public interface c_2 {
    /** initImmersionBar. */
    void h();

    /** immersionBarEnabled. */
    boolean i();

    /** onLazyBeforeView: the first time the fragment is visible, before h(). */
    void k();

    /** onLazyAfterView: the first time the fragment is visible, after h(). */
    void l();

    /** onVisible. */
    void m();

    /** onInvisible. */
    void n();
}
