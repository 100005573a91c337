/*
 * Reads the app's label and version from PackageManager and launches the system installer for a
 * downloaded APK. The version getters fall back to "1.0" and 1 when the package lookup fails. On
 * API 24 and above, installing passes the file through a FileProvider content URI; below that it
 * passes a plain file URI. On API 26 and above it shows a permission dialog instead when the app
 * may not request installs. The calling activity is finished after an install attempt, except when
 * that dialog is shown.
 */
package com.zenrinex.klimatic.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.MessageDialog;

import java.io.File;

/**
 * 安装相关工具类
 */
public class ApkInstallUtils
{
	private static final String DEFAULT_VERSION_NAME = "1.0";
	private static final int DEFAULT_VERSION_CODE = 1;
	private static final String FILE_SCHEME = "file://";
	private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

	/**
	 * 获取应用的名字
	 *
	 * @param context
	 * @return 返回应用名字
	 */
	public static String getAppName(Context context)
	{
		PackageManager pm = context.getPackageManager();
		ApplicationInfo ai = context.getApplicationInfo();
		CharSequence label = pm.getApplicationLabel(ai);
		return label.toString();
	}

	/**
	 * 获取包的相关信息
	 *
	 * @param context
	 * @return 返回包的相关信息，如果信息获取失败返回为null
	 */
	public static PackageInfo getPackageInfo(Context context)
	{
		try
		{
			String pkName = context.getPackageName();
			PackageManager pm = context.getPackageManager();
			// Flags 0 request no optional parts; versionCode and versionName are filled
			// regardless.
			PackageInfo pinkg = pm.getPackageInfo(pkName, 0);
			return pinkg;
		} catch (Exception e)
		{
			// Any exception, including a name lookup failure, becomes null, so the version getters
			// return their defaults.
			e.printStackTrace();
			return null;
		}
	}

	public static int getVersionCode(Context context)
	{
		PackageInfo info = ApkInstallUtils.getPackageInfo(context);
		if (info != null)
		{
			return info.versionCode;
		}
		return DEFAULT_VERSION_CODE;
	}

	public static String getVersionName(Context context)
	{
		PackageInfo info = ApkInstallUtils.getPackageInfo(context);
		if (info != null)
		{
			String versionName = info.versionName;
			return versionName;
		}
		return DEFAULT_VERSION_NAME;
	}

	public static void installApkFromPath(Activity context, String zipFilePath)
	{
		File file = new File(zipFilePath);
		installApkFile(context, file);
	}

	public static void installApkFile(Activity context, File apkFile)
	{
		if (null != apkFile && apkFile.exists())
		{
			//处理7.0+系统安装应用的配置
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The installer is started in its own task because this activity is finished right
			// after launching it.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			if (Build.VERSION.SDK_INT >= 24) { //Android 7.0+
				boolean isGranted = true;
				if (Build.VERSION.SDK_INT >= 26) {
					// If the app may not request package installs, a dialog is shown and nothing
					// is launched.
					if (!context.getPackageManager().canRequestPackageInstalls()) {
						isGranted = false;
					}
				}
				if (isGranted) {
					// The read grant lets the installer open the content URI; the authority string
					// must match the one declared for the FileProvider.
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					Uri apkUri = FileProvider.getUriForFile(context, "com.zenrinex.klimatic.fileprovider", apkFile);
					intent.setDataAndType(apkUri, APK_MIME_TYPE);
				} else {
					// The cast requires the passed Activity to be an AppCompatActivity, or it
					// throws ClassCastException.
					MessageDialog.createBuilder(context, ((AppCompatActivity) context).getSupportFragmentManager())
							.setTitle(R.string.warn_title)
							.setMessage(R.string.no_install_permission)
							.setPositiveText(R.string.get_permission)
							.setCancelable(false)
							.show();
					// Returning here skips both finish calls, so the activity stays open under the
					// dialog.
					return;
				}
			} else { //7.0-
				Uri uri = Uri.fromFile(apkFile);
				intent.setDataAndType(uri, APK_MIME_TYPE);
			}
			context.startActivity(intent);
			context.finish();
		} else
		{
			// A null or missing file only shows a toast; the activity is still finished below.
			ToastUtils.showShort(context.getResources().getString(R.string.file_no_exist));
		}
		context.finish();
	}

}
