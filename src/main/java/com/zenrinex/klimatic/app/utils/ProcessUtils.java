package com.zenrinex.klimatic.app.utils;

import java.io.FileInputStream;

/**
 * 进程工具
 */
public class ProcessUtils {

    /**
     * The name of the process with this pid, read from /proc; null when it cannot be read.
     */
    public static String getProcessName(int pid) {
        try (FileInputStream in = new FileInputStream("/proc/" + pid + "/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int b;
            while ((b = in.read()) > 0 && length < buffer.length) {
                buffer[length++] = (byte) b;
            }
            return length > 0 ? new String(buffer, 0, length, "UTF-8") : null;
        } catch (Exception e) {
            return null;
        }
    }
}
