/*
 * Pairs a Model that sends a DeviceParam command and returns BaseJson with a View whose only added
 * method is refreshDevices.
 */
package com.zenrinex.klimatic.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import io.reactivex.Observable;

public interface RoomDeviceContract {
  interface View extends d_2 {
    void refreshDevices();
  }

  interface Model extends a_2 {
    /**
     * 发送控制命令
     */
    Observable<BaseJson> sendDeviceCommand(DeviceParam params);
  }
}
