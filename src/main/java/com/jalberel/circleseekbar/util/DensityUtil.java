package com.jalberel.circleseekbar.util;

import android.content.Context;

/**
 * 该工具类可用于在dip和px之间进行转换
 */

public class DensityUtil
{
	/**
	 * 根据手机的分辨率从 dp 的单位转换成为 px
	 *
	 * @param dp 输入的dp值
	 * @return 返回得到的px值
	 */
	public static float dpToPx(Context context, float dp)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		// The added 0.5 makes an int cast round to nearest. Example: 50dp at density 2.625 gives
		// 131.75, which casts to 131.
		return dp * scale + 0.5f;
	}
	/**
	 * 根据手机的分辨率从 px 转换成 dp
	 *
	 * @param px 输入的px值
	 * @return 返回的dp值
	 */
	public static float pxToDp(Context context, float px)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		return px / scale + 0.5f;
	}
	/**
	 * px转成sp
	 */
	public static float pxToSp(Context context,float px) {
		// scaledDensity includes the user's font scale, unlike density.
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return (px / scaledDensity + 0.5f);
	}
	/**
	 * sp转成px
	 */
	public static float spToPx(Context context,float sp) {
		float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
		return (sp * scaledDensity + 0.5f);
	}
}
