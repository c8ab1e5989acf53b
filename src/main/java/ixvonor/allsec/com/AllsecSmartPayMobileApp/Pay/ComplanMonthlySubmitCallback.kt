/*
 * Passes the server reply to the monthly Complan submit on to the view model. The whole reply is
 * posted through sixthLiveData only when the trimmed responseCode under authenticationResponse is
 * "200". Any other code, and every error callback, is dropped without notice.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import selectedValues.ResponseListener2
import org.json.JSONException
import org.json.JSONObject

internal class ComplanMonthlySubmitCallback(private val viewModel: PayViewModel2) :
    ResponseListener2 {
    @Throws(JSONException::class)
    override fun onResponse(response: JSONObject) {
        val responseObject = response.getJSONObject("authenticationResponse")
        val responseCode1 =
            responseObject.getString("responseCode").trim { it <= ' ' }
        val responseMessage1 =
            responseObject.getString("responseMessage").trim { it <= ' ' }
        val redirectScreen1 =
            responseObject.getString("redirectScreen").trim { it <= ' ' }

        if (responseCode1 == "200") {
            viewModel.sixthLiveData.value.postValue(response)
        }
    }

    override fun onError(message: String, title: String) {}
}
