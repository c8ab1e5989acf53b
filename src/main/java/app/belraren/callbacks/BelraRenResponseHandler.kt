/*
 * Handles a JSON response for a BelraRenAppFragment, with the behaviour fixed by the mode given at
 * construction. Mode 0 reads the first Status entry, shows its message as a toast and opens
 * Menu_Container_Activity with a slide animation. Every other mode runs the same steps. It
 * rebuilds the fragment's dashboard_list from the rows of "Table" and records a fixed column alias
 * list in tblDisplayOrderArrayList. It then switches between the empty view and the refresh layout
 * and stops the refresh spinner. The handler writes straight into the fragment's lists and views,
 * so it must run while the fragment is attached.
 */
package app.belraren.callbacks

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppFragment
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.employee.JsonResponse
import app.employee.LabelPair
import org.json.JSONObject

/**
 * Implementing the function type lets an instance be passed wherever a (JSONObject) -> Unit
 * callback is expected.
 */
class BelraRenResponseHandler(
    private val fragment: BelraRenAppFragment,
    private val mode: Int
):  (JSONObject) -> Unit {

    override fun invoke(responseData: JSONObject) {

        when (mode) {
            0 -> {
                // org.json throws if "Status" is missing. An empty array shows nothing and does
                // not navigate.
                val status = responseData.getJSONArray("Status")
                if (status.length() > 0) {
                    val statusObj = status.getJSONObject(0)
                    val message = if (statusObj.has("Message"))
                        statusObj.getString("Message")
                    else
                        ""
                    // A literal "null" string counts as no error. For example, errorMsg "null"
                    // with Message "Saved" gives the toast "Saved".
                    val errMsg = if (statusObj.has("errorMsg")) {
                        val err = statusObj.getString("errorMsg")
                        if (err != "null") err else ""
                    }
                    else
                        ""

                    // A non-empty error message takes priority over the normal message.
                    val msg = if(errMsg != "") errMsg else message
                    Toast.makeText(
                        fragment.context,
                        msg,
                        Toast.LENGTH_LONG
                    ).show()

                    val intent = Intent(fragment.context, Menu_Container_Activity::class.java)
                    // The screen is opened with the extra pageno set to 55.
                    intent.putExtra("pageno", 55)
                    fragment.requireContext().startActivity(intent)
                    // Called right after startActivity so the slide animations apply to this
                    // transition.
                    fragment.requireActivity().overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out)
                }
            }
            1 -> {
                // Both lists are cleared first so a repeated response replaces the old rows
                // instead of adding to them.
                fragment.dashboard_list.clear()
                fragment.tblDisplayOrderArrayList.clear()

                var alias = ""
                var keys = ""

                // Without "Table" both lists stay empty, and the empty view is shown below.
                if (responseData.has("Table")) {
                    val jsonArray = responseData.getJSONArray("Table")
                    val arraySize = jsonArray.length()
                    for (i in 0 until arraySize) {
                        val json = jsonArray.getJSONObject(i)
                        // Each row object becomes one JsonResponse entry, in the array's order.
                        fragment.dashboard_list.add(JsonResponse(json))
                        if (i == 0) {

                            // Joins the first row's column names with '|'
                            val keyss = json.keys()
                            while (keyss.hasNext()) {
                                val key = keyss.next()

                                keys = if (keys == "") key
                                else ExtendedHoursUtils.joinWithChar(keys,'|', key)
                            }
                        }

                    }

                    // The thirteen pipe-separated column names are fixed and do not depend on the
                    // columns in the response.
                    alias = "EMPCODE|EMPNAME|MNTHYEAR|CLAIMHEADER|DT_EXPDATE|VC_DESCRIPTION|N_AMOUNT|N_MAPPINGID|N_CLAIM|VC_REMARKS|N_APPROVEDAMT|I_APPROVER_STATUS_1|I_APPROVER_STATUS_2"


                    // Exactly one LabelPair is added per response, and only when "Table" is
                    // present.
                    fragment.tblDisplayOrderArrayList.add(LabelPair("Table", alias))

                }

                // The adapter is notified and then given the data only when at least one row was
                // loaded.
                if (fragment.dashboard_list.size > 0) {
                    fragment.noricordfound.visibility = View.GONE
                    fragment.swipe_refresh_layout.visibility = View.VISIBLE
                    fragment.adapter.notifyDataSetChanged()
                    fragment.adapter.addAllData()

                } else {
                    fragment.noricordfound.visibility = View.VISIBLE
                    fragment.swipe_refresh_layout.visibility = View.GONE
                }
                // The search view is shown and the spinner stopped whether or not rows were found.
                fragment.search.visibility = View.VISIBLE
                fragment.swipe_refresh_layout.isRefreshing = false
            }
            else -> {
                // These steps repeat mode 1 exactly, so a change to one branch must be copied to
                // the other.
                fragment.dashboard_list.clear()
                fragment.tblDisplayOrderArrayList.clear()

                var alias = ""
                var keys = ""

                if (responseData.has("Table")) {
                    val jsonArray = responseData.getJSONArray("Table")
                    val arraySize = jsonArray.length()
                    for (i in 0 until arraySize) {
                        val json = jsonArray.getJSONObject(i)
                        fragment.dashboard_list.add(JsonResponse(json))
                        if (i == 0) {

                            // Joins the first row's column names with '|'
                            val keyss = json.keys()
                            while (keyss.hasNext()) {
                                val key = keyss.next()

                                keys = if (keys == "") key
                                else ExtendedHoursUtils.joinWithChar(keys,'|', key)
                            }
                        }

                    }

                    alias = "EMPCODE|EMPNAME|MNTHYEAR|CLAIMHEADER|DT_EXPDATE|VC_DESCRIPTION|N_AMOUNT|N_MAPPINGID|N_CLAIM|VC_REMARKS|N_APPROVEDAMT|I_APPROVER_STATUS_1|I_APPROVER_STATUS_2"


                    fragment.tblDisplayOrderArrayList.add(LabelPair("Table", alias))

                }

                // The empty view and the refresh layout are always set to opposite visibilities.
                if (fragment.dashboard_list.size > 0) {
                    fragment.noricordfound.visibility = View.GONE
                    fragment.swipe_refresh_layout.visibility = View.VISIBLE
                    fragment.adapter.notifyDataSetChanged()
                    fragment.adapter.addAllData()

                } else {
                    fragment.noricordfound.visibility = View.VISIBLE
                    fragment.swipe_refresh_layout.visibility = View.GONE
                }
                fragment.search.visibility = View.VISIBLE
                // Stops the refresh indicator, which ends any pull-to-refresh that triggered this
                // response.
                fragment.swipe_refresh_layout.isRefreshing = false
            }
        }

    }

}
