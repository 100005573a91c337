/*
 * Runs a QR-code capture screen on top of CaptureActivity. Text from b(String), or from a gallery
 * image decoded in decodeImage, goes to handleScanResult; non-empty text is sent as a family code
 * to ApiService.getMemberById together with the project id from the launching intent. On success
 * the member data is forwarded to AddFamilyActivity and this screen finishes. Empty text, a thrown
 * exception, a failed response or a network error shows a toast, and scheduleRestart re-arms
 * scanning two seconds later. The Handler created in onCreate carries the gallery result message
 * and every delayed runnable, so it must exist before any of these paths run.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gyf.immersionbar.h_2;
import com.jess.arms.b.a.a_2;
import com.skyline.qrcode.CaptureActivity;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.Logger;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.StringUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.mvp.model.api.ApiService;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.UserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * @description : 二维码扫码
 */
public class QrScanActivity extends CaptureActivity implements Handler.Callback {
    /**
     * Serves both as the request code for GallerySelectorActivity and as Message.what for the
     * decoded gallery text, so onActivityResult and handleMessage rely on the same value.
     */
    private static final int REQUEST_GALLERY = 0x01;
    /**
     * Public request code; onActivityResult finishes this screen when a result with this code
     * comes back RESULT_OK.
     */
    public static final int REQUEST_CLOSE = 0xd6;
    /**
     * Milliseconds before scanRunnable restarts the scan line; resumeScanDelayed also passes it to
     * a(...).
     */
    private static final int SCAN_LINE_DELAY = 500;
    private static final int SCAN_ANIMATION_DURATION = 1500;
    private static final int VIBRATE_DURATION = 200;
    /**
     * Milliseconds between a failed attempt and restartScan.
     */
    private static final int RESTART_DELAY = 2000;

    private Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar mAutoToolbar;
    @BindView(R.id.statusbar)
    View mStatusbar;
    @BindView(R.id.scan_image_bar)
    ImageView mImageBar = null;
    @BindView(R.id.scan_layout_box)
    RelativeLayout mLayoutBox = null;
    @BindView(R.id.scan_text_hint)
    TextView mTextHint = null;
    @BindView(R.id.scan_check_flashlight)
    ImageButton mIvFlashlight = null;
    @BindView(R.id.scan_button_gallery)
    ImageButton mIvGallery = null;

    /**
     * Read from the "extra.ROLE" extra and passed on unchanged to AddFamilyActivity.
     */
    private String role;
    /**
     * Read from the "extra.ID" extra; used as the first argument of getMemberById and forwarded as
     * "extra.PROJECT_ID".
     */
    private String projectId;
    /**
     * Created in onCreate. scheduleRestart, decodeImage, y and resumeScanDelayed dereference it,
     * so they must run after onCreate.
     */
    private Handler handler = null;
    /**
     * Looked up on the first beep and reused afterwards.
     */
    private Vibrator vibrator = null;
    /**
     * Built on the first setScanLineAnimating call and reused for every later start and cancel.
     */
    private ObjectAnimator scanAnimator = null;

    @Override
    protected boolean A() {
        return false;
    }

