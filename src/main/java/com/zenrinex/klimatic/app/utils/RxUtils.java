/*
 * Wraps an Observable so that subscription work runs on the io scheduler and results arrive on the
 * Android main thread. It calls hooks on the given view when each subscription starts and ends,
 * and it composes the transformer from com.jess.arms.e.j.a(view).
 */
package com.zenrinex.klimatic.app.utils;

import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    private RxUtils() {

    }

    /**
     * 在 io 线程订阅、主线程观察，订阅时显示加载进度，结束时隐藏，并绑定生命周期
     *
     * @return 转换器
     */
    public static <T> ObservableTransformer<T, T> bindLoading(final com.jess.arms.mvp.d_2 view) {

        return new ObservableTransformer<T, T>() {

            @Override
            public Observable<T> apply(Observable<T> upstream) {
                // doOnSubscribe comes before observeOn, so view.c() runs on the thread that
                // subscribes; doFinally comes after observeOn, so view.b() runs once after
                // completion, error or disposal, on the main thread for the first two.
                return upstream.subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                view.c();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                view.b();
                            }
                        })
                        .compose(com.jess.arms.e.j.a(view));
            }
        };
    }

    @Deprecated
    public static <T> LifecycleTransformer<T> bindLifecycle(com.jess.arms.mvp.d_2 view) {
        return com.jess.arms.e.j.a(view);
    }
}
