/*
 * Null-tolerant static string helpers built on Android's TextUtils and the JDK. The emptiness
 * checks chain into each other: isValid calls isNotEmpty, which calls isEmpty with a trim flag,
 * which falls back to the plain isEmpty. Case conversion and formatting all use the shared US
 * locale constant, so results do not depend on the device's default locale. The class also covers
 * UTF-8 URL encoding, writing text to a file, indenting JSON by its brackets, and turning
 * backslash escapes back into characters.
 */
package com.zenrinex.klimatic.app.utils;

import android.text.TextUtils;

import com.zenrinex.klimatic.app.utils.Logger;

import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * 提供有关字符串操作的实用方法。
 */
public class StringUtils {

    /**
     * 使用固定的区域设置。
     */
    private static final Locale locale = Locale.US;

    /**
     * 字符串为非空.
     */
    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }

    /**
     * 检查是否为null或空字符串.
     *
     * @param string 字符串
     * @return 空返回 <code>true</code>
     */
    public static boolean isEmpty(String string) {
        // Null counts as empty. Otherwise TextUtils.isEmpty decides, so a string of only spaces is
        // not empty here.
        return string != null ? TextUtils.isEmpty(string) : true;
    }

    /**
     * 返回字符串长度。
     *
     * @param string 字符串
     * @return 字符串长度
     */
    public static int length(String string) {
        return string != null ? string.length() : 0;
    }

    /**
     * 将给定字符串中的所有字符转换为小写。
     *
     * @param string 原始字符串
     * @return 小写字符串
     */
    public static String toLowerCase(String string) {
        // The fixed locale matters because the default-locale variant can map letters like 'I'
        // differently on some devices.
        return string != null ? string.toLowerCase(locale) : null;
    }

    /**
     * 将给定字符串中的所有字符转换为大写。
     *
     * @param string 原始字符串
     * @return 大写字符串
     */
    public static String toUpperCase(String string) {
        return string != null ? string.toUpperCase(locale) : null;
    }

    /**
     * Get url encode text from orig text
     *
     * @param text Orig text
     * @return Url encode text
     */
    public static String urlEncode(String text) {
        String encodeText = null;
        try {
            // URLEncoder encodes a space as '+'. If the charset is rejected, the error is logged
            // and null is returned.
            encodeText = URLEncoder.encode(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Logger.error("Get url encode text failed. Exception: " + e);
        }
        return encodeText;
    }

    /**
     * 字符串为非空
     */
    public static boolean isNotEmpty(String string, boolean trim) {
        return !isEmpty(string, trim);
    }

    /**
     * 有效输入: 去除首尾空格后非空
     */
    public static boolean isValid(String string) {
        return isNotEmpty(string, true);
    }

    /**
     * 有效输入, "0"只在isAllowZero时有效
     */
    public static boolean isValid(String string, boolean isAllowZero) {
        // isValid(string) runs first and guarantees a non-null string before trim. For example, "
        // 0 " with isAllowZero false trims to "0" and fails, while "00" passes because only the
        // exact text "0" is rejected.
        return isValid(string) && (isAllowZero || !"0".equals(string.trim()));
    }

    /**
     * 检查为null或非空字符串
     *
     * @param string 字符创
     * @param trim   是否去除首位空格
     * @return 是否为空
     */
    public static boolean isEmpty(String string, boolean trim) {
        if (string != null) {
            if (trim) {
                // getTrimmedLength ignores leading and trailing characters at or below a space, so
                // "  \t" counts as empty when trim is true.
                return TextUtils.getTrimmedLength(string) == 0;
            }
            return isEmpty(string);
        }
        return true;
    }

    /**
     * 如果指定的字符串与此字符串相同，则比较区分大小写。
     *
     * @param string1 第一个字符串
     * @param string2 第二个字符串
     * @return 两个字符串为<code>true</code>，具有相同的数据
     */
    public static boolean isEqual(String string1, String string2) {
        // Two nulls are not treated as equal; any null argument yields false.
        return (string1 != null && string2 != null) ? string1.equals(string2) : false;
    }

    /**
     * 检查开头的字符串
     *
     * @param string 字符串
     * @param start  开始
     * @return 以指定字符串开头返回<code>true</code>
     */
    public static boolean startsWith(String string, String start) {
        return (string != null && start != null) ? string.startsWith(start) : false;
    }

    /**
     * 写文本到文件中
     */
    public static boolean writeStringToFile(String strContent, String fileName) {
        boolean bRet = false;
        FileOutputStream fout = null;
        try {
            // The file is created or overwritten. The bytes use the platform default charset. Any
            // exception, including one from a null strContent, is logged and makes the method
            // return false.
            fout = new FileOutputStream(fileName);
            fout.write(strContent.getBytes());
            fout.flush();
            bRet = true;
        } catch (Exception e) {
            Logger.error("Write string to file failed. Exception: " + e);
        } finally {
            if (fout != null) {
                try {
                    // A failure while closing is only printed; it does not change bRet, which was
                    // already set after flush.
                    fout.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return bRet;
    }

    /**
     * 检查字符是否出现在字符串。
     *
     * @param str1 包含字符(s)的字符串
     * @param str2 要查找的字符串
     * @return 包含的字符串<code>true</code>
     */
    public static boolean contains(String str1, String str2) {
        return str1 != null ? str1.contains(str2) : false;
    }

    /**
     * 使用固定的区域设置格式化字符串。
     * <pre>
     *     format("This is %s test.", "cool");
     * </pre>
     *
     * @param str  The format string (see {@link java.util.Formatter#format})
     * @param args 格式化参数
     * @return A formatted string.
     */
    public static String format(String str, Object... args) {
        // Using the US locale keeps the decimal separator as '.' for formats such as %.2f,
        // whatever the device setting.
        return String.format(locale, str, args);
    }

    /**
     * 检查字符串是否以指定字符串结尾
     *
     * @param str1 原字符串
     * @param str2 结尾字符串
     * @return 以指定字符串结尾返回<code>true</code>
     */
    public static boolean endsWith(String str1, String str2) {
        return (str1 != null && str2 != null) ? str1.endsWith(str2) : false;
    }

    /**
     * One tab per nesting level. A zero or negative indent appends nothing.
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * Pretty-prints in a single character pass without parsing: brackets open and close indented
     * lines, and commas start new lines. For example, {"a":[1,2]} becomes {, then tab "a":[, then
     * two tabs 1, then two tabs 2, then tab ], then }. Whitespace already in the input is copied
     * unchanged.
     */
    public static String formatJson(String input) {
        if (input == null || "".equals(input)) {
            return "";
        }

        // last holds the previous character and is read only by the comma case.
        char last = 0;
        char current = 0; // 当前字符
        int indent = 0;
        StringBuilder sb = new StringBuilder();

        for (int pos = 0; pos < input.length(); pos++) {
            last = current;
            current = input.charAt(pos);
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    indent++;
                    appendIndent(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // An unmatched closing bracket drives indent below zero, and appendIndent then
                    // writes no tabs.
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // A comma directly after a backslash stays on the current line.
                    if (last != '\\') {
                        sb.append('\n');
                        appendIndent(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }

    /**
     * unicode 转码成 中文
     */
    public static String unescape(String src) {
        int length = src.length();
        StringBuffer tmp = new StringBuffer(length);
        int pos = 0;
        while (pos < length) {
            char ch = src.charAt(pos++);
            if (ch == '\\') {
                char ch2 = src.charAt(pos++);
                if (ch2 == 'u') {
                    // 读取4位十六进制数
                    int value = 0;
                    for (int i = 0; i < 4; i++) {
                        char hex = src.charAt(pos++);
                        if (hex >= '0' && hex <= '9') {
                            value = (value << 4) + hex - '0';
                        } else if (hex >= 'A' && hex <= 'F') {
                            value = (value << 4) + 10 + hex - 'A';
                        } else if (hex >= 'a' && hex <= 'f') {
                            value = (value << 4) + 10 + hex - 'a';
                        } else {
                            throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    tmp.append((char) value);
                    continue;
                }
                if (ch2 == 't') {
                    ch2 = '\t';
                } else if (ch2 == 'r') {
                    ch2 = '\r';
                } else if (ch2 == 'n') {
                    ch2 = '\n';
                } else if (ch2 == 'f') {
                    ch2 = '\f';
                }
                tmp.append(ch2);
                continue;
            }
            tmp.append(ch);
        }
        return tmp.toString();
    }
}
