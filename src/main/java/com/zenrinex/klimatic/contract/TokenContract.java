/*
 * Declares the SMS login MVP pair. The Model requests a code for a mobile number, which returns
 * BaseJson, and then logs in with that mobile and code, which returns TokenData. The View supplies
 * its FragmentActivity and RxPermissions and receives onLoginSuccess.
 */
package com.zenrinex.klimatic.contract;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.TokenData;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

public interface TokenContract {
  interface View extends d_2 {
    FragmentActivity getActivity();
    RxPermissions getRxPermissions();
    void onLoginSuccess();
  }

  interface Model extends a_2 {

    /**
     * 请求登录验证码
     *
     * @param mobile
     */
    Observable<BaseJson> requestSmsCode(String mobile);

    /**
     * 登录
     *
     * @param mobile
     * @param code
     */
    Observable<TokenData> login(String mobile, String code);
  }
}
