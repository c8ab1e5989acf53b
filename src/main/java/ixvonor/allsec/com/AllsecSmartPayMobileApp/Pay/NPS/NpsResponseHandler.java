/*
 * Applies a JSON reply to NPS_Fragment; kind 0 handles the header table reply and any other kind
 * handles the submit reply. For kind 0 it appends one EmployeeHeader per row of
 * RequestDetails.Table to the fragment's list. It then calls load_Employee_Details and makes the
 * background of each of six edit fields see-through when that field is disabled. For other kinds
 * it reads validationMsg from the first SavedData row and shows it in a dialog. That dialog's Ok
 * button returns to the menu activity through an NpsDialogClickListener of kind 2. JSON errors
 * escape as the original JSONException without being wrapped.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS;

import app.payslip.model.EmployeeHeader;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NpsResponseHandler extends Lambda implements Function1 {

    public final int kind;
    public final NPS_Fragment fragment;

    public NpsResponseHandler(NPS_Fragment fragment, int kind) {
        // Arity 1 matches Function1 for the Kotlin Lambda base.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to JSONObject, so any other type throws ClassCastException. Unit is
        // returned because Kotlin expects that value from a function with no result.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                invoke((JSONObject) obj);
                break;
            default:
                invoke((JSONObject) obj);
                break;
        }
        return unit;
    }

    public final void invoke(JSONObject it) {
        try {
            switch (kind) {
                case 0:
                    // A missing RequestDetails throws, while a missing Table is allowed and simply
                    // adds no headers.
                    JSONObject requestDetails = it.getJSONObject("RequestDetails");

                    if (requestDetails.has("Table")) {
                        JSONArray jsonArray = requestDetails.getJSONArray("Table");
                        int length = jsonArray.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("N_ID");
                            String formatId = jsonObject.getString("N_FORMAT_ID");
                            String columnName = jsonObject.getString("S_COLUMN_NAME");
                            String description = jsonObject.getString("S_DESCRIPTION");
                            String status = jsonObject.getString("S_STATUS");
                            String orderBy = jsonObject.getString("N_ORDER_BY");
                            // Rows are appended without clearing the list, so handling the same
                            // reply twice leaves duplicate headers in the fragment's list.
                            ArrayList<EmployeeHeader> employeeHeaderArrayList = fragment.getEmployeeHeaderArrayList();

                            employeeHeaderArrayList.add(new EmployeeHeader(id, formatId, columnName, description, status, orderBy));
                        }
                    }

                    // Runs even when Table is absent, and only after every header row has been
                    // added.
                    fragment.load_Employee_Details();

                    // A transparent colour with SRC_IN makes the whole background drawable
                    // invisible, so read-only fields lose their underline; enabled fields keep
                    // their default look.
                    if (!this.fragment.getBasic_edtView().isEnabled()) {
                        this.fragment.getBasic_edtView().getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                    }
                    if (!this.fragment.getNps_value_edtView().isEnabled()) {
                        this.fragment.getNps_value_edtView().getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                    }
                    if (!this.fragment.getNps_percent_edtView().isEnabled()) {
                        this.fragment.getNps_percent_edtView().getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                    }
                    if (!this.fragment.getNps_amntAnnual_edtView().isEnabled()) {
                        this.fragment.getNps_amntAnnual_edtView().getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                    }
                    if (!this.fragment.getNps_pranNo_edtView().isEnabled()) {
                        this.fragment.getNps_pranNo_edtView().getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                    }
                    if (!this.fragment.getNps_empContr_edtView().isEnabled()) {
                        this.fragment.getNps_empContr_edtView().getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                    }

                    break;

                default:
                    JSONObject requestDetails2 = it.getJSONObject("RequestDetails");
                    // An empty validationMsg is replaced by "Submitted successfully", and any
                    // other text is shown as it is.
                    String message = "";
                    if (requestDetails2.has("SavedData")) {
                        JSONArray jsonArray = requestDetails2.getJSONArray("SavedData");
                        int length = jsonArray.length();
                        // If SavedData is absent or an empty array, no dialog appears and the user
                        // stays on the screen.
                        if (length > 0) {
                            String validationMsg = jsonArray.getJSONObject(0).getString("validationMsg");
                            message = validationMsg.equals(message) ? "Submitted successfully" : validationMsg;
                            // requireContext throws if the fragment has been detached by the time
                            // the reply arrives.
                            Context context = this.fragment.requireContext();
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setCancelable(true);
                            builder.setMessage(message);
                            builder.setInverseBackgroundForced(true);
                            // Kind 2 falls into the listener's default branch, which dismisses the
                            // dialog and opens Menu_Container_Activity.
                            builder.setPositiveButton("Ok", new NpsDialogClickListener(this.fragment, 2));
                            android.app.AlertDialog dialog = builder.create();
                            dialog.show();
                        }

                    }
                    break;
            }
        } catch (JSONException e) {
            // Because rethrow always throws, its return value is never used; the throw statement
            // only satisfies the compiler.
            throw rethrow(e);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the exact object passed in is
        // thrown.
        throw (T) thrown;
    }
}
