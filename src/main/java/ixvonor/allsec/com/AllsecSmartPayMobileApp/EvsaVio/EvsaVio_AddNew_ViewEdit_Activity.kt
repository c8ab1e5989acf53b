/*
 * Shows a searchable list of dropdown entries and opens EvsaVio_ViewEdit_Activity for the entry
 * the user picks. onCreate reads session values from encrypted preferences and hands them to
 * ApproverViewModel. It then reads filter values from the launching intent and asks the view model
 * for the list. The dropdownLiveData observer rebuilds two parallel lists and a string adapter
 * from the JSON reply. The search box filters that adapter, and a tap maps the visible row back to
 * its full entry, whose pipe-separated value is split into the extras for the next screen.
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
import org.json.JSONObject

/**
 * Lists tax proof dropdown items with a search box. Picking one passes its details on to
 * EvsaVio_ViewEdit_Activity.
 */
class EvsaVio_AddNew_ViewEdit_Activity : BaseActivity() {

    /**
     * Inflated in onCreate before setContentView, so it must not be read before onCreate runs.
     */
    lateinit var binding: SearchBarListBinding

    var listview : ListView? = null
    var search_view : SearchView? = null
    /**
     * Parsed rows from the latest reply, kept at the same index as their text in
     * drop_down__strings_al so a text can be mapped back to its row.
     */
    var dropdown_modelArrayList : ArrayList<EvsaVioDropDownModel>? = null
    /**
     * Rebuilt on each search submit with the rows whose text contains the query.
     */
    var search_List : ArrayList<EvsaVioDropDownModel>? = null
    var drop_down__strings_al : ArrayList<String>? = null

    /**
     * Both values come from the launching intent and are passed on unchanged to the next screen.
     */
    var link_description : String = ""
    var temp_value : String = ""
    /**
     * Set only when temp_value carries the matching "si", "ft" or "fm" pair, or when the intent
     * has the matching extra. Otherwise they stay uninitialised.
     */
    lateinit var mappedStages : String
    lateinit var flowType : String
    lateinit var formType : String

    var sharedPref: SharedPreferences? = null
    var editor : SharedPreferences.Editor? = null
    var MobileUserName : String? = null
    var EmployeeId : String? = null
    var mobileUserId : String? = null
    var EmployeeCode : String? = null
    var Session_Key : String? = null
    var CompanyId : String? = null
    var companyCode : String? = null
    var role : String? = null
    var I_stagedId : String? = null

    var label_text : String = ""
    var selectedposition : Int = 0

    lateinit var viewModel: ApproverViewModel
    var selected_value: String? = ""
    /**
     * Created by the observer over a copy of drop_down__strings_al and given to the list. It stays
     * null until the first reply that holds a "Table".
     */
    var ad: ArrayAdapter<String>? = null
    var text_length = 0

    var name: String? = ""

    var moduleName: String? = ""
    var requestId: String? = ""
    var description: String? = ""

    // Tax Proof Filter
    var taxElementId: String? = ""
    /**
     * Filter values read from the intent and sent with the dropdown request.
     */
    var taxTranId: String? = ""
    var rentId: String? = ""
    var addPolicy: String? = ""
    var allowEdit: String? = ""
    var proofCount: String? = ""
    var policyLimit: String? = ""

    /**
     * Sent with the dropdown request together with the three ids above.
     */
    var vc_ddl_status: String? = ""

    var pageFlag : String? = null

    var tool_lay: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding = SearchBarListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tool_lay = binding.toolbar
        // The navigation button finishes this screen with RESULT_OK through handleCloseClick.
        tool_lay!!.setTitleTextColor(ContextCompat.getColor(this@EvsaVio_AddNew_ViewEdit_Activity, R.color.whiteText));
        tool_lay!!.setNavigationIcon(R.drawable.back_button_shape)
        tool_lay!!.setNavigationOnClickListener { handleCloseClick(this, it) }

        // The same preference file and keys are read on every launch. A missing key gives "".
        this!!.sharedPref = AppUtils.getEncryptedPrefs(this!!,"mypre")
        this!!.editor = this!!.sharedPref!!.edit()

        this.MobileUserName = this.sharedPref!!.getString("mobileUserName", "")
        this.mobileUserId = this.sharedPref!!.getString("mobileUserId", "")
        this.Session_Key = this.sharedPref!!.getString("sessionKey", "")

        this.CompanyId = this.sharedPref!!.getString("companyId", "")
        this.companyCode = this.sharedPref!!.getString("COMPANYCODE", "")

        this.EmployeeId = this.sharedPref!!.getString("employeeId", "")
        this.EmployeeCode = this.sharedPref!!.getString("employeeCode", "")
        this.role = this.sharedPref!!.getString("role", "")

