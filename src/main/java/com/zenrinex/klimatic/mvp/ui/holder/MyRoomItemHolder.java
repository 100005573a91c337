/*
 * Shows a room-list entry's name with a left indent chosen by isArea, so area entries and other
 * entries get different indents.
 */
package com.zenrinex.klimatic.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.f_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.mvp.model.entity.MyRoomData;

/**
 * <p>描述：我的房间列表item holder</p>
 */
public class MyRoomItemHolder extends f_2<MyRoomData.DeviceInfo> {
    @BindView(R.id.tv_name)
    TextView mTvName;

    public MyRoomItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(MyRoomData.DeviceInfo roomItem, int position) {
        mTvName.setText(roomItem.name);
        // Areas get qb_px_34 and other entries qb_px_64, resolved to pixels; the top, right and
        // bottom padding are forced to 0, replacing any padding set in the layout.
        int padding = ResourceUtils.getDimensionPixelSize(roomItem.isArea ? R.dimen.qb_px_34 : R.dimen.qb_px_64);
        mTvName.setPadding(padding, 0, 0, 0);
    }
}
