// Stand-in for MVPArms' ThirdViewUtil (com.jess.arms.utils.ThirdViewUtil, shrunk to e.k). No view
// library needs converting here, so it never makes a view and BaseActivity falls back to the default.
package com.jess.arms.e;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class k {
    private k() {
    }

    public static View a(String name, Context context, AttributeSet attrs) {
        return null;
    }
}
