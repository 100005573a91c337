// Stand-in for MVPArms' IRepositoryManager (com.jess.arms.integration.IRepositoryManager, shrunk to d.j).
package com.jess.arms.d;

public interface j {
    /** obtainRetrofitService: the Retrofit implementation of the service, made once per class. */
    <T> T a(Class<T> service);
}
