/*
 * Writes or removes WebView cookies through the shared CookieManager, then syncs through
 * CookieSyncManager. createInstance must come first, because CookieSyncManager.getInstance throws
 * without it. Any exception is printed and swallowed.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

/**
 * cookie操作工具类
 */
public class CookieUtils
{
	public static void setCookie(Context context, String URL, String Cookie)
	{
		try
		{
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			cookieManager.setCookie(URL, Cookie);
			CookieSyncManager.getInstance().sync();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void clearCookies(Context context)
	{
		try
		{
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.removeAllCookie();
			CookieSyncManager.getInstance().sync();
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
