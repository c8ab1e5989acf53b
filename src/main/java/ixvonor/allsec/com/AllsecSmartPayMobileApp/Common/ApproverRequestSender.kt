/*
 * Sends a Volley POST of the session's employee, user, company and session-key fields to the
 * approver endpoint. Replies go to a ResponseDispatcher. The request is added to the client's
 * queue after NumericUtils wraps it, and only when the network check passes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import app.boxes.NumericUtils
import app.network2.ApiClient
import app.network2.HeaderRequest
import app.network2.LoggingResponseHandler
import common.AppConstants
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher
import org.json.JSONException
import org.json.JSONObject

class ApproverRequestSender(private val state: SessionViewModel) {

    fun post() {
        val context = state.requireContext()

        val targetUrl = AppConstants.baseUrl + AppConstants.approverEndpoint

        val payload = JSONObject()
        // Each key is added once, so accumulate acts like put here; a JSONException is only
        // printed, and the request still goes out with the keys added before it.
        try {
            payload.accumulate("moduleId", "4")
            payload.accumulate("employeeId", state.getEmployeeId())
            payload.accumulate(
                "userCode",
                state.MobileUserId
            )
            payload.accumulate("companyId", state.getCompanyId())
            payload.accumulate("SessionKey", state.getSession_Key())
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }

        val apiClient = ApiClient(context)
        // Both LoggingResponseHandler objects below share this one listener.
        val listener = ResponseDispatcher(6, state)
        val requestBody = apiClient.buildRequestBody(payload)
        payload.remove("userPin")

        apiClient.requestQueue.let { baseQueue ->
            val stack = NumericUtils.wrapQueue(context, baseQueue)
            val connectionAvailable =
                apiClient.isNetworkAvailable()

            // When offline, nothing is queued and the method returns without calling the listener.
            if (connectionAvailable) {
                apiClient.lastRequestTime =
                    System.currentTimeMillis()
                val secureRequest = HeaderRequest(
                    apiClient,
                    targetUrl,
                    payload,
                    LoggingResponseHandler(
                        apiClient,
                        targetUrl,
                        payload,
                        listener,
                        2
                    ),
                    LoggingResponseHandler(
                        apiClient,
                        listener,
                        targetUrl,
                        payload,
                        3
                    ),
                    requestBody,
                    1
                )
                // The retry policy must be set before add queues the request.
                secureRequest.retryPolicy = com.android.volley.DefaultRetryPolicy(500000, 3, 0f)
                // DefaultRetryPolicy(500000, 3, 0f) gives a 500000 ms timeout, 3 retries and a
                // backoff multiplier of 0.
                stack.add(secureRequest)
            }
        }
    }
}
