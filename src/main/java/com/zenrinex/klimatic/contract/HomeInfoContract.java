/*
 * Declares the home-detail MVP pair. The View exposes its Context, EmptyLayout and a home id, and
 * can dismiss loading or show a single HomeMember. The Model fetches one home by id as
 * HomeInfoData, and updates its name or deletes it. Both of those calls return BaseJson.
 */
package com.zenrinex.klimatic.contract;

import android.content.Context;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.HomeInfoData;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface HomeInfoContract {
  interface View extends d_2 {
    Context getContext();
    EmptyLayout getEmptyLayout();
    String getHomeId();
    void dismissLoading();
    void showMember(HomeInfoData.HomeMember member);
  }

  interface Model extends a_2 {

    /**
     * 获取家庭信息
     */
    Observable<HomeInfoData> getHomeInfo(String homeId);

    /**
     * 更新家庭信息
     *
     * @param homeId
     * @param homeName
     */
    Observable<BaseJson> updateHomeInfo(String homeId, String homeName);

    /**
     * 删除家庭
     *
     * @param homeId
     */
    Observable<BaseJson> deleteHome(String homeId);
  }
}
