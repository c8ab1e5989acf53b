/*
 * Handles the server replies for the attendance correction screen, and the type given at
 * construction chooses the behaviour. Type 0 reads the label configuration. It renames the screen
 * labels, seeds the start and end time fields and sets the shared date pattern and placeholder;
 * when the screen has a page title, it also converts that title and starts three more fetches.
 * Type 1 and the default type treat the reply as a submission result and show an alert that cannot
 * be cancelled; the OK listener depends on the detail redirect. Every branch first checks for
 * responseCode "200"; otherwise it toasts the message and logs the user out when redirectScreen is
 * "Login". Most results go into static fields of AttendanceCorrectionActivity, so every instance
 * of that screen shares them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.ResponseCallback;

/**
 * Each instance is bound to one screen, and type fixes which reply shape onResponse expects. An
 * instance should therefore only receive the reply to the request it was created for.
 */
public final class AttendanceCorrectionResponseListener implements ResponseCallback {

    public final AttendanceCorrectionActivity screen;
    public final int type;
    public AttendanceCorrectionResponseListener(AttendanceCorrectionActivity screen, int type) {
        this.type = type;
        this.screen = screen;
    }

    /**
     * All three branches do the same thing: they show message in a long toast on the screen's host
     * activity. The detail text is never shown.
     */
    @Override
    public final void onError(String message, String detail) {
        switch (type) {
            case 0:
                Toast toast = Toast.makeText(screen.getActivity(), message, Toast.LENGTH_LONG);
                toast.show();
                break;
            case 1:
                Toast toast1 = Toast.makeText(screen.getActivity(), message, Toast.LENGTH_LONG);
                toast1.show();
                break;
            default:
                Toast toast2 = Toast.makeText(screen.getActivity(), message, Toast.LENGTH_LONG);
                toast2.show();
                break;
        }
    }

