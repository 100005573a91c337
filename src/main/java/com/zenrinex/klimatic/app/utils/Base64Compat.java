package com.zenrinex.klimatic.app.utils;

import android.util.Base64;

/**
 * EncryptUtils' Base64 fallback, with the signatures of android.util.Base64; it is called with
 * flag 0 (DEFAULT) only, and android.util.Base64 does the work.
 */
public class Base64Compat {

    public static String encodeToString(byte[] input, int flags) {
        return Base64.encodeToString(input, flags);
    }

    public static byte[] encode(byte[] input, int flags) {
        return Base64.encode(input, flags);
    }

    public static byte[] decode(String str, int flags) {
        return Base64.decode(str, flags);
    }
}
