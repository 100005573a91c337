/*
 * A WebView with JavaScript and pinch zoom enabled, a client that routes navigation through
 * handleUrlLoading, and a chrome client that drives an optional progress bar. A JavaScript bridge
 * named "zenrinex" lets requestScrollState report whether the page is scrolled to the top. Clicks
 * and long clicks hit-test the page, and when an image is hit they pass its URL to the
 * OnEventListener. The last hit result is also kept for getHitImageUrl.
 */
package com.zenrinex.klimatic.mvp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.zenrinex.klimatic.app.utils.WebViewCacheUtils;

public class RichWebView extends WebView implements View.OnClickListener, View.OnLongClickListener {

    /**
     * URLs with these prefixes are consumed by handleUrlLoading without being loaded in this view.
     */
    public static final String GEO_SCHEME = "geo:";
    public static final String TEL_SCHEME = "tel:";
    public static final String MAILTO_SCHEME = "mailto:";
    private boolean hyperlinkEnabled = true;
    private boolean overrideUrlLoadingEnabled = true;
    private HitTestResult hitTestResult = null;
    private OnEventListener eventListener = null;

    private LinkWebViewClient viewClient = new LinkWebViewClient();
    private ProgressChromeClient chromeClient = new ProgressChromeClient();

    public static class LinkWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The client assumes it is attached to a RichWebView; returning true stops the WebView
            // from navigating on its own.
            RichWebView richWebView = (RichWebView) view;
            if (richWebView != null && richWebView.handleUrlLoading(url)) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时拒绝加载
            handler.cancel();
        }

    }

    public static class ProgressChromeClient extends WebChromeClient {
        private ProgressBar progressBar = null;

        public void setProgressBar(ProgressBar progressBar) {
            this.progressBar = progressBar;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if(progressBar != null) {
                progressBar.setProgress(newProgress);
                // The bar is hidden once progress reaches its maximum and shown again for any
                // lower value, such as when a new page starts.
                if (newProgress == progressBar.getMax()) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public RichWebView(Context context) {
        this(context, null);
    }

    public RichWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In layout-editor previews, the clients, settings and listeners are skipped.
        if (!isInEditMode()) {
            setWebViewClient(viewClient);
            setWebChromeClient(chromeClient);
            initSettings();
            setOnClickListener(this);
            setOnLongClickListener(this);
        }
        // The name "zenrinex" must match window.zenrinex in requestScrollState. It is registered even
        // in edit mode.
        addJavascriptInterface(new JsBridge(), "zenrinex");
    }

    private class JsBridge {
        @JavascriptInterface
        public void run(String top, String subTop) {
            try {
                float top_ = Float.parseFloat(top);
                float subTop_ = Float.parseFloat(subTop);
                atTop = (top_ == 0 && subTop_ == 0);
            } catch (Exception e) {
                // A value that does not parse as a float leaves atTop unchanged.
                e.printStackTrace();
            }
        }
    }

    /**
     * Updated asynchronously after requestScrollState, so it reflects the page only once the
     * bridge call has run; it is true only when both reported offsets are 0.
     */
    public boolean atTop;

    public void requestScrollState() {
        // Passes the body's scrollTop and the scrollTop of the element with id vux_view_box_body,
        // or 0 when that element is absent.
        loadUrl("javascript:window.zenrinex.run(document.body.scrollTop," +
                "document.getElementById(\"vux_view_box_body\")==null?" +
                "0:document.getElementById(\"vux_view_box_body\").scrollTop)");
    }

    /**
     * 初始化WebView设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings() {
        WebSettings settings = getSettings();
        if (settings != null) {
            settings.setDefaultTextEncodingName("UTF-8");
            settings.setJavaScriptEnabled(true);
            if (Build.VERSION.SDK_INT >= 21) {
                // The mixed-content setting is only applied on API 21 and above.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Pinch zoom works, while the on-screen zoom buttons stay hidden.
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            //页面自适应屏幕
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }
    }

    /**
     * If hyperlinks are disabled, every navigation is swallowed. If both flags are on, ordinary
     * URLs are loaded here and geo:, tel: and mailto: URLs are swallowed. If overriding is off,
     * false lets the WebView apply its default handling.
     */
    public boolean handleUrlLoading(String url) {
        boolean handled = false;
        if (hyperlinkEnabled) {
            if (overrideUrlLoadingEnabled) {
                if (!(url.startsWith(GEO_SCHEME) || url.startsWith(TEL_SCHEME) || url.startsWith(MAILTO_SCHEME))) {
                    loadUrl(url);
                }
                handled = true;
            }
        } else {
            handled = true;
        }
        return handled;
    }

    public void loadHtml(String content) {
        // With a null base URL, relative links in the content have no base to resolve against.
        loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    /**
     * Returns the image URL from the most recent click or long click, or null when that hit was
     * not an image.
     */
    public String getHitImageUrl() {
        String url = null;
        if (isImageHit(hitTestResult)) {
            url = hitTestResult.getExtra();
        }
        return url;
    }

    private boolean isImageHit(HitTestResult result) {
        boolean hit = false;
        if (result != null) {
            int type = hitTestResult.getType();
            // Accepts the two image hit types plus type 8.
            if (type == HitTestResult.IMAGE_TYPE || type == HitTestResult.IMAGE_ANCHOR_TYPE || type == 8) {
                hit = true;
            }
        }
        return hit;
    }

    @Override
    public void onClick(View v) {
        hitTestResult = getHitTestResult();
        if (isImageHit(hitTestResult)) {
            if (eventListener != null) {
                eventListener.onLinkClick(this, hitTestResult.getExtra());
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        hitTestResult = getHitTestResult();
        if (isImageHit(hitTestResult)) {
            if (eventListener != null) {
                eventListener.onLinkLongClick(this, hitTestResult.getExtra());
            }
        }
        // The long click is always consumed, even when no image was hit.
        return true;
    }

    public void setHyperlinkEnabled(boolean hyperlinkEnabled) {
        this.hyperlinkEnabled = hyperlinkEnabled;
    }

    public void setOnEventListener(OnEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setOverrideUrlLoadingEnabled(boolean overrideUrlLoadingEnabled) {
        this.overrideUrlLoadingEnabled = overrideUrlLoadingEnabled;
    }

    public void setProgressBar(ProgressBar progressBar) {
        chromeClient.setProgressBar(progressBar);
    }

    public interface OnEventListener {
        void onLinkLongClick(RichWebView webView, String link);

        void onLinkClick(RichWebView webView, String link);
    }

    public void applyCustomSettings(){
        // Further configuration is delegated to WebViewCacheUtils with this view and its context.
        WebViewCacheUtils.configureWebView(this, getContext());
    }

}
