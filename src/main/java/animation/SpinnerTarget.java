/*
 * One callback through which a view starts or stops spinning.
 */
package animation;

/** A view whose rotation Launcher.viewRegistry turns on and off with the animation setting. */
public interface SpinnerTarget {
    void setSpinning(boolean spinning);
}
