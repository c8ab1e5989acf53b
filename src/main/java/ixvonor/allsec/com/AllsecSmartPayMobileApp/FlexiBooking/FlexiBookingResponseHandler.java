/*
 * Turns a flexi booking JSON reply into changes on the fragment's screen, acting as a Kotlin
 * one-argument function whose result is always Unit. Every variant reads the RequestDetails object
 * and its Table array, and does nothing when Table is absent. Variant 0 treats a non-empty table
 * as a timeline and loads its first tab, or marks the screen as not applicable when the table is
 * empty. The other variants show the first row's S_OUTPUT text as HTML in a modal dialog whose Ok
 * button is a DialogOkListener. Checked JSON errors escape unwrapped through rethrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.DialogClickDispatcher;

import app.approval.HtmlUtils;

import android.app.AlertDialog;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * Variant 0 handles timeline replies and any other variant handles replies that carry a message to
 * show.
 */
public final class FlexiBookingResponseHandler extends Lambda implements Function1 {
    public final int variant;
    public final FlexiBooking_Fragment fragment;

    public FlexiBookingResponseHandler(FlexiBooking_Fragment fragment, int variant) {
        // super(1) records the arity for Kotlin's Lambda base class, matching the single argument
        // of invoke.
        super(1);
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // This bridge entry point casts its argument to JSONObject, so any other type throws
        // ClassCastException; all three branches are the same and always return Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                invoke((JSONObject) value);
                return unit;
            case 1:
                invoke((JSONObject) value);
                return unit;
            default:
                invoke((JSONObject) value);
                return unit;
        }
    }

    public final void invoke(JSONObject response) {
        try {
            int variant = this.variant;
            FlexiBooking_Fragment fragment = this.fragment;
            switch (variant) {
                case 0:
                    {
                        // getJSONObject throws when RequestDetails is missing, while a missing
                        // Table inside it is tolerated and leaves the screen as it was.
                        JSONObject jSONObjectForKey = response.getJSONObject("RequestDetails");
                        if (jSONObjectForKey.has("Table")) {
                            JSONArray jSONArray = jSONObjectForKey.getJSONArray("Table");
                            if (jSONArray.length() > 0) {
                                // A timeline with at least one day loads the tab keyed "0", then
                                // hides the no-record view and shows the tab header; each
                                // checkNotNull throws if its view has not been bound.
                                fragment.loadTab("0");
                                View noRecordView = fragment.getNoricordfound();
                                Intrinsics.checkNotNull(noRecordView);
                                noRecordView.setVisibility(View.GONE);
                                View headerView = fragment.getTabHeader_ll();
                                Intrinsics.checkNotNull(headerView);
                                headerView.setVisibility(View.VISIBLE);
                            } else {
                                // An empty table flips the same two views the other way and writes
                                // the message into the no-record view, which is also used here as
                                // a TextView.
                                View noRecordView = fragment.getNoricordfound();
                                Intrinsics.checkNotNull(noRecordView);
                                noRecordView.setVisibility(View.VISIBLE);
                                View headerView = fragment.getTabHeader_ll();
                                Intrinsics.checkNotNull(headerView);
                                headerView.setVisibility(View.GONE);
                                TextView noRecordText = fragment.getNoricordfound();
                                Intrinsics.checkNotNull(noRecordText);
                                noRecordText.setText("Not Applicable for You");
                                // With setCancelable(false), the dialog closes only through its Ok
                                // button, whose click goes to DialogClickDispatcher built with 11.
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                                builder.setCancelable(false);
                                builder.setMessage("Not Applicable for You");
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DialogClickDispatcher(11));
                                builder.create().show();
                            }
                        }
                        return;
                    }
                case 1:
                    {
                        JSONObject jSONObjectForKey = response.getJSONObject("RequestDetails");
                        if (jSONObjectForKey.has("Table")) {
                            JSONArray jSONArray = jSONObjectForKey.getJSONArray("Table");
                            if (jSONArray.length() > 0) {
                                // Only the first row is read and later rows are ignored; getString
                                // throws if that row lacks S_OUTPUT.
                                JSONObject jSONObject = jSONArray.getJSONObject(0);
                                String string = jSONObject.getString("S_OUTPUT");
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                                builder.setCancelable(false);
                                // From Android N the text is converted by
                                // HtmlUtils.toSpannedFromHtml; older devices use the
                                // single-argument Html.fromHtml, which is deprecated from N on.
                                builder.setMessage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlUtils.toSpannedFromHtml(string) : Html.fromHtml(string));
                                builder.setInverseBackgroundForced(true);
                                // Case 1 passes DialogOkListener variant 0 and the default case
                                // passes variant 1, and both variants of that listener behave the
                                // same.
                                builder.setPositiveButton("Ok", new DialogOkListener(fragment, 0));
                                builder.create().show();
                            }
                        }
                        return;
                    }
                default:
                    {
                        JSONObject jSONObjectForKey = response.getJSONObject("RequestDetails");
                        if (jSONObjectForKey.has("Table")) {
                            JSONArray jSONArray = jSONObjectForKey.getJSONArray("Table");
                            if (jSONArray.length() > 0) {
                                JSONObject jSONObject = jSONArray.getJSONObject(0);
                                String string = jSONObject.getString("S_OUTPUT");
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                                builder.setCancelable(false);
                                builder.setMessage(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? HtmlUtils.toSpannedFromHtml(string) : Html.fromHtml(string));
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DialogOkListener(fragment, 1));
                                builder.create().show();
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable undeclaredThrowable) {
            // Any Throwable, including a checked JSONException, is thrown again as it is; rethrow
            // never returns, and the throw keyword here only satisfies the compiler.
            throw rethrow(undeclaredThrowable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
