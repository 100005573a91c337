/*
 * Lists AreaListData.ListBean items, wrapping each row view in an AreaChooseItemHolder, with every
 * view type using the list_item_area_choose layout.
 */
package com.zenrinex.klimatic.adapter;

import android.view.View;

import com.jess.arms.base.f_2;
import com.jess.arms.base.g_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.model.entity.AreaListData;
import com.zenrinex.klimatic.mvp.ui.holder.AreaChooseItemHolder;

import java.util.List;

public class AreaChooseAdapter extends g_2<AreaListData.ListBean> {

  public AreaChooseAdapter(List<AreaListData.ListBean> list) {
    super(list);
  }

  @Override
  public f_2<AreaListData.ListBean> a(View view, int viewType) {
    return new AreaChooseItemHolder(view);
  }

  @Override
  public int a(int viewType) {
    // The viewType argument is ignored, so every row shares one layout; HouseChooseAdapter returns
    // this same layout for home items.
    return R.layout.list_item_area_choose;
  }
}
