/*
 * Declares the panel MVP pair: the View gives its EmptyLayout and a room id, and the Model lists
 * panels for a home and a room and updates a device through DeviceParam.
 */
package com.zenrinex.klimatic.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.PanelListData;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface PanelContract {
  interface View extends d_2 {
    EmptyLayout getEmptyLayout();
    String getRoomId();
  }

  interface Model extends a_2 {
    /**
     * Takes homeId first and roomId second, both as strings.
     */
    Observable<PanelListData> getPanelList(String homeId, String roomId);

    Observable<BaseJson> updateDevice(DeviceParam params);
  }
}
