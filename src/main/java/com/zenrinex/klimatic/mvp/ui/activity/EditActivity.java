/*
 * Edits a single text value, a phone number or a nickname, and returns it to the caller. Setup in
 * a(Bundle) reads the type, title, hint and current value from the intent and adjusts the field to
 * match. onSubmitClick validates the text and sends it back as "extra.DATA" with RESULT_OK. Dagger
 * injection happens in a(a_2).
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.b.a.a_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.contract.EmptyContract;
import com.zenrinex.klimatic.di.component.DaggerEditComponent;
import com.zenrinex.klimatic.di.EditModule;
import com.zenrinex.klimatic.mvp.presenter.EditPresenter;
import com.zenrinex.klimatic.mvp.ui.widget.ClearEditText;

/**
 *
 * 个人信息-编辑个人信息界面（昵称/手机号码）
 *
 */
public class EditActivity extends BaseActivity<EditPresenter> implements EmptyContract.View {

  @BindView(R.id.tv_toolbar_right_btn) TextView mTvSave = null;

  @BindView(R.id.et_content)
  ClearEditText mEtContent = null;

  private String mType;
  private String mTitle;
  private String mHint;

  /**
   * Builds the Edit component with EditModule bound to this view and injects this activity's
   * dependencies.
   */
  @Override
  public void a(a_2 appComponent) {
    DaggerEditComponent.builder()
            .appComponent(appComponent)
            .editModule(new EditModule(this))
            .build()
            .inject(this);
  }

  @Override
  public void b(){
    DialogUtils.dismissDialog();
  }

  @Override
  public void c(){
    DialogUtils.showLoadingDialog(this);
  }

  @OnClick(R.id.tv_toolbar_right_btn)
  void onSubmitClick() {
    // An empty field shows the field's current hint as the message, e.g. "请输入手机号码" in mobile mode.
    if (TextUtils.isEmpty(mEtContent.getText().toString())) {
      a(mEtContent.getHint().toString());
      return;
    }
    if("mobile".equals(mType)){
      if(!ResourceUtils.isPhoneValid(mEtContent.getText().toString())){
        a("请输入正确的手机号码");
        return;
      }
    }
    // The starting intent is reused, so the caller gets back its own extras, such as "extra.TYPE",
    // along with the new value.
    Intent data = getIntent();
    data.putExtra("extra.DATA", mEtContent.getText().toString());
    setResult(RESULT_OK, data);
    a();
  }

  @Override
  public void a(Bundle savedInstanceState) {
    mTvSave.setVisibility(View.VISIBLE);
    mTvSave.setText(R.string.save);

    mType = getIntent().getStringExtra("extra.TYPE");
    mTitle = getIntent().getStringExtra("extra.TITLE");
    mHint = getIntent().getStringExtra("hint");
    mEtContent.setText(getIntent().getStringExtra("extra.DATA"));
    // Mobile mode uses a phone keyboard and limits input to 11 characters; nickname mode changes
    // only the title and hint. Any other type keeps the layout's defaults.
    if("mobile".equals(mType)){
      setTitle("手机号");
      mEtContent.setHint("请输入手机号码");
      mEtContent.setInputType(InputType.TYPE_CLASS_PHONE);
      mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    } else if("nickname".equals(mType)){
      setTitle("昵称");
      mEtContent.setHint("请输入昵称");
    }

    // The title and hint extras are applied after the type defaults, so they take precedence; e.g.
    // type "mobile" with title "Contact" shows "Contact".
    if(!TextUtils.isEmpty(mTitle)) {
      setTitle(mTitle);
    }

    if(!TextUtils.isEmpty(mHint)) {
      mEtContent.setHint(mHint);
    }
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

  @Override
  public int b(Bundle savedInstanceState) {
    return R.layout.activity_edit;
  }
}
