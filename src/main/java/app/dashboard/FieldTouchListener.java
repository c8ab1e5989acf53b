/*
 * Touch handler for declaration form fields that opens a picker when a finger lifts, using section
 * and row to index the store's parallel lists. Mode 0 opens a date picker seeded from the field's
 * current text. Any other mode opens a single-choice list built from store.lookupList at that
 * section and row. Both modes return false, so the touch is not consumed and the view's own
 * handling still runs after the picker is shown.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDatePickerListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreDeclarations;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.attachment.DialogActionListener;

public final class FieldTouchListener implements View.OnTouchListener {

    public final int mode;
    public final InfoStoreDeclarations store;
    public final int section;
    public final int row;
    public final Object field;

    /**
     * Mode 0 opens a date picker for the touched EditText;
     * any other mode opens the "Pick Types" single-choice dialog.
     */
    static final int MODE_EDIT_DATE = 0;

    /**
     * field is the view the chosen value belongs to; mode 0 casts it to EditText.
     */
    public FieldTouchListener(InfoStoreDeclarations store, int section, int row, Object field, int mode) {
        this.store = store;
        this.section = section;
        this.row = row;
        this.field = field;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case MODE_EDIT_DATE: {
                // Only ACTION_UP opens the picker, so one tap opens one dialog rather than one for
                // each down or move event. The EditText check is made on store.employeeList at
                // section and row, while the text is read from field.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && (((ArrayList) store.employeeList.get(section)).get(row) instanceof EditText)) {
                    Calendar c = Calendar.getInstance();
                    String dateValue = ((EditText) field).getText().toString();
                    int year = 0;
                    int month = 0;
                    int dayOfMonth = 0;
                    if (dateValue.equals("")) {
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
                    } else {
                        Date formatDate = null;
                        // Parsing uses store.dateFormat with Locale.US, so any month names in that
                        // pattern are read in English. On ParseException, the picker starts on
                        // today's date.
                        DateFormat df = new SimpleDateFormat(store.dateFormat, Locale.US);
                        try {
                            formatDate = df.parse(dateValue);
                            Calendar mydate = Calendar.getInstance();
                            mydate.setTime(formatDate);
                            year = mydate.get(Calendar.YEAR);
                            // Calendar.MONTH is zero-based, the same form DatePickerDialog takes,
                            // so March passes through as 2 with no adjustment.
                            month = mydate.get(Calendar.MONTH);
                            dayOfMonth = mydate.get(Calendar.DAY_OF_MONTH);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            year = c.get(Calendar.YEAR);
                            month = c.get(Calendar.MONTH);
                            dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
                        }
                    }

                    DatePickerDialog dialog = new DatePickerDialog(store,
                            new AttendanceDatePickerListener(5, this), year, month, dayOfMonth);
                    dialog.setTitle("Select date");
                    dialog.show();
                }
                return false;
            }
            default: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AlertDialog.Builder pickTypesBuilder = new AlertDialog.Builder(store);
                    pickTypesBuilder.setTitle("Pick Types");

                    // The options are lookupList.get(section).get(row) copied into a String array,
                    // so that inner list must hold only strings or toArray throws
                    // ArrayStoreException.
                    String[] pickItems = (String[]) ((ArrayList) ((ArrayList) store.lookupList.get(section)).get(row))
                            .toArray(new String[((ArrayList) ((ArrayList) store.lookupList.get(section)).get(row))
                                    .size()]);
                    // Passing -1 means no item starts checked. A selection goes to
                    // DialogActionListener with mode 25, this listener and the touched view.
                    pickTypesBuilder.setSingleChoiceItems(pickItems, -1,
                            new DialogActionListener(25, this, v));
                    AlertDialog pickTypeDialog = pickTypesBuilder.create();
                    pickTypeDialog.show();
                }
                return false;
            }
        }
    }
}
