/*
 * Handles a JSON response for BelraRenFragment, and the constructor's kind picks one of three
 * paths. Kind 0 rebuilds the fragment's dropdown text and value lists from the "Table" rows, then
 * asks the view model for the monthly attendance, so that request always runs after the lists are
 * filled. Kind 1 refills the dashboard rows and one pipe-joined column order, switches between the
 * list and the no-record view, and stops the refresh spinner. Any other kind shows the first
 * status message as a toast and opens Menu_Container_Activity on page 54.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.content.Intent
import android.view.View
import android.widget.Toast

import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair

import org.json.JSONObject

class BelraRenResponseHandler(private val fragment: BelraRenFragment, private val kind: Int) : Function1<JSONObject,Unit> {
    override fun invoke(o: JSONObject) {
        if (kind == 0) {
            fragment.text_field_al.clear()
            fragment.value_field_al.clear()
            // A "--" placeholder goes first in both lists, so row i of "Table" sits at index i+1
            // of each list and the two lists stay aligned by position.
            fragment.text_field_al.add("--")
            fragment.value_field_al.add(CodePair("--", ""))
            if (o.has("Table")) {
                val jArrTeam = o.getJSONArray("Table")
                for (i in 0 until jArrTeam.length()) {
                    val jData = jArrTeam.getJSONObject(i)
                    var sId = ""
                    var sTitle = ""
                    if (jData.has("I_MASTERID")) {
                        sId = jData.getString("I_MASTERID")
                        // getString returns a JSON null as the text "null", which becomes an empty
                        // string here; a missing key also leaves the value empty.
                        if (sId == "null") sId = ""
                    }
                    if (jData.has("VC_DESCRIPTION")) {
                        sTitle = jData.getString("VC_DESCRIPTION")
                        if (sTitle == "null") sTitle = ""
                    }
                    fragment.text_field_al.add(sTitle)
                    fragment.value_field_al.add(CodePair(sId, sTitle))
                }
            }
            fragment.viewModel.fetchMonthlyAttendance()
        } else if (kind == 1) {
            fragment.dashboard_list.clear()
            fragment.tblDisplayOrderArrayList.clear()

            if (o.has("Table")) {
                val jTable = o.getJSONArray("Table")
                var dpOrder = ""
                for (k in 0 until jTable.length()) {
                    val jData = jTable.getJSONObject(k)

                    fragment.dashboard_list.add(JsonResponse(jData))
                    // The column order comes from the first row's keys only, and later rows' keys
                    // are not read; for example, keys A and B give "A|B".
                    if (k == 0) {
                        val itr = jData.keys()
                        while (itr.hasNext()) {
                            val key = itr.next()
                            dpOrder = if (dpOrder == "") key else "$dpOrder|$key"
                        }
                        // When statusCode is "4", this fixed order replaces the order built from
                        // the keys.
                        if (fragment.statusCode=="4") {
                            dpOrder = "MNTHYEAR|CLAIMHEADER|DT_EXPDATE|VC_DESCRIPTION|SUBMITDATE|VAS|N_ELIG|N_AMOUNT|N_MAPPINGID|N_CLAIM|VC_REMARKS"
                        }
                    }
                }

                // This is added once per response, and only when "Table" exists; with zero rows,
                // dpOrder stays empty.
                fragment.tblDisplayOrderArrayList.add(LabelPair("Table", dpOrder))
            }
            if (fragment.dashboard_list.size > 0) {
                fragment.noricordfound.setVisibility(View.GONE)
                fragment.swipe_refresh_layout.setVisibility(View.VISIBLE)
                fragment.adapter.notifyDataSetChanged()
                fragment.adapter.addAllData()
            } else {
                fragment.noricordfound.setVisibility(View.VISIBLE)
                fragment.swipe_refresh_layout.setVisibility(View.GONE)
            }
            fragment.swipe_refresh_layout.setRefreshing(false)

        } else {
            val jArrStatus = o.getJSONArray("Status")

            if (jArrStatus.length() > 0) {
                val jO = jArrStatus.getJSONObject(0)
                var sStatus = ""
                if (jO.has("Message")) sStatus = jO.getString("Message")
                // A non-empty errorMsg that is not the text "null" replaces Message; with neither
                // key present, the toast text is empty.
                if (jO.has("errorMsg")) {
                    var errorMsg = jO.getString("errorMsg")
                    if (errorMsg == "null") errorMsg = ""
                    if (errorMsg != "") sStatus = errorMsg
                }
                Toast.makeText(fragment.context, sStatus, Toast.LENGTH_LONG).show()

                val i = Intent(fragment.context, Menu_Container_Activity::class.java)
                i.putExtra("pageno", 54)
                fragment.requireContext(). startActivity(i)
                fragment.requireActivity().overridePendingTransition(R.anim.animation_slide_in_right, R.anim.animation_slide_out_left)

            }

        }
    }
}
