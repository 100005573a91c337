// Stand-in for MVPArms' Cache (com.jess.arms.integration.cache.Cache, shrunk to d.o.a_2).
package com.jess.arms.d.o;

public interface a_2<K, V> {
    V get(K key);

    V put(K key, V value);

    /** Makes a new cache of the given type. */
    interface Factory {
        <K, V> a_2<K, V> a(b_2 type);
    }
}
