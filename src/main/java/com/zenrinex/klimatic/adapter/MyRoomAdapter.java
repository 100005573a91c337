/*
 * Builds device rows for MyRoomData.DeviceInfo. Each row view comes from com.gxz.library.b_2.a
 * with the list_item_my_room layout, a factory from the hosting Context, a BounceInterpolator and
 * a LinearInterpolator. The swipe flag fixed in the constructor is applied to that view before it
 * is wrapped in a MyRoomItemHolder. Row clicks are passed on with the viewType, item and position.
 */
package com.zenrinex.klimatic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;

import com.jess.arms.base.f_2;
import com.jess.arms.base.g_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.model.entity.MyRoomData;
import com.zenrinex.klimatic.mvp.ui.holder.MyRoomItemHolder;

import java.util.List;

public class MyRoomAdapter extends g_2<MyRoomData.DeviceInfo> {
  private com.gxz.library.c_2 creator;
  /**
   * Set only in the constructor, so changing whether rows swipe requires a new adapter.
   */
  private boolean swipeEnabled;

  public MyRoomAdapter(Context context, List<MyRoomData.DeviceInfo> list, boolean swipeEnabled) {
    super(list);
    // Like the other swipe-row adapters, the Context must implement com.gxz.library.c_2 or this
    // cast throws ClassCastException.
    creator = (com.gxz.library.c_2) context;
    this.swipeEnabled = swipeEnabled;
  }

  @Override
  public f_2<MyRoomData.DeviceInfo> a(View view, int viewType) {
    return new MyRoomItemHolder(view);
  }

  @Override
  public f_2<MyRoomData.DeviceInfo> onCreateViewHolder(ViewGroup parent, int viewType) {
    com.gxz.library.e.b_2 factory = creator.create();
    com.gxz.library.e.a_2 swipeLayout = com.gxz.library.b_2.a(parent, a(viewType), factory,
        new BounceInterpolator(), new LinearInterpolator());
    // Applied when each holder is created, so every row of one adapter gets the same setting.
    swipeLayout.setSwipeEnable(swipeEnabled);

    f_2<MyRoomData.DeviceInfo> holder = a(swipeLayout, viewType);
    //将条目点击转发给适配器的监听器
    holder.a(new f_2.a_2() {
      @Override
      public void a(View view, int position) {
        // Forwarding is skipped while b is null or a is empty; otherwise the item at that position
        // in a is sent on.
        if (b != null && a.size() > 0) {
          b.a(view, viewType, a.get(position), position);
        }
      }
    });
    return holder;
  }

  @Override
  public int a(int viewType) {
    return R.layout.list_item_my_room;
  }
}
