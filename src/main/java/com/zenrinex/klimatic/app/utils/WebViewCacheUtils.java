/*
 * Sets a WebView to serve cached pages first and keeps its database and application cache in a
 * webcache folder under the app cache directory, capped at MAX_CACHE_SIZE. clearWebCache deletes
 * that folder and two WebView database files. Both methods build the folder path from
 * CACHE_DIR_NAME, so the two paths stay the same only while both use that constant.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.support.annotation.NonNull;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;

/**
 * WebView缓存优化工具类
 */
public class WebViewCacheUtils {

    private static final String CACHE_DIR_NAME = "/webcache";
    /**
     * 30 * 1024 * 1024 = 31,457,280 bytes, the value passed to setAppCacheMaxSize.
     */
    private static final int MAX_CACHE_SIZE = 30 * 1024 * 1024; // 30MB

    /**
     * 配置WebView以优化缓存
     * @param webView WebView实例
     * @param context 上下文
     */
    public static void configureWebView(@NonNull WebView webView, Context context) {
        if (webView == null) return;

        // 设置渲染优先级为高优先级
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // 设置缓存模式为缓存优先策略
        // LOAD_DEFAULT: 默认缓存模式
        // LOAD_CACHE_ELSE_NETWORK: 有缓存时使用缓存（即使已过期），否则加载网络
        // LOAD_NO_CACHE: 不使用缓存
        // LOAD_CACHE_ONLY: 只加载缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        // 启用DOM对象存储
        webView.getSettings().setDomStorageEnabled(true);

        // 启用数据库存储
        webView.getSettings().setDatabaseEnabled(true);

        // 设置缓存目录
        String cacheDir = context.getCacheDir() + CACHE_DIR_NAME;
        // The database and the app cache share one folder, the same one that clearWebCache
        // removes.
        webView.getSettings().setDatabasePath(cacheDir);
        webView.getSettings().setAppCachePath(cacheDir);

        // 启用应用缓存
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setAppCacheMaxSize(MAX_CACHE_SIZE);
    }

    /**
     * 清理WebView缓存
     * @param context 上下文
     */
    public static void clearWebCache(Context context) {
        // 清理文件缓存
        String cacheDir = context.getCacheDir() + CACHE_DIR_NAME;
        File cacheDirFile = new File(cacheDir);
        if (cacheDirFile.exists()) {
            deleteRecursively(cacheDirFile);
        }

        // 清理数据库缓存
        try {
            // deleteDatabase returns false rather than throwing when a file does not exist, so a
            // missing database is not treated as an error.
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 递归删除文件或目录
     * @param file 要删除的文件或目录
     */
    private static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            // Children are removed before their directory because File.delete fails on a non-empty
            // directory.
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    deleteRecursively(child);
                }
                file.delete();
            } else {
                file.delete();
            }
        }
    }
}
