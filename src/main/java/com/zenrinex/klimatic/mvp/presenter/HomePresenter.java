/*
 * Runs the home screen's server calls through mModel: binding a device, switching project or area,
 * and fetching the home page for the stored user. Each request is subscribed on Schedulers.io().
 * mRootView.c() is called when the request is subscribed; loadHomeData does this only when
 * isLoading is true. Results then move to the Android main thread and pass through j.a(mRootView)
 * before an ErrorHandleSubscriber built on rxErrorHandler receives them. The stored UserBean
 * supplies the ids for loadHomeData and the project id for switchArea. homeData keeps the last
 * usable home-page payload, and getHomeData reads it back.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.e.j;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.db.BaseDao;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.contract.HomePageContract;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.HomePageData;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Requests behind the home page. Every reply and every error ends with mRootView.b(). Successful writes
 * post an EventBus event so listeners can reload.
 */
@a_2
public class HomePresenter extends BasePresenter<HomePageContract.Model, HomePageContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below. onDestroy clears it together with the other
     * three injected references.
     */
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private c_2 appManager;
    private e_2 imageLoader;

    /**
     * Set only from a successful getHomePage reply with a non-null result. A later failed, empty
     * or erroring reply leaves the previous value in place.
     */
    private HomePageData.Data homeData;

    /**
     * The constructor only stores its collaborators; no request starts here.
     */
    @javax.inject.Inject
    public HomePresenter(HomePageContract.Model model, HomePageContract.View rootView, RxErrorHandler handler, Application application, c_2 appManager, e_2 imageLoader) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the four injected references are dropped. The model
        // and view are left to BasePresenter, and homeData is not cleared.
        super.onDestroy();
        this.rxErrorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * Returns null until the first usable loadHomeData reply, so callers have to handle null.
     */
    public HomePageData.Data getHomeData() {
        return homeData;
    }

    /**
     * Success posts HOME_DATA_SYNC. A null body, a non-success body and an error all show set_fail
     * through mRootView.a.
     */
    public void submitDeviceParam(DeviceParam param) {
        // subscribeOn comes before doOnSubscribe, so mRootView.c() runs on the thread that calls
        // this method. observeOn after it moves onNext and onError onto the main thread.
        mModel.bindDevice(param)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.c();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Called before the success check, so it also runs for null and failed
                        // bodies.
                        mRootView.b();
                        // Example: a null body fails the first test and a body whose isSuccess()
                        // is false fails the second; both take the set_fail branch.
                        if (baseJson != null && baseJson.isSuccess()) {
                            mRootView.a(ResourceUtils.getString(R.string.set_success));
                            // The event is posted only after the success text has been passed to
                            // the view.
                            EventBus.getDefault().post(AppEvents.Event.HOME_DATA_SYNC);
                        } else {
                            mRootView.a(ResourceUtils.getString(R.string.set_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handling of the throwable runs first; only then does the view
                        // get b() and the failure text.
                        super.onError(t);
                        mRootView.b();
                        mRootView.a(ResourceUtils.getString(R.string.set_fail));
                    }
                });
    }

    /**
     * The chosen project goes to changeProject with no device. switchArea uses the same call with
     * the stored project and the chosen area's device id.
     */
    public void switchProject(String projectId) {
        // Unlike switchArea, this sends no area id, so only the project changes.
        mModel.changeProject(projectId, null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.c();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Runs before the branch so that every reply path follows it.
                        mRootView.b();
                        // Success asks for a user-info refresh, not a home sync. Both failure
                        // paths use ToastUtils rather than mRootView.a.
                        if (baseJson != null && baseJson.isSuccess()) {
                            mRootView.a(ResourceUtils.getString(R.string.swicth_success));
                            EventBus.getDefault().post(AppEvents.Event.REQUEST_USERINFO_UPDATE);
                        } else {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.swicth_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors take the same toast path as a non-success reply.
                        super.onError(t);
                        mRootView.b();
                        ToastUtils.showShort(ResourceUtils.getString(R.string.swicth_fail));
                    }
                });
    }

    /**
     * Returns without any request when the stored project id is null or empty, since
     * TextUtils.isEmpty covers both. isLoading only decides whether mRootView.c() runs; mRootView.b() still runs
     * on every reply.
     */
    public void loadHomeData(boolean isLoading) {
        // A new UserDao is built on each call. The request uses whatever project and device ids
        // are saved at this moment.
        BaseDao<UserBean> userDao = new UserDao(MyApplication.instance);
        UserBean user = userDao.getBean();
        // On this early return neither mRootView.c() nor mRootView.b() runs, so the view sees no
        // request start or end.
        if (TextUtils.isEmpty(user.getProjectId())) {
            return;
        }

        // Only the project id is checked; the stored device id is sent whatever it holds.
        mModel.getHomePage(user.getProjectId(), user.getDeviceId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (isLoading) {
                            mRootView.c();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomePageData>(rxErrorHandler) {
                    @Override
                    public void onNext(HomePageData result) {
                        mRootView.b();
                        // A failed or null reply shows no message and leaves homeData and the
                        // shown page unchanged.
                        if (result != null && result.isSuccess()) {
                            HomePageData.Data data = result.result;
                            if (data != null) {
                                // homeData is assigned before showHomePage, so getHomeData already
                                // returns the new data if the view reads it during that call.
                                homeData = data;
                                mRootView.showHomePage(result.result);
                            }

                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors leave homeData and the shown page as they were.
                        super.onError(t);
                        mRootView.b();
                    }
                });
    }

    /**
     * Sends the stored project id first and the chosen area's id second. Success and failure
     * handling match switchProject.
     */
    public void switchArea(String areaId) {
        // Unlike loadHomeData, the stored project id is not checked here. Whatever is saved is
        // passed to changeProject with the chosen area.
        BaseDao<UserBean> userDao = new UserDao(MyApplication.instance);
        UserBean user = userDao.getBean();
        mModel.changeProject(user.getProjectId(), areaId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mRootView.c();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(rxErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // Runs first, so the toast or the success text always follows it.
                        mRootView.b();
                        if (baseJson != null && baseJson.isSuccess()) {
                            mRootView.a(ResourceUtils.getString(R.string.swicth_success));
                            EventBus.getDefault().post(AppEvents.Event.REQUEST_USERINFO_UPDATE);
                        } else {
                            ToastUtils.showShort(ResourceUtils.getString(R.string.swicth_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.b();
                        ToastUtils.showShort(ResourceUtils.getString(R.string.swicth_fail));
                    }
                });
    }

}
