/*
 * Response whose result is one plain string rather than a nested object.
 */
package com.zenrinex.klimatic.mvp.model.entity;

/**
 * 返回单个字符串的数据
 */

public class StringData extends BaseJson {

    public String result;
}
