/*
 * Shows one home in a home-choosing list: its projectName as text, with the text view selected
 * only for the home whose isCurrent is true, so the current home is highlighted.
 */
package com.zenrinex.klimatic.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.f_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;

/**
 * <p>描述：房子选择列表item holder</p>
 */
public class HouseChooseItemHolder extends f_2<HomeListData.HomeItem> {
    @BindView(R.id.tv_name)
    TextView mTvName;

    public HouseChooseItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(HomeListData.HomeItem home, int position) {
        mTvName.setText(home.projectName);
        // Set on every bind, true or false, so a recycled row loses any highlight left from an
        // earlier home.
        mTvName.setSelected(home.isCurrent());
    }
}
