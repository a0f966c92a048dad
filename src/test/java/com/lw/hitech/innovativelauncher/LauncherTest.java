/*
 * Checks that a started Launcher opens on homeBuilder.defaultPage and that its clock, calendar,
 * battery and quick-tiles views are attached, laid out and drawable.
 */
package com.lw.hitech.innovativelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class LauncherTest {
    @Test
    public void startsOnTheHomePageWithItsViewsDrawn() {
        Launcher launcher = Device.start();
        assertEquals(launcher.homeBuilder.defaultPage, launcher.pager.getCurrentItem());
        ViewRegistry registry = Launcher.viewRegistry;
        for (View view : new View[] {registry.clockView, registry.calendarView, registry.batteryView, registry.headerView}) {
            assertTrue(view.isAttachedToWindow());
            // Sizes must be positive, because createBitmap rejects a zero width or height before
            // the draw call is reached.
            assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }
}
