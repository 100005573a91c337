/*
 * Checks the house tab of the main screen against the test server's seeded rooms: card contents,
 * filtering by area, room power, target temperature and fan speed. Each test opens the tab through
 * openHouseTab, then drives the room cards and the setting screens they start. Helpers find the
 * house fragment by its tag, read card names from the rows the list currently has laid out, and
 * pick a card by its name. A setting screen is built from the intent the card started, and the
 * test then waits until the card shows the new value.
 */
package com.zenrinex.klimatic;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zenrinex.klimatic.mvp.ui.activity.AreaListActivity;
import com.zenrinex.klimatic.mvp.ui.activity.MainActivity;
import com.zenrinex.klimatic.mvp.ui.activity.RoomWindSpeedActivity;
import com.zenrinex.klimatic.mvp.ui.activity.TempSetActivity;
import com.zenrinex.klimatic.mvp.ui.fragment.HouseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** House tab: room cards, area filter, room power, target temperature and fan speed. */
@RunWith(RobolectricTestRunner.class)
public class HouseTabTest extends AppTestCase {

    @Test
    public void showsOneCardPerRoomWithItsState() {
        MainActivity main = openHouseTab(MOBILE);
        assertEquals(Arrays.asList("客厅", "餐厅", "主卧", "书房"), names(main));
        View livingRoom = card(main, "客厅");
        // The living-room card should show what the server holds for it: current temperature,
        // humidity, power on, a 26°C target and automatic fan speed.
        assertEquals("24°C", text(livingRoom, R.id.tv_temp));
        assertEquals("46%RH", text(livingRoom, R.id.tv_humi));
        assertTrue(livingRoom.findViewById(R.id.iv_switch).isSelected());
        assertEquals("26°C", text(livingRoom, R.id.tv_temp_setting));
        assertEquals(app.getString(R.string.speed_auto), text(livingRoom, R.id.tv_wind_speed_setting));
        assertEquals(View.VISIBLE, livingRoom.findViewById(R.id.ll_win_speed_setting).getVisibility());
        // The study card hides its fan-speed row while the living room shows one, so the row's
        // visibility depends on the room.
        assertEquals(View.GONE, card(main, "书房").findViewById(R.id.ll_win_speed_setting).getVisibility());
        assertEquals(app.getString(R.string.all), text(house(main), R.id.toolbar_title));
    }

    @Test
    public void titleFiltersCardsByArea() {
        MainActivity main = openHouseTab(MOBILE);
        // Position 0 of the area list is treated as the whole house, so picking it at 56 brings
        // back all four cards and the "all" title.
        pickArea(main, 2);
        waitFor(() -> names(main).equals(Arrays.asList("主卧", "书房")));
        assertEquals("二楼", text(house(main), R.id.toolbar_title));

        pickArea(main, 0);
        waitFor(() -> names(main).size() == 4);
        assertEquals(app.getString(R.string.all), text(house(main), R.id.toolbar_title));
    }

    @Test
    public void switchTurnsRoomOffAndOn() {
        MainActivity main = openHouseTab(MOBILE);
        boolean on = card(main, "餐厅").findViewById(R.id.iv_switch).isSelected();
        // The first pass turns the switch to the opposite state and the second turns it back, so
        // the room ends as it started; with on = true the passes expect false, then true.
        for (boolean next : new boolean[]{!on, on}) {
            card(main, "餐厅").findViewById(R.id.iv_switch).performClick();
            // Each pass waits for both the new switch state and the success toast, so a tap that
            // changes only the icon does not pass.
            waitFor(() -> card(main, "餐厅").findViewById(R.id.iv_switch).isSelected() == next && toastShown(app.getString(R.string.set_success)));
        }
    }

    @Test
    public void temperatureIsSetThroughTempSet() {
        MainActivity main = openHouseTab(MOBILE);
        int now = Integer.parseInt(text(card(main, "书房"), R.id.tv_temp_setting).replace("°C", ""));
        // The expected value wraps from 30 round to 16, and otherwise it is one above the current
        // value: 26 gives 27 and 30 gives 16.
        int expected = now == 30 ? 16 : now + 1;
        card(main, "书房").findViewById(R.id.ll_temp_setting).performClick();
        TempSetActivity set = open(TempSetActivity.class, started(TempSetActivity.class));
        // One step to the left brings the next value to the centre; the wheel settles on a timer.
        View picker = set.findViewById(R.id.number_picker);
        // The drag distance is taken from a dimension resource, so it follows the pixel density
        // the test runs with.
        float step = 0.75f * app.getResources().getDimensionPixelSize(R.dimen.qb_px_130) + 2;
        long t = SystemClock.uptimeMillis();
        // Down, move and up all use the same downTime t, with event times 50 and 60 ms after it;
        // the finger moves only along x, from 500 to 500 - step, at y = 100.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 500 - step, 100, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 500 - step, 100, 0));
        // The deadline is 500 ms of wall-clock time, and waitFor is polled until that time has
        // passed.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        click(set, R.id.rl_done);
        waitFor(set::isFinishing);
        // The toast must already be shown once the screen finishes, but the card may refresh
        // later, so only the card's value is awaited.
        assertTrue(toastShown(app.getString(R.string.set_success)));
        waitFor(() -> (expected + "°C").equals(text(card(main, "书房"), R.id.tv_temp_setting)));
    }

