/*
 * invoke(Object) casts its argument to JSONObject and hands it to invoke(JSONObject), which reads
 * the RequestDetails object and switches on the tag again. The load branch appends one
 * EmployeeHeader per Table row to the fragment's list, calls load_Employee_Details and then
 * load_Vpf_Details, and then sets the backgrounds of the two VPF fields from their enabled state.
 * The save branch shows a dialog with the first SavedData row's validationMsg, or "Submitted
 * successfully" when that is empty. Exceptions from either branch leave the method unwrapped.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.app.AlertDialog;
import android.content.Context;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Lambda;
import app.callbacks.DialogActionListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import app.payslip.model.EmployeeHeader;

import kotlin.Unit;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles a VPF_Fragment response. Tag 0 is the load response and any other tag the save response.
 * Arity 1 is passed to Lambda.
 */
public final class VpfResponseCallback extends Lambda implements Function1 {

    /**
     * Picks the branch in both invoke methods; it is fixed at construction.
     */
    public final int id;
    public final VPF_Fragment fragment;

    public VpfResponseCallback(VPF_Fragment fragment, int i) {
        super(1);
        this.id = i;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object obj2) {
        // Because result is typed JSONObject, both calls below bind to the overload and not back
        // to this method; a non-JSONObject argument throws ClassCastException here.
        JSONObject result = (JSONObject) obj2;
        switch (this.id) {
            case 0:
            invoke(result);

            break;
            default:
                invoke(result);
                break;
        }
        // Returns Unit, the result Kotlin callers of a Function1 with no useful value expect.
        return Unit.INSTANCE;
    }
    public final void invoke(JSONObject result)
    {
    try {
    switch (this.id) {
        case 0:
            {
                JSONObject payslipResponse = result.getJSONObject("RequestDetails");
                // Without a Table array no headers are added, but the load calls and background
                // updates still run.
                if (payslipResponse.has("Table")) {
                    JSONArray mJSONArray = payslipResponse.getJSONArray("Table");

                    int size = mJSONArray.length();
                    for (int index = 0; index < size; ++index) {
                        JSONObject mmJsonObject = mJSONArray.getJSONObject(index);
                        // getString throws JSONException for a missing key and returns non-string
                        // values as text, so a numeric N_ID of 12 becomes "12".
                        String N_ID = mmJsonObject.getString("N_ID");
                        String N_FORMAT_ID = mmJsonObject.getString("N_FORMAT_ID");
                        String S_COLUMN_NAME = mmJsonObject.getString("S_COLUMN_NAME");
                        String S_DESCRIPTION = mmJsonObject.getString("S_DESCRIPTION");
                        String S_STATUS = mmJsonObject.getString("S_STATUS");
                        String N_ORDER_BY = mmJsonObject.getString("N_ORDER_BY");
                        // The list is appended to and never cleared here, so a second load reply
                        // adds its rows after the first.
                        ArrayList<EmployeeHeader> mTempEmployeeHeaderArrayList=fragment.getEmployeeHeaderArrayList();
                        // Throws NullPointerException if the fragment's list is null; the string
                        // checks cannot fail, since getString never returns null.
                        Intrinsics.checkNotNull(mTempEmployeeHeaderArrayList);
                        Intrinsics.checkNotNull(N_ID);
                        Intrinsics.checkNotNull(N_FORMAT_ID);
                        Intrinsics.checkNotNull(S_COLUMN_NAME);
                        Intrinsics.checkNotNull(S_DESCRIPTION);
                        Intrinsics.checkNotNull(S_STATUS);
                        Intrinsics.checkNotNull(N_ORDER_BY);
                        mTempEmployeeHeaderArrayList.add(new EmployeeHeader(N_ID,N_FORMAT_ID,S_COLUMN_NAME,S_DESCRIPTION,S_STATUS,N_ORDER_BY));
                    }

                }
                // All headers are added before these calls run.
                fragment.load_Employee_Details();
                fragment.load_Vpf_Details();
                // The disabled field gets the grey background and the other field the theme
                // background.
                if (!fragment.getVpf_percent().isEnabled()) {
                    fragment.getVpf_percent().setBackgroundResource(R.drawable.rectangle_selector_grey_bg);
                    fragment.getVpf_Inr().setBackgroundResource(fragment.getEdittext_background_rectangle_theme());
                }
                // When both fields are disabled, this block runs last and leaves vpf_Inr grey and
                // vpf_percent with the theme background.
                if (!fragment.getVpf_Inr().isEnabled()) {
                    fragment.getVpf_Inr().setBackgroundResource(R.drawable.rectangle_selector_grey_bg);
                    fragment.getVpf_percent().setBackgroundResource(fragment.getEdittext_background_rectangle_theme());
                }
                break;
            }
        default:
            {
                JSONObject payslipResponse = result.getJSONObject("RequestDetails");
                if (payslipResponse.has("SavedData")) {
                    String messageResult;
                    String messageDialog;
                    JSONArray mJSONArray = payslipResponse.getJSONArray("SavedData");

                    int size = mJSONArray.length();
                    // An empty SavedData array shows no dialog.
                    if(size>0)
                    {

                        messageResult=mJSONArray.getJSONObject(0).getString("validationMsg");
                        if(messageResult.equals(""))
                        {messageDialog="Submitted successfully";}
                        else
                        {
                            messageDialog=messageResult;
                        }
                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached.
                        Context context = fragment.requireContext();
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                context);
                        builder.setCancelable(true);
                        builder.setMessage(messageDialog);
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("Ok", new DialogActionListener(11,fragment));
                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();
                    }

                }
                break;
            }
    }
    } catch (Throwable thrown) {
        // sneakyThrow never returns; the throw keyword only lets the catch block end without a
        // return value.
        throw sneakyThrow(thrown);
    }
}

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is,
        // not wrapped.
        throw (T) thrown;
    }
}
