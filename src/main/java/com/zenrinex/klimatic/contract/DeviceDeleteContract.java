/*
 * Pairs an empty View with a Model that deletes a device described by a DeviceParam and returns an
 * Observable of the BaseJson reply.
 */
package com.zenrinex.klimatic.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import io.reactivex.Observable;

public interface DeviceDeleteContract {
  interface View extends d_2 {
  }

  interface Model extends a_2 {
    /**
     * 删除设备
     *
     * @param params
     */
    Observable<BaseJson> deleteDevice(DeviceParam params);
  }
}
