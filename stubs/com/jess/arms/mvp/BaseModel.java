// Stand-in for MVPArms' BaseModel (com.jess.arms.mvp.BaseModel).
package com.jess.arms.mvp;

public class BaseModel implements a_2 {
    /** The repository manager. */
    protected com.jess.arms.d.j a;

    public BaseModel(com.jess.arms.d.j repositoryManager) {
        this.a = repositoryManager;
    }

    @Override
    public void onDestroy() {
        this.a = null;
    }
}
