package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.toolbox.StreamResponse;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import selectedValues.NetworkCallback;

/**
 * Counterpart listener for file requests, whose replies arrive as StreamResponse rather than JSON. Modes 0 to
 * 2 have named targets, and any other value goes to attachmentFileResult.
 */
public final class NetworkErrorCallback implements NetworkCallback {
    public final int mode;
    public final EvsaVioSubmissionViewModel viewModel;
    public final Context context;

    public NetworkErrorCallback(EvsaVioSubmissionViewModel viewModel, Context context, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onResponse(StreamResponse response) {
        // Each mode posts a successful response to its own LiveData
        Lazy target;
        switch (this.mode) {
            case 0: {
                target = this.viewModel.downloadFileResult;
                break;
            }
            case 1: {
                target = this.viewModel.formDownloadResult;
                break;
            }
            case 2: {
                target = this.viewModel.proofFileResult;
                break;
            }
            default: {
                target = this.viewModel.attachmentFileResult;
            }
        }
        // Success is decided only by field statusCode being 200. Any other value calls userLogout and posts
        // nothing, so observers of the target are not notified.
        if (response.statusCode == 200) {
            ((MutableLiveData) target.getValue()).postValue(response);
        } else {
            new SlidingDrawer().userLogout(this.context);
        }
    }

    @Override
    public final void onError(String message, String detailedMessage) {
        // All modes show the same toast, and detailedMessage is not used.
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
            default: {
                Toast.makeText(this.context, message, Toast.LENGTH_LONG).show();
            }
        }
    }
}
