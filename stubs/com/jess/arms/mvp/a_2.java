// Stand-in for MVPArms' IModel (com.jess.arms.mvp.IModel, shrunk to mvp.a_2).
package com.jess.arms.mvp;

public interface a_2 {
    void onDestroy();
}
