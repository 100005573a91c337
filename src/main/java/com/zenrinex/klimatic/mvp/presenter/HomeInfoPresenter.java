/*
 * Manages one home's member list. loadFamily fetches the members, hands the logged-in user to the
 * view on its own, puts the other members into the injected mMembers and notifies the adapter.
 * removeMember deletes the member at a list position and reloads the list. switchHome changes the
 * home and posts REQUEST_USERINFO_UPDATE on success. Positions count only the other members,
 * because the current user is never stored in mMembers.
 */
package com.zenrinex.klimatic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.c.a_2;
import com.jess.arms.c.e.c_2;
import com.jess.arms.d.e_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.e.j;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.contract.HomeInfoContract;
import com.zenrinex.klimatic.adapter.HomeMemberAdapter;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.HomeInfoData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@a_2
public class HomeInfoPresenter extends BasePresenter<HomeInfoContract.Model, HomeInfoContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private c_2 mImageLoader;
    private e_2 mAppManager;

    private HomeMemberAdapter mAdapter;

    /**
     * Holds only the members other than the logged-in user; loadFamily clears and refills it in
     * place and never replaces it.
     */
    private List<HomeInfoData.HomeMember> mMembers;

    @Inject
    public HomeInfoPresenter(HomeInfoContract.Model model, HomeInfoContract.View rootView
            , RxErrorHandler handler
            , Application application
            , c_2 imageLoader
            , e_2 appManager
            , HomeMemberAdapter registry
            , List<HomeInfoData.HomeMember> users) {
        super(model, rootView);
        this.mErrorHandler = handler;
        this.mApplication = application;
        this.mImageLoader = imageLoader;
        this.mAppManager = appManager;
        this.mAdapter = registry;
        this.mMembers = users;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mAdapter = null;
        this.mMembers = null;
    }

    /**
     * Returns null for a position at or past the end, for example position 3 with 3 members; a
     * negative position goes straight to List.get, which throws.
     */
    public HomeInfoData.HomeMember getMember(int position) {
        if(position < mMembers.size()){
            return mMembers.get(position);
        }
        return null;
    }

    //加载房屋所有成员
    public void loadFamily(String id) {
        // Unlike the other requests this one calls nothing on subscribe, and b() runs only after a
        // successful reply.
        mModel.getHomeInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<HomeInfoData>(mErrorHandler) {
                    @Override
                    public void onNext(HomeInfoData response) {
                        if (response != null && response.isSuccess()) {
                            // The list is cleared only after a successful reply, so after a
                            // failure the previous rows remain and the empty state is judged
                            // against them.
                            mMembers.clear();
                            if (response.result != null) {
                                // filterMembers also pushes the current user to the view, so that
                                // part of the screen is refreshed on every successful load.
                                mMembers.addAll(filterMembers(response.result));
                            }
                            mAdapter.notifyDataSetChanged();
                            mRootView.getEmptyLayout().updateState(mMembers.isEmpty(), false, false);

                            mRootView.b();

                        } else {
                            ToastUtils.showError(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtils.showError((BaseJson) null);
                        // Unlike the success path, this call passes true as the second argument of
                        // updateState.
                        mRootView.getEmptyLayout().updateState(mMembers.isEmpty(), true, false);
                    }


                });
    }

    //切换房屋
    public void switchHome(String id) {
        // On success only the event is posted; this presenter does not reload its own member list
        // here.
        mModel.updateHomeInfo(id, null)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.c();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson response) {
                        mRootView.b();
                        if (response != null && response.isSuccess()) {
                            // A successful reply calls both b() and dismissLoading, while failures
                            // call only b().
                            mRootView.dismissLoading();

                            mRootView.a(ResourceUtils.getString(R.string.swicth_success));
                            EventBus.getDefault().post(AppEvents.Event.REQUEST_USERINFO_UPDATE);
                        } else {
                            ToastUtils.showError(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.b();
                        ToastUtils.showError((BaseJson) null);
                    }


                });
    }

    // 当前用户单独展示，其余成员放入列表
    private List<HomeInfoData.HomeMember> filterMembers(List<HomeInfoData.HomeMember> data) {
        // The logged-in user is read from UserDao on every call, and its userId is compared with
        // each member's member field.
        UserBean user = new UserDao(MyApplication.instance).getBean();
        List<HomeInfoData.HomeMember> list = new ArrayList<>();
        for (HomeInfoData.HomeMember member : data) {
            // Example: userId "42" with members "42", "7" and "9" sends 42 to showMember and
            // returns [7, 9]. If several members match, each is shown in turn and the role of the
            // last one is kept.
            if(user.getUserId().equals(member.member)) {
                mRootView.showMember(member);
                mAdapter.setMemberType(member.role);
            } else {
                list.add(member);
            }
        }

        return list;
    }


    //删除家庭成员
    public void removeMember(int position) {
        // position must point to an existing row of mMembers, because getMember returns null past
        // the end.
        HomeInfoData.HomeMember member = this.getMember(position);
        mModel.deleteHome(member.id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    mRootView.c();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson response) {
                        mRootView.b();
                        if (response != null && response.isSuccess()) {
                            mRootView.a(ResourceUtils.getString(R.string.remove_success));
                            // After a delete the whole list is fetched again for the view's
                            // current home id, rather than the row being removed locally, so both
                            // the current-user entry and the positions are rebuilt from the
                            // server.
                            loadFamily(mRootView.getHomeId());
                        } else {
                            ToastUtils.showError(response);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.b();
                        ToastUtils.showError((BaseJson) null);
                    }

                });
    }

}
