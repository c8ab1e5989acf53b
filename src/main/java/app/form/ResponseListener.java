/*
 * Receives StreamResponse replies for three requests and routes them by kind. Kind 0 goes to
 * loginLiveData, kind 1 to addressLiveData and any other kind to bankLiveData. Success is judged
 * by HTTP status alone. Any other status logs the user out through a new SlidingDrawer, and
 * request errors only show a long toast with the message.
 */
package app.form;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.toolbox.StreamResponse;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import selectedValues.NetworkCallback;

public final class ResponseListener implements NetworkCallback {
    public final int kind;
    public final Context context;
    public final SessionViewModel viewModel;

    public ResponseListener(SessionViewModel sessionViewModel, Context context, int i) {
        this.kind = i;
        this.viewModel = sessionViewModel;
        this.context = context;
    }

    public final void onResponse(StreamResponse response) {
        switch (this.kind) {
            case 0:
                // A null response throws here, before statusCode is read.
                Intrinsics.checkNotNullParameter(response, "response");
                // Only status 200 reaches observers. Any other status calls userLogout instead.
                // postValue can be called from any thread, and a second post made before delivery
                // replaces the first.
                if (response.statusCode == 200) {
                    ((MutableLiveData) this.viewModel.loginLiveData.getValue()).postValue(response);
                } else {
                    // Logout happens on every non-200 status, including other success codes such
                    // as 204. Observers of authLiveData also receive kind 0 posts, since that
                    // property returns loginLiveData's object.
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
            case 1:
                // Same status rule as kind 0. Posts here also reach personalLiveData observers,
                // because that property resolves to addressLiveData.
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.statusCode == 200) {
                    ((MutableLiveData) this.viewModel.addressLiveData.getValue()).postValue(response);
                } else {
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(response, "response");
                // A 401, a 500 or a 302 all end in logout alike. Successful posts reach both
                // bankLiveData and employmentLiveData observers.
                if (response.statusCode == 200) {
                    ((MutableLiveData) this.viewModel.bankLiveData.getValue()).postValue(response);
                } else {
                    new SlidingDrawer().userLogout(this.context);
                }
                break;
        }
    }

    /**
     * For every kind only message is shown, as a long toast on the stored context. The detail
     * argument is not displayed.
     */
    public final void onError(String message, String detail) {
        switch (this.kind) {
            case 0:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            case 1:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
