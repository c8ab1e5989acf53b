package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import app.model4.AnnouncementDetails
import app.model4.DashboardDetails
import app.employee.PairModel
import app.cache.ReimbursementModel
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.launch

class HomeK : Fragment() {

    lateinit var pDialog: androidx.appcompat.app.o_2

    var announcement_new_header: TextView? = null
    var announcement_DetailsArrayList_1: ArrayList<AnnouncementDetails>? = null
    var dashboardDetailsArrayList: ArrayList<DashboardDetails>? = null
    var dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    var slider_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    var announce_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    var notify_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    var roleModelArrayList: ArrayList<PairModel>? = null
    var rolel_dl_list: ArrayList<String>? = null

    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null

    // REIMBURSEMENT

    private val reimbursement_model_applicable = ArrayList<ReimbursementModel>()
    /**
     * "N" is used when no reimbursement response has set a value yet.
     */
    private var model_applicable: String = "N"

    var role_spinvalues: TextInputEditText? = null
    var role_ll: LinearLayout? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.firstProvider.observe(viewLifecycleOwner) {

                // pDialog is lateinit and must be assigned before any provider emits, or this
                // throws.
                pDialog.dismiss()
                // All these lists must already be created before the first response arrives, or
                // the !! throws. They are cleared so a repeated response replaces the content
                // instead of adding to it.
                dashboardDetailsArrayList!!.clear()
                dashboardDetailsArrayList_1!!.clear()
                slider_dashboardDetailsArrayList_1!!.clear()
                announce_dashboardDetailsArrayList_1!!.clear()
                notify_dashboardDetailsArrayList_1!!.clear()
                announcement_DetailsArrayList_1!!.clear()
                val jsonArray = it.getJSONArray("dashboardDetails")
                for(i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)

                    val refNO = jsonObject.getString("refNO").trim()
                    val dispayTitle = jsonObject.getString("dispayTitle").trim()
                    val fontAwesomeIcon = jsonObject.getString("fontAwesomeIcon").trim()
                    val layout = jsonObject.getString("layout").trim()
                    var moduleName = if (jsonObject.has("moduleName")) jsonObject.getString("moduleName").trim() else ""
                    // JSONObject.getString turns a JSON null into the text "null", so it is mapped
                    // to an empty string here and for each detail field below.
                    if(moduleName == "null"){
                        moduleName = ""
                    }
                    val details = jsonObject.getJSONArray("details")
                    val announcementDetailsArrayList = ArrayList<AnnouncementDetails>()

                    for(j in 0 until details.length()){
                        val jsonObject1 = details.getJSONObject(j)
                        var details1 = jsonObject1.getString("details").trim()
                        var pageName = jsonObject1.getString("pageName").trim()
                        var icon = jsonObject1.getString("icon").trim()
                        var value = jsonObject1.getString ("value").trim()

                        if(details1 == "null"){
                            details1 = ""
                        }

                        if(pageName == "null"){
                            pageName = ""
                        }

                        if(icon == "null"){
                            icon = ""
                        }

                        if(value == "null"){
                            value = ""
                        }

                        val announcementDetails = AnnouncementDetails()
                        announcementDetails.details = details1
                        announcementDetails.pageName = pageName
                        announcementDetails.icon = icon
                        announcementDetails.value = value
                        announcementDetailsArrayList.add(announcementDetails)
                    }
                    // A section with an empty details array is dropped from every list, including
                    // dashboardDetailsArrayList.
                    if(details.length() > 0){
                        dashboardDetailsArrayList!!.add(
                            DashboardDetails(refNO, dispayTitle,
                                             fontAwesomeIcon, layout, moduleName,
                                             announcementDetailsArrayList)
                        )

                        // Horizontal sections go only into dashboardDetailsArrayList. Every other
                        // layout is also routed to exactly one of the announcement, notification
                        // or slider lists by moduleName.
                        if(layout != "Horizontal"){
                            if(moduleName == "Announcement"){
                                // With several announcement sections, the header shows the title
                                // of the last one.
                                announcement_new_header!!.text = dispayTitle
                                announce_dashboardDetailsArrayList_1!!.add(
                                    DashboardDetails(refNO, dispayTitle,
                                                     fontAwesomeIcon, layout, moduleName,
                                                     announcementDetailsArrayList)
                                )

                            } else if(moduleName == "Notification"){
                                notify_dashboardDetailsArrayList_1!!.add(
                                    DashboardDetails(refNO, dispayTitle,
                                                     fontAwesomeIcon, layout, moduleName,
                                                     announcementDetailsArrayList)
                                )
                            } else{
                                slider_dashboardDetailsArrayList_1!!.add(
                                    DashboardDetails(refNO, dispayTitle,
                                                     fontAwesomeIcon, layout, moduleName,
                                                     announcementDetailsArrayList)
                                )
                            }

                            // Each pass overwrites the previous one, so this ends up holding the
                            // formFields of the last announcement section only. With no
                            // announcement section it keeps the value it had before.
                            for (i in announce_dashboardDetailsArrayList_1!!.indices){
                                announcement_DetailsArrayList_1 =
                                    announce_dashboardDetailsArrayList_1!![i].formFields
                            }
                        }
                    }
                }

