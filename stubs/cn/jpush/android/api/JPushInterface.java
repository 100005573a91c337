// Stand-in for the JPush client (cn.jpush.android.api.JPushInterface). There is no push server here:
// it keeps the alias, the tags and the stopped state its calls set.
package cn.jpush.android.api;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final int MAX_TAG_BYTES = 40;
    private static final String TAG_SYMBOLS = "_!@#$&*+=.|";

    private static boolean stopped;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    /**
     * Empty in this stub; the JPush library's init starts its push service, so nothing connects
     * here.
     */
    public static void init(Context context) {
    }

    public static synchronized boolean isPushStopped(Context context) {
        return stopped;
    }

    public static synchronized void stopPush(Context context) {
        stopped = true;
    }

    public static synchronized void resumePush(Context context) {
        stopped = false;
    }

    /** No notification is ever shown by this stand-in, so there is nothing to clear. */
    public static void clearAllNotifications(Context context) {
    }

    /** The tags that are valid: letters, digits and _!@#$&*+=.| , at most 40 bytes each. */
    public static Set<String> filterValidTags(Set<String> candidates) {
        Set<String> valid = new LinkedHashSet<>();
        if (candidates == null) {
            return valid;
        }
        for (String tag : candidates) {
            if (isValidTag(tag)) {
                valid.add(tag);
            }
        }
        return valid;
    }

    /**
     * The sequence is ignored and the alias is stored at once, unlike JPush, which sends it to its
     * server and reports the outcome with that sequence through a receiver callback.
     */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags = newTags == null ? Collections.<String>emptySet() : new LinkedHashSet<>(newTags);
    }

    private static boolean isValidTag(String tag) {
        if (tag == null || tag.isEmpty() || tag.getBytes(Charset.forName("UTF-8")).length > MAX_TAG_BYTES) {
            return false;
        }
        for (int i = 0; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (!Character.isLetterOrDigit(c) && TAG_SYMBOLS.indexOf(c) < 0) {
                return false;
            }
        }
        return true;
    }
}
