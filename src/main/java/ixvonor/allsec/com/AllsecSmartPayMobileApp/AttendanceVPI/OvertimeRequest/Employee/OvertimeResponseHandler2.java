/*
 * Turns an overtime reply into a dialog on OvertimeRequest_Fragment, the action chosen by the kind
 * fixed at construction. Kotlin calls the Object form of invoke, which casts to JSONObject and
 * runs the typed form. Kinds 0, 1 and the default read the first entry of a result array under
 * RequestDetails and show a non-cancelable dialog for a delete, cancel or submit outcome, whose Ok
 * button runs a ReturnToMenuDialogListener or a DialogClickListener. Kind 2 builds two lists from
 * the reply and hands them to the fragment's display_Alert. Any exception leaves invoke unchanged
 * through sneakyThrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.lifecycle.JsonFieldHelper;

import java.util.ArrayList;

import app.employee.JsonResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class OvertimeResponseHandler2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 delete result, 1 cancel result, 2 details; every other value takes the submit branch.
     */
    public final int kind;
    public final OvertimeRequest_Fragment fragment;

    public OvertimeResponseHandler2(OvertimeRequest_Fragment overtimeRequestFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = overtimeRequestFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Unit return satisfies Function1; every kind makes the same cast, so an argument that
        // is not a JSONObject throws ClassCastException before the typed method runs.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                invoke((JSONObject) obj);
                return unit;
            case 1:
                invoke((JSONObject) obj);
                return unit;
            case 2:
                invoke((JSONObject) obj);
                return unit;
            default:
                invoke((JSONObject) obj);
                return unit;
        }
    }

    public final void invoke(JSONObject response) {
        try {
            // Loop index for the details branch only.
            int i = 0;
            switch (this.kind) {
                case 0: {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // No dialog appears when Delete is absent or empty, and only its first element
                    // is read.
                    if (requestDetails.has("Delete")) {
                        JSONArray deleteArray = requestDetails.getJSONArray("Delete");
                        if (deleteArray.length() > 0) {
                            String string = deleteArray.getJSONObject(0).getString("result");
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                            // setCancelable(false) keeps the dialog open on back presses and
                            // outside touches, so it closes through its Ok button.
                            builder.setCancelable(false);
                            Intrinsics.checkNotNull(string);
                            DialogInterface.OnClickListener dialogClickListener;
                            // result must be a decimal integer string: "1" or more counts as
                            // deleted, "0" or a negative as a failure; any other text makes
                            // parseInt throw NumberFormatException, which leaves through the catch
                            // below.
                            if (Integer.parseInt(string) > 0) {
                                builder.setMessage("Deleted successfully");
                                builder.setInverseBackgroundForced(true);
                                // Success gets a ReturnToMenuDialogListener bound to the fragment,
                                // while failure gets a DialogClickListener that holds no fragment.
                                dialogClickListener = new ReturnToMenuDialogListener(this.fragment, 0);
                            } else {
                                builder.setMessage("Cannot able to delete the record");
                                builder.setInverseBackgroundForced(true);
                                dialogClickListener = new ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.DialogClickListener(24);
                            }
                            builder.setPositiveButton("Ok", dialogClickListener);
                            builder.create().show();
                        }
                    }
                    return;
                }
                case 1: {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("ValidationInfo")) {
                        JSONArray validationInfo = requestDetails.getJSONArray("ValidationInfo");
                        if (validationInfo.length() > 0) {
                            // Same rule as delete, read from ValidationInfo[0].affectedCount: "2"
                            // shows the success dialog and "0" the failure one.
                            String affectedCount = validationInfo.getJSONObject(0).getString("affectedCount");
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(this.fragment.getContext());
                            builder2.setCancelable(false);
                            Intrinsics.checkNotNull(affectedCount);
                            DialogInterface.OnClickListener dialogClickListener2;
                            if (Integer.parseInt(affectedCount) > 0) {
                                builder2.setMessage("Cancelled successfully");
                                builder2.setInverseBackgroundForced(true);
                                dialogClickListener2 = new ReturnToMenuDialogListener(this.fragment, 1);
                            } else {
                                builder2.setMessage("Cannot able to cancel the record");
                                builder2.setInverseBackgroundForced(true);
                                dialogClickListener2 = new ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.DialogClickListener(25);
                            }
                            builder2.setPositiveButton("Ok", dialogClickListener2);
                            builder2.create().show();
                        }
                    }
                    return;
                }
                case 2: {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // Throws when RequestDetails is missing; Table and TBLDisplayOrder must also
                    // be present, or getJSONArray throws.
                    Intrinsics.checkNotNullExpressionValue(requestDetails, "getJSONObject(...)");
                    JSONArray tableArray = requestDetails.getJSONArray("Table");
                    ArrayList recordList = new ArrayList();
                    int length = tableArray.length();
                    // Each row is wrapped in a JsonResponse in server order; an empty Table gives
                    // an empty list, which is still passed on.
                    for (int index = 0; index < length; index++) {
                        recordList.add(new JsonResponse(tableArray.getJSONObject(index)));
                    }
                    ArrayList displayOrderList = new ArrayList();
                    JSONArray displayOrderArray = requestDetails.getJSONArray("TBLDisplayOrder");
                    int length2 = displayOrderArray.length();
                    // The loop has no increment of its own and moves forward only by the helper's
                    // return value.
                    while (i < length2) {
                        JSONObject displayOrder = displayOrderArray.getJSONObject(i);
                        // The helper stores the entry in the list and returns the next index.
                        i = JsonFieldHelper.addDisplayOrder(displayOrder.getString("TableName"), displayOrder.getString("DisplaySequence"), displayOrderList, i, 1);
                    }
                    // Both lists go to the fragment in one call, table rows first and display
                    // order second.
                    this.fragment.display_Alert(recordList, displayOrderList);
                    return;
                }
                default: {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // For kind 3 and above this is the submit result; like the other result
                    // branches, it shows nothing when ValidationInfo is missing or empty.
                    if (requestDetails.has("ValidationInfo")) {
                        JSONArray validationInfo = requestDetails.getJSONArray("ValidationInfo");
                        if (validationInfo.length() > 0) {
                            JSONObject validation = validationInfo.getJSONObject(0);
                            validation.getString("affectedCount");
                            String errorMessage = validation.getString("msg_error");
                            Dialog dialog;
                            // Success is judged by msg_error alone: an empty string gives the
                            // fixed success text, and any other text is shown as the dialog
                            // message itself.
                            if (Intrinsics.areEqual(errorMessage, "")) {
                                AlertDialog.Builder builder3 = new AlertDialog.Builder(this.fragment.getContext());
                                builder3.setCancelable(false);
                                builder3.setMessage("Submit successfully");
                                builder3.setInverseBackgroundForced(true);
                                builder3.setPositiveButton("Ok", new ReturnToMenuDialogListener(this.fragment, 2));
                                dialog = builder3.create();
                            } else {
                                AlertDialog.Builder builder4 = new AlertDialog.Builder(this.fragment.getContext());
                                builder4.setCancelable(false);
                                builder4.setMessage(errorMessage);
                                builder4.setInverseBackgroundForced(true);
                                // Both outcomes use a ReturnToMenuDialogListener, code 2 for
                                // success and 3 for an error, unlike delete and cancel, whose
                                // failures use a DialogClickListener.
                                builder4.setPositiveButton("Ok", new ReturnToMenuDialogListener(this.fragment, 3));
                                dialog = builder4.create();
                            }
                            dialog.show();
                        }
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Catching Throwable covers JSONException and NumberFormatException alike; sneakyThrow
            // rethrows the same object, so callers see the original type and stack trace.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