                val jsonArray1 = it.getJSONArray("role")
                roleModelArrayList!!.clear()
                rolel_dl_list!!.clear()

                for(k in 0 until jsonArray1.length()) {
                    val jsonObject = jsonArray1.getJSONObject(k)
                    // The key comes from "valuefeiled" and the shown text from "textfield". Only
                    // the text goes into rolel_dl_list, and only the key is saved to the "role"
                    // preference.
                    val textField = jsonObject.getString("valuefeiled").trim()
                    val valueFeild = jsonObject.getString("textfield").trim()

                    val pairModel = PairModel()
                    pairModel.key = textField
                    pairModel.value = valueFeild
                    roleModelArrayList!!.add(pairModel)
                    rolel_dl_list!!.add(valueFeild)
                }

                if(roleModelArrayList!!.size > 0){
                    // With no saved role, the first role is saved and the host activity redraws.
                    // The cast assumes the host is SlidingDrawer_New_K.
                    val ro = sharedPref!!.getString("role", "")
                    if(ro == ""){
                        role_spinvalues!!.setText(roleModelArrayList!![0].value)
                        editor = sharedPref!!.edit()
                        editor!!.putString("role",  roleModelArrayList!![0].key)
                        editor!!.apply()
                        // The activity can be null once the fragment is detached, and then the
                        // redraw is skipped.
                        if(activity!=null){
                            (activity as SlidingDrawer_New_K).newLogicDesign()
                        }
                    } else {
                        var value = false;
                        for(j in roleModelArrayList!!.indices){
                            // The loop does not stop at the first match, so if a key repeats, the
                            // text of the last matching entry is shown.
                            if(ro == roleModelArrayList!![j].key){
                                role_spinvalues!!.setText(roleModelArrayList!![j].value)
                                value = true;
                            }
                        }

                        // The saved role is no longer offered, so fall back to the first one
                        if(!value){
                            role_spinvalues!!.setText(roleModelArrayList!![0].value)
                            editor = sharedPref!!.edit()
                            editor!!.putString("role",  roleModelArrayList!![0].key)
                            editor!!.apply()
                            if(activity!=null){
                                (activity as SlidingDrawer_New_K).newLogicDesign()
                            }
                        }
                    }

                    // With a single role, the touch listener is removed so the picker cannot be
                    // opened.
                    if(roleModelArrayList!!.size == 1){
                        role_spinvalues!!.setOnTouchListener(null)
                    } else{
                        role_spinvalues!!.setOnTouchListener(role_touch_listener)
                    }

                    role_ll!!.visibility = View.VISIBLE

                } else {
                    // The role row is hidden when the response has no roles. In that case the
                    // saved role is left unchanged.
                    role_ll!!.visibility = View.GONE
                }
                // This runs only after all lists and the role are rebuilt, so updateDashboard sees
                // the new data.
                lifecycleScope.launch {
                    updateDashboard()
                }
        }

        viewModel.secondProvider.observe(viewLifecycleOwner,
                                           Observer(
                                               GeofenceResponseHandler(this,0)
                                           ))

        // REIMBURSEMENT

        viewModel.thirdProvider.observe(viewLifecycleOwner) {
            pDialog.dismiss()
            val jsonArray = it.getJSONArray("requestDetails")
            reimbursement_model_applicable.clear()
            for (i in 0 until jsonArray.length()) {
                val S_APPLICABLE = jsonArray.getJSONObject(i).getString("s_APPLICABLE").trim()
                val reimbursement = ReimbursementModel()
                reimbursement.s_APPLICABLE = S_APPLICABLE
                reimbursement_model_applicable.add(reimbursement)
            }
            // Only the last entry's flag counts. If requestDetails is empty, the previous
            // response's value stays, and "N" before any response.
            for(i in 0 until reimbursement_model_applicable.size){
                model_applicable = reimbursement_model_applicable[i].s_APPLICABLE.trim()
            }

            // Only an exact "Y" opens the reimbursement page. Any other value, including the
            // default "N", shows the toast.
            if(model_applicable == "Y"){
                // This guards against the fragment being detached when the response arrives, so
                // requireActivity below does not throw.
                if(activity != null){
                    val intent = Intent(activity, Menu_Container_Activity::class.java)
                    intent.putExtra("pagename", pagename)
                    intent.putExtra("descripction", descripction)
                    intent.putExtra("frompage", "ESS")
                    requireActivity().startActivity(intent)
                    requireActivity().overridePendingTransition(
                        com.b2bportal.allsecsmartpay.R.anim.anim_slide_in_right,
                        com.b2bportal.allsecsmartpay.R.anim.anim_slide_out_left)
                }
            } else {
                Toast.makeText(activity,"Not Applicable",Toast.LENGTH_LONG).show()
            }
        }


        viewModel.fourthProvider.observe(viewLifecycleOwner,
                                           Observer(
                                               GeofenceResponseHandler(this, 1)
                                           ))
    }
}
