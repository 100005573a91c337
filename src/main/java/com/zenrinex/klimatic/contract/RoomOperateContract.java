/*
 * Declares the room-edit MVP pair. The Model renames a room by id or deletes it, and both calls
 * return BaseJson. The View supplies its Context and EmptyLayout and is told through
 * onRoomChanged.
 */
package com.zenrinex.klimatic.contract;

import android.content.Context;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.d_2;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;

import io.reactivex.Observable;

public interface RoomOperateContract {
  interface View extends d_2 {
    Context getContext();
    EmptyLayout getEmptyLayout();
    void onRoomChanged();
  }

  interface Model extends a_2 {
    /**
     * 修改房间名称
     *
     * @param roomId
     * @param roomName
     */
    Observable<BaseJson> updateRoomName(String roomId, String roomName);

    /**
     * 删除房间
     *
     * @param roomId
     */
    Observable<BaseJson> deleteRoom(String roomId);
  }
}
