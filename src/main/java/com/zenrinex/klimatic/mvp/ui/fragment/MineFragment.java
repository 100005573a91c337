/*
 * Shows the signed-in user's profile tab: nickname, project name, avatar and a customer service
 * phone row, all read from the locally stored user record, plus entries for logout, personal info,
 * house, about and QR code. Content is filled in initData and refreshed whenever a user-info or
 * home-list event arrives on the main thread. A phone number fetched by the presenter's
 * requestServicePhone comes back through showServicePhone, which reveals the phone row.
 * updateUserInfo touches the bound views, so it needs the view binding to have run, and it returns
 * early while no presenter has been injected.
 */
package com.zenrinex.klimatic.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.e.a_2;
import com.jess.arms.e.i_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.app.utils.CallUtils;
import com.zenrinex.klimatic.app.utils.ClickThrottle;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ImageLoader;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseFragment;
import com.zenrinex.klimatic.contract.ServicePhoneContract;
import com.zenrinex.klimatic.di.MineModule;
import com.zenrinex.klimatic.di.component.DaggerMineComponent;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.mvp.presenter.MinePresenter;
import com.zenrinex.klimatic.mvp.ui.activity.AboutActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MyHomeActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MyQrcodeActivity;
import com.zenrinex.klimatic.mvp.ui.activity.PersonInformationActivity;
import com.zenrinex.klimatic.mvp.ui.widget.RoundImageView;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.RichDialog;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 我
 */
public class MineFragment extends BaseFragment<MinePresenter> implements ServicePhoneContract.View {

    /**
     * These view fields are set by MineFragment_ViewBinding when the layout is bound and reset to
     * null by its unbind, so they are usable only between those two calls.
     */
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_house)
    TextView mTvHouse;
    @BindView(R.id.iv_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.tv_service_phone)
    TextView mTvServicePhone;
    @BindView(R.id.ll_service)
    LinearLayout mLlService;
    @BindView(R.id.divide)
    View mDivide;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.b.a.a_2 appComponent) {
        // MineModule receives this fragment so the component can supply it as the view.
        // inject(this) then fills the members, including the presenter that updateUserInfo checks
        // for null.
        DaggerMineComponent.builder().appComponent(appComponent).mineModule(new MineModule(this)).build().inject(this);
    }

    /**
     * MAIN mode delivers events on the UI thread, which the view updates below require.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        // Events are matched by identity against the AppEvents constants, and any other object is
        // ignored. Both user-info events refresh the views and ask again for the phone. A
        // home-list event only refreshes the house text and the other views.
        if (event == AppEvents.Event.REQUEST_USERINFO_DONE
                || event == AppEvents.Event.REQUEST_USERINFO_UPDATE_SILENCE_DONE) {
            updateUserInfo();
            presenter.requestServicePhone();
        }
        else if (event == AppEvents.Event.REQUEST_HOME_LIST_DONE) {
            //房间列表重新请求后，
            //更新当前显示的房屋信息。
            updateUserInfo();
        }
    }

    @Override
    public void a(Object event) {

    }

    /**
     * 更新用户信息。
     * 包括姓名、房屋信息。
     */
    public void updateUserInfo() {
        // A null presenter means injection has not run yet, so the method returns without reading
        // the user record or touching any view.
        if (presenter == null)
            return;

        // The user record is read fresh from UserDao on every call rather than cached in this
        // fragment.
        UserDao u = new UserDao(MyApplication.instance);
        UserBean userBean = u.getBean();          //我家用户信息

        mTvNickname.setText(userBean.getNickName());   //昵称

        // TextUtils.isEmpty treats both null and "" as empty. In that case the service row and its
        // divider are hidden together so no lone divider remains. A number such as "4001234567" is
        // shown and both views are made visible.
        if(TextUtils.isEmpty(userBean.getServicePhone())){
            mLlService.setVisibility(View.GONE);
            mDivide.setVisibility(View.GONE);
        }else{
            mTvServicePhone.setText(userBean.getServicePhone());   //客服电话
            mLlService.setVisibility(View.VISIBLE);
            mDivide.setVisibility(View.VISIBLE);
        }

        mTvHouse.setText(userBean.getProjectName());           //房屋信息
        // The default avatar drawable is shown until the avatar at the stored address loads, or in
        // its place if loading fails.
        ImageLoader.loadWithPlaceholder(mIvAvatar,
                userBean.getAvatar(),
                R.drawable.ic_default_avatar
        );// 显示图片
    }

    @Override
    public void showServicePhone(String phone) {
        // The row may have been hidden by an updateUserInfo that ran before the phone was saved.
        mTvServicePhone.setText(phone);
        mLlService.setVisibility(View.VISIBLE);
        mDivide.setVisibility(View.VISIBLE);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup parent, Bundle arg2) {
        // Passing false for attachToRoot returns the inflated view without adding it to parent,
        // leaving that to the fragment machinery.
        return inflater.inflate(R.layout.fragment_mine, parent, false);
    }

    @Override
    public void initData(Bundle bundle) {
        //初始化数据
        updateUserInfo();
        // The tab is created when first selected, after the first user info event has passed.
        presenter.requestServicePhone();
    }

    @Override
    public void a(String message) {
        // Messages passed to a(String), including the "no service" notice from onClickPhone,
        // appear as a short toast.
        ToastUtils.showShort(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        i_2.a(intent);
        a_2.a(intent);
    }

    @Override
    public void c() {
        // c opens a loading dialog tied to the hosting activity, and b below closes it through the
        // same DialogUtils.
        DialogUtils.showLoadingDialog(getActivity());
    }

    @Override
    public void a() {
    }

    @Override
    public void b() {
        DialogUtils.dismissDialog();
    }

    @OnClick(R.id.ll_service)
    void onClickPhone() {
        // The number is taken from the text view, so it is whatever updateUserInfo or
        // showServicePhone last wrote. Before either has set it, the text is empty and the toast
        // branch runs.
        String phone = mTvServicePhone.getText().toString();
        if(TextUtils.isEmpty(phone)){
            a("暂无人工客服");
            return;
        }
        CallUtils.callPhone(getActivity(), phone);
    }

    @OnClick(R.id.tv_logout)
    void onClickLogout() {
        // The dialog carries the logout warning. Only the positive listener acts, by asking the
        // presenter to log out. The cancel button's listener does nothing else.
        RichDialog dialog = RichDialog.createOkOnly(getActivity(),
                getString(R.string.warn_title),
                getString(R.string.logout_warn),
                true);
        dialog.setPositiveListener(new RichDialog.PositiveListener() {
            @Override
            public boolean onPositiveClick(RichDialog dialog) {
                presenter.logout();
                return false;
            }
        });

        dialog.setNegativeButton(getString(R.string.cancel), new RichDialog.NegativeListener() {
            @Override
            public boolean onNegativeClick(RichDialog dialog) {
                return false;
            }
        });
    }

    @OnClick(R.id.ll_info)
    void onClickInfo() {
        a_2.a(PersonInformationActivity.class);
    }

    @OnClick(R.id.ll_house)
    void onClickHouse() {
        a_2.a(MyHomeActivity.class);
    }

    @OnClick(R.id.ll_about)
    void onClickAbout(View v) {
        // The throttle is keyed by the clicked view's id, so a rapid second tap on the about row
        // returns before anything else runs.
        if (ClickThrottle.isRapidCall(v.getId()))
            return;

        a_2.a(AboutActivity.class);
    }

    @OnClick(R.id.rl_qrcode)
    void onClickQrcode() {
        a_2.a(MyQrcodeActivity.class);
    }
}
