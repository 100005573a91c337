/*
 * Builds home-member rows for HomeInfoData.HomeMember. Each row view comes from
 * com.gxz.library.b_2.a with the list_item_home_member layout, a factory from the hosting Context,
 * a BounceInterpolator and a LinearInterpolator, and is wrapped in a HomeMemberItemHolder. On each
 * bind the holder is first given the adapter's memberType through setRole, so one value set
 * through setMemberType reaches every row.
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
import com.zenrinex.klimatic.mvp.model.entity.HomeInfoData;
import com.zenrinex.klimatic.mvp.ui.holder.HomeMemberItemHolder;

import java.util.List;

public class HomeMemberAdapter extends g_2<HomeInfoData.HomeMember> {
  private com.gxz.library.c_2 creator;
  /**
   * Starts as "3" and is handed to every row on bind until setMemberType replaces it.
   */
  private String memberType = "3";

  public HomeMemberAdapter(Context context, List<HomeInfoData.HomeMember> list) {
    super(list);
    // Construction fails with ClassCastException unless the Context implements
    // com.gxz.library.c_2.
    creator = (com.gxz.library.c_2) context;
  }

  @Override
  public f_2<HomeInfoData.HomeMember> a(View view, int viewType) {
    return new HomeMemberItemHolder(view);
  }

  @Override
  public f_2<HomeInfoData.HomeMember> onCreateViewHolder(ViewGroup
      parent, int viewType) {
    com.gxz.library.e.b_2 factory = creator.create();
    f_2<HomeInfoData.HomeMember> holder = a(com.gxz.library.b_2.a(parent,
        a(viewType), factory, new BounceInterpolator(), new LinearInterpolator()), viewType);

    //将条目点击转发给适配器的监听器
    holder.a(new f_2.a_2() {
      @Override
      public void a(View view, int position) {
        // Clicks are dropped while b is null or a is empty; otherwise the item at that position in
        // a goes out with the captured viewType.
        if (b != null && a.size() > 0) {
          b.a(view, viewType, a.get(position), position);
        }
      }
    });
    return holder;
  }

  /**
   * The cast holds because a(View, int) only creates HomeMemberItemHolder instances; setRole runs
   * before super.onBindViewHolder, so the role is set before the superclass bind.
   */
  @Override
  public void onBindViewHolder(f_2<HomeInfoData.HomeMember> holder, int position) {
    ((HomeMemberItemHolder) holder).setRole(memberType);
    super.onBindViewHolder(holder, position);
  }

  public void setMemberType(String memberType) {
    // Nothing is refreshed here; rows on screen keep the old value until they are bound again.
    this.memberType = memberType;
  }

  @Override
  public int a(int viewType) {
    return R.layout.list_item_home_member;
  }
}
