/*
 * Looks up resource IDs by name through reflection on a package's generated R class, and wraps
 * Resources and LayoutInflater calls for those IDs. Every name-based helper ends in
 * getResourceIdByPackage or getIntArrayByPackage. The first yields 0 and the second null when the
 * class, type or field cannot be found. A second group reads resources through the static
 * MyApplication.instance. The server helpers let the klimatic.server system property replace the
 * built-in base URL and the host of absolute URLs.
 */
package com.zenrinex.klimatic.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrinex.klimatic.BuildConfig;
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.app.utils.Logger;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

/**
 * 用于根据资源名称获取 R 文件中对应的 ID。 Also the application's resources by id, the API root
 * and the phone number rule.
 */
public class ResourceUtils {
    /**
     * Appended to a package name to reach its R class, so "com.zenrinex.klimatic" becomes
     * "com.zenrinex.klimatic.R".
     */
    private static final String R_CLASS_SUFFIX = ".R";

    public static final String ID_TYPE = "id";
    public static final String ATTR_TYPE = "attr";
    public static final String ANIM_TYPE = "anim";
    public static final String COLOR_TYPE = "color";
    public static final String DIMEN_TYPE = "dimen";
    public static final String DRAWABLE_TYPE = "drawable";
    public static final String LAYOUT_TYPE = "layout";
    public static final String STRING_TYPE = "string";
    public static final String STYLE_TYPE = "style";
    public static final String STYLEABLE_TYPE = "styleable";

    public static int[] getIntArray(String packageName, String type, String name) {
        return getIntArrayByPackage(packageName, type, name);
    }

    /**
     * 根据资源名获取到资源 id，会自动获取到上下文环境中的包名（应用包名）
     *
     * @param context 上下文环境
     * @param type 资源类型
     * @param name 资源名
     * @return 资源 id
     */
    public static int getResourceId(Context context, String type, String name) {
        return getResourceIdByPackage(context.getPackageName(), type, name);
    }

    /**
     * 根据资源名 获取到资源 id，可指定应用包名
     *
     * @param packageName 应用包名
     * @param type 资源类型
     * @param name 资源名
     * @return 资源 id，找不到时返回 0
     */
    public static int getResourceIdByPackage(String packageName, String type, String name) {
        try {
            // getClasses returns the public nested classes of R, one per resource type; if the R
            // class is missing, the call throws and the method ends in 0.
            Class<?>[] classes = Class.forName(packageName + R_CLASS_SUFFIX).getClasses();
            for (Class<?> clazz : classes) {
                // Nested class names have the form pkg.R$type, so the part after $ is the resource
                // type; for example, R$drawable gives "drawable".
                String[] temp = clazz.getName().split("\\$");
                if (temp[1].equals(type)) {
                    Field field = clazz.getField(name);
                    // Returns the static field of the first matching type; a name absent from that
                    // type throws NoSuchFieldException, which the empty catch turns into 0.
                    return field.getInt(clazz);
                }
            }
        } catch (Exception e) {

        }
        // 0 is never a valid resource ID, so callers that pass it on to Resources get a
        // NotFoundException rather than a wrong resource.
        return 0;

    }

    public static int[] getIntArrayByPackage(String packageName, String type, String name) {
        try {
            String className = packageName + R_CLASS_SUFFIX;
            Class<?>[] classes = Class.forName(className).getClasses();
            Class<?> desireClass = null;

            for (int i = 0; i < classes.length; i++) {
                if (classes[i].getName().split("\\$")[1].equals(type)) {
                    desireClass = classes[i];
                    break;
                }
            }

            if (desireClass != null) {
                // The field must hold an int[], as styleable arrays do; any other value fails the
                // cast, is logged and yields null.
                return (int[]) desireClass.getField(name).get(desireClass);
            }
        } catch (Exception e) {
            Logger.error("Get resource int array failed. Exception: " + e);
            e.printStackTrace();
        }
        return null;
    }

    public static int getColorId(Context context, String name) {
        return getResourceId(context, COLOR_TYPE, name);
    }

    public static int getDimenId(Context context, String name) {
        return getResourceId(context, DIMEN_TYPE, name);
    }

    public static int getDimenPixelSize(Context context, String name) {
        // With an unknown name the ID is 0 and getDimensionPixelSize throws
        // Resources.NotFoundException; a dimension that is found is rounded to whole pixels, and a
        // nonzero size becomes at least 1.
        return context.getResources().getDimensionPixelSize(getDimenId(context, name));
    }

