/*
 * Maps touch gestures to launcher actions. The base class recognises a gesture and calls one of
 * these methods. Each method forwards a fixed code to the launcher's handleGesture, except the
 * long press, which opens the widget options directly.
 */
package app.pager;

import android.view.MotionEvent;

import com.lw.hitech.innovativelauncher.Launcher;

import common.GestureListenerBase;

/**
 * Gestures on the home pager's pages (mode 1, owner the PageAdapter) and on the home page's main
 * layout (mode 0, owner the Launcher): each runs the launcher's gesture action, a long press opens
 * the widget options.
 */
public final class LauncherTouchListener extends GestureListenerBase {
    public final Launcher launcher;

    public LauncherTouchListener(Object owner, Launcher launcher, int mode) {
        super(launcher);
        this.launcher = launcher;
    }

    @Override
    public void onSwipeLeft() {
        // Codes sent: swipe left 5, right 1, up 2, down 4, double tap 3.
        launcher.handleGesture(5);
    }

    @Override
    public void onSwipeRight() {
        launcher.handleGesture(1);
    }

    @Override
    public void onSwipeUp() {
        launcher.handleGesture(2);
    }

    @Override
    public void onSwipeDown() {
        launcher.handleGesture(4);
    }

    @Override
    public void onDoubleTap() {
        launcher.handleGesture(3);
    }

    @Override
    public void onLongPress() {
        // The long press calls the static method and skips handleGesture entirely.
        Launcher.showWidgetOptions();
    }
}
