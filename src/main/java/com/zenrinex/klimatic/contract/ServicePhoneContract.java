/*
 * Pairs a View that receives a phone number string with a Model that loads ServicePhoneData.
 */
package com.zenrinex.klimatic.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.ServicePhoneData;

import io.reactivex.Observable;

public interface ServicePhoneContract {
  interface View extends d_2 {
    void showServicePhone(String phoneNumber);
  }

  interface Model extends a_2 {
    /**
     * 获取客服电话
     */
    Observable<ServicePhoneData> getServicePhone();

    /**
     * Takes no arguments and returns the plain BaseJson reply, unlike the ServicePhoneData load
     * above.
     */
    Observable<BaseJson> updateServicePhone();
  }
}
