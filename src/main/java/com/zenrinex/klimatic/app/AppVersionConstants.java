/*
 * Collects app-wide constants: intent extra keys; role, tab, order and status codes; request
 * codes; not-set markers; paging and delay settings; and one mutable selection mode. Other classes
 * read them directly, for example AuthInterceptor, AppLifecycle and MyApplication.
 */
package com.zenrinex.klimatic.app;

/**
 * 一些常量定义。
 */
public class AppVersionConstants {
    // 角色分类
    public static final String ROLE_ZERO = "0";
    /**
     * Role codes are strings, so compare them with equals, not ==.
     */
    public static final String ROLE_ONE = "1";
    public static final String ROLE_TWO = "2";
    public static final String ROLE_THREE = "3";

    // 字符串格式化
    public static final String JSON_ONE_FIELD_FORMAT = "{\"%1$s\":%2$s}";
    /**
     * Values go in unquoted: String.format(JSON_ONE_FIELD_FORMAT, "id", 5) yields {"id":5}, so a
     * string value must carry its own quotes.
     */
    public static final String JSON_TWO_FIELD_FORMAT = "{\"%1$s\":%2$s,\"%3$s\":%4$s}";

    // 一些Extra名字定义。
    public static final String EXTRA_ACTION  = "extra.ACTION";
    public static final String EXTRA_ENABLE  = "extra.ENABLE";
    public static final String EXTRA_ID      = "extra.ID";
    public static final String EXTRA_NAME    = "extra.NAME";
    public static final String EXTRA_DATA    = "extra.DATA";
    public static final String EXTRA_TYPE    = "extra.TYPE";
    public static final String EXTRA_ROLE    = "extra.ROLE";
    public static final String EXTRA_TITLE   = "extra.TITLE";
    public static final String EXTRA_RESULT  = "extra.RESULT";

    public static final String EXTRA_PROJECT_ID = "extra.PROJECT_ID";
    
    public static final String EXTRA_CODE    = "extra.CODE";
    public static final String EXTRA_FORCE   = "extra.FORCE";
    public static final String EXTRA_INTRO     = "extra.INTRO";
    public static final String EXTRA_URL       = "extra.URL";
    public static final String EXTRA_PAGE_URL  = "extra.PAGE_URL";
    public static final String EXTRA_TITLE_CHANGE_ENABLE = "extra.TITLE_CHANGE_ENABLE";

    public static final String PACKAGE_NAME    = "com.zenrinex.klimatic";
    public static final String EXTRA_PATH      = "extra.PATH";

    /**
     * Header name under which AuthInterceptor sends the saved token.
     */
    public static final String TOKEN_HEADER    = "X-Access-Token";

    public static final String EXTRA_MULTIPLE  = "extra.MULTIPLE";

    /**
     * Passed to Bugly as the app id when AppLifecycle sets up crash reporting.
     */
    public static final String APP_ID          = "YOUR_BUGLY_APP_ID";

    public static final String EXTRA_SIZE      = "extra.SIZE";
    public static final String EMPTY_VALUE = "";
    public static final String EXTRA_LIST      = "extra.LIST";
    public static final String EMPTY_TEXT = "";
    public static final String EXTRA_DEFAULT_IMG = "extra.DEFAULT_IMG";
    public static final int PAGE_SIZE = 20;
    /**
     * Version of the first-run wizard; ConfigBean keeps the one last shown.
     */
    public static final int WIZARD_VERSION = 1;

    public static final String EXTRA_SHOW_PAGE = "extra.SHOW_PAGE";
    /**
     * INVALID_ID, INVALID_POSITION and NO_SELECTION all use -1 as a not-set marker, so a real
     * index or id must be 0 or above to be told apart from them.
     */
    public static final int INVALID_ID = -1;
    public static final String EXTRA_URI       = "extra.URI";
    public static final int INVALID_POSITION   = -1;
    public static final String EXTRA_SAVE_IMG_ENABLE = "extra.SAVE_IMG_ENABLE";
    public static final int DEFAULT_INDEX      = 0;
    public static final String EXTRA_COLOR     = "extra.COLOR";

    public static final String WECHAT_TYPE     = "wx";
    public static final String EXTRA_CLASS     = "extra.CLASS";
    public static final String ACTION_ACCOUNT_UPDATED = "action.ACCOUNT_UPDATED";
    public static final String EXTRA_NOTIFY_ID = "extra.NOTIFY_ID";
    public static final int NO_SELECTION           = -1;
    public static final String EXTRA_PUSH_MESSAGE  = "extra.PUSH_MESSAGE";
    /**
     * The two request codes are distinct values so that the results of the two requests can be
     * told apart.
     */
    public static final int REQUEST_CODE_CHOOSE = 100;
    public static final String EXTRA_CONTENT   = "extra.CONTENT";
    public static final int REQUEST_CODE_CROP = 101;
    public static final String EXTRA_FROM_PANEL = "extra.FROM_PANEL";
    /**
     * Unlike the other keys here, this value has no prefix.
     */
    public static final String ACTION_LOGOUT = "logout";

    public static final String HOME_TAB = "home";

    public static final String TAB_TYPE_ONE = "1";
    public static final String TAB_TYPE_TWO = "2";
    public static final String TAB_TYPE_THREE = "3";

    public static final String ORDER_TYPE_ONE = "1";
    public static final String ORDER_TYPE_TWO = "2";
    public static final String ORDER_TYPE_THREE = "3";

    public static final String STATUS_ZERO = "0";
    public static final String STATUS_ONE = "1";
    public static final String STATUS_TWO = "2";
    public static final String STATUS_THREE = "3";

    /**
     * Not final, so any class can change it at runtime; it starts equal to MODE_SINGLE.
     */
    public static int selectedMode = 1;
    public static final int MODE_SINGLE = 1;

    /**
     * Delays in milliseconds, 2000 and 5000; MyApplication uses DELAY_LONG_MS to postpone its
     * upgrade check.
     */
    public static final long DELAY_SHORT_MS = (2 * 1000L);
    public static final long DELAY_LONG_MS = (5 * 1000L);

}
