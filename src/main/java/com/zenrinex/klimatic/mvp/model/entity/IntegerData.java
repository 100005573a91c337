/*
 * Adds a single int payload, data, to BaseJson; it defaults to 0.
 */
package com.zenrinex.klimatic.mvp.model.entity;

public class IntegerData extends BaseJson {

    public int data;
}
