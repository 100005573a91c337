// Stand-in for MVPArms' GlobalConfigModule (com.jess.arms.di.module.GlobalConfigModule, shrunk to
// b.b.n) and its Builder (n.b_2): what the ConfigModules set, read by AppComponentImpl.
package com.jess.arms.b.b;

import com.jess.arms.http.log.RequestInterceptor;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class n {
    public final String baseUrl;
    public final RequestInterceptor.Level printHttpLogLevel;
    public final com.jess.arms.c.b_2 globalHttpHandler;
    public final ResponseErrorListener responseErrorListener;
    public final a_2.a_3 gsonConfiguration;
    public final f_2.c_2 retrofitConfiguration;
    public final f_2.b_2 okhttpConfiguration;

    private n(b_2 builder) {
        this.baseUrl = builder.baseUrl;
        this.printHttpLogLevel = builder.printHttpLogLevel;
        this.globalHttpHandler = builder.globalHttpHandler;
        this.responseErrorListener = builder.responseErrorListener;
        this.gsonConfiguration = builder.gsonConfiguration;
        this.retrofitConfiguration = builder.retrofitConfiguration;
        this.okhttpConfiguration = builder.okhttpConfiguration;
    }

    public static final class b_2 {
        private String baseUrl;
        /**
         * The default here is NONE, whereas MVPArms' GlobalConfigModule uses Level.ALL when no
         * level is set.
         */
        private RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.NONE;
        private com.jess.arms.c.b_2 globalHttpHandler;
        private ResponseErrorListener responseErrorListener;
        private a_2.a_3 gsonConfiguration;
        private f_2.c_2 retrofitConfiguration;
        private f_2.b_2 okhttpConfiguration;

        public b_2 a(RequestInterceptor.Level level) {
            this.printHttpLogLevel = level;
            return this;
        }

        public b_2 a(String baseUrl) {
            // The value is stored unchecked, whereas MVPArms' builder rejects an empty base URL at
            // once; here a null value only fails later, in AppComponentImpl.
            this.baseUrl = baseUrl;
            return this;
        }

        public b_2 a(com.jess.arms.c.b_2 handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        public b_2 a(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public b_2 a(a_2.a_3 gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public b_2 a(f_2.c_2 retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public b_2 a(f_2.b_2 okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        /** RxCache is not part of this stand-in: the hook is accepted and not run. */
        public b_2 a(f_2.RxCacheConfiguration rxCacheConfiguration) {
            return this;
        }

        public n build() {
            return new n(this);
        }
    }
}
