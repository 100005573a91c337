/*
 * Adds a new family member or edits an existing one; the mode depends on whether the intent
 * carries a project id and a member id. a(Bundle) reads the extras and fills the nickname,
 * permission label and avatar, either from a HomeMember when editing or from a UserInfo.Info when
 * adding. The nickname is changed in EditActivity and comes back through onActivityResult. The
 * permission is picked from an ActionDialog. onDoneClick turns the shown text into a FamilyParam
 * and sends it to the presenter's saveFamily when editing or addFamily when adding.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ImageLoader;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.di.component.DaggerAddFamilyActivityComponent;
import com.zenrinex.klimatic.di.AddFamilyModule;
import com.zenrinex.klimatic.contract.FamilyContract;
import com.zenrinex.klimatic.mvp.model.entity.HomeInfoData;
import com.zenrinex.klimatic.mvp.model.entity.UserInfo;
import com.zenrinex.klimatic.mvp.model.entity.request.FamilyParam;
import com.zenrinex.klimatic.mvp.presenter.AddFamilyPresenter;
import com.zenrinex.klimatic.mvp.ui.widget.RoundImageView;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.ActionDialog;

public class AddFamilyActivity extends BaseActivity<AddFamilyPresenter> implements FamilyContract.View {

    /**
     * Request code for the nickname editor; onActivityResult reacts only to this code.
     */
    private static final int REQUEST_NICKNAME = 104;

    /**
     * Role of the current user, read from extra.ROLE; only the value "1" adds the manager option
     * to the permission popup.
     */
    private String role;

    @BindView(R.id.toolbar_title)
    TextView mTitle;

    @BindView(R.id.tv_toolbar_right_btn)
    TextView mBtnDone;

    @BindView(R.id.iv_person_info_avatar)
    RoundImageView mIvAvatar;

    @BindView(R.id.tv_person_info_nickname)
    TextView mTvNickName;

    @BindView(R.id.tv_permission)
    TextView mTvPermission;

    /**
     * Set only in add mode; a(Bundle) closes the screen if it is missing, and onDoneClick reads
     * its avatar.
     */
    private UserInfo.Info userInfo;
    private ActionDialog permissionPopup;
    /**
     * Set only in edit mode; onDoneClick copies its id, avatar, member and project into the
     * request.
     */
    private HomeInfoData.HomeMember homeMember;
    private String projectId;
    private String memberId;

    /**
     * The listener has no cancel action, so closing the popup keeps the current permission text.
     */
    private ActionDialog.Listener permissionListener = new ActionDialog.Listener() {
        @Override
        public void onItemSelected(ActionDialog dialog, ActionDialog.ActionItem item, int position) {
            // Only the label is stored; onDoneClick later maps this text back to a role code, so
            // the label is the single record of the choice.
            mTvPermission.setText(item.label);
        }

        @Override
        public void onCancelled(ActionDialog dialog) { }
    };

    private boolean isEditingMember() {
        // True only when extra.PROJECT_ID and extra.ID are both missing or empty. For example,
        // project "p1" with no member id counts as adding, not editing.
        return TextUtils.isEmpty(projectId) && TextUtils.isEmpty(memberId);
    }

    // Injects this activity through its Dagger component
    @Override
    public void a(com.jess.arms.b.a.a_2 appComponent) {
        DaggerAddFamilyActivityComponent
                .builder()
                .appComponent(appComponent)
                .addFamilyModule(new AddFamilyModule(this))
                .build()
                .inject(this);
    }

    // Layout of this screen
    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_add_family;
    }

    // Hides the loading dialog
    @Override
    public void b() {
        DialogUtils.dismissDialog();
    }

    // Shows the loading dialog
    @Override
    public void c() {
        DialogUtils.showLoadingDialog(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and results without data are ignored, so the nickname keeps its
        // previous text.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_NICKNAME:
                    final String newName = data.getStringExtra("extra.DATA");
                    mTvNickName.setText(newName);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_toolbar_right_btn)
    void onDoneClick() {
        FamilyParam param = new FamilyParam();
        param.name = mTvNickName.getText().toString();
        final String newPermission = mTvPermission.getText().toString();
        // Maps the label back to a role code: the manager label gives "2", and any other text,
        // including the member label, gives "3".
        if (getString(R.string.home_authority_manager).equals(newPermission)) {
            param.role = "2";
        }else {
            param.role = "3";
        }
        if (isEditingMember()) {
            //编辑已有成员
            param.id = homeMember.id;
            param.avatar = homeMember.avatar;
            param.member = homeMember.member;
            param.project = homeMember.project;
            presenter.saveFamily(param);
        }else {
            //添加新成员
            param.avatar = userInfo.getAvatar();
            param.member = memberId;
            param.project = projectId;
            presenter.addFamily(param);
        }
    }

    @OnClick(R.id.layout_person_info_nickname)
    void onNickNameClick() {
        Intent intent = new Intent(this, EditActivity.class);
        // The current nickname goes out under extra.DATA; onActivityResult reads the edited value
        // back from the same key under REQUEST_NICKNAME.
        intent.putExtra("extra.DATA", mTvNickName.getText().toString());
        intent.putExtra("extra.TITLE", "编辑昵称");
        intent.putExtra("extra.TYPE", "nickname");
        intent.putExtra("hint", "请输入昵称");
        startActivityForResult(intent, REQUEST_NICKNAME);
        // Replaces the default transition for the screen just started with a slide animation.
        this.overridePendingTransition(R.anim.in_from_down, R.anim.out_to_up);
    }

    @OnClick(R.id.layout_permission)
    void onPermissionClick() {
        showPermissionPopup();
    }

    // Sets up the views
    @Override
    public void a(Bundle savedInstanceState) {
        //初始化
        mBtnDone.setText(R.string.save);
        mBtnDone.setVisibility(View.VISIBLE);
        //取数据
        role = getIntent().getStringExtra("extra.ROLE");
        // The ids must be read before isEditingMember() is called, because that check depends on
        // both of them.
        projectId = getIntent().getStringExtra("extra.PROJECT_ID");
        memberId = getIntent().getStringExtra("extra.ID");
        if (isEditingMember()) {
            //编辑已有成员
            homeMember = getIntent().getParcelableExtra("extra.DATA");
            // With no member to edit, the screen shows an error toast and closes, returning before
            // any view touches the null member.
            if (homeMember == null) {
                a(ResourceUtils.getString(R.string.data_error));
                this.finish();
                return;
            }
            mTitle.setText(R.string.edit);
            mTvNickName.setText(homeMember.name);
            // The starting permission label follows isManager(), so an unchanged save keeps the
            // member's role code.
            mTvPermission.setText(homeMember.isManager() ? R.string.home_authority_manager : R.string.home_authority_member);
            ImageLoader.loadWithPlaceholder(mIvAvatar, homeMember.avatar, R.drawable.ic_default_avatar);
        }else {
            //添加新成员
            mTitle.setText(R.string.label_add_family);
            userInfo = getIntent().getParcelableExtra("extra.DATA");
            // With no user info to add, the screen shows an error toast and closes before any
            // field reads it.
            if (userInfo == null) {
                a(ResourceUtils.getString(R.string.data_error));
                this.finish();
                return;
            }
            mTvNickName.setText(userInfo.getName());
            mTvPermission.setText(R.string.home_authority_member);
            ImageLoader.loadWithPlaceholder(mIvAvatar, userInfo.getAvatar(), R.drawable.ic_default_avatar);
        }
    }

    private void showPermissionPopup() {
        // The dialog is built once and reused, so its items reflect role as it was at the first
        // tap.
        if (permissionPopup == null) {
            permissionPopup = new ActionDialog(this);
            permissionPopup.setListener(permissionListener);
            if ("1".equals(role)) {
                permissionPopup.addItem(getString(R.string.home_authority_manager));
            }
            permissionPopup.addItem(getString(R.string.home_authority_member));
        }
        permissionPopup.show();
    }

    // Shows a message as a toast
    @Override
    public void a(String message) {
        ToastUtils.showShort(message);
    }

    // Starts the given activity
    @Override
    public void a(@NonNull Intent intent) {
        com.jess.arms.e.i_2.a(intent);
        com.jess.arms.e.a_2.a(intent);
    }

    // Closes this screen
    @Override
    public void a() {
        this.finish();
    }
}
