/*
 * Binds a WebActivity's view fields to its layout. The constructor finds four required views by
 * id, binds the close view, and gives it a debounced listener that calls onCloseClick. unbind
 * reverses this once, clearing the fields and the listener.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.mvp.ui.widget.RichWebView;

public class WebActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
   */
  private WebActivity target;

  private View viewTvClose;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.webpage_progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRichWebView = Utils.findRequiredViewAsType(source, R.id.webpage_web_view, "field 'mRichWebView'", RichWebView.class);
    target.mTvWebProvider = Utils.findRequiredViewAsType(source, R.id.tv_webpage_provider, "field 'mTvWebProvider'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
    // Looked up as a plain View first because it serves both the mTvClose field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_web_close_btn, "field 'mTvClose' and method 'onCloseClick'");
    target.mTvClose = Utils.castView(view, R.id.tv_web_close_btn, "field 'mTvClose'", TextView.class);
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mRichWebView = null;
    target.mTvWebProvider = null;
    target.mTvTitle = null;
    target.mTvClose = null;

    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
  }
}
