package com.lw.hitech.innovativelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.home.HomeScreenBuilder;
import app.music.MusicViewHolder;
import app.widgets.TemperatureGauge;
import app.widgets.TemperatureGaugeView;
import app.widgets.TemperatureView;
import app.widgets.WeatherForecastView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import theme.RefreshableThemeable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class WeatherMusicTest {
    private static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static <T> T textView(Class<T> type) {
        for (RefreshableThemeable view : Launcher.viewRegistry.textViews) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        throw new AssertionError(type);
    }

    private static ImageView imageIn(ViewGroup button) {
        for (int i = 0; i < button.getChildCount(); i++) {
            if (button.getChildAt(i) instanceof ImageView) {
                return (ImageView) button.getChildAt(i);
            }
        }
        throw new AssertionError(button);
    }

    @Test
    public void weatherButtonTogglesTheWeatherPageAndItsIcon() {
        Launcher launcher = Device.start();
        HomeScreenBuilder home = launcher.homeBuilder;
        Touch.click(launcher, 4);
        assertEquals(View.VISIBLE, home.weatherPage.getVisibility());
        assertEquals(View.GONE, home.homePage.getVisibility());
        assertEquals(R.drawable.home, image(home.weatherIcon));
        Touch.resolvable(Intent.ACTION_WEB_SEARCH);
        TemperatureView temperature = textView(TemperatureView.class);
        Touch.tap(temperature, 2, 2);
        assertEquals(Intent.ACTION_WEB_SEARCH, Touch.started().getAction());
        Touch.click(launcher, 4);
        assertEquals(View.GONE, home.weatherPage.getVisibility());
        assertEquals(View.VISIBLE, home.homePage.getVisibility());
        assertEquals(R.drawable.weather_white, image(home.weatherIcon));
    }

    @Test
    public void temperaturesShowAsStoredInCelsiusAndConvertedInFahrenheitOnReload() {
        Launcher launcher = Device.start();
        int accent = Color.parseColor("#" + launcher.getAccentColor());
        for (RefreshableThemeable view : Launcher.viewRegistry.textViews) {
            if (view instanceof TemperatureGauge) {
                TemperatureGauge gauge = (TemperatureGauge) view;
                assertEquals("the unit letters show from the start, C lit", gauge.style == 0 ? accent : Color.WHITE, gauge.labelPaint.getColor());
            }
        }
        Launcher.settings.putInt(R.string.pref_key__temperature, 20);
        Launcher.settings.putInt(R.string.pref_key__day1_min, 12);
        Launcher.settings.putInt(R.string.pref_key__day1_max, 20);
        Touch.click(launcher, 9);
        assertEquals("20\u00b0C", textView(TemperatureView.class).text);
        assertEquals("12-20\u00b0C", textView(WeatherForecastView.class).range1);
        assertEquals(20 * 0.59f, textView(TemperatureGaugeView.class).sweepAngle, 0.01f);

        Launcher.settings.putString(R.string.pref_key__temperature_unit, "F");
        Touch.click(launcher, 8);
        assertEquals("68\u00b0F", textView(TemperatureView.class).text);
        assertEquals("53-68\u00b0F", textView(WeatherForecastView.class).range1);
        assertEquals(68 * 0.29f, textView(TemperatureGaugeView.class).sweepAngle, 0.01f);
    }

    @Test
    public void musicButtonShowsThePlayerWithShuffleAndRepeatInTheirSavedState() {
        RuntimeEnvironment.getApplication()
                .getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0)
                .edit().putBoolean("pref_key__is_shuffle_on", true).apply();
        Launcher launcher = Device.start();
        HomeScreenBuilder home = launcher.homeBuilder;
        Touch.click(launcher, 7);
        assertEquals(View.VISIBLE, home.musicPage.getVisibility());
        assertEquals(R.drawable.home, image(home.musicIcon));
        MusicViewHolder player = (MusicViewHolder) home.viewBinding.data;
        assertTrue(player.isShown());
        int accent = Color.parseColor("#" + launcher.getAccentColor());
        assertEquals(new PorterDuffColorFilter(accent, PorterDuff.Mode.SRC_ATOP), imageIn(player.getShuffleButtonView()).getColorFilter());
        assertEquals(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP), imageIn(player.getRepeatButtonView()).getColorFilter());
        Touch.click(launcher, 7);
        assertEquals(View.GONE, home.musicPage.getVisibility());
        assertEquals(R.drawable.music_node, image(home.musicIcon));
    }
}
