/*
 * Gathers static helpers that all reach the app through Launcher.instance, so that static must be
 * set before any of them runs. Icon views built here launch through launchApp and openActivityPkg,
 * and the intent starters check that some activity handles the intent before starting it. The bind
 * dialog ties a widget to an app by writing two preferences. The state readers query Wi-Fi, mobile
 * data, airplane mode and the keyboard switch. The last two helpers hand work to Launcher.recreate
 * and Launcher.viewRegistry.
 */
package common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.AlarmClock;
import android.provider.Settings;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.share.BadgeRingView;

import com.lw.hitech.innovativelauncher.Launcher;
import com.lw.hitech.innovativelauncher.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Static helpers the views and listeners share: launching, system state, text and dates. */
public final class AppUtils {
    public static final String TAG = "Launcher";

    private AppUtils() {
    }

    /**
     * The icon for the app in slot, a BadgeRingView placed at spec.x/spec.y and spec.width square.
     * A tap launches the app; a slot past the end of apps shows the rings alone.
     */
    public static View createIconView(List apps, int slot, AppIconSpec spec) {
        // A slot at or past apps.size() yields null, and the view is then built without an icon,
        // description or click listener. Example: with 3 apps, slot 3 gives null, so only the
        // rings show.
        final InstalledApp app = slot < apps.size() ? (InstalledApp) apps.get(slot) : null;
        // These fields are written into the caller's spec before it is handed to the BadgeRingView
        // constructor. The spec object is changed in place, so the side follows spec.width and the
        // ring follows the accent colour current at this call.
        spec.size = spec.width;
        spec.ringColor = Launcher.instance.getAccentColor();
        BadgeRingView view = new BadgeRingView(Launcher.instance, spec);
        // The layout params carry only the size. The position is applied through setX and setY
        // rather than through layout rules.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(spec.width, spec.height);
        view.setLayoutParams(params);
        view.setX(spec.x);
        view.setY(spec.y);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setTag(spec.tag);
        // The lambda captures the final app reference, so each icon launches the app it was built
        // for, whatever later happens to the list.
        if (app != null) {
            view.icon = app.icon;
            view.setContentDescription(app.label);
            view.setClickable(spec.clickable);
            view.setOnClickListener(v -> launchApp(app));
        }
        return view;
    }

    public static void launchApp(InstalledApp app) {
        openActivityPkg(app.packageName);
    }

    /** Starts the launch activity of the package; a package without one is logged and skipped. */
    public static void openActivityPkg(String packageName) {
        // getLaunchIntentForPackage returns null for a package that has no launcher activity or is
        // not installed.
        Intent intent = Launcher.instance.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Log.w(TAG, "no launch activity for " + packageName);
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK starts the app in its own task rather than on top of the
        // launcher's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Launcher.instance.startActivity(intent);
    }

    public static void openClock() {
        startIfResolved(new Intent(AlarmClock.ACTION_SHOW_ALARMS));
    }

    public static void openWeather() {
        // A web search with a "query" extra of "weather". startIfResolved drops it silently when
        // no app handles it.
        startIfResolved(new Intent(Intent.ACTION_WEB_SEARCH).putExtra("query", "weather"));
    }

    private static void startIfResolved(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A null result means no installed activity handles the intent. Checking first avoids the
        // ActivityNotFoundException that startActivity would throw; in that case nothing starts
        // and nothing is logged.
        if (Launcher.instance.getPackageManager().resolveActivity(intent, 0) != null) {
            Launcher.instance.startActivity(intent);
        }
    }

    /** widget names the preference keys, e.g. "calender" for pref_key__default_calender_activity_pkg. */
    public static void logEvent(String widget, String event) {
        // Writes the event first, then the widget: ("calender", "open") logs "open calender".
        Log.i(TAG, event + " " + widget);
    }

    /**
     * Lets the user pick an installed app for the widget, then stores the widget's
     * pref_key__is_default_WIDGET_changed and pref_key__default_WIDGET_activity_pkg preferences.
     */
    public static void openBindView(final String widget, String event) {
        logEvent(widget, event);
        // The labels follow appList's order, so the which index in the click callback maps back to
        // the same InstalledApp through apps.get at click time. The list must therefore keep its
        // order while the dialog is open.
        final List apps = Launcher.instance.appList;
        CharSequence[] labels = new CharSequence[apps.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = ((InstalledApp) apps.get(i)).label;
        }
        new AlertDialog.Builder(Launcher.instance)
                .setItems(labels, (dialog, which) -> {
                    // The keys are built from the widget's name, so they are written by name: each
                    // key's text equals its string resource's name.
                    AppSettings prefs = AppConfigHolder.getInstance().prefs;
                    // For widget "calender" this writes pref_key__is_default_calender_changed =
                    // true and the chosen package. apply commits both together, asynchronously.
                    prefs.preferences.edit()
                            .putBoolean("pref_key__is_default_" + widget + "_changed", true)
                            .putString("pref_key__default_" + widget + "_activity_pkg", ((InstalledApp) apps.get(which)).packageName)
                            .apply();
                })
                .show();
    }

