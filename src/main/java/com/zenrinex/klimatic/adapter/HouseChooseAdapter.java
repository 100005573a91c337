/*
 * Lists HomeListData.HomeItem entries, wrapping each row view in a HouseChooseItemHolder.
 */
package com.zenrinex.klimatic.adapter;

import android.view.View;

import com.jess.arms.base.f_2;
import com.jess.arms.base.g_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.ui.holder.HouseChooseItemHolder;

import java.util.List;

public class HouseChooseAdapter extends g_2<HomeListData.HomeItem> {

  public HouseChooseAdapter(List<HomeListData.HomeItem> list) {
    super(list);
  }

  @Override
  public f_2<HomeListData.HomeItem> a(View view, int viewType) {
    return new HouseChooseItemHolder(view);
  }

  @Override
  public int a(int viewType) {
    // This is the area-choice row layout, so homes and areas are listed with the same row layout.
    return R.layout.list_item_area_choose;
  }
}
