/*
 * Runs a deferred refresh on one home widget, chosen by an int code, when posted as a Runnable.
 * Each case casts target to the view type that belongs to its code. A target that does not match
 * its code throws ClassCastException, and an unknown code throws IllegalArgumentException.
 */
package app.widgets;

/**
 * The delayed first update of a view: the views post one 350 ms after they are attached. code
 * names the view and what to run on it.
 */
public final class DelayedViewUpdate implements Runnable {
    public final Object target;
    public final int code;

    public DelayedViewUpdate(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public void run() {
        // Cases 18, 19 and 24 call invalidate themselves after updating. Cases 25 and 27 leave the
        // redraw to the view's onSettingsChanged.
        switch (code) {
            case 18: {
                // Battery level, percentage text and fill sweep.
                BatteryGaugeView view = (BatteryGaugeView) target;
                view.updateBatteryLevel();
                view.invalidate();
                return;
            }
            case 19: {
                // Hour, minute and AM/PM text.
                ClockView view = (ClockView) target;
                view.updateTime();
                view.invalidate();
                return;
            }
            case 24: {
                // Wi-Fi, Bluetooth, airplane and mobile data labels and tints.
                QuickTilesView view = (QuickTilesView) target;
                view.updateStates();
                view.invalidate();
                return;
            }
            case 25:
                // Loads the temperature text; redraws while attached.
                ((TemperatureView) target).onSettingsChanged();
                return;
            case 27:
                // Recomputes the sweep from the reading; redraws while attached.
                ((TemperatureGaugeView) target).onSettingsChanged();
                return;
            default:
                throw new IllegalArgumentException("unknown DelayedViewUpdate code " + code);
        }
    }
}
