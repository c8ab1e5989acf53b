/*
 * Reacts to the server reply to a Complan submit by showing a blocking message and, on OK,
 * possibly moving to the dashboard. onResponse goes on only when authenticationResponse carries
 * code "200". It then takes the first entry of requestDetails, cuts that entry's message at "~"
 * and shows the first piece in a non-cancelable dialog. The dialog's OK listener holds that
 * entry's redirectScreen and the fragment, and opens the dashboard activity chosen by the
 * fragment's app_design_version. Errors are dropped.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.app.AlertDialog
import selectedValues.ResponseListener2
import org.json.JSONException
import org.json.JSONObject

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
internal class ComplanSubmitCallback(private val fragment: Complan_KV1_Fragmet) : ResponseListener2 {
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
            // getJSONArray throws a JSONException if requestDetails is absent. An empty array
            // shows nothing, and entries after the first are never read.
            val requestDetailsArray = response.getJSONArray("requestDetails")
            if (requestDetailsArray.length() > 0) {
                val jsonObject = requestDetailsArray.getJSONObject(0)
                val responseCode =
                    jsonObject.getString("responseCode").trim { it <= ' ' }
                val responseMessage =
                    jsonObject.getString("responseMessage").trim { it <= ' ' }
                val redirectScreen =
                    jsonObject.getString("redirectScreen").trim { it <= ' ' }
                val toBeSplit2 = responseMessage
                val delimiters2 = toBeSplit2.split("~".toRegex())
                // split keeps empty pieces and dropLastWhile removes only the trailing ones. So
                // "Saved~42~" gives ["Saved", "42"], while "" gives an empty list and strMsg stays
                // "".
                val parts2: List<String> = delimiters2.dropLastWhile { it.isEmpty() }
                val parts = parts2.toTypedArray()
                // Only the text before the first "~" is shown
                var strMsg = responseMessage;
                if (parts.size > 0) strMsg = parts[0];
                // A message that starts with "~" yields an empty first piece, so no dialog
                // appears. The activity check skips the dialog once the fragment is detached,
                // since the builder needs an activity.
                if (strMsg != "" && fragment.activity != null) {
                    val elevationDialog = AlertDialog.Builder(fragment.activity)
                    // Because the dialog can't be cancelled, the only way out is OK, so the
                    // redirect handling always gets its turn.
                    elevationDialog.setCancelable(false)
                    elevationDialog.setMessage(strMsg)
                    elevationDialog.setPositiveButton(
                        "OK",
                        ComplanDialogClickListener(redirectScreen, fragment)
                    )
                    elevationDialog.create().show()
                }
            }
        }
    }

    override fun onError(message: String, title: String) {}

    companion object {
        @JvmStatic
        fun onOkClicked(redirectScreen: String, fragment: Complan_KV1_Fragmet, dialog: DialogInterface, which: Int) =
            ComplanDialogClickListener(redirectScreen, fragment).onClick(dialog, which)
    }

    private class ComplanDialogClickListener(
        private val redirectScreen: String,
        private val fragment: Complan_KV1_Fragmet
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // Any redirect other than "Dashboard", or an unknown design version below, just closes
            // the dialog.
            if (redirectScreen == "Dashboard") {
                val i: Intent
                if (fragment.app_design_version == "V1") {
                    if (fragment.activity == null) {
                        return
                    }
                    i =
                        Intent(
                            fragment.activity,
                            SlidingDrawer_New_K::class.java
                        )
                } else if (fragment.app_design_version == "V") {
                    if (fragment.activity == null) {
                        return
                    }
                    i = Intent(fragment.activity, SlidingDrawer::class.java)
                } else {
                    return
                }
                val context: Context = fragment.activity!!
                context.startActivity(i)
                val activity: Activity = fragment.activity!!
                // Called right after startActivity so the slide animation applies to that
                // transition.
                activity.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.slide_out_left
                )
            }
        }
    }
}