    /**
     * A missing key makes getJSONObject or getString throw JSONException out of this method. Steps
     * that already ran keep their effect, so labels can be set even when a later key such as
     * dateFormat is absent.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // Redirect target taken from the request details, empty when there are none
        String detailRedirect = "";
        switch (type) {
            case 0: {
                // Type 0 is the label configuration reply. All three authentication fields are
                // read before the code check, so a reply without redirectScreen throws even when
                // it succeeds.
                JSONObject layoutJson = response.getJSONObject("authenticationResponse");
                String responseCode = layoutJson.getString("responseCode");
                String responseMessage = layoutJson.getString("responseMessage");
                String redirectScreen = layoutJson.getString("redirectScreen");
                // Only the exact text "200" counts as success, because responseCode is compared as
                // a string, not as a number.
                if (responseCode.equals("200")) {
                    JSONArray labels = response.getJSONArray("labelConfig");
                    // Each labelConfig entry holds a control key and its display text, and the key
                    // is matched against fixed names; an entry with an unknown key changes
                    // nothing. Each key matches at most one branch, and a repeated key overwrites
                    // the text set earlier.
                    for (int i = 0; i < labels.length(); i++) {
                        JSONObject item = labels.getJSONObject(i);
                        String c_CONTROL = item.getString("control").trim();
                        String c_DISPLAY_TEXT = item.getString("displayText").trim();
                        if (c_CONTROL.equals("Attendance_Date")) {
                            this.screen.dateLabel.setText(c_DISPLAY_TEXT);
                        }
                        if (c_CONTROL.equals("Rectification_Type")) {
                            this.screen.inTimeLabel.setText(c_DISPLAY_TEXT);
                        }
                        if (c_CONTROL.equals("Shift")) {
                            this.screen.outTimeLabel.setText(c_DISPLAY_TEXT);
                        }
                        if (c_CONTROL.equals("Actual_InDatetime")) {
                            this.screen.breakStartLabel.setText(c_DISPLAY_TEXT);
                        }
                        if (c_CONTROL.equals("Actual_OutDatetime")) {
                            this.screen.breakEndLabel.setText(c_DISPLAY_TEXT);
                        }
                        if (c_CONTROL.equals("WorkedHours")) {
                            this.screen.reasonLabel.setText(c_DISPLAY_TEXT);
                        }
                        if (c_CONTROL.equals("Date")) {
                            this.screen.noteLabel.setText(c_DISPLAY_TEXT);
                        }
                        if (c_CONTROL.equals("Shift_Details")) {
                            this.screen.shiftLabel.setText(c_DISPLAY_TEXT);
                        }
                        if (c_CONTROL.equals("Activity_Details")) {
                            this.screen.locationLabel.setText(c_DISPLAY_TEXT);
                        }
                        if (c_CONTROL.equals("StartDate")) {
                            this.screen.totalLabel.setText(c_DISPLAY_TEXT);
                        }
                        if (c_CONTROL.equals("EndDate")) {
                            this.screen.statusLabel.setText(c_DISPLAY_TEXT);
                        }
                        if (c_CONTROL.equals("StartTime")) {
                            // The StartTime text also becomes defaultInTimeText and the starting
                            // text of the static reasonField, so the label and the field begin
                            // with the same words.
                            this.screen.approverLabel.setText(c_DISPLAY_TEXT);
                            this.screen.defaultInTimeText = c_DISPLAY_TEXT;
                            AttendanceCorrectionActivity.reasonField.setText(c_DISPLAY_TEXT);
                        }
                        // EndTime works the same way, seeding defaultOutTimeText and noteField.
                        if (c_CONTROL.equals("EndTime")) {
                            this.screen.createdLabel.setText(c_DISPLAY_TEXT);
                            this.screen.defaultOutTimeText = c_DISPLAY_TEXT;
                            AttendanceCorrectionActivity.noteField.setText(c_DISPLAY_TEXT);
                        }
                        if (c_CONTROL.equals("Remarks")) {
                            this.screen.updatedLabel.setText(c_DISPLAY_TEXT);
                        }
                    }
                    // The server's date pattern replaces the shared one. A blank value or the
                    // literal text "null" falls back to dd/MM/yyyy.
                    AttendanceCorrectionActivity.defaultDatePattern = response.getString("dateFormat");
                    if ((AttendanceCorrectionActivity.defaultDatePattern.equals("")) || (AttendanceCorrectionActivity.defaultDatePattern.equals("null"))) {
                        AttendanceCorrectionActivity.defaultDatePattern = "dd/MM/yyyy";
                    }
                    // The upper-cased pattern becomes the placeholder in the three date fields;
                    // for example, dd/MM/yyyy becomes DD/MM/YYYY. AttendanceTouchListener2
                    // compares dateField with this string to tell that no date has been picked
                    // yet.
                    AttendanceCorrectionActivity.upperDatePattern = AttendanceCorrectionActivity.defaultDatePattern.toUpperCase();
                    // Locale.US fixes the parsing and formatting rules whatever the device locale
                    // is. Other classes reach this formatter through the static field.
                    AttendanceCorrectionActivity.dateFormat = new SimpleDateFormat(AttendanceCorrectionActivity.defaultDatePattern, Locale.US);
                    AttendanceCorrectionActivity.fromDateField.setText(AttendanceCorrectionActivity.upperDatePattern);
                    AttendanceCorrectionActivity.toDateField.setText(AttendanceCorrectionActivity.upperDatePattern);
                    AttendanceCorrectionActivity.dateField.setText(AttendanceCorrectionActivity.upperDatePattern);
                    // pageTitle (the date the screen was opened for) is expected as dd MMM yyyy with English month abbreviations,
                    // and is reformatted into the server's pattern.
                    if (!this.screen.pageTitle.equals("")) {
                        // This code runs only when pageTitle is not empty.
                        SimpleDateFormat initialFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                        try {
                            // A title that does not match the pattern throws ParseException, which
                            // is only printed. The date field then keeps its placeholder, and none
                            // of the fetches below run.
                            Date date = initialFormat.parse(this.screen.pageTitle);
                            String formattedDate = AttendanceCorrectionActivity.dateFormat.format(date);
                            AttendanceCorrectionActivity.dateField.setText(formattedDate);
                            // The three fetches run on a newly created
                            // AttendanceCorrectionActivity object, given the current screen's host
                            // activity. They start only after dateField already holds the
                            // converted date.
                            AttendanceCorrectionActivity correctionActivity = new AttendanceCorrectionActivity();
                            FragmentActivity hostActivity = screen.getActivity();
                            correctionActivity.fetchAttendanceForDate(hostActivity);
                            correctionActivity.fetchRequestList(hostActivity);
                            correctionActivity.fetchLeaveBalance(hostActivity);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // On failure, the server message is toasted, and a redirectScreen of "Login"
                    // also logs the user out through SlidingDrawer.
                    Toast toast = Toast.makeText(screen.getActivity(), responseMessage, Toast.LENGTH_LONG);
                    toast.show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(screen.getActivity());
                    }
                }
                return;
            }
            // Type 1 handles the reply to a submitted correction request.
            case 1: {
                JSONObject authObj = response.getJSONObject("authenticationResponse");
                String code = authObj.getString("responseCode");
                String message = authObj.getString("responseMessage");
                String redirectScreen = authObj.getString("redirectScreen");
                if (code.equals("200")) {
                    JSONArray arrayDetails = response.getJSONArray("requestDetails");
                    // Each element overwrites statusText and detailRedirect, so the last element
                    // wins. With an empty array, statusText keeps its earlier value and
                    // detailRedirect stays empty.
                    for (int k = 0; k < arrayDetails.length(); k++) {
                        JSONObject first = arrayDetails.getJSONObject(k);
                        screen.statusText = first.getString("responseMessage").trim();
                        detailRedirect = first.getString("redirectScreen").trim();
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(this.screen.getActivity());
                    builder.setTitle("Attendance Alert");
                    // The alert cannot be cancelled, so it can only be closed through its OK
                    // button.
                    builder.setCancelable(false);
                    builder.setMessage(screen.statusText);
                    // "Dashboard" selects DrawerNavigationListener mode 0. Any other value,
                    // including an empty one, selects mode 1.
                    if (detailRedirect.equals("Dashboard")) {
                        builder.setPositiveButton(this.screen.getResources().getString(R.string.ok), new DrawerNavigationListener(this, 0));
                    } else {
                        builder.setPositiveButton(this.screen.getResources().getString(R.string.ok), new DrawerNavigationListener(this, 1));
                    }
                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    Toast toast = Toast.makeText(screen.getActivity(), message, Toast.LENGTH_LONG);
                    toast.show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(screen.getActivity());
                    }
                }
                return;
            }

            // The default type is handled like type 1, except that the OK button gets an
            // AttendanceRedirectDialogListener with the same choice of 0 or 1.
            default: {
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");

                    // Here too the last element sets statusText and detailRedirect.
                    for(int i = 0; i < requestDetails.length(); ++i) {
                        JSONObject detail = requestDetails.getJSONObject(i);
                        screen.statusText = detail.getString("responseMessage").trim();
                        detailRedirect = detail.getString("redirectScreen").trim();
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(this.screen.getActivity());
                    builder.setTitle("Attendance Alert");
                    builder.setCancelable(false);
                    builder.setMessage(screen.statusText);
                    if (detailRedirect.equals("Dashboard")) {
                        builder.setPositiveButton(this.screen.getResources().getString(R.string.ok), new AttendanceRedirectDialogListener(this, 0));
                    } else {
                        builder.setPositiveButton(this.screen.getResources().getString(R.string.ok), new AttendanceRedirectDialogListener(this, 1));
                    }

                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    Toast toast = Toast.makeText(screen.getActivity(), responseMessage, Toast.LENGTH_LONG);
                    toast.show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(screen.getActivity());
                    }
                }
            }
        }
    }
}
