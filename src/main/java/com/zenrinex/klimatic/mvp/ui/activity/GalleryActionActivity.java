/*
 * Offers a choice between camera capture and the gallery and obtains an image path. The path is
 * either returned to the caller or forwarded to an activity in this package named by
 * "extra.CLASS". onCreate reads the options and shows an ActionDialog, and onItemSelected runs a
 * permission step whose success callback starts the camera or GallerySelectorActivity.
 * onActivityResult turns the outcome into a result or a forward and finishes for both request
 * codes. A forward starts the named activity with "extra.PATH" and sets no result.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.app.utils.AppCaches;
import com.zenrinex.klimatic.app.utils.IntentUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.ActionDialog;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.RichDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

/**
 *
 * 选择相机及图库
 *
 */
public class GalleryActionActivity extends TransparentActivity
        implements ActionDialog.Listener {

  /**
   * Request codes for the two flows this page launches; onActivityResult branches on them.
   */
  private static final int REQUEST_CAPTURE = 1;

  private static final int REQUEST_GALLERY = 2;

  /**
   * Positions of the two items, in the order showSelectorDialog adds them.
   */
  private static final int ITEM_CAPTURE = 0;

  private static final int ITEM_GALLERY = 1;

  /**
   * Index used to name the capture file; -1 when the caller supplies none.
   */
  private int mId = -1;

  /**
   * Selection limit, forwarded to the gallery only in multiple mode.
   */
  private int mMaxSize = Integer.MAX_VALUE;

  private boolean mMultiple = false;

  /**
   * Class name inside this app's package that receives the path; null means the path is returned
   * as a result instead.
   */
  private String mClassName = null;

  private void showSelectorDialog(){
    ActionDialog actionDialog = new ActionDialog(this);
    actionDialog.addItemFromResource(R.string.generic_capture);
    actionDialog.addItemFromResource(R.string.generic_gallery);
    actionDialog.setListener(this);
    // Cancelling the dialog reports RESULT_CANCELED explicitly before closing.
    actionDialog.setOnCancelListener((dialog) -> {
      setResult(Activity.RESULT_CANCELED);
      finish();
    });
    actionDialog.show();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if(requestCode == REQUEST_CAPTURE){
      if(resultCode == Activity.RESULT_OK) {
        try {
          // The path is looked up by the same type and mId used for the capture output in
          // onItemSelected; the camera's data intent is not read.
          String fileName = AppCaches.getPathWithIndex(AppCaches.Type.GALLERY_CAPTURE, mId);
          if(mClassName != null) {
            try {
              Intent intent = new Intent();
              intent.setClassName(getPackageName(), mClassName);
              intent.putExtra("extra.PATH", fileName);
              // A failure to start the target is only logged; the page still finishes with no
              // result set.
              startActivity(intent);
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            Intent intent = new Intent();
            intent.putExtra("extra.PATH", fileName);
            setResult(RESULT_OK, intent);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      } else {
        // Non-OK codes are passed through unchanged, without data.
        setResult(resultCode);
      }
      finish();
    } else if(requestCode == REQUEST_GALLERY){
      if(resultCode == Activity.RESULT_OK){
        // An OK result with null data sets nothing, so the caller sees the default
        // RESULT_CANCELED.
        if(data != null) {
          String path = data.getStringExtra("extra.PATH");
          if(mClassName != null) {
            try {
              Intent intent = new Intent();
              intent.setClassName(getPackageName(), mClassName);
              intent.putExtra("extra.PATH", path);
              startActivity(intent);
            } catch (Exception e) {
              e.printStackTrace();
            }
          } else {
            // The gallery's data intent is handed back whole, so any extras besides "extra.PATH"
            // reach the caller as well.
            setResult(Activity.RESULT_OK, data);
          }
        }
      } else {
        setResult(resultCode);
      }
      finish();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mMultiple = getIntent().getBooleanExtra("extra.MULTIPLE", false);
    // Defaults are single selection, no size limit, index -1, and the path returned rather than
    // forwarded.
    mMaxSize = getIntent().getIntExtra("extra.SIZE", Integer.MAX_VALUE);
    mId = getIntent().getIntExtra("extra.ID", -1);
    mClassName = getIntent().getStringExtra("extra.CLASS");
    showSelectorDialog();
  }

  @Override
  public void onItemSelected(final ActionDialog dialog,
                             ActionDialog.ActionItem item, int position) {
    // Both branches pass an h_2.b_2 callback. Its a() runs the chosen action, b(List) shows the
    // listed permissions and finishes, and a(List) prepares a dialog whose dismissal finishes the
    // page.
    if(position == ITEM_CAPTURE){
      final com.jess.arms.b.a.a_2 appComponent = com.jess.arms.e.a_2.d(getApplicationContext());
      final RxPermissions rxPermissions = new RxPermissions(this);
      com.jess.arms.e.h_2.c(new com.jess.arms.e.h_2.b_2() {
        @Override
        public void a() {
          try {
            // Caches are initialised before the capture file is resolved from them; any exception
            // here ends the page with a message.
            AppCaches.initCaches(MyApplication.instance);
            File output = AppCaches.getFileWithIndex(AppCaches.Type.GALLERY_CAPTURE, mId);
            IntentUtils.captureImage(GalleryActionActivity.this, output,
                    REQUEST_CAPTURE);
          } catch (Exception e){
            ToastUtils.showShort("发生异常");
            e.printStackTrace();
            finish();
          }
        }

        @Override
        public void b(List<String> deniedPermission) {
          String name = getPermissionNames(deniedPermission);
          ToastUtils.showShort("获取" + name + "权限失败");
          finish();
        }

        @Override
        public void a(List<String> alwaysDeniedPermission) {
          String title = getApplicationContext().getString(R.string.warn_title);
          String permissionNames = getPermissionNames(alwaysDeniedPermission);
          String message = "获取" + permissionNames + "权限失败\n请打开" + permissionNames + "权限";
          RichDialog alert = RichDialog.createOkOnly(GalleryActionActivity.this, title, message, true);
          alert.setPositiveListener(new RichDialog.PositiveListener() {
            @Override
            public boolean onPositiveClick(RichDialog dialog) {
              dialog.dismiss();
              return false;
            }
          });
          alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              finish();
            }
          });
        }
      }, rxPermissions, appComponent.h());
    } else if(position == ITEM_GALLERY){
      final com.jess.arms.b.a.a_2 appComponent = com.jess.arms.e.a_2.d(getApplicationContext());
      com.jess.arms.e.h_2.b(new com.jess.arms.e.h_2.b_2() {
        @Override
        public void a() {
          Intent intent = new Intent(GalleryActionActivity.this, GallerySelectorActivity.class);
          // Without multiple mode neither extra is sent.
          if(mMultiple) {
            intent.putExtra("extra.MULTIPLE", true);
            intent.putExtra("extra.SIZE", mMaxSize);
          }
          startActivityForResult(intent, REQUEST_GALLERY);
        }

        @Override
        public void b(List<String> deniedPermission) {
          String name = getPermissionNames(deniedPermission);
          ToastUtils.showShort("获取" + name + "权限失败");
          finish();
        }

        @Override
        public void a(List<String> alwaysDeniedPermission) {
          String title = getApplicationContext().getString(R.string.warn_title);
          String permissionNames = getPermissionNames(alwaysDeniedPermission);
          String message = "获取" + permissionNames + "权限失败\n请打开" + permissionNames + "权限";
          RichDialog alert = RichDialog.createOkOnly(GalleryActionActivity.this, title, message, true);
          alert.setPositiveListener(new RichDialog.PositiveListener() {
            @Override
            public boolean onPositiveClick(RichDialog dialog) {
              dialog.dismiss();
              return false;
            }
          });
          alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
              finish();
            }
          });
        }
      }, new RxPermissions(this), appComponent.h());
    }
  }

  @Override
  public void onCancelled(ActionDialog dialog) {
    // Finishes without setResult, which leaves RESULT_CANCELED for the caller.
    finish();
  }
  /**
   * Maps permission names to bracketed labels: CAMERA becomes "[摄像头]", WRITE_EXTERNAL_STORAGE
   * becomes "[存储]" and any other permission adds nothing. For example, [CAMERA,
   * WRITE_EXTERNAL_STORAGE] gives "[摄像头][存储]", and an empty list gives "".
   */
  public static String getPermissionNames(List<String> permissions){
    StringBuffer sb = new StringBuffer();
    for (String permission:permissions) {
      if (Manifest.permission.CAMERA.equals(permission)) {
        sb.append("[");
        sb.append("摄像头");
        sb.append("]");
      }
      if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
        sb.append("[");
        sb.append("存储");
        sb.append("]");
      }
    }
    return sb.toString();
  }
}
