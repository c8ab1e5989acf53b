/*
 * Shows a searchable list of dropdown entries loaded through EvsaVioViewModel5 and, when one is
 * tapped, opens EvsaVio_EditActivity with fields taken from that entry's pipe-separated value.
 * onCreate reads session values from encrypted preferences and hands them to the view model. It
 * then parses routing parameters from the intent, requests the list, and fills two parallel lists,
 * models and their labels, when the response arrives. The SearchView narrows the adapter's visible
 * labels, and a click maps the shown label back to its model by label text before forwarding it.
 * The back arrow finishes with RESULT_OK and an empty intent.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import app.evsavio.model.EvsaVioDropDownModel
import binding.SearchBarListBinding
import common.BaseActivity
import java.util.Locale

class EvsaVio_AddNew_Activity : BaseActivity() {
    lateinit var binding: SearchBarListBinding
    var tool_lay: Toolbar?=null

    /**
     * Labels in the same order as dropdown_modelArrayList, so an index into one addresses the
     * matching entry in the other; the adapter is built from a copy of this list.
     */
    var drop_down__strings_al: ArrayList<String>?=null
    var description: String? = ""
    var search_List: ArrayList<EvsaVioDropDownModel>?=null
    var text_length = 0
    /**
     * Every entry from the latest response, each holding a display label and a pipe-separated
     * value string.
     */
    var dropdown_modelArrayList: ArrayList<EvsaVioDropDownModel>?=null

    var listview: ListView?=null
    var search_view: SearchView?=null
    var link_description = ""
    var temp_value = ""
    var pageFlag: String? = null
    var label_text = ""
    var selected_value: String? = ""
    var selectedposition = 0
    var MobileUserName: String? = null
    var mobileUserId: String? = null
    var editor: SharedPreferences.Editor? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var companyCode: String? = null
    var role: String? = null
    var Session_Key: String? = null
    var EmployeeCode: String? = null
    var I_stagedId: String? = null
    var sharedPref: SharedPreferences? = null
    var name: String? = ""
    /**
     * Assigned only when the intent supplies the matching key, either inside temp_value or as a
     * separate extra.
     */
    lateinit var flowType: String
    lateinit var formType: String
    var moduleName: String? = ""
    lateinit var mappedStages: String
    var requestId: String? = ""
    var addPolicy: String? = null
    /**
     * Null until the first response containing a Table arrives, so the submit handler's ad!! would
     * throw if a search is submitted before then.
     */
    var ad: ArrayAdapter<String>? = null
    lateinit var viewModel: EvsaVioViewModel5


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)

        binding = SearchBarListBinding.inflate(layoutInflater).apply {
            setContentView(rootLayout)
        }
        tool_lay = binding.toolbar
        tool_lay!!.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        tool_lay!!.setNavigationIcon(R.drawable.back_arr)
        tool_lay!!.setNavigationOnClickListener { onBackClick(this, it) }

        // Session values default to empty strings, so the !! calls passed to setInitialData below
        // do not throw when a key is missing.
        sharedPref = AppUtils.getEncryptedPrefs(this, "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        companyCode = sharedPref!!.getString("COMPANYCODE", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        EmployeeCode = sharedPref!!.getString("employeeCode", "")
        role = sharedPref!!.getString("role", "")

        listview = binding.listView
        search_view = binding.searchView

        dropdown_modelArrayList = ArrayList()
        search_List = ArrayList()


        drop_down__strings_al = ArrayList()







        val bundle: Bundle? = intent.extras
        viewModel = ViewModelProvider(this)[EvsaVioViewModel5::class.java]
        // The view model must hold the session values and context before load_Dropdown_list asks
        // it to load.
        viewModel.setInitialData(EmployeeId!!, EmployeeCode!!, CompanyId!!, mobileUserId!!,
                companyCode!!, Session_Key!!, role!!)
        viewModel.setContext(this)



        val extras = intent.extras
        if (extras != null) {
            link_description = extras.getString("link_description", "")
            temp_value = extras.getString("temp_value", "")

            pageFlag = extras.getString("pageFlag", "")
            addPolicy = extras.getString("addPolicy", "")

            // temp_value is read as key=value pairs joined by '&', e.g. "mn=Tax&ft=A&fm=B&si=3"
            // sets moduleName "Tax", flowType "A", formType "B" and mappedStages "3"; unknown keys
            // are ignored.
            if (temp_value.contains("&")) {
                val tempValueArr = temp_value.split("&".toRegex()).toTypedArray()

                for (temp in tempValueArr) {
                    val tempArr = temp.split("=".toRegex()).toTypedArray()
                    for (temp1 in tempArr) {
                        // A pair without '=' yields an empty value rather than an index error.
                        val value = if (tempArr.size > 1) tempArr[1] else ""
                        when (tempArr[0]) {
                            "mn" -> moduleName = value
                            "ft" -> flowType = value
                            "fm" -> formType = value
                            "si" -> mappedStages = value
                        }
                    }
                }
            } else {
                // Without an '&' in temp_value, the same routing keys are read directly from the
                // extras, and each field is set only when its key is present.
                if (extras.getString("si") != null) {
                    mappedStages = extras.getString("si")!!
                }
                if (extras.getString("ft") != null) {
                    flowType = extras.getString("ft")!!
                }
                if (extras.getString("fm") != null) {
                    formType = extras.getString("fm")!!
                }
                if (extras.getString("mn") != null) {
                    moduleName = extras.getString("mn")!!
                }
                if (extras.getString("link_description") != null) {
                    link_description = extras.getString("link_description")!!
                }

            }
        }











        // pageFlag is set only when the intent had extras; otherwise it stays null and the !! in
        // load_Dropdown_list throws.
        load_Dropdown_list()







        //SearchView part
        search_view!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Rebuilds search_List with entries whose trimmed, lower-cased label contains the
                // trimmed, lower-cased query, skipping labels shorter than the query.
                text_length = query.length
                search_List!!.clear()
                for (i in dropdown_modelArrayList!!.indices) {

                    //only labels at least as long as the query are compared
                    if (text_length <= dropdown_modelArrayList!![i].textField.length) {

                        //case-insensitive comparison of the trimmed strings
                        val DataOfList = dropdown_modelArrayList!![i].textField.lowercase(Locale.getDefault()).trim()
                        val Data = query.lowercase(Locale.getDefault()).trim()
                        if (DataOfList.contains(Data)) {

                            //if string is present, adding it in filtered list
                            search_List!!.add(dropdown_modelArrayList!![i])
                        }
                    }
                }
                listview!!.setItemChecked(-1, true)
                // The rows shown on screen come from the adapter's own filter over the label
                // strings.
                ad!!.filter.filter(query)
                // Returning false lets the SearchView carry out its default handling as well.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                listview!!.setItemChecked(-1, true)
                ad?.filter?.filter(newText)
                return false
            }
        })


        //Item Click Listener
        listview!!.setOnItemClickListener { parent, view, position, id -> onItemClick(this, parent, view, position, id) }


        //Fill the list from the dropdown response
        viewModel.adapterItems.observe(this) { response ->
            dropdown_modelArrayList!!.clear()
            drop_down__strings_al!!.clear()
            // getJSONObject throws if RequestDetails is missing; both lists are already cleared at
            // that point, and without a Table key the previous adapter is kept.
            val requestDetails = response.getJSONObject("RequestDetails")
            if (requestDetails.has("Table")) {
                val preDetails = requestDetails.getJSONArray("Table")
                for(i in 0 until preDetails.length()) {
                    var value = ""
                    var textLabel = ""
                    val predItem = preDetails.getJSONObject(i)
                    // A row missing VALUEFIELD or TEXTFIELD contributes an empty string for that
                    // field instead of failing.
                    if (predItem.has("VALUEFIELD"))
                        value = predItem.getString("VALUEFIELD").trim()
                    if (predItem.has("TEXTFIELD"))
                        textLabel = predItem.getString("TEXTFIELD").trim()
                    if (selected_value != "") {
                        if(selected_value == value) {
                        }
                    }
                    dropdown_modelArrayList!!.add(EvsaVioDropDownModel(textLabel, value))
                    drop_down__strings_al!!.add(textLabel)
                }

                // toTypedArray creates a new array, so later changes to drop_down__strings_al do
                // not reach this adapter until the next response rebuilds it.
                ad = ArrayAdapter(
                        this, R.layout.textview_item, drop_down__strings_al!!
                        .toTypedArray()
                )
                listview!!.adapter = ad
            }
        }
    }

    private fun load_Dropdown_list() {
        viewModel.pageFlag = pageFlag!!
        viewModel.loadDropDown()
    }


    private fun send_back_Data(displaytext: String?, value: String?) {
        // The value must split on '|' into at least six parts, e.g. "10|2|3|50000|1|Y" gives
        // taxElementId 10, compId 2, subCompId 3, policyLimit 50000, proofCount 1 and allowEdit Y;
        // fewer parts throw IndexOutOfBoundsException.
        val mValue = value!!.split("|")
        val newVal = Intent(this, EvsaVio_EditActivity::class.java)
        newVal.putExtra("link_description", link_description)
        newVal.putExtra("temp_value", temp_value)
        newVal.putExtra("pageFlag", pageFlag)
        // taxTranId and rentId are fixed at "0" when the edit screen is opened from this list.
        newVal.putExtra("taxTranId", "0")
        newVal.putExtra("taxElementId", mValue[0])
        newVal.putExtra("compId", mValue[1])
        newVal.putExtra("subCompId", mValue[2])
        newVal.putExtra("rentId", "0")
        newVal.putExtra("allowEdit", mValue[5])
        newVal.putExtra("addPolicy", addPolicy)
        newVal.putExtra("policyLimit", mValue[3])
        newVal.putExtra("proofCount", mValue[4])
        startActivity(newVal)
        overridePendingTransition(R.anim.activity_start, R.anim.activity_close)
        // Finishing here removes this list from the back stack, so leaving the edit screen does
        // not return to it.
        finish()
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: EvsaVio_AddNew_Activity, view: View?): Unit = with(activity) {
            val returnIntent = Intent()
            // The result is always RESULT_OK with no extras, whether or not anything was chosen.
            setResult(RESULT_OK, returnIntent)
            finish()
        }

        @JvmStatic
        fun onItemClick(activity: EvsaVio_AddNew_Activity, parent: AdapterView<*>?, view: View?, position: Int, id: Long): Unit = with(activity) {
            // position refers to the filtered rows, so the label is taken from the adapter and its
            // index is looked up in the full list; with labels ["A","B"] and the filter showing
            // only "B", position 0 maps to index 1.
            var strTxt = ad!!.getItem(position)
            // indexOf returns the first match, so when two entries share a label, either row
            // resolves to the earlier entry.
            val value = drop_down__strings_al!!.indexOf(strTxt)
            strTxt =dropdown_modelArrayList!![value].textField
            send_back_Data(strTxt, dropdown_modelArrayList!![value].valueField)
        }
    }
}
