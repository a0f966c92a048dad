/*
 * Handles input on the quick tiles view. Swipes and double tap pass an integer code to
 * Launcher.instance.handleGesture, and long press calls AppUtils.performDefaultAction. A
 * touch-down inside a corner tile opens the matching system settings screen. Hit-testing reads the
 * tile view's margin, iconRadius and bottomY, so the tappable areas follow the drawn layout. The
 * down position is also written into the view's touchX and touchY fields.
 */
package app.widgets;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;

import com.lw.hitech.innovativelauncher.Launcher;

import common.AppUtils;
import common.GestureListenerBase;

public final class SettingsTileGestures extends GestureListenerBase {
    public final QuickTilesView tileView;
    /**
     * The tile rectangle's width, used to place the right column at width - margin.
     */
    public final float width;

    public SettingsTileGestures(QuickTilesView quickTilesView, Context context, float width) {
        super(context);
        this.tileView = quickTilesView;
        this.width = width;
    }

    /**
     * Each swipe direction and the double tap send their own code; Launcher.handleGesture decides
     * what the code does.
     */
    @Override
    public final void onSwipeLeft() {
        Launcher launcher = Launcher.instance;
        Launcher.instance.handleGesture(5);
    }

    @Override
    public final void onSwipeRight() {
        Launcher launcher = Launcher.instance;
        Launcher.instance.handleGesture(1);
    }

    @Override
    public final void onSwipeDown() {
        Launcher launcher = Launcher.instance;
        Launcher.instance.handleGesture(4);
    }

    @Override
    public final void onSwipeUp() {
        Launcher launcher = Launcher.instance;
        Launcher.instance.handleGesture(2);
    }

    @Override
    public final void onDoubleTap() {
        Launcher launcher = Launcher.instance;
        Launcher.instance.handleGesture(3);
    }

    @Override
    public final void onLongPress() {
        AppUtils.performDefaultAction();
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is examined, so a settings screen opens as the finger lands, whatever
        // gesture follows.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.tileView.touchX = event.getX();
            this.tileView.touchY = event.getY();
            float x = this.tileView.touchX;
            int margin = this.tileView.margin;
            int iconRadius = this.tileView.iconRadius;
            float y = this.tileView.touchY;
            // Top-left tile: Wi-Fi settings
            if (x > margin - iconRadius && x < margin + iconRadius && y > margin - iconRadius && y < margin + iconRadius) {
                try {
                    Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                    // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // A null from resolveActivity means no activity handles this action on the
                    // device, so nothing is started and startActivity cannot throw for a missing
                    // handler.
                    if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
                        Launcher.instance.startActivity(intent);
                    }
                } catch (Exception ignored) {
                    // Any exception while starting settings is dropped. Returning here ends the
                    // handler the same way falling through would.
                    return;
                }
            } else {
                // right is the right column's x and bottom - margin is the lower row's y, the same
                // values QuickTilesView.onDraw uses.
                float right = this.width - margin;
                int bottom = this.tileView.bottomY;
                // Top-right tile: Bluetooth settings
                if (x > right - iconRadius && x < right + iconRadius && y > margin - iconRadius && y < margin + iconRadius) {
                    try {
                        Intent intent2 = new Intent();
                        intent2.setAction("android.settings.BLUETOOTH_SETTINGS");
                        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Launcher.instance.getPackageManager().resolveActivity(intent2, 0) != null) {
                            Launcher.instance.startActivity(intent2);
                        }
                    } catch (Exception ignored) {
                        // Ignored
                    }
                } else if (x > margin - iconRadius && x < margin + iconRadius
                        && y > bottom - margin - iconRadius && y < bottom - margin + iconRadius) {
                    // Bottom-left tile: mobile network settings
                    try {
                        Intent intent3 = new Intent("android.settings.NETWORK_OPERATOR_SETTINGS");
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Launcher.instance.getPackageManager().resolveActivity(intent3, 0) != null) {
                            Launcher.instance.startActivity(intent3);
                        }
                    } catch (Exception ignored) {
                        // Ignored
                    }
                } else if (x > right - iconRadius && x < right + iconRadius
                        && y > bottom - margin - iconRadius && y < bottom - margin + iconRadius) {
                    // Bottom-right tile: airplane mode settings
                    try {
                        Intent intent4 = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        if (Launcher.instance.getPackageManager().resolveActivity(intent4, 0) != null) {
                            Launcher.instance.startActivity(intent4);
                        }
                    } catch (Exception ignored) {
                        // Ignored
                    }
                }
            }
        }
    }
}
