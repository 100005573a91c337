package com.zenrinex.klimatic.contract;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.HomePageData;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface HomePageContract {
  /**
   * showHomePage receives only the nested Data part, not the whole HomePageData response.
   */
  interface View extends d_2 {
    EmptyLayout getEmptyLayout();
    FragmentActivity getActivity();
    void showHomePage(HomePageData.Data data);
  }

  /**
   * bindDevice and changeProject both return BaseJson; changeProject takes the project id first,
   * then the device id (null to keep none).
   */
  interface Model extends a_2 {
    /**
     * 获取首页数据
     *
     * @param homeId
     * @param temperatureType
     */
    Observable<HomePageData> getHomePage(String homeId, String temperatureType);

    /**
     * 绑定设备
     *
     * @param body
     */
    Observable<BaseJson> bindDevice(DeviceParam body);

    /**
     * 切换项目或设备
     *
     * @param projectId
     * @param deviceId
     */
    Observable<BaseJson> changeProject(String projectId, String deviceId);
  }
}
