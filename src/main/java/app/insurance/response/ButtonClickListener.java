/*
 * Routes a button click to one of many screen-specific behaviours, chosen by the integer actionId
 * stored when the listener is built. It covers insurance-form delete confirmation and submit
 * validation, leave-dashboard filter resets, attachment viewing, dialog dismissal, posting a
 * dashboard acknowledgement, reimbursement image previews, an exit-form label popup with form
 * validation, and launching a prepared Intent. The constructors set the three final fields once,
 * and onClick casts target and payload to whatever its branch expects. The two form branches split
 * a pipe-delimited button spec and "¥"-delimited field definitions, and walk each section's fields
 * in step with a parallel list of views. They stop at the first failing field and otherwise
 * confirm through a dialog or act directly; some other branches hand their work to dialog
 * listeners or to a new background thread.
 */
package app.insurance.response;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveDialogTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.OpenFileTask;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.FlexiBasketFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementAllowanceDynamicActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementIndividualActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;

import common.AppConstants;

import app.attachment.FileViewTask;
import dashboard.AlertOkListener;
import app.dashboard2.DashboardFragment;
import app.dashboard2.ResponseHandler;
import buttons.ButtonItem;
import app.leave.models.FileAttachment;
import app.leave.models.PendingItemGroup;
import app.network2.ApiClient;
import app.trf.attachment.LabelListAdapter;

import forms.FieldItem;
import forms.FormSection;


