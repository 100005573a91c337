/*
 * Runs app-wide startup for the framework. It installs MultiDex when given the base context. Once
 * given the Application, it sets up logging, then Bugly crash reporting, then JPush, in that
 * order. It skips all of this inside the LeakCanary analyzer process.
 */
package com.zenrinex.klimatic.app;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.jess.arms.base.i.e_2;
import com.jess.arms.e.a_2;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.zenrinex.klimatic.BuildConfig;
import com.zenrinex.klimatic.app.utils.Logger;
import com.zenrinex.klimatic.app.utils.ProcessUtils;
import com.zenrinex.klimatic.receiver.JPushReceiver;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * APP的生命周期
 *
 */
public class AppLifecycle implements e_2 {

    private void initCrashReport(Application application) {
        String processName = ProcessUtils.getProcessName(android.os.Process.myPid());
        // Uploads are allowed when the process name equals the package name, or when the name
        // cannot be read (null). A secondary process, such as one whose name ends in ":push",
        // still records crashes but does not upload them.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
        // 只在主进程上报
        strategy.setUploadProcess(processName == null || processName.equals(application.getPackageName()));

        // 初始化Bugly
        CrashReport.initCrashReport(application, AppVersionConstants.APP_ID, BuildConfig.ENABLE_CRASH_REPORT, strategy);
        CrashReport.setAppChannel(application, BuildConfig.FLAVOR);
        CrashReport.setAppVersion(application, BuildConfig.VERSION_NAME);
    }

    private void initJPush(Application application) {
        // Push starts only for a logged-in user; otherwise this does nothing.
        if (JPushReceiver.isLoggedIn(application)) {
            JPushReceiver.initPush(application);
        }
    }

    @Override
    public void a(Context base) {
        // Installs MultiDex on the base context, which has to happen before any class from a
        // secondary dex file is loaded.
        MultiDex.install(base);
    }

    @Override
    public void a(Application application) {
        if (LeakCanary.isInAnalyzerProcess(application)) {
            // 在LeakCanary进程中初始化时，不需要重新初始化应用程序
            return;
        }

        // 禁用内存泄漏检测
        a_2.d(application).j().put(RefWatcher.class.getName(), RefWatcher.DISABLED);

        // The registered callback's switch has only a default branch, so every message it receives
        // is ignored.
        a_2.d(application).d().a((appManager, msg) -> {
            switch (msg.what) {
                default:
                    break;
            }
        });

        initSdkConfig();
        initCrashReport(application);
        initJPush(application);
    }

    @Override
    public void b(Application application) {
    }

    private void initSdkConfig() {
        Logger.init(BuildConfig.DEBUG, "TULV");
    }
}
