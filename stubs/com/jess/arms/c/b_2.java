// Stand-in for MVPArms' GlobalHttpHandler (com.jess.arms.http.GlobalHttpHandler, shrunk to c.b_2):
// called by RequestInterceptor before each request goes out and after each response comes back.
package com.jess.arms.c;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface b_2 {
    /** After the response: httpResult is the body as text (null when it is not text). */
    Response a(String httpResult, Interceptor.Chain chain, Response response);

    /** Before the request goes out. */
    Request a(Interceptor.Chain chain, Request request);
}
