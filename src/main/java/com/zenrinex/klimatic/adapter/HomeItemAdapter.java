/*
 * Builds home-list rows for HomeListData.HomeItem. Each row view comes from com.gxz.library.b_2.a,
 * which takes the list_item_home layout, a factory taken from the hosting Context and two
 * LinearInterpolators. The view is then wrapped in a HomeItemHolder. Clicks on a holder are passed
 * on together with the row's viewType, item and position.
 */
package com.zenrinex.klimatic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.jess.arms.base.f_2;
import com.jess.arms.base.g_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.ui.holder.HomeItemHolder;

import java.util.List;

public class HomeItemAdapter extends g_2<HomeListData.HomeItem> {
  private com.gxz.library.c_2 creator;

  public HomeItemAdapter(Context context, List<HomeListData.HomeItem> list) {
    super(list);
    // The Context given to the constructor must implement com.gxz.library.c_2; any other Context
    // throws ClassCastException here, when the adapter is built.
    creator = (com.gxz.library.c_2) context;
  }

  @Override
  public f_2<HomeListData.HomeItem> a(View view, int viewType) {
    return new HomeItemHolder(view);
  }

  @Override
  public f_2<HomeListData.HomeItem> onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each holder gets a fresh factory from creator, so none is shared between rows.
    com.gxz.library.e.b_2 factory = creator.create();
    f_2<HomeListData.HomeItem> holder = a(com.gxz.library.b_2.a(parent, a(viewType), factory,
        new LinearInterpolator(), new LinearInterpolator()), viewType);

    //将条目点击转发给适配器的监听器
    holder.a(new f_2.a_2() {
      @Override
      public void a(View view, int position) {
        // Nothing is passed on while b is null or a is empty; otherwise the item at the clicked
        // position is looked up in a and sent with the viewType captured at creation.
        if (b != null && a.size() > 0) {
          b.a(view, viewType, a.get(position), position);
        }
      }
    });
    return holder;
  }

  @Override
  public int a(int viewType) {
    return R.layout.list_item_home;
  }
}
