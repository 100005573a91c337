/*
 * Login reply whose result object carries the token string.
 */
package com.zenrinex.klimatic.mvp.model.entity;

/**
 * 登录返回的token
 */
public class TokenData extends BaseJson {

    public Token result;

    public static class Token {
        public String token;
    }
}
