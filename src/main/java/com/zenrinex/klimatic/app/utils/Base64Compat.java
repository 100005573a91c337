package com.zenrinex.klimatic.app.utils;

import java.io.UnsupportedEncodingException;

/**
 * Base64 for devices without android.util.Base64. The methods and flags are those of
 * android.util.Base64: 0 (DEFAULT) writes lines of 76 characters, each ended by '\n', with '='
 * padding; decoding skips characters outside the alphabet such as line breaks.
 */
public class Base64Compat {

    public static final int DEFAULT = 0;
    public static final int NO_PADDING = 1;
    public static final int NO_WRAP = 2;
    public static final int CRLF = 4;
    public static final int URL_SAFE = 8;

    private static final int LINE_LENGTH = 76;
    private static final String STANDARD = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private static final String WEB_SAFE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

    public static String encodeToString(byte[] input, int flags) {
        try {
            return new String(encode(input, flags), "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static byte[] encode(byte[] input, int flags) {
        String alphabet = (flags & URL_SAFE) != 0 ? WEB_SAFE : STANDARD;
        boolean padding = (flags & NO_PADDING) == 0;
        boolean wrap = (flags & NO_WRAP) == 0;
        String lineEnd = (flags & CRLF) != 0 ? "\r\n" : "\n";

        StringBuilder out = new StringBuilder();
        int lineChars = 0;
        for (int i = 0; i < input.length; i += 3) {
            int b0 = input[i] & 0xff;
            int b1 = i + 1 < input.length ? input[i + 1] & 0xff : 0;
            int b2 = i + 2 < input.length ? input[i + 2] & 0xff : 0;
            int bits = (b0 << 16) | (b1 << 8) | b2;
            int remaining = input.length - i;

            out.append(alphabet.charAt((bits >> 18) & 0x3f));
            out.append(alphabet.charAt((bits >> 12) & 0x3f));
            if (remaining > 1) {
                out.append(alphabet.charAt((bits >> 6) & 0x3f));
            } else if (padding) {
                out.append('=');
            }
            if (remaining > 2) {
                out.append(alphabet.charAt(bits & 0x3f));
            } else if (padding) {
                out.append('=');
            }

            lineChars += 4;
            if (wrap && lineChars >= LINE_LENGTH) {
                out.append(lineEnd);
                lineChars = 0;
            }
        }
        // The last line ends with a line break too, as android.util.Base64 writes it.
        if (wrap && lineChars > 0) {
            out.append(lineEnd);
        }
        try {
            return out.toString().getBytes("US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Accepts both alphabets; padding is optional.
     *
     * @throws IllegalArgumentException if the input is cut off after a single character of a group
     */
    public static byte[] decode(String str, int flags) {
        byte[] out = new byte[str.length() * 3 / 4 + 3];
        int length = 0;
        int bits = 0;
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '=') {
                break;
            }
            int value = valueOf(c);
            if (value < 0) {
                continue;
            }
            bits = (bits << 6) | value;
            count++;
            if (count == 4) {
                out[length++] = (byte) (bits >> 16);
                out[length++] = (byte) (bits >> 8);
                out[length++] = (byte) bits;
                bits = 0;
                count = 0;
            }
        }
        if (count == 1) {
            throw new IllegalArgumentException("bad base-64");
        } else if (count == 2) {
            out[length++] = (byte) (bits >> 4);
        } else if (count == 3) {
            out[length++] = (byte) (bits >> 10);
            out[length++] = (byte) (bits >> 2);
        }
        byte[] result = new byte[length];
        System.arraycopy(out, 0, result, 0, length);
        return result;
    }

    private static int valueOf(char c) {
        if (c >= 'A' && c <= 'Z') {
            return c - 'A';
        }
        if (c >= 'a' && c <= 'z') {
            return c - 'a' + 26;
        }
        if (c >= '0' && c <= '9') {
            return c - '0' + 52;
        }
        if (c == '+' || c == '-') {
            return 62;
        }
        if (c == '/' || c == '_') {
            return 63;
        }
        return -1;
    }
}
