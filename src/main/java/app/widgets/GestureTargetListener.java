/*
 * Translates gestures on the battery gauge or the clock into launcher actions. Swipes and double
 * taps pass a fixed code to Launcher.instance.handleGesture, a long press logs an event keyed by
 * widget, and an ACTION_DOWN inside a hit region opens a battery or alarms screen. For those
 * screens a preference flag chooses between a stored package name opened through
 * AppUtils.openActivityPkg and a system intent started only when PackageManager resolves it. The
 * constructor used fixes mode, and onTouchEvent casts target by it.
 */
package app.widgets;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.Launcher;
import com.lw.hitech.innovativelauncher.R;

import common.AppConfigHolder;
import common.AppUtils;
import common.GestureListenerBase;
import common.WidgetKeys;

// Mode 0 serves the battery gauge, any other mode the clock.
public final class GestureTargetListener extends GestureListenerBase {

  public final int mode;
  public final RelativeLayout target;
  public final int width;
  public final Context appContext;
  public final int height;

  /**
   * Mind the parameter order: this constructor takes width, appContext, height, while the clock
   * one takes width, height, appContext.
   */
  public GestureTargetListener(BatteryGaugeView target, Context uiContext, int width, Context appContext, int height) {
    super(uiContext);
    {
      this.mode = 0;
      this.target = target;
      this.width = width;
      this.appContext = appContext;
      this.height = height;
    }
  }

  public GestureTargetListener(ClockView target, Context uiContext, int width, int height, Context appContext) {
    super(uiContext);
    {
      this.mode = 1;
      this.target = target;
      this.width = width;
      this.height = height;
      this.appContext = appContext;
    }
  }

  @Override
  public final void onSwipeLeft() {
    Launcher.instance.handleGesture(5);
  }

  @Override
  public final void onSwipeRight() {
    Launcher.instance.handleGesture(1);
  }

  @Override
  public final void onSwipeUp() {
    Launcher.instance.handleGesture(2);
  }

  @Override
  public final void onDoubleTap() {
    Launcher.instance.handleGesture(3);
  }

  @Override
  public final void onTouchEvent(MotionEvent event) {
    switch (mode) {
      case 0:
        // Only the down event is inspected; moves and ups fall through to the return below.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          BatteryGaugeView battery = (BatteryGaugeView) target;
          battery.touchX = event.getX();
          float y = event.getY();
          battery.touchY = y;
          float x = battery.touchX;
          int centerX = battery.percentX;
          int reach = battery.dotRadius * 8;
          // A touch around the percentage column opens the battery screen.
          if (x > centerX - reach && x < reach + centerX && y > 0 && y < width) {
            if (AppConfigHolder.getInstance().prefs.getBoolean(R.string.pref_key__is_default_battery_changed, false)) {
              AppUtils.openActivityPkg(AppConfigHolder.getInstance().prefs.getString(R.string.pref_key__default_battery_activity_pkg, ""));
            } else {
              Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
              // NEW_TASK is needed because appContext need not be an Activity; the resolveActivity
              // check skips the launch when no app handles the intent instead of throwing
              // ActivityNotFoundException.
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              if (appContext.getPackageManager().resolveActivity(intent, 0) != null) {
                appContext.startActivity(intent);
              }
            }
            // Returning here keeps the band test below from launching the screen a second time.
            return;
          }
          float bandX = battery.touchX;
          // So does a touch in the bottom band, when it missed the column.
          if (bandX > 0 && bandX < height) {
            float bandY = battery.touchY;
            // The band is the last 8 × dotRadius below width: width 300 and dotRadius 5 accept y
            // between 260 and 300, with x between 0 and height.
            if (bandY > width - battery.dotRadius * 8 && bandY < width) {
              if (AppConfigHolder.getInstance().prefs.getBoolean(R.string.pref_key__is_default_battery_changed, false)) {
                AppUtils.openActivityPkg(AppConfigHolder.getInstance().prefs.getString(R.string.pref_key__default_battery_activity_pkg, ""));
              } else {
                Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (appContext.getPackageManager().resolveActivity(intent, 0) != null) {
                  appContext.startActivity(intent);
                }
              }
            }
          }
        }
        return;
      default:
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            ClockView clock = (ClockView) target;
            clock.touchX = x;
            final float cwSize = x;
            float startX = width / 4.0F;
            // The clock accepts the middle half of its width: width 400 gives startX 100 and x
            // between 100 and 300, with y between 0 and height.
            if (cwSize > startX && cwSize < width - startX && y > 0 && y < height) {
            String customized;
            Intent intent;
              if (AppConfigHolder.getInstance().prefs.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
                customized = AppConfigHolder.getInstance().prefs.getString(R.string.pref_key__default_clock_activity_pkg, "");
                AppUtils.openActivityPkg(customized);
              } else {
                  intent = new Intent(AlarmClock.ACTION_SHOW_ALARMS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (appContext.getPackageManager().resolveActivity(intent, 0) != null) {
                  appContext.startActivity(intent);
                }
              }
            }
        }
        return;
    }
  }

  @Override
  public final void onSwipeDown() {
    Launcher.instance.handleGesture(4);
  }

  @Override
  public final void onLongPress() {
    // A long press only logs an event; it opens nothing.
    switch (mode) {
      case 0:
        AppUtils.logEvent(new WidgetKeys().keyName("BATTERY"), "BIND_VIEW");
        return;
      default:
        AppUtils.logEvent(new WidgetKeys().keyName("CLOCK"), "BIND_VIEW");
        return;
    }
  }
}
