/*
 * Asks a remote service for the latest version and reacts on the main thread. A fatal flag opens a
 * web page, a newer version may open the upgrade screen, and a manual check that finds nothing new
 * shows a toast. Once a request is made, the callback learns whether an upgrade exists. The
 * context saved by each checkUpgrade call is used later by the asynchronous handlers. running
 * blocks overlapping automatic checks, and checked turns true after the first response.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.Logger;
import com.zenrinex.klimatic.db.UpgradeDao;
import com.zenrinex.klimatic.db.bean.UpgradeBean;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.UpgradeData;
import com.zenrinex.klimatic.mvp.ui.activity.UpgradeActivity;
import com.zenrinex.klimatic.mvp.ui.activity.WebActivity;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class UpgradeChecker {

  /**
   * Three days: 1000*60*60*24*3 = 259,200,000 ms, which still fits in int arithmetic before
   * widening to long.
   */
  private static final long UPGRADE_INTERVAL_MS = 1000 * 60 * 60 * 24 * 3;

  private static final long DISMISS_DELAY_MS = 300;

  /**
   * True from the start of a request until onNext or onError finishes.
   */
  private boolean running = false;
  /**
   * Set only when a response arrives. An error leaves it unchanged.
   */
  private boolean checked = false;
  private Context context = null;
  private LoadingDialog loadingDialog = null;

  public interface UpgradeCallback {
    void onUpgradeChecked(UpgradeChecker upgradeChecker, boolean isUpgradeAvailable);
  }

  private void showLoadingDialog() {
    // Created once and reused on later manual checks.
    if (loadingDialog == null) {
      String processing = context.getString(R.string.upgrade_checking);
      loadingDialog = LoadingDialog.showLoading(
          com.jess.arms.d.e_2.h().c(), processing, true);
    }

    if (!loadingDialog.isShowing()) {
      loadingDialog.show();
    }
  }

  private void dismissLoadingDialog() {
    // A Handler built here posts to the calling thread's Looper. Its callers run on the main
    // thread, so the dismissal runs there too.
    Handler dismissHandler = new Handler();
    dismissHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
          loadingDialog.dismiss();
        }
      }
    }, DISMISS_DELAY_MS);
  }

  /**
   * @param manual 手动检查：显示进度框和提示
   * @param quiet  不弹出升级页面和提示
   */
  public void checkUpgrade(Context context, boolean manual, boolean quiet, UpgradeCallback callback) {
    this.context = context;

    // Manual checks ignore running, so a manual check can start while an automatic one is in
    // flight.
    if (!manual && running) {
      return;
    }

    if (!NetworkUtils.isNetworkAvailable(context, manual)) {
      return;
    }

    // If resources aren't ready, no request is made and the callback is never called.
    if (ResourceUtils.isResourceReady(context)) {
      requestUpgrade(manual, quiet, callback);
    }

  }

  public boolean isChecked() {
    return checked;
  }

  /**
   * 检查升级
   */
  private void requestUpgrade(boolean manual, boolean quiet, UpgradeCallback callback) {
    running = true;
    if (manual) {
      showLoadingDialog();
    }

    final int oldCode = ApkInstallUtils.getVersionCode(context);
    String upgradeApiUrl = "https://app.vendor.example/version/android/app";
    final com.jess.arms.b.a.a_2 api = com.jess.arms.e.a_2.d(context);
    final com.jess.arms.d.e_2 appManager = api.d();
    // The flatMap returns its input unchanged, so the pipeline emits exactly what the API
    // observable emits. Subscription happens on the IO scheduler, and results are handled on the
    // main thread.
    Observable<UpgradeData> upgradeObservable = Observable.just(api.f()
        .a(ApiService.class).checkUpgrade(upgradeApiUrl)).flatMap(
        new Function<Observable<UpgradeData>, ObservableSource<UpgradeData>>() {
          @Override
          public ObservableSource<UpgradeData> apply(
              @NonNull Observable<UpgradeData> observable)
              throws Exception {
            return observable;
          }
        });
    upgradeObservable.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ErrorHandleSubscriber<UpgradeData>(
            api.h()) {
          @Override
          public void onNext(UpgradeData upgradeData) {

            // Without data the dialog is dismissed and the callback reports no upgrade. The running
            // flag is reset in every case.
            if (upgradeData != null) {

              if (upgradeData.data != null) {

                // Example: installed 41 and server 42 gives true. Equal codes give false.
                boolean isUpgradeAvailable = oldCode <
                    upgradeData.data.versionCode;

                //让dialog等300ms之后再消失
                dismissLoadingDialog();

                // A fatal flag takes priority and opens the web page even for quiet checks. The
                // upgrade screen and toast are then skipped, but the callback still runs.
                if (upgradeData.data.fatalError) {
                  appManager.f();
                  Intent intent = new Intent(UpgradeChecker.this.context,
                      WebActivity.class);
                  intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  intent.putExtra("extra.PAGE_URL",
                      upgradeData.data.fatalPageUrl);
                  intent.putExtra("extra.TITLE",
                      UpgradeChecker.this.context.getResources().getString(R.string.upgrade_fatal));
                  UpgradeChecker.this.context.startActivity(intent);
                } else if (!quiet) {

                  if (isUpgradeAvailable) {
                    // Forced and manual checks always show the upgrade screen. Automatic ones show
                    // it only when isUpgradeNeeded allows.
                    if (upgradeData.data.forceUpdate || manual || isUpgradeNeeded(upgradeData.data.versionCode)) {
                      Intent intent = new Intent(UpgradeChecker.this.context,
                          UpgradeActivity.class);
                      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                      intent.putExtra("extra.CODE",
                          upgradeData.data.versionCode);
                      intent.putExtra("extra.FORCE",
                          upgradeData.data.forceUpdate);
                      intent.putExtra("extra.URL",
                          upgradeData.data.downloadUrl);
                      intent.putExtra("extra.INTRO",
                          upgradeData.data.upgradeIntro);
                      UpgradeChecker.this.context.startActivity(intent);
                    }
                  } else {
                    if (manual) {
                      ToastUtils.showShort(R.string.upgrade_already_newest);
                    }
                  }
                }

                if (null != callback) {
                  callback.onUpgradeChecked(UpgradeChecker.this, isUpgradeAvailable);
                }
              }
            }

            if (upgradeData == null || upgradeData.data == null) {
              dismissLoadingDialog();
              if (null != callback) {
                callback.onUpgradeChecked(UpgradeChecker.this, false);
              }
            }

            checked = true;
            running = false;
          }

          @Override
          public void onError(Throwable t) {
            super.onError(t);
            Logger.error("Request upgrade result failed. Exception: " + t.getMessage());
            dismissLoadingDialog();

            // The callback reports no upgrade.
            if (null != callback) {
              callback.onUpgradeChecked(UpgradeChecker.this, false);
            }
            running = false;

          }
        });
  }

  /**
   * Allows a prompt when the server version is newer than the last one alerted, or when more than
   * three days have passed. Example: a last alert for 42 four days ago gives 345,600,000 ms >
   * 259,200,000, so 42 prompts again. This method only reads the stored record.
   */
  private boolean isUpgradeNeeded(int versionCode) {

    UpgradeDao upgradeDao = new UpgradeDao(context);
    UpgradeBean upgradeBean = upgradeDao.getBean();
    int lastAlertVersion = upgradeBean.getLastAlertVersion();
    long lastAlertTime = upgradeBean.getLastAlertTime();
    long nowTime = System.currentTimeMillis();
    long waitTime = nowTime - lastAlertTime;
    return versionCode > lastAlertVersion || waitTime > UPGRADE_INTERVAL_MS;
  }

}
