/*
 * Shows a searchable list of planned-overtime dropdown entries that it fetches from the server.
 * onCreate copies session values from encrypted preferences into the view model. When the
 * launching intent carries extras, it posts a request built from those values, and it observes the
 * view model's requestHelper for the reply. Each row under RequestDetails.Table becomes a
 * PlannedOtDropDownModel item plus a display string, and the display strings back an ArrayAdapter
 * that the search box filters. Item clicks go to ApproverItemClickListener and the back icon goes
 * to ViewClickDispatcher.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils.checkStrings
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils.emptyJsonFromResource
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.ViewClickDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ApproverItemClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.ChangeObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.actions.ResponseListener
import app.attendance.planned.PlannedOtDropDownModel
import app.boxes.AppUtils
import app.network2.ApiClient
import binding.SearchListBinding
import common.AppConstants
import common.BaseActivity
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class PlannedOT_DropdownDbChooserActivity : BaseActivity() {

    private lateinit var binding: SearchListBinding
    private lateinit var toolbar: Toolbar
    var mobileUserName: String? = null
    var sessionKey: String? = null
    var companyId: String? = null
    var employeeId: String? = null
    var role: String? = null
    private var queryLength = 0
    private lateinit var listView: ListView
    private lateinit var searchView: SearchView
    /**
     * Filled in step with displayTexts, so index i in items matches index i in displayTexts.
     */
    lateinit var items: ArrayList<PlannedOtDropDownModel>
    /**
     * Only rebuilt when a query is submitted, never on each keystroke.
     */
    lateinit var filteredItems: ArrayList<PlannedOtDropDownModel>
    lateinit var displayTexts: ArrayList<String>
    var adapter: ArrayAdapter<String>? = null
    /**
     * Set from the "selected_value" extra, and stays "" when the activity is started without
     * extras.
     */
    private var selectedValue: String? = ""
    private var description: String? = ""
    private lateinit var viewModel: PlannedOtDetailViewModel

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        AppUtils.applyTheme(this)
        binding = SearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar = binding.toolbar
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener(ViewClickDispatcher(3, this))

        // The !! throws if no encrypted preferences object comes back.
        var sharedPreferences = AppUtils.getEncryptedPrefs(this, "mypre")!!
        sharedPreferences.edit()

        // Missing keys come back as the "" default rather than null, so the !! reads in the
        // view-model block do not fail for absent keys.
        mobileUserName = sharedPreferences.getString("mobileUserName", "")
        sessionKey = sharedPreferences.getString("sessionKey", "")
        companyId = sharedPreferences.getString("companyId", "")
        employeeId = sharedPreferences.getString("employeeId", "")
        sharedPreferences.getString("COMPANYCODE", "")
        sharedPreferences.getString("mobileUserId", "")
        role = sharedPreferences.getString("role", "")

        listView = binding.list
        searchView = binding.search
        items = ArrayList()
        filteredItems = ArrayList()
        displayTexts = ArrayList()
        val intent = intent
        val extras = intent.extras


        viewModel = ViewModelProvider(this).get(PlannedOtDetailViewModel::class.java)

        var context = this
        viewModel.let {
            it.EmployeeId = employeeId!!
            it.CompanyId = companyId!!
            checkStrings(role, mobileUserName, sessionKey)
            it.Session_Key = sessionKey!!
            it.c = context
        }


        val labelText: String
        // The request is sent only when extras exist; with no extras nothing is fetched and the
        // list stays empty.
        if (extras != null) {
            labelText = extras.getString("label_text", "")
            selectedValue = extras.getString("selected_value", "")
            description = extras.getString("description", "")
            searchView.queryHint = "Search for $description"

            // request the dropdown entries from the server
            val requestContext = viewModel.c
            val url = AppConstants.BASE_URL + AppConstants.PLANNED_OT_DROPDOWN
            // Starts from the JSON in the empty_json resource, and accumulate then adds each field
            // to it.
            val jsonObject = emptyJsonFromResource(requestContext, R.string.empty_json, "getString(...)")
            try {
                jsonObject.accumulate("moduleId", "2")
                jsonObject.accumulate("subModuleId", "3")
                jsonObject.accumulate("employeeId", viewModel.EmployeeId)
                jsonObject.accumulate("companyId", viewModel.CompanyId)
                jsonObject.accumulate("SessionKey", viewModel.Session_Key)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The reply reaches the view model through ResponseListener, and the observer below
            // reacts to it.
            ApiClient(requestContext).post(url, jsonObject, ResponseListener(viewModel, requestContext, 14))
        }


        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                listView.setItemChecked(-1, true)
                // adapter is null until the first reply arrives, so typing before then filters
                // nothing.
                adapter?.filter?.filter(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // The length check uses the untrimmed query: "  ab" (length 4) never matches the
                // text "ab" (length 2), even though the trimmed strings are equal.
                queryLength = query.length
                filteredItems.clear()
                for (i in items.indices) {
                    if (queryLength <= items[i].textField.length) {
                        // Both sides are lowercased and trimmed, so the query "ni" keeps the text
                        // "Night Shift" because "night shift" contains "ni".
                        if (items[i].textField.lowercase(Locale.getDefault()).trim { it <= ' ' }
                            .contains(
                                query.lowercase(
                                    Locale.getDefault()
                                ).trim { it <= ' ' })
                        ) filteredItems.add(
                            items[i]
                        )
                    }
                }
                listView.setItemChecked(-1, true)
                // The visible list is narrowed by the ArrayAdapter's own filter, separately from
                // filteredItems.
                adapter?.filter?.filter(query)
                return false
            }
        })

        listView.onItemClickListener =
            ApproverItemClickListener(this, 6)

        // The value is read once here, so the observer stays attached to that one object for the
        // activity's lifetime.
        val resultCall = viewModel.requestHelper.value
        resultCall.observe(
            this,
            ChangeObserver(
                20
            ) { response: JSONObject ->
                    items.clear()
                    // Both lists are cleared on every reply so that a repeated reply does not
                    // duplicate rows.
                    displayTexts.clear()
                    val jsonObject: JSONObject =
                        response.getJSONObject("RequestDetails")
                    // Without a Table, the lists are emptied but the adapter is not replaced, so
                    // the list keeps showing the earlier rows.
                    if (jsonObject.has("Table")) {
                        val jsonArray =
                            jsonObject.getJSONArray("Table")
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject1 =
                                jsonArray.getJSONObject(
                                    i
                                )
                            // A missing field becomes "", and trim strips leading and trailing
                            // characters at or below a space.
                            val valueField: String =
                                if (jsonObject1.has("VALUEFIELD")) jsonObject1.getString(
                                    "VALUEFIELD"
                                ).trim { it <= ' ' } else ""
                            val textField: String =
                                if (jsonObject1.has("TEXTFIELD")) jsonObject1.getString(
                                    "TEXTFIELD"
                                ).trim { it <= ' ' } else ""
                            if ((selectedValue != ""
                                        && (selectedValue == valueField))
                            ) {
                                // item value matches selected value
                            }
                            val model = PlannedOtDropDownModel()
                            model.textField = textField
                            model.valueField = valueField
                            items.add(model)
                            displayTexts.add(textField)
                        }


                        // A new adapter is made for each reply from an array copy, so later
                        // changes to displayTexts do not reach it until the next reply.
                        adapter = ArrayAdapter(
                            this,
                            R.layout.layout_row_normal_text,
                            displayTexts.toTypedArray()
                        )
                        listView.adapter = adapter
                    }

            })
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
