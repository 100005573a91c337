/*
 * Receives errors reported through the RxErrorHandler listener and logs each message as a warning
 * under the "Catch-Error" tag. A private helper turns a Retrofit HTTP status code into a Chinese
 * message text.
 */
package com.zenrinex.klimatic.app;

import android.content.Context;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import retrofit2.HttpException;

/**
 * 自定义异常处理类
 **/
public class ResponseErrorHandler implements ResponseErrorListener
{
	@Override
	public void handleResponseError(Context context, Throwable t)
	{
		Timber.tag("Catch-Error").w(t.getMessage());
	}

	private String httpErrorMessage(HttpException exception) {
		String message = "";
		// Only 500, 404, 403 and 307 get fixed texts; any other status falls back to the
		// exception's own message.
		if (exception.code() == 500) {
			message = "服务器发生错误";
		} else if (exception.code() == 404) {
			message = "请求地址不存在";
		} else if (exception.code() == 403) {
			message = "请求被服务器拒绝";
		} else if (exception.code() == 307) {
			message = "请求被重定向到其他页面";
		} else {
			message = exception.message();
		}
		return message;
	}
}
