/*
 * Adds an int array payload, data, to BaseJson; it stays null until assigned.
 */
package com.zenrinex.klimatic.mvp.model.entity;

public class IntegerArrayData extends BaseJson {

    public int[] data;
}
