/*
 * A single callback with no argument; the implementer fetches the level itself.
 */
package gauges;

/** The battery gauge: re-reads the battery level when the battery changes. */
public interface GaugeTarget {
    void updateBatteryLevel();
}
