/*
 * Pairs a View that exposes only its FragmentActivity with a Model of four Observable loads. Three
 * of them take no arguments: user info, the current project and the home list. The area list alone
 * takes a home id.
 */
package com.zenrinex.klimatic.contract;

import android.support.v4.app.FragmentActivity;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.AreaListData;
import com.zenrinex.klimatic.mvp.model.entity.CurrentProjectData;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public interface UserInfoContract {
  interface View extends d_2 {
    FragmentActivity getActivity();
  }

  interface Model extends a_2 {
    Observable<UserInfo> getUserInfo();
    Observable<CurrentProjectData> getCurrentProject();
    Observable<HomeListData> getHomeList();
    /**
     * Of the four loads, only this one is scoped by a home id.
     */
    Observable<AreaListData> getAreaList(String homeId);
  }
}