        listview = binding.listView
        search_view = binding.searchView

        dropdown_modelArrayList = ArrayList()
        search_List = ArrayList()
        drop_down__strings_al = ArrayList()

        var myBundle = intent.extras

        this.viewModel = ViewModelProvider(this).get(ApproverViewModel::class.java)

        // Called before the dropdown request is posted, with the session values read just above.
        viewModel.initSession(EmployeeId!!, EmployeeCode!!, CompanyId!!, mobileUserId!!, companyCode!!, Session_Key!!, role!!,
                this@EvsaVio_AddNew_ViewEdit_Activity)

        var myExtraBundel = getIntent().extras

        // With no extras, the filter fields keep their "" initial values and the dropdown request
        // is still sent.
        if (myExtraBundel != null) {

            this.link_description = myExtraBundel.getString("link_description", "")
            this.temp_value = myExtraBundel.getString("temp_value", "")
            this.pageFlag = myExtraBundel.getString("pageFlag", "")

            this.taxElementId = myExtraBundel.getString("taxElementId", "")
            this.taxTranId = myExtraBundel.getString("taxTranId", "")
            this.rentId = myExtraBundel.getString("rentId", "")

            // Unlike the other extras, these four have no default, so the caller must always
            // supply allowEdit, addPolicy, policyLimit and proofCount.
            this.allowEdit = myExtraBundel.getString("allowEdit")!!
            this.addPolicy = myExtraBundel.getString("addPolicy")!!
            this.policyLimit = myExtraBundel.getString("policyLimit")!!
            this.proofCount = myExtraBundel.getString("proofCount")!!

            this.vc_ddl_status = myExtraBundel.getString("vc_ddl_status", "")

            // A temp_value containing "&" is read as key=value pairs. Without "&", even a single
            // pair is ignored and the keys are read from separate extras instead.
            if (this.temp_value.contains("&")) {
                val temp_array = this.temp_value.split("&".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()

                for (i in temp_array) {

                    // A pair without "=" or a value gives an empty value. For
                    // "mn=Tax&si=3", moduleName becomes "Tax" and mappedStages becomes "3".
                    // Unknown keys are ignored.
                    val temp_new = i.split("=".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
                    val length = temp_new.size

                    for (j in 0..length - 1) {

                        val key: String = temp_new[0]
                        val value: String = if (length > 1) temp_new[1] else ""

                        when (key) {
                            "mn" -> {
                                moduleName = value
                            }

                            "si" -> {
                                mappedStages = value
                            }
                            "ft" -> {
                                flowType = value
                            }
                            "fm" -> {
                                formType = value
                            }
                        }
                    }
                }

            }
            else {

                // Each key is copied only when present, so an absent one keeps its earlier value.
                if (myExtraBundel.getString("si") != null) {
                    mappedStages = myExtraBundel.getString("si")!!
                }

                if (myExtraBundel.getString("ft") != null) {
                    flowType = myExtraBundel.getString("ft")!!
                }

                if (myExtraBundel.getString("fm") != null) {
                    formType = myExtraBundel.getString("fm")!!
                }

                if (myExtraBundel.getString("mn") != null) {
                    moduleName = myExtraBundel.getString("mn")!!
                }

                if (myExtraBundel.getString("link_description") != null) {
                    link_description = myExtraBundel.getString("link_description")!!
                }

            }

        }

        // The request is posted before the observer is added below. LiveData delivers its latest
        // value to an observer once the activity is started, so the reply is not lost.
        load_Dropdown_list()

        search_view!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                text_length = query.length
                search_List!!.clear()
                for (i in dropdown_modelArrayList!!.indices) {
                    // A text shorter than the query cannot contain it, so it is skipped before the
                    // case-insensitive, trimmed contains check.
                    if (text_length <= dropdown_modelArrayList!!.get(i).textField.length) {
                        if (dropdown_modelArrayList!!.get(i).textField.lowercase().trim { it <= ' ' }.contains(query.lowercase().trim { it <= ' ' }))
                            search_List!!.add(dropdown_modelArrayList!!.get(i))
                    }
                }

                listview!!.setItemChecked(-1, true)
                // The visible list is narrowed by the adapter's own filter and not by search_List.
                // Both submit and each keystroke apply it.
                ad?.filter?.filter(query)

                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                listview!!.setItemChecked(-1, true)
                ad?.filter?.filter(s)
                return false
            }
        })

        // Forwarded to the static handler, which receives this activity as its first argument.
        listview!!.setOnItemClickListener { arg0, arg1, position, arg3 -> handleItemClick(this, arg0, arg1, position, arg3) }

        val load_dropdown_Observer = androidx.lifecycle.Observer<JSONObject> { response ->

            dropdown_modelArrayList!!.clear()
            drop_down__strings_al!!.clear()

            // The reply must hold a "RequestDetails" object. Its "Table" array holds one row per
            // entry.
            val tableUpdate_ResposeBundle = response.getJSONObject("RequestDetails")

            if (tableUpdate_ResposeBundle.has("Table")) {

                val jarray = tableUpdate_ResposeBundle.getJSONArray("Table")

                for (i in 0 until jarray.length()) {

                    val jo_inside = jarray.getJSONObject(i)

                    // A missing field becomes "". Trimming with it <= ' ' strips spaces and
                    // control characters from both ends.
                    val valueField = if (jo_inside.has("VALUEFIELD")) jo_inside.getString("VALUEFIELD").trim { it <= ' ' } else ""
                    val textField = if (jo_inside.has("TEXTFIELD")) jo_inside.getString("TEXTFIELD").trim { it <= ' ' } else ""

                    if (selected_value != "") {
                        val typefloat = selected_value == valueField
                    }

                    dropdown_modelArrayList!!.add(EvsaVioDropDownModel(textField, valueField))
                    drop_down__strings_al!!.add(textField)
                }

                // The adapter receives a new array, so later edits to drop_down__strings_al reach
                // the list only when a new adapter is set here.
                ad = ArrayAdapter(this@EvsaVio_AddNew_ViewEdit_Activity, R.layout.activity_ra_search_list, drop_down__strings_al!!.toTypedArray<String>())

                listview!!.adapter = ad
            }
        }

        viewModel.dropdownLiveData.observe(this, load_dropdown_Observer)
    }

    /**
     * Splits the chosen entry's value on "|" and starts the edit screen with the fields as extras,
     * plus the values this screen received.
     */
    private fun send_back_Data(displaytext: String, value: String?) {

        val selectedItemvalue: String? = value
        // The value must have at least eight fields, or the indexed reads below throw. For
        // "12|3|4|0|Y|N|500|2", taxElementId is "12", compId "3", subCompId "4", rentId "0",
        // allowEdit "Y", addPolicy "N", limit "500" and proofCount "2".
        val selectedItemArray = selectedItemvalue!!.split("|").toTypedArray()

        val taxElementId = selectedItemArray.get(0)
        val compId = selectedItemArray.get(1)
        val subCompId = selectedItemArray.get(2)
        val rentId = selectedItemArray.get(3)
        val allowEdit = selectedItemArray.get(4)
        val addPolicy = selectedItemArray.get(5)
        val limit = selectedItemArray.get(6)
        val proofCount = selectedItemArray.get(7)

        val intent = Intent(this@EvsaVio_AddNew_ViewEdit_Activity, EvsaVio_ViewEdit_Activity::class.java)

        intent.putExtra("link_description", link_description)
        intent.putExtra("temp_value", temp_value)
        intent.putExtra("pageFlag", pageFlag)
        // Always "0" here, whatever taxTranId this screen received.
        intent.putExtra("taxTranId", "0")

        intent.putExtra("taxElementId", taxElementId)
        intent.putExtra("compId", compId)
        intent.putExtra("subCompId", subCompId)
        intent.putExtra("rentId", rentId)
        intent.putExtra("allowEdit", allowEdit)
        intent.putExtra("addPolicy", addPolicy)
        intent.putExtra("policyLimit", limit)
        intent.putExtra("proofCount", proofCount)

        startActivity(intent)
        // Applied right after startActivity so the opening screen slides in from the right.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    private fun load_Dropdown_list() {

        // Each of these fields is "" or an intent value at this point.
        viewModel.postEvsaVioDropdownList(this.taxElementId!!, this.taxTranId!!, this.rentId!!, this.vc_ddl_status!!)
    }

    companion object {
        @JvmStatic
        fun handleCloseClick(activity: EvsaVio_AddNew_ViewEdit_Activity, view: View?): Unit = with(activity) {
            setResult(RESULT_OK, Intent())
            finish()
        }

        @JvmStatic
        fun handleItemClick(activity: EvsaVio_AddNew_ViewEdit_Activity, arg0: AdapterView<*>?, arg1: View?, position: Int, arg3: Long): Unit = with(activity) {
            val textField: String? = ad!!.getItem(position)
            // indexOf returns the first match, so entries with the same text resolve to the first.
            // For full texts ["A","B","C"] and query "c", the adapter shows ["C"], position 0
            // gives "C", and posi is 2.
            val posi: Int = drop_down__strings_al!!.indexOf(textField)
            val displaytext = dropdown_modelArrayList!!.get(posi).textField
            val value = dropdown_modelArrayList!!.get(posi).valueField

            send_back_Data(displaytext, value)
        }
    }
}
