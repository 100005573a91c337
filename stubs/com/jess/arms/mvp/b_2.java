// Stand-in for MVPArms' IPresenter (com.jess.arms.mvp.IPresenter, shrunk to mvp.b_2).
package com.jess.arms.mvp;

public interface b_2 {
    void onDestroy();
}
