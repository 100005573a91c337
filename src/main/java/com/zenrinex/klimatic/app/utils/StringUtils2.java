package com.zenrinex.klimatic.app.utils;

public class StringUtils2 {
    private static void appendIndent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * Indents by characters alone, so braces, brackets and commas inside string values are broken
     * onto new lines too; only a comma right after a backslash is left alone. Null or empty input
     * gives "". Example: {"a":1,"b":[2]} becomes the lines {, \t"a":1,, \t"b":[, \t\t2, \t], }.
     */
    public static String formatJson(String input) {
        if (input == null || "".equals(input)) {
            return "";
        }

        // Starts at 0, so the first character never counts as preceded by a backslash.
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
                    // Extra closing characters push indent below zero, and appendIndent then
                    // writes nothing.
                    indent--;
                    appendIndent(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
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
                            // Each digit shifts in four more bits: "4e2d" builds 0x4, 0x4E, 0x4E2,
                            // 0x4E2D = 20013.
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
