/*
 * Turns an authenticated API reply into an update of a LiveData held by SubmitActivityViewModel,
 * or into a session check when the reply is refused. Each reply is unpacked from
 * AuthenticationResponse first. Only ResponseCode "200" publishes the whole reply object: variant
 * 0 sends it to the LiveData held by defaultParams, and other variants send it to the one held by
 * defaultHeaders.
 */
package app.activity;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.google.android.material.datepicker.SessionUtils;

import selectedValues.ResponseListener2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response listener that posts a successful API response to one of the
 * view model's LiveData objects.
 *
 * <p>Variant 0 posts to the primary LiveData, any other variant to the
 * secondary one. When the response code is not 200,
 * {@link SessionUtils#shouldRedirect} is called and, if it returns
 * true, {@link SessionUtils#redirectToLogin} sends the user to the login.
 *
 * <p>Errors are shown as a long Toast.
 */
public final class ResponseLiveDataHandler implements ResponseListener2 {

    public final SubmitActivityViewModel viewModel;
    public final Context context;
    @SuppressWarnings("all")
    public final int variant;

    /**
     * The context is used both for the error toast and for the SessionUtils checks.
     */
    public ResponseLiveDataHandler(SubmitActivityViewModel viewModel, Context context, @SuppressWarnings("all")int variant) {
        super();
        this.viewModel = viewModel;
        this.context = context;
        this.variant = variant;
    }

    @Override
    public void onError(String message,String extra) {
        @SuppressWarnings("all") final int variant = this.variant;

        final Context context = this.context;

        switch (variant) {
            case 0:
            default:
                // Both labels share one body, so errors look the same for every variant. Only
                // message is shown; extra is not displayed.
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        @SuppressWarnings("all") final int variant = this.variant;

        @SuppressWarnings("all") final Context context = this.context;

        @SuppressWarnings("all") final SubmitActivityViewModel viewModel = this.viewModel;

        switch (variant) {
            case 0:
                JSONObject jobj0 = response.getJSONObject("AuthenticationResponse");

                // getString throws JSONException when any of the three keys is missing, so such a
                // reply leaves onResponse without posting anything.
                String responseCode = jobj0.getString("ResponseCode");
                String responseMessage = jobj0.getString("ResponseMessage");
                String redirectScreen = jobj0.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    ((MutableLiveData) viewModel.defaultParams.getValue()).postValue(response);
                } else if (SessionUtils.shouldRedirect(context, responseMessage,
                        1, redirectScreen,"Login")) {
                    // When shouldRedirect returns false for a refused reply, nothing changes here
                    // and no message is shown.
                    SessionUtils.redirectToLogin(context);
                }
                break;
            default:
                JSONObject jobj = response.getJSONObject("AuthenticationResponse");

                String responseCode1 = jobj.getString("ResponseCode");
                String responseMessage1 = jobj.getString("ResponseMessage");
                String redirectScreen1 = jobj.getString("RedirectScreen");
                // The same flow as variant 0, except that a successful reply goes to the LiveData
                // held by defaultHeaders.
                if (responseCode1.equals("200")) {
                    ((MutableLiveData) viewModel.defaultHeaders.getValue()).postValue(response);
                } else if (SessionUtils.shouldRedirect(context, responseMessage1, 1,
                        redirectScreen1,"Login")) {
                    SessionUtils.redirectToLogin(context);
                }
                break;
        }
    }
}
