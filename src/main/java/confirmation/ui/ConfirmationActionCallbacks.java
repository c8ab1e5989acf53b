/*
 * Callbacks for a confirmation row: reference lookup, popup and notes, each given an id first.
 */
package confirmation.ui;

public interface ConfirmationActionCallbacks {
    void getRefID(String id, String begin_date, String end_date);

    void popupDisplay(String id, String begin_date, String end_date);

    void show_notes(String id, String notes, String display_msg, String value);
}
