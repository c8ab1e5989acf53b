package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import app.employee.CodePair
import app.leave.util.LeaveDateResponseHandler
import app.model.strings.ComplanConfig
import app.model.strings.ComplanSettings
import app.model.strings.EmployeeLevelConfig
import app.model.strings.HeaderConfiguration
import app.model.strings.StringTriple
import app.model.strings.UpdateSettings
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException

class Complan_KV1_Fragmet : Fragment() {

    lateinit var viewModel: ComplanViewModel
    var editor: SharedPreferences.Editor? = null
    lateinit var llshowhide:Array<LinearLayout>
    private var pDialog: ProgressDialog? = null
    var submit_complan_btn:Button? = null
    var option_datasource_index=0
    var configArrayList: ArrayList<ComplanConfig>? = null
    var options_ddl_data_al: ArrayList<ArrayList<CodePair>>? = null
    var options_ddl_data_selected_al: ArrayList<String>? = null
    var ddl_data_al: ArrayList<ArrayList<CodePair>>? = null
    var ddl_data_selected_al:ArrayList<String>? = null
    var dispayInformationArrayList: ArrayList<StringTriple>? = null
    lateinit var complan_components_ll:LinearLayout
    var monthHT:HashMap<String,Int>? = null
    var last_update_tv: TextView? = null
    var time_period_tv:TextView? = null
    var formula_execution_jsonArray_optionsdatasource:JSONArray = JSONArray()
    var calculate_formula_execution_jsonArray:JSONArray = JSONArray()
    var formula_execution_countr:Int = 0
    var display_formula_execution_countr:Int = 0
    var calc_execution_counter:Int = 0
    var settingsArrayList: ArrayList<ComplanSettings>? = null
    var employeeLevelConfigArrayList: ArrayList<EmployeeLevelConfig>? = null
    var updateSettingsArrayList: ArrayList<UpdateSettings>? = null
    var headerConfigArrayList: ArrayList<LeaveDateResponseHandler>? = null
    var MobileUserName:String = ""
    var Session_Key:String = ""
    private var app_design_version:String = ""
    var header_configurationHashMap:HashMap<String, HeaderConfiguration> = HashMap()
    var currentMonth:Int = -1
    var endMonth:Int = -1
    var complaN_TYPE:String = ""

