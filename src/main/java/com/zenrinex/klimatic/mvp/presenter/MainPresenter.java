/*
 * Loads the signed-in user's data for the main screen through a chain of network calls. Results go
 * into the local UserBean and into AreaCache, and each completion is announced on the default
 * EventBus. requestUserInfo fetches the user info and writes it into the UserBean through UserDao.
 * After a usable response or an error it calls requestCurrentProject, which stores the current
 * project and posts one of two done events chosen by the isSilence flag. requestAreaList reads its
 * project id from that same stored UserBean, and requestHomeList fills the home-list cache on its
 * own. Every request subscribes on the io scheduler and delivers results on the Android main
 * thread.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.e.j;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.app.utils.AreaCache;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.contract.UserInfoContract;
import com.zenrinex.klimatic.db.BaseDao;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.mvp.model.entity.AreaListData;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.CurrentProjectData;
import com.zenrinex.klimatic.mvp.model.entity.HomeListData;
import com.zenrinex.klimatic.mvp.model.entity.UserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@a_2
public class MainPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View>
{
    /**
     * Handed to each ErrorHandleSubscriber below, so every failure first goes through the shared
     * RxErrorHandler via super.onError before the override runs its own steps.
     */
    private RxErrorHandler errorHandler;
    /**
     * Context used to build UserDao inside the user-info and current-project callbacks;
     * requestAreaList uses MyApplication.instance instead.
     */
    private Application application;
    /**
     * The model and view go to BasePresenter, which exposes them as mModel and mRootView; the
     * remaining collaborators are stored in fields that onDestroy sets back to null.
     */
    @javax.inject.Inject
    public MainPresenter(UserInfoContract.Model model, UserInfoContract.View rootView,
                         RxErrorHandler handler, Application application, c_2 appManager
            , e_2 imageLoader)
    {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
    }
    private c_2 appManager;
    private e_2 imageLoader;

    @Override
    public void onDestroy()
    {
        // The base teardown runs first, then the references this class added are dropped so the
        // presenter no longer holds the Application or the framework helpers.
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * isSilence controls two things: whether c() is called on the view when the request
     * subscribes, and, through requestCurrentProject, which done event is posted at the end. For
     * example, isSilence true skips c() and ends with REQUEST_USERINFO_UPDATE_SILENCE_DONE, while
     * false calls c() and ends with REQUEST_USERINFO_DONE.
     */
    public void requestUserInfo(final boolean isSilence)
    {
        mModel.getUserInfo()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>()
                {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception
                    {
                        if(!isSilence)
                        {
                            mRootView.c();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserInfo>(errorHandler)
                {
                    @Override
                    public void onNext(UserInfo userInfo)
                    {
                        // A null response or a null result stops the chain here: b() is called,
                        // the error is shown, and requestCurrentProject is not reached, so no done
                        // event is posted for this call.
                        if(userInfo==null||userInfo.result == null){
                            mRootView.b();
                            ToastUtils.showError(userInfo);
                            return;
                        }
                        //保存用户信息到数据库
                        BaseDao<UserBean> userDao = new UserDao(application);
                        UserBean userBean = userDao.getBean();
                        userBean.setUserInfo(userInfo);
                        userDao.createOrUpdateBean(userBean);
                        requestCurrentProject(isSilence);
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        // A failed request still moves on to the current-project request, so the
                        // caller receives a done event even when the user info could not be
                        // loaded.
                        super.onError(t);
                        requestCurrentProject(isSilence);
                        ToastUtils.showError((BaseJson) null);
                    }
                });
    }

    /**
     * The project id comes from the locally stored UserBean, not from a parameter, so the area
     * list follows whatever project was last saved there.
     */
    public void requestAreaList() {
        // 从数据库中查询出projectId 区域列表
        UserDao userDao = new UserDao(MyApplication.instance);
        UserBean bean = userDao.getBean();
        // TextUtils.isEmpty is true for both a null id and an empty id. In that case the cached
        // list is cleared and REQUEST_AREA_LIST_DONE is posted at once, with no network call.
        if(TextUtils.isEmpty(bean.getProjectId())){
            //清空区域列表，返回区域列表获取完成事件
            AreaCache.saveAreaList(null);
            EventBus.getDefault().post(AppEvents.Event.REQUEST_AREA_LIST_DONE);
            return;
        }
        mModel.getAreaList(bean.getProjectId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<AreaListData>(errorHandler)
                {
                    @Override
                    public void onNext(AreaListData areaList)
                    {
                        mRootView.b();
                        // On a null response or null result the cache is left as it was and
                        // REQUEST_AREA_LIST_DONE is not posted, unlike the empty-project path
                        // above.
                        if(areaList==null||areaList.result == null){
                            ToastUtils.showError(areaList);
                            return;
                        }
                        //保存区域列表
                        AreaCache.saveAreaList(areaList.result);
                        //返回区域列表获取完成事件
                        EventBus.getDefault().post(AppEvents.Event.REQUEST_AREA_LIST_DONE);
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        // On error the cached area list is also kept and no done event is posted;
                        // b() is still called, as in onNext.
                        super.onError(t);
                        mRootView.b();
                        ToastUtils.showError((BaseJson) null);
                    }
                });
    }

    /**
     * Takes no parameter. On a non-null result it replaces the home-list cache through
     * AreaCache.saveHomeList and then posts REQUEST_HOME_LIST_DONE. A null result or an error
     * leaves the cache untouched and posts nothing.
     */
    public void requestHomeList() {
        mModel.getHomeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeListData>(errorHandler)
                {
                    @Override
                    public void onNext(HomeListData list)
                    {
                        mRootView.b();
                        if(list==null||list.result == null){
                            ToastUtils.showError(list);
                            return;
                        }
                        //cache home list
                        AreaCache.saveHomeList(list.result);
                        EventBus.getDefault().post(AppEvents.Event.REQUEST_HOME_LIST_DONE);
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        super.onError(t);
                        mRootView.b();
                        ToastUtils.showError((BaseJson) null);
                    }
                });
    }

    /**
     *
     * @param isSilence 是否为静默更新，决定发送的完成事件
     */
    public void requestCurrentProject(final boolean isSilence) {
        // Unlike the area and home requests, both onNext paths and onError post a completion
        // event, so a caller waiting for the event chosen by isSilence gets one once this request
        // ends.
        mModel.getCurrentProject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<CurrentProjectData>(errorHandler)
                {
                    @Override
                    public void onNext(CurrentProjectData data)
                    {
                        // b() runs before the null check, so it is called whether or not the
                        // response carries a result.
                        mRootView.b();
                        // A null result (no current project) clears the stored project, and the
                        // completion event below is still posted.
                        if(data==null||data.result == null){
                            ToastUtils.showError(data);
                        }
                        //保存当前项目到数据库
                        BaseDao<UserBean> userDao = new UserDao(application);
                        UserBean userBean = userDao.getBean();
                        userBean.setCurrentProject(data);
                        userDao.createOrUpdateBean(userBean);
                        //请求结束后发送事件
                        EventBus.getDefault().post(isSilence?AppEvents.Event.REQUEST_USERINFO_UPDATE_SILENCE_DONE:AppEvents.Event.REQUEST_USERINFO_DONE);
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        // The error path does not write to the database; it only calls b(), shows
                        // a generic error and posts the same done event as the success path.
                        super.onError(t);
                        mRootView.b();
                        ToastUtils.showError((BaseJson) null);
                        //请求结束后发送事件
                        EventBus.getDefault().post(isSilence?AppEvents.Event.REQUEST_USERINFO_UPDATE_SILENCE_DONE:AppEvents.Event.REQUEST_USERINFO_DONE);
                    }
                });
    }
}
