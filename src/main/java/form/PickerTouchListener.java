/*
 * Opens a picker dialog when a form field is touched, with mode deciding what target is and which
 * dialog appears. Mode 0 treats target as a FormAdapter and lists its choices. Mode 1 treats it as
 * an ERS_TRF_Employee_Dynamic_Form_Activity and shows a date fragment. Mode 2 treats it as an
 * InfoStoreEditActivity and lists its values, while any other mode opens a date dialog on that
 * activity. Each branch acts only on the up action, and onTouch returns false in every case.
 */
package form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDatePickerListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.DatePickerFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERS_TRF_Employee_Dynamic_Form_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import app.attachment.DialogActionListener;
import app.attachment.DialogClickListener;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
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

public final class PickerTouchListener
        implements View.OnTouchListener {
    public final int mode;
    public final Object target;
    public final int position;
    /**
     * Holds the creator's second object: FormAdapter passes its RowViewHolder for mode 0, while
     * mode 1 and the default mode cast it to EditText.
     */
    public final Object editText;

    public PickerTouchListener(Object obj, int n, Object obj2, int n2) {
        mode = n2;
        target = obj;
        position = n;
        editText = obj2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            default: {
                // The date dialog opens only when the first view stored for this position is an
                // EditText; action value 1 is MotionEvent.ACTION_UP.
                if (event.getAction() == 1 && ((ArrayList) ((InfoStoreEditActivity) target).fieldViews.get(position)).get(0) instanceof EditText) {
                    final InfoStoreEditActivity infoStoreEditActivity = (InfoStoreEditActivity) target;
                    final Calendar instance = Calendar.getInstance();
                    String dateText = ((EditText) this.editText).getText().toString();
                    int year;
                    int month;
                    int day;
                    // An empty field, or text that fails to parse with the activity's dateFormat,
                    // falls back to today's date; Locale.US keeps parsing independent of the
                    // device locale.
                    if (dateText.equals("")) {
                        year = instance.get(1);
                        month = instance.get(2);
                        day = instance.get(5);
                    } else {
                        DateFormat format = new SimpleDateFormat(infoStoreEditActivity.dateFormat, Locale.US);
                        try {
                            Date date = format.parse(dateText);
                            Calendar parsed = Calendar.getInstance();
                            parsed.setTime(date);
                            // Calendar months are zero-based, which is what DatePickerDialog
                            // expects, so no conversion is needed.
                            year = parsed.get(1);
                            month = parsed.get(2);
                            day = parsed.get(5);
                        } catch (ParseException ex) {
                            ex.printStackTrace();
                            year = instance.get(1);
                            month = instance.get(2);
                            day = instance.get(5);
                        }
                    }
                    final DatePickerDialog datePickerDialog = new DatePickerDialog((Context) infoStoreEditActivity, (DatePickerDialog.OnDateSetListener) new AttendanceDatePickerListener(6, this), year, month, day);
                    datePickerDialog.setTitle((CharSequence) "Select date");
                    datePickerDialog.show();
                    break;
                }
                break;
            }
            case 0: {
                if (event.getAction() == 1) {
                    final AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(((FormAdapter) target).context);
                    alertDialog$Builder.setTitle((CharSequence) "Pick Types");
                    final ArrayList choices = ((FormAdapter) target).choices;
                    // The checked item is unboxed from selectedIndices for this row, so it relies
                    // on getView having recorded a matching option for the row.
                    alertDialog$Builder.setSingleChoiceItems((CharSequence[]) choices.toArray(new String[choices.size()]), ((Integer) FormAdapter.selectedIndices.get(position)).intValue(), (DialogInterface.OnClickListener) new DialogClickListener(18, this));
                    alertDialog$Builder.create().show();
                    break;
                }
                break;
            }
            case 1: {
                if (event.getAction() == 1 && ((ERS_TRF_Employee_Dynamic_Form_Activity) target).inputViews.get(position) instanceof EditText) {
                    final EditText editText2 = (EditText) ((ERS_TRF_Employee_Dynamic_Form_Activity) target).inputViews.get(position);
                    // The fragment gets the touched view's id, the stored EditText and the current
                    // text of the input at this position.
                    new DatePickerFragment(view.getId(), (EditText) editText, editText2.getText().toString()).show(((ERS_TRF_Employee_Dynamic_Form_Activity) target).getFragmentManager(), "Date Picker");
                    break;
                }
                break;
            }
            case 2: {
                if (event.getAction() == 1) {
                    final AlertDialog.Builder alertDialog$Builder2 = new AlertDialog.Builder((InfoStoreEditActivity) target);
                    alertDialog$Builder2.setTitle((CharSequence) "Pick Types");
                    // Choices come from the list at this position inside the first element of
                    // valueRows; -1 leaves nothing preselected, and the touched view is handed to
                    // the click listener.
                    alertDialog$Builder2.setSingleChoiceItems((CharSequence[]) ((ArrayList) ((ArrayList) ((InfoStoreEditActivity) target).valueRows.get(0)).get(position)).toArray(new String[((ArrayList) ((ArrayList) ((InfoStoreEditActivity) target).valueRows.get(0)).get(position)).size()]), -1, (DialogInterface.OnClickListener) new DialogActionListener(27, this, view));
                    alertDialog$Builder2.create().show();
                    break;
                }
                break;
            }
        }
        // Returning false leaves the event unconsumed, so the field still gets its normal touch
        // handling.
        return false;
    }
}
