package com.lw.hitech.innovativelauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.home.ActionClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Drives views as a finger would, and reads what they started. */
public final class Touch {
    private Touch() {
    }

    public static void event(View view, int action, float x, float y, long time) {
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        event(view, MotionEvent.ACTION_DOWN, x, y, now);
        event(view, MotionEvent.ACTION_UP, x, y, now + 50);
    }

    /** A quick drag by (dx, dy) from the view's centre: a fling. */
    public static void fling(View view, float dx, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        event(view, MotionEvent.ACTION_DOWN, x, y, now);
        event(view, MotionEvent.ACTION_MOVE, x + dx / 2, y + dy / 2, now + 20);
        event(view, MotionEvent.ACTION_MOVE, x + dx, y + dy, now + 40);
        event(view, MotionEvent.ACTION_UP, x + dx, y + dy, now + 50);
    }

    /** Makes an activity resolve for action, as a system screen would on a device. */
    public static void resolvable(String action) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName screen = new ComponentName("com.android.settings", action);
        pm.addActivityIfNotPresent(screen);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(screen, filter);
    }

    /** The views under root, in drawing order, that match. */
    public static List<View> find(View root, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (match.test(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), match));
            }
        }
        return found;
    }

    /** The views under root whose click listener is an ActionClickListener with this action. */
    public static List<View> withAction(View root, int action) {
        return find(root, view -> shadowOf(view).getOnClickListener() instanceof ActionClickListener
                && ((ActionClickListener) shadowOf(view).getOnClickListener()).action == action);
    }

    public static TextView withText(View root, String text) {
        return (TextView) find(root, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString())).get(0);
    }

    public static void click(Launcher launcher, int action) {
        withAction(launcher.getWindow().getDecorView(), action).get(0).performClick();
        Device.idle();
    }

    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
