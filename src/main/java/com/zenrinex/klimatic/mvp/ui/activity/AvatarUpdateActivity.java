/*
 * Takes an image path, sends the image to AvatarCropActivity for a square crop, then uploads the
 * cropped file. onCreate reads "extra.PATH" and starts the crop page, passing the input file and
 * the AVATAR_IMAGE cache file as its output. onActivityResult runs that cached file through a
 * processing step whose callback shows the loading dialog and calls uploadAvatar. uploadAvatar
 * posts the file as multipart; on success it stores the local path in the user record and
 * broadcasts AVATAR_UPLOAD_DONE on EventBus. The finish override also dismisses the loading
 * dialog.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.jess.arms.b.a.a_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.AppCaches;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.FileUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.db.BaseDao;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.StringData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 *
 * 裁剪并上传头像
 *
 */
public class AvatarUpdateActivity extends TransparentActivity {

  /**
   * Request code for the crop page; onActivityResult ignores every other code.
   */
  private static final int REQUEST_CROP = 1;

  private String mImagePath = null;

  public void hideLoading(){
    DialogUtils.dismissDialog();
  }

  public void showLoading(){
    DialogUtils.showLoadingDialog(this);
  }

  @Override
  public void finish() {
    // Dismissing here covers the cancel, crop-failure and upload exits, so the loading dialog does
    // not outlive the page.
    DialogUtils.dismissLoadingDialog();
    super.finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if(requestCode == REQUEST_CROP) {
      if (resultCode == RESULT_OK) {
        if (data != null) {
          // Reads the same AVATAR_IMAGE cache file that onCreate handed to the crop page as its
          // output, rather than the URI in data.
          final File avatarFile = AppCaches.getFile(AppCaches.Type.AVATAR_IMAGE);
          top.zibin.luban.d_2.d(this).a(avatarFile).a(100)
                  .c(getCacheDir().getAbsolutePath())
                  .a(new top.zibin.luban.e_2() {
                    @Override
                    public void onStart() {
                      showLoading();
                    }

                    @Override
                    public void a(File file) {
                      uploadAvatar(file);
                    }

                    // If this step fails, the cropped file itself is uploaded instead, so the
                    // upload still takes place.
                    @Override
                    public void onError(Throwable e) {
                      e.printStackTrace();
                      uploadAvatar(avatarFile);
                    }
                  }).b();
        } else {
          finish();
        }
      } else {
        finish();
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mImagePath = getIntent().getStringExtra("extra.PATH");
    // An empty or missing path ends the page at once without starting the crop.
    if(!TextUtils.isEmpty(mImagePath)) {
      File inputFile = new File(mImagePath);
      File outputFile = AppCaches.getFile(AppCaches.Type.AVATAR_IMAGE);
      FileUtils.ensureDir(outputFile, false);
      Intent intent = new Intent(this, AvatarCropActivity.class);
      intent.setData(Uri.fromFile(inputFile));
      intent.putExtra("extra.URI", Uri.fromFile(outputFile));
      startActivityForResult(intent, REQUEST_CROP);
    } else {
      finish();
    }
  }

  private void uploadAvatar(final File avatarFile){
    // A missing or unreadable file stops here: the dialog shown by onStart is hidden and a message
    // is shown, but the page stays open.
    if(avatarFile == null || !FileUtils.isReadableFile(avatarFile)){
      hideLoading();
      ToastUtils.showShort(R.string.file_no_exist);
      return;
    }
    MediaType mediaType = MediaType.parse("multipart/form-result");
    RequestBody requestBody = RequestBody.create(mediaType, avatarFile);
    // The server receives the part under the form field "file", using the file's own name.
    MultipartBody.Part part = MultipartBody.Part.createFormData("file", avatarFile.getName(), requestBody);
    final a_2 appComponent = com.jess.arms.e.a_2.d(getApplicationContext());
    // Observable.just wraps the API observable and the identity flatMap subscribes to it, so the
    // request runs on the io scheduler and its results arrive on the main thread.
    Observable.just(appComponent.f().a(ApiService.class).uploadFile(part))
            .flatMap(new Function<Observable<StringData>, ObservableSource<StringData>>() {
              @Override
              public ObservableSource<StringData> apply(@NonNull Observable<StringData> stringDataObservable) throws Exception {
                return stringDataObservable;
              }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorHandleSubscriber<StringData>(appComponent.h()) {
              @Override
              public void onNext(StringData result) {
                // Only a non-null, successful response with a non-null result counts as success;
                // the stored avatar becomes the local file path, while the event carries the
                // server's result.
                if (result != null && result.isSuccess() && result.result != null) {
                  BaseDao<UserBean> userDao = new UserDao(getApplicationContext());
                  UserBean userBean = userDao.getBean();
                  userBean.setAvatar(avatarFile.getAbsolutePath());
                  userDao.createOrUpdateBean(userBean);
                  AppEvents.EventMessage eventMessage = new AppEvents.EventMessage();
                  eventMessage.event = AppEvents.Event.AVATAR_UPLOAD_DONE;
                  eventMessage.data = result.result;
                  EventBus.getDefault().post(eventMessage);
                } else {
                  ToastUtils.showError(result);
                }
                hideLoading();
                finish();
              }

              @Override
              public void onError(Throwable t) {
                // super.onError lets the error handler process the failure before the generic
                // error toast is shown.
                super.onError(t);
                ToastUtils.showError((BaseJson) null);
                hideLoading();
                finish();
              }
            });
  }
}