import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener class serves many screens; actionId picks the branch, and target and payload must
 * hold the types that branch casts them to, or the click throws ClassCastException. Any id without
 * its own case, including 16 and 17, does nothing.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; being final, one listener instance always does the same kind
     * of work. Case 0 passes this listener itself to its dialog listeners.
     */
    public final int actionId;
    /**
     * The object the branch acts on, such as an activity, fragment or response handler; for action
     * 26 it is the Intent to start.
     */
    public final Object target;
    /**
     * The per-click data for the branch: a dialog to dismiss, a view holding a tag, a spec string,
     * a ButtonItem, a Bitmap, raw image bytes or, for action 26, the Context.
     */
    public final Object payload;

    /**
     * Stores the three values as given with no checks, so a wrong type for the chosen id only
     * shows up as a ClassCastException when the button is clicked.
     */
    public ButtonClickListener(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes the action to 26 and deliberately stores the Context in payload and the Intent in
     * target, which is the order case 26 casts them back in.
     */
    public ButtonClickListener(Context context, Intent intent) {
        this.actionId = 26;
        this.payload = context;
        this.target = intent;
    }

    /**
     * The clicked view is read only by case 20, which anchors its popup to it; every other branch
     * works from target and payload alone.
     */
    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            // Asks before deleting on the insurance screen. The dialog cannot be cancelled by back
            // or outside touch, so the user must press one of the two buttons. Both buttons get a
            // VcRefDialogListener holding this listener, told apart by the code 0 for Ok and 1 for
            // cancel.
            case 0: {
                InsuranceActivity activity = (InsuranceActivity) target;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(false);
                builder.setMessage("Do you want to Delete");

                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new VcRefDialogListener(this, 0));
                builder.setNegativeButton("cancel", new VcRefDialogListener(this, 1));
                AlertDialog alert = builder.create();
                alert.show();
                return;
            }
            // The image view's tag must hold a URI string; a missing tag throws
            // NullPointerException at toString. FileViewTask, given code 16, runs on a newly
            // started thread so the click returns at once.
            case 1: {
                AppCompatImageView imageView = (AppCompatImageView) payload;

                InsuranceActivity activity = (InsuranceActivity) target;
                SharedPreferences sharedPreferences = InsuranceActivity.preferences;

                Uri uri = Uri.parse(imageView.getTag().toString());
                Thread thread = new Thread(new FileViewTask(16, activity, uri));
                thread.start();
                break;
            }
            // The handler carries the InsuranceActivity; the payload is the button spec string,
            // and a null spec throws at split.
            case 2: {
                InsuranceResponseHandler handler = (InsuranceResponseHandler) target;
                InsuranceActivity activity = handler.activity;
                String btntype = (String) payload;

                SharedPreferences sharedPreferences = InsuranceActivity.preferences;

                String message = "";
                String confirmationMsg = "";
                // action|groupId|confirmationFlag|message
                String[] parts = btntype.split("\\|", -1);
                String btnAction = "";
                String btnGroupId = "";
                try {
                    btnAction = parts[0];
                    btnGroupId = parts[1];
                    confirmationMsg = parts[2];
                    message = parts[3];
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Only actions "A" and "F" validate the form first; any other action, including an
                // empty one, goes straight to the confirm-or-perform step below.
                if (btnAction.equals("A") || btnAction.equals("F")) {
                    // validation for add..........................
                    for (int i = 0; i < activity.sections.size(); i++) {
                        ArrayList<FieldItem> FieldItems = ((FormSection) activity.sections.get(i)).fields;
                        for (int j = 0; j < FieldItems.size(); j++) {
                            String fieldItemName = FieldItems.get(j).definition;
                            // Each definition must split into at least 32 "¥"-separated parts, or
                            // this index reading throws outside any try block. Only LabelName,
                            // ControlType, IsMandatory and ValidateType are read by the checks
                            // that follow.
                            String[] FieldItem_split = fieldItemName.split("¥", -1);
                            String ColName = FieldItem_split[0];
                            String ControlName = FieldItem_split[1];
                            String LabelName = FieldItem_split[2];
                            String ControlType = FieldItem_split[3];
                            String ControlValue = FieldItem_split[4];
                            String ControlID = FieldItem_split[5];
                            String IsMandatory = FieldItem_split[6];
                            String IsValidate = FieldItem_split[7];
                            String CompareValue = FieldItem_split[8];
                            String ValidateLen = FieldItem_split[9];
                            String MinLength = FieldItem_split[10];
                            String MaxLength = FieldItem_split[11];
                            String ValidateType = FieldItem_split[12];
                            String CompareTo = FieldItem_split[13];
                            String ConditionalFields = FieldItem_split[14];
                            String DisableAfterSubmit = FieldItem_split[15];
                            String EditableAfterSubmit = FieldItem_split[16];
                            String key = FieldItem_split[17];
                            String table = FieldItem_split[18];
                            String refKey = FieldItem_split[19];
                            String value = FieldItem_split[20];
                            String dependValue = FieldItem_split[21];
                            String isReadOnly = FieldItem_split[22];
                            String dependParentValue = FieldItem_split[23];
                            String IsDependable = FieldItem_split[24];
                            String parentKey = FieldItem_split[25];
                            String displayColumn = FieldItem_split[26];
                            String defaultselection = FieldItem_split[27];
                            String rowid = FieldItem_split[28];
                            String controlName_dynamic = FieldItem_split[29];
                            String labelName_dynamic = FieldItem_split[30];
                            String controlValue_dynamic = FieldItem_split[31];
                            View parentView = (View) ((ArrayList) activity.sectionViews.get(i)).get(j);

                            // Only mandatory fields are checked. An empty value is rejected first,
                            // and a non-empty value with ValidateType EMAIL or MOBILE must then
                            // pass InsuranceActivity.isValidFormat. The first failure shows a
                            // message and returns from onClick, so neither a dialog nor
                            // performAction happens.
                            if (ControlType.equals("TEXTBOX")) {
                                if (parentView instanceof EditText) {
                                    String textValue = ((EditText) parentView).getText().toString();
                                    if (IsMandatory.equals("1")) {
                                        if (textValue.equals("")) {
                                            activity.showMessage("Please enter " + LabelName);
                                            return;
                                        } else if (ValidateType.equals("EMAIL") || ValidateType.equals("MOBILE")) {
                                            boolean isValid = InsuranceActivity.isValidFormat(textValue, ValidateType);
                                            if (!isValid) {
                                                activity.showMessage("Invalid format (" + LabelName + ")");
                                                return;
                                            }
                                        }
                                    }
                                }
                            } else if (ControlType.equals("TEXTAREA")) {
                                if (parentView instanceof EditText) {
                                    String textValue = ((EditText) parentView).getText().toString();
                                    if (IsMandatory.equals("1")) {
                                        if (textValue.equals("")) {
                                            activity.showMessage("Please enter " + LabelName);
                                            return;
                                        } else if (ValidateType.equals("EMAIL") || ValidateType.equals("MOBILE")) {
                                            boolean isValid = InsuranceActivity.isValidFormat(textValue, ValidateType);
                                            if (!isValid) {
                                                activity.showMessage("Invalid format (" + LabelName + ")");
                                                return;
                                            }
                                        }
                                    }
                                }
                            } else if (ControlType.equals("DROPDOWNLIST")) {
                                if (parentView instanceof EditText) {
                                    String textValue = ((EditText) parentView).getText().toString();
                                    if (IsMandatory.equals("1")) {
                                        if (textValue.equals("--") || textValue.equals("")) {
                                            activity.showMessage("Please select " + LabelName);
                                            return;
                                        }

                                    }
                                }
                            } else if (ControlType.equals("DATEPICKER") || ControlType.equals("DROPDOWNLIST:DB") || ControlType.equals("AUTOCOMPLEDTEXT:DB")) {
                                if (parentView instanceof EditText) {
                                    String textValue = ((EditText) parentView).getText().toString();
                                    if (IsMandatory.equals("1")) {
                                        if (textValue.equals("")) {
                                            activity.showMessage("Please select " + LabelName);
                                            return;
                                        }

                                    }
                                }
                            }
                        }
                    }
                    // A flag of "1" asks for confirmation with the spec's message. Ok hands the
                    // action and group to InsuranceDialogListener with code 0, and cancel uses
                    // DismissDialogListener(4). Any other flag value performs the action at once.
                    if (confirmationMsg.equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setCancelable(false);
                        builder.setTitle(activity.getResources().getString(R.string.alert));
                        builder.setMessage(message);
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("Ok", new InsuranceDialogListener(activity, btnAction, btnGroupId, 0));
                        builder.setNegativeButton("cancel", new DismissDialogListener(4));
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        activity.performAction(btnAction, btnGroupId);
                    }
                } else {
                    // Actions that skipped validation use the same confirm-or-perform choice, but
                    // with code 1 and DismissDialogListener(5), so the listeners can tell which
                    // path they came from.
                    if (confirmationMsg.equals("1")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                        builder.setCancelable(false);
                        builder.setTitle(activity.getResources().getString(R.string.alert));
                        builder.setMessage(message);
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("Ok", new InsuranceDialogListener(activity, btnAction, btnGroupId, 1));
                        builder.setNegativeButton("cancel", new DismissDialogListener(5));
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        activity.performAction(btnAction, btnGroupId);
                    }
                }
                break;
            }
            // Closes the platform AlertDialog passed as payload. Cases 9, 23, 24 and 25 do the
            // same, while 6, 8, 10 and 11 expect an androidx AlertDialog instead, so the dialog
            // class must match the id chosen.
            case 3: {
                AlertDialog dialog = (AlertDialog) payload;
                dialog.dismiss();
                break;
            }
            // Reaches the LeaveRequestActivity through the AlertOkListener's target, which must be
            // a LeaveDialogTouchListener. The layout's id and its integer tag are stored on the
            // activity before showAttachmentOptions is called, so both are set when the options
            // appear. A tag that is not an integer string throws NumberFormatException.
            case 4: {
                AlertOkListener handler = (AlertOkListener) target;
                LinearLayout checkboxLayout = (LinearLayout) payload;
                LeaveDialogTouchListener dialog = (LeaveDialogTouchListener) handler.target;
                LeaveRequestActivity activity = dialog.leaveActivity;
                activity.containerId = checkboxLayout.getId();
                LeaveRequestActivity activity1 = ((LeaveDialogTouchListener) handler.target).leaveActivity;
                activity1.attachmentIndex = Integer.parseInt(checkboxLayout.getTag().toString());
                LeaveRequestActivity.showAttachmentOptions(((LeaveDialogTouchListener) handler.target).leaveActivity, "dynamic");
                break;
            }
            // Clears every approver-dashboard filter and reopens the container at page 21. The
            // date inputs and employee-code input are static fields of LeaveDashBoardApprover.
            case 5: {
                TextInputEditText searchInput = (TextInputEditText) payload;
                LeaveDashBoardApprover.startDateInput.setText(LeaveDashBoardApprover.datePatternUpper);
                LeaveDashBoardApprover.endDateInput.setText(LeaveDashBoardApprover.datePatternUpper);
                searchInput.setText("");
                LeaveDashBoardApprover.employeeCodesInput.setText("");

                LeaveDashBoardApprover fragment = (LeaveDashBoardApprover) target;
                fragment.statusFilter = "";
                // The dates were set to datePatternUpper just above, so this test matches and both
                // dates are emptied; the extras below then carry empty from and to dates.
                if (LeaveDashBoardApprover.startDateInput.getText().toString().equalsIgnoreCase(LeaveDashBoardApprover.datePatternUpper)
                        || LeaveDashBoardApprover.endDateInput.getText().toString().equalsIgnoreCase(LeaveDashBoardApprover.datePatternUpper)) {
                    LeaveDashBoardApprover.startDateInput.setText("");
                    LeaveDashBoardApprover.endDateInput.setText("");
                }
                // Passes the now-empty status, date and employee-code filters, so the reopened
                // page shows unfiltered results.
                Intent i = new Intent(fragment.getActivity(), Menu_Container_Activity.class);
                i.putExtra("pageno", 21);
                i.putExtra("searchLeaveTypeValue", fragment.statusFilter);
                i.putExtra("fromDate", LeaveDashBoardApprover.startDateInput.getText().toString());
                i.putExtra("toDate", LeaveDashBoardApprover.endDateInput.getText().toString());
                i.putExtra("employeeCodes", LeaveDashBoardApprover.employeeCodesInput.getText().toString());
                fragment.startActivity(i);
                break;
            }
            case 6: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) payload;
                dialog.dismiss();
                break;
            }
            // Does the same reset for the employee dashboard, reopening page 20. Unlike case 5, it
            // sends no employee-code extra.
            case 7: {
                TextInputEditText searchInput = (TextInputEditText) payload;
                LeaveDashboardEmployee.startDateInput.setText(LeaveDashboardEmployee.datePatternUpper);
                LeaveDashboardEmployee.endDateInput.setText(LeaveDashboardEmployee.datePatternUpper);
                searchInput.setText("");

                LeaveDashboardEmployee fragment = (LeaveDashboardEmployee) target;
                fragment.selectedStatus = "";

                if (LeaveDashboardEmployee.startDateInput.getText().toString().equalsIgnoreCase(LeaveDashboardEmployee.datePatternUpper)
                        || LeaveDashboardEmployee.endDateInput.getText().toString().equalsIgnoreCase(LeaveDashboardEmployee.datePatternUpper)) {
                    LeaveDashboardEmployee.startDateInput.setText("");
                    LeaveDashboardEmployee.endDateInput.setText("");
                }


                // Create intent to open Menu_Container_Activity
                Intent i = new Intent(fragment.getActivity(), Menu_Container_Activity.class);

                // Put these extras as keys for the Menu_Container_Activity to read.
                i.putExtra("pageno", 20);
                i.putExtra("searchLeaveTypeValue", fragment.selectedStatus); // Pass selected leave type
                i.putExtra("fromDate", LeaveDashboardEmployee.startDateInput.getText().toString()); // Pass from date filter
                i.putExtra("toDate", LeaveDashboardEmployee.endDateInput.getText().toString());   // Pass to date filter

                fragment.startActivity(i); // Launch the activity
                break;
            }


            // Cases 8, 10 and 11 each dismiss an androidx AlertDialog passed as payload.
            case 8: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) payload;
                dialog.dismiss();
                break;
            }
            case 9: {
                AlertDialog dialog = (AlertDialog) payload;
                dialog.dismiss();
                break;
            }
            case 10: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) payload;
                dialog.dismiss();
                break;
            }
            case 11: {
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) payload;
                dialog.dismiss();
                break;
            }
            // Handles the acknowledgement dialog on the dashboard. A visible, checked box
            // refreshes the sections, posts the acknowledgement and closes the dialog without
            // waiting for the reply. A visible but unchecked box only shows a toast and keeps the
            // dialog open. A hidden box closes the dialog and refreshes with no request.
            case 12: {
                CheckBox checkBox = (CheckBox) payload;
                if (checkBox.getVisibility() == View.VISIBLE) {
                    if (checkBox.isChecked()) {
                        DashboardFragment.refreshSections((DashboardFragment) target);
                        // The endpoint is the base URL joined directly to the acknowledgement
                        // path, with no separator added here.
                        String url = AppConstants.baseUrl + AppConstants.acknowledgementPath;
                        String acknowledged = ((DashboardFragment) target).getResources().getString(R.string.acknowledged);
                        JSONObject jsonBody = new JSONObject();
                        try {
                            // Each key is added once to a fresh object, so accumulate stores plain
                            // values here. A JSONException is only printed, and the body is still
                            // posted with whatever keys were added before it.
                            jsonBody.accumulate("moduleId", "3");
                            jsonBody.accumulate("employeeId", ((DashboardFragment) target).employeeId);
                            jsonBody.accumulate("companyId", ((DashboardFragment) target).companyId);
                            jsonBody.accumulate("SessionKey", ((DashboardFragment) target).sessionKey);
                            jsonBody.accumulate("AcknowledgementStatus", "Y");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ApiClient client = new ApiClient(((DashboardFragment) target).getActivity());
                        // The reply goes to a ResponseHandler for this fragment, given code 3.
                        client.postJson(url, jsonBody, new ResponseHandler((DashboardFragment) target, 3));
                        ((DashboardFragment) target).dialog.dismiss();
                    } else {
                        Toast.makeText(((DashboardFragment) target).getActivity(), "Kindly select acknowledgement to submit", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    ((DashboardFragment) target).dialog.dismiss();
                    DashboardFragment.refreshSections((DashboardFragment) target);
                }

                break;
            }
            // Shows the payload string in the flexi-basket fragment's message dialog.
            case 13: {
                FlexiBasketFragment fragment = (FlexiBasketFragment) target;
                String message = (String) payload;
                SharedPreferences sharedPreferences = FlexiBasketFragment.prefs;
                fragment.showMessageDialog(message);
                break;
            }
            // Previews a Bitmap in a fresh dialog that replaces the activity's chooserDialog.
            // requestWindowFeature(1), the no-title feature, must come before setContentView, or
            // Android throws.
            case 14: {
                ReimbursementAllowanceDynamicActivity activity = (ReimbursementAllowanceDynamicActivity) target;
                activity.chooserDialog = new Dialog(activity);
                activity.chooserDialog.requestWindowFeature(1);
                activity.chooserDialog.setContentView(R.layout.image_dialog_view);
                ImageView image = (ImageView) activity.chooserDialog.findViewById(R.id.imageView70);
                Bitmap myBitmap = (Bitmap) payload;
                image.setImageBitmap(myBitmap);
                activity.chooserDialog.show();
                break;
            }

            // Same preview as case 14, but the image arrives as bytes. decodeByteArray returns
            // null for bytes it cannot decode, which leaves the image view empty, and a null array
            // throws at length.
            case 15: {
                ReimbursementAllowanceDynamicActivity activity = (ReimbursementAllowanceDynamicActivity) target;
                activity.chooserDialog = new Dialog(activity);
                activity.chooserDialog.requestWindowFeature(1);
                activity.chooserDialog.setContentView(R.layout.image_dialog_view);
                ImageView image = (ImageView) activity.chooserDialog.findViewById(R.id.imageView70);
                byte[] encodeByte = (byte[]) payload;
                Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                image.setImageBitmap(bitmap);
                activity.chooserDialog.show();
                break;
            }
            // Byte-array preview for ReimbursementIndividualActvity, replacing that activity's
            // dialog field in the same way case 15 does.
            case 18: {
                ReimbursementIndividualActvity activity = (ReimbursementIndividualActvity) target;
                activity.dialog = new Dialog(activity);
                activity.dialog.requestWindowFeature(1);
                activity.dialog.setContentView(R.layout.image_dialog_view);
                ImageView image = (ImageView) activity.dialog.findViewById(R.id.imageView70);
                byte[] encodeByte = (byte[]) payload;
                Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
                image.setImageBitmap(bitmap);
                activity.dialog.show();
                break;
            }
            // Bitmap preview for ReimbursementIndividualActvity, matching case 14.
            case 19: {
                ReimbursementIndividualActvity activity = (ReimbursementIndividualActvity) target;
                activity.dialog = new Dialog(activity);
                activity.dialog.requestWindowFeature(1);
                activity.dialog.setContentView(R.layout.image_dialog_view);
                ImageView image = (ImageView) activity.dialog.findViewById(R.id.imageView70);
                Bitmap myBitmap = (Bitmap) payload;
                image.setImageBitmap(myBitmap);
                activity.dialog.show();
                break;
            }


            // Shows a one-item popup list holding the payload label. It is anchored to the clicked
            // view, aligned to the end side, has a white background and is sized to fit its widest
            // row.
            case 20: {
                String label = (String) payload;
                ListPopupWindow listPopupWindow = new ListPopupWindow(((FormExitEntry) target), null, 0, R.style.NoDropShadowListPopupWindow);
                listPopupWindow.setContentWidth(ListPopupWindow.MATCH_PARENT); //set the content width
                listPopupWindow.setDropDownGravity(Gravity.END);
                listPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

                ArrayList<String> labelVal = new ArrayList<>();
                labelVal.add(label);

                // The adapter is built over a single-element list, so the measuring loop below
                // runs once.
                LabelListAdapter labelListAdapter = new LabelListAdapter(R.layout.simple_text_view2, 1, ((FormExitEntry) target), "approver", labelVal);

                listPopupWindow.setAnchorView(view);  //set the anchor view
                listPopupWindow.setAdapter(labelListAdapter);

                SharedPreferences sharedPreferences = FormExitEntry.prefs;
                Context context = ((FormExitEntry) target);

                // Size the popup to its widest item
                final ListAdapter adapter = labelListAdapter;
                int width = 0;
                int height = 0;
                // UNSPECIFIED measure specs let each row report its natural width. For example, a
                // row measuring 420 px makes the popup 420 px wide.
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.UNSPECIFIED);
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);
                FrameLayout frameLayout = null;
                View itemView = null;
                int itemType = 0;
                final int count = adapter.getCount();
                for (int i = 0; i < count; i++) {
                    final int positionType = adapter.getItemViewType(i);
                    // A row view is reused as convertView only while the view type stays the same,
                    // and one FrameLayout is created lazily as the parent passed to getView.
                    if (positionType != itemType) {
                        itemType = positionType;
                        itemView = null;
                    }
                    if (frameLayout == null) {
                        frameLayout = new FrameLayout(context);
                    }
                    itemView = adapter.getView(i, itemView, frameLayout);

                    try {
                        itemView.measure(widthMeasureSpec, heightMeasureSpec);
                        int itemWidth = itemView.getMeasuredWidth();
                        if (itemWidth > width) {
                            width = itemWidth;
                        }
                    } catch (Exception e) {
                        // If measuring throws, the width falls back to the display size, so a 1080
                        // px wide display gives 2160 px after the doubling below. Later rows
                        // replace that only if they measure wider.
                        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                        Display display = manager.getDefaultDisplay();
                        width = display.getWidth();
                        height = display.getHeight();
                        e.printStackTrace();
                        width = 2 * width;
                    }
                }
                // The width must be set before show, since the popup takes its size when it is
                // displayed.
                listPopupWindow.setWidth(width);
                listPopupWindow.show();

                break;
            }
            // Works like case 1 for the exit form: the image tag must hold a URI string, and
            // OpenFileTask, given code 12, runs on a new thread.
            case 21: {
                AppCompatImageView imageView = (AppCompatImageView) payload;

                FormExitEntry activity = (FormExitEntry) target;
                SharedPreferences sharedPreferences = FormExitEntry.prefs;

                Uri uri = Uri.parse(imageView.getTag().toString());
                Thread thread = new Thread(new OpenFileTask(12, activity, uri));
                thread.start();
                break;
            }
            // item.action must have at least four pipe-separated parts: action, message,
            // confirmation text and confirmation-required flag. Unlike case 2, nothing is caught
            // here, so a shorter string throws ArrayIndexOutOfBoundsException. For example,
            // "A|x|Submit now?|1" validates the form and then calls showConfirmDialog("Submit
            // now?", "1", "A|x|Submit now?|1").
            case 22: {
                FormExitEntry activity = (FormExitEntry) target;
                ButtonItem item = (ButtonItem) payload;

                SharedPreferences sharedPreferences = FormExitEntry.prefs;

                String combinedValue = item.action;
                String[] parts = combinedValue.split("\\|", -1);
                String currentValues = parts[0];

                String message = parts[1];
                String confirmationMsg = parts[2];
                String confirmationMsgRequired = parts[3];

                // "C" only opens the separation dashboard; "A", "B", "U" and "W" validate then
                // submit; "S" submits without validation; anything else is handed whole to
                // submitExitForm.
                if (currentValues.equals("C")) {
                    // Opens the separation dashboard with the form's stage id and flow type;
                    // nothing is validated or submitted.
                    Intent intent = new Intent(activity, SeparationTabsDashboardActivity.class);
                    intent.putExtra("stagingID", activity.stageId);
                    intent.putExtra("flowType", activity.flowType); // Pass the flow type
                    activity.startActivity(intent);
                } else if (currentValues.equals("A") || currentValues.equals("B") || currentValues.equals("U") || currentValues.equals("W")) {

                    // validation for add..........................
                    boolean done = true;
                    // The label lets a failed field leave both loops at once, with done set false
                    // so showConfirmDialog is not called.
                    loop:
                    for (int i = 0; i < activity.sectionGroups.size(); i++) {
                        // sectionGroups and fieldViews are parallel: the view for item j of group
                        // i is fieldViews.get(i).get(j).
                        ArrayList<FileAttachment> FieldItems = ((PendingItemGroup) activity.sectionGroups.get(i)).items;
                        for (int j = 0; j < FieldItems.size(); j++) {
                            String fieldItemName = FieldItems.get(j).name;
                            // Here each name needs at least 27 "¥"-separated parts, fewer than
                            // case 2 reads, or the index reading throws.
                            String[] FieldItem_split = fieldItemName.split("¥", -1);
                            String ColName = FieldItem_split[0];
                            String ControlName = FieldItem_split[1];
                            String LabelName = FieldItem_split[2];
                            String ControlType = FieldItem_split[3];
                            String ControlValue = FieldItem_split[4];
                            String ControlID = FieldItem_split[5];
                            String IsMandatory = FieldItem_split[6];
                            String IsValidate = FieldItem_split[7];
                            String CompareValue = FieldItem_split[8];
                            String ValidateLen = FieldItem_split[9];
                            String MinLength = FieldItem_split[10];
                            String MaxLength = FieldItem_split[11];
                            String ValidateType = FieldItem_split[12];
                            String CompareTo = FieldItem_split[13];
                            String ConditionalFields = FieldItem_split[14];
                            String DisableAfterSubmit = FieldItem_split[15];
                            String EditableAfterSubmit = FieldItem_split[16];
                            String key = FieldItem_split[17];
                            String table = FieldItem_split[18];
                            String refKey = FieldItem_split[19];
                            String value = FieldItem_split[20];
                            String dependValue = FieldItem_split[21];
                            String isReadOnly = FieldItem_split[22];
                            String dependParentValue = FieldItem_split[23];
                            String IsDependable = FieldItem_split[24];
                            String parentKey = FieldItem_split[25];
                            String displayColumn = FieldItem_split[26];

                            // A dependable field is required when its parent control holds the expected value
                            boolean isrowidVisible = false;
                            if (IsDependable.equalsIgnoreCase("1")) {
                                // Every "ddl" is removed before splitting, and exactly two parts
                                // are needed: the control name and the value it must hold. For
                                // example "ddlStatus|Y" makes this field required when
                                // findFieldValue("Status") equals "Y". The split has no -1 limit,
                                // so "ddlStatus|" yields one part and the field stays optional.
                                String[] split = dependValue.replace("ddl", "").split("\\|");
                                String controlValue = "";
                                String dependantValueControlValue = "";
                                if (split.length == 2) {
                                    controlValue = split[0];
                                    dependantValueControlValue = split[1];
                                    // The current value of the named control is compared with
                                    // equals, so a null from findFieldValue never matches and the
                                    // field stays optional.
                                    if (dependantValueControlValue.equals(activity.findFieldValue(controlValue))) {
                                        isrowidVisible = true;
                                    }
                                }

                            }

                            // Field Type
                            View parentView = (View) ((ArrayList) activity.fieldViews.get(i)).get(j);

                            // A field is required if IsMandatory is "1" or its dependency matched.
                            // Empty values fail first, then EMAIL or MOBILE values must pass
                            // FormExitEntry.matchesPattern. Each failure shows a toast and clears
                            // done before leaving both loops.
                            if (ControlType.equals("TEXTBOX") || ControlType.equals("TEXTAREA")) {
                                if (parentView instanceof EditText) {
                                    String textValue = ((EditText) parentView).getText().toString();
                                    if (IsMandatory.equals("1") || isrowidVisible) {
                                        if (textValue.equals("")) {
                                            Toast.makeText(activity, "Please enter " + LabelName, Toast.LENGTH_SHORT).show();
                                            done = false;
                                            break loop;
                                        } else if (ValidateType.equals("EMAIL") || ValidateType.equals("MOBILE")) {
                                            boolean isValid = FormExitEntry.matchesPattern(textValue, ValidateType);
                                            if (!isValid) {
                                                Toast.makeText(activity, "Invalid format (" + LabelName + ")", Toast.LENGTH_SHORT).show();
                                                done = false;
                                                break loop;
                                            }
                                        }
                                    }
                                }

                            } else if (ControlType.equals("DROPDOWNLIST") || ControlType.equals("DROPDOWNLIST:DB") ||
                                    ControlType.equals("DATEPICKER")) {
                                if (parentView instanceof EditText) {
                                    String textValue = ((EditText) parentView).getText().toString();
                                    if (IsMandatory.equals("1") || isrowidVisible) {
                                        if (textValue.equals("")) {
                                            Toast.makeText(activity, "Please select " + LabelName, Toast.LENGTH_SHORT).show();
                                            done = false;
                                            break loop;
                                        }
                                    }
                                }
                            } else if (ControlType.equals("FILEUPLOAD")) {
                                // The file name is read from the row's text_value child. The row
                                // is not type-checked, so a row without that id throws
                                // NullPointerException.
                                TextView fileUpload = (TextView) ((View) ((ArrayList) activity.fieldViews.get(i)).get(j)).findViewById(R.id.text_value);
                                String textValue = fileUpload.getText().toString();
                                if (IsMandatory.equals("1") || isrowidVisible) {
                                    if (textValue.equals("")) {
                                        Toast.makeText(activity, "Please select " + LabelName, Toast.LENGTH_SHORT).show();
                                        done = false;
                                        break loop;
                                    }
                                }
                            } else if (ControlType.equals("FILEDOWNLOAD")) {
                                // Download rows are read from text_value_filename instead, under
                                // the same required rule and the same need for that child view.
                                TextView fileDownload = (TextView) ((View) ((ArrayList) activity.fieldViews.get(i)).get(j)).findViewById(R.id.text_value_filename);
                                String textValue = fileDownload.getText().toString();
                                if (IsMandatory.equals("1") || isrowidVisible) {
                                    if (textValue.equals("")) {
                                        Toast.makeText(activity, "Please select " + LabelName, Toast.LENGTH_SHORT).show();
                                        done = false;
                                        break loop;
                                    }
                                }
                            } else if (ControlType.equals("CHECKBOX")) {
                                // A checked Switch is read as "1" and an unchecked one as "0"
                                // before the required and format rules are applied.
                                if (parentView instanceof Switch) {
                                    Switch textCheckbox = (Switch) parentView;
                                    String textValue = "0";
                                    if (textCheckbox.isChecked()) {
                                        textValue = "1";
                                    } else {
                                        textValue = "0";
                                    }

                                    if (IsMandatory.equals("1") || isrowidVisible) {
                                        if (textValue.equals("")) {
                                            Toast.makeText(activity, "Please enter " + LabelName, Toast.LENGTH_SHORT).show();
                                            done = false;
                                            break loop;
                                        } else if (ValidateType.equals("EMAIL") || ValidateType.equals("MOBILE")) {
                                            boolean isValid = FormExitEntry.matchesPattern(textValue, ValidateType);
                                            if (!isValid) {
                                                Toast.makeText(activity, "Invalid format (" + LabelName + ")", Toast.LENGTH_SHORT).show();
                                                done = false;
                                                break loop;
                                            }
                                        }
                                    }
                                }

                            } else if (ControlType.equals("RADIOBUTTONLIST")) {
                                if (parentView instanceof RadioGroup) {
                                    RadioGroup radiogroup = (RadioGroup) parentView;
                                    // getCheckedRadioButtonId returns -1 when nothing is checked.
                                    int id = radiogroup.getCheckedRadioButtonId();
                                    // A RadioGroup returns -1 when nothing is checked; that is
                                    // reported as a missing selection only when the field is required.
                                    if (id != -1) {
                                        // The checked button is found through the activity's whole
                                        // view tree by its id.
                                        RadioButton checkedRadioButton = (RadioButton) activity.findViewById(id);
                                        String textValue = checkedRadioButton.getText().toString();
                                        String valueValue = checkedRadioButton.getTag().toString();
                                    } else if (IsMandatory.equals("1") || isrowidVisible) {
                                        Toast.makeText(activity, "Please select " + LabelName, Toast.LENGTH_SHORT).show();
                                        done = false;
                                        break loop;
                                    }
                                }
                            }
                        }
                    }

                    // Reached only when every field passed, since any failure clears done; the
                    // confirmation texts and the full action string go to showConfirmDialog.
                    if (done) {
                        activity.showConfirmDialog(confirmationMsg, confirmationMsgRequired, combinedValue);
                    }
                } else if (currentValues.equals("S")) {
                    activity.showConfirmDialog(confirmationMsg, confirmationMsgRequired, combinedValue);
                } else {
                    activity.submitExitForm(combinedValue);
                }

                break;
            }
            // Cases 23, 24 and 25 each dismiss a platform AlertDialog passed as payload.
            case 23: {
                AlertDialog dialog = (AlertDialog) payload;
                dialog.dismiss();
                break;
            }
            case 24: {
                AlertDialog dialog = (AlertDialog) payload;
                dialog.dismiss();
                break;
            }
            case 25: {
                AlertDialog dialog = (AlertDialog) payload;
                dialog.dismiss();
                break;
            }
            // Built by the two-argument constructor. Only ActivityNotFoundException is caught, so
            // any other exception thrown by startActivity still propagates, and a null Context
            // throws NullPointerException.
            case 26: {
                Context context = (Context) payload;
                Intent intent = (Intent) target;
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // No activity can handle the intent; ignore the click
                }
                break;
            }
        }
    }

}
