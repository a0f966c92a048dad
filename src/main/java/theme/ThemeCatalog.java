/*
 * Pairs a theme key with its colour sets. accent() reads colors[0] of the set at index selected,
 * which starts at 0. createAll builds four themes that each hold one set.
 */
package theme;

import com.lw.hitech.innovativelauncher.R;

import java.util.ArrayList;
import java.util.List;

/** A named theme: its key (stored as the theme name), its title string, its colour sets and the chosen one. */
public final class ThemeCatalog {
    public final String key;
    public final int title;
    /** ThemeColors entries. */
    public final List themes = new ArrayList();
    /**
     * Must stay below themes.size(). Each theme from createAll has a single set, so only 0 is
     * valid there, and any other value makes accent() throw IndexOutOfBoundsException.
     */
    public int selected;

    public ThemeCatalog(String key, int title, ThemeColors colors) {
        this.key = key;
        this.title = title;
        themes.add(colors);
    }

    /** The accent colour of the chosen colour set. */
    public String accent() {
        return ((ThemeColors) themes.get(selected)).colors[0];
    }

    /** The themes the themes page offers; the first is the default (ThemeConfig.defaultThemeKey). */
    public static List<ThemeCatalog> createAll() {
        List<ThemeCatalog> all = new ArrayList<>();
        // This key must equal ThemeConfig.defaultThemeKey, so that the default stored name matches
        // an entry.
        all.add(new ThemeCatalog("turquoise", R.string.theme_turquoise, new ThemeColors("00FFC1", "00806A")));
        all.add(new ThemeCatalog("amber", R.string.theme_amber, new ThemeColors("FFC107", "806000")));
        all.add(new ThemeCatalog("rose", R.string.theme_rose, new ThemeColors("FF4081", "80203F")));
        all.add(new ThemeCatalog("sky", R.string.theme_sky, new ThemeColors("40C4FF", "206280")));
        return all;
    }
}