    public static boolean isWifiEnabled() {
        // The service is taken from the application context. A null manager counts as Wi-Fi off.
        WifiManager wifi = (WifiManager) Launcher.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }

    public static boolean isMobileDataEnabled() {
        // Reads the global "mobile_data" setting by name. A missing setting falls back to 0, which
        // reports off.
        return Settings.Global.getInt(Launcher.instance.getContentResolver(), "mobile_data", 0) == 1;
    }

    public static boolean isAirplaneModeOn() {
        // 1 means airplane mode is on. A missing value falls back to 0, which means off.
        return Settings.Global.getInt(Launcher.instance.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
    }

    public static boolean isCustomKeyboardEnabled() {
        return AppConfigHolder.getInstance().prefs.getBoolean(R.string.pref_key__is_custom_keyboard_on, false);
    }

    /** The weekday name offsetDays from today, e.g. "Monday", in the current locale. */
    public static String getDayName(int offsetDays) {
        Calendar day = Calendar.getInstance();
        // Adding to DAY_OF_YEAR carries into the next month or year as needed, and a negative
        // offset counts back. Offset 0 is today.
        day.add(Calendar.DAY_OF_YEAR, offsetDays);
        // Some locales give lower-case weekday names; formatName capitalises them.
        return formatName(new SimpleDateFormat("EEEE", Locale.getDefault()).format(day.getTime()));
    }

    /** Capitalises the first letter: "march" gives "March". */
    public static String formatName(String name) {
        // An empty name is returned as it is, because substring(0, 1) would throw on it.
        return name.isEmpty() ? name : name.substring(0, 1).toUpperCase(Locale.getDefault()) + name.substring(1);
    }

    public static int toFahrenheit(int celsius) {
        // Int arithmetic: the product is taken before the truncating division. 21 °C gives 189 / 5
        // = 37, plus 32 = 69; −1 °C gives −9 / 5 = −1, plus 32 = 31.
        return celsius * 9 / 5 + 32;
    }

    public static int dpToPx(float dp) {
        // The cast truncates: 10 dp at density 2.75 is 27.5 and returns 27.
        return (int) (dp * Launcher.instance.getResources().getDisplayMetrics().density);
    }

    /** sp in pixels, enlarged by scale percent. */
    public static float scaledTextSize(Context context, float sp, int scale) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
        // Example: 16 sp at a scaled density of 2 is 32 px, and scale 25 gives 32 × 125 / 100 =
        // 40. A negative scale shrinks the text, and −100 gives 0.
        return px * (100 + scale) / 100f;
    }

    /**
     * Sets the text size in sp, colour and typeface. fontSize is the saved size option as the
     * text-size page reads it: 0 small keeps baseSize, 2 medium adds 2 sp, any other large adds 4.
     */
    public static void applyTextStyle(TextView view, int baseSize, int fontSize, String colorHex, Typeface typeface, int style) {
        // Example: baseSize 14 gives 14 sp for fontSize 0, 16 for 2, and 18 for 1 or any other
        // value.
        int step = fontSize == 0 ? 0 : fontSize == 2 ? 2 : 4;
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, baseSize + step);
        // Color.parseColor throws IllegalArgumentException unless colorHex is six or eight hex
        // digits.
        view.setTextColor(Color.parseColor("#" + colorHex));
        view.setTypeface(typeface, style);
    }

    public static int getStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0
        // when the resource is absent, and the height is then 0.
        int id = Launcher.instance.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? Launcher.instance.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The texts a new note's title and description start from. */
    public static void setDefaults(String title, String description) {
        // These are static fields, so the defaults are shared by the whole process until they are
        // set again.
        AppData.defaultNoteTitle = title;
        AppData.defaultNoteDescription = description;
    }

    /** Deletes the files in the app's cache directory. */
    public static void clearCache() {
        // listFiles returns null when the directory cannot be listed. File.delete does not
        // recurse, so it removes only files and empty directories.
        File[] files = Launcher.instance.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** Restarts the Launcher: a new activity applies the saved settings and builds every page anew. */
    public static void restartApp() {
        Launcher.instance.recreate();
    }

    /** Every registered text view re-reads its settings and redraws. */
    public static void performDefaultAction() {
        Launcher.viewRegistry.reloadSettings();
    }
}
