/*
 * Supplies the framework's global setup: network client settings, the app lifecycle hook, activity
 * callbacks and a fragment callback. The network chain sets the base URL, the auth interceptor,
 * the error handler, and the Gson and OkHttp options.
 */
package com.zenrinex.klimatic.app;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.jess.arms.b.b.a_2;
import com.jess.arms.b.b.n;
import com.jess.arms.base.i.e_2;
import com.jess.arms.d.f_2;
import com.jess.arms.http.log.RequestInterceptor;
import com.squareup.leakcanary.RefWatcher;
import com.zenrinex.klimatic.app.utils.ResourceUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 全局配置
 *
 */
public final class GlobalConfiguration implements f_2 {

    @Override
    public void a(Context context, n.b_2 builder) {
        builder.a(RequestInterceptor.Level.NONE);
        // The base URL comes from ResourceUtils, the same value AuthInterceptor matches to decide
        // which requests get the token.
        builder.a(ResourceUtils.getBaseUrl(context))
                .a(new AuthInterceptor(context))
                .a(new ResponseErrorHandler())
                .a((a_2.a_3) (context1, builder1) -> {
                    // Null fields are written out, and maps with complex keys are serialized as
                    // arrays of key-value pairs.
                    builder1.serializeNulls().enableComplexMapKeySerialization();
                })
                .a((com.jess.arms.b.b.f_2.c_2) (context1, builder1) -> {
                })
                .a((com.jess.arms.b.b.f_2.b_2) (context1, builder1) -> {
                    builder1.writeTimeout(10, TimeUnit.SECONDS);
                    ProgressManager.getInstance().with(builder1);
                    // Progress listening is attached to the same OkHttp builder.
                    RetrofitUrlManager.getInstance().with(builder1);//以某个 domain name 为 baseurl 的接口可在运行时动态替换 domain name
                })
                .a((context1, builder1) -> {
                    builder1.a(true);
                    return null;
                });
    }

    @Override
    public void b(Context context, List<e_2> lifecycles) {
        lifecycles.add(new AppLifecycle());
    }

    @Override
    public void c(Context context, List<Application.ActivityLifecycleCallbacks> list) {
        list.add(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    public void a(Context context, List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {
        lifecycles.add(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
                // Every fragment is retained across configuration changes, so its fields survive
                // when the activity is recreated.
                f.setRetainInstance(true);
            }

            // Looks up the RefWatcher that AppLifecycle stores under the class name. That entry is
            // RefWatcher.DISABLED, so watch records nothing, and the entry must exist before any
            // fragment is destroyed.
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                ((RefWatcher) com.jess.arms.e.a_2.d(f.getActivity()).j().get(RefWatcher.class.getName()))
                        .watch(f);
            }
        });
    }

}
