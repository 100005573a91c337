/*
 * Pairs an empty View with a Model that sends a DeviceParam as a control command and returns an
 * Observable of the generic BaseJson reply.
 */
package com.zenrinex.klimatic.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import io.reactivex.Observable;

public interface DeviceControlContract {
  interface View extends d_2 {
  }

  interface Model extends a_2 {
    /**
     * 设备控制命令
     *
     * @param params
     */
    Observable<BaseJson> controlDevice(DeviceParam params);
  }
}
