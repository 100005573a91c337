/*
 * Pairs a Model with no methods and a View that exposes its FragmentActivity and RxPermissions
 * instance and receives onRequestPermissions.
 */
package com.zenrinex.klimatic.contract;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface PermissionContract {
  interface View extends d_2 {
    FragmentActivity getActivity();
    RxPermissions getRxPermissions();
    void onRequestPermissions();
  }

  interface Model extends a_2 {
  }
}
