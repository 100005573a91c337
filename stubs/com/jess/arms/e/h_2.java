// Stand-in for MVPArms' PermissionUtil (com.jess.arms.utils.PermissionUtil, shrunk to e.h_2).
package com.jess.arms.e;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class h_2 {
    private h_2() {
    }

    /** RequestPermission. */
    public interface b_2 {
        /** Every permission is granted. */
        void a();

        /** Some were denied and may be asked for again. */
        void b(List<String> permissions);

        /** Some were denied with "never ask again". */
        void a(List<String> permissions);
    }

    /**
     * requestPermission: answers at once when everything is already granted, otherwise after the
     * user's answer (on the main thread).
     */
    public static void a(final b_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler, String... permissions) {
        final List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (!rxPermissions.isGranted(permission)) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            callback.a();
            return;
        }
        rxPermissions.requestEach(needed.toArray(new String[0]))
                .buffer(needed.size())
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> denied = new ArrayList<>();
                        List<String> deniedForever = new ArrayList<>();
                        for (Permission result : results) {
                            if (!result.granted) {
                                if (result.shouldShowRequestPermissionRationale) {
                                    denied.add(result.name);
                                } else {
                                    deniedForever.add(result.name);
                                }
                            }
                        }
                        if (!denied.isEmpty()) {
                            callback.b(denied);
                        }
                        if (!deniedForever.isEmpty()) {
                            callback.a(deniedForever);
                        }
                        if (denied.isEmpty() && deniedForever.isEmpty()) {
                            callback.a();
                        }
                    }
                });
    }

    /** External storage. */
    public static void b(b_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        a(callback, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Camera; the picture is saved to a file, so storage too. */
    public static void c(b_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        a(callback, rxPermissions, errorHandler, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void requestCallPhone(b_2 callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        a(callback, rxPermissions, errorHandler, Manifest.permission.CALL_PHONE);
    }
}
