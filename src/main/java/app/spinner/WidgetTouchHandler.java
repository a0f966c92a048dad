/*
 * Turns gestures on a launcher widget into launcher actions. GestureListenerBase supplies the
 * callbacks. Swipes and double-tap pass a code to Launcher.instance.handleGesture, and onLongPress
 * opens either a calendar bind view or the widget options. onTouchEvent, on each ACTION_DOWN,
 * copies the x coordinate into the widget's touchX and launches the clock, the weather or a
 * calendar app when the point lies in that widget's hot region. The handler keeps only the widget
 * and its size from construction.
 */
package app.spinner;

import common.AppConfigHolder;
import common.AppUtils;
import common.GestureListenerBase;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.hitech.innovativelauncher.Launcher;
import com.lw.hitech.innovativelauncher.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.widgets.CalendarWidget;
import app.widgets.TemperatureGauge;
import app.widgets.TemperatureGaugeView;
import app.widgets.TemperatureView;
import app.widgets.WeatherForecastView;
import common.InstalledApp;
import common.WidgetKeys;

/**
 * Gesture listener shared by several launcher widgets. kind picks the class that
 * layout is cast to in onTouchEvent and what onLongPress opens: 0 LoadingSpinner, 1
 * CalendarWidget, 2 and 3 TemperatureGauge, 4 TemperatureView, 5 WeatherForecastView, and any other value
 * TemperatureGaugeView.
 */
