/*
 * Handles the reply that carries the date format. A 200 ResponseCode stores the format in the
 * fragment class's static fields, so every instance of that fragment sees it. Any other code shows
 * the server's message and may sign the user out. A missing or empty Table leaves the earlier
 * format in place.
 */
package listener;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingEmployee;

/**
 * The reply of the first request (status "P", submodule 5): the first Table row's DateFormat
 * becomes the fragment's date format, and its upper-case form the empty-date hint.
 */
public final class PendingListLoadListener implements selectedValues.ResponseListener2 {
    public final Leave_V1PendingEmployee fragment;

    public PendingListLoadListener(Leave_V1PendingEmployee fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        JSONObject authenticationResponse = response.getJSONObject("AuthenticationResponse");
        if (authenticationResponse.getString("ResponseCode").equals("200")) {
            JSONObject requestDetails = response.getJSONObject("RequestDetails");
            if (requestDetails.has("Table")) {
                JSONArray table = requestDetails.getJSONArray("Table");
                if (table.length() > 0) {
                    // Only the first row is read; any further rows are ignored.
                    Leave_V1PendingEmployee.DATE_FORMAT = table.getJSONObject(0).getString("DateFormat");
                    Leave_V1PendingEmployee.DATE_HINT = Leave_V1PendingEmployee.DATE_FORMAT.toUpperCase();
                }
            }
        } else {
            Toast.makeText(fragment.getActivity(), authenticationResponse.getString("ResponseMessage"), Toast.LENGTH_LONG).show();
            // When the server names the Login screen, the user is logged out after the message is
            // shown.
            if (authenticationResponse.getString("RedirectScreen").equals("Login")) {
                new SlidingDrawer().userLogout(fragment.getActivity());
            }
        }
    }

    @Override
    public void onError(String message, String title) {
        // A failed request only shows the message; the title is not used and the date format keeps
        // its former value.
        Toast.makeText(fragment.getActivity(), message, Toast.LENGTH_LONG).show();
    }
}
