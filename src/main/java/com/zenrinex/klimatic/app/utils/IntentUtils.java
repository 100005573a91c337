/*
 * Builds and fires Android intents for this app's navigation and system actions: logging out,
 * playing video, QR scanning behind a camera permission request, opening URLs, and capturing,
 * picking, cropping or sharing images. Every method is static, and the ForResult, capture, pick
 * and crop methods return their results through the calling Activity's onActivityResult under the
 * given requestCode. Logout has side effects beyond launching a screen: it first clears and saves
 * the stored token, and only then chooses MainActivity or LoginActivity as the destination.
 */
package com.zenrinex.klimatic.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.db.BaseDao;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.mvp.ui.activity.LoginActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;
import com.zenrinex.klimatic.mvp.ui.activity.QrScanActivity;
import com.zenrinex.klimatic.mvp.ui.widget.dialog.RichDialog;
import com.zenrinex.klimatic.receiver.JPushReceiver;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

/**
 * 跳转的Intent工具类
 */
public class IntentUtils {

    public static final String TYPE_PNG = "image/png";
    public static final String TYPE_JPEG = "image/jpeg";
    public static final String TYPE_IMAGE_ALL = "image/*";
    public static final String TYPE_VIDEO_ALL = "video/*";
    public static final String TYPE_HTML = "text/html";

    /**
     * 注销退出登录
     */
    public static void logout() {
        // The token is cleared and written back before any screen is started, so the stored user
        // has no token by the time either destination starts.
        BaseDao<UserBean> dao = new UserDao(MyApplication.instance);
        UserBean bean = dao.getBean();
        bean.setToken(null);
        dao.createOrUpdateBean(bean);
        com.jess.arms.d.e_2 manager = com.jess.arms.d.e_2.h();
        // There are two routes, chosen by the manager's a(MainActivity.class) result: bring
        // MainActivity forward with a logout marker, or start LoginActivity and finish the
        // activity returned by e().
        if (manager.a(MainActivity.class)) {
            //存在MainActivity
            Intent intent = new Intent(MyApplication.instance, MainActivity.class);
            //使用FLAG_ACTIVITY_CLEAR_TOP【此flag下启动的activity存在栈中直接置顶】
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The extra.TYPE key and the "logout" value must match what MainActivity reads from
            // its incoming intent.
            intent.putExtra("extra.TYPE", "logout");
            com.jess.arms.e.a_2.a(intent);
        } else {
            //不存在MainActivity
            Activity activity = manager.e();
            //启动LoginActivity
            Intent intent = new Intent(MyApplication.instance, LoginActivity.class);
            //使用FLAG_ACTIVITY_CLEAR_TOP
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            com.jess.arms.e.a_2.a(intent);
            // This activity is finished after LoginActivity has been launched, which takes it off
            // the back stack behind the login screen.
            activity.finish();
        }
        // Called on both routes, after the token change has been saved.
        JPushReceiver.notifyAccountUpdated();
    }

    /**
     * 播放视频
     */
    public static void playVideo(Context context, String path) {
        // The type string is the same as TYPE_VIDEO_ALL; startActivity throws
        // ActivityNotFoundException when no installed app accepts this data and type.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(path), "video/*");
        context.startActivity(intent);
    }

    /**
     * 扫描二维码
     */
    public static void startQrScan(final FragmentActivity activity, String id, String role) {
        // Only CAMERA is requested. The callback's no-argument a() opens QrScanActivity with the
        // ID and ROLE extras, b(list) shows a toast, and a(list) shows an OK-only warning dialog;
        // each message names the permissions through describePermissions.
        RxPermissions rxPermissions = new RxPermissions(activity);
        com.jess.arms.e.h_2.a(new com.jess.arms.e.h_2.b_2() {
            @Override
            public void a() {
                Intent intent = new Intent(activity, QrScanActivity.class);
                // id and role are read inside the anonymous class, so they must stay effectively
                // final.
                intent.putExtra("extra.ID", id);
                intent.putExtra("extra.ROLE", role);
                activity.startActivity(intent);
            }

            @Override
            public void b(List<String> permissions) {
                ToastUtils.showShort("获取" + describePermissions(permissions) + "权限失败");
            }

            @Override
            public void a(List<String> permissions) {
                String title = activity.getApplicationContext().getString(R.string.warn_title);
                String des = describePermissions(permissions);
                String msg = "获取" + des + "权限失败\n" + "请打开" + des + "权限";
                RichDialog.createOkOnly(activity, title, msg, true).setPositiveListener(new RichDialog.PositiveListener() {
                    @Override
                    public boolean onPositiveClick(RichDialog dialog) {
                        dialog.dismiss();
                        return false;
                    }
                });
            }
        }, rxPermissions, com.jess.arms.e.a_2.d(activity.getApplicationContext()).h(), Manifest.permission.CAMERA);
    }

