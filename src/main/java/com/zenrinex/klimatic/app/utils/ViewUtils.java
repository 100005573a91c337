/*
 * Static helpers that change or read Android views: hiding list and grid selectors and dividers,
 * storing tags as strings and reading them back as String, int or double, toggling checkboxes
 * without firing listeners, checking and parsing EditText input, measuring text, applying an asset
 * typeface across a view tree, tinting images and delaying cursor display. cachedTypeface is the
 * only shared state: setFont fills it on first use and reuses it until applyFont clears it. Most
 * methods skip null views and fall back to 0, -1, null or false instead of throwing.
 */
package com.zenrinex.klimatic.app.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 改变视图形态的工具类
 */
public class ViewUtils {

    // 缓存的special font
    private static Typeface cachedTypeface;

    // 获得ListView中真实的数据位置
    public static int getDataPosition(ListView listView, int position) {
        // getCount includes header and footer rows. Example: with 2 headers, 1 footer and getCount
        // 10, positions 2 to 8 map to 0 to 6, while 0, 1 and 9 return -1.
        int headerCount = listView.getHeaderViewsCount();
        int footerCount = listView.getFooterViewsCount();
        if (position < headerCount || position >= listView.getCount() - footerCount) {
            return -1;
        }
        return position - headerCount;
    }

    // 隐藏ListView的选择器
    public static void hideListSelector(ListView listView) {
        if (listView != null) {
            // ColorDrawable(0) is fully transparent, so the pressed highlight disappears while
            // item clicks still work.
            listView.setSelector(new ColorDrawable(0));
        }
    }

