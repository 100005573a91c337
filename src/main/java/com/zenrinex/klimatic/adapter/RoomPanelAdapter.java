/*
 * Lists PanelListData.PanelBean entries, wrapping each row view in a RoomPanelItemHolder with the
 * list_item_room_panel layout.
 */
package com.zenrinex.klimatic.adapter;

import android.view.View;

import com.jess.arms.base.f_2;
import com.jess.arms.base.g_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.model.entity.PanelListData;
import com.zenrinex.klimatic.mvp.ui.holder.RoomPanelItemHolder;

import java.util.List;

public class RoomPanelAdapter extends g_2<PanelListData.PanelBean> {

  public RoomPanelAdapter(List<PanelListData.PanelBean> list) {
    super(list);
  }

  @Override
  public f_2<PanelListData.PanelBean> a(View view, int viewType) {
    return new RoomPanelItemHolder(view);
  }

  @Override
  public int a(int viewType) {
    // The viewType argument is ignored, so every panel row uses the same layout.
    return R.layout.list_item_room_panel;
  }
}
