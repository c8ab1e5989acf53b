/*
 * Shows a searchable list of dropdown options for past-date overtime and loads them from the
 * server. On creation it reads session values from encrypted preferences and copies them into the
 * ViewModel. Only when the launching intent carries extras does it post a request, built from a
 * JSON string resource plus module and employee fields, with a LeaveCompOffResponseHandler that
 * holds the ViewModel. Each responseLiveData emission rebuilds items and displayTexts and installs
 * a fresh ArrayAdapter. The search box filters through that adapter, and taps go to an
 * ApproverItemClickListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ApproverItemClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import app.network2.ApiClient
import binding.SearchListBinding
import common.AppConstants
import common.BaseActivity
import overtime.models.PastDateDropDownModel

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import org.json.JSONException
import org.json.JSONObject

import java.util.Locale

class OT_PastDate_DropdownDbChooserActivity : BaseActivity() {

    lateinit var binding: SearchListBinding
    lateinit var viewModel: ActivityClickListener3
    var toolbar: Toolbar? = null
    var preferences: SharedPreferences? = null
    var mobileUserName: String? = null
    var listView: ListView? = null
    var searchView: SearchView? = null
    var sessionKey: String? = null
    var companyId: String? = null
    var employeeId: String? = null
    var role: String? = null
    var selectedValue: String = ""
    var description: String = ""
    @JvmField var adapter: ArrayAdapter<String>? = null
    /**
     * One model per Table1 row; index i here and in displayTexts comes from the same row.
     */
    @JvmField var items: ArrayList<PastDateDropDownModel>? = null
    /**
     * Filled only on search submit, from items whose textField contains the query; typing alone
     * leaves it unchanged.
     */
    var filteredItems: ArrayList<PastDateDropDownModel>? = null
    @JvmField var displayTexts: ArrayList<String>? = null
    var queryLength = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding = SearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar = binding.toolbar
        toolbar!!.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar!!.setNavigationIcon(R.drawable.vpibackarrow)
        toolbar!!.setNavigationOnClickListener { v: View? -> onBackPressed() }


        // Missing keys come back as empty strings, so the !! reads below get "" rather than null
        // for absent values.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre")
        val editor = preferences!!.edit()
        mobileUserName = preferences!!.getString("mobileUserName", "")
        sessionKey = preferences!!.getString("sessionKey", "")
        companyId = preferences!!.getString("companyId", "")
        employeeId = preferences!!.getString("employeeId", "")
        val COMPANYCODE = preferences!!.getString("COMPANYCODE", "")
        val MobileUserId = preferences!!.getString("mobileUserId", "")
        role = preferences!!.getString("role", "")
        listView = binding.list
        searchView = binding.search


        items = ArrayList()
        filteredItems = ArrayList()
        displayTexts = ArrayList()

        val bundle = intent.extras

        viewModel = ViewModelProvider(this).get(ActivityClickListener3::class.java)

        // Assign values to the properties
        viewModel.EmployeeId = this.employeeId!!
        viewModel.CompanyId = this.companyId!!
        viewModel.Role = this.role!!
        viewModel.MobileUserId = this.mobileUserName!!
        viewModel.Session_Key = this.sessionKey!!
        // The activity itself is stored as the context, and is read back below to load the request
        // resource and to build the ApiClient.
        viewModel.c = this

        // Without extras no request is sent, so the list stays empty and the query hint keeps its
        // layout default.
        if (bundle != null){
            val labelText: String = intent.extras!!.getString("label_text", "")
            selectedValue = intent.extras!!.getString("selected_value", "")
            description = intent.extras!!.getString("description", "")

            val searchQueryHint = "Search for $description"
            searchView!!.queryHint = searchQueryHint

            val context: Context = viewModel.c
            val url = """${AppConstants.baseUrl}${AppConstants.apiPath}"""

            // The base body comes from a string resource; accumulate on a key that already exists
            // there turns its value into a JSON array instead of replacing it.
            val passwordJson = JSONObject(context.getString(R.string.login_password_json))

            try {
                passwordJson.accumulate("moduleId", "2")
                passwordJson.accumulate("subModuleId", "3")
                passwordJson.accumulate("employeeId", viewModel.EmployeeId)
                passwordJson.accumulate("companyId", viewModel.CompanyId)
                passwordJson.accumulate("SessionKey", viewModel.Session_Key)
                passwordJson.accumulate("userCode", viewModel.MobileUserId)
                passwordJson.accumulate("role", viewModel.Role)
            } catch (e: JSONException) {
                // A failed field is only logged, and the request is still sent with the fields
                // added so far.
                e.printStackTrace()
            }

            val apiClient = ApiClient(context)
            // The response handler is built with code 13, the ViewModel and the context.
            apiClient.postPinChange(url, passwordJson, LeaveCompOffResponseHandler(13, viewModel, context))

        }

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(newText: String): Boolean {
                queryLength = newText.length
                filteredItems!!.clear()
                for (i in items!!.indices) {
                    // The check uses the untrimmed query length. For example, the query "abc "
                    // (length 4) skips an item "abc" (length 3), even though the trimmed texts
                    // would match.
                    if (queryLength <= items!![i].textField.length) {
                        val item = items!![i].textField.lowercase(Locale.getDefault()).trim { it <= ' ' }
                        val query = newText.lowercase(Locale.getDefault()).trim { it <= ' ' }
                        if (item.contains(query)) {
                            filteredItems!!.add(items!![i])
                        }
                    }
                }
                listView!!.setItemChecked(-1, true)
                // The list shown on screen is narrowed by the adapter's own filter over
                // displayTexts, not by filteredItems.
                adapter?.filter?.filter(newText)
                // Returning false leaves the SearchView to run its default submit handling as
                // well.
                return false
            }

            // Each keystroke refilters the adapter; items and filteredItems are left as they are.
            override fun onQueryTextChange(newText: String): Boolean {
                listView!!.setItemChecked(-1, true)
                adapter?.filter?.filter(newText)
                return false
            }
        })

        // Row taps are handled by ApproverItemClickListener with this activity and code 16.
        listView!!.onItemClickListener = ApproverItemClickListener(this, 16)

        viewModel.responseLiveData.observe(
            this, FunctionObserver(8) { response: JSONObject ->
                items!!.clear()
                displayTexts!!.clear()

                // getJSONObject throws a JSONException if RequestDetails is absent. When Table1 is
                // absent, the lists end up empty while any previous adapter stays on screen.
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("Table1")) {
                    val table1 = requestDetails.getJSONArray("Table1")
                    for (i in 0 until table1.length()) {
                        val jsonObject = table1.getJSONObject(i)
                        // A missing VALUEFIELD or TEXTFIELD becomes an empty string, and both
                        // values are trimmed of leading and trailing whitespace and control
                        // characters.
                        val valueField = if (jsonObject.has("VALUEFIELD")) jsonObject.getString("VALUEFIELD").trim { it <= ' ' } else ""
                        val textField = if (jsonObject.has("TEXTFIELD")) jsonObject.getString("TEXTFIELD").trim { it <= ' ' } else ""

                        if (selectedValue != "" && selectedValue == valueField) {
                        }
                        val dropDownModel = PastDateDropDownModel()
                        dropDownModel.textField = textField
                        dropDownModel.valueField = valueField
                        items!!.add(dropDownModel)
                        displayTexts!!.add(textField)
                    }

                    // The adapter receives an array copy of displayTexts, so later clears of
                    // displayTexts do not change the rows it shows.
                    adapter = ArrayAdapter(this, R.layout.custom_list_item, displayTexts!!.toTypedArray())
                    listView!!.adapter = adapter
                }
            }
        )

    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
