/*
 * Reports whether a call with the same key came within one second of the last accepted one. It
 * keeps one ThrottleRecord per key in a queue created with capacity 20. The key is obj.toString(),
 * or the caller's method name from the stack when obj is null.
 */
package com.zenrinex.klimatic.app.utils;

/**
 * 点击有效性验证工具类
 */
public class ClickThrottle {
    private static BoundedQueue<ThrottleRecord> recentCalls = new BoundedQueue<>(20);

    public static boolean isRapidCall(Object obj) {
        String methodName = null;
        if (obj == null) {
            // 调用者的方法名位于调用栈的第三条记录
            methodName = Thread.currentThread().getStackTrace()[2].getMethodName();
        } else {
            methodName = obj.toString();
        }
        ThrottleRecord record = null;
        boolean recordExist = false;

        // 在列表中查找本类型的限制记录
        for (ThrottleRecord r : recentCalls.toList()) {
            if (r.getMethodName().equals(methodName)) {
                record = r;
                recordExist = true;
                break;
            }
        }

        // A new record starts with lastTime 0, so its first tryAcquire accepts and this returns
        // false.
        if (!recordExist) {
            // 检查不存在则新建一个
            record = new ThrottleRecord(methodName);
            recentCalls.push(record);
        }

        // 检查是否符合限制
        return record.tryAcquire();
    }
}