    @Test
    public void fanSpeedIsSetThroughRoomWindSpeed() {
        MainActivity main = openHouseTab(MOBILE);
        // When the room's fan is high, the test picks low; otherwise it picks high. Either way the
        // card's label has to change.
        boolean high = app.getString(R.string.speed_high).equals(text(card(main, "主卧"), R.id.tv_wind_speed_setting));
        card(main, "主卧").findViewById(R.id.ll_win_speed_setting).performClick();
        RoomWindSpeedActivity set = open(RoomWindSpeedActivity.class, started(RoomWindSpeedActivity.class));
        click(set, high ? R.id.ll_low : R.id.ll_high);
        click(set, R.id.rl_done);
        waitFor(set::isFinishing);
        String label = app.getString(high ? R.string.speed_low : R.string.speed_high);
        waitFor(() -> label.equals(text(card(main, "主卧"), R.id.tv_wind_speed_setting)));
    }

    @Test
    public void roomWithoutTargetTemperatureIsRefused() {
        // This account has rooms that are not in MOBILE's house, among them one with no target
        // temperature, which the card shows as "-°C".
        MainActivity main = openHouseTab("13700137000");
        assertEquals("-°C", text(card(main, "阳台"), R.id.tv_temp_setting));
        card(main, "阳台").findViewById(R.id.ll_temp_setting).performClick();
        TempSetActivity set = open(TempSetActivity.class, started(TempSetActivity.class));
        // The log size marks where this step's requests begin, so requests from opening the tab
        // are not counted at 116.
        int before = server.log().size();
        click(set, R.id.rl_done);
        assertEquals(app.getString(R.string.data_error), latestToast());
        // A refused value leaves the screen open, and no setDeviceProperty request is logged after
        // the tap.
        assertFalse(set.isFinishing());
        assertFalse(server.log().subList(before, server.log().size()).stream().anyMatch(l -> l.contains("setDeviceProperty")));
    }

    @Test
    public void targetOutsideTheRangeIsSentAsThePickerShowsIt() {
        MainActivity main = openHouseTab("13700137000");
        assertEquals("33°C", text(card(main, "卧室"), R.id.tv_temp_setting));
        card(main, "卧室").findViewById(R.id.ll_temp_setting).performClick();
        TempSetActivity set = open(TempSetActivity.class, started(TempSetActivity.class));
        click(set, R.id.rl_done);
        waitFor(set::isFinishing);
        waitFor(() -> "30°C".equals(text(card(main, "卧室"), R.id.tv_temp_setting)));
    }

    /** Logs in, starts Main as the login screen does and taps the second tab until its cards show. */
    private MainActivity openHouseTab(String mobile) {
        MainActivity main = openMain(mobile);
        selectTab(main, 1);
        // Waits until the fragment has a view and at least one card has been laid out, so helpers
        // that read house(main) do not get null.
        waitFor(() -> house(main) != null && !names(main).isEmpty());
        return main;
    }

    /** Taps the title, picks the area row at this position and hands the pick back to Main. */
    private void pickArea(MainActivity main, int position) {
        // The arrow next to the title is awaited before the title is tapped, so the tap does not
        // come before the areas are ready.
        waitFor(() -> house(main).findViewById(R.id.iv_toolbar_arrow).getVisibility() == View.VISIBLE);
        house(main).findViewById(R.id.toolbar_title).performClick();
        Intent intent = started(AreaListActivity.class);
        // The area list must be told that it was opened from this panel through the FROM_PANEL
        // extra.
        assertTrue(intent.getBooleanExtra("extra.FROM_PANEL", false));
        AreaListActivity areas = open(AreaListActivity.class, intent);
        RecyclerView list = areas.findViewById(R.id.rv_list);
        // The row at this position may not be bound at once, so the test waits for its view holder
        // before clicking it.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(areas.isFinishing());
        // The area screen's result is handed to Main by hand, with RESULT_OK and the intent that
        // screen set.
        shadowOf(main).receiveResult(intent, Activity.RESULT_OK, shadowOf(areas).getResultIntent());
    }

    /**
     * Takes the next intent that was started and checks which screen it targets, so a wrong screen
     * fails at this point.
     */
    private Intent started(Class<?> screen) {
        Intent intent = nextStarted();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static View house(MainActivity main) {
        // The fragment is looked up by its class name as the tag; the method gives null until the
        // fragment is added and has a view.
        HouseFragment house = (HouseFragment) main.getSupportFragmentManager().findFragmentByTag(HouseFragment.class.getName());
        return house == null ? null : house.getView();
    }

    private static List<String> names(MainActivity main) {
        RecyclerView list = house(main).findViewById(R.id.rv_list);
        List<String> names = new ArrayList<>();
        // Only the rows that are currently attached to the list are read, so a card that has not
        // been laid out is missing from the list.
        for (int i = 0; i < list.getChildCount(); i++) names.add(text(list.getChildAt(i), R.id.tv_name));
        return names;
    }

    private static View card(MainActivity main, String name) {
        RecyclerView list = house(main).findViewById(R.id.rv_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.tv_name))) return list.getChildAt(i);
        }
        // A missing card ends the test with the name that was searched for.
        throw new AssertionError("no card " + name);
    }
}
