/*
 * A holder with no instances that exposes one static int, which is always 0.
 */
package core.dispatch;

/**
 * Read first by MainDispatcherLoader. value is assigned in a static block rather than as a
 * constant, so that reading it initializes this class.
 */
public final class DispatcherConfig {

    public static final int value;

    static {
        value = 0;
    }

    private DispatcherConfig() {
    }

}
