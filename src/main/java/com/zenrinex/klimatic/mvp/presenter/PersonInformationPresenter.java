/*
 * Sends a person-info update through the PersonInfoContract model and reports the outcome to the
 * view. updatePersonInfo subscribes on the io scheduler, delivers results on the Android main
 * thread and hands errors to the injected RxErrorHandler. A successful save also posts an app-wide
 * event. onDestroy nulls the injected fields after the base teardown, so updatePersonInfo belongs
 * before it; afterwards it would pass a null errorHandler to the subscriber.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.e.j;
import com.jess.arms.mvp.BasePresenter;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.contract.PersonInfoContract;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.request.PersonInfoParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@a_2
public class PersonInformationPresenter extends BasePresenter<PersonInfoContract.Model, PersonInfoContract.View> {
    private RxErrorHandler errorHandler;
    private c_2 appManager;
    private e_2 imageLoader;
    private Application application;

    @Inject
    public PersonInformationPresenter(PersonInfoContract.Model model, PersonInfoContract.View rootView, RxErrorHandler errorHandler, Application application, c_2 appManager, e_2 imageLoader) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs only after super.onDestroy(). Clearing these four fields drops this presenter's
        // references to the injected objects.
        this.errorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
    }

    public void updatePersonInfo(PersonInfoParam param){
        // Because doOnSubscribe comes after subscribeOn, its c() call runs on the thread that
        // calls updatePersonInfo rather than on an io thread. observeOn then moves onNext and
        // onError onto the main thread.
        mModel.updatePersonInfo(param).subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.c())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(errorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        // b() is called before the success check, so it runs for every reply that
                        // reaches onNext. onError also calls it, so both outcomes follow the
                        // earlier c() with a b() call.
                        mRootView.b();
                        // Success requires a non-null body whose isSuccess() returns true. A null
                        // body falls into the else branch, so showError then receives null, just
                        // as it does from onError.
                        if (baseJson != null && baseJson.isSuccess()){
                            mRootView.a(ResourceUtils.getString(R.string.save_success));
                            // Ask for a silent refresh of the user info
                            EventBus.getDefault().post(AppEvents.Event.REQUEST_USERINFO_UPDATE_SILENCE);
                        }else {
                            ToastUtils.showError(baseJson);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // super.onError(t) runs first, so the RxErrorHandler sees the failure
                        // before the toast and b(). The cast picks the showError overload that
                        // takes a BaseJson for the null argument.
                        ToastUtils.showError((BaseJson) null);
                        mRootView.b();
                    }
                });
    }
}