    /**
     * 描述权限
     */
    public static String describePermissions(List<String> permissions) {
        // Only READ_PHONE_STATE, CAMERA and WRITE_EXTERNAL_STORAGE add a bracketed label; other
        // permissions add nothing, and a permission listed twice is labelled twice. Example:
        // [CAMERA, WRITE_EXTERNAL_STORAGE] gives "[摄像头][存储]", and an empty list gives an empty
        // string.
        StringBuffer des = new StringBuffer();
        for (String permission : permissions) {
            if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                des.append("[");
                des.append("读取手机状态");
                des.append("]");
            }
            if (Manifest.permission.CAMERA.equals(permission)) {
                des.append("[");
                des.append("摄像头");
                des.append("]");
            }
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                des.append("[");
                des.append("存储");
                des.append("]");
            }
        }
        return des.toString();
    }

    /**
     * 无参跳转
     *
     * @param context 上下文
     * @param clz     被启动的类
     */
    public static void startActivity(Context context, Class<?> clz) {
        startActivity(context, new Intent(context, clz));
    }

    /**
     * 使用Intent跳转
     */
    public static void startActivity(Context context, Intent intent) {
        // Starts the intent exactly as given; from a non-Activity context the caller must already
        // have set FLAG_ACTIVITY_NEW_TASK, or Android throws.
        context.startActivity(intent);
    }

    /**
     * 无参跳转
     *
     * @param activity    上下文
     * @param clz         被启动的类
     * @param requestCode 请求码
     */
    public static void startActivityForResult(Activity activity, Class<?> clz, int requestCode) {
        startActivityForResult(activity, new Intent(activity, clz), requestCode);
    }

    /**
     * 使用Intent跳转并等待结果
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开网页
     */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // NEW_TASK lets this run from an application or service context, where starting an
        // activity without that flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(context, intent);
    }

    /**
     * 拍摄照片
     */
    public static void captureImage(Activity activity, File file, int requestCode) {
        // The parent directory is created first so the camera app has a place to write the file.
        FileUtils.createDir(file.getParent());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 调用android自带的照相机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.zenrinex.klimatic.fileprovider", file));
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 挑选图片
     */
    public static void pickImage(Activity activity, int requestCode) {

        // The content Uri of the picked image arrives as the result Intent's data in
        // onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, TYPE_IMAGE_ALL);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 裁剪图片
     *
     * @param activity    上下文
     * @param uri         裁剪的图片路径
     * @param outputX     输出图片的宽度
     * @param outputY     输出图片的高度
     * @param requestCode 请求码
     */
    public static void cropImage(Activity activity, Uri uri, int outputX, int outputY, int requestCode) {
        // Uses the camera crop action, so some app on the device must handle it. aspectX and
        // aspectY of 1 lock the crop box to a square, and return-data true asks for the cropped
        // bitmap in the result extras rather than in a file.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, TYPE_IMAGE_ALL);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);// 输出图片大小
        intent.putExtra("outputY", outputY);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 分享图片
     *
     * @param context 上下文
     * @param title   分享窗口的标题
     * @param subject 要分享的主题
     * @param content 要分享的内容
     * @param imgUri  要分享的图片
     */
    public static void shareImage(Context context, Uri imgUri, String title, String subject, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(TYPE_IMAGE_ALL);
        //设置分享列表的标题，并且每次都显示分享列表
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);//分享的主题
        intent.putExtra(Intent.EXTRA_TEXT, content);//分享的内容
        intent.putExtra(Intent.EXTRA_STREAM, imgUri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Wrapping the intent in a chooser shows the picker with the given title every time,
        // instead of reusing a default app; both intents carry NEW_TASK, so a non-Activity context
        // can start it.
        Intent chooser = Intent.createChooser(intent, title);// 目标应用选择对话框的标题
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

}
