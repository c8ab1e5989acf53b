/*
 * Handles touches on the employee form's fields, with a mode fixed at construction choosing what
 * happens on ACTION_UP. Modes 0, 2 and 3 show single-choice pickers over lists held on
 * EmployeeFormActivity. Mode 1 posts a search when the touch lands on the search field's
 * right-hand icon. Mode 4 and the default open 24-hour time pickers for the from-time and to-time
 * fields. Every branch returns false, so the event is never consumed and the view's normal touch
 * handling still runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import app.actions.TimePickerCallback;
import common.AppConstants;
import app.approval.ui.DialogClickListener;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class EmployeeFormTouchListener implements android.view.View.OnTouchListener {
    public final int mode;
    public final EmployeeFormActivity activity;

    public EmployeeFormTouchListener(EmployeeFormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        // Each branch ignores every action except ACTION_UP, so one press and release shows at
        // most one dialog.
        switch (this.mode) {
            case 0:
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    EmployeeFormActivity activity = this.activity;
                    // The builder is stored on activity.dialogBuilder, replacing any earlier one,
                    // and is then built and shown.
                    activity.dialogBuilder = new android.app.AlertDialog.Builder(activity);
                    activity.dialogBuilder.setTitle( "Select");
                    android.app.AlertDialog.Builder builder = activity.dialogBuilder;
                    java.util.ArrayList list = activity.cityNames;
                    // Mode 0 lists cityNames with activity.sectorIndex as the checked item (-1
                    // checks none) and passes the choice to DialogClickListener 5 along with this
                    // listener.
                    builder.setSingleChoiceItems((java.lang.CharSequence[]) list.toArray(new java.lang.String[list.size()]), activity.sectorIndex, new DialogClickListener(5, this));
                    activity.dialogBuilder.create().show();
                }
                return false;
            case 1:
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    EmployeeFormActivity activity = this.activity;
                    // getCompoundDrawables() returns left, top, right and bottom in that order, so
                    // index 2 is the right-side icon. Without one, the touch does nothing.
                    android.graphics.drawable.Drawable drawable = activity.searchEditText.getCompoundDrawables()[2];
                    if (drawable != null) {
                        // The search fires only when the touch x, in the field's own coordinates,
                        // is at or past the value remainingWidth derives from the icon and the
                        // field's width (right minus left).
                        if ((event.getX() >= ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils.remainingWidth(drawable, activity.searchEditText.getRight() - activity.searchEditText.getLeft()))) {
                            java.lang.String searchText = activity.searchEditText.getText().toString();
                            java.lang.String str = AppConstants.baseUrl + AppConstants.apiPath;
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            activity.getResources().getString(R.string.empty_json);
                            try {
                                // accumulate on a fresh object behaves like put here, since each
                                // key is added only once. moduleId "4" and the session values from
                                // the activity make up the search request body.
                                jsonObject.accumulate("moduleId", "4");
                                jsonObject.accumulate("empId", activity.employeeId);
                                jsonObject.accumulate("companyId", activity.companyId);
                                jsonObject.accumulate("searchText", searchText);
                                jsonObject.accumulate("userCode", activity.mobileUserId);
                                jsonObject.accumulate("SessionKey", activity.sessionKey);
                            } catch (org.json.JSONException e) {
                                e.printStackTrace();
                            }
                            // The reply goes to EmployeeFormResponseListener mode 0, which refills
                            // the employee list shown in the search dialog.
                            new ApiClient(activity).postPinChange(str, jsonObject, new ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormResponseListener(activity, 0));
                        }
                    }
                }
                return false;
            case 2:
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    EmployeeFormActivity activity = this.activity;
                    activity.dialogBuilder = new android.app.AlertDialog.Builder(activity);
                    activity.dialogBuilder.setTitle( "Select");
                    android.app.AlertDialog.Builder builder = activity.dialogBuilder;
                    java.util.ArrayList list = activity.sectorList;
                    // Mode 2 lists sectorList, the travel-type descriptions, with selectedPosition
                    // checked, and routes the choice to DialogClickListener 7.
                    builder.setSingleChoiceItems((java.lang.CharSequence[]) list.toArray(new java.lang.String[list.size()]), activity.selectedPosition, new DialogClickListener(7, this));
                    activity.dialogBuilder.create().show();
                }
                return false;
            case 3:
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    EmployeeFormActivity activity = this.activity;
                    activity.dialogBuilder = new android.app.AlertDialog.Builder(activity);
                    activity.dialogBuilder.setTitle( "Select");
                    android.app.AlertDialog.Builder builder = activity.dialogBuilder;
                    java.util.ArrayList list = activity.cityNames;
                    // Mode 3 shows the same cityNames as mode 0 but checks groupSelectionIndex and
                    // routes the choice to DialogClickListener 8, so the two pickers keep separate
                    // selections.
                    builder.setSingleChoiceItems((java.lang.CharSequence[]) list.toArray(new java.lang.String[list.size()]), activity.groupSelectionIndex, new DialogClickListener(8, this));
                    activity.dialogBuilder.create().show();
                }
                return false;
            case 4:
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    java.lang.String time = this.activity.fromTimeInput.getText().toString();
                    int hour, minute;
                    // The placeholder "HH:MM" means no time has been chosen yet, so the picker
                    // starts at the current time. Calendar field 11 is HOUR_OF_DAY (0-23) and
                    // field 12 is MINUTE.
                    if (time.equals("HH:MM")) {
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        hour = calendar.get(11);
                        minute = calendar.get(12);
                    } else {
                        // Otherwise the text must be numbers on both sides of a colon, e.g.
                        // "09:30" gives hour 9 and minute 30. Text without a colon throws
                        // ArrayIndexOutOfBoundsException, and non-digits throw
                        // NumberFormatException.
                        java.lang.String[] timeParts = time.split("\\:");
                        hour = java.lang.Integer.parseInt(timeParts[0]);
                        minute = java.lang.Integer.parseInt(timeParts[1]);
                    }
                    // The final true makes the picker use 24-hour format. TimePickerCallback 14
                    // receives the choice along with this listener.
                    android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(this.activity, new TimePickerCallback(14, this), hour, minute, true);
                    dialog.setTitle("Select Time");
                    dialog.show();
                }
                return false;
            default:
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    // Any mode above 4 reads toTimeInput instead and hands the result to
                    // TimePickerCallback 15. Parsing follows the same rules as mode 4.
                    java.lang.String time = this.activity.toTimeInput.getText().toString();
                    int hour, minute;
                    if (time.equals("HH:MM")) {
                        java.util.Calendar calendar = java.util.Calendar.getInstance();
                        hour = calendar.get(11);
                        minute = calendar.get(12);
                    } else {
                        java.lang.String[] timeParts = time.split("\\:");
                        hour = java.lang.Integer.parseInt(timeParts[0]);
                        minute = java.lang.Integer.parseInt(timeParts[1]);
                    }
                    android.app.TimePickerDialog dialog = new android.app.TimePickerDialog(this.activity, new TimePickerCallback(15, this), hour, minute, true);
                    dialog.setTitle("Select Time");
                    dialog.show();
                }
                return false;
        }
    }
}
