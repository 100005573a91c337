// Stand-in for the support MultiDex library (android.support.multidex.MultiDex). Every class here is
// in one dex, so there is nothing to install.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
