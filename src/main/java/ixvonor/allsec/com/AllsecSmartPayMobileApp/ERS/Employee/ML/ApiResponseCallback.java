package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as both the success callback (f) and the error callback (e) for a request
 * made for viewModel.
 */
public final class ApiResponseCallback implements C2.o_2, C2.n_2 {
    public final FormViewModel viewModel;

    public ApiResponseCallback(FormViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void f(Object obj) {
        C2.i_2 resp = (C2.i_2) obj;

        try {
            Charset charset = Charsets.UTF_8;
            byte[] data = resp.b;

            // Decodes the body as UTF-8 whatever charset the response declares.
            String str = new String(data, charset);
            // A body that is not JSON, or lacks AuthenticationResponse or any of its three fields,
            // throws JSONException. That is only printed, so nothing is posted and the user sees
            // no message.
            JSONObject root = new JSONObject(str);
            JSONObject response = root.getJSONObject("AuthenticationResponse");

            String code = response.getString("ResponseCode");
            // Read only to require the fields; the values are not used.
            response.getString("ResponseMessage");
            response.getString("RedirectScreen");

            // Only when Z5.c_2.e(code, "200") holds is the whole root object posted. Any other
            // code posts nothing and shows no toast. postValue may be called from a background
            // thread.
            if (Z5.c_2.e(code, "200")) {
                ((MutableLiveData) viewModel.authResultLazy.getValue()).postValue(root);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void e(C2.t_2 error) {
        FormViewModel viewModel = this.viewModel;
        String msg;

        // Duration 1 is Toast.LENGTH_LONG. Every error ends in exactly one toast.
        if (error instanceof C2.a_2) {
            msg = "Authorization failed – please try again.";
            Toast.makeText(viewModel.formActivity, msg, 1).show();
        } else if (error instanceof C2.r_2) {
            msg = "Server not responding – please try again.";
            Toast.makeText(viewModel.formActivity, msg, 1).show();
        } else {
            msg = "Sorry for the inconvenience";
            Toast.makeText(viewModel.formActivity, msg, 1).show();
        }
    }
}
