/*
 * Fills one row of the home list: the name from projectName, an authority label picked from the
 * owner, manager and member strings, and a current-home marker shown only when isCurrent is true.
 * The row's root view is cast to com.gxz.library.e.a_2, and its menu view is emptied and then
 * passed 0 for owners and 1 for everyone else.
 */
package com.zenrinex.klimatic.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.f_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;

/**
 * <p>描述：首页房间列表item holder</p>
 */
public class HomeItemHolder extends f_2<HomeListData.HomeItem> {
    @BindView(R.id.tv_home_name)
    TextView mTvName;
    @BindView(R.id.tv_home_authority)
    TextView mTvAuthority;
    @BindView(R.id.tv_home_current)
    TextView mTvCurrent;

    public HomeItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(HomeListData.HomeItem home, int position) {
        mTvName.setText(home.projectName);
        // Owner is checked before manager, so an item that reports both gets the owner label;
        // member is the default when neither holds.
        int labelRes = R.string.home_authority_member;
        if (home.isOwner()) {
            labelRes = R.string.home_authority_owner;
        } else if (home.isManager()) {
            labelRes = R.string.home_authority_manager;
        }
        mTvAuthority.setText(labelRes);
        mTvCurrent.setVisibility(home.isCurrent() ? View.VISIBLE : View.GONE);
        // The cast throws ClassCastException unless the row layout's root view is an a_2.
        com.gxz.library.e.a_2 itemView = (com.gxz.library.e.a_2) this.itemView;
        if (home.isOwner()) {
            itemView.getmMenuView().removeAllViews();
            itemView.getmMenuView().b(0);
        } else {
            itemView.getmMenuView().removeAllViews();
            itemView.getmMenuView().b(1);
        }
    }
}
