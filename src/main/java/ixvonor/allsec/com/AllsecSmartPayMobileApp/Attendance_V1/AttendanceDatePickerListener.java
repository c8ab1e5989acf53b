/*
 * Turns a date picked in a DatePickerDialog into text and writes it into the field of whichever
 * screen opened the picker. The integer fixed at construction selects the branch. Each branch
 * builds a Calendar from the picked year, month and day and formats it with that screen's own
 * pattern. It then casts the stored touch listener to the type that branch expects, which is how
 * it reaches the screen and the field. Several branches then start a follow-up action on the
 * screen. The attendance branch clears the form and reloads attendance for the date, and the leave
 * branch either checks the from date against the to date or resets the request and may post a date
 * check. Selector and listener type must agree, or the cast throws ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveRequestResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveRequestTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import form.PickerTouchListener;
import app.network2.ApiClient;
import app.disciplinary.FieldTouchListener;

/**
 * Date-set callback shared by several screens; {@code selector} tells which screen
 * the picked date belongs to and {@code target} is that screen's touch listener.
 */
public final class AttendanceDatePickerListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Branch code, 0 to 9. Any other value takes the default branch, which expects a FormExitEntry
     * screen and an EditText array as the listener's view.
     */
    public final int selector;
    /**
     * Cast to a different listener type in each branch: AttendanceFormTouchListener, either
     * FieldTouchListener, PickerTouchListener or LeaveRequestTouchListener.
     */
    public final View.OnTouchListener target;

    public AttendanceDatePickerListener(int selector, View.OnTouchListener target) {
        this.selector = selector;
        this.target = target;
    }

    /**
     * The month arrives zero-based from the DatePicker and Calendar.set also takes a zero-based
     * month, so it is passed on unchanged.
     */
    @Override
    public void onDateSet(DatePicker datePicker, int y, int m, int d) {
        Calendar c;
        switch (selector) {
            case 0: {
                c = Calendar.getInstance();
                // Only year, month and day are replaced. Hour, minute and second keep the current
                // time of day, so they show in the text only when a pattern includes time fields.
                c.set(y, m, d);
                // The attendance screen's static pattern is used for every visible date text in
                // this branch.
                SimpleDateFormat sdf = new SimpleDateFormat(Attendance_V1FormActivity.datePattern, Locale.US);
                String dateStr = ExtendedHoursUtils.formatTime(c, sdf);
                // dateInput is a static field of the activity, so it is written without going
                // through the listener.
                Attendance_V1FormActivity.dateInput.setText(dateStr);
                AttendanceFormTouchListener a = ((AttendanceFormTouchListener) target);
                // This fixed US-locale form is only for the reload call below. For example, day 5
                // of month index 2 formats as "05 Mar" followed by the four-digit year.
                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                String date = sdf2.format(c.getTime());
                // Every other date, time and remark input is emptied so nothing picked for a
                // previous date stays on the form.
                a.activity.inputSingleDate.setText("");
                a.activity.inputPenaltyDate.setText("");
                a.activity.inputLeaveDate.setText("");
                a.activity.inputDate.setText("");
                a.activity.inputMultiDate.setText("");
                a.activity.inputFromDate.setText("");
                a.activity.inputToDate.setText("");
                a.activity.inputAttendanceDate.setText("");
                a.activity.inputAttendanceTime.setText("");
                a.activity.inputToTime.setText("");
                a.activity.inputEndDate.setText("");
                a.activity.inputStartTime.setText("");
                a.activity.inputEndTime.setText("");
                a.activity.inputRemarksDate.setText("");
                a.activity.inputRemarks.setText("");

                // The selected shift, leave, activity and reason ids are reset along with the
                // fields, so they cannot refer to the old date.
                a.activity.shiftId = "";
                a.activity.leaveId = "";
                a.activity.activityCode = "";
                a.activity.reasonCode = "";

                // The new date text goes into the from-time field as well as the from and to
                // fields, so a single day starts with both ends on the picked date.
                a.activity.inputFromTime.setText(dateStr);

                a.activity.inputFromField.setText(dateStr);
                a.activity.inputToField.setText(dateStr);

                // Switches the form to single-day mode before attendance is loaded for the date.
                a.activity.select_Single_Day();

                // The reload receives the "dd MMM yyyy" text, not the screen pattern.
                Attendance_V1FormActivity.loadAttendanceByDate(a.activity, date);
                break;
            }
            // Only the from field changes. Other inputs and ids are left as they are.
            case 1: {
                c = Calendar.getInstance();
                c.set(y, m, d);
                SimpleDateFormat sdf = new SimpleDateFormat(Attendance_V1FormActivity.datePattern, Locale.US);
                String dateStr = ExtendedHoursUtils.formatTime(c, sdf);

                AttendanceFormTouchListener f = ((AttendanceFormTouchListener) target);
                f.activity.inputFromField.setText(dateStr);


                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                String date = sdf2.format(c.getTime());

                break;
            }
            // Only the to field changes. Other inputs and ids are left as they are.
            case 2: {
                c = Calendar.getInstance();
                c.set(y, m, d);
                SimpleDateFormat sdf = new SimpleDateFormat(Attendance_V1FormActivity.datePattern, Locale.US);
                String dateStr = ExtendedHoursUtils.formatTime(c, sdf);

                AttendanceFormTouchListener t = ((AttendanceFormTouchListener) target);
                t.activity.inputToField.setText(dateStr);


                SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                String date = sdf2.format(c.getTime());

                break;
            }
            // Disciplinary screen: the listener's screen supplies the pattern and its view is the
            // EditText to fill.
            case 3: {
                c = Calendar.getInstance();
                c.set(y, m, d);
                FieldTouchListener listener = (FieldTouchListener) target;
                SimpleDateFormat sdf = new SimpleDateFormat(((DisciplinaryActivity) listener.screen).dateFormatPattern, Locale.US);
                String dateStr = ExtendedHoursUtils.formatTime(c, sdf);
                ((EditText) listener.view).setText(dateStr);
                // An empty datePattern means the text is set without calling parseRelations.
                // datePattern must not be null, since equals is called on it.
                if (!listener.datePattern.equals("")) {
                    ((DisciplinaryActivity) listener.screen).parseRelations(listener.datePattern);
                }
                break;
            }
            // Declaration grid screen: onDateSelected follows only when the listener's datePattern
            // is non-empty.
            case 4: {
                c = Calendar.getInstance();
                c.set(y, m, d);
                FieldTouchListener listener = (FieldTouchListener) target;
                SimpleDateFormat sdf = new SimpleDateFormat(((InfoStoreGridItemDeclarationActivity) listener.screen).dateFormat, Locale.US);
                String dateStr = ExtendedHoursUtils.formatTime(c, sdf);
                ((EditText) listener.view).setText(dateStr);
                if (!listener.datePattern.equals("")) {
                    ((InfoStoreGridItemDeclarationActivity) listener.screen).onDateSelected(listener.datePattern);
                }
                break;
            }
            // This FieldTouchListener comes from the dashboard package. Its store holds the
            // pattern and its field receives the text. No follow-up call is made.
            case 5: {
                c = Calendar.getInstance();
                c.set(y, m, d);
                app.dashboard.FieldTouchListener listener = (app.dashboard.FieldTouchListener) target;
                SimpleDateFormat sdf = new SimpleDateFormat(listener.store.dateFormat, Locale.US);
                String dateStr = ExtendedHoursUtils.formatTime(c, sdf);
                ((EditText) listener.field).setText(dateStr);
                break;
            }
            // PickerTouchListener's target is the edit activity that holds the pattern, and its
            // editText receives the text.
            case 6: {
                c = Calendar.getInstance();
                c.set(y, m, d);
                PickerTouchListener listener = (PickerTouchListener) target;
                SimpleDateFormat sdf = new SimpleDateFormat(((InfoStoreEditActivity) listener.target).dateFormat, Locale.US);
                String dateStr = ExtendedHoursUtils.formatTime(c, sdf);
                ((EditText) listener.editText).setText(dateStr);
                break;
            }
            // Insurance screen: same sequence as the disciplinary branch, with parseRelations
            // called when datePattern is non-empty.
            case 7: {
                c = Calendar.getInstance();
                c.set(y, m, d);
                FieldTouchListener listener = (FieldTouchListener) target;
                SimpleDateFormat sdf = new SimpleDateFormat(((InsuranceActivity) listener.screen).dateFormat, Locale.US);
                String dateStr = ExtendedHoursUtils.formatTime(c, sdf);
                ((EditText) listener.view).setText(dateStr);
                if (!listener.datePattern.equals("")) {
                    ((InsuranceActivity) listener.screen).parseRelations(listener.datePattern);
                }
                break;
            }
            // Leave request screen: the inputs, the switch and the day types used here are static
            // fields of Leave_V1RequestActivity.
            case 8: {
                c = Calendar.getInstance();
                c.set(y, m, d);
                SimpleDateFormat sdf = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US);
                String dateStr = "";

                // With the switch on, the picked date is only a candidate from date that must pass
                // the check against the current to date. With it off, the whole request date state
                // is reset below.
                if (Leave_V1RequestActivity.dateSplitSwitch.isChecked()) {

                    // Holds the formatted picked date, which is parsed back below.
                    Leave_V1RequestActivity.selectedFileName = sdf.format(c.getTime());

                    // Holds the current to date text as typed or set earlier.
                    Leave_V1RequestActivity.pendingFileName = Leave_V1RequestActivity.toDateInput.getText().toString();

                    SimpleDateFormat df2 = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US);

                    // Both dates go through the same pattern (formatted, then parsed), so they are
                    // compared in the same form. If the to date text is empty or does not match
                    // the pattern, there is nothing to compare against, so the from date is set
                    // without the check.
                    try {
                        String barcodeDate1 = Leave_V1RequestActivity.selectedFileName;
                        // The text was just made with the same pattern, so it normally parses. If
                        // it does not, the outer catch only prints the error and the from date
                        // stays unchanged.
                        Date date1 = df2.parse(barcodeDate1);
                        String barcodeDate2 = Leave_V1RequestActivity.pendingFileName;
                        Date date2;
                        try {
                            date2 = df2.parse(barcodeDate2);
                        } catch (ParseException pe) {
                            Leave_V1RequestActivity.fromDateInput.setText(sdf.format(c.getTime()));
                            return;
                        }
                        long diff = date2.getTime() - date1.getTime();
                        // Worked numbers: when the to date equals the from date, diff is 0 and
                        // daysLeft is 1, so the date is accepted. A from date one day after the to
                        // date gives -86,400,000 ms, so -1 + 1 = 0 and it is rejected. The
                        // division rounds, so a 23- or 25-hour gap across a clock change counts
                        // as one day.
                        int daysLeft = (int) Math.round(diff / (1000 * 60 * 60 * 24.0));
                        daysLeft = daysLeft + 1;
                        // the from date is accepted only if it is not after the to date
                        if (daysLeft > 0) {
                            dateStr = sdf.format(c.getTime());
                            Leave_V1RequestActivity.fromDateInput.setText(dateStr);
                            // The day count is fetched only after the from field holds the
                            // accepted date.
                            Leave_V1RequestActivity.fetchDayCount(((LeaveRequestTouchListener) target).activity);
                        } else {
                            // A rejected date leaves the from field unchanged. The message joins
                            // the to date label, a fixed phrase and the split label text.
                            Toast.makeText(((LeaveRequestTouchListener) target).activity, ((LeaveRequestTouchListener) target).activity.toDateTextView.getText().toString() + " must be less than or equal to" + ((LeaveRequestTouchListener) target).activity.dateSplitTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {
                        // Any other failure is printed only, with no field changed and no message
                        // shown.
                        ex.printStackTrace();
                    }

                } else {

                    // Switch off: the picked date becomes the from date and the request is reset
                    // to a single full day on both ends.
                    SimpleDateFormat a = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US);
                    ExtendedHoursUtils.setFormattedDate(c, a, Leave_V1RequestActivity.fromDateInput);

                    // The to field receives the text held in datePatternUpper rather than a date.
                    Leave_V1RequestActivity.toDateInput.setText(Leave_V1RequestActivity.datePatternUpper);
                    Leave_V1RequestActivity.alternateContactInput.setText("Full Day");
                    Leave_V1RequestActivity.toDayType = "FD";

                    Leave_V1RequestActivity.contactInput.setText("Full Day");
                    Leave_V1RequestActivity.fromDayType = "FD";

                    // The date check is posted only when the default day count is the string "1".
                    if (Leave_V1RequestActivity.defaultDayCount.equals("1")) {
                        LeaveRequestTouchListener f = ((LeaveRequestTouchListener) target);
                        // The endpoint is formed by appending the date check path to the base URL.
                        String url = AppConstants.baseUrl + AppConstants.leaveDateCheckPath;
                        JSONObject jsonObject = new JSONObject();
                        String appStatus = f.activity.getString(R.string.approved);
                        try {
                            jsonObject.accumulate("moduleId", "24");
                            jsonObject.accumulate("employeeId", Leave_V1RequestActivity.employeeId);
                            jsonObject.accumulate("companyId", Leave_V1RequestActivity.companyId);
                            jsonObject.accumulate("mobileUserId", Leave_V1RequestActivity.mobileUserId);
                            jsonObject.accumulate("SessionKey", Leave_V1RequestActivity.sessionKey);
                            jsonObject.accumulate("role", Leave_V1RequestActivity.role);
                            jsonObject.accumulate("leaveId", Leave_V1RequestActivity.leaveId);
                            // The sub-leave id is left out when it is the text "null". The field
                            // itself must not be null, since equals is called on it.
                            if (!f.activity.subLeaveId.equals("null")) {
                                jsonObject.accumulate("subLeaveId", f.activity.subLeaveId);
                            }
                            // Reads back the from date text that was set just above.
                            jsonObject.accumulate("fromDate", Leave_V1RequestActivity.fromDateInput.getText().toString());

                        } catch (JSONException e) {
                            // On a JSON error the request is still sent with whatever keys were
                            // added before it.
                            e.printStackTrace();
                        }

                        // Request code 6 tells the handler which response this is.
                        LeaveRequestResponseHandler responseHandler = new LeaveRequestResponseHandler(f.activity, 6);
                        // Posts the JSON body to the URL. The result arrives in the handler.
                        new ApiClient(f.activity).postPinChange(url, jsonObject, responseHandler);
                    }
                }
                break;
            }
            // Exit form screen: loadAttributeIds follows when datePattern is non-empty.
            case 9: {
                c = Calendar.getInstance();
                c.set(y, m, d);
                FieldTouchListener listener = (FieldTouchListener) target;
                SimpleDateFormat sdf = new SimpleDateFormat(((FormExitEntry) listener.screen).datePattern, Locale.US);
                String dateStr = ExtendedHoursUtils.formatTime(c, sdf);
                ((EditText) listener.view).setText(dateStr);
                if (!listener.datePattern.equals("")) {
                    ((FormExitEntry) listener.screen).loadAttributeIds(listener.datePattern);
                }
                break;
            }
            // Same as branch 9, except that the view is an EditText array and only its first
            // element is filled.
            default: {
                c = Calendar.getInstance();
                c.set(y, m, d);
                FieldTouchListener listener = (FieldTouchListener) target;
                SimpleDateFormat sdf = new SimpleDateFormat(((FormExitEntry) listener.screen).datePattern, Locale.US);
                String dateStr = ExtendedHoursUtils.formatTime(c, sdf);
                ((EditText[]) listener.view)[0].setText(dateStr);
                if (!listener.datePattern.equals("")) {
                    ((FormExitEntry) listener.screen).loadAttributeIds(listener.datePattern);
                }
            }
        }
    }
}
