/*
 * Holds the last accepted time for one key. tryAcquire returns false, meaning allowed, when more
 * than 1000 ms have passed since then, and records the new time. Otherwise it returns true without
 * updating, so a burst is measured from the first accepted call.
 */
package com.zenrinex.klimatic.app.utils;

import java.util.Calendar;

/**
 * 限制操作的记录
 */
public class ThrottleRecord {
    private static final int INTERVAL_MS = 1000;

    private String methodName;
    private long lastTime = 0;

    public ThrottleRecord(String methodName) {
        this.methodName = methodName;
    }

    public boolean tryAcquire() {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        // E.g. accepted at 0 ms: a call at 800 gives true, one at 1001 gives false.
        if (currentTime - lastTime > INTERVAL_MS) {
            lastTime = currentTime;
            return false;
        }
        return true;
    }

    public String getMethodName() {
        return methodName;
    }
}
