/*
 * One callback with no argument; the implementer reads each radio state itself.
 */
package status;

/** The quick tiles: re-read the radio states when Wi-Fi, Bluetooth or airplane mode changes. */
public interface StatusWidget {
    void updateStates();
}
