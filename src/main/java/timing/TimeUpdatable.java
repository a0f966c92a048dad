/*
 * Callback for views that re-read the current time on each tick.
 */
package timing;

/** The clock: re-reads the time on every time tick. */
public interface TimeUpdatable {
    void updateTime();
}
