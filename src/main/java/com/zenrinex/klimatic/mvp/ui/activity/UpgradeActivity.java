/*
 * Runs the app-upgrade flow over the transparent base screen. It reads the version code, force
 * flag, download URL and release notes from the intent and shows a prompt. Confirming passes a
 * callback to a permission helper; its success branch shows a progress dialog and downloads the
 * APK into the upgrade cache file. A finished download goes to the installer, and a failed one is
 * retried once with a plain URL connection on a background thread. forceUpdate decides throughout
 * whether dialogs can be cancelled and whether declining, a failed download or a refused
 * permission also calls exitApp before finishing.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.ApkInstallUtils;
import com.zenrinex.klimatic.app.utils.AppCaches;
import com.zenrinex.klimatic.app.utils.FileUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.db.BaseDao;
import com.zenrinex.klimatic.db.UpgradeDao;
import com.zenrinex.klimatic.db.bean.UpgradeBean;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.RichDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class UpgradeActivity extends TransparentActivity implements com.avast.android.dialogs.d.f_2 {

    /**
     * Divisor for the progress text; for example, 5,242,880 bytes shows as 5.00MB.
     */
    private static final long BYTES_PER_MB = 1024 * 1024;
    private static final String PROGRESS_FORMAT = "%.2fMB / %.2fMB";
    /**
     * Request code that onActivityResult matches when the unknown-sources settings screen returns.
     */
    private static final int REQUEST_UNKNOWN_SOURCE = 102;

    /**
     * Saved as the last alerted version when the user declines a non-forced update.
     */
    private int versionCode = 0;
    private boolean forceUpdate = false;
    private String downloadUrl = null;
    private String intro = null;
    /**
     * Created by showDownloadProgress before downloadApk runs, because every download callback
     * updates or dismisses it.
     */
    private RichDialog progressDialog = null;
    /**
     * A single client, so the cancel buttons can cancel its requests by the application context
     * that downloadApk passes.
     */
    private com.loopj.android.http.AsyncHttpClient httpClient = new com.loopj.android.http.AsyncHttpClient();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.gyf.immersionbar.h_2.i(this).n().g();
        parseIntent();
        // Clears the base class's tap-to-close, so a tap beside the dialog does not close the
        // screen.
        rootView.setOnClickListener(null);
        showUpdateDialog();
    }

    public void parseIntent() {
        versionCode = getIntent().getIntExtra("extra.CODE", 0);
        forceUpdate = getIntent().getBooleanExtra("extra.FORCE", false);
        downloadUrl = getIntent().getStringExtra("extra.URL");
        intro = getIntent().getStringExtra("extra.INTRO");
        if (!TextUtils.isEmpty(intro)) {
            // The two characters backslash and n become a real line break in the notes.
            intro = intro.replace("\\n", "\n");
        }
    }

    private void exitApp() {
        com.jess.arms.e.a_2.d(getApplicationContext()).d().a();
        finish();
    }

    private void downloadApk() {
        // onActivityResult installs from this same cache entry, so both must point to the same
        // file.
        File downloadFile = AppCaches.getEntry(AppCaches.Type.UPGRADE_APP).getFile();
        FileUtils.ensureDir(downloadFile, false);
        httpClient.get(getApplicationContext(), downloadUrl, new FileAsyncHttpResponseHandler(downloadFile) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                // These handler callbacks run on the thread that created the handler, here the UI
                // thread, so the dialog can be touched directly.
                progressDialog.dismiss();
                ApkInstallUtils.installApkFile(UpgradeActivity.this, file);
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // Floats avoid integer division; for example, 512 of 2048 bytes gives 25 percent.
                float current = bytesWritten;
                float total = totalSize;
                String currStr = String.format(PROGRESS_FORMAT, current / BYTES_PER_MB, total / BYTES_PER_MB);
                int percent = (int) ((current / total) * 100);
                progressDialog.setProgress(currStr, percent);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                // 失败后改用 URLConnection 重新下载
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The retry does blocking network I/O, so it runs on a new thread and
                        // writes to the same file path the async client used.
                        if (UpgradeActivity.downloadFile(downloadUrl, file.getAbsolutePath())) {
                            // Installing shows toasts and dialogs: back on the UI thread.
                            runOnUiThread(() -> {
                                progressDialog.dismiss();
                                ApkInstallUtils.installApkFile(UpgradeActivity.this, file);
                            });
                        } else {
                            runOnUiThread(() -> {
                                progressDialog.dismiss();
                                ToastUtils.showShort("下载失败");
                                // On a failed forced update exitApp runs first; otherwise the
                                // screen simply closes.
                                if (forceUpdate) {
                                    exitApp();
                                }
                                finish();
                            });
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Copies the URL's response body into saveFile in 1 KB chunks. It returns true only when the
     * whole copy finishes without an exception; any exception is printed and reported as false.
     */
    private static boolean downloadFile(String url, String saveFile) {
        boolean ok = false;
        try {
            final int BUFFER_SIZE = 1024;
            byte[] buffer = new byte[BUFFER_SIZE];
            InputStream in = new URL(url).openConnection().getInputStream();
            FileOutputStream out = new FileOutputStream(saveFile);
            int byteCount;
            while ((byteCount = in.read(buffer)) > 0) {
                out.write(buffer, 0, byteCount);
            }
            out.close();
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ok;
    }

    private void showUpdateDialog() {
        String title = getString(R.string.upgrade_new_version);
        String textConfirm = getString(R.string.upgrade_confirm);
        // intro is null when the intent has no notes extra.
        RichDialog dialog = RichDialog.createMessage(this, title, intro, true);
        dialog.setMessageGravity(Gravity.LEFT);
        dialog.setPositiveButton(textConfirm, new RichDialog.PositiveListener() {
            @Override
            public boolean onPositiveClick(RichDialog dialog) {
                dialog.dismiss();
                com.jess.arms.b.a.a_2 appComponent = com.jess.arms.e.a_2.d(getApplicationContext());
                // a() starts the download. a(List) shows an OK-only warning whose dismissal ends
                // the screen, calling exitApp first when the update is forced. b(List) does the
                // same with a toast instead.
                com.jess.arms.e.h_2.b(new com.jess.arms.e.h_2.b_2() {
                    @Override
                    public void a() {
                        showDownloadProgress();
                    }

                    @Override
                    public void a(List<String> permissions) {
                        String title = getApplicationContext().getString(R.string.warn_title);
                        String message = "获取存储权限失败\n请打开存储权限";
                        RichDialog dialog = RichDialog.createOkOnly(UpgradeActivity.this, title, message, true);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (forceUpdate) {
                                    exitApp();
                                }
                                finish();
                            }
                        });
                    }

                    @Override
                    public void b(List<String> permissions) {
                        ToastUtils.showShort("获取存储权限失败");
                        if (forceUpdate) {
                            exitApp();
                        }
                        finish();
                    }

                }, new RxPermissions(UpgradeActivity.this), appComponent.h());
                return false;
            }
        });
        // Only reachable when the prompt is cancelable, so a non-forced cancel closes the screen
        // without recording the alert.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        // 强制更新
        if (forceUpdate) {
            String textExit = getString(R.string.upgrade_exit);
            // A forced prompt cannot be dismissed with back, and its only alternative to upgrading
            // calls exitApp.
            dialog.setCancelable(false);
            dialog.setNegativeButton(textExit, new RichDialog.NegativeListener() {
                @Override
                public boolean onNegativeClick(RichDialog dialog) {
                    dialog.dismiss();
                    exitApp();
                    finish();
                    return false;
                }
            });
        } else {
            String textCancel = getString(R.string.upgrade_cancel);
            dialog.setCancelable(true);
            dialog.setNegativeButton(textCancel, new RichDialog.NegativeListener() {
                @Override
                public boolean onNegativeClick(RichDialog dialog) {
                    // Records when the prompt was declined and for which versionCode.
                    BaseDao<UpgradeBean> bd = new UpgradeDao(getApplicationContext());
                    UpgradeBean bean = bd.getBean();
                    bean.setLastAlertTime(System.currentTimeMillis());
                    bean.setLastAlertVersion(versionCode);
                    bd.updateBean(bean);
                    dialog.dismiss();
                    finish();
                    return false;
                }
            });
        }
    }

    private void showDownloadProgress() {
        // The dialog is built once and reused; its buttons and cancel listener are set again on
        // each call.
        if (progressDialog == null) {
            progressDialog = RichDialog.createCancel(this,
                    getString(R.string.upgrade), getString(R.string.upgrade_downloading), true);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // 强制更新
        if (forceUpdate) {
            String textExit = getString(R.string.upgrade_exit);
            progressDialog.setCancelable(false);
            progressDialog.setNegativeButton(textExit, new RichDialog.NegativeListener() {
                @Override
                public boolean onNegativeClick(RichDialog dialog) {
                    // Stops the async download before leaving; the false flag leaves a request
                    // that is already running uninterrupted.
                    httpClient.cancelRequests(getApplicationContext(), false);
                    dialog.dismiss();
                    exitApp();
                    finish();
                    return false;
                }
            });
        } else {
            String textCancel = getString(R.string.cancel);
            progressDialog.setCancelable(true);
            progressDialog.setNegativeButton(textCancel, new RichDialog.NegativeListener() {
                @Override
                public boolean onNegativeClick(RichDialog dialog) {
                    httpClient.cancelRequests(getApplicationContext(), false);
                    dialog.dismiss();
                    finish();
                    return false;
                }
            });
            progressDialog.setCancelListener(new RichDialog.CancelListener() {
                @Override
                public void onCancel(RichDialog dialog) {
                    httpClient.cancelRequests(getApplicationContext(), false);
                    dialog.dismiss();
                    finish();
                }
            });
        }
        // The dialog must exist and be shown before the download starts, since the download
        // callbacks use it.
        progressDialog.show();
        downloadApk();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_UNKNOWN_SOURCE) {
            // On API 26 and up, returning without install permission closes the screen; earlier
            // versions go straight to installing the cached file.
            if (Build.VERSION.SDK_INT >= 26) {
                if (!getPackageManager().canRequestPackageInstalls()) {
                    finish();
                    return;
                }
            }
            File apkFile = AppCaches.getEntry(AppCaches.Type.UPGRADE_APP).getFile();
            ApkInstallUtils.installApkFile(UpgradeActivity.this, apkFile);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void a(int requestCode) {
        // Opens the system screen for allowing this app to install unknown apps and waits for the
        // result under REQUEST_UNKNOWN_SOURCE.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        startActivityForResult(intent, REQUEST_UNKNOWN_SOURCE);
    }

}
