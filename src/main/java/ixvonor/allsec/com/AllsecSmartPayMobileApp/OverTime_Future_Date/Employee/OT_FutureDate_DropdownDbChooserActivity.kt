/*
 * Shows a searchable list of options fetched from the server. onCreate copies the stored session
 * values into OverTimeViewModel and, only when the launching intent has extras, posts a request
 * whose response handler is given that view model. The rows are built solely by the onResult
 * lambda, which runs when the view model's tabTitles emits. Typing narrows the adapter, submitting
 * also rebuilds filteredItems, and taps go to ApproverItemClickListener with this activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.ViewClickDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ApproverItemClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import app.network2.ApiClient
import binding.SearchListBinding
import common.AppConstants
import common.BaseActivity
import app.overtime.model.OvertimeDropDownModel as DropdownItem

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import org.json.JSONException
import org.json.JSONObject

import java.util.Locale

class OT_FutureDate_DropdownDbChooserActivity : BaseActivity() {
    /**
     * Stays null until the first response builds an adapter, which is why the search callbacks
     * reach it through safe calls.
     */
    @JvmField var adapter: ArrayAdapter<String?>? = null
    var queryLength = 0
    lateinit var binding: SearchListBinding
    lateinit var viewModel: OverTimeViewModel
    lateinit var toolbar: Toolbar
    lateinit var preferences: SharedPreferences
    lateinit var listView: ListView
    lateinit var searchView: SearchView
    var mobileUserName: String? = null
    var sessionKey: String? = null
    var companyId: String? = null
    var employeeId: String? = null
    var role: String? = null
    /**
     * Compared with each row's trimmed VALUEFIELD, so a value with surrounding spaces never
     * matches.
     */
    var selectedValue: String? = ""
    var description: String? = ""
    /**
     * items and itemTexts are filled in the same loop, so index i of one matches index i of the
     * other; filteredItems is written only on search submit.
     */
    lateinit var items: ArrayList<DropdownItem>
    lateinit var filteredItems: ArrayList<DropdownItem>
    lateinit var itemTexts: ArrayList<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding = SearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar = binding.toolbar
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar.setNavigationIcon(R.drawable.ic_leftarrow)
        toolbar.setNavigationOnClickListener(ViewClickDispatcher(11, this))
        preferences = AppUtils.getEncryptedPrefs(this, "mypre")
        preferences.edit()
        mobileUserName = preferences.getString("mobileUserName", "")
        sessionKey = preferences.getString("sessionKey", "")
        companyId = preferences.getString("companyId", "")
        employeeId = preferences.getString("employeeId", "")
        preferences.getString("COMPANYCODE", "")
        preferences.getString("mobileUserId", "")
        role = preferences.getString("role", "")
        listView = binding.list
        searchView = binding.search
        items = ArrayList<DropdownItem>()
        filteredItems = ArrayList<DropdownItem>()
        itemTexts = ArrayList<String>()
        val extras = this.intent.extras
        viewModel =
            ViewModelProvider(this).get(OverTimeViewModel::class.java)
        // getString returns the "" default for a missing key, so these assertions fail only if a
        // null was stored under the key.
        viewModel.EmployeeId = this.employeeId!!
        viewModel.CompanyId = this.companyId!!
        viewModel.Role = this.role!!
        viewModel.MobileUserId = this.mobileUserName!!
        viewModel.Session_Key = this.sessionKey!!
        viewModel.c = this
        // Without extras no request is sent and the list stays empty.
        if (extras != null) {
            intent.extras!!.getString("label_text", "")
            selectedValue = intent.extras!!.getString("selected_value", "")
            description = intent.extras!!.getString("description", "")
            searchView.setQueryHint("Search for $description")
            val context = viewModel.c
            val url =
                AppConstants.baseUrl + AppConstants.apiPath
            context.getString(R.string.empty_json)
            val body = JSONObject()
            try {
                body.accumulate("moduleId", "2")
                body.accumulate("subModuleId", "3")
                body.accumulate("employeeId", viewModel.EmployeeId)
                body.accumulate("companyId", viewModel.CompanyId)
                body.accumulate("SessionKey", viewModel.Session_Key)
                body.accumulate("userCode", viewModel.MobileUserId)
                body.accumulate("role", viewModel.Role)
            } catch (e: JSONException) {
                // A failure here is only logged, and the request is still posted with whatever
                // fields were added.
                e.printStackTrace()
            }
            val clnt = ApiClient(context)
            // The reply is not read here; the list is filled only by the tabTitles observer
            // registered below.
            clnt.postPinChange(
                url,
                body,
                LeaveCompOffResponseHandler(11, viewModel, context)
            )
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            @SuppressLint("SuspiciousIndentation")
            override fun onQueryTextChange(newText: String): Boolean {
                listView.setItemChecked(-1, true)
                // Before the first response the adapter is null and typing has no effect;
                // ArrayAdapter's default filter runs asynchronously and matches rows that start
                // with the text, or have a word that starts with it, ignoring case.
                adapter?.filter?.filter(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                queryLength = query.length
                filteredItems.clear()
                for (i in items.indices) {
                    // Rows shorter than the query cannot contain it and are skipped; both lengths
                    // are taken before trimming. For query "ab", "A" is skipped and "Cab" is kept
                    // because "cab" contains "ab".
                    if (queryLength > items[i].textField!!.length) continue
                    if (items[i].textField!!
                            .lowercase(Locale.getDefault())
                            .trim { it <= ' ' }.contains(
                            query.lowercase(
                                Locale.getDefault()
                            ).trim { it <= ' ' })
                    ) filteredItems.add(items[i])
                }
                listView.setItemChecked(-1, true)
                // The visible rows come from the adapter's own filter, not from filteredItems, so
                // the two can differ: "Cab" is in filteredItems for "ab", yet the default filter
                // shows it only if some word starts with "ab".
                adapter?.filter?.filter(query)
                // Returning false lets SearchView carry out its default submit action.
                return false
            }
        })

        listView.onItemClickListener =
            ApproverItemClickListener(this, 14)

        val result = viewModel.tabTitles
        val onResult =
            { response: JSONObject ->
                items.clear()
                itemTexts.clear()
                val details = response.getJSONObject("RequestDetails")
                if (details.has("Table1")) {
                    val array = details.getJSONArray("Table1")
                    var max = array.length()

                    for (index in 0..<max) {
                        val obj = array.getJSONObject(index)
                        // Missing fields become "", so every array entry still yields exactly one
                        // item and one text.
                        var value =
                            if (obj.has("VALUEFIELD")) obj.getString("VALUEFIELD").trim { it <= ' ' } else ""
                        val text =
                            if (obj.has("TEXTFIELD")) obj.getString("TEXTFIELD").trim { it <= ' ' } else ""
                        // the preselected value gets no special handling
                        if (selectedValue != "" && selectedValue == value) {
                        }
                        val item = DropdownItem(text, value)
                        items.add(item)
                        itemTexts.add(text)
                    }
                    // The adapter holds this snapshot array, so later changes to itemTexts do not
                    // show until the next reply builds a new adapter.
                    val listDataArray = itemTexts.toTypedArray<String?>()
                    @SuppressLint("ResourceType") val adp = ArrayAdapter<String?>(
                        this,
                        R.layout.dropdown_item, listDataArray
                    )
                    adapter = adp
                    listView.setAdapter(adapter)
                }
            }
        // Observing with this activity as owner ties delivery of onResult to the activity's
        // lifecycle.
        result.observe(
            this, FunctionObserver<JSONObject>(
                1,
                onResult
            )
        )
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
