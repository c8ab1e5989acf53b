/*
 * Handles replies to the statement requests of StatementViewModel, and the index chosen by the
 * caller decides which LiveData receives a successful reply. Each reply must carry an
 * AuthenticationResponse object with ResponseCode, ResponseMessage and RedirectScreen strings;
 * code "200" posts the whole response, and any other code shows the message and may log the user
 * out. Errors show the message as a long toast whatever the index.
 */
package app.pay.viewmodel;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseCallback implements ResponseListener2 {
    /**
     * Index 0 feeds dataOne, 1 feeds dataTwo, 2 feeds dataFour and any other value feeds
     * dataSeven; StatementViewModel uses 0 to 3 for its four plain requests.
     */
    public final int index;
    public final StatementViewModel owner;
    /**
     * Context for the error toasts; onResponse instead reads the view model's own context, which
     * post supplies as this same object.
     */
    public final Context context;

    public ResponseCallback(StatementViewModel viewModel, Context context, int index) {
        this.index = index;
        this.owner = viewModel;
        this.context = context;

    }

    @Override // selectedValues.ResponseListener2
    public final void onError(String message, String error) {
        switch (this.index) {
            case 0:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();

                break;
            case 1:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override // selectedValues.ResponseListener2
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.index) {

            case 0:
                StatementViewModel viewModel = this.owner;
                Intrinsics.checkNotNullParameter(response, "response");

                // getJSONObject and getString throw JSONException when a key is missing, and that
                // exception leaves onResponse without posting or toasting.
                JSONObject obj = response.getJSONObject("AuthenticationResponse");
                String responseCode = obj.getString("ResponseCode");
                String responseMessage = obj.getString("ResponseMessage");
                String redirectscreen = obj.getString("RedirectScreen");

                // Only the exact string 200 counts as success, so a code such as 401 takes the
                // else branch; postValue delivers on the main thread, so replies that arrive in
                // quick succession may reach observers only as the latest one.
                if (Intrinsics.areEqual(responseCode, "200")) {
                    ((MutableLiveData) viewModel.dataOne.getValue()).postValue(response);
                } else {
                    // The context comes from getContext, which throws if setUserDetails has not
                    // stored one.
                    Toast.makeText(viewModel.getContext(), responseMessage, Toast.LENGTH_LONG).show();

                    // Logout happens only when RedirectScreen equals "Login" exactly; any other
                    // value leaves just the toast.
                    if (Intrinsics.areEqual(redirectscreen, "Login"))
                        new SlidingDrawer().userLogout(viewModel.getContext());
                }
                break;

            // Same handling as case 0, but success goes to dataTwo, the target of
            // requestProfileDetails.
            case 1:
                StatementViewModel viewModel1 = this.owner;
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject obj1 = response.getJSONObject("AuthenticationResponse");
                String responseCode1 = obj1.getString("ResponseCode");
                String responseMessage1 = obj1.getString("ResponseMessage");
                String redirectscreen1 = obj1.getString("RedirectScreen");

                if (Intrinsics.areEqual(responseCode1, "200")) {
                    ((MutableLiveData) viewModel1.dataTwo.getValue()).postValue(response);
                } else {
                    Toast.makeText(viewModel1.getContext(), responseMessage1, Toast.LENGTH_LONG).show();

                    if (Intrinsics.areEqual(redirectscreen1, "Login"))
                        new SlidingDrawer().userLogout(viewModel1.getContext());
                }
                break;

            // Same handling, with success going to dataFour for requestStatementlistdetails.
            case 2:
                StatementViewModel viewModel2 = this.owner;
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject obj2 = response.getJSONObject("AuthenticationResponse");
                String responseCode2 = obj2.getString("ResponseCode");
                String responseMessage2 = obj2.getString("ResponseMessage");
                String redirectscreen2 = obj2.getString("RedirectScreen");

                if (Intrinsics.areEqual(responseCode2, "200")) {
                    ((MutableLiveData) viewModel2.dataFour.getValue()).postValue(response);
                } else {
                    Toast.makeText(viewModel2.getContext(), responseMessage2, Toast.LENGTH_LONG).show();

                    if (Intrinsics.areEqual(redirectscreen2, "Login"))
                        new SlidingDrawer().userLogout(viewModel2.getContext());
                }
                break;

            // Any index other than 0 to 2 lands here; fetchStatementDetails uses 3, and success
            // goes to dataSeven.
            default:
                StatementViewModel viewModel3 = this.owner;
                Intrinsics.checkNotNullParameter(response, "response");
                JSONObject obj3 = response.getJSONObject("AuthenticationResponse");
                String responseCode3 = obj3.getString("ResponseCode");
                String reponseMessage3 = obj3.getString("ResponseMessage");
                String redirectscreen3 = obj3.getString("RedirectScreen");

                if (Intrinsics.areEqual(responseCode3, "200")) {

                    ((MutableLiveData) viewModel3.dataSeven.getValue()).postValue(response);
                } else {
                    Toast.makeText(viewModel3.getContext(), reponseMessage3, Toast.LENGTH_LONG).show();

                    if (Intrinsics.areEqual(redirectscreen3, "Login"))
                        new SlidingDrawer().userLogout(viewModel3.getContext());
                }
                break;
        }
    }
}
