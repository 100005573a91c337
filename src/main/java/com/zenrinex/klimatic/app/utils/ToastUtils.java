/*
 * Shows toasts with one shared appearance. Every display method ends in showToast, which cancels
 * the previous toast, re-inflates the toast layout, puts the text into its tv_toast view, and
 * applies the stored background, gravity and offsets. The resource and format variants first
 * resolve their text through the application instance. The Async variants post the same call to a
 * main-looper handler, so they can be called from any thread. The settings and the single current
 * Toast are static, so each setter affects every later toast.
 */
package com.zenrinex.klimatic.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public final class ToastUtils {
    /**
     * Toast 短时长
     */
    private static final int SHORT_DURATION = 0;

    @ColorInt
    private static int bgColor = 0x11120;
    /**
     * 背景图片资源id, 如果 bgResId != -1 则优先显示背景图片,
     * 如果 bgResId = -1, 则 bgColor != 0的时候显示背景颜色
     */
    private static int bgResId = R.drawable.toast_bg;
    /**
     * Applied as a ForegroundColorSpan only when showToast falls back to Toast.makeText; 0 means
     * no span is added. It is read from resources when the class is initialised.
     */
    @ColorInt
    private static int textColor = ResourceUtils.getColor(R.color.color_ecfof6);


    /**
     * Held weakly so the view, and the Context it holds, can be garbage collected. Every reader
     * must handle get() returning null.
     */
    private static WeakReference<View> customView;
    /**
     * The one toast most recently shown. cancel() clears it, and each showToast replaces it.
     */
    private static Toast toast;
    /**
     * 从最低部位往上依次偏移(负数为向相反方向)
     */
    private static int yOffset = ResourceUtils.getDimensionPixelSize(R.dimen.qb_px_276);
    private static int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private static int xOffset = 0;
    /**
     * Bound to the main looper, so each Async variant runs showToast on the UI thread, whichever
     * thread posts to it.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取toast 当前的view
     *
     * @return 当前view, 或者 null
     */
    public static View getCurrentView() {
        //自定义当前的 view
        if (customView != null) {
            View currentView = customView.get();
            if (currentView != null) {
                return currentView;
            }
        }

        // Used when no custom view was set or it has been collected: the view of the last toast,
        // or null after cancel().
        if (toast != null) {
            return toast.getView();
        }

        return null;
    }

    /**
     * 设置 toast 文本颜色
     *
     * @param color 文本颜色
     */
    public static void setTextColor(@ColorInt int color) {
        textColor = color;
    }

    /**
     * 设置自定义 ToastUtils 布局文件. 注意: 布局文件 TextView 的 ID 必须为 tv_toast,
     * 否则显示错误
     *
     * @param layoutId toast 布局文件 ID
     */
    public static void setCustomLayout(@LayoutRes int layoutId) {
        // Inflated without a parent, using the application context. showToast calls this method
        // itself on every display, so a layout set here is replaced by R.layout.toast on the next
        // show.
        LayoutInflater inflate = (LayoutInflater)
                MyApplication.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        customView = new WeakReference<View>(inflate.inflate(layoutId, null));
    }

    /**
     * 长时间显示Toast
     *
     * @param msgId 资源ID
     */
    public static void showLong(@StringRes int msgId) {
        // getText().toString() drops any styling in the string resource.
        showToast(MyApplication.instance.getResources().getText(msgId).toString(), Toast.LENGTH_LONG);
    }

    /**
     * The resource is resolved when the runnable runs on the main thread, not at the time of the
     * call.
     */
    public static void showLongAsync(@StringRes final int resId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showRes(resId, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 短时间显示Toast
     */
    public static void showShort(@StringRes int msgId) {
        showRes(msgId, SHORT_DURATION);
    }

    public static void showShortAsync(@StringRes final int resId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showRes(resId, SHORT_DURATION);
            }
        });
    }

    /**
     * 短时间显示Toast
     */
    public static void showShort(CharSequence msgId) {
        showToast(msgId, SHORT_DURATION);
    }

    /**
     * 短时间显示空内容的 Toast
     */
    public static void showEmptyShort() {
        showToast("", SHORT_DURATION);
    }

    public static void showEmptyShortAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("", SHORT_DURATION);
            }
        });
    }

    /**
     * 短时间显示本地字符串资源
     *
     * @param msgId 字符串资源ID
     */
    public static void showShortFormatted(@StringRes int msgId, Object... args) {
        showResFormatted(msgId, SHORT_DURATION, args);
    }

    public static void showShortAsync(final CharSequence msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(msg, SHORT_DURATION);
            }
        });
    }

    /**
     * 需要在 showShortAsync 或 showLongAsync 前调用才有效
     */
    public static void setBackgroundRes(@DrawableRes int bgResId) {
        ToastUtils.bgResId = bgResId;
    }

    /**
     * 短时间显示 toast 本地字符串资源
     *
     * @param contentString 字符串
     * @param formatArgs    format args
     */
    public static void showShortFormatted(String contentString, Object... formatArgs) {
        // The string is formatted with String.format, so "%d files" with 3 shows "3 files". A
        // pattern that does not match its arguments throws at display time.
        showFormatted(contentString, SHORT_DURATION, formatArgs);
    }

    public static void showShortFormattedAsync(@StringRes final int msgId, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showResFormatted(msgId, SHORT_DURATION, args);
            }
        });
    }

    /**
     * 设置 Toast 位置
     *
     * @param gravity 位置
     * @param xOffset X 偏移量
     * @param yOffset Y 偏移量
     */
    public static void setGravity(int gravity, int xOffset, int yOffset) {
        // Used by every later toast until changed again.
        ToastUtils.gravity = gravity;
        ToastUtils.xOffset = xOffset;
        ToastUtils.yOffset = yOffset;
    }

    public static void showLongAsync(final CharSequence msg) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(msg, Toast.LENGTH_LONG);
            }
        });
    }

    /**
     * 长时间显示空内容的 Toast
     */
    public static void showEmptyLong() {
        showToast("", Toast.LENGTH_LONG);
    }

    public static void showShortFormattedAsync(final String msg, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showFormatted(msg, SHORT_DURATION, args);
            }
        });
    }

    public static void showLongFormattedAsync(@StringRes final int msgId, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showResFormatted(msgId, Toast.LENGTH_LONG, args);
            }
        });
    }

    public static void showEmptyLongAsync() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast("", Toast.LENGTH_LONG);
            }
        });
    }

    public static void showLongFormattedAsync(final String msg, final Object... args) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showFormatted(msg, Toast.LENGTH_LONG, args);
            }
        });
    }

    /**
     * 设置自定义对象
     */
    public static void setCustomView(@Nullable View view) {
        // Passing null clears the view. Because showToast installs its own inflated layout, a view
        // set here is seen only by getCurrentView until the next show.
        customView = view == null ? null : new WeakReference<>(view);
    }

    /**
     * Toast提示
     *
     * @param resId    字符串资源ID
     * @param duration 时长
     */
    private static void showRes(@StringRes int resId, int duration) {
        showToast(MyApplication.instance.getResources().getText(resId).toString(), duration);
    }

    /**
     * 需要在 showShortAsync 或 showLongAsync 前调用才有效
     */
    public static void setBackgroundColor(@ColorInt int bgColor) {
        ToastUtils.bgColor = bgColor;
    }

    private static void showResFormatted(@StringRes int msgId, int duration, Object... args) {
        // Uses getString and then String.format, so a resource "%1$s left" with the argument "5"
        // shows "5 left".
        String formatString = MyApplication.instance.getResources().getString(msgId);
        showToast(String.format(formatString, args), duration);
    }

    public static void showError(BaseJson json) {
        String errorMsg;
        // Shows the server message when one is present and non-empty; a null json or a blank
        // message falls back to the generic unknown-error string.
        if (json != null && !TextUtils.isEmpty(json.getMessage())) {
            errorMsg = json.getMessage();
        } else {
            errorMsg = ResourceUtils.getString(R.string.error_unknown);
        }

        showToast(errorMsg, SHORT_DURATION);
    }

    /**
     * Toast提示
     *
     * @param contentString 字符串
     * @param duration      时长
     */
    private static void showFormatted(String contentString, int duration, Object... formatArgs) {
        showToast(String.format(contentString, formatArgs), duration);
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(CharSequence msgId) {
        showToast(msgId, Toast.LENGTH_LONG);
    }

    /**
     * Toast提示
     *
     * @param contentString 字符串
     * @param duration      时长
     */
    private static void showToast(CharSequence contentString, int duration) {
        // Cancelling first hides any toast still on screen, so calls in quick succession replace
        // one another instead of queueing.
        cancel();
        // Re-inflates the layout on each call, so every toast gets a fresh view.
        setCustomLayout(R.layout.toast);

        boolean isCustomView = false;
        if (customView != null) {
            View currentView = customView.get();
            if (currentView != null) {
                TextView textView = (TextView) currentView.findViewById(R.id.tv_toast);
                Context view2ActivityContext = currentView.getContext();
                // If the view's context is an Activity that is finishing, nothing is shown; the
                // previous toast has already been cancelled at this point.
                if (view2ActivityContext instanceof Activity) {
                    Activity activity = (Activity) view2ActivityContext;
                    if (activity.isFinishing()) {
                        return;
                    }
                }

                textView.setText(contentString);

                // Built with new Toast plus setView instead of makeText, so the inflated layout
                // takes the place of the system toast view.
                toast = new Toast(MyApplication.instance);
                toast.setView(currentView);
                toast.setDuration(duration);
                isCustomView = true;
            }
        }

        // Fallback when the custom view is not available: the system toast view is used, tinted
        // with textColor when that is nonzero.
        if (!isCustomView) {
            if (textColor != 0) {
                SpannableString spannableString = new SpannableString(contentString);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(textColor);
                spannableString.setSpan(colorSpan, 0, spannableString.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                toast = Toast.makeText(MyApplication.instance, spannableString, duration);
            } else {
                toast = Toast.makeText(MyApplication.instance, contentString, duration);
            }
        }

        // The background goes onto whichever view the toast now holds, custom or system.
        View toastView = toast.getView();
        if (bgResId != -1) {
            toastView.setBackgroundResource(bgResId);
        } else if (bgColor != 0) {
            toastView.setBackgroundColor(bgColor);
        }

        toast.setGravity(gravity, xOffset, yOffset);
        // Applied only on API 25 and below; newer versions get the toast unpatched.
        if (Build.VERSION.SDK_INT <= 25) {
            patchToastHandler(toast);
        }

        toast.show();
    }

    public static void showLongFormatted(@StringRes int msgId, Object... args) {
        showResFormatted(msgId, Toast.LENGTH_LONG, args);
    }

    public static void showLongFormatted(String contentString, Object... formatArgs) {
        showFormatted(contentString, Toast.LENGTH_LONG, formatArgs);
    }

    /**
     * Setting the field to null also makes getCurrentView skip the dismissed toast.
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    /**
     * Forwards each message to the toast's original handler by calling its handleMessage directly,
     * and drops a BadTokenException thrown when the window token is no longer valid. The no-arg
     * Handler constructor binds it to the looper of the thread that runs showToast.
     */
    private static class SafeToastHandler extends Handler {
        private Handler delegate;

        public SafeToastHandler(Handler delegate) {
            super();
            this.delegate = delegate;
        }

        @Override
        public void handleMessage(Message msg) {
            try {
                delegate.handleMessage(msg);
            } catch (WindowManager.BadTokenException exception) {
                // 窗口已失效时忽略
            }
        }
    }

    /**
     * Reads the private mTN object of the Toast and replaces that object's mHandler with the
     * wrapping handler. Only NoSuchFieldException and IllegalAccessException are caught; they are
     * printed, and the toast is then shown unpatched.
     */
    private static void patchToastHandler(Toast toast) {
        try {
            Field mTN = Toast.class.getDeclaredField("mTN");
            mTN.setAccessible(true);
            Object mTnObj = mTN.get(toast);

            Field mHandler = mTnObj.getClass().getDeclaredField("mHandler");
            mHandler.setAccessible(true);
            Object mHandlerObj = mHandler.get(mTnObj);

            SafeToastHandler toastHandler = new SafeToastHandler(
                    (Handler) mHandlerObj);
            mHandler.set(mTnObj, toastHandler);

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