public final class WidgetTouchHandler
        extends GestureListenerBase {
    /**
     * Picks the branch in every callback, though only onTouchEvent and onLongPress act differently
     * by kind; the swipe and double-tap branches are identical.
     */
    public final int kind;
    public final RelativeLayout layout;
    /**
     * Pixel bounds for the hit tests in onTouchEvent; LoadingSpinner passes the same width and
     * height it was sized from.
     */
    public final int width, height;

    /**
     * width and height must be the layout's pixel size, because onTouchEvent tests raw event
     * coordinates against them. The kind must match the layout's class, or the cast in
     * onTouchEvent throws ClassCastException.
     */
    public WidgetTouchHandler(RelativeLayout layout, Context context,
                              int width,
                              int height,
                              int kind) {
        // The superclass receives the context; the fields are stored as given, with no check of
        // kind or size.
        super(context);
        this.kind = kind;
        this.layout = layout;
        this.width = width;
        this.height = height;
    }

    /**
     * Every kind, including unknown ones, forwards the same code to Launcher.instance. The other
     * gesture callbacks below do the same with their own codes, so Launcher.instance must be set
     * before any callback arrives.
     */
    @Override
    public void onSwipeLeft() {
        switch (kind){
            case 1: //Calendar Widget
                Launcher.instance.handleGesture(5);
                break;
            case 0: //Spinner
                Launcher.instance.handleGesture(5);
                break;
            case 3:
            case 2:
                Launcher.instance.handleGesture(5);
                break;
            case 4:
                Launcher.instance.handleGesture(5);
                break;
            case 5:
                Launcher.instance.handleGesture(5);
                break;
            default:
                Launcher.instance.handleGesture(5);
                break;
        }
    }

    @Override
    public void onSwipeRight() {
        // Passes 1 whichever branch runs.
        switch (kind){
            case 1: //Calendar Widget
                Launcher.instance.handleGesture(1);
                break;
            case 0: //Spinner
                Launcher.instance.handleGesture(1);
                break;
            // Kinds 3 and 2 share one branch through fall-through.
            case 3:
            case 2:
                Launcher.instance.handleGesture(1);
                break;
            case 4:
                Launcher.instance.handleGesture(1);
                break;
            case 5:
                Launcher.instance.handleGesture(1);
                break;
            default:
                Launcher.instance.handleGesture(1);
                break;
        }

    }

    @Override
    public void onSwipeDown() {
        // Passes 4 for every kind.
        switch (kind){
            case 1: //Calendar Widget
                Launcher.instance.handleGesture(4);
                break;
            case 0: //Spinner
                Launcher.instance.handleGesture(4);
                break;
            case 3:
            case 2:
                Launcher.instance.handleGesture(4);
                break;
            case 4:
                Launcher.instance.handleGesture(4);
                break;
            case 5:
                Launcher.instance.handleGesture(4);
                break;
            default:
                Launcher.instance.handleGesture(4);
                break;
        }
    }

    @Override
    public void onSwipeUp() {
        // Passes 2 for every kind.
        switch (kind){
            case 1: //Calendar Widget
                Launcher.instance.handleGesture(2);
                break;
            case 0: //Spinner
                Launcher.instance.handleGesture(2);
                break;
            case 3:
            case 2:
                Launcher.instance.handleGesture(2);
                break;
            case 4:
                Launcher.instance.handleGesture(2);
                break;
            case 5:
                Launcher.instance.handleGesture(2);
                break;
            default:
                Launcher.instance.handleGesture(2);
                break;
        }

    }

    @Override
    public void onDoubleTap() {
        // A double tap passes 3 for every kind.
        switch (kind){
            case 1: //Calendar Widget
                Launcher.instance.handleGesture(3);
                break;
            case 0: //Spinner
                Launcher.instance.handleGesture(3);
                break;
            case 3:
            case 2:
                Launcher.instance.handleGesture(3);
                break;
            case 4:
                Launcher.instance.handleGesture(3);
                break;
            case 5:
                Launcher.instance.handleGesture(3);
                break;
            default:
                Launcher.instance.handleGesture(3);
                break;
        }
    }

    @Override
    public void onTouchEvent(MotionEvent e) {
        // Every branch acts only on ACTION_DOWN: moves and ups are ignored, and touchX is updated
        // only on a down.
        switch (kind){
            case 1: //Calendar Widget
                if(e.getAction() == MotionEvent.ACTION_DOWN) {
                    CalendarWidget widget = (CalendarWidget) layout;
                    widget.touchX = e.getX();
                    float touchY = e.getY();
                    // Since && binds tighter than ||, the test is the union of three rectangles.
                    // For a 300 x 600 widget they are: the full width with y from 150 to 300; x
                    // from 100 to 200 with y from 200 to 600; and x from 120 to 180 with y from 0
                    // to 150. The >> shifts halve and quarter the integer sizes, rounding down.
                    if (
                        (widget.touchX > 0 && widget.touchX < width &&
                            touchY > height >> 2 && touchY < height >> 1) ||
                        // middle third of the x-axis, lower two thirds of the y-axis
                            widget.touchX > (width >> 1) - (width * 1.0f / 6.0f) &&
                                    widget.touchX < (width >> 1) + (width * 1.0f / 6.0f) &&
                                    touchY > height * 1.0f / 3.0f &&
                                    touchY < height
                                    ||
                                    // middle fifth of the x-axis, top quarter of the y-axis
                                    widget.touchX > (width >> 1) - (width * 1.0f / 10.0f) &&
                                    widget.touchX < (width >> 1) + (width * 1.0f / 10.0f) &&
                                    touchY > 0 &&
                                    touchY < height >> 2
                    ) {

                        // A saved default, when the flag is set, wins over the package list; the
                        // stored package falls back to an empty string when missing.
                        if (AppConfigHolder.getInstance().prefs.
                                getBoolean(R.string.pref_key__is_default_calender_changed, false)) {
                            AppUtils.openActivityPkg(AppConfigHolder.getInstance()
                                    .prefs.getString(R.string.pref_key__default_calender_activity_pkg, ""));
                        } else {
                            // launch the first known calendar app that is installed
                            Map<String, String> calendarPackages = new LinkedHashMap<>();
                            calendarPackages.put("com.google.android.calendar", "Calendar");
                            calendarPackages.put("com.android.calendar", "Calendar");
                            calendarPackages.put("com.samsung.android.calendar", "Calendar");
                            calendarPackages.put("com.bbk.calendar", "Calendar");
                            calendarPackages.put("com.xiaomi.calendar", "Calendar");
                            try {
                                // Any exception thrown here or while launching lands in the empty
                                // catch below, and then nothing is launched.
                                PackageManager packageManager = Launcher.instance.getPackageManager();
                                // The LinkedHashMap's insertion order sets which installed package
                                // is launched: the first one found.
                                for (Map.Entry<String, String> entry : calendarPackages.entrySet()) {
                                    String packageName = entry.getKey();
                                    try {
                                        // getPackageInfo throws NameNotFoundException for a
                                        // package that is not installed, which moves on to the
                                        // next candidate.
                                        packageManager.getPackageInfo(packageName, 0);
                                    } catch (PackageManager.NameNotFoundException notInstalled) {
                                        continue;
                                    }
                                    InstalledApp app = new InstalledApp();
                                    app.packageName = packageName;
                                    // The break stops after the first launch, so at most one
                                    // calendar opens; if none is installed, the loop ends with no
                                    // action.
                                    AppUtils.launchApp(app);
                                    break;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                break;
            case 0: //Spinner
                if(e.getAction() == MotionEvent.ACTION_DOWN) {
                    LoadingSpinner spinner = (LoadingSpinner) layout;
                    spinner.touchX = e.getX();
                    float touchY = e.getY();
                    // Strict bounds on the central half of each axis: for 300 x 600 that is x from
                    // 75 to 225 and y from 150 to 450, and touches exactly on those edges do not
                    // count.
                    if ((spinner.touchX > (width / 4.0f) &&
                            spinner.touchX < (width * 3 / 4.0f)) &&
                            (touchY > height / 4.0f && touchY < (height * 3 / 4.0f)))
                        AppUtils.openClock();
                }
                break;
            case 3:
            case 2:
                if(e.getAction() == MotionEvent.ACTION_DOWN) {
                    TemperatureGauge gauge = (TemperatureGauge) layout;
                    gauge.touchX = e.getX();
                    float touchY = e.getY();
                    // Any down strictly inside the widget opens the weather; a point exactly on an
                    // edge, such as x = 0, does not.
                    if (gauge.touchX > 0 && gauge.touchX < width &&
                            touchY > 0 && touchY < height)
                        AppUtils.openWeather();
                }
                break;
            case 4:
                if(e.getAction() == MotionEvent.ACTION_DOWN) {
                    TemperatureView view = (TemperatureView) layout;
                    view.touchX = e.getX();
                    float touchY = e.getY();
                    if (view.touchX > 0 && view.touchX < width &&
                            touchY > 0 && touchY < height)
                        AppUtils.openWeather();
                }
                break;
            case 5:
                if(e.getAction() == MotionEvent.ACTION_DOWN) {
                    WeatherForecastView view = (WeatherForecastView) layout;
                    view.touchX = e.getX();
                    float touchY = e.getY();
                    if (view.touchX > 0 && view.touchX < width &&
                            touchY > 0 && touchY < height)
                        AppUtils.openWeather();
                }
                break;
            default:
                if(e.getAction() == MotionEvent.ACTION_DOWN) {
                    TemperatureGaugeView view = (TemperatureGaugeView) layout;
                    view.touchX = e.getX();
                    float touchY = e.getY();
                    if (view.touchX > 0 && view.touchX < width &&
                            touchY > 0 && touchY < height)
                        AppUtils.openWeather();
                }
                break;
        }
    }

    @Override
    public void onLongPress() {
        switch (kind){
            case 1: //Calendar Widget
                // The calendar widget opens a bind view keyed by the name WidgetKeys builds for
                // the calendar; every other kind shows the launcher's widget options through a
                // static call.
                AppUtils.openBindView(
                        new WidgetKeys().keyName("CALENDER"), "BIND_VIEW");
                break;
            case 0: //Spinner
                Launcher.showWidgetOptions();
                break;
            case 3:
            case 2:
                Launcher.showWidgetOptions();
                break;
            case 4:
                Launcher.showWidgetOptions();
                break;
            case 5:
                Launcher.showWidgetOptions();
                break;
            default:
                Launcher.showWidgetOptions();
                break;
        }
    }
}
