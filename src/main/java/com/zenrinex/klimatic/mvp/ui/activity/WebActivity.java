/*
 * Shows one web page in a RichWebView under a toolbar with a title, a close button and a line
 * naming the page's host. Setup reads the title and URL from the intent and resolves the URL
 * through ResourceUtils.serverUrl. When a user is logged in, it appends the token as a query
 * parameter, then wires the clients and back button and loads the page, sending the token again as
 * an X-Access-Token header. Back steps through page history before leaving, and the close button
 * shows only while history exists. Protected hooks let subclasses change headers, caching, rich
 * settings, image blocking and title updates.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.b.a.a_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.CookieUtils;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.StringUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.contract.PlaceholderContract;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.di.component.DaggerWebComponent;
import com.zenrinex.klimatic.di.WebModule;
import com.zenrinex.klimatic.mvp.presenter.WebPresenter;
import com.zenrinex.klimatic.mvp.ui.widget.RichWebView;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 网页类
 */
public class WebActivity extends BaseActivity<WebPresenter> implements PlaceholderContract.View {

    /**
     * Handed to the chrome client, which drives it from page progress.
     */
    @BindView(R.id.webpage_progress_bar)
    ProgressBar mProgressBar = null;

    @BindView(R.id.webpage_web_view)
    RichWebView mRichWebView = null;

    @BindView(R.id.tv_web_close_btn)
    TextView mTvClose;

    @BindView(R.id.toolbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_webpage_provider)
    TextView mTvWebProvider = null;

    private String title = null;
    /**
     * Final URL after the token is appended; shouldOverrideUrlLoading compares links against it.
     */
    private String url = null;
    /**
     * When true, page titles replace the toolbar text; it comes from an intent flag.
     */
    private boolean titleChangeEnabled = false;

    /**
     * A field so setupWebView can give it the progress bar before attaching it.
     */
    PageChromeClient chromeClient = new PageChromeClient();

    /**
     * 启动网页
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        // A null argument leaves that extra out, so parseIntent reads null for it.
        if (title != null) {
            intent.putExtra("extra.TITLE", title);
        }
        if (url != null) {
            intent.putExtra("extra.PAGE_URL", url);
        }
        context.startActivity(intent);
    }

    @Override
    public void a(a_2 appComponent) {
        DaggerWebComponent.builder()
                .appComponent(appComponent)
                .webModule(new WebModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // parseIntent must run first, because setup and loading read title and url.
        parseIntent();
        setupWebView();
        loadPage();
    }

    /**
     * 装载网页
     */
    private void loadPage() {
        showWebProvider(url);
        if (isCacheEnabled()) {
            loadCachedPage(url);
        }
        if (shouldLoadWithHeaders()) {
            Map<String, String> requestHeaders = buildHeaders();
            // The base buildHeaders always returns a map, possibly empty; the null check covers
            // overrides.
            if (requestHeaders != null) {
                mRichWebView.loadUrl(url, requestHeaders);
            } else {
                mRichWebView.loadUrl(url);
            }
        } else {
            mRichWebView.loadUrl(url);
        }
    }

    /**
     * 加载缓存
     */
    protected void loadCachedPage(String url) {
        String filePath = getCacheFilePath(url);
        // With the default getCacheFilePath returning null nothing happens; an override's path is
        // passed to CookieUtils.setCookie with the URL.
        if (StringUtils.isNotEmpty(filePath)) {
            CookieUtils.setCookie(this, url, filePath);
        }
    }

