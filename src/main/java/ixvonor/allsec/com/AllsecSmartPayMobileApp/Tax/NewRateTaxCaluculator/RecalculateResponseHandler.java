/*
 * Reacts to values posted to the new-rate tax calculator's LiveData, with the id picking the
 * action. Id 0 passes the recalculated values to the dashboard fragment. Any other id looks for an
 * AlertMsg in the first entry of a Message array and shows it as a long toast. JSONException from
 * those reads is rethrown unchecked through sneakyThrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.NewRateTaxCaluculator;

import android.widget.Toast;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecalculateResponseHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final NewRateTaxCaluculatorDashboard fragment;
    public final int id;

    @Override
    public final Unit invoke(Object value) {
        int id = this.id;
        switch (id) {
            case 0: {
                JSONObject response = (JSONObject) value;
                // The JSONObject type makes this call pick the invoke(JSONObject) overload; an
                // Object argument would resolve back to invoke(Object) and recurse.
                invoke(response);
                return Unit.INSTANCE;
            }
            default: {
                JSONObject response = (JSONObject) value;
                invoke(response);
                return Unit.INSTANCE;
            }
        }
    }

    public final void invoke(JSONObject response) {
        int id = this.id;
        NewRateTaxCaluculatorDashboard fragment = this.fragment;
        try {
            switch (id) {
                case 0: {
                    // checkNotNull throws when the posted value is null, before the fragment sees
                    // it.
                    Intrinsics.checkNotNull(response);
                    fragment.fill_RecalculateValues(response);
                    break;
                }
                default: {
                    String alertMsg;
                    JSONObject jsonObject;
                    // Each has check skips a missing key without error, and an empty Message array
                    // shows nothing. A Message that is not an array still throws from
                    // getJSONArray.
                    if (response.has("Message")) {
                        JSONArray jsonArray = response.getJSONArray("Message");
                        if (jsonArray.length() > 0) {
                            jsonObject = jsonArray.getJSONObject(0);
                            if (jsonObject.has("AlertMsg")) {
                                alertMsg = jsonObject.getString("AlertMsg");
                                Toast.makeText(fragment.getActivity(), alertMsg, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            // Writing throw before the call lets the compiler treat this as the end of the branch.
            // sneakyThrow itself throws the original JSONException, so no RuntimeException is ever
            // built.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public RecalculateResponseHandler(NewRateTaxCaluculatorDashboard fragment, int id) {
        super(1);
        this.id = id;
        this.fragment = fragment;
    }
}
