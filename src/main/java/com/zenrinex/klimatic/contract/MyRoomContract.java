/*
 * Declares the room-list MVP pair. The Model loads MyRoomData for a home id and saves a device's
 * room as a BaseJson call, taking deviceId first and roomId second. The View supplies its Context
 * and EmptyLayout, answers isOwner, and is told through onRoomSaved.
 */
package com.zenrinex.klimatic.contract;

import android.content.Context;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.MyRoomData;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface MyRoomContract {
  interface View extends d_2 {
    EmptyLayout getEmptyLayout();
    Context getContext();
    boolean isOwner();
    void onRoomSaved();
  }

  interface Model extends a_2 {
    /**
     * 获取我的空间
     */
    Observable<MyRoomData> getMyRoomList(String homeId);

    /**
     * 修改房间
     *
     * @param deviceId
     * @param roomId
     */
    Observable<BaseJson> saveRoom(String deviceId, String roomId);
  }
}
