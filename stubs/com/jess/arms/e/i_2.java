// Stand-in for MVPArms' Preconditions (com.jess.arms.utils.Preconditions, shrunk to e.i_2).
package com.jess.arms.e;

public final class i_2 {
    private i_2() {
    }

    /** checkNotNull. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
