package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.VolleyError;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves as both the success callback (f) and the error callback (e) for a request
 * made for viewModel.
 */
public final class ApiResponseCallback implements Response.Listener, Response.ErrorListener {
    public final FormViewModel viewModel;

    public ApiResponseCallback(FormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Object obj) {
        NetworkResponse resp = (NetworkResponse) obj;

        try {
            Charset charset = Charsets.UTF_8;
            byte[] data = resp.data;

            // Decodes the body as UTF-8 whatever charset the response declares.
            String str = new String(data, charset);
            // A body that is not JSON, or lacks AuthenticationResponse or any of its three fields,
            // throws JSONException. That is printed and a toast is shown; nothing is posted.
            JSONObject root = new JSONObject(str);
            JSONObject response = root.getJSONObject("AuthenticationResponse");

            String code = response.getString("ResponseCode");
            // Read only to require the fields; the values are not used.
            response.getString("ResponseMessage");
            response.getString("RedirectScreen");

            // Only when Intrinsics.areEqual(code, "200") holds is the whole root object posted. Any other
            // code posts nothing and shows no toast. postValue may be called from a background
            // thread.
            if (Intrinsics.areEqual(code, "200")) {
                ((MutableLiveData) viewModel.authResultLiveData.getValue()).postValue(root);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            Toast.makeText(viewModel.formActivity, "Sorry for the inconvenience", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        FormViewModel viewModel = this.viewModel;
        String msg;

        // Duration 1 is Toast.LENGTH_LONG. Every error ends in exactly one toast.
        if (error instanceof AuthFailureError) {
            msg = "Authorization failed – please try again.";
            Toast.makeText(viewModel.formActivity, msg, Toast.LENGTH_LONG).show();
        } else if (error instanceof ServerError) {
            msg = "Server not responding – please try again.";
            Toast.makeText(viewModel.formActivity, msg, Toast.LENGTH_LONG).show();
        } else {
            msg = "Sorry for the inconvenience";
            Toast.makeText(viewModel.formActivity, msg, Toast.LENGTH_LONG).show();
        }
    }
}
