/*
 * Reads screen size, orientation and density from display metrics and converts dp values to
 * pixels. From API 17 onward the size helpers use real metrics, which include system bars; before
 * that they fall back to application-area metrics. The same device can therefore report different
 * heights on different versions. Sizes follow the current rotation.
 */
package com.zenrinex.klimatic.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtils {

    public static int getScreenHeight(Activity context) {

        return getScreenSize(context)[1];
    }


    public static int[] getScreenSize(Activity activity) {

        DisplayMetrics metrics = new DisplayMetrics();
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            defaultDisplay.getRealMetrics(metrics);
        } else {
            defaultDisplay.getMetrics(metrics);
        }
        // Index 0 is the width and index 1 the height, in pixels; getScreenWidth and
        // getScreenHeight for an Activity pick from this pair.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getScreenWidth(Activity context) {
        return getScreenSize(context)[0];
    }

    public static int getScreenWidth(Context context) {

        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWindowManager.getDefaultDisplay().getRealMetrics(dm);
        } else {
            mWindowManager.getDefaultDisplay().getMetrics(dm);
        }

        return dm.widthPixels;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {

        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            mWindowManager.getDefaultDisplay().getRealMetrics(dm);
        } else {
            mWindowManager.getDefaultDisplay().getMetrics(dm);
        }
        return dm.heightPixels;
    }
    public static int dpToPx(Context context, final float dp) {
        // Adding 0.5 rounds positive results to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, so 28; for -10 dp the same steps give -27.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDensityInt(Context context) {
        // Truncates, so density 2.75 gives 2 and 1.5 gives 1; getDensity keeps the fraction.
        return (int) context.getResources().getDisplayMetrics().density;
    }
}
