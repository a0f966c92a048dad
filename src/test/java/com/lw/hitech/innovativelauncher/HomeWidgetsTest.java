/*
 * Tests the home page widgets (clock, calendar, battery gauge and quick tiles), the page gestures
 * and the long press on a page. Each test runs against a freshly started Launcher whose views are
 * reached through Launcher.viewRegistry. broadcast sends a system intent and then idles, so the
 * Launcher's receivers run before the asserts. Taps go through Touch, and each expected launch is
 * read back once with Touch.started.
 */
package com.lw.hitech.innovativelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.AlarmClock;
import android.provider.Settings;

import androidx.viewpager.widget.ViewPager;

import app.widgets.BatteryGaugeView;
import app.widgets.CalendarWidget;
import app.widgets.ClockView;
import app.widgets.QuickTilesView;
import common.InstalledApp;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class HomeWidgetsTest {
    private Launcher launcher;
    private ViewRegistry registry;

    @Before
    public void start() {
        launcher = Device.start();
        // viewRegistry is static on Launcher, so it is read after start has built the views.
        registry = Launcher.viewRegistry;
    }

    private void broadcast(String action) {
        launcher.sendBroadcast(new Intent(action));
        // Broadcast delivery is posted to the main looper, so without the idle the asserts would
        // still see the old text.
        Device.idle();
    }

    @Test
    public void clockShowsTheTimeIn24And12HourModesOnEachTick() {
        ClockView clock = registry.clockView;
        // The 12/24 setting is written before the tick so the clock re-reads it; in 24-hour mode
        // there is no AM/PM text.
        Settings.System.putString(launcher.getContentResolver(), Settings.System.TIME_12_24, "24");
        broadcast(Intent.ACTION_TIME_TICK);
        assertEquals(new SimpleDateFormat("HH", Locale.US).format(new Date()), clock.hourText);
        assertEquals("", clock.amPmText);

        Settings.System.putString(launcher.getContentResolver(), Settings.System.TIME_12_24, "12");
        // Under "12" the hour uses the 1 to 12 pattern "hh", and an AM or PM suffix appears.
        broadcast(Intent.ACTION_TIME_TICK);
        assertEquals(new SimpleDateFormat("hh", Locale.US).format(new Date()), clock.hourText);
        assertEquals(new SimpleDateFormat("mm", Locale.US).format(new Date()), clock.minuteText);
        assertTrue(clock.amPmText.equals("AM") || clock.amPmText.equals("PM"));
    }

    @Test
    public void clockTapOpensAlarmsOrTheChosenClockApp() {
        ClockView clock = registry.clockView;
        Touch.resolvable(AlarmClock.ACTION_SHOW_ALARMS);
        // x = 1 lands in the outer quarter of the clock's width, which starts nothing.
        Touch.tap(clock, 1, clock.getHeight() / 2f);
        assertNull("the outer quarters do nothing", Touch.started());
        // The clock's centre starts the alarms screen while no default clock app is saved.
        Touch.tap(clock, clock.getWidth() / 2f, clock.getHeight() / 2f);
        assertEquals(AlarmClock.ACTION_SHOW_ALARMS, Touch.started().getAction());

        // Once the changed flag and a package are saved, the same tap launches that package
        // instead.
        Launcher.settings.putBoolean(R.string.pref_key__is_default_clock_changed, true);
        Launcher.settings.putString(R.string.pref_key__default_clock_activity_pkg, "com.example.maps");
        Touch.tap(clock, clock.getWidth() / 2f, clock.getHeight() / 2f);
        assertEquals("com.example.maps", Touch.started().getComponent().getPackageName());
    }

    @Test
    public void calendarShowsTodayAndItsNeighbours() {
        CalendarWidget calendar = registry.calendarView;
        // The day of month follows the default locale, while the month name is compared in
        // English.
        assertEquals(new SimpleDateFormat("dd", Locale.getDefault()).format(new Date()), calendar.dayOfMonth);
        assertEquals(new SimpleDateFormat("MMMM", Locale.ENGLISH).format(new Date()), calendar.monthName);
        // Yesterday is now minus 86,400,000 ms (24 * 3600 * 1000, done in long arithmetic), and
        // prevDayName must be its weekday.
        Date yesterday = new Date(System.currentTimeMillis() - 24 * 3600 * 1000L);
        assertEquals(new SimpleDateFormat("EEEE", Locale.getDefault()).format(yesterday), calendar.prevDayName);
    }

    @Test
    public void calendarTapOpensTheSavedOrAKnownCalendarAndLongPressPicksOne() {
        CalendarWidget calendar = registry.calendarView;
        float x = calendar.getWidth() / 2f;
        // The tap point is the horizontal centre at three eighths of the height.
        float y = calendar.getHeight() * 3 / 8f;
        Touch.tap(calendar, x, y);
        // With no calendar app installed, the tap starts nothing.
        assertNull("no calendar app is installed", Touch.started());

        Device.install("com.android.calendar", "Calendar");
        Device.install("com.samsung.android.calendar", "Calendar");
        Touch.tap(calendar, x, y);
        // With both apps installed, the tap must start com.android.calendar rather than the
        // Samsung one.
        assertEquals("com.android.calendar", Touch.started().getComponent().getPackageName());
        // A second read returns null, which shows the tap started exactly one activity.
        assertNull("one tap opens one calendar", Touch.started());

        // A DOWN with no UP, followed by a second of idle, lets the long-press timeout fire and
        // open the picker dialog.
        Touch.event(calendar, android.view.MotionEvent.ACTION_DOWN, x, y, android.os.SystemClock.uptimeMillis());
        Device.idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the picker must match appList slot 1, whose package the test then expects in
        // the saved settings.
        shadowOf(picker).clickOnItem(1);
        assertTrue(Launcher.settings.getBoolean(R.string.pref_key__is_default_calender_changed, false));
        String chosen = ((InstalledApp) launcher.appList.get(1)).packageName;
        assertEquals(chosen, Launcher.settings.getString(R.string.pref_key__default_calender_activity_pkg, ""));
        // With the pick saved, the same tap now launches the chosen app.
        Touch.tap(calendar, x, y);
        assertEquals(chosen, Touch.started().getComponent().getPackageName());
    }

    @Test
    public void batteryShowsTheLevelAndATapOpensUsageOrTheChosenApp() {
        BatteryGaugeView battery = registry.batteryView;
        // Device.start set the capacity to 76, so the text is "76%" and the sweep is 76 * 0.7 =
        // 53.2.
        assertEquals("76%", battery.percentText);
        assertEquals(76 * 0.7f, battery.fillSweep, 0.01f);

        Touch.resolvable(Intent.ACTION_POWER_USAGE_SUMMARY);
        // The tap is at the percent text's x, one pixel below the top edge.
        Touch.tap(battery, battery.percentX, 1);
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, Touch.started().getAction());
        Launcher.settings.putBoolean(R.string.pref_key__is_default_battery_changed, true);
        Launcher.settings.putString(R.string.pref_key__default_battery_activity_pkg, "com.example.mail");
        // After the changed flag and a package are saved, the same tap opens that app instead of
        // the usage summary.
        Touch.tap(battery, battery.percentX, 1);
        assertEquals("com.example.mail", Touch.started().getComponent().getPackageName());
    }

    @Test
    public void quickTilesFollowTheRadiosAndEachTileOpensItsSettings() {
        QuickTilesView tiles = registry.headerView;
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi on and airplane mode on, with mobile data left off, must give the three labels
        // below once the state broadcast is handled.
        wifi.setWifiEnabled(true);
        Settings.Global.putInt(launcher.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        broadcast(WifiManager.WIFI_STATE_CHANGED_ACTION);
        assertEquals(launcher.getString(R.string.enabled), tiles.wifiLabel);
        assertEquals(launcher.getString(R.string.enabled), tiles.airplaneLabel);
        assertEquals(launcher.getString(R.string.disabled), tiles.dataLabel);

        String[] actions = {"android.settings.WIFI_SETTINGS", "android.settings.BLUETOOTH_SETTINGS",
                "android.settings.NETWORK_OPERATOR_SETTINGS", "android.settings.AIRPLANE_MODE_SETTINGS"};
        // The tap points are the four corners inset by margin, in the same order as actions: Wi-Fi
        // top left, Bluetooth top right, network operator bottom left, airplane bottom right.
        float left = tiles.margin;
        float right = tiles.size - tiles.margin;
        float top = tiles.margin;
        float bottom = tiles.bottomY - tiles.margin;
        float[][] centres = {{left, top}, {right, top}, {left, bottom}, {right, bottom}};
        for (int i = 0; i < actions.length; i++) {
            Touch.resolvable(actions[i]);
            Touch.tap(tiles, centres[i][0], centres[i][1]);
            assertEquals(actions[i], Touch.started().getAction());
        }
        // The midpoint between the tiles hits none of them.
        Touch.tap(tiles, tiles.size / 2f, tiles.bottomY / 2f);
        assertNull("between the tiles nothing opens", Touch.started());
    }

    @Test
    public void eachGestureCodeRunsItsLauncherAction() {
        ViewPager pager = launcher.pager;
        android.view.View page = registry.clockView;
        // A leftward fling of -400 moves from home page 1 to page 2, and two rightward flings step
        // back to 1 and then 0.
        Touch.fling(page, -400, 0);
        assertEquals("swipe left (5): next page", 2, pager.getCurrentItem());
        Touch.fling(page, 400, 0);
        assertEquals("swipe right (1): previous page", 1, pager.getCurrentItem());
        Touch.fling(page, 400, 0);
        assertEquals(0, pager.getCurrentItem());

        long now = android.os.SystemClock.uptimeMillis();
        // Two DOWN/UP pairs 100 ms apart, each held 30 ms, form a double tap, which returns from
        // page 0 to home page 1.
        Touch.event(page, android.view.MotionEvent.ACTION_DOWN, 10, 10, now);
        Touch.event(page, android.view.MotionEvent.ACTION_UP, 10, 10, now + 30);
        Touch.event(page, android.view.MotionEvent.ACTION_DOWN, 10, 10, now + 100);
        Touch.event(page, android.view.MotionEvent.ACTION_UP, 10, 10, now + 130);
        assertEquals("double tap (3): home page", 1, pager.getCurrentItem());

        // An upward fling expands the sliding panel and a downward one collapses it; the idles let
        // the panel animation finish.
        Touch.fling(page, 0, -400);
        Device.idle();
        assertEquals("swipe up (2)", SlidingUpPanelLayout.PanelState.EXPANDED, launcher.slidingLayout.getPanelState());
        Touch.fling(page, 0, 400);
        Device.idle();
        assertEquals("swipe down (4)", SlidingUpPanelLayout.PanelState.COLLAPSED, launcher.slidingLayout.getPanelState());
    }

    @Test
    public void longPressOnAPageOpensTheWidgetOptions() {
        // A DOWN with no UP on page 0, followed by a second of idle, is a long press, and it must
        // push one entry onto launcher.screens.
        Touch.event((android.view.View) launcher.pages.get(0), android.view.MotionEvent.ACTION_DOWN, 5, 5, android.os.SystemClock.uptimeMillis());
        Device.idle();
        assertEquals(1, launcher.screens.size());
    }
}
