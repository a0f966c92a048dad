/*
 * Wraps the app's private SharedPreferences file and turns each string-resource id into its key
 * text on every read and write. The put methods use apply, so a new value is visible to readers at
 * once and reaches disk later. The named getters build on getString, getInt and getBoolean with
 * fixed defaults. The upper and lower text getters fall back on the stored weather and forecast
 * text.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import com.lw.hitech.innovativelauncher.R;

/**
 * The app's SharedPreferences, keyed by string-resource ids: each key is the text of the string
 * resource, so R.string.pref_key__quotes_seq_no stores under "pref_key__quotes_seq_no". Colours
 * are six hex digits without '#'. The named getters each read their own key with its default.
 */
public class AppSettings {
    public final Context context;
    public final SharedPreferences preferences;

    public AppSettings(Context context) {
        this.context = context;
        // Package name plus "_preferences" is the file name Android uses for its default
        // preferences.
        this.preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public String getString(int keyRes, String defaultValue) {
        // A key stored with a different type makes SharedPreferences throw ClassCastException
        // instead of returning the default.
        return preferences.getString(context.getString(keyRes), defaultValue);
    }

    public void putString(int keyRes, String value) {
        // apply writes asynchronously and reports no failure; a read right after this already sees
        // the new value.
        preferences.edit().putString(context.getString(keyRes), value).apply();
    }

    public boolean getBoolean(int keyRes, boolean defaultValue) {
        return preferences.getBoolean(context.getString(keyRes), defaultValue);
    }

    public void putBoolean(int keyRes, boolean value) {
        preferences.edit().putBoolean(context.getString(keyRes), value).apply();
    }

    public int getInt(int keyRes, int defaultValue) {
        return preferences.getInt(context.getString(keyRes), defaultValue);
    }

    public void putInt(int keyRes, int value) {
        preferences.edit().putInt(context.getString(keyRes), value).apply();
    }

    /** Stores a colour given as hex digits, with or without a leading '#', as six digits. */
    public void putColor(int keyRes, String hex) {
        // Only one leading '#' is removed: "#00FFC1" is stored as "00FFC1". The digits themselves
        // are not checked.
        putString(keyRes, hex.startsWith("#") ? hex.substring(1) : hex);
    }

    /** The accent colour, "00FFC1" until one is chosen. */
    public String getColorHex() {
        return getString(R.string.pref_key__accent_color, "00FFC1");
    }

    /** The font size option as the text-size page reads it: 0 small, 2 medium, any other large. */
    public int getFontSize() {
        // Returns 2 until the user picks a size.
        return getInt(R.string.pref_key__font_size, 2);
    }

    public int getIconPadding() {
        return getInt(R.string.pref_key__icon_padding, 0);
    }

    public int getQuoteIndex() {
        return getInt(R.string.pref_key__quotes_seq_no, 0);
    }

    public boolean isAnimationEnabled() {
        return getBoolean(R.string.pref_key__is_animation_on, true);
    }

    public boolean isShuffleOn() {
        return getBoolean(R.string.pref_key__is_shuffle_on, false);
    }

    /** "C" or "F". */
    public String getTemperatureUnit() {
        return getString(R.string.pref_key__temperature_unit, "C");
    }

    /** Degrees Celsius; views convert for the "F" unit. */
    public int getTemperature() {
        // Returns 25 until a reading is saved.
        return getInt(R.string.pref_key__temperature, 25);
    }

    public int getMinTemperature() {
        // The minimum and maximum defaults are 5 and 10, both in the same unit as getTemperature.
        return getInt(R.string.pref_key__temp_min, 5);
    }

    public int getMaxTemperature() {
        return getInt(R.string.pref_key__temp_max, 10);
    }

    public int getUnitMode() {
        // Returns 0 until a mode is saved.
        return getInt(R.string.pref_key__temp_unit_mode, 0);
    }

    /** The last weather description saved with the temperature, "" when none. */
    public String readWeatherState() {
        return getString(R.string.pref_key__weather_state, "");
    }

    /** The last forecast description saved with the day ranges, "" when none. */
    public String readForecastState() {
        return getString(R.string.pref_key__forecast_state, "");
    }

    /**
     * Each forecast day has its own minimum and maximum default, from 16 to 27.
     */
    public int getDay1Min() {
        return getInt(R.string.pref_key__day1_min, 18);
    }

    public int getDay1Max() {
        return getInt(R.string.pref_key__day1_max, 26);
    }

    public int getDay2Min() {
        return getInt(R.string.pref_key__day2_min, 17);
    }

    public int getDay2Max() {
        return getInt(R.string.pref_key__day2_max, 25);
    }

    public int getDay3Min() {
        return getInt(R.string.pref_key__day3_min, 16);
    }

    public int getDay3Max() {
        return getInt(R.string.pref_key__day3_max, 24);
    }

    public int getDay4Min() {
        return getInt(R.string.pref_key__day4_min, 18);
    }

    public int getDay4Max() {
        return getInt(R.string.pref_key__day4_max, 27);
    }

    /** The circle gauge's upper line, the weather description by default. */
    public String getUpperText() {
        // The fallback is read on every call, even when an upper text is stored; a stored upper
        // text always wins over it.
        return getString(R.string.pref_key__upper_text, readWeatherState());
    }

    /** The circle gauge's lower line, the forecast description by default. */
    public String getLowerText() {
        return getString(R.string.pref_key__lower_text, readForecastState());
    }
}
