/*
 * Shows and edits the locally stored user's profile: avatar, nickname, sex and phone. The user is
 * read from UserDao on start and again when a silent refresh reports done on the EventBus. Every
 * change to nickname, sex or avatar ends in updateUserInfo, which builds a full PersonInfoParam
 * from the stored user and the current screen text and passes it to the presenter. Nickname edits
 * come back through onActivityResult, sex through a lazily built ActionDialog, and the avatar as
 * an EventBus message.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ImageLoader;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.contract.PersonInfoContract;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.di.component.DaggerPersonInformationComponent;
import com.zenrinex.klimatic.di.PersonInformationModule;
import com.zenrinex.klimatic.mvp.model.entity.request.PersonInfoParam;
import com.zenrinex.klimatic.mvp.presenter.PersonInformationPresenter;
import com.zenrinex.klimatic.mvp.ui.widget.RoundImageView;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.ActionDialog;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class PersonInformationActivity extends BaseActivity<PersonInformationPresenter> implements PersonInfoContract.View {

    @BindView(R.id.iv_person_info_avatar)
    RoundImageView mIvAvatar;
    @BindView(R.id.tv_person_info_nickname)
    TextView mTvNickName;
    @BindView(R.id.tv_person_info_sex)
    TextView mTvSex;
    @BindView(R.id.tv_person_info_phone)
    TextView mTvPhone;

    /**
     * Created on first use and reused, so the listener and items are added only once, in the order
     * male, female, secret.
     */
    private ActionDialog sexPicker;
    /**
     * Set by loadUserInfo; updateUserInfo and the avatar event both read it, so a load must come
     * first.
     */
    private UserBean user;

    private static final int REQUEST_CODE_NICKNAME = 101;

    /**
     * Shows the chosen label and saves at once; updateUserInfo maps that label back to a code.
     * Cancelling changes nothing.
     */
    private ActionDialog.Listener sexPickListener = new ActionDialog.Listener() {
        @Override
        public void onItemSelected(ActionDialog dialog, ActionDialog.ActionItem item, int position) {
            mTvSex.setText(item.label);
            updateUserInfo();
        }

        @Override
        public void onCancelled(ActionDialog dialog) {

        }
    };


    /**
     * Reverses the mapping in loadUserInfo by comparing the shown text with the localized labels:
     * male gives "1", female "2", and anything else, the secret label included, "3". Example:
     * picking the female item sets the text to the sex_female string and sends "2".
     */
    private void updateUserInfo() {
        String sex;
        if (getResources().getString(R.string.sex_male).equals(mTvSex.getText().toString())) {
            sex = "1";
        } else if (getResources().getString(R.string.sex_female).equals(mTvSex.getText().toString())) {
            sex = "2";
        } else {
            sex = "3";
        }

        // Avatar, id and phone come from the stored user and the name from the text view, so the
        // request carries the last nickname shown there.
        PersonInfoParam param = new PersonInfoParam();
        param.avatar = user.getAvatar();
        param.id = user.getUserId();
        param.name = mTvNickName.getText().toString();
        param.phone = user.getMobile();
        param.sex = sex;
        presenter.updatePersonInfo(param);
    }

    private void showSexPicker() {
        if (sexPicker == null) {
            sexPicker = new ActionDialog(this);
            sexPicker.setListener(sexPickListener);
            sexPicker.addItem(getString(R.string.sex_male));
            sexPicker.addItem(getString(R.string.sex_female));
            sexPicker.addItem(getString(R.string.sex_secret));
        }
        sexPicker.show();
    }

    private void loadUserInfo() {
        user = (new UserDao(getApplicationContext())).getBean();
        ImageLoader.loadWithOptions(mIvAvatar, user.getAvatar(), R.drawable.ic_default_avatar, true, false);
        mTvNickName.setText(user.getNickName());
        // Any sex code other than "1" or "2" is shown as secret, so a later save sends "3" for it.
        if ("1".equals(user.getSex())) {
            mTvSex.setText(getResources().getString(R.string.sex_male));
        } else if ("2".equals(user.getSex())) {
            mTvSex.setText(getResources().getString(R.string.sex_female));
        } else {
            mTvSex.setText(getResources().getString(R.string.sex_secret));
        }
        mTvPhone.setText(user.getMobile());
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result with data for the nickname request updates the text and saves;
        // everything else goes straight to super.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_NICKNAME:
                    String nickName = data.getStringExtra("extra.DATA");
                    mTvNickName.setText(nickName);
                    updateUserInfo();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.layout_person_info_avatar)
    void onAvatarLayoutClick() {
        // Passes AvatarUpdateActivity's class name as an extra; the new avatar comes back as the
        // AVATAR_UPLOAD_DONE message handled in onEvent, not as a result.
        Intent intent = new Intent(this, GalleryActionActivity.class);
        intent.putExtra("extra.CLASS", AvatarUpdateActivity.class.getCanonicalName());
        startActivity(intent);
    }

    /**
     * Runs on the main thread for every posted object, and events are matched by identity. The
     * silent-refresh done event reloads from UserDao. An avatar upload message stores its data,
     * cast to String, on the user before saving.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object event) {
        if(event!=null) {
            if (event == AppEvents.Event.REQUEST_USERINFO_UPDATE_SILENCE_DONE) {
                loadUserInfo();
            } else if (event instanceof AppEvents.EventMessage) {
                AppEvents.EventMessage message = (AppEvents.EventMessage) event;
                if (message.event == AppEvents.Event.AVATAR_UPLOAD_DONE) {
                    user.setAvatar((String)message.data);
                    updateUserInfo();
                }
            }
        }
    }

    @OnClick(R.id.layout_person_info_nickname)
    void onNickNameClick() {
        // Seeds EditActivity with the current nickname plus title, type and hint extras; the
        // result returns under REQUEST_CODE_NICKNAME.
        Intent intent = new Intent(this, EditActivity.class);
        intent.putExtra("extra.DATA", mTvNickName.getText().toString());
        intent.putExtra("extra.TITLE", "编辑昵称");
        intent.putExtra("extra.TYPE", "nickname");
        intent.putExtra("hint", "请输入昵称");
        startActivityForResult(intent, REQUEST_CODE_NICKNAME);
        overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
    }

    @OnClick(R.id.layout_person_info_sex)
    void onSexClick() {
        showSexPicker();
    }

    @Override
    public void a(com.jess.arms.b.a.a_2 appComponent) {
        DaggerPersonInformationComponent
                .builder()
                .appComponent(appComponent)
                .personInformationModule(new PersonInformationModule(this))
                .build()
                .injectPersonInformationActivity(this);
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_person_information;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // Asks for a silent refresh, then shows the stored user right away; when the refresh
        // reports done, onEvent loads the screen again.
        EventBus.getDefault().post(AppEvents.Event.REQUEST_USERINFO_UPDATE_SILENCE);
        loadUserInfo();
    }

    @Override
    public void a(String message) {
        ToastUtils.showShort(message);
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

}
