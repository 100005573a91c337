/*
 * Shows one home passed in the intent as "extra.DATA": its title, the viewing member's avatar,
 * name and role, and a member list filled by the injected adapter. Loading, removing members and
 * switching the current home go through the presenter, which calls back into this view through
 * showMember, the dialog methods and dismissLoading. Each list row gets an edit and a remove menu
 * item. Edit opens AddFamilyActivity with the row's member and the viewer's role, and remove asks
 * for confirmation first. The list reloads on the SYNC_FAMILY event and when the empty layout is
 * tapped.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gxz.library.d.a_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.ScreenUtils;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ImageLoader;
import com.zenrinex.klimatic.app.utils.IntentUtils;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.di.component.DaggerHomeInfoComponent;
import com.zenrinex.klimatic.di.HomeInfoModule;
import com.zenrinex.klimatic.contract.HomeInfoContract;
import com.zenrinex.klimatic.mvp.model.entity.HomeInfoData;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.presenter.HomeInfoPresenter;
import com.zenrinex.klimatic.adapter.HomeMemberAdapter;
import com.zenrinex.klimatic.mvp.ui.widget.EmptyLayout;
import com.zenrinex.klimatic.mvp.ui.widget.EmptySwapRecyclerView;
import com.zenrinex.klimatic.mvp.ui.widget.RoundImageView;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.RichDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import javax.inject.Inject;

public class HomeInfoActivity extends BaseActivity<HomeInfoPresenter>
        implements HomeInfoContract.View, EmptyLayout.OnEmptyClickListener, com.gxz.library.c_2 {

    @BindView(R.id.toolbar_title)
    TextView mTvTitle;

    @BindView(R.id.iv_toolbar_right_btn)
    ImageView mIvScan;

    @BindView(R.id.iv_avatar)
    RoundImageView mIvAvatar;

    @BindView(R.id.tv_nickname)
    TextView mTvName;

    @BindView(R.id.tv_role)
    TextView mTvRole;

    @BindView(R.id.btn_set_current)
    Button mBtnSetCurrent;

    @BindView(R.id.rv_list)
    EmptySwapRecyclerView mRecycleView;

    @BindView(R.id.emptyview)
    EmptyLayout mEmptyView;

    @Inject
    HomeMemberAdapter listAdapter;

    private String pendingProjectId;

    /**
     * The home shown, set in a(Bundle) from the intent. Every later use of projectId depends on it
     * being non-null.
     */
    private HomeListData.HomeItem homeItem;

    /**
     * The viewer's own member record, set by showMember. It stays null until the presenter
     * delivers it, and while it is null, edit and scan do nothing.
     */
    private HomeInfoData.HomeMember currentMember;

    /**
     * Builds two row menu items labelled edit and remove, each with white text, its own background
     * color and a width of 62 dp converted to pixels. Their order fixes the index the click
     * listener receives: 0 for edit, 1 for remove.
     */
    @Override
    public com.gxz.library.e.b_2 create() {
        final a_2 creator = new a_2(this);
        com.gxz.library.d.b_2 item = new com.gxz.library.d.b_2(this);
        item.a(getResources().getString(R.string.edit))
                .c(Color.WHITE)
                .a(new ColorDrawable(getResources().getColor(R.color.main_theme_press)))
                .e(ScreenUtils.dpToPx(getApplicationContext(), 62.0F))
                .d(12);
        creator.a(item);

        item = new com.gxz.library.d.b_2(this);
        item.a(getResources().getString(R.string.remove))
                .c(Color.WHITE)
                .a(new ColorDrawable(getResources().getColor(R.color.color_fd673e)))
                .e(ScreenUtils.dpToPx(getApplicationContext(), 62.0F))
                .d(12);
        creator.a(item);

        com.gxz.library.e.b_2 menu = new com.gxz.library.e.b_2(creator);
        // set OnMenuItemClickListener
        menu.setOnMenuItemClickListener(menuItemClickListener);

        return menu;
    }

    /**
     * position is the list row and index is the tapped item. Edit needs currentMember for the role
     * extra, so it does nothing until that is known. Remove calls presenter.removeMember only
     * after the dialog's positive button is pressed.
     */
    private com.gxz.library.e.b_2.a_2 menuItemClickListener = new com.gxz.library.e.b_2.a_2() {
        @Override
        public void a(final int position, a_2 menu, int index) {
            mRecycleView.a(position);
            switch (index) {
                case 0:
                    // 编辑
                    if (currentMember != null) {
                        final HomeInfoData.HomeMember member = presenter.getMember(position);
                        Intent intent = new Intent(HomeInfoActivity.this, AddFamilyActivity.class);
                        intent.putExtra("extra.DATA", member);
                        intent.putExtra("extra.ROLE", currentMember.role);
                        startActivity(intent);
                    }
                    break;
                case 1:
                    // 删除
                    RichDialog dialog = RichDialog.createOkOnly(
                            HomeInfoActivity.this,
                            getString(R.string.warn_title),
                            getString(R.string.unbind_family), true);
                    dialog.setPositiveListener(new RichDialog.PositiveListener() {
                        @Override
                        public boolean onPositiveClick(RichDialog dialog) {
                            presenter.removeMember(position);
                            return false;
                        }
                    });
                    dialog.setNegativeButton(getString(R.string.cancel),
                            new RichDialog.NegativeListener() {
                                @Override
                                public boolean onNegativeClick(RichDialog dialog) {
                                    return false;
                                }
                            });
                    break;
            }
        }
    };

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_home_info;
    }

    @Override
    public EmptyLayout getEmptyLayout() {
        return mEmptyView;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Hides the switch button and marks the homeItem read from the intent as current by setting
     * currentStatus to "1".
     */
    @Override
    public void dismissLoading() {
        mBtnSetCurrent.setVisibility(View.GONE);
        homeItem.currentStatus = "1";
    }

    @Override
    public void a(@NonNull Intent intent) {
        com.jess.arms.e.i_2.a(intent);
        com.jess.arms.e.a_2.a(intent);
    }

    @Override
    public void a() {
        finish();
    }

    @Override
    public void a(@NonNull com.jess.arms.b.a.a_2 appComponent) {
        DaggerHomeInfoComponent.builder()
                .appComponent(appComponent)
                .homeInfoModule(new HomeInfoModule(this))
                .build()
                .inject(this);
    }

    /**
     * Needs homeItem, so it is valid only after a(Bundle) has read it.
     */
    @Override
    public String getHomeId() {
        return homeItem.projectId;
    }

    @Override
    public void b() {
        DialogUtils.dismissDialog();
    }

    @Override
    public void c() {
        // 显示加载提示
        DialogUtils.showLoadingDialog(this);
    }

    public void onClickRoom(View view) {
        Intent intent = new Intent(this, MyRoomActivity.class);
        intent.putExtra("extra.DATA", homeItem);
        startActivity(intent);
    }

    /**
     * Reads the home from the intent. If it is missing, a message is shown and the activity
     * finishes before any list setup. Otherwise the scan button stays hidden until showMember
     * knows the viewer's role, the switch button appears only for a home that is not current, and
     * the first family load starts.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        homeItem = getIntent().getParcelableExtra("extra.DATA");
        if (homeItem == null) {
            a(ResourceUtils.getString(R.string.data_error));
            finish();
        } else {
            showTitle(homeItem.projectName);
            mIvScan.setVisibility(View.GONE);
            mIvScan.setImageResource(R.drawable.btn_toolbar_scan_selector);
            mBtnSetCurrent.setVisibility(homeItem.isCurrent() ? View.GONE : View.VISIBLE);

            com.jess.arms.e.a_2.b(mRecycleView,
                    new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            mRecycleView.setAdapter(listAdapter);
            mRecycleView.setEmptyView(mEmptyView);
            mEmptyView.setEventListener(this);

            presenter.loadFamily(homeItem.projectId);
        }
    }

    /**
     * Handles only SYNC_FAMILY, which reloads the shown home's family on the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if (event == AppEvents.Event.SYNC_FAMILY) {
            presenter.loadFamily(homeItem.projectId);
        }
    }

    /**
     * A null member leaves the header and scan button unchanged. Owners and managers get the scan
     * button, and the role text is chosen owner first, then manager, else member.
     */
    @Override
    public void showMember(HomeInfoData.HomeMember member) {
        currentMember = member;
        if (member != null) {
            mIvScan.setVisibility((member.isOwner() ||
                    member.isManager()) ? View.VISIBLE : View.GONE);
            ImageLoader.loadWithPlaceholder(mIvAvatar, member.avatar,
                    R.drawable.ic_default_avatar);
            mTvName.setText(member.name);
            if (member.isOwner()) {
                mTvRole.setText(R.string.home_authority_owner);
            } else if (member.isManager()) {
                mTvRole.setText(R.string.home_authority_manager);
            } else {
                mTvRole.setText(R.string.home_authority_member);
            }
        }
    }

    /**
     * Tapping the empty layout retries the same load as the first one.
     */
    @Override
    public void onEmptyClick(EmptyLayout emptyLayout) {
        presenter.loadFamily(homeItem.projectId);
    }

    @Override
    public void a(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * Passes the home and the viewer's role to the QR scan. A tap before showMember has run does
     * nothing.
     */
    @OnClick(R.id.iv_toolbar_right_btn)
    void onClickSsan() {
        if (currentMember != null) {
            IntentUtils.startQrScan(this, homeItem.projectId, currentMember.role);
        }
    }

    /**
     * Asks the presenter to make this home the current one.
     */
    @OnClick(R.id.btn_set_current)
    void onClickSwicth() {
        presenter.switchHome(homeItem.projectId);
    }

}
