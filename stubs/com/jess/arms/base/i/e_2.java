// Stand-in for MVPArms' AppLifecycles (com.jess.arms.base.delegate.AppLifecycles, shrunk to base.i.e_2):
// hooks BaseApplication runs at attachBaseContext, onCreate and onTerminate.
package com.jess.arms.base.i;

import android.app.Application;
import android.content.Context;

public interface e_2 {
    /** attachBaseContext. */
    void a(Context base);

    /** onCreate, after the app component exists. */
    void a(Application application);

    /** onTerminate. */
    void b(Application application);
}
