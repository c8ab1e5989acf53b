/*
 * Turns a RequestDetails reply into UI for OBRequest_Fragment, with the branch chosen by mode.
 * Mode 0 reports a delete, 1 a cancel, 2 passes the table rows and display order to display_Alert,
 * and any other mode reports a submit. Delete, cancel and submit show a non-cancelable dialog
 * whose Ok either navigates away through DismissNavigateListener or hands off to
 * SimpleDismissDialogListener. A JSONException from a missing key or wrong type is rethrown
 * unchecked, because Function1.invoke cannot declare it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import app.leave.callbacks.SimpleDismissDialogListener;

import android.app.AlertDialog;

import androidx.lifecycle.JsonFieldHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.employee.JsonResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OBResponseHandler extends Lambda implements Function1 {
    public final int mode;
    /**
     * The fragment supplies the dialog context and, in mode 2, receives the parsed lists.
     */
    public final OBRequest_Fragment fragment;

    public OBResponseHandler(OBRequest_Fragment ndRequest, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = ndRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        JSONObject jsonResponse = (JSONObject) obj;
        try {
            switch (this.mode) {
                case 0:
                    // RequestDetails itself is required; only the Delete key is optional, and a
                    // missing key or an empty array ends the branch with no dialog.
                    JSONObject deleteDetails = jsonResponse.getJSONObject("RequestDetails");
                    if (deleteDetails.has("Delete")) {
                        JSONArray deleteArray = deleteDetails.getJSONArray("Delete");
                        if (deleteArray.length() > 0) {
                            // Only the first element is read; any further entries are ignored.
                            String result = deleteArray.getJSONObject(0).getString("result");
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext());
                            // Non-cancelable, so back or an outside tap cannot close it and the
                            // only way out is Ok.
                            builder.setCancelable(false);
                            // Either an empty result or "1" counts as success; for example "0" or
                            // "-1" shows "Unable to delete". areEqual is a null-safe equals.
                            if (Intrinsics.areEqual(result, "") || Intrinsics.areEqual(result, "1")) {
                                builder.setMessage("Deleted successfully");
                                builder.setInverseBackgroundForced(true);
                                // Only success navigates away; the failure button uses
                                // SimpleDismissDialogListener instead.
                                builder.setPositiveButton("Ok", new DismissNavigateListener(this.fragment, 0));
                            } else {
                                builder.setMessage("Unable to delete");
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new SimpleDismissDialogListener(13));
                            }
                            builder.create().show();
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    JSONObject cancelDetails = jsonResponse.getJSONObject("RequestDetails");
                    if (cancelDetails.has("ValidationInfo")) {
                        JSONArray cancelArray = cancelDetails.getJSONArray("ValidationInfo");
                        if (cancelArray.length() > 0) {
                            String affectedCount = cancelArray.getJSONObject(0).getString("affectedCount");
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(this.fragment.getContext());
                            builder2.setCancelable(false);
                            Intrinsics.checkNotNull(affectedCount);
                            // A positive count means success, e.g. "2"; "0" reports failure.
                            // Non-numeric text such as "" makes parseInt throw
                            // NumberFormatException, which is not caught here.
                            if (Integer.parseInt(affectedCount) > 0) {
                                builder2.setMessage("Cancelled successfully");
                                builder2.setInverseBackgroundForced(true);
                                builder2.setPositiveButton("Ok", new DismissNavigateListener(this.fragment, 1));
                            } else {
                                builder2.setMessage("Cannot able to cancel the record");
                                builder2.setInverseBackgroundForced(true);
                                builder2.setPositiveButton("Ok", new SimpleDismissDialogListener(14));
                            }
                            builder2.create().show();
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    JSONObject tableDetails = jsonResponse.getJSONObject("RequestDetails");
                    // Unlike the other branches, Table and TBLDisplayOrder are read without a has
                    // check, so either one missing throws.
                    JSONArray tableArray = tableDetails.getJSONArray("Table");
                    ArrayList arrayList = new ArrayList();
                    int length = tableArray.length();
                    for (int i = 0; i < length; i++) {
                        // Each table row is wrapped in a JsonResponse, keeping the rows' order.
                        JsonResponse action = new JsonResponse(tableArray.getJSONObject(i));
                        arrayList.add(action);
                    }
                    // Receives the display-order entries added by JsonFieldHelper.addDisplayOrder.
                    ArrayList arrayList2 = new ArrayList();
                    JSONArray displayOrderArray = tableDetails.getJSONArray("TBLDisplayOrder");
                    int length2 = displayOrderArray.length();
                    JSONObject displayOrder;
                    // the helper collects each row's table name and display sequence and yields the next index
                    for (int j = 0; j < length2; j = JsonFieldHelper.addDisplayOrder(displayOrder.getString("TableName"), displayOrder.getString("DisplaySequence"), arrayList2, j, 1)) {
                        displayOrder = displayOrderArray.getJSONObject(j);
                    }
                    // Both lists are handed over even when empty; for a zero-length Table the
                    // fragment gets an empty first list.
                    this.fragment.display_Alert(arrayList, arrayList2);
                    return Unit.INSTANCE;
                default:
                    JSONObject submitDetails = jsonResponse.getJSONObject("RequestDetails");
                    if (submitDetails.has("ValidationInfo")) {
                        JSONArray validationArray = submitDetails.getJSONArray("ValidationInfo");
                        if (validationArray.length() > 0) {
                            JSONObject json = validationArray.getJSONObject(0);
                            json.getString("affectedCount");
                            String errorMessage = json.getString("msg_error");
                            // An empty msg_error means the submit went through; any other text
                            // becomes the dialog message.
                            if (Intrinsics.areEqual(errorMessage, "")) {
                                AlertDialog.Builder builder3 = new AlertDialog.Builder(this.fragment.getContext());
                                builder3.setCancelable(false);
                                builder3.setMessage("Submit successfully");
                                builder3.setInverseBackgroundForced(true);
                                builder3.setPositiveButton("Ok", new DismissNavigateListener(this.fragment, 2));
                                builder3.create().show();
                            } else {
                                AlertDialog.Builder builder4 = new AlertDialog.Builder(this.fragment.getContext());
                                builder4.setCancelable(false);
                                builder4.setMessage(errorMessage);
                                builder4.setInverseBackgroundForced(true);
                                // The error dialog also navigates away on Ok, using mode 3, so
                                // both submit outcomes leave the screen.
                                builder4.setPositiveButton("Ok", new DismissNavigateListener(this.fragment, 3));
                                builder4.create().show();
                            }
                        }
                    }
                    return Unit.INSTANCE;
            }
        } catch (JSONException e) {
            // sneakyThrow never returns; the throw keyword only lets the compiler see that the
            // branch ends. Callers receive the original JSONException, not a wrapper.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // checked exception passes through unchanged.
        throw (T) thrown;
    }
}
