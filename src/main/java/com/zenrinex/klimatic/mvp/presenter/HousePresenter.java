/*
 * Loads and edits the panels of one room. loadPanels reads the stored user and fetches the panel
 * list for its project and the view's room id. It refills the injected panels list in place,
 * notifies the RoomPanelAdapter and updates the empty layout. With a null project id it clears the
 * list and sets the unbound-device text without any request. setRoomPanel sends an update through
 * mModel.updateDevice and reports the outcome through mRootView.a. Both requests are subscribed on
 * Schedulers.io() and delivered on the Android main thread through j.a(mRootView).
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
import com.zenrinex.klimatic.app.MyApplication;
import com.zenrinex.klimatic.app.utils.ResourceUtils;
import com.zenrinex.klimatic.db.BaseDao;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.contract.PanelContract;
import com.zenrinex.klimatic.adapter.RoomPanelAdapter;
import com.zenrinex.klimatic.mvp.model.entity.BaseJson;
import com.zenrinex.klimatic.mvp.model.entity.PanelListData;
import com.zenrinex.klimatic.mvp.model.entity.request.DeviceParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@a_2
public class HousePresenter extends BasePresenter<PanelContract.Model, PanelContract.View> {
    private RxErrorHandler rxErrorHandler;
    private Application application;
    private c_2 appManager;
    private e_2 imageLoader;

    /**
     * Notified only after a successful list reply; a failed reply or an error leaves it untouched.
     */
    private RoomPanelAdapter adapter;

    /**
     * Changed in place by loadPanels. Its size decides whether mRootView.c() runs and whether the
     * empty state shows.
     */
    private List<PanelListData.PanelBean> panels;

    @javax.inject.Inject
    public HousePresenter(PanelContract.Model model, PanelContract.View rootView, RxErrorHandler handler, Application application, c_2 appManager, e_2 imageLoader,
                          RoomPanelAdapter adapter, List<PanelListData.PanelBean> panels) {
        super(model, rootView);
        this.rxErrorHandler = handler;
        this.application = application;
        this.appManager = appManager;
        this.imageLoader = imageLoader;
        this.adapter = adapter;
        this.panels = panels;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rxErrorHandler = null;
        this.imageLoader = null;
        this.appManager = null;
        this.application = null;
        this.adapter = null;
        this.panels = null;
    }

    /**
     * Success posts ROOM_PANEL_SYNC. A null body, a non-success body and an error all show
     * set_fail through mRootView.a.
     */
    public void setRoomPanel(DeviceParam param) {
        // param is sent unchanged. Unlike loadPanels, no stored user is read here.
        mModel.updateDevice(param)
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
                        // Runs before the branch, so the success text and the failure text both
                        // follow it.
                        mRootView.b();
                        if (baseJson != null && baseJson.isSuccess()) {
                            mRootView.a(ResourceUtils.getString(R.string.set_success));
                            EventBus.getDefault().post(AppEvents.Event.ROOM_PANEL_SYNC);
                        } else {
                            mRootView.a(ResourceUtils.getString(R.string.set_fail));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handling of the throwable runs first, then the view gets b()
                        // and the set_fail text.
                        super.onError(t);
                        mRootView.b();
                        mRootView.a(ResourceUtils.getString(R.string.set_fail));
                    }
                });
    }

    public void loadPanels() {
        BaseDao<UserBean> userDao = new UserDao(MyApplication.instance);
        UserBean user = userDao.getBean();
        // Only null is tested here, unlike HomePresenter.loadHomeData, which also returns on an
        // empty id. An empty string goes on to the request.
        if (user.getProjectId() == null) {
            // Clearing first makes panels.isEmpty() true, so this path always shows the empty
            // state with the unbound-device text.
            panels.clear();
            mRootView.getEmptyLayout().updateState(panels.isEmpty(), false, false);
            mRootView.getEmptyLayout().setEmptyText(R.string.error_unbind_device);
            return;
        }
        // getRoomId() is read once, when the request is built; a room change later does not affect
        // this request.
        mModel.getPanelList(user.getProjectId(), mRootView.getRoomId())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // mRootView.c() runs only when no panels are held yet. Later reloads keep the
                        // current list in place while the request runs.
                        if (panels.size() == 0) {
                            mRootView.c();
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(j.a(mRootView))
                .subscribe(new ErrorHandleSubscriber<PanelListData>(rxErrorHandler) {
                    @Override
                    public void onNext(PanelListData panelListData) {
                        // Only a success replaces the list. Example: a success with a null result
                        // leaves 0 panels, while a failed reply keeps the previous rows.
                        if (panelListData != null && panelListData.isSuccess()) {
                            panels.clear();
                            if (panelListData.result != null) {
                                panels.addAll(panelListData.result);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        // These three calls run for every reply, successful or not, so the empty
                        // state always matches the current size of panels.
                        mRootView.b();
                        mRootView.getEmptyLayout().updateState(panels.isEmpty(), false, false);
                        // The empty text is set to error_unbind_device after every update,
                        // whatever made the list empty.
                        mRootView.getEmptyLayout().setEmptyText(R.string.error_unbind_device);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.b();
                        // The second flag is true only on this error path, where the reply paths
                        // pass false. panels is not cleared here, so earlier rows stay.
                        mRootView.getEmptyLayout().updateState(panels.isEmpty(), true, false);
                        mRootView.getEmptyLayout().setEmptyText(R.string.error_unbind_device);
                    }
                });
    }
}
