/*
 * Tests the settings screens reached from the settings ring: text size, themes and accent colours,
 * icon padding, language and the side panel. Every screen opened is pushed onto launcher.screens,
 * so top is the last entry and Back pops it. open clicks the ring and then the row with a given
 * string, idling after each so the new screen is built. accentOfTheRegisteredViews reads the
 * colour held by an ArcProgressView in viewRegistry, to show the accent reached the registered
 * views.
 */
package com.lw.hitech.innovativelauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.TypedValue;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.IndexedClickListener;
import app.pager.ColorPickerHost;
import app.pager.ColorPickerState;
import app.pager.LauncherPages;
import app.pager.ListHostPages;
import app.widgets.ArcProgressView;
import app.widgets.ColorPalette;
import app.widgets.IconPaddingPicker;
import app.widgets.QuoteView;

import common.InstalledApp;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import theme.ThemeCatalog;
import theming.LabelTarget;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SettingsTest {
    private Launcher launcher;

    @Before
    public void start() {
        launcher = Device.start();
    }

    private View top() {
        // Throws IndexOutOfBoundsException when no screen is open.
        return launcher.screens.get(launcher.screens.size() - 1);
    }

    /** The settings ring, then the settings list's row with this text. */
    private View open(int row) {
        // The settings ring is the first view whose click listener is an IndexedClickListener.
        Touch.find(launcher.getWindow().getDecorView(),
                view -> shadowOf(view).getOnClickListener() instanceof IndexedClickListener).get(0).performClick();
        Device.idle();
        // Row 0 means staying on the settings screen itself; any other value is a string resource
        // whose row is clicked.
        if (row != 0) {
            Touch.withText(top(), launcher.getString(row)).performClick();
            Device.idle();
        }
        return top();
    }

    private List<View> radios() {
        LauncherPages pages = (LauncherPages) top();
        // The text-size radio buttons are on page 1 of the screen's pager.
        return Touch.find((View) pages.pageList.get(1), view -> view instanceof RadioButton);
    }

    private String accentOfTheRegisteredViews() {
        for (LabelTarget view : Launcher.viewRegistry.colorViews) {
            if (view instanceof ArcProgressView) {
                return ((ArcProgressView) view).colorHex;
            }
        }
        // Reached only when no ArcProgressView is registered.
        throw new AssertionError();
    }

    @Test
    public void textSizeSavesTheChoiceAndRestylesTheSample() {
        open(0);
        LauncherPages pages = (LauncherPages) top();
        TextView sample = Touch.withText((View) pages.pageList.get(1), launcher.getString(R.string.sample_text));
        List<View> sizes = radios();
        ((RadioButton) sizes.get(0)).performClick();
        // Picking the first size checks it and unchecks the others, stores font size 0 and sets
        // the sample to 22sp.
        assertTrue(((RadioButton) sizes.get(0)).isChecked());
        assertFalse(((RadioButton) sizes.get(2)).isChecked());
        assertEquals(0, Launcher.settings.getFontSize());
        // scaledDensity converts sp to pixels; at xxhdpi with font scale 1 it is 3, so 22sp is 66
        // px and 26sp is 78 px.
        float sp = launcher.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(22 * sp, sample.getTextSize(), 0.5f);
        ((RadioButton) sizes.get(2)).performClick();
        assertFalse(((RadioButton) sizes.get(0)).isChecked());
        assertEquals(26 * sp, sample.getTextSize(), 0.5f);

        // Back closes the screen and leaves the stack empty, and reopening reads the stored size
        // back.
        launcher.onBackPressed();
        assertTrue(launcher.screens.isEmpty());
        open(0);
        assertTrue("reopens on large", ((RadioButton) radios().get(2)).isChecked());
    }

    @Test
    public void theSavedSizeIsRestoredAsTheConstructorReadsIt() {
        // Pairs are {stored value, checked radio}: 0 checks 0, 2 checks 1, 1 checks 2, and the
        // out-of-range 7 checks radio 2.
        int[][] storedToChecked = {{0, 0}, {2, 1}, {1, 2}, {7, 2}};
        for (int[] pair : storedToChecked) {
            Launcher.settings.putInt(R.string.pref_key__font_size, pair[0]);
            open(0);
            assertTrue("stored " + pair[0], ((RadioButton) radios().get(pair[1])).isChecked());
            // Back after each round, so the next open builds a fresh screen from the settings
            // ring.
            launcher.onBackPressed();
        }
    }

    @Test
    public void aColourTileOrAThemeBecomesTheAccentOfEveryRegisteredView() {
        ListHostPages screen = (ListHostPages) open(R.string.themes);
        // Page 1 of the themes screen holds the colour grid, and page 0 holds the theme list.
        screen.setCurrentItem(1, false);
        Device.idle();
        android.graphics.RectF tile = screen.colorGrid.tileRects.get(3);
        // Tapping the centre of tile 3 must make colors[3] the accent everywhere.
        Touch.tap(screen.colorGrid, tile.centerX(), tile.centerY());
        assertEquals(screen.colors.get(3), launcher.getAccentColor());
        assertEquals(screen.colors.get(3), accentOfTheRegisteredViews());

        screen.setCurrentItem(0, false);
        Device.idle();
        RecyclerView themes = (RecyclerView) Touch.find((View) screen.pageList.get(0), view -> view instanceof RecyclerView).get(0);
        // Clicking theme row 1 replaces the accent with that theme's accent.
        themes.getChildAt(1).performClick();
        String themeAccent = ((ThemeCatalog) screen.themes.get(1)).accent();
        assertEquals(themeAccent, launcher.getAccentColor());
        assertEquals(themeAccent, accentOfTheRegisteredViews());
    }

    @Test
    public void thePaletteHasSevenColoursARowAndSetsTheAccentAndThePickerTheIconPadding() {
        open(R.string.accent_color);
        ColorPalette palette = (ColorPalette) Touch.find((View) ColorPickerState.pages.get(0), view -> view instanceof ColorPalette).get(0);
        // 35 colours at seven a row make five rows, indices 0 to 34.
        assertEquals(35, palette.settings.colors.size());
        float step = palette.cell + palette.gap;
        // Row r's centre is gap + r * step + cell / 2 with step = cell + gap, so lastRow is the
        // centre of row 4.
        float lastRow = palette.gap + 4 * step + palette.cell / 2;
        // Column 2 of row 4 is index 4 * 7 + 2 = 30.
        Touch.tap(palette, palette.gap + 2 * step + palette.cell / 2, lastRow);
        assertEquals(palette.settings.colors.get(30), launcher.getAccentColor());
        assertEquals(palette.settings.colors.get(30), accentOfTheRegisteredViews());
        // One step lower would be row 5, past the last row, so the accent stays at colour 30.
        Touch.tap(palette, palette.gap + 2 * step + palette.cell / 2, lastRow + step);
        assertEquals("below the last row nothing is picked", palette.settings.colors.get(30), launcher.getAccentColor());

        ColorPickerHost host = (ColorPickerHost) top();
        // Page 1 of the colour picker host holds the icon padding picker.
        host.setCurrentItem(1, false);
        IconPaddingPicker picker = (IconPaddingPicker) Touch.find((View) ColorPickerState.pages.get(1), view -> view instanceof IconPaddingPicker).get(0);
        // A tap at the right edge sets the padding to MAX, both in settings and in the host's own
        // settings copy.
        Touch.tap(picker, picker.getWidth() - 1, picker.getHeight() / 2f);
        assertEquals(IconPaddingPicker.MAX, Launcher.settings.getIconPadding());
        assertEquals(IconPaddingPicker.MAX, host.settings.iconPadding);
    }

    @Test
    public void aLanguageRowSavesTheLanguageAndTheRestartedLauncherShowsItsStrings() {
        RecyclerView languages = (RecyclerView) open(R.string.language);
        // The click goes to the row that contains the text, not to the text view itself.
        View german = Touch.withText(languages, "Deutsch");
        ((View) german.getParent()).performClick();
        assertEquals("de", Launcher.settings.getString(R.string.pref_key__language_code, ""));
        assertEquals("Deutsch", Launcher.settings.getString(R.string.pref_key__language_name, ""));
        // The toast is still in English because it is shown before the switch.
        assertEquals("shown before the switch", "Language set", ShadowToast.getTextOfLatestToast());
        // Idling lets the Launcher restart: the old activity is destroyed and Launcher.instance
        // then points to a new one.
        Device.idle();
        assertTrue(launcher.isDestroyed());
        launcher = Launcher.instance;
        assertTrue(launcher.screens.isEmpty());
        assertEquals("Akku", Launcher.viewRegistry.batteryView.topLabel);
        assertEquals("An", Launcher.viewRegistry.headerView.enabledText);
        // The first letter is skipped, so a difference in the capitalisation of the German weekday
        // does not fail the check.
        assertEquals(new java.text.SimpleDateFormat("EEEE", java.util.Locale.GERMAN).format(new java.util.Date()).substring(1),
                Launcher.viewRegistry.calendarView.dayName.substring(1));
        QuoteView quotes = (QuoteView) Touch.find(launcher.getWindow().getDecorView(), view -> view instanceof QuoteView).get(0);
        assertEquals("Zitate", quotes.quoteText);
    }

    @Test
    public void aLanguageRowWithoutItsPositionTagClosesTheLauncher() {
        RecyclerView languages = (RecyclerView) open(R.string.language);
        View row = languages.getChildAt(0);
        // With its position tag cleared, the click cannot pick a language, and the launcher
        // finishes.
        row.setTag(R.string.TAG_POSITION, null);
        row.performClick();
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void theSidePanelListsTheInstalledAppsToLaunch() {
        LauncherPages panel = (LauncherPages) open(R.string.side_panel);
        View apps = (View) panel.pageList.get(1);
        for (Object app : launcher.appList) {
            // Each installed app's label is looked up in the side panel's app page.
            Touch.withText(apps, ((InstalledApp) app).label.toString());
        }
        android.widget.ListView list = (android.widget.ListView) Touch.find(apps, view -> view instanceof android.widget.ListView).get(0);
        // Item 3 must launch appList slot 3.
        list.performItemClick(null, 3, 3);
        assertEquals(((InstalledApp) launcher.appList.get(3)).packageName, Touch.started().getComponent().getPackageName());
    }
}
