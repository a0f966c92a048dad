/*
 * Test fixture that stands in for the device. install registers a fake app in Robolectric's
 * package manager. start installs the six APPS, sets the battery to 76% and builds the Launcher
 * activity. idle advances the main looper while drawing frames. start must run before idle, since
 * idle reads Launcher.instance's window.
 */
package com.lw.hitech.innovativelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/** Acts as the device for the Launcher: a few installed apps, then the real activity started. */
public final class Device {
    public static final String[] APPS = {"com.example.mail", "com.example.maps", "com.example.music",
            "com.example.camera", "com.example.notes", "com.example.photos"};

    private Device() {
    }

    public static void install(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = packageName;
        app.nonLocalizedLabel = label;
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = app;
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // addActivityIfNotPresent gives the app a Main activity, so there is a component to start.
        ActivityInfo activity = pm.addActivityIfNotPresent(main);
        activity.nonLocalizedLabel = label;
        // A MAIN filter with the LAUNCHER category makes the activity turn up in queries for
        // launchable activities.
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /** Installs APPS, sets the battery level and starts the Launcher, resumed and laid out. */
    public static Launcher start() {
        for (String app : APPS) {
            // The label is the last package segment, so "com.example.mail" gives "mail".
            install(app, app.substring(app.lastIndexOf('.') + 1));
        }
        BatteryManager battery = (BatteryManager) RuntimeEnvironment.getApplication().getSystemService(Context.BATTERY_SERVICE);
        // The battery widget tests check their text and sweep against this 76.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 76);
        // setup runs create, start, postCreate, resume and visible, so the views are attached and
        // laid out before the first idle.
        ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
        idle();
        return controller.get();
    }

    /** A second of the device's time, drawing a frame each tenth so that animations advance. */
    public static void idle() {
        for (int i = 0; i < 10; i++) {
            // Ten steps of 100 ms make one second of looper time, long enough for delayed posts
            // such as long-press timeouts to fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            View root = Launcher.instance.getWindow().getDecorView();
            // Drawing into a throwaway bitmap runs the draw pass that animations advance on;
            // createBitmap throws if the decor view has zero width or height.
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }
}
