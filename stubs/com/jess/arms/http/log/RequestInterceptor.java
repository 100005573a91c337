// Stand-in for MVPArms' RequestInterceptor (com.jess.arms.http.log.RequestInterceptor): hands every
// request and response to the GlobalHttpHandler. Logging is not part of the stand-in (the app
// only uses Level.NONE), so the level changes nothing here.
package com.jess.arms.http.log;

import com.jess.arms.c.b_2;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class RequestInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE
    }

    private final b_2 handler;

    /** The level only chooses what is logged, and this stand-in logs nothing. */
    public RequestInterceptor(b_2 handler, Level level) {
        this.handler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (handler != null) {
            request = handler.a(chain, request);
        }
        Response response = chain.proceed(request);
        if (handler == null) {
            return response;
        }
        return handler.a(peekBodyText(response), chain, response);
    }

    /** The body as text, read from a copy of the buffer so the body stays unread for the caller. */
    private static String peekBodyText(Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null || !isText(body.contentType())) {
            return null;
        }
        BufferedSource source = body.source();
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer().clone();
        if ("gzip".equalsIgnoreCase(response.header("Content-Encoding"))) {
            Buffer unzipped = new Buffer();
            unzipped.writeAll(new GzipSource(buffer));
            buffer = unzipped;
        }
        MediaType contentType = body.contentType();
        Charset charset = contentType == null ? UTF8 : contentType.charset(UTF8);
        return buffer.readString(charset);
    }

    /** Binary bodies (images, files) are not read into memory. */
    private static boolean isText(MediaType type) {
        if (type == null) {
            return true;
        }
        String subtype = type.subtype().toLowerCase();
        return "text".equals(type.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.contains("html") || subtype.contains("plain") || subtype.contains("x-www-form-urlencoded");
    }
}
