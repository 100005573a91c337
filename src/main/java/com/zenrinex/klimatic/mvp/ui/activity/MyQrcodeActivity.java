/*
 * Shows the nickname, avatar and QR code image of the user stored through UserDao, read once when
 * the screen is set up. Dagger injects the presenter, and the remaining methods show or hide the
 * shared loading dialog, show toasts or finish the screen.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.b.a.a_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ImageLoader;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.di.component.DaggerMyQrcodeComponent;
import com.zenrinex.klimatic.di.MyQrcodeModule;
import com.zenrinex.klimatic.mvp.presenter.MyQrcodePresenter;
import com.zenrinex.klimatic.mvp.ui.widget.RoundImageView;
import com.zenrinex.klimatic.contract.BlankContract;

public class MyQrcodeActivity extends BaseActivity<MyQrcodePresenter> implements BlankContract.View {
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.iv_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_my_qrcode;
    }

    @Override
    public void a(a_2 appComponent) {
        // Injects through a component built from the app component and a module for this view.
        DaggerMyQrcodeComponent.builder().appComponent(appComponent).myQrcodeModule(new MyQrcodeModule(this)).build().inject(this);

    }

    @Override
    public void b() {
        DialogUtils.dismissDialog();
    }

    @Override
    public void c() {
        DialogUtils.showLoadingDialog(this);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // A new UserDao is created on each setup, and the bean it returns is used directly, so a
        // stored user must be present when this screen opens.
        UserBean bean = new UserDao(getApplicationContext()).getBean();
        mTvNickname.setText(bean.getNickName());
        // Avatar and QR code each show their own placeholder while loading; the two calls differ
        // in the first boolean option, true for the avatar and false for the QR code.
        ImageLoader.loadWithPlaceholderOptions(mIvAvatar, bean.getAvatar(), R.drawable.ic_default_avatar, true, false);
        ImageLoader.loadWithPlaceholderOptions(mIvQrcode, bean.getQrCode(), R.drawable.ic_default_square, false, false);
    }

    /**
     * 显示消息
     *
     * @param message
     */
    @Override
    public void a(String message) {
        ToastUtils.showShort(message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void a(@NonNull Intent intent) {
        com.jess.arms.e.i_2.a(intent);
        com.jess.arms.e.a_2.a(intent);
    }

    @Override
    public void a() {
        finish();
    }
}
