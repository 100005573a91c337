/*
 * Answers connectivity questions from ConnectivityManager's active network: whether it is
 * available, mobile or Wi-Fi. It also checks whether the current Wi-Fi link is on 5 GHz. Without a
 * manager or an active network, the availability, mobile and Wi-Fi checks answer false.
 * setMobileDataEnabled reaches a hidden setMobileDataEnabled method on the manager's internal
 * service object by reflection and prints any failure.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class NetworkUtils
{
	/**
	 *
	 * <p/>
	 * 功能描述：判断网络是否可用
	 *
	 * @param showToast
	 *            当没有网络时是否提示没有网络
	 * @return true为可用
	 */
	public static boolean isNetworkAvailable(Context context, boolean showToast)
	{
		NetworkInfo info = getActiveNetworkInfo(context);
		boolean isAvailable = false;
		if (info != null)
		{
			isAvailable = info.isAvailable();
		}
		if (showToast)
		{
			if (!isAvailable)
			{
				// The toast text is looked up by the resource name "sky_net_error".
				ToastUtils.showShort(ResourceUtils.getStringByName(context,"sky_net_error"));
			}
		}
		return isAvailable;
	}

	/**
	 *
	 * <p/>
	 * 功能描述：设置数据网路是否可用
	 */
	public static void setMobileDataEnabled(Context context, boolean yesOrNo)
	{
		ConnectivityManager mConnectivityManager = getConnectivityManager(context);
		try
		{
			// Uses the runtime class, whose declared field mService holds the service object.
			Class<?> cmInternal = Class.forName(mConnectivityManager.getClass().getName());
			Field iConnectivityManagerField = cmInternal.getDeclaredField("mService");
			iConnectivityManagerField.setAccessible(true);
			Object iConnectivityManagerObj = iConnectivityManagerField.get(mConnectivityManager);
			Class<?> iConnectivityManagerClass = Class.forName(iConnectivityManagerObj.getClass().getName());

			// Boolean.TYPE selects the primitive boolean parameter; yesOrNo is boxed for invoke.
			Method setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled", Boolean.TYPE);
			setMobileDataEnabledMethod.setAccessible(true);
			setMobileDataEnabledMethod.invoke(iConnectivityManagerObj, yesOrNo);

		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 *
	 * <p/>
	 * 功能描述：判断手机网络是否是数据网络
	 */
	public static boolean isMobileNetwork(Context context)
	{
		NetworkInfo info = getActiveNetworkInfo(context);
		boolean isMobile = false;
		if (info != null)
		{
			int networkType = info.getType();
			isMobile = networkType == ConnectivityManager.TYPE_MOBILE;
		}
		return isMobile;
	}

	/**
	 *
	 * <p/>
	 * 功能描述：判断网络是否可用，不提示
	 */
	public static boolean isNetworkConnected(Context context)
	{
		return isNetworkAvailable(context, false);
	}

	/**
	 *
	 * <p/>
	 * 功能描述：判断是否是5GWifi连接
	 */
	public static boolean isWifi5GHz(Context context)
	{
		boolean is5GHz = false;

		//Get WifiInfo
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		int freq = 0;
		// Above API 21, WifiInfo gives the frequency directly; otherwise it comes from the scan
		// result with the same SSID.
		if (Build.VERSION.SDK_INT > 21)
		{
			freq = wifiInfo.getFrequency();
		} else
		{
			String currentSSID = wifiInfo.getSSID();
			// getSSID returns the name in double quotes; length over 2 means a non-empty name, and
			// the substring strips the quotes, e.g. "\"Home\"" gives "Home".
			if (currentSSID != null && currentSSID.length() > 2)
			{
				String currentSSIDWithoutQuotes = currentSSID.substring(1, currentSSID.length() - 1);
				List<ScanResult> scanResults = wifiManager.getScanResults();
				// With no matching scan result, freq stays 0 and the answer is false.
				for (ScanResult scanResult : scanResults)
				{
					if (scanResult.SSID.equals(currentSSIDWithoutQuotes))
					{
						freq = scanResult.frequency;
						break;
					}
				}
			}
		}
		// Exclusive 4900 to 5900 MHz window: 5180 gives true, 2412 gives false.
		is5GHz = freq > 4900 && freq < 5900;
		return is5GHz;
	}

	/**
	 *
	 * <p/>
	 * 功能描述：判断wifi网络是否连接
	 */
	public static boolean isWifi(Context context)
	{
		NetworkInfo info = getActiveNetworkInfo(context);
		boolean isWifi = false;
		if (info != null)
		{
			int networkType = info.getType();
			isWifi = networkType == ConnectivityManager.TYPE_WIFI;
		}
		return isWifi;
	}

	private static ConnectivityManager getConnectivityManager(Context context)
	{
		try
		{
			// A failed lookup is printed and returns null, which callers treat as no network.
			return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		} catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static NetworkInfo getActiveNetworkInfo(Context context)
	{
		ConnectivityManager cm = getConnectivityManager(context);
		if (cm != null)
		{
			return cm.getActiveNetworkInfo();
		}
		return null;
	}

}
