/*
 * Loads the bold typeface from the font file under assets/fonts, using the AssetManager of the
 * application-wide instance.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import com.zenrinex.klimatic.app.MyApplication;

public class FontUtils {

    public static Typeface getDinBoldTypeface() {
        AssetManager mgr = MyApplication.instance.getAssets();
        return Typeface.createFromAsset(mgr, "fonts/DINAlternateBold.ttf");
    }
}
