/*
 * Callback for views that re-read the current date when it changes.
 */
package timing;

/** The calendar: re-reads today and the days around it when the date changes. */
public interface DateUpdatable {
    void refreshDates();
}
