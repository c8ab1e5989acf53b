/*
 * Receives the JSON reply to a view model request and routes it by mode. Modes 0 to 12 each post
 * to a named Result holder of EvsaVioSubmissionViewModel, and any other mode posts to
 * visibilityOptionResult. A reply counts as a success only when its AuthenticationResponse object
 * has ResponseCode "200". Otherwise the message and redirect screen go to
 * ScreenSteps.showMessageAndCheckRedirect, and userLogout runs when that call returns true. Errors
 * show their message as a long Toast.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import com.google.android.material.datepicker.ScreenSteps;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import selectedValues.ResponseListener2;

public final class NetworkResponseCallback implements ResponseListener2 {
    /**
     * Fixed at construction, and used to pick the target in onResponse. Each request in the view
     * model passes its own value; for example, requestFormByCode passes 4 to reach
     * formButtonsResult.
     */
    public final int mode;
    public final EvsaVioSubmissionViewModel viewModel;
    /**
     * Used for the Toasts, the redirect check and userLogout.
     */
    public final Context context;

    public NetworkResponseCallback(EvsaVioSubmissionViewModel viewModel, Context context, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onError(String message, String detailedMessage) {
        // Every mode, including the default, shows only message as a long Toast. detailedMessage
        // is not shown and nothing is posted, so observers of the target see no change.
        switch (this.mode) {
            case 0: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 1: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 2: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 3: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 4: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 5: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 6: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 7: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 8: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 9: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 10: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 11: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            }
            case 12: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                break;
            }
            default: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // Each mode posts a successful response to its own LiveData
        Lazy target;
        // The target is chosen before the body is read, so a mode outside 0 to 12, such as 13,
        // still gets visibilityOptionResult instead of an error.
        switch (this.mode) {
            case 0: {
                target = this.viewModel.declarationListResult;
                break;
            }
            case 1: {
                target = this.viewModel.declarationDetailResult;
                break;
            }
            case 2: {
                target = this.viewModel.proofListResult;
                break;
            }
            case 3: {
                target = this.viewModel.proofDetailResult;
                break;
            }
            case 4: {
                target = this.viewModel.formButtonsResult;
                break;
            }
            case 5: {
                target = this.viewModel.sectionListResult;
                break;
            }
            case 6: {
                target = this.viewModel.companyConfigResult;
                break;
            }
            case 7: {
                target = this.viewModel.panDetailResult;
                break;
            }
            case 8: {
                target = this.viewModel.yearOptionResult;
                break;
            }
            case 9: {
                target = this.viewModel.statusResult;
                break;
            }
            case 10: {
                target = this.viewModel.submitResult;
                break;
            }
            case 11: {
                target = this.viewModel.dropDownResult;
                break;
            }
            case 12: {
                target = this.viewModel.fileConfigResult;
                break;
            }
            default: {
                target = this.viewModel.visibilityOptionResult;
            }
        }
        // getJSONObject and getString throw JSONException when AuthenticationResponse or any of
        // its three keys is missing. onResponse declares that exception, so it leaves the method
        // before anything is posted or any logout runs.
        JSONObject jsonObject = response.getJSONObject("AuthenticationResponse");
        String responseCode = jsonObject.getString("ResponseCode");
        String responseMessage = jsonObject.getString("ResponseMessage");
        String redirectScreen = jsonObject.getString("RedirectScreen");
        // The whole response is posted, not just AuthenticationResponse, so observers read their
        // data from the top-level object. The comparison is against the exact string 200.
        if (responseCode.equals("200")) {
            ((MutableLiveData) target.getValue()).postValue(response);
        } else if (ScreenSteps.showMessageAndCheckRedirect(this.context, responseMessage, 1, redirectScreen, "Login")) {
            // The check receives the message, the value 1, the reply's RedirectScreen and the
            // screen name Login. When it returns false, the call ends with nothing posted and no
            // logout.
            new SlidingDrawer().userLogout(this.context);
        }
    }
}
