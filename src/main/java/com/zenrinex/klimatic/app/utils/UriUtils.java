package com.zenrinex.klimatic.app.utils;

import android.content.ContentResolver;
import android.net.Uri;

public class UriUtils {

    /**
     * True for a content:// uri (a ContentProvider item such as a gallery image).
     */
    public static boolean isContentUri(Uri uri) {
        return uri != null && ContentResolver.SCHEME_CONTENT.equals(uri.getScheme());
    }
}
