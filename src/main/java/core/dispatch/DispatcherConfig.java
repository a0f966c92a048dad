package core.dispatch;

/**
 * Settings read once when the dispatcher classes load. value is the system property
 * "core.dispatch.config" as an int, 0 when unset or not a number. It is set in a static block,
 * so reading it initializes this class.
 */
public final class DispatcherConfig {

    public static final int value;

    static {
        int parsed = 0;
        try {
            parsed = Integer.parseInt(System.getProperty("core.dispatch.config", "0").trim());
        } catch (NumberFormatException | SecurityException e) {
            // keep the default
        }
        value = parsed;
    }

    private DispatcherConfig() {
    }

}