    // set strike through
    public static void setStrikeThrough(TextView textView) {
        if (textView != null) {
            // setFlags replaces the paint's whole flag set with strike-through alone, so flags
            // such as anti-aliasing are cleared.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    // get rendered text width
    public static int getTextWidth(TextView textView) {
        int width = 0;
        if (textView != null && textView.getText() != null) {
            width = measureTextWidth(textView.getPaint(), textView.getText().toString());
        }
        return width;
    }

    // set tag
    public static void setTagString(View view, int tag) {
        if (view != null) {
            // The tag is stored as a String, which getTagString returns as is and getTagInt or
            // getTagDouble parse back into a number.
            view.setTag(String.valueOf(tag));
        }
    }

    // get tag string
    public static String getTagString(View view) {
        String tag = null;
        if (view != null) {
            try {
                // A tag that is not a String throws ClassCastException here; it is caught and null
                // is returned, the same as for a missing tag.
                tag = (String) view.getTag();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tag;
    }

    // 隐藏ListView的divider
    public static void hideListDivider(ListView listView) {
        if (listView != null) {
            listView.setDivider(new ColorDrawable(0));
        }
    }

    // get tag int
    public static int getTagInt(View view) {
        int tag = -1;
        if (view != null) {
            try {
                // Integer tags are returned directly, and any other tag is cast to String and
                // parsed; a null, non-numeric or non-String tag ends in the catch and returns -1.
                // Example: "12" gives 12 and "abc" gives -1.
                if (view.getTag() instanceof Integer) {
                    tag = (Integer) view.getTag();
                } else {
                    tag = Integer.parseInt((String) view.getTag());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tag;
    }

    // 隐藏GridView的选择器
    public static void hideGridSelector(GridView gridView) {
        if (gridView != null) {
            gridView.setSelector(new ColorDrawable(0));
        }
    }

    // 静默地setChecked
    public static void setCheckedSilently(CompoundButton compoundButton, CompoundButton.OnCheckedChangeListener checkedChangeListener, boolean isChecked) {
        if (compoundButton != null) {
            // The listener is cleared first so that setChecked does not fire it; the passed
            // listener then replaces whatever listener was installed before, and passing null
            // leaves none.
            compoundButton.setOnCheckedChangeListener(null);
            compoundButton.setChecked(isChecked);
            compoundButton.setOnCheckedChangeListener(checkedChangeListener);
        }
    }

    // 静默地setChecked
    public static void setCheckedSilently(View parentView, int id, CompoundButton.OnCheckedChangeListener checkedChangeListener, boolean isChecked) {
        if (parentView != null) {
            // The view with this id must be a CompoundButton, or the cast throws
            // ClassCastException.
            CompoundButton compoundButton = (CompoundButton) parentView.findViewById(id);
            if (compoundButton != null) {
                compoundButton.setOnCheckedChangeListener(null);
                compoundButton.setChecked(isChecked);
                compoundButton.setOnCheckedChangeListener(checkedChangeListener);
            }
        }
    }

    // 检查文本框输入值
    public static boolean isTextValid(EditText editText) {
        String text = editText.getText().toString();
        return StringUtils.isValid(text);
    }

    // 检查文本框输入值
    public static boolean isTextValid(EditText editText, boolean isAllowZero) {
        String text = editText.getText().toString();
        return StringUtils.isValid(text, isAllowZero);
    }

    // 检查所有文本框输入值
    public static boolean areAllTextValid(EditText... editTexts) {
        // Stops at the first invalid field; an empty argument list returns true.
        for (EditText editText : editTexts) {
            if (!isTextValid(editText)) {
                return false;
            }
        }
        return true;
    }

    // 获得文本框中的数值
    public static int getTextInt(EditText editText) {
        try {
            // Empty, non-numeric or out-of-range text returns 0, the same result as a field
            // holding "0".
            return Integer.parseInt(editText.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // set background
    public static void setBackgroundResource(View view, int resourceId) {
        if (view != null) {
            view.setBackgroundDrawable(view.getResources().getDrawable(resourceId));
        }
    }

    // get checked status
    public static boolean isCheckedById(View view, int checkedId) {
        boolean isChecked = false;
        if (view != null) {
            CompoundButton compoundButton = (CompoundButton) view.findViewById(checkedId);
            if (compoundButton != null) {
                isChecked = compoundButton.isChecked();
            }
        }
        return isChecked;
    }

    // 测量文本宽度
    public static int measureTextWidth(Paint paint, String text) {
        int width = 0;
        if (paint != null && text != null && paint != null) {
            // measureText returns a float that is truncated here, so 42.9 pixels becomes 42.
            width = (int) paint.measureText(text);
        }
        return width;
    }

    // 获得字体高度
    public static int getFontHeight(Paint paint) {
        int height = 0;
        if (paint != null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            if (fm != null) {
                // ascent is negative, so descent - ascent + leading is the full line height.
                // Example: ascent -28, descent 7, leading 0 gives 35.
                float result = fm.leading - fm.ascent + fm.descent;
                height = (int) Math.abs(result);
            }
        }
        return height;
    }

    // 获得字体高度
    public static int getTextHeight(TextView textView) {
        int height = 0;
        if (textView != null) {
            height = getFontHeight(textView.getPaint());
        }
        return height;
    }

    // set bold
    public static void setBold(TextView textView, boolean isBold) {
        if (textView != null) {
            TextPaint textPaint = textView.getPaint();
            if (textPaint != null) {
                // Fake bold thickens the stroke when drawing and leaves the typeface unchanged.
                textPaint.setFakeBoldText(isBold);
            }
        }
    }

    // apply font
    public static void applyFont(Context context, ViewGroup parentView, String path, boolean isResetCache) {
        // assert parentView not null
        if (parentView != null) {
            // loop through all child views
            for (int i = 0, childCount = parentView.getChildCount(); i < childCount; i++) {
                // get child view
                View childView = parentView.getChildAt(i);
                // if child view is view group, recursively invoke applyFont()
                if (childView instanceof ViewGroup) {
                    // Nested groups get isResetCache false, so the cache is cleared at most once,
                    // after the whole tree is done; TextView subclasses such as Button and
                    // EditText also match the TextView branch.
                    applyFont(context, (ViewGroup) childView, path, false);
                }
                // if child view is text view, apply font
                else if (childView instanceof TextView) {
                    // apply font
                    setFont(context, (TextView) childView, path);
                }
            }
        }
        // reset cache
        if (isResetCache) {
            // Clearing the cache afterwards means the next setFont call loads from its own path;
            // without the reset, later calls keep this typeface.
            cachedTypeface = null;
        }
    }

    // set font
    public static void setFont(Context context, TextView textView, String path) {
        if (textView != null) {
            // The cache ignores path: once it is filled, every call uses the first loaded typeface
            // until applyFont resets it, and nothing is loaded unless a TextView is passed.
            if (cachedTypeface == null) {
                cachedTypeface = Typeface.createFromAsset(context.getAssets(), path);
            }
            textView.setTypeface(cachedTypeface);
        }
    }

    public static double getTagDouble(View view) {
        double tag = 0;
        if (view != null) {
            try {
                // Any Number tag is widened to double and String tags are parsed; on failure this
                // method returns 0, unlike the -1 that getTagInt returns.
                if (view.getTag() instanceof Number) {
                    tag = ((Number) view.getTag()).doubleValue();
                } else {
                    tag = Double.parseDouble((String)view.getTag());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tag;
    }

    public static void setImageTint(ImageView image, int color, boolean flag) {
        int sdk = Build.VERSION.SDK_INT;
        // API 8 and above tint with the given color through ImageView.setColorFilter. Older
        // releases ignore color, multiply the drawable by the fixed value 0xff888888, and need
        // invalidate to redraw.
        if (sdk > 7) {
            if (flag) {
                image.setColorFilter(color);
            } else {
                image.setColorFilter(null);
            }
        } else {
            Drawable mDrawable= image.getDrawable();
            if (mDrawable != null) {
                if (flag) {
                    mDrawable.setColorFilter(0xff888888, PorterDuff.Mode.MULTIPLY);
                } else {
                    mDrawable.clearColorFilter();
                }
                image.invalidate();
            }
        }
    }

    public static void setLeftDrawable(TextView textView, int resourceId) {
        if (textView != null) {
            // The zeros clear any top, right and bottom drawables; the drawable's intrinsic size
            // sets its bounds.
            textView.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
        }
    }

    /* 展示键盘编辑框的辅助处理工具类 */
    public static void setupCursorBehavior(Context context, final EditText editText) {
        // 设置光标默认是不可见的
        editText.setCursorVisible(false);
        // 设置文本框是否获取焦点
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Setting this listener replaces any focus listener already on the field. The Handler
            // is created inside the callback, so it posts to the looper of the thread that
            // delivers focus events.
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // hasFocus如果为true代表该文本框获得焦点
                    // new Handler()所在线程为主线程
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //设置光标位置
                            if (editText.getText()!=null){
                                // After the 200 ms delay the caret is moved to the end of the text
                                // before it is shown, so it appears after the last character
                                // rather than at its previous position.
                                editText.setSelection(editText.getText().length());
                            }
                            // 设置光标可见
                            editText.setCursorVisible(true);
                        }
                    }, 200);
                } else {
                    // 设置光标不可见
                    editText.setCursorVisible(false);
                }
            }
        });
    }
}
