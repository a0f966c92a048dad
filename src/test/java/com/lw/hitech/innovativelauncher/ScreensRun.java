/*
 * Renders the Launcher's decor view into one PNG per page, moving the pager or calling
 * homeBuilder's page methods between shots. NATIVE graphics mode makes the bitmaps hold real
 * rendered pixels. The size follows from the qualifiers: 360dp by 780dp at xxhdpi's density of 3
 * gives 1080x2340 pixels.
 */
package com.lw.hitech.innovativelauncher;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the Launcher on a 1080x2340 screen and writes PNGs of its home,
 * quotes, notes, weather and music pages to target/screens/. Run by name, outside the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ScreensRun {
    @Test
    public void writeScreens() throws Exception {
        Launcher launcher = Device.start();
        shoot(launcher, "home");
        launcher.pager.setCurrentItem(0, false);
        shoot(launcher, "quotes");
        launcher.pager.setCurrentItem(2, false);
        shoot(launcher, "notes");
        launcher.pager.setCurrentItem(1, false);
        launcher.homeBuilder.showWeatherPage();
        shoot(launcher, "weather");
        launcher.homeBuilder.showWeatherPage();
        launcher.homeBuilder.showMusicPage();
        shoot(launcher, "music");
    }

    private static void shoot(Launcher launcher, String name) throws Exception {
        // Idling first lets the page change and any animation settle before the capture.
        Device.idle();
        View root = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // mkdirs creates target/screens on the first shot and does nothing once it exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + ": " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }
}