    /**
     * 初始化网页View
     */
    private void setupWebView() {
        // Posting defers the lookup of the toolbar back button until the toolbar is attached, and
        // makes that button step back in page history before leaving.
        mTvTitle.post(new Runnable() {
            @Override
            public void run() {
                View backButton = findViewById(R.id.iv_toolbar_left_btn);
                backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRichWebView.canGoBack()) {
                            mRichWebView.goBack();
                        } else {
                            WebActivity.this.onBackPressed();
                        }
                    }
                });
                // An empty or missing title keeps the toolbar's existing text.
                if (StringUtils.isNotEmpty(title)) {
                    mTvTitle.setText(title);
                }
            }
        });
        chromeClient.setProgressBar(mProgressBar);
        mRichWebView.setWebViewClient(new PageWebClient());
        mRichWebView.setWebChromeClient(chromeClient);
        if (shouldEnableRichWeb()) {
            mRichWebView.applyCustomSettings();
        }
    }

    protected Map<String, String> buildHeaders() {
        Map<String, String> header = new HashMap<>();
        final UserDao dao = new UserDao(this.getApplicationContext());
        UserBean bean = dao.getBean();
        // The header is added only for a logged-in user with a non-empty token; otherwise the map
        // stays empty.
        if (bean.isLogin() && !TextUtils.isEmpty(bean.getToken())) {
            header.put("X-Access-Token", bean.getToken());
        }
        return header;
    }

    protected void parseIntent() {
        title = getIntent().getStringExtra("extra.TITLE");
        url = ResourceUtils.serverUrl(getIntent().getStringExtra("extra.PAGE_URL"));
        final UserDao dao = new UserDao(this.getApplicationContext());
        UserBean bean = dao.getBean();
        if (bean.isLogin() && !TextUtils.isEmpty(bean.getToken())) {
            url += (url != null && url.contains("?") ? "&" : "?") + "token=" + bean.getToken();
        }
        titleChangeEnabled = getIntent().getBooleanExtra("extra.TITLE_CHANGE_ENABLE", false);
    }

    /**
     * 显示供应商名
     */
    protected void showWebProvider(String url) {
        String providerName = null;
        try {
            // A URL without a host falls back to the base URL's host; a malformed URL throws, is
            // printed, and leaves providerName null.
            providerName = new URL(url).getHost();
            if (TextUtils.isEmpty(providerName)) {
                String mainPage = ResourceUtils.getBaseUrl(getApplicationContext());
                providerName = new URL(mainPage).getHost(); // 默认显示主域名
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mTvWebProvider != null) {
            String format = getResources().getString(R.string.web_page_provider);
            mTvWebProvider.setText(String.format(format, providerName));
        }
    }

    @OnClick(R.id.tv_web_close_btn)
    void onCloseClick() {
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back steps through history first and consumes the event, so the activity stays
        // open.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mRichWebView.canGoBack()) { //表示按返回键 时的操作
            mRichWebView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    private class PageWebClient extends RichWebView.LinkWebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            try {
                // Network images are held back while a page loads and allowed again in
                // onPageFinished.
                if (isBlockNetworkImageEnabled()) {
                    mRichWebView.getSettings().setBlockNetworkImage(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                if (isBlockNetworkImageEnabled()) {
                    mRichWebView.getSettings().setBlockNetworkImage(false);
                }
                mRichWebView.requestScrollState();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Hidden on error, since progress may never reach its end.
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.GONE);
            }
            ToastUtils.showShort("加载失败！");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For any link other than the initial URL, the cache hook runs first when enabled; the
            // host line updates on every navigation, and LinkWebViewClient decides whether to
            // override.
            if (isCacheEnabled() && !StringUtils.isEqual(WebActivity.this.url, url)) {
                loadCachedPage(url);
            }
            showWebProvider(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

    }

    /*私有内部类，用于更新关闭按钮和标题*/
    private class PageChromeClient extends RichWebView.ProgressChromeClient {

        /**
         * Last seen canGoBack value, so updateCloseButton runs only when it flips and not on every
         * progress tick.
         */
        private boolean hasBack = false;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (hasBack != view.canGoBack()) {
                hasBack = view.canGoBack();
                updateCloseButton();
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String titleString) {
            // When disabled, the toolbar keeps the title from the intent.
            if (isTitleChangeEnabled()) {
                mTvTitle.setText(titleString);
            }
        }

    }

    private void updateCloseButton() {
        if (mRichWebView.canGoBack()) {
            mTvClose.setVisibility(View.VISIBLE);
        } else {
            mTvClose.setVisibility(View.GONE);
        }
    }

    protected boolean isTitleChangeEnabled() {
        return titleChangeEnabled;
    }

    @Override
    public void c() {
        DialogUtils.showLoadingDialog(this);
    }

    @Override
    public void b() {
        DialogUtils.dismissDialog();
    }

    @Override
    public void a(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void a(@NonNull Intent intent) {
        com.jess.arms.e.i_2.a(intent);
        com.jess.arms.e.a_2.a(intent);
    }

    @Override
    public void a() {
        finish();
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    protected boolean shouldLoadWithHeaders() {
        return true;
    }

    protected boolean shouldEnableRichWeb() {
        return true;
    }

    /**
     * Off here, so this class never calls loadCachedPage.
     */
    protected boolean isCacheEnabled() {
        return false;
    }

    /**
     * Returning null or an empty path skips the cookie step in loadCachedPage.
     */
    protected String getCacheFilePath(String pageUrl) {
        return null;
    }

    /**
     * On here, so network images wait until each page finishes loading.
     */
    protected boolean isBlockNetworkImageEnabled() {
        return true;
    }

}
