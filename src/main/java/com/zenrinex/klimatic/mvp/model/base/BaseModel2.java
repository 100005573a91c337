/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package com.zenrinex.klimatic.mvp.model.base;

public interface BaseModel2 {
}