    public static Drawable getDrawable(Context context, String name) {
        int id = getDrawableId(context, name);
        return context.getResources().getDrawable(id);
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, DRAWABLE_TYPE, name);
    }

    public static int getLayoutId(Context context, String name) {
        return getResourceId(context, LAYOUT_TYPE, name);
    }

    public static String getStringByName(Context context, String name) {
        return context.getString(getStringId(context, name));
    }

    public static int getStringId(Context context, String name) {
        return getResourceId(context, STRING_TYPE, name);
    }

    public static int[] getStyleableArray(Context context, String name) {
        // R.styleable holds both int[] arrays, read here, and int index fields, read by
        // getStyleableId; each helper works only with its own kind.
        return getIntArrayFromContext(context, STYLEABLE_TYPE, name);
    }

    public static int getStyleableId(Context context, String name) {
        return getResourceId(context, STYLEABLE_TYPE, name);
    }

    public static int getStyleId(Context context, String name) {
        return getResourceId(context, STYLE_TYPE, name);
    }

    public static int getViewId(Context context, String name) {
        return getResourceId(context, ID_TYPE, name);
    }

    public static View inflateLayoutByName(Context context, String name) {
        return inflateLayoutByName(context, null, name, false);
    }

    public static int getAnimId(Context context, String name) {
        return getResourceId(context, ANIM_TYPE, name);
    }

    public static int getIdentifierByPackage(String packageName, String type, String name) {
        return getResourceIdByPackage(packageName, type, name);
    }

    public static int getColor(Context context, int id) {
        return context.getResources().getColor(id);
    }

    public static int getAttrId(Context context, String name) {
        return getResourceId(context, ATTR_TYPE, name);
    }

    public static String getFormattedString(Context context, int id, Object... args) {
        // An ID of 0, which the name lookups return on failure, gives null instead of an
        // exception; args fill the string's format placeholders.
        return id != 0 ? context.getString(id, args) : null;
    }

    public static int getDimensionPixelSize(Context context, int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public static int[] getIntArrayFromContext(Context context, String type, String name) {
        return getIntArrayByPackage(context.getPackageName(), type, name);
    }

    public static View inflateLayoutByName(Context context, ViewGroup root, String name, boolean attachToRoot) {
        int layoutId = getLayoutId(context, name);
        return inflateLayout(context, root, layoutId, attachToRoot);
    }

    /**
     * 根据图片的名字获取到对应的 Bitmap。
     *
     * @param context 上下文环境
     * @param name 图片的名字
     * @return 图片对应的 Bitmap
     */
    public static Bitmap getBitmap(Context context, String name) {
        int id = getDrawableId(context, name);
        // decodeResource yields null rather than throwing when the resource cannot be decoded as a
        // bitmap, such as an XML drawable.
        return BitmapFactory.decodeResource(context.getResources(), id);
    }

    /**
     * 根据指定资源形成 View
     *
     * @param context 上下文环境
     * @param root 父组件，可为 null
     * @param layoutId 资源 id
     * @param attachToRoot 是否附着到 root 组件中
     * @return inflate 得到的 View
     */
    public static View inflateLayout(Context context, ViewGroup root, int layoutId, boolean attachToRoot) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(layoutId, root, attachToRoot);
    }

    public static String getStringById(Context context, int stringId) {
        return stringId != 0 ? context.getString(stringId) : null;
    }

    public static int getColorValue(Context context, String name) {
        int id = getColorId(context, name);
        return context.getResources().getColor(id);
    }

    public static View findViewByName(View contentView, String id_name) {

        return contentView.findViewById(getViewId(contentView.getContext(), id_name));
    }

    public static View inflateView(Context context, int layoutID) {
        LayoutInflater localLayoutInflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root element's layout_ attributes are not turned into
        // LayoutParams and the view is not attached.
        return localLayoutInflater.inflate(layoutID, null);
    }

    public static View findViewByName(Activity activity, String id_name) {
        return activity.findViewById(getViewId(activity, id_name));
    }

    /**
     * The klimatic.server setting: a system property that points the app at another server;
     * without it the built-in address is used.
     */
    public static final String SERVER_PROPERTY = "klimatic.server";

    /**
     * Anchored at both ends: exactly 11 digits with 1 first, so "10000000000" matches while a
     * 12-digit or +86-prefixed string does not.
     */
    private static final Pattern PHONE_PATTERN = Pattern.compile("^1\\d{10}$");

    public static String getString(int resId) {
        // These helpers read through the static MyApplication.instance, so it must be set before
        // the first call.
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
        // When set, the system property replaces BuildConfig.BASE_URL as a whole, so it should
        // hold a complete base URL.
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
        // Only plain spaces are removed, so "100 0000 0000" passes while dashes or a +86 prefix
        // fail; null returns false.
        return phone != null && PHONE_PATTERN.matcher(phone.replace(" ", "")).matches();
    }

    private static String server() {
        return System.getProperty(SERVER_PROPERTY);
    }

    public static boolean isResourceReady(Context context) {
        return context != null && context.getResources() != null;
    }
}
