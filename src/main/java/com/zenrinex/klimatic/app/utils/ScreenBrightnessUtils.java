/*
 * Reads the system brightness setting, giving 0 when it is missing, and sets a brightness override
 * for a single window.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class ScreenBrightnessUtils
{
	public static int getScreenBrightness(Context context)
	{
		int nowBrightnessValue = 0;
		ContentResolver resolver = context.getContentResolver();
		try
		{
			nowBrightnessValue = Settings.System.getInt(resolver, Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e)
		{
			e.printStackTrace();
		}
		return nowBrightnessValue;
	}

	public static void setScreenBrightness(Window window, int value)
	{
		WindowManager.LayoutParams localLayoutParams = window.getAttributes();
		// -1 drops the override so the window follows the system setting. Other values scale from
		// 0 to 255 into a fraction, e.g. 128 gives about 0.502. Values of 0 or below become 1, so
		// the window is never set to full dark.
		if (value == -1)
		{
			localLayoutParams.screenBrightness = -1;
		} else
		{
			if (value <= 0)
			{
				value = 1;
			}
			localLayoutParams.screenBrightness = (float) value / (float) 255;
		}

		window.setAttributes(localLayoutParams);
	}
}
