/*
 * Reacts to a JSON response on behalf of PlannedOvertimeRequest_Fragment. A delete, cancel or
 * submit result becomes a non-cancelable Ok dialog, and a table listing becomes a call to the
 * fragment's display_Alert. kind, fixed at construction, picks which response shape is read, and
 * every shape sits under a RequestDetails object. Any exception thrown while reading, including
 * JSONException and NumberFormatException, leaves invoke unchanged through rethrowUnchecked
 * instead of being caught.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.lifecycle.JsonFieldHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import app.employee.JsonResponse;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDialogDispatcher;

public final class PlannedOvertimeResponseHandler extends Lambda implements Function1 {

    // Selects which response this handler processes.
    public final int kind;

    /**
     * Source of the dialog context, and the target of display_Alert and of each
     * DialogNavigateListener built for the Ok button.
     */
    public final PlannedOvertimeRequest_Fragment fragment;

    public PlannedOvertimeResponseHandler(PlannedOvertimeRequest_Fragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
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
        int index = 0;
        int kind = this.kind;
        final PlannedOvertimeRequest_Fragment fragment = this.fragment;
        try {
            switch (kind) {

                case 0:
                    // Kind 0: when the Delete array is missing or empty, no dialog is shown at
                    // all; otherwise only the first entry's result is read.
                    JSONObject deleteDetails = response.getJSONObject("RequestDetails");
                    if (deleteDetails.has("Delete")) {
                        JSONArray deleteResults = deleteDetails.getJSONArray("Delete");
                        if (deleteResults.length() > 0) {
                            String result = deleteResults.getJSONObject(0).getString("result");
                            AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(fragment.getContext());
                            // Not cancelable, so the Ok button is the only way to close the dialog
                            // and run its listener.
                            deleteBuilder.setCancelable(false);
                            DialogInterface.OnClickListener deleteListener;
                            // A result of "1" or an empty result counts as deleted, and Ok goes to
                            // DialogNavigateListener kind 0. A result such as "0" shows the
                            // failure text with PlannedOtDialogDispatcher 8.
                            if (Intrinsics.areEqual(result, "") || Intrinsics.areEqual(result, "1")) {
                                deleteBuilder.setMessage("Deleted successfully");
                                deleteBuilder.setInverseBackgroundForced(true);
                                deleteListener = new DialogNavigateListener(fragment, 0);
                            } else {
                                deleteBuilder.setMessage("Unable to delete");
                                deleteBuilder.setInverseBackgroundForced(true);
                                deleteListener = new PlannedOtDialogDispatcher(8);
                            }
                            deleteBuilder.setPositiveButton("Ok", deleteListener);
                            deleteBuilder.create().show();

                        }
                    }
                    break;
                case 1:
                    // Kind 1 reads ValidationInfo instead and, like delete, shows nothing when
                    // that array is missing or empty.
                    JSONObject cancelDetails = response.getJSONObject("RequestDetails");
                    if (cancelDetails.has("ValidationInfo")) {
                        JSONArray cancelInfo = cancelDetails.getJSONArray("ValidationInfo");
                        if (cancelInfo.length() > 0) {
                            String affectedCount = cancelInfo.getJSONObject(0).getString("affectedCount");
                            AlertDialog.Builder cancelBuilder = new AlertDialog.Builder(fragment.getContext());
                            cancelBuilder.setCancelable(false);

                            Intrinsics.checkNotNull(affectedCount);
                            DialogInterface.OnClickListener cancelListener;
                            // affectedCount must parse as an int. "3" gives the success text and
                            // DialogNavigateListener 1, "0" or a negative count gives the failure
                            // text with PlannedOtDialogDispatcher 9, and "abc" throws
                            // NumberFormatException.
                            if (Integer.parseInt(affectedCount) > 0) {
                                cancelBuilder.setMessage("Cancelled successfully");
                                cancelBuilder.setInverseBackgroundForced(true);
                                cancelListener = new DialogNavigateListener(fragment, 1);
                            } else {
                                cancelBuilder.setMessage("Cannot able to cancel the record");
                                cancelBuilder.setInverseBackgroundForced(true);
                                cancelListener = new PlannedOtDialogDispatcher(9);
                            }
                            cancelBuilder.setPositiveButton("Ok", cancelListener);
                            cancelBuilder.create().show();

                        }
                    }
                    break;
                case 2:
                    // Kind 2 requires both the Table and TBLDisplayOrder arrays; if either is
                    // missing, JSONException is thrown. An empty Table still reaches
                    // display_Alert, with an empty row list.
                    JSONObject tableDetails = response.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(tableDetails, "getJSONObject(...)");
                    JSONArray table = tableDetails.getJSONArray("Table");
                    ArrayList rows = new ArrayList();
                    int length = table.length();
                    for (int row = 0; row < length; row++) {
                        rows.add(new JsonResponse(table.getJSONObject(row)));
                    }
                    ArrayList displayOrder = new ArrayList();
                    JSONArray displayOrderArray = tableDetails.getJSONArray("TBLDisplayOrder");
                    int displayOrderLength = displayOrderArray.length();
                    // The helper must return a larger index than the one it was given, or this
                    // loop never reaches displayOrderLength.
                    while (index < displayOrderLength) {
                        JSONObject orderEntry = displayOrderArray.getJSONObject(index);
                        // The loop continues from the index the helper returns.
                        index = JsonFieldHelper.addDisplayOrder(orderEntry.getString("TableName"), orderEntry.getString("DisplaySequence"), displayOrder, index, 1);
                    }
                    fragment.display_Alert(rows, displayOrder);
                    break;
                default:
                    // The default kind, for any value other than 0 to 2, reads ValidationInfo as
                    // cancel does but decides by msg.
                    JSONObject submitDetails = response.getJSONObject("RequestDetails");
                    if (submitDetails.has("ValidationInfo")) {
                        JSONArray submitInfo = submitDetails.getJSONArray("ValidationInfo");
                        if (submitInfo.length() > 0) {
                            JSONObject submitResult = submitInfo.getJSONObject(0);
                            // Read only for its presence: getString throws JSONException when
                            // affectedCount is missing, so the response must carry it even though
                            // msg alone decides the dialog.
                            submitResult.getString("affectedCount");
                            String message = submitResult.getString("msg");
                            Dialog dialog;
                            // An empty msg shows the fixed success text with
                            // DialogNavigateListener 2. Any other msg is itself shown as the
                            // message, with DialogNavigateListener 3, so the server's text reaches
                            // the user as sent.
                            if (Intrinsics.areEqual(message, "")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                                builder.setCancelable(false);
                                builder.setMessage("Submit successfully");
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DialogNavigateListener(fragment, 2));
                                dialog = builder.create();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                                builder.setCancelable(false);
                                builder.setMessage(message);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DialogNavigateListener(fragment, 3));
                                dialog = builder.create();
                            }
                            dialog.show();
                        }
                    }
                    break;
            }
        } catch (Throwable th) {
            // Throws the original throwable itself, not a wrapper, so callers see the
            // JSONException or NumberFormatException as it was raised.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op, letting a checked exception leave a method
        // that declares none. The RuntimeException return type only lets callers write throw
        // rethrowUnchecked(th).
        throw (T) thrown;
    }
}
