/*
 * Lets the user crop an image to a square with the uCrop views, then reports where the crop was
 * written. onCreate inflates the layout and binds the views. It then reads the input URI (intent
 * data) and output URI ("extra.URI") and configures the GestureCropImageView and OverlayView. The
 * activity registers itself as the TransformImageListener, so the image load decides what happens
 * next. A successful load fades the crop view in and a failed load closes the page; Discard
 * returns RESULT_CANCELED, and Done saves a JPEG and returns RESULT_OK with the output URI as
 * data.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;
import com.yalantis.ucrop.view.OverlayView;
import com.yalantis.ucrop.view.TransformImageView;
import com.yalantis.ucrop.view.UCropView;

/**
 *
 * 头像裁剪页面
 *
 */

public class AvatarCropActivity extends AppCompatActivity implements TransformImageView.TransformImageListener {

  /**
   * Compression quality passed to cropAndSaveImage, on Bitmap.compress's 0–100 scale.
   */
  public static final int JPEG_QUALITY = 90;

  @BindView(R.id.avatar_crop_content) UCropView mUCropView = null;

  private Uri mInputUri = null;

  private Uri mOutputUri = null;
  private OverlayView mOverlayView = null;

  private GestureCropImageView mCropImageView = null;

  /**
   * Both URIs are required; if either is missing the activity finishes with no result set, so the
   * caller sees RESULT_CANCELED.
   */
  private void loadIntentData(){
    mInputUri = getIntent().getData();
    mOutputUri = getIntent().getParcelableExtra("extra.URI");
    if(mInputUri == null || mOutputUri == null){
      finish();
    }
  }

  /**
   * The crop is written to mOutputUri in the background. If it fails the page closes without
   * setResult, so the caller gets the default RESULT_CANCELED.
   */
  private void saveCroppedImage() {
    mCropImageView.cropAndSaveImage(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, new BitmapCropCallback() {
      @Override
      public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
        Intent intent = new Intent();
        // The result carries the caller-supplied mOutputUri rather than resultUri, so the caller
        // reads the crop from the location it chose itself.
        intent.setData(mOutputUri);
        setResult(Activity.RESULT_OK, intent);
        finish();
      }

      @Override
      public void onCropFailure(Throwable e) {
        e.printStackTrace();
        finish();
      }
    });
  }

  private void setupCropViews(){
    mCropImageView = mUCropView.getCropImageView();
    mCropImageView.setScaleEnabled(true);
    mCropImageView.setRotateEnabled(true);
    // A ratio of 1.0 fixes the crop area to a square, e.g. a width of 500 gives a height of 500.
    mCropImageView.setTargetAspectRatio(1.0f);
    mCropImageView.setMaxBitmapSize(0);
    mCropImageView.setMaxScaleMultiplier(10.0f);
    mCropImageView.setTransformImageListener(this);

    // setImageUri also records mOutputUri as the target that cropAndSaveImage writes to later; if
    // it throws, the page closes without a result.
    try {
      mCropImageView.setImageUri(mInputUri, mOutputUri);
    } catch (Exception e) {
      finish();
    }

    mOverlayView = mUCropView.getOverlayView();
    mOverlayView.setDimmedColor(ResourceUtils.getColor(this, R.color.ucrop_color_default_dimmed));
    mOverlayView.setCircleDimmedLayer(false);
    mOverlayView.setShowCropFrame(true);
    mOverlayView.setCropFrameColor(ResourceUtils.getColor(this, R.color.ucrop_color_default_crop_frame));
    mOverlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width));
    mOverlayView.setShowCropGrid(true);
    // Divides the crop frame into a grid of 2 rows by 2 columns.
    mOverlayView.setCropGridRowCount(2);
    mOverlayView.setCropGridColumnCount(2);
    mOverlayView.setCropGridColor(ResourceUtils.getColor(this, R.color.ucrop_color_default_crop_grid));
    mOverlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width));
  }

  @Override
  public void onLoadFailure(Exception e) {
    // Called when the image at mInputUri cannot be loaded; finishing without setResult reports
    // RESULT_CANCELED to the caller.
    finish();
  }

  @Override
  public void onScale(float currentScale) {

  }

  @Override
  public void onRotate(float currentAngle) {

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_avatar_crop);
    com.gyf.immersionbar.h_2.i(this).l(R.color.black).g();
    ButterKnife.bind(this);

    // loadIntentData must run before setupCropViews, which reads mInputUri and mOutputUri, and
    // both steps need the views that ButterKnife.bind has just filled in.
    loadIntentData();
    setupCropViews();
  }

  @OnClick(R.id.avatar_crop_button_discard)
  void onDiscardClick(){
    setResult(Activity.RESULT_CANCELED);
    finish();
  }

  @OnClick(R.id.avatar_crop_button_done)
  void onDoneClick(){
    saveCroppedImage();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Stops any pending crop-view animations when the page leaves the screen.
    mCropImageView.cancelAllAnimations();
  }

  @Override
  public void onLoadComplete() {
    // Runs once the image has loaded: the crop view is made visible as the fade-in starts, so it
    // appears together with the loaded image.
    Animation animationIn = AnimationUtils.loadAnimation(this, R.anim.ucrop_fade_in);
    animationIn.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        mUCropView.setVisibility(View.VISIBLE);
      }
      @Override
      public void onAnimationEnd(Animation animation) {}

      @Override
      public void onAnimationRepeat(Animation animation) {}
    });
    mUCropView.startAnimation(animationIn);
  }
}
