// Stand-in for MVPArms' ClientModule (com.jess.arms.di.module.ClientModule, shrunk to b.b.f_2); only
// its configuration hooks are used.
package com.jess.arms.b.b;

import android.content.Context;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class f_2 {
    private f_2() {
    }

    /** OkhttpConfiguration: adjusts the OkHttpClient.Builder before the client is built. */
    public interface b_2 {
        void a(Context context, OkHttpClient.Builder builder);
    }

    /** RetrofitConfiguration: adjusts the Retrofit.Builder before Retrofit is built. */
    public interface c_2 {
        void a(Context context, Retrofit.Builder builder);
    }

    /** RxCache configuration. Unlike the three hooks above it returns a value. */
    public interface RxCacheConfiguration {
        Object a(Context context, RxCacheBuilder builder);
    }

    /** Placeholder for RxCache's builder, the type of the hook's second parameter. */
    public static final class RxCacheBuilder {
        public RxCacheBuilder a(boolean useExpiredDataIfLoaderNotAvailable) {
            return this;
        }
    }
}
