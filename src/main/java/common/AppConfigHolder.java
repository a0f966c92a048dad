/*
 * Holds one AppSettings for code that has no Launcher at hand. getInstance returns null until init
 * runs, and each init replaces the previous holder.
 */
package common;

/** The app's shared settings, created by the Launcher with its AppSettings. */
public final class AppConfigHolder {
    private static AppConfigHolder instance;

    public final AppSettings prefs;

    private AppConfigHolder(AppSettings prefs) {
        this.prefs = prefs;
    }

    public static void init(AppSettings prefs) {
        instance = new AppConfigHolder(prefs);
    }

    public static AppConfigHolder getInstance() {
        return instance;
    }
}
