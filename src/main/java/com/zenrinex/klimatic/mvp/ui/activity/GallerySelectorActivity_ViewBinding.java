/*
 * Binds GallerySelectorActivity's view fields by id under a root view through ButterKnife helpers,
 * routing four views' clicks and the folder list's item clicks to its handler methods. The
 * constructor keeps each view that gets a listener, so unbind can detach those listeners and null
 * the fields. unbind may succeed only once per binding.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;

public class GallerySelectorActivity_ViewBinding implements Unbinder {
  private GallerySelectorActivity target;

  private View selectButtonView;

  private View folderListView;

  private View backButtonView;

  private View footerPanelView;

  private View maskerView;

  @UiThread
  public GallerySelectorActivity_ViewBinding(GallerySelectorActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GallerySelectorActivity_ViewBinding(final GallerySelectorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, so every bound view must exist
    // in the layout.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    target.mStatusbar = Utils.findRequiredView(source, R.id.statusbar, "field 'mStatusbar'");
    target.mGridContent = Utils.findRequiredViewAsType(source, R.id.gallery_selector_grid, "field 'mGridContent'", GridView.class);
    target.mImageArrow = Utils.findRequiredViewAsType(source, R.id.gallery_selector_image_arrow, "field 'mImageArrow'", ImageView.class);
    target.mTextFolder = Utils.findRequiredViewAsType(source, R.id.gallery_selector_text_folder, "field 'mTextFolder'", TextView.class);
    target.mTextAmount = Utils.findRequiredViewAsType(source, R.id.gallery_selector_text_amount, "field 'mTextAmount'", TextView.class);
    // Found once, then cast to Button for the field and kept in selectButtonView so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.gallery_selector_button_select, "field 'mButtonSelect' and method 'onSelectButtonClick'");
    target.mButtonSelect = Utils.castView(view, R.id.gallery_selector_button_select, "field 'mButtonSelect'", Button.class);
    selectButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a fast
    // double tap does not call onSelectButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectButtonClick();
      }
    });
    target.mLayoutFolder = Utils.findRequiredViewAsType(source, R.id.gallery_selector_layout_folder, "field 'mLayoutFolder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gallery_selector_list_folder, "field 'mListViewFolder' and method 'onItemClick'");
    target.mListViewFolder = Utils.castView(view, R.id.gallery_selector_list_folder, "field 'mListViewFolder'", ListView.class);
    folderListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Forwards to the activity's onItemClick, which itself checks that parent is the folder
        // list.
        target.onItemClick(parent, itemView, position, id);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_btn, "method 'onBackClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_selector_layout_footer_panel, "method 'onFooterPanelClick'");
    footerPanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFooterPanelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gallery_selector_view_masker, "method 'onViewMaskerClick'");
    maskerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewMaskerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GallerySelectorActivity target = this.target;
    // Clearing target first makes any second call throw; fields are then nulled and listeners
    // removed so the views no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mStatusbar = null;
    target.mGridContent = null;
    target.mImageArrow = null;
    target.mTextFolder = null;
    target.mTextAmount = null;
    target.mButtonSelect = null;
    target.mLayoutFolder = null;
    target.mListViewFolder = null;

    selectButtonView.setOnClickListener(null);
    selectButtonView = null;
    ((AdapterView<?>) folderListView).setOnItemClickListener(null);
    folderListView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    footerPanelView.setOnClickListener(null);
    footerPanelView = null;
    maskerView.setOnClickListener(null);
    maskerView = null;
  }
}
