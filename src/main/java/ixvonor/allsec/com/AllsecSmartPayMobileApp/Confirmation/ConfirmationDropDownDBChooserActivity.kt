/*
 * Shows a searchable list of choices loaded from a server-side table and hands row clicks to
 * ApproverItemClickListener. onCreate reads session values from shared preferences and passes them
 * to ConfirmationDropDownViewModel. When the intent carries extras, it then asks the view model to
 * load the list for the given label, request and module. The view model's results LiveData
 * delivers a JSON response, whose rows become ContactRow entries plus parallel display strings
 * behind an ArrayAdapter. Typing filters the adapter, and submitting a query also rebuilds
 * filteredItems from allItems.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.ViewClickDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.LiveDataObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ApproverItemClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import binding.SearchListBinding
import common.BaseActivity
import app.boxes.AppUtils
import dropdown.ContactRow
import java.util.ArrayList

class ConfirmationDropDownDBChooserActivity : BaseActivity() {

    /**
     * Holds one ContactRow per table row in response order, so index i here matches index i in
     * displayNames.
     */
    var allItems: ArrayList<ContactRow>? = null
    var filteredItems: ArrayList<ContactRow>? = null
    var displayNames: ArrayList<String>? = null
    var adapter: ArrayAdapter<String>? = null
    /**
     * Length of the last submitted query, read by searchList to skip rows whose text is shorter
     * than it.
     */
    private var queryLength = 0
    private lateinit var binding: SearchListBinding

    lateinit var viewModel: ConfirmationDropDownViewModel

    private var toolbar: Toolbar? = null
    private var preferences: SharedPreferences? = null
    var listView: ListView? = null
    var searchView: SearchView? = null
    var mobileUserName: String? = null
    var sessionKey: String? = null
    var companyId: String? = null
    var employeeId: String? = null
    var role: String? = null

    var labelText: String = ""
    var selectedValue: String? = ""
    var name: String? = ""
    var moduleName: String? = ""
    var requestId: String? = ""
    var description: String? = ""

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding =
            SearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar = binding.toolbar
        toolbar!!.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar!!.setNavigationIcon(R.drawable.right_arraow_c)
        toolbar!!.setNavigationOnClickListener(ViewClickDispatcher(6,this))
        preferences=AppUtils.getSharedPreferences(this,"mypre")
        preferences!!.edit()
        mobileUserName=preferences!!.getString("mobileUserName","")
        sessionKey=preferences!!.getString("sessionKey","")
        companyId=preferences!!.getString("companyId","")
        employeeId=preferences!!.getString("employeeId","")
        val companyCode=preferences!!.getString("COMPANYCODE","")
        val mobileUserId=preferences!!.getString("mobileUserId","")
        role=preferences!!.getString("role","")


        listView = binding.list
        searchView = binding.search
// Create mutable list for editing later

        allItems = ArrayList()
        filteredItems = ArrayList()
        displayNames = ArrayList()
        val intentBundle = intent.extras

        viewModel = ViewModelProvider(this)[ConfirmationDropDownViewModel::class.java]
        // Session data must reach the view model before loadDbList runs below, since both calls
        // happen in this order.
        viewModel.initializeCommonData(employeeId,companyId,mobileUserName,sessionKey,role,this)


        if (intentBundle != null) {

            labelText = intent.extras!!.getString("label_text", "")
            selectedValue = intent.extras!!.getString("selected_value", "")
            name = intent.extras!!.getString("name", "")
            moduleName = intent.extras!!.getString("moduleName", "")
            requestId = intent.extras!!.getString("requestId", "")
            description = intent.extras!!.getString("description", "")
            // The extras are read with getString defaults, so missing keys become empty strings
            // and the !! on requestId and moduleName below only face non-null values.
            searchView!!.queryHint ="Search for ${description}"

            viewModel.loadDbList(labelText, requestId!!, moduleName!!)
        }



        // Search functionality
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false lets SearchView keep its default submit handling after the local
            // search runs.
            override fun onQueryTextSubmit(s: String): Boolean {
                queryLength = s.length
                searchList(s)
                return false
            }

            override fun onQueryTextChange(s: String): Boolean {
                listView!!.setItemChecked(-1, true)
                // The adapter is null until the first response arrives, so typing earlier filters
                // nothing.
                adapter?.filter?.filter(s)
                return false
            }
        })

        listView!!.onItemClickListener =
            ApproverItemClickListener(this, 10)


        viewModel.results.observe(this, LiveDataObserver(10) { response: org.json.JSONObject ->
            allItems!!.clear()
            displayNames!!.clear()
            // With org.json, getJSONObject throws if RequestDetails or DBDataList is absent, while
            // a missing Table is only skipped by the has check.
            val requestDetails = response.getJSONObject("RequestDetails")
            val dbDataList = requestDetails.getJSONObject("DBDataList")
            if (dbDataList.has("Table")) {
                val tableArray = dbDataList.getJSONArray("Table")
                for (i in 0 until tableArray.length()) {
                    val item = tableArray.getJSONObject(i)
                    // Each absent field becomes an empty string, and trim with it <= ' ' strips
                    // leading and trailing spaces and control characters.
                    val valueField = if (item.has("VALUEFIELD")) item.getString("VALUEFIELD").trim { it <= ' ' } else ""
                    val textField = if (item.has("TEXTFIELD")) item.getString("TEXTFIELD").trim { it <= ' ' } else ""
                    val employeeIdValue = if (item.has("N_EMPLOYEE_ID")) item.getString("N_EMPLOYEE_ID").trim { it <= ' ' } else ""
                    val relationShip = if (item.has("RELATIONSHIP")) item.getString("RELATIONSHIP").trim { it <= ' ' } else ""
                    val dob = if (item.has("DOB")) item.getString("DOB").trim { it <= ' ' } else ""

                    if (selectedValue != "" && selectedValue == valueField) {
                        // the preselected entry is listed like any other
                    }

                    allItems!!.add(ContactRow(textField, valueField, relationShip, dob))
                    displayNames!!.add(textField)

                }
                // toTypedArray copies displayNames, so later changes to that list do not reach
                // this adapter until a new response builds a new one.
                adapter = ArrayAdapter(this@ConfirmationDropDownDBChooserActivity, R.layout.item_row_choosing, displayNames!!.toTypedArray())
                listView!!.adapter = adapter
            }
        })


    }



    /**
     * Keeps rows whose trimmed, lowercased text contains the trimmed, lowercased query. For
     * example, with query "ab" (queryLength 2), the row "A" is skipped by the length check, and
     * "Cab" is kept. The list is then narrowed through the adapter's own filter.
     */
    private fun searchList(str: String) {
        filteredItems!!.clear()
        for (i in allItems!!.indices) {
            if (queryLength <= allItems!![i].displayText.length) {
                if (allItems!![i].displayText.lowercase().trim { it <= ' ' }.contains(str.lowercase().trim { it <= ' ' })) {
                    filteredItems!!.add(allItems!![i])
                }
            }
        }


        listView!!.setItemChecked(-1, true)
        adapter?.filter?.filter(str)
    }
}
