/*
 * Hooks into the HTTP client on both sides of each call. Before sending, it adds the saved token
 * as a header to base-URL requests other than login, and rewrites requests to other hosts through
 * ResourceUtils. After a response, it logs the user out when the HTTP status, or the code in the
 * parsed JSON, is 401. Logout is throttled so that a burst of failing calls triggers it once.
 */
package com.zenrinex.klimatic.app;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jess.arms.c.b_2;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.utils.FileUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.IntentUtils;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;

import java.net.HttpURLConnection;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements b_2 {
    private Context context;

    @Override
    public Response a(String url, Interceptor.Chain chain, Response response) {
        try {
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // 当token过期的时候才退出登录
                handleTokenExpired();
            } else {
                String urlPath = chain.request().url().toString();
                // Image URLs and the update-check URL are not parsed for the JSON code check.
                if (!FileUtils.isImageFile(urlPath) && !urlPath.equals("https://update.example/version/android/app")) {
                    Gson gson = new Gson();
                    BaseJson baseJson = null;
                    try {
                        // Parses the first argument as BaseJson; if parsing throws, baseJson stays
                        // null and the JSON code check is skipped.
                        baseJson = gson.fromJson(url, BaseJson.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (null != baseJson && !baseJson.isSuccess()) {
                        if (baseJson.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // 当token过期的时候才退出登录
                            handleTokenExpired();
                        }
                    }
                }
            }
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Time of the last handled expiry; because it starts at 0, the first call always passes the
     * window check.
     */
    private long lastExpiryHandledTime;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    private synchronized void handleTokenExpired() {
        // Calls within 5 s of the last handled one are dropped: 401s at 0 ms and 3000 ms log out
        // once, and another at 6000 ms logs out again. The method is synchronized so two
        // concurrent calls cannot both pass the check.
        if (System.currentTimeMillis() - lastExpiryHandledTime > 5 * 1000L) {
            lastExpiryHandledTime = System.currentTimeMillis();
            ToastUtils.showShortAsync(context.getResources().getString(R.string.account_auth_expires));
            IntentUtils.logout();
        }
    }

    @Override
    public Request a(Interceptor.Chain chain, Request request) {
        // Only requests under the base URL get a token. Other hosts get none, and go to the server
        // the setting names when it is given (the vendor's upgrade check).
        if (request == null || request.url() == null || !request.url().toString().contains(ResourceUtils.getBaseUrl(context))) {
            return request == null ? null : request.newBuilder().url(ResourceUtils.serverUrl(request.url().toString())).build();
        }
        //这里是在发请求之前的拦截
        //这里 token 直接加在 http header 中
        Request.Builder builder = request.newBuilder();
        UserBean userBean = new UserDao(context).getBean();

        // Requests whose URL contains the login path go out without the token header, as does any
        // request when the saved token is empty.
        boolean isToken = (request == null || request.url() == null || !request.url().toString().contains("/app/sys/login"));
        if (isToken && !TextUtils.isEmpty(userBean.getToken())) {
            builder.header(AppVersionConstants.TOKEN_HEADER, userBean.getToken());

            //重新配置请求
            builder.method(request.method(), request.body());
            return builder.build();
        }
        return request;
    }
}