    /**
     * Posted only through resumeScanDelayed, which removes any pending copy before re-posting; y()
     * also removes it.
     */
    private Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            QrScanActivity.this.setScanLineAnimating(true);
        }
    };

    private void playBeepAndVibrate() {
        // A new MediaPlayer is created for the scan sound on every call.
        MediaPlayer.create(this, R.raw.scan).start();
        if(vibrator == null){
            vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);
        }
        vibrator.vibrate(VIBRATE_DURATION);
    }

    private void showQrcodeError() {
        ToastUtils.showShort(R.string.scan_error_qrcode);
        // Unlike the empty-text branch in handleMessage, this path also resumes scanning after
        // RESTART_DELAY.
        scheduleRestart();
    }

    private void submitFamilyCode(final String familyCode) {
        DialogUtils.showLoadingDialog(this);
        a_2 appComponent = com.jess.arms.e.a_2.d(getApplicationContext());
        // getMemberById builds the request Observable. Wrapping it in just and passing it through
        // an identity flatMap keeps the request itself unchanged, while letting it subscribe on
        // the io scheduler and deliver to the main thread.
        Observable.just(appComponent.f().a(ApiService.class)
                .getMemberById(projectId, familyCode))
                .flatMap(new Function<Observable<UserInfo>,
                        ObservableSource<UserInfo>>() {
                    @Override
                    public ObservableSource<UserInfo> apply(
                            @NonNull Observable<UserInfo> postObservable) throws Exception {
                        return postObservable;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<UserInfo>(appComponent.h()){
                    @Override
                    public void onNext(UserInfo result) {
                        DialogUtils.dismissDialog();
                        // All three checks must pass: a non-null response, a non-null result
                        // payload, and isSuccess(). Anything else shows the error and schedules a
                        // restart.
                        if (null != result && null != result.result && result.isSuccess()) {
                            // The family code travels under "extra.ID", while the project id that
                            // arrived under "extra.ID" is re-sent as "extra.PROJECT_ID".
                            Intent intent = new Intent(QrScanActivity.this, AddFamilyActivity.class);
                            intent.putExtra("extra.ROLE", role);
                            intent.putExtra("extra.ID", familyCode);
                            intent.putExtra("extra.PROJECT_ID", projectId);
                            intent.putExtra("extra.DATA", result.result);
                            startActivity(intent);
                            // Finishing removes the scanner from the back stack once the member
                            // screen opens.
                            QrScanActivity.this.finish();
                        } else {
                            ToastUtils.showError(result);
                            scheduleRestart();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // super.onError passes the throwable to the handler supplied to
                        // ErrorHandleSubscriber before the local toast, dialog dismissal and
                        // restart run.
                        super.onError(e);
                        ToastUtils.showError((BaseJson) null);
                        DialogUtils.dismissDialog();
                        scheduleRestart();
                    }
                });
    }


    /**
     * Logs the text under the tag "QR". Non-empty text starts the request. Empty text, or an
     * exception while starting the request, takes the invalid-code path, which toasts and
     * restarts.
     */
    private void handleScanResult(String result) {
        try {
            Logger.log("QR", result);
            if(StringUtils.isNotEmpty(result)){
                submitFamilyCode(result);
            } else {
                showQrcodeError();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showQrcodeError();
        }
    }

    /**
     * Each call posts its own anonymous runnable, so restartScan runs RESTART_DELAY (2000 ms)
     * later on the handler's thread.
     */
    protected void scheduleRestart(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                QrScanActivity.this.restartScan();
            }
        }, RESTART_DELAY);
    }

    protected void restartScan(){
        this.setScanLineAnimating(true);
        a(0);
    }

    /**
     * Stops only the scan-line animation; restartScan is its counterpart and also calls a(0).
     */
    protected void stopScan(){
        this.setScanLineAnimating(false);
    }

    /**
     * Only REQUEST_GALLERY messages are consumed (return true). Any other what returns false, so
     * the Handler falls through to its own handleMessage. Null or empty gallery text only shows
     * scan_decode_failed and schedules no restart.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == REQUEST_GALLERY) {
            final String result = (String) msg.obj;
            if(StringUtils.isNotEmpty(result)){
                // 播放提示音
                playBeepAndVibrate();
                // 处理结果
                handleScanResult(result);
            } else {
                // 提示无效的二维码
                ToastUtils.showShort(R.string.scan_decode_failed);
            }
            return true;
        }
        return false;
    }

    /**
     * Pauses the scan line before the beep and the lookup, so it stays still while the request
     * runs. Returns true.
     */
    @Override
    protected boolean b(String text) {
        // 暂停扫描
        stopScan();
        // 播放提示音
        playBeepAndVibrate();
        // 处理结果
        handleScanResult(text);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes other than the two handled here are ignored.
        switch (requestCode){
            case REQUEST_GALLERY:
                if (resultCode == RESULT_OK && null != data){
                    // The picked image path arrives in the "extra.PATH" extra of the gallery
                    // result.
                    String imagePath = data.getStringExtra("extra.PATH");
                    // 转换成Bitmap
                    decodeImage(imagePath);
                }
                break;
            case REQUEST_CLOSE:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    private void decodeImage(final String imagePath) {
        // Decoding runs inside a runOnUiThread runnable. The text is delivered through the handler
        // rather than directly, so the empty-text check in handleMessage applies.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = com.google.zxing.common.d_2.a(imagePath);
                com.google.zxing.Result result = new com.google.zxing.decode.a_2(getApplicationContext()).a(bitmap);
                String text = null;
                // When decoding finds nothing, text stays null, and handleMessage treats that the
                // same as empty.
                if (null != result){
                    text = com.google.zxing.client.result.ResultParser.parseResult(result).toString();
                }
                Logger.log("Decode qrcode image result: " + text);

                // obtainMessage takes a pooled Message already targeted at this handler.
                Message msg = handler.obtainMessage();
                msg.what = REQUEST_GALLERY;
                msg.obj = text;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        h_2 mBarHide = h_2.i(this);
        mBarHide
                .n()
                .g();
        unbinder = ButterKnife.bind(this);
        role = getIntent().getStringExtra("extra.ROLE");
        // The same "extra.ID" key is reused outbound for the family code, so incoming and outgoing
        // meanings differ.
        projectId = getIntent().getStringExtra("extra.ID");


        r = (SurfaceView) findViewById(R.id.scan_surface_preview);

        // The status-bar placeholder is hidden and the toolbar made transparent so the camera
        // preview shows behind them.
        mStatusbar.setVisibility(View.GONE);
        mAutoToolbar.setBackgroundColor(ResourceUtils.getColor(this, R.color.transparent));

        // Passing this as the Callback routes every message sent to the handler through
        // handleMessage.
        handler = new Handler(this);
        mIvGallery.setVisibility(View.VISIBLE);
        mTextHint.setText(R.string.scan_hint_qrcode_family);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding twice throws IllegalStateException in the binding class, so the field is
        // nulled after the single unbind.
        if (null != unbinder && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        this.unbinder = null;
    }

    @OnClick(R.id.scan_check_flashlight)
    void onFlashLightClick(){
        // Toggles the button's selected state first, then passes the new state to a(boolean).
        mIvFlashlight.setSelected(!mIvFlashlight.isSelected());
        a(mIvFlashlight.isSelected());
    }

    @OnClick(R.id.scan_button_gallery)
    void onGalleryClick(){
        startActivityForResult(new Intent(this, GallerySelectorActivity.class), REQUEST_GALLERY);
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.stopScan();
    }

    /**
     * Removes any pending scanRunnable before cancelling the animation, so a queued restart cannot
     * start the line again. Returns true.
     */
    @Override
    protected boolean y() {
        this.handler.removeCallbacks(this.scanRunnable);
        this.setScanLineAnimating(false);
        return true;
    }

    /**
     * The animator is configured once: translationY on the scan bar, 1500 ms per pass, reversing
     * forever. Each start recomputes the travel from current heights; for example, a 600 px box
     * and a 10 px bar move the bar from 0 to 590. Before layout both heights are 0, so the range
     * is 0 to 0.
     */
    private void setScanLineAnimating(boolean isAnimating){

        if(null == scanAnimator){
            scanAnimator = new ObjectAnimator();
            scanAnimator.setTarget(mImageBar);
            scanAnimator.setPropertyName("translationY");
            scanAnimator.setDuration(SCAN_ANIMATION_DURATION);
            scanAnimator.setRepeatMode(ValueAnimator.REVERSE);
            scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }

        if(isAnimating){
            // The view null check guards only the start; cancelling needs no views.
            if(null != mLayoutBox && null != mImageBar){
                // 设置扫描线上下移动的距离
                scanAnimator.setFloatValues(0, mLayoutBox.getHeight() - mImageBar.getHeight());
                scanAnimator.start();
            }

        } else {
            scanAnimator.cancel();
        }
    }

    /**
     * Repeated calls collapse into one pending scanRunnable 500 ms ahead. When isStopping is true,
     * a(SCAN_LINE_DELAY) is called as well.
     */
    protected void resumeScanDelayed(boolean isStopping){
        this.handler.removeCallbacks(this.scanRunnable);
        this.handler.postDelayed(this.scanRunnable, SCAN_LINE_DELAY);
        if(isStopping){
            a(SCAN_LINE_DELAY);
        }
    }
}
