/*
 * Sets a static field by reflection after making it accessible; failures reach the caller.
 */
package com.zenrinex.klimatic.app.utils;

import java.lang.reflect.Field;

/**
 * 封装{@link Field}相关的反射方法
 */
public class ReflectUtils {
    /**
     * 反射设置静态变量
     */
    public static void setStaticField(Field field, Object val) throws Exception {
        field.setAccessible(true);
        field.set(null, val);
    }
}
