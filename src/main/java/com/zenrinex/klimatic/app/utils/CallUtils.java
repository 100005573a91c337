/*
 * Offers two ways to call a number, both building a tel: URI from the raw phone string. callPhone
 * goes through the permission helper with an RxPermissions bound to the activity and places the
 * call directly with ACTION_CALL. dialPhone only opens the dialer with the number filled in,
 * through ACTION_DIAL.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * @instructions 功能介绍:拨打电话工具类
 */

public class CallUtils {

    private static final String TEL_SCHEME = "tel:";

    public static void callPhone(FragmentActivity activity, String phone) {
        com.jess.arms.b.a.a_2 component = com.jess.arms.e.a_2.d(activity.getApplicationContext());
        com.jess.arms.e.h_2.requestCallPhone(new com.jess.arms.e.h_2.b_2() {
            @Override
            public void a() {
                // The call is started only from this no-argument callback; the other two callbacks
                // just show a toast.
                Uri uri = Uri.parse(TEL_SCHEME + phone);
                Intent intent = new Intent(Intent.ACTION_CALL, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                activity.startActivity(intent);
            }

            @Override
            public void b(List<String> deniedPermission) {
                ToastUtils.showShort("获取拨打电话权限失败");
            }

            @Override
            public void a(List<String> permissionGranted) {
                ToastUtils.showShort("获取拨打电话权限失败,请打开应用拨打电话权限");
            }
        }, new RxPermissions(activity), component.h());
    }

    public static void dialPhone(Context context, String phone) {
        Uri uri = Uri.parse(TEL_SCHEME + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        // NEW_TASK lets a non-Activity Context, such as the application context, start the dialer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        context.startActivity(intent);
    }

}
