/*
 * Turns a JSON reply into on-screen feedback for the request fragment, acting as a Kotlin
 * one-argument function whose branch is picked by kind. Kind 0 reports a delete outcome and kind 1
 * a cancel outcome. Kind 2 builds row objects and a display order and hands them to the fragment's
 * display_Alert, and any other kind reports a submit outcome. The success dialogs attach a
 * NavigateOnClickListener, so pressing Ok opens the request list activity. Any exception,
 * including checked JSON errors, leaves unchanged through rethrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.lifecycle.JsonFieldHelper;

import java.util.ArrayList;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.employee.JsonResponse;

public final class NDRequestResponseHandler2 extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Generic entry used when this object is called as a Function1, for example by ChangeObserver.
     * It casts the value to JSONObject, so a value of another type throws ClassCastException, and
     * it returns Unit on every branch because the typed invoke returns nothing.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
Unit unit = Unit.INSTANCE;
        // All four branches do the same cast and call; kind only matters inside the typed invoke.
        switch (kind) {
            case 0: {
             invoke((JSONObject) obj);
        return unit;
            }

            case 1:{
             invoke((JSONObject) obj);
             return unit;
            }
            case 2: {
              invoke((JSONObject) obj);
               return unit;
            }
            default: {
               invoke((JSONObject) obj);
              return unit;
            }
        }


    }
    public final int kind;
    public final NDRequest_Fragment fragment;

    public NDRequestResponseHandler2(NDRequest_Fragment fragment, int kind) {
        // Arity 1 matches Function1.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    public final void invoke(JSONObject response) {
        try {
            switch (kind) {
                case 0: {
                    NDRequest_Fragment fragment = this.fragment;

                    // Every kind starts from RequestDetails. If it is missing, getJSONObject
                    // throws and the catch passes the exception on.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // If there is no Delete array, or it is empty, the method returns without
                    // showing anything.
                    if (requestDetails.has("Delete")) {
                        JSONArray deleteArray = requestDetails.getJSONArray("Delete");
                        if (deleteArray.length() > 0) {
                            String result = deleteArray.getJSONObject(0).getString("result");
                            AlertDialog.Builder Bulider = new AlertDialog.Builder(fragment.getContext());
                            // Not cancelable, so the dialog closes only through its Ok button.
                            Bulider.setCancelable(false);
                            // Only the first Delete entry counts. A result equal to the empty
                            // string or "1" takes the success branch; any other value, such as
                            // "0", shows the failure message.
                            if (Intrinsics.areEqual(result, "") || Intrinsics.areEqual(result, "1")) {
                                Bulider.setMessage("Deleted successfully");
                                Bulider.setInverseBackgroundForced(true);
                                // On success, Ok dismisses the dialog and opens the request list
                                // through NavigateOnClickListener kind 0.
                                Bulider.setPositiveButton("Ok", new NavigateOnClickListener(fragment, 0));
                            } else {
                                Bulider.setMessage("Unable to delete");
                                Bulider.setInverseBackgroundForced(true);
                                Bulider.setPositiveButton("Ok", new DialogClickListener(4));
                            }
                            AlertDialog Dialog = Bulider.create();
                            Dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 1: {
                    NDRequest_Fragment fragment = this.fragment;
                    JSONObject json = response.getJSONObject("RequestDetails");
                    if (json.has("ValidationInfo")) {
                        JSONArray jsonObjectAt = json.getJSONArray("ValidationInfo");
                        if (jsonObjectAt.length()> 0) {
                            // affectedCount arrives as text and is parsed below. A non-numeric
                            // value makes parseInt throw NumberFormatException, which the catch
                            // passes on.
                            String affectedCount = jsonObjectAt.getJSONObject(0).getString("affectedCount");
                            AlertDialog.Builder Bulider = new AlertDialog.Builder(fragment.getContext());
                            Bulider.setCancelable(false);
                            Intrinsics.checkNotNull(affectedCount);
                            // Example: "2" reports a successful cancel, while "0" or "-1" shows
                            // the failure message instead.
                            if (Integer.parseInt(affectedCount) > 0) {
                                Bulider.setMessage("Cancelled successfully");
                                Bulider.setInverseBackgroundForced(true);
                                Bulider.setPositiveButton("Ok", new NavigateOnClickListener(fragment, 1));
                            } else {
                                Bulider.setMessage("Cannot able to cancel the record");
                                Bulider.setInverseBackgroundForced(true);
                                Bulider.setPositiveButton("Ok", new DialogClickListener(5));
                            }
                            AlertDialog Dialog = Bulider.create();
                            Dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                case 2: {
                    NDRequest_Fragment fragment = this.fragment;
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(requestDetails, "getJSONObject(...)");
                    // Table and TBLDisplayOrder are required in this branch; there is no has
                    // check, so a missing array throws.
                    JSONArray table = requestDetails.getJSONArray("Table");
                    ArrayList<JsonResponse> createdJsonObjects = new ArrayList<>();
                    int tableLength = table.length();
                    for (int i = 0; i < tableLength; i++) {
                        // Rows keep the order they have in Table.
                        createdJsonObjects.add(new JsonResponse(table.getJSONObject(i)));
                    }
                    ArrayList displayOrderList = new ArrayList<>();
                    JSONArray tblDisplayOrder = requestDetails.getJSONArray("TBLDisplayOrder");
                    int orderLength = tblDisplayOrder.length();
                    // The loop has no increment of its own and advances only by the index the
                    // helper returns, so that value must exceed the current index for the loop to
                    // end.
                    for (int index = 0; index < orderLength; ) {
                        JSONObject orderObj = tblDisplayOrder.getJSONObject(index);
                        String tableName = orderObj.getString("TableName");
                        String sequence = orderObj.getString("DisplaySequence");
                        // returns the index of the next entry
                        index = JsonFieldHelper.addDisplayOrder(tableName, sequence, displayOrderList, index, 1);
                    }

                    // Both lists reach the fragment only after every row and every order entry has
                    // been read.
                    fragment.display_Alert(createdJsonObjects, displayOrderList);
                    return;
                }
                default: {
                    NDRequest_Fragment fragment = this.fragment;
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // Same shape as kind 1: a missing or empty ValidationInfo array shows nothing.
                    if (requestDetails.has("ValidationInfo")) {
                        JSONArray validationInfo = requestDetails.getJSONArray("ValidationInfo");
                        if (validationInfo.length() > 0) {
                            JSONObject firstInfo = validationInfo.getJSONObject(0);
                            String affectedCount = firstInfo.getString("affectedCount");
                            String message = firstInfo.getString("msg");
                            Dialog Dialog;
                            // An empty msg shows a fixed success text, while a non-empty msg is
                            // shown as given. Both dialogs navigate the same way on Ok, through
                            // kinds 2 and 3.
                            if (Intrinsics.areEqual(message, "")) {
                                AlertDialog.Builder Bulider = new AlertDialog.Builder(fragment.getContext());
                                Bulider.setCancelable(false);
                                Bulider.setMessage("Submit successfully");
                                Bulider.setInverseBackgroundForced(true);
                                Bulider.setPositiveButton("Ok", new NavigateOnClickListener(fragment, 2));
                                Dialog = Bulider.create();
                            } else {
                                AlertDialog.Builder Bulider = new AlertDialog.Builder(fragment.getContext());
                                Bulider.setCancelable(false);
                                Bulider.setMessage(message);
                                Bulider.setInverseBackgroundForced(true);
                                Bulider.setPositiveButton("Ok", new NavigateOnClickListener(fragment, 3));
                                Dialog = Bulider.create();
                            }
                            Dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            // Passes the original throwable on unchanged, whether checked or not. The throw null
            // after it is never reached and only lets this path end without a return.
            rethrow(th);
            throw null;
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check and the same object is thrown.
        throw (T) thrown;
    }


}
