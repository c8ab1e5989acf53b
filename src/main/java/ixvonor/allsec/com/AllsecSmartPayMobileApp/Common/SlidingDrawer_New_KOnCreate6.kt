/*
 * Handles a reimbursement applicability response for the drawer activity. It rebuilds the drawer's
 * applicability list from the "requestDetails" array, trimming each entry's flag and optional
 * alert message. It keeps the flag of the last entry in drawer.model_applicable. If that flag is
 * "Y", it shows the alert in a dialog, or opens Menu_Container_Activity when there is no alert.
 * Otherwise it shows a "Not Applicable" toast. The companion's onOkClicked opens the same page in
 * the same way after dismissing a dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import app.cache.ReimbursementModel

import org.json.JSONArray
import org.json.JSONObject

internal class SlidingDrawer_New_KOnCreate6(private val drawer: SlidingDrawer_New_K) : (JSONObject) -> Unit {
    override operator fun invoke(response: JSONObject) {
        var jsonArray: JSONArray
        var i: Int
        var templist: JSONObject
        var s_app: String
        var i2: Int
        var z2: Boolean
        var s_alert: String
        var i3: Int
        var z3: Boolean
        var length: Int
        // getJSONArray throws if the key is missing or is not an array. Nothing here catches it,
        // so the exception reaches the caller.
        jsonArray = response.getJSONArray("requestDetails")
        // The list is cleared first so that it reflects only this response and does not collect
        // entries from earlier calls.
        drawer.reimbursement_model_applicable.clear()
        // s_alert is reset only once, and only entries that have the alert key overwrite it. The
        // message that remains therefore comes from the last entry that carried one.
        s_alert = ""
        i = 0
        while (i < jsonArray.length()) {
            templist = jsonArray.getJSONObject(i)
            s_app = templist.getString("s_APPLICABLE")

            // Strip characters up to ' ' from both ends
            length = s_app.length - 1
            // Trace for "  Y ": length starts at 3, and i2 moves from 0 to 2, where 'Y' sets z2.
            // s[3] is blank, so length drops to 2. s[2] is not blank, so the loop breaks, and
            // subSequence(2, 3) gives "Y". An empty string skips the loop (length -1) and gives
            // "". An all-blank string ends with i2 = length + 1, which also gives "".
            i2 = 0
            z2 = false
            while (i2 <= length) {
                i3 = if (!z2) i2 else length
                z3 = s_app[i3] <= ' '
                if (!z2) {
                    if (!z3) {
                        z2 = true
                    } else {
                        i2++
                    }
                } else if (!z3) {
                    break
                } else {
                    length--
                }
            }
            val s_APPLICABLE = s_app.subSequence(i2, length + 1).toString()

            if (templist.has("s_REIMB_ALERT_MESSAGE")) {
                val s_alert_temp = templist.getString("s_REIMB_ALERT_MESSAGE")
                length = s_alert_temp.length - 1
                i2 = 0
                z2 = false
                while (i2 <= length) {
                    i3 = if (!z2) i2 else length
                    z3 = s_alert_temp[i3] <= ' '
                    if (!z2) {
                        if (!z3) {
                            z2 = true
                        } else {
                            i2++
                        }
                    } else if (!z3) {
                        break
                    } else {
                        length--
                    }
                }
                s_alert = s_alert_temp.subSequence(i2, length + 1).toString()
                // The text "null" is treated as no message, so no dialog is shown for it.
                if (s_alert == "null") s_alert = ""
            }
            // Each model gets only the trimmed applicability flag. The alert message is kept
            // separately in s_alert.
            val reimbursement_model_applicables: ReimbursementModel = ReimbursementModel()
            reimbursement_model_applicables.setS_APPLICABLE(s_APPLICABLE)
            drawer.reimbursement_model_applicable.add(reimbursement_model_applicables)
            i++
        }

        i = 0
        // The flag is written on every pass, so after the loop it holds the last entry's value.
        // For entries "N" then "Y" it ends as "Y". An empty array leaves model_applicable with its
        // earlier value.
        while (i < drawer.reimbursement_model_applicable.size) {
            val s = drawer.reimbursement_model_applicable.get(i).getS_APPLICABLE()!!
            length = s.length - 1
            i2 = 0
            z2 = false
            while (i2 <= length) {
                i3 = if (!z2) i2 else length
                z3 = s[i3] <= ' '
                if (!z2) {
                    if (!z3) {
                        z2 = true
                    } else {
                        i2++
                    }
                } else if (!z3) {
                    break
                } else {
                    length--
                }
            }
            drawer.model_applicable = s.subSequence(i2, length + 1).toString()
            i++
        }

        // The comparison is exact and case-sensitive, so "y" or any other value leads to the
        // toast.
        if (drawer.model_applicable == "Y") {
            if (s_alert != "") {
                val builder: AlertDialog.Builder = AlertDialog.Builder(drawer)
                builder.setMessage(s_alert)
                // The dialog cannot be closed by Back or by tapping outside it. It leaves the
                // screen only through its OK button listener.
                builder.setCancelable(false)

                builder.setPositiveButton("OK", DialogButtonListener(drawer, 0))

                val alert: AlertDialog = builder.create()
                alert.show()

            } else {
                // These extras and the transition must match onOkClicked in the companion, so that
                // both routes open the page the same way.
                val intent = Intent(drawer, Menu_Container_Activity::class.java)
                intent.putExtra("pagename", drawer.pagename)
                intent.putExtra("descripction", drawer.descripction)
                intent.putExtra("frompage", "ESS")
                drawer.startActivity(intent)
                // This call follows startActivity directly, so the two animations apply to this
                // activity switch.
                drawer.overridePendingTransition(R.animator.animation2, R.animator.animation4)
            }
        } else {
            Toast.makeText(drawer, "Not Applicable", Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        /** OK on the reimbursement alert: opens the page it was shown for. */
        @JvmStatic
        fun onOkClicked(activity: SlidingDrawer_New_K, dialog: DialogInterface, which: Int) {
            // The dialog is dismissed before navigating so that it is not left attached to the
            // drawer activity when the new page starts.
            dialog.dismiss()

            val intent = Intent(activity, Menu_Container_Activity::class.java)
            intent.putExtra("pagename", activity.pagename)
            intent.putExtra("descripction", activity.descripction)
            intent.putExtra("frompage", "ESS")
            activity.startActivity(intent)

            activity.overridePendingTransition(R.animator.animation2, R.animator.animation4)
        }
    }
}
