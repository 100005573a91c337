/*
 * Tests the unit controls on the Home tab with Robolectric. Each test logs in through home(),
 * which waits for Home to show data, and then open() clicks a Home row. open() checks the Intent
 * that Main started and builds the target activity from that Intent. The test works that screen,
 * presses Done, waits for the screen to finish and then waits for Home's own views to show the new
 * value. Home and the opened screen are separate activity instances, so Home's side is checked
 * with waitFor rather than at once.
 */
package com.zenrinex.klimatic;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zenrinex.klimatic.mvp.model.entity.HomePageData;
import com.zenrinex.klimatic.mvp.ui.activity.HotWaterActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;
import com.zenrinex.klimatic.mvp.ui.activity.NewWindSpeedActivity;
import com.zenrinex.klimatic.mvp.ui.activity.WorkModeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The unit's controls reached from the Home tab: fresh-air speed, work mode and hot water. */
@RunWith(RobolectricTestRunner.class)
public class UnitControlTest extends AppTestCase {

    @Test
    public void freshAirSpeedIsSetAndHomeShowsIt() {
        MainActivity home = home(MOBILE);
        NewWindSpeedActivity screen = open(home, R.id.rl_new_wind, NewWindSpeedActivity.class);
        // Level 1 must be selected on opening, so choosing level 2 is a real change that the Home
        // label can show.
        assertTrue(screen.findViewById(R.id.ll_level1).isSelected());
        click(screen, R.id.ll_level2);
        click(screen, R.id.rl_done);
        waitFor(screen::isFinishing);
        assertTrue(toastShown(app.getString(R.string.set_success)));
        // The Home label for level 2 is compared as a literal string, not read from resources.
        waitFor(() -> "二档".equals(text(home, R.id.tv_new_wind_speed)));
    }

    @Test
    public void workModeIsSetAndHomeShowsIt() {
        MainActivity home = home(MOBILE);
        // rows and labels are parallel arrays: clicking rows[i] must make Home show labels[i].
        int[] rows = {R.id.ll_mode_hot, R.id.ll_mode_new_wind, R.id.ll_mode_dehumi, R.id.ll_mode_cold};
        int[] labels = {R.string.mode_hot, R.string.mode_new_wind, R.string.mode_dehumi, R.string.mode_cold};
        for (int i = 0; i < rows.length; i++) {
            // Each pass opens a new WorkModeActivity, because the previous one has finished after
            // Done.
            WorkModeActivity screen = open(home, R.id.ll_home_model_switch, WorkModeActivity.class);
            click(screen, rows[i]);
            click(screen, R.id.rl_done);
            waitFor(screen::isFinishing);
            String label = app.getString(labels[i]);
            waitFor(() -> label.equals(text(home, R.id.tv_home_mode)));
        }
    }

    @Test
    public void hotWaterSwitchTurnsItOffAndOn() {
        MainActivity home = home(MOBILE);
        HotWaterActivity screen = open(home, R.id.rl_hot_water, HotWaterActivity.class);
        View content = screen.findViewById(R.id.rl_content);
        // The switch starts on. Turning it off must hide rl_content and blank Home's temperature,
        // and turning it on must bring both back.
        assertTrue(screen.findViewById(R.id.iv_switch).isSelected());
        click(screen, R.id.iv_switch);
        waitFor(() -> content.getVisibility() == View.GONE);
        assertFalse(screen.findViewById(R.id.iv_switch).isSelected());
        waitFor(() -> text(home, R.id.tv_hot_water_temp).isEmpty());
        click(screen, R.id.iv_switch);
        waitFor(() -> content.getVisibility() == View.VISIBLE);
        // After switching back on, the screen and Home must agree on 48, with Home adding the °C
        // suffix.
        assertEquals("48", text(screen, R.id.tv_water_temp));
        waitFor(() -> "48°C".equals(text(home, R.id.tv_hot_water_temp)));
    }

    @Test
    public void hotWaterTargetAndModeAreSent() {
        MainActivity home = home(MOBILE);
        HotWaterActivity screen = open(home, R.id.rl_hot_water, HotWaterActivity.class);
        HomePageData.HotWaterTemperatureVoBean before = screen.getIntent().getParcelableExtra("extra.DATA");
        // This is one above the value handed to the screen, because dragToNextValue moves the
        // picker one item. For example, "45" gives a target of 46.
        int target = Integer.parseInt(before.targetTemperatureVo.value) + 1;
        dragToNextValue(screen.findViewById(R.id.number_picker));
        // The check below expects the fast-hot row to be sent as work mode "1".
        click(screen, R.id.ll_mode_fast_hot);
        click(screen, R.id.rl_done);
        waitFor(screen::isFinishing);
        // Home reloads after the sync; the screen opened from it again carries the new state.
        waitFor(() -> {
            // Each evaluation clicks the Home row again and reads the Intent it starts. A Home
            // that has not reloaded yet gives stale extras, and the condition fails and is tried
            // again.
            click(home, R.id.rl_hot_water);
            Intent next = nextStarted();
            HomePageData.HotWaterTemperatureVoBean data = next.getParcelableExtra("extra.DATA");
            return String.valueOf(target).equals(data.targetTemperatureVo.value)
                    && "1".equals(data.hotWaterWorkModeVo.value);
        });
    }

    @Test
    public void hotWaterNotInstalledIsRefused() {
        // Another account, whose Home must answer with a toast and start no screen.
        MainActivity home = home("13700137000");
        click(home, R.id.rl_hot_water);
        assertEquals("请先安装设备", latestToast());
        assertNull(nextStarted());
    }

    /** Logs in, opens Main as the login screen asks and waits until Home shows the unit's data. */
    private MainActivity home(String mobile) {
        MainActivity main = openMain(mobile);
        // A non-empty outdoor temperature is taken as the sign that Home has loaded the unit's
        // data.
        waitFor(() -> !text(main, R.id.tv_out_door_temp).isEmpty());
        return main;
    }

    private <T extends Activity> T open(MainActivity home, int id, Class<T> type) {
        click(home, id);
        Intent next = nextStarted();
        // A wrong target fails here with a class-name mismatch instead of building the wrong
        // activity.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** A finger drag past half an item to the left; the picker reports the next value once it settles. */
    private static void dragToNextValue(View picker) {
        // 0.75 of the dimension plus 10 px is always more than half of it. For example, a 200 px
        // dimension gives a 160 px drag.
        float step = 0.75f * picker.getResources().getDimensionPixelSize(R.dimen.qb_px_130) + 10;
        float x = picker.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // All three events share down time t, are 10 ms apart and keep y at 10, so the drag is
        // horizontal only.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x - step, 10, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x - step, 10, 0));
        // Waits 500 ms of wall time so the picker settles on its new value before Done is pressed.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
    }
}
