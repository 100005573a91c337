/*
 * Handles the account screen's two network actions: logging out and loading the service phone
 * number. logout calls the model's updateServicePhone request and then calls IntentUtils.logout
 * whether a response arrives or the request fails, so the local logout does not depend on the
 * response content. requestServicePhone stores the returned number in the UserBean through UserDao
 * and passes the stored value to the view's showServicePhone.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.e.j;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.app.utils.IntentUtils;
import com.zenrinex.klimatic.contract.ServicePhoneContract;
import com.zenrinex.klimatic.db.BaseDao;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.ServicePhoneData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@a_2
public class MinePresenter extends BasePresenter<ServicePhoneContract.Model, ServicePhoneContract.View>
{
    /**
     * Passed to the subscribers so failures reach the shared RxErrorHandler through super.onError.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    /**
     * The model and view go to BasePresenter as mModel and mRootView; the other arguments are only
     * stored, and onDestroy clears them.
     */
    @javax.inject.Inject
    public MinePresenter(ServicePhoneContract.Model model, ServicePhoneContract.View rootView,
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

    /**
     * c() is called when the request subscribes. Both callbacks call b() and then
     * IntentUtils.logout, and the response body is never inspected, so a rejected response still
     * logs the user out.
     */
    public void logout(){
        mModel.updateServicePhone()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.c())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler)
                {
                    @Override
                    public void onNext(BaseJson obj)
                    {
                        mRootView.b();
                        IntentUtils.logout();
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        super.onError(t);
                        mRootView.b();
                        IntentUtils.logout();

                    }
                });
    }

    @Override
    public void onDestroy()
    {
        // The base teardown runs first, then the four stored references are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    /**
     * Runs without view feedback: there are no c() or b() calls and no error toast. A null
     * response, an unsuccessful one or one with a null result simply returns, and the stored phone
     * stays as it was.
     */
    public void requestServicePhone() {
        mModel.getServicePhone()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<ServicePhoneData>(errorHandler)
                {
                    @Override
                    public void onNext(ServicePhoneData data)
                    {
                        if(data==null||!data.isSuccess()||data.result == null){
                            return;
                        }
                        //保存到数据库
                        BaseDao<UserBean> userDao = new UserDao(MyApplication.instance);
                        UserBean userBean = userDao.getBean();
                        userBean.setServicePhone(data.result.telPhone);
                        // The view is then given the value read back with
                        // userBean.getServicePhone(), the bean just updated, rather than
                        // data.result.telPhone directly.
                        userDao.createOrUpdateBean(userBean);
                        ((ServicePhoneContract.View)mRootView).showServicePhone(userBean.getServicePhone());
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        // Only the shared error handling runs; the view is not updated on failure.
                        super.onError(t);
                    }
                });
    }
}
