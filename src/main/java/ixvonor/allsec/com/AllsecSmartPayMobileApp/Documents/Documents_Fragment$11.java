/*
 * Handles the Volley response for a document-signature upload. The body is decoded as JSON, and
 * three keys are read from its AuthenticationResponse object. Only a ResponseCode of "200" leads
 * on to RequestDetails. There, an empty Message calls submitAcknowledgement with FileName, and any
 * other Message is shown as a short Toast. Every other code does nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Documents;

import android.widget.Toast;

import app.documents.DocumentSignatureFragment;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class Documents_Fragment$11 implements Response.Listener<NetworkResponse> {
    /**
     * Set once in the constructor; supplies both the acknowledgement call and the activity used as
     * Toast context.
     */
    public final DocumentSignatureFragment fragment;
    public Documents_Fragment$11(DocumentSignatureFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public void onResponse(NetworkResponse response) {
        try {
            // new String(byte[]) uses the platform default charset, not one named in the response
            // headers.
            JSONObject jsonObject = new JSONObject(new String(response.data));
            JSONObject epayErrorResponse = jsonObject.getJSONObject("AuthenticationResponse");
            // getString throws JSONException for a missing key, so all three keys must exist or
            // the method stops here silently.
            String ResponseCode = epayErrorResponse.getString("ResponseCode");
            String ResponseMessage = epayErrorResponse.getString("ResponseMessage");
            String RedirectScreen = epayErrorResponse.getString("RedirectScreen");

            if (ResponseCode.equals("200")) {
                JSONObject RequestDetails = jsonObject.getJSONObject("RequestDetails");
                String Message = RequestDetails.getString("Message");
                String FileName = RequestDetails.getString("FileName");
                // An empty Message means the uploaded signature can be acknowledged; otherwise
                // Message is shown instead.
                if (Message.equals("")) {
                    fragment.submitAcknowledgement(FileName);
                } else {
                    Toast.makeText(fragment.getActivity(), Message, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            // Parse failures are only logged; the user gets no message.
            e.printStackTrace();
        }
    }
}
