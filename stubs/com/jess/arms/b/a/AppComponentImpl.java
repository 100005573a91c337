// Stand-in for the Dagger-built MVPArms AppComponent: builds every app-wide service once from the
// GlobalConfigModule and hands out the same instances on every call.
package com.jess.arms.b.a;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.b.b.n;
import com.jess.arms.http.log.RequestInterceptor;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AppComponentImpl implements a_2 {
    private static final int TIME_OUT_SECONDS = 10;

    private final Application application;
    private final Gson gson;
    private final RxErrorHandler rxErrorHandler;
    private final com.jess.arms.d.j repositoryManager;
    private final com.jess.arms.c.e.c_2 imageLoader = new com.jess.arms.c.e.c_2();
    private final com.jess.arms.d.o.a_2<String, Object> extras = new MapCache<>();
    /**
     * The cache type argument is ignored and every call returns a new unbounded map, whereas
     * MVPArms' default factory builds a size-limited cache chosen by the type.
     */
    private final com.jess.arms.d.o.a_2.Factory cacheFactory = new com.jess.arms.d.o.a_2.Factory() {
        @Override
        public <K, V> com.jess.arms.d.o.a_2<K, V> a(com.jess.arms.d.o.b_2 type) {
            return new MapCache<>();
        }
    };

    public AppComponentImpl(Application application, n config) {
        this.application = application;

        GsonBuilder gsonBuilder = new GsonBuilder();
        if (config.gsonConfiguration != null) {
            config.gsonConfiguration.a(application, gsonBuilder);
        }
        this.gson = gsonBuilder.create();

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor(config.globalHttpHandler, config.printHttpLogLevel));
        if (config.okhttpConfiguration != null) {
            config.okhttpConfiguration.a(application, okHttpBuilder);
        }

        if (config.baseUrl == null) {
            throw new IllegalStateException("No base URL: a ConfigModule (<meta-data android:value=\"ConfigModule\">) must set one");
        }
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(config.baseUrl)
                .client(okHttpBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson));
        if (config.retrofitConfiguration != null) {
            config.retrofitConfiguration.a(application, retrofitBuilder);
        }
        this.repositoryManager = new RepositoryManager(retrofitBuilder.build());

        this.rxErrorHandler = new RxErrorHandler(application, config.responseErrorListener);

        com.jess.arms.d.e_2.h().init(application);
    }

    @Override
    public Application a() {
        return application;
    }

    @Override
    public com.jess.arms.d.e_2 d() {
        return com.jess.arms.d.e_2.h();
    }

    @Override
    public com.jess.arms.d.j f() {
        return repositoryManager;
    }

    @Override
    public Gson g() {
        return gson;
    }

    @Override
    public RxErrorHandler h() {
        return rxErrorHandler;
    }

    @Override
    public com.jess.arms.c.e.c_2 i() {
        return imageLoader;
    }

    @Override
    public com.jess.arms.d.o.a_2<String, Object> j() {
        return extras;
    }

    @Override
    public com.jess.arms.d.o.a_2.Factory k() {
        return cacheFactory;
    }

    /** retrofit.create once per service interface. */
    private static final class RepositoryManager implements com.jess.arms.d.j {
        private final Retrofit retrofit;
        private final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

        RepositoryManager(Retrofit retrofit) {
            this.retrofit = retrofit;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> T a(Class<T> service) {
            Object created = services.get(service);
            if (created == null) {
                created = retrofit.create(service);
                Object earlier = services.putIfAbsent(service, created);
                if (earlier != null) {
                    created = earlier;
                }
            }
            return (T) created;
        }
    }

    /** A map-backed Cache. */
    private static final class MapCache<K, V> implements com.jess.arms.d.o.a_2<K, V> {
        private final Map<K, V> map = new HashMap<>();

        @Override
        public synchronized V get(K key) {
            return map.get(key);
        }

        @Override
        public synchronized V put(K key, V value) {
            return map.put(key, value);
        }
    }
}
