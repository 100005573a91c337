package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.zenrinex.klimatic.BuildConfig;
import com.zenrinex.klimatic.app.MyApplication;

import java.util.regex.Pattern;

/**
 * 资源工具: resources of the application context, the API root and the phone number rule.
 */
public class ResourceUtils2 {
    /**
     * The klimatic.server setting: a system property that points the app at another server;
     * without it the built-in address is used.
     */
    public static final String SERVER_PROPERTY = "klimatic.server";

    private static final Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");

    public static String getString(int resId) {
        return MyApplication.instance.getString(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(MyApplication.instance, resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return MyApplication.instance.getResources().getDimensionPixelSize(resId);
    }

    public static String getBaseUrl(Context context) {
        String server = server();
        return server == null ? BuildConfig.BASE_URL : server;
    }

    /**
     * With the setting given, an absolute address on another host (the vendor's upgrade check and
     * pages) goes to the same path on that server; without it the address is kept.
     */
    public static String serverUrl(String url) {
        String server = server();
        return server == null || url == null ? url : url.replaceFirst("^https?://[^/]+", server);
    }

    /**
     * A mainland mobile number: 11 digits starting with 1. Spaces that phone mode inserts are
     * ignored.
     */
    public static boolean isPhoneValid(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone.replace(" ", "")).matches();
    }

    private static String server() {
        return System.getProperty(SERVER_PROPERTY);
    }

    public static boolean isResourceReady(Context context) {
        return context != null && context.getResources() != null;
    }
}
