/*
 * Handles replies to FileRequestViewModel's list queries. On an error it shows the message in a
 * long toast. On a response it reads AuthenticationResponse and, on code 200, posts RequestDetails
 * into one of the model's LiveData; otherwise it asks RedirectHelper whether to send the user to
 * login. Type 0 feeds requestDetailsData and any other type statusDetailsData; apart from that the
 * two branches are the same.
 */
package app.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.datepicker.RedirectHelper;

import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class ResponseErrorListener implements ResponseListener2
{
    public final int type;
    public final FileRequestViewModel viewModel;
    public final Context context;
    
    public ResponseErrorListener(final FileRequestViewModel viewModel, final Context context, final int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.context = context;
    }
    
    @Override
    public final void onError(final String s, final String str2) {
        final int type = this.type;
        final Context context = this.context;
        // Both branches show only the first argument; the second is not used.
        switch (type) {
            case 0: {
                Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                return;
            }
            default: {
                Toast.makeText(context, s, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }
    
    @Override
    public final void onResponse(final JSONObject jsonObject) throws JSONException {
        final int type = this.type;
        final Context context = this.context;
        final FileRequestViewModel viewModel = this.viewModel;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNullParameter(jsonObject, "response");
                // getJSONObject and getString throw JSONException when a key is missing, so a
                // reply without AuthenticationResponse or any of its three fields leaves the
                // method before anything is posted.
                final JSONObject jsonObject2 = jsonObject.getJSONObject("AuthenticationResponse");
                final String string = jsonObject2.getString("ResponseCode");
                final String string2 = jsonObject2.getString("ResponseMessage");
                final String string3 = jsonObject2.getString("RedirectScreen");
                if (Intrinsics.areEqual(string, "200")) {
                    // postValue hands the value to the main thread later, so this can run on a
                    // network thread. If two posts arrive close together, observers may see only
                    // the last one.
                    final JSONObject jsonObject3 = jsonObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.requestDetailsData.getValue()).postValue(jsonObject3);
                }
                else if (RedirectHelper.shouldRedirect(context, string2, 1, string3, "Login")) {
                    RedirectHelper.redirect(context);
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(jsonObject, "response");
                final JSONObject jsonObject4 = jsonObject.getJSONObject("AuthenticationResponse");
                final String string4 = jsonObject4.getString("ResponseCode");
                final String string5 = jsonObject4.getString("ResponseMessage");
                final String string6 = jsonObject4.getString("RedirectScreen");
                // Same handling as type 0, except that the details go to the mapping-form
                // LiveData.
                if (Intrinsics.areEqual(string4, "200")) {
                    final JSONObject jsonObject5 = jsonObject.getJSONObject("RequestDetails");
                    ((MutableLiveData) viewModel.statusDetailsData.getValue()).postValue(jsonObject5);
                }
                else if (RedirectHelper.shouldRedirect(context, string5, 1, string6, "Login")) {
                    RedirectHelper.redirect(context);
                }
                return;
            }
        }
    }
}
