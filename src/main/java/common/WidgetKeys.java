/*
 * Lower-cases with Locale.ROOT, so the keys stay the same whatever the device language.
 */
package common;

import java.util.Locale;

/** Names a widget for the bind view: keyName("CALENDER") gives "calender", as in its preference keys. */
public final class WidgetKeys {
    public String keyName(String widget) {
        return widget.toLowerCase(Locale.ROOT);
    }
}