    // Editor action on a monthly value field: fills in the annual value and re-runs the dependent formulas.
    private fun onMonthlyFieldKey(
        view: Complan_KV1_Fragmet,
        it: AppCompatEditText,
        weakRef: AppCompatEditText,
        item: String,
        Component_value_TV: TextView,
        i: Int,
        action: KeyEvent?
    ): Boolean {
        // Only action codes 2, 5 and 6 update the annual value; any other code falls through, and
        // false is always returned, so the action is never reported as handled.
        if (i == 2 || i == 5 || i == 6) {
            try {
                if (view.complaN_TYPE == "M") {
                    // Blank text counts as 0 so toLong() does not fail on an emptied field. Only
                    // JSONException is caught, so non-numeric text throws NumberFormatException
                    // out of this method.
                    val mon_val = if (it.text.toString() == "") {
                        "0"
                    } else {
                        it.text.toString()
                    }

                    // Type "M" scales by the months left in the period, e.g. currentMonth 4 and
                    // endMonth 12 give 9 months, so 1000 becomes 9000.
                    weakRef.setText(((mon_val.toLong() * view.noOfMonth())).toString())
                    // Month values are recalculated before check_Dependent_Formulas, which runs
                    // for both plan types.
                    view.recaluculate_Month_Values()
                } else {
                    val mon_val = if (it.text.toString() == "") {
                        "0"
                    } else {
                        it.text.toString()
                    }
                    // Other types always use a full year, e.g. 1000 becomes 12000.
                    weakRef.setText((mon_val.toLong() * 12).toString())
                }

                view.check_Dependent_Formulas(item)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return false
    }


    // Goes back to the drawer screen of the current design version and closes this one.
    private fun onFirstViewClick(view: Complan_KV1_Fragmet) {
        // Only "V1" and "V" navigate; any other value leaves this screen as it is.
        if (view.app_design_version == "V1") {
            if (view.activity != null) {
                val i2: Intent =
                    Intent(
                        view.activity,
                        SlidingDrawer_New_K::class.java
                    )
                view.startActivity(i2)
                view.requireActivity().overridePendingTransition(R.anim.activity_back_in,
                    R.anim.activity_back_out)
                view.requireActivity().finish()
            }
        } else {

            if (view.app_design_version == "V") {
                if (view.activity != null) {
                    val i2 =
                        Intent(view.activity, SlidingDrawer::class.java)
                    view.startActivity(i2)
                    view. requireActivity().overridePendingTransition(R.anim.activity_back_in,
                        R.anim.activity_back_out)
                    view. requireActivity().finish()
                }
            }

        }
    }

    // Opens the drawer screen of the current design version without closing this one.
    private fun onSecondViewClick(view: Complan_KV1_Fragmet) {
        if (view.app_design_version == "V1") {
            if (view.activity != null) {
                val i2 =
                    Intent(view.activity, SlidingDrawer_New_K::class.java)
                view. startActivity(i2)
                view. requireActivity().overridePendingTransition(R.anim.activity_back_in,
                    R.anim.activity_back_out)

            }
        } else {
            if (view.app_design_version == "V") {
                if (view.activity != null) {
                    val i2 =
                        Intent(view.activity, SlidingDrawer::class.java)
                    view. startActivity(i2)
                    view.requireActivity().overridePendingTransition(R.anim.activity_back_in,
                        R.anim.activity_back_out)
                }
            }
        }
    }

    private fun onSubmitClick(view: Complan_KV1_Fragmet) {
        // Only an AppCompatEditText loses focus before confirm_Submit; any other focused view
        // keeps it.
        val uv = view. requireActivity().currentFocus
      val  edit_text = uv as? AppCompatEditText
        edit_text?.clearFocus()
        view.confirm_Submit()
    }

    private fun showMesssageAlert(alertmessage:String) {
        var dlgAlert = AlertDialog.Builder(activity)
        dlgAlert.setCancelable(true)
        dlgAlert.setMessage(alertmessage)
        dlgAlert.setInverseBackgroundForced(true)
        dlgAlert.setPositiveButton("Ok", AlertDismissListener(1))
        dlgAlert.create().show()
    }

    /**
     * Only id 1 is handled; other ids do nothing. A null dialog throws at di!!.
     */
    private inner class AlertDismissListener(var id:Int): DialogInterface.OnClickListener{
        override fun onClick(di: DialogInterface?, which: Int) {
            when(id){
                1->onAlertDismiss(di!!,which)
            }
        }
    }

    private fun onAlertDismiss(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    /**
     * Rows on screen are the list's own children, e.g. first visible 3 with 5 children covers
     * 3..7, so position 5 is child 2. Other positions get a new view from the adapter that is not
     * attached to the list.
     */
    fun getViewByPosition(position:Int, listView:ListView):View {
        val firstListItemPosition = listView.firstVisiblePosition
        val lastListItemPosition = firstListItemPosition + listView.childCount - 1
        return if (position < firstListItemPosition || position > lastListItemPosition ) {
            listView.adapter.getView(position, null, listView)
        } else {
            val childIndex = position - firstListItemPosition
            listView.getChildAt(childIndex)
        }
    }

    /**
     * Inclusive month count. With both bounds still -1 this returns 1. If endMonth is before
     * currentMonth it returns zero or a negative number, which then scales the annual value.
     */
    fun noOfMonth() : Int{
        return endMonth - currentMonth + 1
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The progress dialog is dismissed here so it is not left showing once the view is gone.
        if (pDialog != null) {
            pDialog!!.dismiss()
        }
    }
}
