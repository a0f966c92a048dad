/*
 * Keeps the varargs array itself, not a copy. A caller that passes an explicit array can still
 * change its entries.
 */
package theme;

/** One colour set of a theme: colors[0] is the accent, colors[1] a deeper shade of it (hex without '#'). */
public final class ThemeColors {
    public final String[] colors;

    public ThemeColors(String... colors) {
        this.colors = colors;
    }
}
