/*
 * Limits how many digits can be typed after the decimal point by trimming inserted text when the
 * caret sits past an existing dot.
 */
package com.zenrinex.klimatic.app.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class DecimalInputFilter implements InputFilter {
    private final int decimalDigits; //小数的精度

    public DecimalInputFilter(int decimalDigits) {
        this.decimalDigits = decimalDigits;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        //删除等特殊字符，直接返回
        if (TextUtils.isEmpty(source.toString())) {
            return null;
        }
        String dValue = dest.toString();
        String[] splitArray = dValue.split("\\.");

        if (splitArray.length > 1 && dstart > dValue.indexOf('.')) {
            String dotValue = splitArray[1];
            // With decimalDigits 2 and existing "3.14", typing "5" after the dot gives diff 1, so
            // the returned "" rejects it; "3.1" gives diff 0, and null keeps the input.
            int diff = dotValue.length() + 1 - decimalDigits;
            if (diff > 0) {
                return source.subSequence(start, Math.max(start, end - diff));
            }
        }
        return null;
    }
}
