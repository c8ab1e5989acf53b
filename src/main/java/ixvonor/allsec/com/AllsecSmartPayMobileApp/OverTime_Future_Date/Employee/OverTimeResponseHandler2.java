/*
 * Turns the server JSON for the overtime fragment into user feedback, as a one-argument function
 * whose behavior is chosen by kind. Kinds 0, 1, and 3 or above read the first ValidationInfo entry
 * under RequestDetails and show a non-cancelable Ok dialog for delete, cancel or submit results,
 * with an Ok handler that depends on the outcome. Kind 2 turns the Table and TBLDisplayOrder
 * arrays into two lists for the fragment's display_Alert. Any JSON or parsing failure is rethrown
 * unchanged through sneakyThrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.lifecycle.JsonFieldHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.DialogClickRouter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.employee.JsonResponse;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OverTimeResponseHandler2 extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final OverTime_FutureDate_Fragment fragment;

    public OverTimeResponseHandler2(OverTime_FutureDate_Fragment overTime_FutureDate_Fragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = overTime_FutureDate_Fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every kind casts the argument to JSONObject and calls the typed invoke, which branches
        // on kind itself; an argument of any other type fails here with ClassCastException. Unit
        // is returned because a Kotlin Function1 must return a value.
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

    public final void invoke(JSONObject jSONObject) {
        try {
            int i = this.kind;
            OverTime_FutureDate_Fragment overTime_FutureDate_Fragment = this.fragment;
            String str = "";
            AlertDialog.Builder builder;
            int i2 = 0;
            switch (i) {
                case 0:
                    String string;
                    // getJSONObject throws JSONException when RequestDetails is absent. A missing
                    // or empty ValidationInfo just returns, so the user sees no dialog in that
                    // case.
                    JSONObject jSONObject2 = jSONObject.getJSONObject("RequestDetails");
                    if (jSONObject2.has("ValidationInfo")) {
                        JSONArray jSONArray2 = jSONObject2.getJSONArray("ValidationInfo");
                        if (jSONArray2.length() > 0) {
                            // affectedCount is read as a string and parsed: 1 or more shows the
                            // success text and 0 shows the failure text. Text that is not an
                            // integer throws NumberFormatException, which the outer catch
                            // rethrows.
                            string = jSONArray2.getJSONObject(0).getString("affectedCount");
                            builder = new AlertDialog.Builder(overTime_FutureDate_Fragment.getContext());
                            // Because the dialog is not cancelable, it closes only through its Ok
                            // button, which is what runs the chosen listener.
                            builder.setCancelable(false);
                            if (Integer.parseInt(string) > 0) {
                                str = "Deleted successfully";
                            } else {
                                str = "Cannot able to delete the record";
                            }
                            builder.setMessage(str);
                            builder.setInverseBackgroundForced(true);
                            DialogInterface.OnClickListener listener;
                            // This parses the same string again, so the listener always agrees
                            // with the message chosen above: success gets MenuNavigationListener
                            // kind 0, and failure gets a DialogClickRouter built with 17.
                            if (Integer.parseInt(string) > 0) {
                                listener = new MenuNavigationListener(overTime_FutureDate_Fragment, 0);
                            } else {
                                listener = new DialogClickRouter(17);
                            }
                            builder.setPositiveButton("Ok", listener);
                            builder.create().show();
                            return;
                        }
                        return;
                    }
                    return;
                case 1:
                    String string2;
                    JSONObject jSONObject3 = jSONObject.getJSONObject("RequestDetails");
                    if (jSONObject3.has("ValidationInfo")) {
                        JSONArray jSONArray3 = jSONObject3.getJSONArray("ValidationInfo");
                        if (jSONArray3.length() > 0) {
                            // This follows the same steps as the delete branch, with the cancel
                            // texts, MenuNavigationListener kind 1 on success and
                            // DialogClickRouter 18 otherwise.
                            string2 = jSONArray3.getJSONObject(0).getString("affectedCount");
                            builder = new AlertDialog.Builder(overTime_FutureDate_Fragment.getContext());
                            builder.setCancelable(false);
                            if (Integer.parseInt(string2) > 0) {
                                str = "Cancelled successfully";
                            } else {
                                str = "Cannot able to cancel the record";
                            }
                            builder.setMessage(str);
                            builder.setInverseBackgroundForced(true);
                            DialogInterface.OnClickListener listener2;
                            if (Integer.parseInt(string2) > 0) {
                                listener2 = new MenuNavigationListener(overTime_FutureDate_Fragment, 1);
                            } else {
                                listener2 = new DialogClickRouter(18);
                            }
                            builder.setPositiveButton("Ok", listener2);
                            builder.create().show();
                            return;
                        }
                        return;
                    }
                    return;
                case 2:
                    // The parameter is replaced by its RequestDetails object. Both Table and
                    // TBLDisplayOrder must be present, or getJSONArray throws.
                    jSONObject = jSONObject.getJSONObject("RequestDetails");
                    JSONArray jSONArray4 = jSONObject.getJSONArray("Table");
                    ArrayList arrayList3 = new ArrayList();
                    int length = jSONArray4.length();
                    while (i2 < length) {
                        // Each Table row becomes one JsonResponse, in the server's row order. An
                        // empty Table still reaches display_Alert, as an empty list.
                        arrayList3.add(new JsonResponse(jSONArray4.getJSONObject(i2)));
                        i2++;
                    }
                    ArrayList arrayList4 = new ArrayList();
                    JSONArray jSONArray5 = jSONObject.getJSONArray("TBLDisplayOrder");
                    i2 = jSONArray5.length();
                    int i3 = 0;
                    // The counter advances only through the index the helper returns, not by a
                    // step here, so the helper's return value decides how far each pass moves.
                    while (i3 < i2) {
                        JSONObject jSONObject4 = jSONArray5.getJSONObject(i3);
                        // adds the table entry to the list and returns the next index
                        i3 = JsonFieldHelper.addDisplayOrder(jSONObject4.getString("TableName"), jSONObject4.getString("DisplaySequence"), arrayList4, i3, 1);
                    }
                    overTime_FutureDate_Fragment.display_Alert(arrayList3, arrayList4);
                    return;
                default:
                    String string3;
                    JSONObject jSONObject5 = jSONObject.getJSONObject("RequestDetails");
                    if (jSONObject5.has("ValidationInfo")) {
                        JSONArray jSONArray6 = jSONObject5.getJSONArray("ValidationInfo");
                        if (jSONArray6.length() > 0) {
                            JSONObject jSONObject6 = jSONArray6.getJSONObject(0);
                            // The value is dropped, but the call still throws if affectedCount is
                            // absent, so the key must be present even though only msg_error
                            // decides the outcome.
                            jSONObject6.getString("affectedCount");
                            string3 = jSONObject6.getString("msg_error");
                            Dialog dialog;
                            // An empty msg_error means success and gets a fixed message with
                            // MenuNavigationListener kind 2. Any other text is shown as it stands,
                            // with kind 3.
                            if (Intrinsics.areEqual(string3, "")) {
                                builder = new AlertDialog.Builder(overTime_FutureDate_Fragment.getContext());
                                builder.setCancelable(false);
                                builder.setMessage("Submit successfully");
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new MenuNavigationListener(overTime_FutureDate_Fragment, 2));
                                dialog = builder.create();
                            } else {
                                builder = new AlertDialog.Builder(overTime_FutureDate_Fragment.getContext());
                                builder.setCancelable(false);
                                builder.setMessage(string3);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new MenuNavigationListener(overTime_FutureDate_Fragment, 3));
                                dialog = builder.create();
                            }
                            dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
            }
        } catch (Throwable throwable) {
            // Every exception, checked or not, leaves unchanged and unwrapped. The outer throw is
            // never reached, because sneakyThrow always throws.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call, so this cast is unchecked and the
        // original object is thrown as it is.
        throw (T) thrown;
    }
}
