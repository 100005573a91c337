/*
 * Hosts the three main tabs and turns app-wide events into presenter requests. Dagger builds a
 * component from the passed app component and a MainModule for this activity, then injects the
 * presenter that onEvent uses. The main-thread subscriber maps four event constants to user info,
 * home list or area list requests. Every resume posts ON_MAIN_RESUME for other subscribers. Back
 * must be pressed twice within two seconds to finish, and a new intent whose extra.TYPE is logout
 * opens LoginActivity and finishes this screen.
 */
package com.zenrinex.klimatic.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import butterknife.BindView;

import com.jess.arms.b.a.a_2;
import com.valrero.mainnavigatetabbar.widget.MainNavigateTabBar;
import com.zenrinex.klimatic.R;
import com.zenrinex.klimatic.app.AppEvents;
import com.zenrinex.klimatic.app.utils.DialogUtils;
import com.zenrinex.klimatic.app.utils.ToastUtils;
import com.zenrinex.klimatic.base.BaseActivity;
import com.zenrinex.klimatic.di.component.DaggerMainComponent;
import com.zenrinex.klimatic.di.MainModule;
import com.zenrinex.klimatic.mvp.presenter.MainPresenter;
import com.zenrinex.klimatic.mvp.ui.fragment.HomeFragment;
import com.zenrinex.klimatic.mvp.ui.fragment.HouseFragment;
import com.zenrinex.klimatic.mvp.ui.fragment.MineFragment;
import com.zenrinex.klimatic.contract.UserInfoContract;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainPresenter> implements UserInfoContract.View, MainNavigateTabBar.a_2 {

    @BindView(R.id.mainTabBar)
    MainNavigateTabBar mNavigateTabBar;

    /**
     * Written and read only in the tab-select callback.
     */
    private int currentTabIndex;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt; it starts at 0, so
     * the first press always prompts.
     */
    private long lastBackPressTime;

    @Override
    public int b(Bundle bundle) {
        return R.layout.activity_main;
    }

    @Override
    public void a(a_2 appComponent) {
        // Builds the component from the shared app component plus a module tied to this view, then
        // injects this activity's members.
        DaggerMainComponent.builder().appComponent(appComponent).mainModule(new MainModule(this)).build().inject(this);
    }

    @Override
    public void b() {
        DialogUtils.dismissDialog();
    }

    @Override
    public void c() {
        DialogUtils.showLoadingDialog(this);
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void onEvent(Object object) {
        // Events are compared by identity, so only the exact constant objects match and anything
        // else posted is ignored; the plain user info event asks with false, the SILENCE variant
        // with true.
        if (object == AppEvents.Event.REQUEST_USERINFO_UPDATE) {
            presenter.requestUserInfo(false);
        } else if (object == AppEvents.Event.REQUEST_USERINFO_UPDATE_SILENCE) {
            presenter.requestUserInfo(true);
        } else if (object == AppEvents.Event.REQUEST_HOME_LIST_UPDATE) {
            presenter.requestHomeList();
        } else if (object == AppEvents.Event.REQUEST_AREA_LIST_UPDATE) {
            presenter.requestAreaList();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 两次返回键退出
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // Only the first event of a held key counts, and auto-repeats fall through to super.
            // Example: presses at 10000 ms and 11500 ms differ by 1500, so the second press
            // finishes. At 10000 and 12500 the gap is 2500, so the prompt shows again and the
            // window restarts.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                a(getResources().getString(R.string.double_back_exit));
                lastBackPressTime = System.currentTimeMillis();
            } else {
                a();
            }
            // Consuming the key stops default back handling from closing the activity on the first
            // press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the logout type acts; any other or missing extra leaves the activity as it is.
        String type = intent.getStringExtra("extra.TYPE");
        if ("logout".equals(type)) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, including the first one after creation.
        EventBus.getDefault().post(AppEvents.Event.ON_MAIN_RESUME);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        mNavigateTabBar.a(savedInstanceState);

        // Three fragments are registered in order: HomeFragment, HouseFragment, then MineFragment,
        // each with its own color, icons and label resources.
        mNavigateTabBar.a(HomeFragment.class,
                new MainNavigateTabBar.b_2(R.color.tab_bar_bg, R.drawable.ic_tab_bar_home_unselected
                        , R.drawable.ic_tab_bar_home_selected, R.string.home_tab_home));

        mNavigateTabBar.a(HouseFragment.class,
                new MainNavigateTabBar.b_2(R.color.tab_bar_bg, R.drawable.ic_tab_bar_house_unselected
                        , R.drawable.ic_tab_bar_house_selected, R.string.home_tab_house));

        mNavigateTabBar.a(MineFragment.class,
                new MainNavigateTabBar.b_2(R.color.tab_bar_bg, R.drawable.ic_tab_bar_mine_unselected
                        , R.drawable.ic_tab_bar_mine_selected, R.string.home_tab_mine));
        // This activity is the select listener, so tab changes arrive in the a method that takes a
        // tab.
        mNavigateTabBar.setTabSelectListener(this);
    }

    @Override
    public void a(MainNavigateTabBar.c_2 tab) {
        // Only when the stored value is 0 is the fragment tagged with tab.a looked up and, if it
        // is a HomeFragment, told to stop its home sync; every other value does nothing.
        currentTabIndex = tab.f;
        if (currentTabIndex == 0) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tab.a);
            if (fragment != null && fragment instanceof HomeFragment) {
                ((HomeFragment) fragment).stopHomeSync();
            }
        }
    }

    /**
     * 显示消息
     *
     * @param message
     */
    @Override
    public void a(String message) {
        // Also shows the double-back exit prompt from onKeyDown.
        ToastUtils.showShort(message);
    }

    /**
     * 跳转页面
     *
     * @param intent
     */
    @Override
    public void a(Intent intent) {
        com.jess.arms.e.a_2.a(intent);
    }

    @Override
    public void a() {
        // Also reached on the second back press within the window.
        finish();
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }
}
