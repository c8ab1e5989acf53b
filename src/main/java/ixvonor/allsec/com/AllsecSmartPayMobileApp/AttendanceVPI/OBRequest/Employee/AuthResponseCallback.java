/*
 * Receives the reply to one OBRequestViewModel2 network call and routes it by the index chosen
 * when the callback was built. Both outcomes first clear the view model's isLoading flag. An error
 * only shows its first argument as a long toast. A reply whose AuthenticationResponse code is
 * "200" is posted whole to one of the view model's six status LiveData, which the matching store
 * getters hand to observers. Any other code goes to ScreenSteps.showMessageAndCheckRedirect, and a
 * true result there ends in a logout through SlidingDrawer.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

public final class AuthResponseCallback implements ResponseListener2 {

    /**
     * Selects the target: 0 listStatus, 1 detailStatus, 2 saveStatus, 3 requestStatus, 4
     * approvalStatus, and any other value submitStatus. OBRequestViewModel2.post passes values 0
     * through 4 from its API methods.
     */
    public final int index;
    public final OBRequestViewModel2 viewModel;
    /**
     * Used for the toasts, the redirect check and the logout; the view model passes the context it
     * holds in its context field.
     */
    public final Context context;

    public AuthResponseCallback(OBRequestViewModel2 obRequestViewModel2, Context context, int i) {
        this.index = i;
        this.viewModel = obRequestViewModel2;
        this.context = context;
    }

    @Override
    public final void onError(String str, String str2) {
        // Cleared first, for every index, so the flag set by getRequestList or
        // getNextPageRequestList is reset on failure as well.
        this.viewModel.isLoading = false;
        int i = this.index;
        Context context = this.context;
        // Every branch behaves the same: the first argument is toasted and the second is ignored.
        // The switch only mirrors the indexes used by onResponse.
        switch (i) {
            case 0:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            case 2:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            case 3:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            case 4:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        // Cleared before any parsing, so the flag is reset even when a key below is missing and
        // getJSONObject or getString throws a JSONException out of this method.
        this.viewModel.isLoading = false;
        int i = this.index;
        Context context = this.context;
        OBRequestViewModel2 obRequestViewModel2 = this.viewModel;
        // Each branch checks the response for null, then reads ResponseCode, ResponseMessage and
        // RedirectScreen from AuthenticationResponse. A missing object or key throws before
        // anything is posted. The branches differ only in the status LiveData they post to.
        switch (i) {
            // Index 0, used by Cancel_API: the reply reaches listStatus, which getListStore
            // returns.
            case 0:
                // Throws at once if the network layer hands over null, before any JSON is read.
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                String string = jSONObject2.getString("ResponseCode");
                String string2 = jSONObject2.getString("ResponseMessage");
                String string3 = jSONObject2.getString("RedirectScreen");
                // Success means the code reads exactly "200". getString turns a JSON number into
                // text, so both "200" and 200 pass, but "200.0" or "201" do not. A failed response
                // posts nothing; the only follow-up is the userLogout call when showMessageAndCheckRedirect, given the
                // message, 1, the redirect screen and "Login", returns true.
                boolean isSuccess = Intrinsics.areEqual(string, "200");
                // The full reply is posted, not just AuthenticationResponse, so observers read
                // their data from the top level. postValue may be called off the main thread; if
                // two posts land before the main thread runs, observers see only the later one.
                if (isSuccess) {
                    ((MutableLiveData) obRequestViewModel2.listStatus.getValue()).postValue(jSONObject);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string2, 1, string3, "Login")) {
                    // Runs only when the redirect helper returned true, and uses the same context
                    // as the toast.
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject3 = jSONObject.getJSONObject("AuthenticationResponse");
                String string4 = jSONObject3.getString("ResponseCode");
                String string5 = jSONObject3.getString("ResponseMessage");
                String string6 = jSONObject3.getString("RedirectScreen");
                boolean isSuccess2 = Intrinsics.areEqual(string4, "200");
                // Index 1, used by delete_API: the reply reaches detailStatus, which
                // getDetailStore returns.
                if (isSuccess2) {
                    ((MutableLiveData) obRequestViewModel2.detailStatus.getValue()).postValue(jSONObject);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string5, 1, string6, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
            case 2:
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject4 = jSONObject.getJSONObject("AuthenticationResponse");
                String string7 = jSONObject4.getString("ResponseCode");
                String string8 = jSONObject4.getString("ResponseMessage");
                String string9 = jSONObject4.getString("RedirectScreen");
                boolean isSuccess3 = Intrinsics.areEqual(string7, "200");
                // Index 2, used by multi_Submit_API: the reply reaches saveStatus and so
                // getSaveStore.
                if (isSuccess3) {
                    ((MutableLiveData) obRequestViewModel2.saveStatus.getValue()).postValue(jSONObject);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string8, 1, string9, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
            case 3:
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject5 = jSONObject.getJSONObject("AuthenticationResponse");
                String string10 = jSONObject5.getString("ResponseCode");
                String string11 = jSONObject5.getString("ResponseMessage");
                String string12 = jSONObject5.getString("RedirectScreen");
                boolean isSuccess4 = Intrinsics.areEqual(string10, "200");
                // Index 3, used by getRequestList for the first page: the reply reaches
                // requestStatus and so getReqStore.
                if (isSuccess4) {
                    ((MutableLiveData) obRequestViewModel2.requestStatus.getValue()).postValue(jSONObject);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string11, 1, string12, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
            case 4:
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject6 = jSONObject.getJSONObject("AuthenticationResponse");
                String string13 = jSONObject6.getString("ResponseCode");
                String string14 = jSONObject6.getString("ResponseMessage");
                String string15 = jSONObject6.getString("RedirectScreen");
                boolean isSuccess5 = Intrinsics.areEqual(string13, "200");
                // Index 4 is shared by getNextPageRequestList and approve_API, so observers of
                // getApproveStore receive both kinds of reply.
                if (isSuccess5) {
                    ((MutableLiveData) obRequestViewModel2.approvalStatus.getValue()).postValue(jSONObject);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string14, 1, string15, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(jSONObject, "response");
                JSONObject jSONObject7 = jSONObject.getJSONObject("AuthenticationResponse");
                String string16 = jSONObject7.getString("ResponseCode");
                String string17 = jSONObject7.getString("ResponseMessage");
                String string18 = jSONObject7.getString("RedirectScreen");
                boolean isSuccess6 = Intrinsics.areEqual(string16, "200");
                // Any index outside 0 to 4 lands here and reaches submitStatus, the value of
                // getSubmitStore.
                if (isSuccess6) {
                    ((MutableLiveData) obRequestViewModel2.submitStatus.getValue()).postValue(jSONObject);
                    return;
                } else if (com.google.android.material.datepicker.ScreenSteps.showMessageAndCheckRedirect(context, string17, 1, string18, "Login")) {
                    new SlidingDrawer().userLogout(context);
                    return;
                } else {
                    return;
                }
        }
    }
}
