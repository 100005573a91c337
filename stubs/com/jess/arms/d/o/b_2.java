// Stand-in for MVPArms' CacheType (com.jess.arms.integration.cache.CacheType, shrunk to d.o.b_2).
package com.jess.arms.d.o;

public final class b_2 {
    /** Activity cache. */
    public static final b_2 i = new b_2();
    /** Fragment cache. */
    public static final b_2 j = new b_2();

    private b_2() {
    }
}
