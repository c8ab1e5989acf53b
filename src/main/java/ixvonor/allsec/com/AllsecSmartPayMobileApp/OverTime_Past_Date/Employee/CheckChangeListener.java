/*
 * Handles the JSON replies for actions on the past-date overtime list fragment, as a one-argument
 * Kotlin function whose index picks the reply type. Indexes 0, 1 and any other value above 2 or
 * below 0 read the first ValidationInfo entry and show a non-cancelable dialog, with a fixed
 * success text when msg_error is empty or the error text otherwise, its Ok button going through
 * ApiResponseCallback2. Index 2 turns the Table rows and TBLDisplayOrder entries into lists and
 * passes them to the fragment's display_Alert. Any JSON failure escapes invoke unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import android.app.AlertDialog;

import androidx.lifecycle.JsonFieldHelper;

import kotlin.jvm.internal.Lambda;

import app.employee.JsonResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class CheckChangeListener extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int index;
    public final OverTime_PastDate_Fragment fragment;

    public CheckChangeListener(OverTime_PastDate_Fragment fragment, int index) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a JSONObject; each
        // branch then runs the typed overload and returns Unit, as Function1 expects.
        JSONObject response = (JSONObject) obj;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (index) {
            case 0:
                invoke((JSONObject) response);
                return unit;
            case 1:
                invoke((JSONObject) response);
                return unit;
            case 2:
                invoke((JSONObject) response);
                return unit;
            default:
                invoke((JSONObject) response);
                return unit;
        }
    }

    /**
     * Index 0 shows the delete success text, 1 the cancel text, 2 builds the record list, and any
     * other value shows the submit text.
     */
    public final void invoke(JSONObject response) {
        AlertDialog alertDialog;
        int index = this.index;
        OverTime_PastDate_Fragment fragment = this.fragment;
        // position is declared for the whole switch but advanced only in the index 2 branch, where
        // it walks TBLDisplayOrder.
        int position = 0;
        switch (index) {
            case 0:
                try {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // Without a ValidationInfo key, or with an empty array, the method returns
                    // without showing anything, so the user gets no feedback for such a reply.
                    if (requestDetails.has("ValidationInfo")) {
                        JSONArray validationInfo = requestDetails.getJSONArray("ValidationInfo");
                        if (validationInfo.length() > 0) {
                            JSONObject validation = validationInfo.getJSONObject(0);
                            // getString throws when affectedCount is absent, so a reply lacking it
                            // fails here before any dialog appears.
                            validation.getString("affectedCount");
                            String errorMessage = validation.getString("msg_error");
                            // Only an empty msg_error counts as success; any other text, even
                            // whitespace, is shown to the user as the dialog message.
                            if (Intrinsics.areEqual(errorMessage, "")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                                // Both dialogs are non-cancelable, so back presses and outside
                                // taps do nothing and the Ok button is the only way to close them.
                                builder.setCancelable(false);
                                builder.setMessage("Deleted successfully");
                                builder.setInverseBackgroundForced(true);
                                // Callback indexes 0 to 5 are handed out in pairs by branch,
                                // success first, but ApiResponseCallback2 treats them all the
                                // same.
                                builder.setPositiveButton("Ok", new ApiResponseCallback2(fragment, 0));
                                alertDialog = builder.create();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                                builder.setCancelable(false);
                                builder.setMessage(errorMessage);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new ApiResponseCallback2(fragment, 1));
                                alertDialog = builder.create();
                            }
                            alertDialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            case 1:
                try {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("ValidationInfo")) {
                        JSONArray validationInfo = requestDetails.getJSONArray("ValidationInfo");
                        if (validationInfo.length() > 0) {
                            JSONObject validation = validationInfo.getJSONObject(0);
                            validation.getString("affectedCount");
                            String errorMessage = validation.getString("msg_error");
                            if (Intrinsics.areEqual(errorMessage, "")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                                builder.setCancelable(false);
                                builder.setMessage("Canceled successfully");
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new ApiResponseCallback2(fragment, 2));
                                alertDialog = builder.create();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                                builder.setCancelable(false);
                                builder.setMessage(errorMessage);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new ApiResponseCallback2(fragment, 3));
                                alertDialog = builder.create();
                            }
                            alertDialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            case 2:
                try {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // getJSONArray throws when Table or TBLDisplayOrder is missing; an empty Table
                    // simply yields an empty recordsList.
                    JSONArray table = requestDetails.getJSONArray("Table");
                    ArrayList recordsList = new ArrayList<>();
                    int length = table.length();
                    for (int row = 0; row < length; row++) {
                        // Each row becomes one JsonResponse in Table order, so recordsList index i
                        // matches row i.
                        recordsList.add(new JsonResponse(table.getJSONObject(row)));
                    }
                    ArrayList displayOrderList = new ArrayList<>();
                    JSONArray displayOrder = requestDetails.getJSONArray("TBLDisplayOrder");
                    int length2 = displayOrder.length();
                    // Termination depends on addDisplayOrder returning a position larger than the
                    // one passed in.
                    while (position < length2) {
                        JSONObject displayOrderItem = displayOrder.getJSONObject(position);
                        // adds the entry to displayOrderList and returns the next position
                        position = JsonFieldHelper.addDisplayOrder(displayOrderItem.getString("TableName"),
                                displayOrderItem.getString("DisplaySequence"), displayOrderList, position, 1);
                    }
                    // display_Alert gets both lists only after every row and display-order entry
                    // has parsed, so one malformed entry means nothing is shown.
                    fragment.display_Alert(recordsList, displayOrderList);
                    return;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            // Any index above 2 or below 0 reaches this submit branch, which mirrors indexes 0 and
            // 1 apart from its text and callback indexes 4 and 5.
            default:
                try {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("ValidationInfo")) {
                        JSONArray validationInfo = requestDetails.getJSONArray("ValidationInfo");
                        if (validationInfo.length() > 0) {
                            JSONObject validation = validationInfo.getJSONObject(0);
                            validation.getString("affectedCount");
                            String errorMessage = validation.getString("msg_error");
                            if (Intrinsics.areEqual(errorMessage, "")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                                builder.setCancelable(false);
                                builder.setMessage("Submit successfully");
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new ApiResponseCallback2(fragment, 4));
                                alertDialog = builder.create();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                                builder.setCancelable(false);
                                builder.setMessage(errorMessage);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new ApiResponseCallback2(fragment, 5));
                                alertDialog = builder.create();
                            }
                            alertDialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased at runtime, so the original throwable is thrown as is;
        // the declared RuntimeException return only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
