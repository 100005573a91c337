/*
 * Tests the Home tab of the main screen after logging in as the default mobile against the
 * server's seed data. It covers the dashboard values, pull-to-refresh, switching house and area
 * through their picker screens, the power switch, double back to leave, and a user without a home.
 * openLoadedMain waits until the dashboard and both picker entry points are filled. pick follows
 * the started intent into the picker, taps a row by name and delivers the picker's result to Main.
 */
package com.zenrinex.klimatic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrinex.klimatic.db.UserDao;
import com.zenrinex.klimatic.db.bean.UserBean;
import com.zenrinex.klimatic.mvp.ui.activity.AreaListActivity;
import com.zenrinex.klimatic.mvp.ui.activity.HouseListActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Main with the Home tab after login: dashboard, refresh, house and area pickers, power, leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends AppTestCase {

    /** Main once the Home tab shows the home data and both lists have come. */
    private MainActivity openLoadedMain() {
        MainActivity main = openMain(MOBILE);
        // The house arrow and area row turn visible only as their data arrives, so waiting for
        // both, plus the outdoor temperature, means every reply the tests rely on has come.
        waitFor(() -> !text(main, R.id.tv_out_door_temp).isEmpty()
                && main.findViewById(R.id.iv_home_house_arrow).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.ll_home_area).getVisibility() == View.VISIBLE);
        return main;
    }

    /** Opens the picker the Home tab started, taps the row of that name and hands the result to Main. */
    private <T extends Activity> void pick(MainActivity main, Class<T> picker, String name) {
        Intent started = nextStarted();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        T list = open(picker, started);
        RecyclerView rows = list.findViewById(R.id.rv_list);
        // row returns null until the list has bound that name, so this polls instead of failing at
        // once.
        waitFor(() -> row(rows, name) != null);
        row(rows, name).performClick();
        assertTrue(list.isFinishing());
        // The picker and Main were built separately, so its result is delivered to Main by hand;
        // otherwise Main would never switch.
        shadowOf(main).receiveResult(started, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    private static View row(RecyclerView rows, String name) {
        // Laying the list out at 1080x1920 makes the RecyclerView create and bind its child rows.
        // It is redone on each lookup so newly bound data is seen.
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) return row;
        }
        return null;
    }

    @Test
    public void dashboardShowsCurrentHome() {
        MainActivity main = openLoadedMain();
        assertEquals("阳光花园 3-1201", text(main, R.id.tv_home_house_name));
        assertEquals("一楼", text(main, R.id.tv_home_area_name));
        assertEquals("12", text(main, R.id.tv_out_door_temp));
        assertEquals("23.5", text(main, R.id.tv_in_door_temp));
        assertEquals("450", text(main, R.id.tv_home_co2));
        assertEquals("一档", text(main, R.id.tv_new_wind_speed));
        assertEquals(app.getString(R.string.mode_cold), text(main, R.id.tv_home_mode));
        assertEquals("48°C", text(main, R.id.tv_hot_water_temp));
        assertTrue(main.findViewById(R.id.iv_power_switch).isSelected());
    }

    @Test
    public void pullToRefreshAsksAgain() {
        MainActivity main = openLoadedMain();
        SmartRefreshLayout refresh = main.findViewById(R.id.rl_refresh);
        int before = server.log().size();
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        // A drag of 550 pixels, from y 50 to 600 in 30-pixel steps, pulls the header down; the UP
        // at 700 ms releases it and starts the refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
        for (int y = 60; y <= 600; y += 30) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
        // the spinner closes once the reload is done; its animations run on the looper's clock
        waitFor(() -> {
            // Each check advances the looper's clock by 100 ms so the spinner's closing animation
            // can finish; state None means it has closed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            String asked = String.join("\n", server.log().subList(before, server.log().size()));
            // The refresh must ask again for both the member data and the device data of the
            // current home, p3001.
            return refresh.getState() == RefreshState.None && asked.contains("GET /app/my/queryMember ")
                    && asked.contains("GET /app/home/queryHomeDeviceData?projectId=p3001");
        });
    }

    @Test
    public void choosingAnotherHouseMakesItCurrent() {
        MainActivity main = openLoadedMain();
        click(main, R.id.ll_home_house);
        pick(main, HouseListActivity.class, "滨江公寓 8-602");
        // The outdoor temperature changes to the new house's 15 once its data arrives. The area
        // then resets to the whole house and the unit shows as off.
        waitFor(() -> "15".equals(text(main, R.id.tv_out_door_temp)) && toastShown(app.getString(R.string.swicth_success)));
        assertEquals("滨江公寓 8-602", text(main, R.id.tv_home_house_name));
        assertEquals("全屋", text(main, R.id.tv_home_area_name));
        assertFalse(main.findViewById(R.id.iv_power_switch).isSelected());
    }

    @Test
    public void choosingAnotherAreaMakesItCurrent() {
        MainActivity main = openLoadedMain();
        click(main, R.id.ll_home_area);
        // peek leaves the intent in the queue so pick can still take it. The area picker is opened
        // with the current area's id, a4001.
        assertEquals("a4001", shadowOf(app).peekNextStartedActivity().getStringExtra("extra.ID"));
        pick(main, AreaListActivity.class, "二楼");
        // The device data must be asked for with the new area's id, a4002, and answered with 200.
        waitFor(() -> "二楼".equals(text(main, R.id.tv_home_area_name))
                && server.log().contains("GET /app/home/queryHomeDeviceData?projectId=p3001&deviceId=a4002 -> 200")
                && toastShown(app.getString(R.string.swicth_success)));
    }

    @Test
    public void powerButtonTurnsTheUnitOffAndOn() {
        MainActivity main = openLoadedMain();
        View power = main.findViewById(R.id.iv_power_switch);
        click(main, R.id.iv_power_switch);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Turning off asks first; the switch stays selected until the dialog is confirmed.
        assertTrue(power.isSelected());
        // The positive button's id is looked up by name in the app's resources.
        confirm.findViewById(app.getResources().getIdentifier("sky_dialog_button_positive", "id", app.getPackageName()))
                .performClick();
        waitFor(() -> !power.isSelected() && toastShown(app.getString(R.string.set_success)));
        // While the unit is off, the indoor temperature shows empty.
        assertEquals("", text(main, R.id.tv_in_door_temp));

        // Turning back on needs no confirmation, and the indoor value returns to 23.5.
        click(main, R.id.iv_power_switch);
        waitFor(() -> power.isSelected());
        assertEquals("23.5", text(main, R.id.tv_in_door_temp));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesMain() {
        MainActivity main = openLoadedMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        // The first back press only warns with a toast; a second one within two seconds finishes
        // Main.
        assertEquals(app.getString(R.string.double_back_exit), latestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    /** A user with no home, whose phone still holds the home of an earlier session, gets the unbound page. */
    @Test
    public void userWithoutHomeSeesUnboundPage() {
        logIn("13600136000");
        UserDao dao = new UserDao(app);
        UserBean bean = dao.getBean();
        // The server has no home for this user, but the local record is given one before Main
        // opens. Main therefore starts with a stored project that the server's reply then turns
        // down.
        bean.setProjectId("p3001");
        bean.setProjectName("阳光花园 3-1201");
        dao.createOrUpdateBean(bean);
        MainActivity main = open(MainActivity.class, nextStarted());
        waitFor(() -> toastShown("当前用户未绑定房屋"));
        // The empty view's first child is its message text.
        TextView empty = (TextView) ((android.view.ViewGroup) main.findViewById(R.id.emptyview)).getChildAt(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.emptyview).getVisibility());
        assertEquals(app.getString(R.string.error_unbind_device), empty.getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.rl_content).getVisibility());
        // The house name is cleared, so nothing of the stored home stays on screen.
        assertEquals("", text(main, R.id.tv_home_house_name));
    }
}
