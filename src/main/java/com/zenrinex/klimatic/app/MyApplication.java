/*
 * Application entry point that installs the default pull-to-refresh header and footer, sets up
 * caches, and runs an upgrade check 5 s after start. A connectivity receiver reschedules the
 * delayed check when the network comes back and the checker reports it has not checked yet. The
 * shared handler debounces repeated scheduling.
 */
package com.zenrinex.klimatic.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import com.jess.arms.base.BaseApplication;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.zenrinex.klimatic.app.utils.AppCaches;
import com.zenrinex.klimatic.app.utils.NetworkUtils;
import com.zenrinex.klimatic.app.utils.UpgradeChecker;
import com.zenrinex.klimatic.mvp.ui.widget.MyRefreshHeader;

public class MyApplication extends BaseApplication {
    /**
     * Set in onCreate and null before then.
     */
    static public MyApplication instance;
    static public String processName;

    static {

        // 设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public com.scwang.smart.refresh.layout.api.RefreshHeader createRefreshHeader(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                // The static block runs when the class loads, before any SmartRefreshLayout is
                // built, so every layout without its own header gets MyRefreshHeader.
                return new MyRefreshHeader(context);
            }
        });
        // 设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });
    }

    private boolean connectivityReceiverRegistered = false;
    /**
     * Created when the application object is constructed, so it is bound to that thread's looper
     * and runs delayedSyncTask there.
     */
    private Handler handler = new Handler();
    private UpgradeChecker syncManager = null;
    /**
     * Runs the upgrade check with both flags false, whereas syncNow passes true as the first flag.
     */
    private final Runnable delayedSyncTask = new Runnable() {
        @Override
        public void run() {
            syncManager.checkUpgrade(getApplicationContext(), false, false, null);
        }
    };


    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onConnectivityChanged(intent);
        }
    };

    private void registerConnectivityReceiver() {

        // The flag prevents a second registration. The matching guard in unregister avoids calling
        // unregisterReceiver on a receiver that was never registered, which throws
        // IllegalArgumentException.
        if (!connectivityReceiverRegistered) {
            connectivityReceiverRegistered = true;

            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, filter);
        }
    }

    private void unregisterConnectivityReceiver() {
        if (connectivityReceiverRegistered) {
            connectivityReceiverRegistered = false;
            unregisterReceiver(connectivityReceiver);
        }
    }

    public void syncNow() {
        syncManager.checkUpgrade(getApplicationContext(), true, false, null);
    }

    public void scheduleDelayedSync() {
        // Removing any pending run first makes repeated calls collapse into one: scheduling at 0 s
        // and again at 3 s gives a single check at 8 s.
        handler.removeCallbacks(delayedSyncTask);
        handler.postDelayed(delayedSyncTask, AppVersionConstants.DELAY_LONG_MS);    // 5 seconds
    }

    public void cancelDelayedSync() {
        handler.removeCallbacks(delayedSyncTask);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        AppCaches.initCaches(getApplicationContext());
        // syncManager is created before the receiver is registered, because onConnectivityChanged
        // and the delayed task both call it.
        syncManager = new UpgradeChecker();
        registerConnectivityReceiver();

        // Initialize with some delay.
        scheduleDelayedSync();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        cancelDelayedSync();
        unregisterConnectivityReceiver();
    }

    private void onConnectivityChanged(Intent intent) {
        final String action = intent.getAction();

        // The action is checked for null before the comparison. A check is scheduled only when the
        // network is connected and the checker is not yet checked.
        if (action != null && action.equals(ConnectivityManager.CONNECTIVITY_ACTION)
                && NetworkUtils.isNetworkConnected(getApplicationContext()) && !syncManager.isChecked()) {

            scheduleDelayedSync();  // Initialize with some delay.
        }
    }
}
