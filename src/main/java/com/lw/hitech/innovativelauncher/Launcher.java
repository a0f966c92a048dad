/*
 * Hosts the launcher's one activity. onCreate loads settings, language and quotes, measures the
 * screen, builds the page bindings and the ViewPager, then registers for time, date, battery and
 * radio broadcasts. The statics instance, settings and viewRegistry are set first, because
 * everything built afterwards reads them. onStateChanged sends each broadcast to the widget that
 * ViewRegistry holds for it. Screens opened over the pager are kept in screens inside root.
 */
package com.lw.hitech.innovativelauncher;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import app.home.HomeScreenBuilder;
import app.music.MusicViewHolder;
import app.notes.NotesViews;
import app.pager.LauncherPages;
import app.pager.PageAdapter;
import app.pager.PageBinding;
import app.pager.SlidingPanelHelper;
import app.quotes.QuoteViews;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import common.AppConfigHolder;
import common.AppData;
import common.AppSettings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import common.InstalledApp;
import theme.ThemeConfig;

/**
 * The home-screen activity. It builds the home pager (quotes, home, notes) with PageAdapter and
 * HomeScreenBuilder, keeps the screen metrics, colours and app list the views read, and updates
 * the clock, calendar, battery and quick tiles when the system reports a change. Settings screens
 * open on top of the pager; the back key closes the top one.
 */
public class Launcher extends Activity {
    /**
     * Set at the start of onCreate. showWidgetOptions and WrapContentGridLayoutManager reach the
     * activity through it, so they work only after onCreate has run.
     */
    public static Launcher instance;
    public static ViewRegistry viewRegistry;
    public static AppSettings settings;

    /**
     * Read once from the display metrics in onCreate. unitSize and getIconSize are derived from
     * it.
     */
    public int screenWidth;
    public int screenHeight;
    /** A 54th of the screen width: 20 px on a 1080 px screen. */
    public int unitSize;
    /**
     * A tenth of the screen height in integer division: a 2340 px screen gives 234.
     */
    public int dockHeight;
    public int lastPageIndex;
    public String textColor = "FFFFFF";
    public String iconConfig;
    public Typeface typeface;
    /**
     * Filled once in onCreate by loadApps with InstalledApp entries.
     */
    public List appList;
    public final ArrayList pages = new ArrayList();
    public HomeScreenBuilder homeBuilder;
    public ViewPager pager;
    public SlidingUpPanelLayout slidingLayout;
    public RelativeLayout allAppsLayout;
    public SlidingPanelHelper panelHelper;
    public FrameLayout root;
    /**
     * Holds the screens in the order they were opened; the last one is the topmost child of root.
     */
    public final ArrayList<View> screens = new ArrayList<>();

    /**
     * Registered at the end of onCreate and unregistered in onDestroy.
     */
    public final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onStateChanged(intent.getAction());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // AppSettings must exist before AppConfigHolder.init, applyLanguage and every getter
        // below, since all of them read it.
        settings = new AppSettings(this);
        AppConfigHolder.init(settings);
        viewRegistry = new ViewRegistry();
        // The locale is applied before any layout is inflated, so the inflated views resolve their
        // strings in the saved language.
        applyLanguage();
        AppData.loadQuotes(this);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        unitSize = screenWidth / 54;
        dockHeight = screenHeight * 10 / 100;
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Alata-Regular.ttf");
        iconConfig = settings.getString(R.string.pref_key__iconpack_xml_name, "");
        appList = loadApps();

        LayoutInflater inflater = LayoutInflater.from(this);
        PageBinding binding = new PageBinding(new MusicViewHolder(this), this,
                new QuoteViews(inflater.inflate(R.layout.quotes_view, null)),
                new NotesViews(inflater.inflate(R.layout.notes_view, null)));
        // The same binding goes to AppData and to homeBuilder, so the pages and the home builder
        // share one set of view holders.
        AppData.viewBinding = binding;
        homeBuilder = new HomeScreenBuilder(this, this, settings);
        homeBuilder.viewBinding = binding;

        pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PageAdapter(this));
        // This runs after setAdapter, so the default page index refers to a page the adapter
        // provides.
        pager.setCurrentItem(homeBuilder.defaultPage);
        root = new FrameLayout(this);
        root.addView(pager);
        setContentView(root);
        // Pushes the current language text to the views that have registered with viewRegistry by
        // this point.
        refreshViews();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        registerReceiver(stateReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(stateReceiver);
        super.onDestroy();
    }

    /** The other installed apps with a launcher activity, in the package manager's order. */
    public List loadApps() {
        PackageManager pm = getPackageManager();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List apps = new ArrayList();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            // Skips this app's own package, so the launcher does not list itself.
            if (info.activityInfo.packageName.equals(getPackageName())) {
                continue;
            }
            InstalledApp app = new InstalledApp();
            app.packageName = info.activityInfo.packageName;
            // Labels and icons are loaded once while the list is built, not each time an app is
            // drawn.
            app.label = info.loadLabel(pm);
            app.icon = info.loadIcon(pm);
            apps.add(app);
        }
        return apps;
    }

    /** Updates the home view that shows the state a system broadcast reports. */
    public void onStateChanged(String action) {
        switch (action) {
            case Intent.ACTION_TIME_TICK:
            case Intent.ACTION_TIME_CHANGED:
            case Intent.ACTION_TIMEZONE_CHANGED:
                viewRegistry.clockView.updateTime();
                viewRegistry.clockView.invalidate();
                // A time or time-zone change can also change the date, so these actions recurse
                // once into the date case. A tick moves only the clock; the calendar waits for its
                // own ACTION_DATE_CHANGED.
                if (!Intent.ACTION_TIME_TICK.equals(action)) {
                    onStateChanged(Intent.ACTION_DATE_CHANGED);
                }
                break;
            case Intent.ACTION_DATE_CHANGED:
                viewRegistry.calendarView.refreshDates();
                viewRegistry.calendarView.invalidate();
                break;
            case Intent.ACTION_BATTERY_CHANGED:
                viewRegistry.batteryView.updateBatteryLevel();
                viewRegistry.batteryView.invalidate();
                break;
            // The remaining actions in the filter are Wi-Fi, Bluetooth and airplane mode, and all
            // of them refresh the quick tiles.
            default:
                viewRegistry.headerView.updateStates();
                viewRegistry.headerView.invalidate();
                break;
        }
    }

    /**
     * Gesture codes: 1 previous page, 5 next page, 2 opens the app drawer, 4 closes it, 3 returns
     * to the home page.
     */
    public void handleGesture(int code) {
        switch (code) {
            case 1:
                // ViewPager clamps an out-of-range index, so code 1 on the first page and code 5
                // on the last page leave the page unchanged.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                break;
            case 5:
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                break;
            case 2:
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                break;
            case 4:
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                break;
            case 3:
                pager.setCurrentItem(homeBuilder.defaultPage);
                break;
            default:
                break;
        }
    }

    /** A widget's long press: opens the settings. */
    public static void showWidgetOptions() {
        instance.showScreen(new LauncherPages(instance));
    }

    /** Saves the accent colour and recolours every registered view. */
    public void setAccentColor(String hex) {
        // putColor drops a leading '#' from the stored value, but the views receive hex exactly as
        // passed, so callers pass it without '#'.
        settings.putColor(R.string.pref_key__accent_color, hex);
        viewRegistry.setColorHex(hex);
    }

    /** Opens a settings screen over the pager. */
    public void showScreen(View screen) {
        // A black background keeps the pager underneath from showing through the screen.
        screen.setBackgroundColor(Color.BLACK);
        screens.add(screen);
        root.addView(screen);
    }

    @Override
    public void onBackPressed() {
        if (!screens.isEmpty()) {
            // With no screen open, back does nothing; super.onBackPressed is never called, so the
            // back key never finishes the activity.
            root.removeView(screens.remove(screens.size() - 1));
        }
    }

    /** Applies the saved language code (English until one is chosen) to the app's resources. */
    public void applyLanguage() {
        Locale locale = new Locale(settings.getString(R.string.pref_key__language_code, "en"));
        // The default locale also changes how numbers and dates are formatted everywhere in the
        // process.
        Locale.setDefault(locale);
        Configuration config = new Configuration(getResources().getConfiguration());
        config.setLocale(locale);
        // Only resources read after this call use the new locale; views that already exist must
        // re-read their text through refreshViews.
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /** The registered views re-read their strings in the current language. */
    public void refreshViews() {
        viewRegistry.refreshText();
    }

    public String getThemeName() {
        return settings.getString(R.string.pref_key__theme_name, ThemeConfig.defaultThemeKey);
    }

    public String getAccentColor() {
        return settings.getColorHex();
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public String getIconBackground() {
        // Hex digits without '#', with "000000" until a background is saved.
        return settings.getString(R.string.pref_key__icon_background, "000000");
    }

    public int getIconSize() {
        // A ninth of the screen width: 1080 px gives 120.
        return screenWidth / 9;
    }

    public int getFontSize() {
        return settings.getFontSize();
    }
}
