/*
 * Shows the outcome carried in a response handed to invoke, without first checking any
 * authenticationResponse status. It takes the first requestDetails entry, keeps the text before
 * the first "~" and shows it in a non-cancelable dialog. The dialog's OK button dismisses it. For
 * a "Dashboard" redirect, OK also starts the drawer activity that matches the fragment's
 * app_design_version, with a slide animation.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import org.json.JSONObject

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
internal class ComplanViewCreatedCallback(private val fragment: Complan_KV1_Fragmet) : Function1<JSONObject, Unit> {
    override fun invoke(response: JSONObject) {
        // A missing requestDetails key throws a JSONException. An empty array leaves the screen
        // unchanged.
        val requestDetailsArray = response.getJSONArray("requestDetails")
        if (requestDetailsArray.length() > 0) {
            val jsonObject = requestDetailsArray.getJSONObject(0)
            val responseCode = jsonObject.getString("responseCode").trim { it <= ' ' }
            val responseMessage = jsonObject.getString("responseMessage").trim { it <= ' ' }
            val redirectScreen = jsonObject.getString("redirectScreen").trim { it <= ' ' }
            val toBeSplit2 = responseMessage
            val delimiters2 = toBeSplit2.split("~".toRegex())
            // For example, "Plan saved~REF1" splits to ["Plan saved", "REF1"] and shows "Plan
            // saved". A blank message leaves no parts, so strMsg stays "" and no dialog appears.
            val parts2: List<String> = delimiters2.dropLastWhile { it.isEmpty() }
            val parts = parts2.toTypedArray()
            // Only the text before the first "~" is shown
            var strMsg = responseMessage;
            if (parts.size > 0) strMsg = parts[0];
            if (strMsg != "") {
                val elevationDialog = AlertDialog.Builder(fragment.activity)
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

    companion object {
        @JvmStatic
        fun onOkClicked(redirectScreen: String, fragment: Complan_KV1_Fragmet, dialog: DialogInterface, which: Int) =
            ComplanDialogClickListener(redirectScreen, fragment).onClick(dialog, which)
    }

    private class ComplanDialogClickListener(
        private val redirectScreen: String,
        private val fragment: Complan_KV1_Fragmet
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, whichButton: Int) {
            dialog.dismiss()
            if (redirectScreen == "Dashboard") {
                val i: Intent
                // "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer. Any other value
                // returns with only the dialog dismissed.
                if (fragment.app_design_version == "V1") {
                    if (fragment.activity == null) {
                        return
                    }
                    i =
                        Intent(fragment.activity, SlidingDrawer_New_K::class.java)
                } else if (fragment.app_design_version == "V") {
                    if (fragment.activity == null) {
                        return
                    }
                    i = Intent(fragment.activity, SlidingDrawer::class.java)
                } else {
                    return
                }
                // The transition is overridden right after startActivity so the slide animation
                // applies to it.
                fragment.requireActivity().startActivity(i)
                fragment.requireActivity()
                    .overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }
    }
}
