/*
 * Turns the server reply to the Complan load request into UI effects. The status fields under
 * authenticationResponse decide the path. A "200" code posts the whole reply through firstLiveData
 * on the view model. Any other code shows responseMessage as a long toast and, for a "Login"
 * redirect, also calls userLogout.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import android.content.Context
import android.widget.Toast
import selectedValues.ResponseListener2
import org.json.JSONException
import org.json.JSONObject

internal class ComplanLoadDataCallback(
    private val viewModel: PayViewModel2,
    private val context: Context
) : ResponseListener2 {
    @Throws(JSONException::class)
    override fun onResponse(response: JSONObject) {
        val responseObject = response.getJSONObject("authenticationResponse")
        // Trimming drops leading and trailing characters at or below the space character, so " 200
        // " still matches "200".
        val responseCode =
            responseObject.getString("responseCode").trim { it <= ' ' }
        val responseMessage =
            responseObject.getString("responseMessage").trim { it <= ' ' }
        val redirectScreen =
            responseObject.getString("redirectScreen").trim { it <= ' ' }
        if (responseCode == "200") {
            viewModel.firstLiveData.value.postValue(response)
        } else {
            Toast.makeText(context, responseMessage, Toast.LENGTH_LONG).show()
            if (redirectScreen == "Login") {
                SlidingDrawer().userLogout(context)
            }
        }
    }

    override fun onError(message: String, title: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
