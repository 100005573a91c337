/*
 * Fills one home-member row with a name, a role label and an avatar, and decides whether the row
 * can be swiped. That decision combines two roles: the viewer's role, held in role and set through
 * setRole, and the member's own owner or manager flag. setRole has to be called before setData,
 * because a null role falls through to the branch that disables swiping.
 */
package com.zenrinex.klimatic.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.f_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.ImageLoader;
import com.zenrinex.klimatic.mvp.model.entity.HomeInfoData;
import com.zenrinex.klimatic.mvp.ui.widget.RoundImageView;

/**
 * <p>描述：家庭成员列表item holder</p>
 */
public class HomeMemberItemHolder extends f_2<HomeInfoData.HomeMember> {
    /**
     * Role code of the viewer, not of the member shown: "1" counts as owner, "2" as manager, and
     * any other value, null included, as neither.
     */
    private String role;

    @BindView(R.id.iv_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.tv_nickname)
    TextView mTvName;
    @BindView(R.id.tv_role)
    TextView mTvRole;

    public HomeMemberItemHolder(View itemView) {
        super(itemView);
    }

    public boolean isManagerRole() {
        return "2".equals(role);
    }

    public boolean isOwnerRole() {
        return "1".equals(role);
    }
    @Override
    public void setData(HomeInfoData.HomeMember member, int position) {
        mTvName.setText(member.name);
        int labelRes = R.string.home_authority_member;
        if (member.isOwner()) {
            labelRes = R.string.home_authority_owner;
        } else if (member.isManager()) {
            labelRes = R.string.home_authority_manager;
        }
        mTvRole.setText(labelRes);
        // The flags follow the order CommonViewHolder.loadImageWithFlags uses: true for ifAvator
        // and false for crossFade, with ic_default_avatar passed as the default resource.
        ImageLoader.loadWithPlaceholderOptions(mIvAvatar, member.avatar, R.drawable.ic_default_avatar, true, false);
        com.gxz.library.e.a_2 itemView = (com.gxz.library.e.a_2) this.itemView;
        // Owners may swipe every row, and managers only rows of plain members; anyone else may
        // swipe none. For example, role "2" with a member whose isManager is true leaves swiping
        // off. Every branch sets the flag, so a recycled row never keeps the previous member's
        // setting.
        if (isOwnerRole()) {
            itemView.setSwipeEnable(true);
        } else if (isManagerRole()){
            if (member.isOwner() || member.isManager()) {
                itemView.setSwipeEnable(false);
            } else {
                itemView.setSwipeEnable(true);
            }
        } else {
            itemView.setSwipeEnable(false);
        }
    }

    public void setRole(String role) {
        this.role = role;
    }
}
