/*
 * Tests the home screen's app shortcuts, drawer and page buttons against a freshly started
 * Launcher holding the six Device apps. icons collects the ring icons that are direct children of
 * a layout, app maps a slot in launcher.appList to its package, and click forwards an action code
 * to Touch.click. Launches are checked through Touch.started, read once per expected launch.
 */
package com.lw.hitech.innovativelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.share.BadgeRingView;
import common.InstalledApp;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class HomeActionsTest {
    private Launcher launcher;

    @Before
    public void start() {
        launcher = Device.start();
    }

    /**
     * Only direct children are scanned, in child order, so list index equals slot order.
     */
    private static List<BadgeRingView> icons(ViewGroup parent) {
        List<BadgeRingView> icons = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof BadgeRingView) {
                icons.add((BadgeRingView) parent.getChildAt(i));
            }
        }
        return icons;
    }

    private String app(int slot) {
        return ((InstalledApp) launcher.appList.get(slot)).packageName;
    }

    private void click(int action) {
        Touch.click(launcher, action);
    }

    @Test
    public void dockAndArcIconsShowTheFirstAppsAndATapLaunchesOne() {
        List<BadgeRingView> dock = icons(launcher.homeBuilder.dockLayout);
        List<BadgeRingView> arc = icons(launcher.homeBuilder.circleMenu);
        // Six apps fill the four dock slots first and then the arc, so arc index 0 holds app 4.
        assertEquals(4, dock.size());
        assertEquals(5, arc.size());
        assertEquals(launcher.appList.size(), Device.APPS.length);
        for (int slot = 0; slot < 4; slot++) {
            assertEquals(((InstalledApp) launcher.appList.get(slot)).icon, dock.get(slot).icon);
        }
        dock.get(2).performClick();
        // Tapping dock index 2 must start the app in appList slot 2.
        assertEquals(app(2), Touch.started().getComponent().getPackageName());
        arc.get(0).performClick();
        assertEquals(app(4), Touch.started().getComponent().getPackageName());
    }

    @Test
    public void aSlotWithNoAppShowsTheRingsAloneAndDoesNothing() {
        List<BadgeRingView> arc = icons(launcher.homeBuilder.circleMenu);
        // With only six apps, arc index 4 gets no app.
        BadgeRingView empty = arc.get(4);
        assertNull(empty.icon);
        assertFalse(empty.hasOnClickListeners());
        // The empty slot is still laid out with a width, so its rings are drawn.
        assertTrue(empty.getWidth() > 0);
        empty.performClick();
        // Without a click listener, the click starts nothing.
        assertNull(Touch.started());
    }

    @Test
    public void theDrawerOpensFromTheDockCentreAndListsTheAppsToLaunch() {
        // Action 0 is the dock centre, which opens the drawer panel fully.
        click(0);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, launcher.slidingLayout.getPanelState());
        assertEquals(1f, launcher.allAppsLayout.getAlpha(), 0.01f);
        ListView apps = launcher.panelHelper.appsList;
        assertEquals(Device.APPS.length, apps.getAdapter().getCount());
        // Item position 1 must launch appList slot 1; the view argument is left null.
        apps.performItemClick(null, 1, 1);
        assertEquals(app(1), Touch.started().getComponent().getPackageName());
        // Gesture code 4 closes the drawer, and the idle lets the fade-out reach alpha 0.
        launcher.handleGesture(4);
        Device.idle();
        assertEquals(0f, launcher.allAppsLayout.getAlpha(), 0.01f);
    }

    @Test
    public void pageButtonsArrowsAndSearchMoveThePagerOrLaunch() {
        // Each pair is {action, expected page}, starting from page 1: action 1 goes to 0, 5 to 2,
        // 6 to 0 and 2 to 2.
        int[][] pageFor = {{1, 0}, {5, 2}, {6, 0}, {2, 2}};
        for (int[] button : pageFor) {
            // Resetting to page 1 without animation makes every button start from the same page.
            launcher.pager.setCurrentItem(1, false);
            click(button[0]);
            assertEquals("action " + button[0], button[1], launcher.pager.getCurrentItem());
        }
        // The search app is installed only now, after start, and action 3 still finds and launches
        // it.
        Device.install("com.google.android.googlequicksearchbox", "Search");
        click(3);
        assertEquals("com.google.android.googlequicksearchbox", Touch.started().getComponent().getPackageName());
    }
}
