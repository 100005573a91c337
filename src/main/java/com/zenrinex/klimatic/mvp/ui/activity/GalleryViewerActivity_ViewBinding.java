/*
 * Binds GalleryViewerActivity's toolbar, save button, title and pager fields to views found by ID
 * in the activity's decor view or in a given root. Binding fails when a view is missing or has the
 * wrong type, and unbind clears those fields once.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;

public class GalleryViewerActivity_ViewBinding implements Unbinder {
  private GalleryViewerActivity target;

  @UiThread
  public GalleryViewerActivity_ViewBinding(GalleryViewerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryViewerActivity_ViewBinding(GalleryViewerActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvSave = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_right_btn, "field 'mIvSave'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.gallery_viewer_view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryViewerActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mIvSave = null;
    target.mTvTitle = null;
    target.mViewPager = null;
  }
}
