/*
 * Holds the custom permission string for JPush messages, grouped under a nested class.
 */
package com.zenrinex.klimatic;

public final class Permissions {

    /**
     * Permissions related to JPush.
     */
    public static final class JPush {

        public static final String JPUSH_MESSAGE_PERMISSION = "com.zenrinex.klimatic.permission.JPUSH_MESSAGE";
    }
}
