/*
 * Turns a server reply for the extended-hours screen into what the user sees, with the index fixed
 * at construction choosing the branch. Index 0 reports a delete, 1 a cancel, 2 hands the listed
 * rows and their display order to the fragment, and any other value reports a submit. It serves
 * both as a LiveData Observer and as a one-argument Kotlin function, and both entry points end in
 * the typed invoke. Each reply is expected to carry a RequestDetails object at the top level,
 * which is the shape AuthResponseCallback posts. Confirmation dialogs cannot be cancelled, so the
 * user always leaves through the Ok button's listener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.app.AlertDialog;

import androidx.lifecycle.Observer;
import androidx.lifecycle.JsonFieldHelper;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.AttendanceDialogClickListener;

import app.employee.JsonResponse;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ExtendedHoursResponseHandler extends kotlin.jvm.internal.Lambda implements Function1, Observer {
    public final int index;
    public final ExtendedHours_Fragment fragment;

    public ExtendedHoursResponseHandler(ExtendedHours_Fragment extendedHours_Fragment, int i) {
        // Lambda's constructor takes the arity, 1 here for the single reply argument.
        super(1);
        this.index = i;
        this.fragment = extendedHours_Fragment;
    }

    /** The fragment observes each reply with this handler. */
    @Override
    public final void onChanged(Object value) {
        invoke((JSONObject) value);
    }

    public final void invoke(JSONObject jsonObject) {
        try {
            ExtendedHours_Fragment fragment;
            // Any exception inside the switch reaches the catch below and is rethrown as is. This
            // includes JSONException for a missing key and NumberFormatException for a non-numeric
            // count.
            switch (this.index) {
                case 0:
                    fragment = this.fragment;
                    final JSONObject jsonObject2 = jsonObject.getJSONObject("RequestDetails");
                    // Without a Delete array, or with an empty one, the method returns and no
                    // dialog appears.
                    if (jsonObject2.has("Delete")) {
                        final JSONArray jsonArray2 = jsonObject2.getJSONArray("Delete");
                        if (jsonArray2.length() > 0) {
                            // Only the first element's result is read. It is parsed as an integer,
                            // so "1" gives the success dialog and "0" or a negative number gives
                            // the failure one.
                            String string = jsonArray2.getJSONObject(0).getString("result");
                            final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                            // Not cancellable: back and outside taps do nothing, so the dialog
                            // closes only through its Ok listener.
                            builder.setCancelable(false);
                            Intrinsics.checkNotNull(string);
                            if (Integer.parseInt(string) > 0) {
                                builder.setMessage("Deleted successfully");
                                builder.setInverseBackgroundForced(true);
                                // On success Ok leaves the screen through
                                // PageNavigationClickListener; on failure Ok goes to
                                // AttendanceDialogClickListener with code 24 instead.
                                builder.setPositiveButton("Ok", new PageNavigationClickListener(fragment, 0));
                            }
                            else {
                                builder.setMessage("Cannot able to delete the record");
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new AttendanceDialogClickListener(24));
                            }
                            builder.create().show();
                        }
                        return;
                    }
                    return;
                case 1:
                    fragment = this.fragment;
                    final JSONObject jsonObject3 = jsonObject.getJSONObject("RequestDetails");
                    if (jsonObject3.has("ValidationInfo")) {
                        final JSONArray jsonArray3 = jsonObject3.getJSONArray("ValidationInfo");
                        if (jsonArray3.length() > 0) {
                            // Same pattern as delete, keyed on ValidationInfo and its
                            // affectedCount. For example "2" means cancelled and "0" means not,
                            // and the failure listener uses code 25.
                            final String string2 = jsonArray3.getJSONObject(0).getString("affectedCount");
                            final AlertDialog.Builder builder2 = new AlertDialog.Builder(fragment.getContext());
                            builder2.setCancelable(false);
                            Intrinsics.checkNotNull(string2);
                            if (Integer.parseInt(string2) > 0) {
                                builder2.setMessage("Cancelled successfully");
                                builder2.setInverseBackgroundForced(true);
                                builder2.setPositiveButton("Ok", new PageNavigationClickListener(fragment, 1));
                            }
                            else {
                                builder2.setMessage("Cannot able to cancel the record");
                                builder2.setInverseBackgroundForced(true);
                                builder2.setPositiveButton("Ok", new AttendanceDialogClickListener(25));
                            }
                            builder2.create().show();
                        }
                        return;
                    }
                    return;
                case 2:
                    fragment = this.fragment;
                    final JSONObject jsonObject4 = jsonObject.getJSONObject("RequestDetails");
                    // Unlike the other branches, a missing Table or TBLDisplayOrder array is not
                    // skipped; it throws and is rethrown by the catch.
                    Intrinsics.checkNotNullExpressionValue(jsonObject4, "getJSONObject(...)");
                    final JSONArray jsonArray4 = jsonObject4.getJSONArray("Table");
                    final ArrayList list = new ArrayList<>();
                    for (int count = jsonArray4.length(), x = 0; x < count; ++x) {
                        // Each row is wrapped in a JsonResponse in server order, so list positions
                        // match the Table array.
                        list.add(new JsonResponse(jsonArray4.getJSONObject(x)));
                    }
                    final ArrayList list2 = new ArrayList<>();
                    final JSONArray jsonArray5 = jsonObject4.getJSONArray("TBLDisplayOrder");
                    final int length2 = jsonArray5.length();
                    // the helper adds the display order entry and returns the next index
                    for (int x = 0; x < length2; ) {
                        final JSONObject jsonObject6 = jsonArray5.getJSONObject(x);
                        // The loop has no increment of its own; x advances only through the
                        // helper's return value.
                        x = JsonFieldHelper.addDisplayOrder(jsonObject6.getString("TableName"), jsonObject6.getString("DisplaySequence"), list2, x, 1);
                    }
                    // Both lists go to the fragment together, rows first and display order second.
                    fragment.display_Alert(list, list2);
                    return;
                default:
                    fragment = this.fragment;
                    final JSONObject jsonObject7 = jsonObject.getJSONObject("RequestDetails");
                    if (jsonObject7.has("ValidationInfo")) {
                        final JSONArray jsonArray6 = jsonObject7.getJSONArray("ValidationInfo");
                        if (jsonArray6.length() > 0) {
                            final JSONObject jsonObject8 = jsonArray6.getJSONObject(0);
                            jsonObject8.getString("affectedCount");
                            // An empty msg_error means success; any other text is shown verbatim
                            // as the dialog message.
                            final String string3 = jsonObject8.getString("msg_error");
                            if (Intrinsics.areEqual(string3, "")) {
                                final AlertDialog.Builder builder3 = new AlertDialog.Builder(fragment.getContext());
                                builder3.setCancelable(false);
                                builder3.setMessage("Submit successfully");
                                builder3.setInverseBackgroundForced(true);
                                // Both outcomes use PageNavigationClickListener, with 2 and 3.
                                // Every index there navigates the same way, so Ok leaves the
                                // screen after either message.
                                builder3.setPositiveButton("Ok", new PageNavigationClickListener(fragment, 2));
                                builder3.create().show();
                            }
                            else {
                                final AlertDialog.Builder builder4 = new AlertDialog.Builder(fragment.getContext());
                                builder4.setCancelable(false);
                                builder4.setMessage(string3);
                                builder4.setInverseBackgroundForced(true);
                                builder4.setPositiveButton("Ok", new PageNavigationClickListener(fragment, 3));
                                builder4.create().show();
                            }
                        }
                    }
                    break;
            }
        }
        catch (Throwable t) {
            // t is thrown as the same object, not wrapped. sneakyThrow never returns; the throw
            // keyword only tells the compiler this path ends.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit i = Unit.INSTANCE;
        final int index = this.index;
        switch (index) {
            default: {
                this.invoke((JSONObject)o);
                return i;
            }
            case 2: {
                this.invoke((JSONObject)o);
                return i;
            }
            case 1: {
                this.invoke((JSONObject)o);
                return i;
            }
            case 0: {
                this.invoke((JSONObject)o);
                return i;
            }
        }
    }
}
