/*
 * Binds one area entry to a list row: the name view shows the entry's name, and its selected state
 * follows the entry's checked flag, so selection styling comes from the data.
 */
package com.zenrinex.klimatic.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.f_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.model.entity.AreaListData;

/**
 * 区域选择列表item holder
 */

public class AreaChooseItemHolder extends f_2<AreaListData.ListBean> {
    @BindView(R.id.tv_name)
    TextView mTvName;

    public AreaChooseItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(AreaListData.ListBean areaData, int position) {
        mTvName.setText(areaData.name);
        // Selected is set on every bind, true or false, so a reused row never keeps the previous
        // item's highlight.
        mTvName.setSelected(areaData.checked);
    }
}
