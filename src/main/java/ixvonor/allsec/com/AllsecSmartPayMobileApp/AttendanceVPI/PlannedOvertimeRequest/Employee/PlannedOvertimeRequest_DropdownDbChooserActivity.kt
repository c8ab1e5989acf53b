/*
 * Shows a searchable list of dropdown choices for a planned overtime request, loaded from the
 * server when the screen opens. onCreate reads session values from encrypted preferences into the
 * view model and, only when the launching intent carries extras, posts a JSON request through
 * ApiClient. The reply comes back through the view model's helper LiveData to responseLive2, which
 * rebuilds the parallel items and labels lists and creates the adapter. Search input then filters
 * that adapter, and row clicks are handed to ApproverItemClickListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ApproverItemClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.actions.ResponseListener
import binding.SearchListBinding
import common.AppConstants
import common.BaseActivity
import app.overtime.model.OvertimeDropDownModel
import app.network2.ApiClient
import app.boxes.AppUtils

import org.json.JSONException
import org.json.JSONObject

import java.util.Locale

class PlannedOvertimeRequest_DropdownDbChooserActivity : BaseActivity() {
    private lateinit var binding: SearchListBinding

    private lateinit var listView: ListView
    private lateinit var searchView: SearchView
    /**
     * Stays null until the first response is parsed, so the search callbacks' safe calls do
     * nothing while no data has arrived.
     */
    @JvmField var adapter : ArrayAdapter<String>? = null

    private lateinit var toolbar: Toolbar
    private lateinit var prefs: SharedPreferences


    /**
     * Kept index-aligned with labels: both are filled in the same loop, so position i in the list
     * view maps to items[i].
     */
    lateinit var items: ArrayList<OvertimeDropDownModel>
    private lateinit var filteredItems: ArrayList<OvertimeDropDownModel>
    lateinit var labels: ArrayList<String>

    var mobileUserName = ""
    var sessionKey = ""
    var companyId = ""
    var employeeId = ""

    lateinit var role: String

    private lateinit var viewModel: PlannedOvertimeDetailsViewModel
    var selectedValue = ""
    /**
     * Length of the last submitted query; items whose text is shorter than it are skipped during
     * the submit scan.
     */
    var queryLength = INITIAL_VALUE
    var description = ""

    companion object {
        const val INITIAL_VALUE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding = SearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar = binding.toolbar
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        prefs = AppUtils.getEncryptedPrefs(this, "mypre")
        prefs.edit()

        // getString is given an empty default, so the non-null assertion only matters if a null
        // was stored under the key.
        mobileUserName = prefs.getString("mobileUserName", "")!!
        sessionKey = prefs.getString("sessionKey", "")!!
        companyId = prefs.getString("companyId", "")!!
        employeeId = prefs.getString("employeeId", "")!!
        prefs.getString("COMPANYCODE", "")
        prefs.getString("mobileUserId", "")
        role = prefs.getString("role", "")!!


        listView = binding.list
        searchView = binding.search

        items = ArrayList()
        filteredItems = ArrayList()
        labels = ArrayList()

        val bundle = intent.extras

        // The view model is filled with the session values before the request body reads them back
        // from it.
        viewModel = ViewModelProvider(this)[PlannedOvertimeDetailsViewModel::class.java]
        viewModel.EmployeeId = employeeId
        viewModel.CompanyId = companyId


        viewModel.Session_Key = sessionKey
        // Must be set here because the request body template below is read through viewModel.c.
        viewModel.c = this

        // Without extras no request is sent, so the list stays empty and the search has nothing to
        // filter.
        if (bundle != null) {
            val labelText = intent.extras!!.getString("label_text", "")
            selectedValue = intent.extras!!.getString("selected_value", "")
            description = intent.extras!!.getString("description", "")

            val hint = "Search for $description"
            searchView.queryHint = hint

            val apiUrl = AppConstants.baseUrl + AppConstants.apiPath
            // The body starts from a JSON template stored as a string resource, and the values
            // below are added to it.
            val bodyJson = JSONObject(viewModel.c.getString(R.string.json_ed_moudle_submodule_employeeid_companyId_sessionKey))
            try {

                // accumulate appends rather than replaces: if the template already holds one of
                // these keys, its value becomes a JSON array of both entries.
                bodyJson.accumulate("moduleId", "2")
                bodyJson.accumulate("subModuleId", "3")

                bodyJson.accumulate("employeeId", viewModel.EmployeeId)
                bodyJson.accumulate("companyId", viewModel.CompanyId)
                bodyJson.accumulate("SessionKey", viewModel.Session_Key)

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val client = ApiClient(viewModel.c)
            // The reply is delivered asynchronously via the view model; the observer registered at
            // the end of onCreate passes it to responseLive2.
            client.postPinChange(apiUrl, bodyJson, ResponseListener(viewModel, viewModel.c, 16))
        }





        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Rebuilds filteredItems by checking whether each item's trimmed, lowercased text
            // contains the trimmed, lowercased query, then filters the visible list by the raw
            // query through the adapter.
            override fun onQueryTextSubmit(query: String): Boolean {
                queryLength = query.length
                filteredItems.clear()

                for (i in 0 until items.size) {
                    // An empty query gives a trimmed result of "" and contains("") is true, so
                    // every item is added in that case.
                    if (queryLength <= items.get(i).textField.length) {
                        val text1: String = items.get(i).textField.lowercase(Locale.getDefault())
                        val endIndex1: Int = text1.length - 1

                        var startCharIndex1 = 0
                        var endCharIndex1 = endIndex1
                        var firstConsonantFound1 = false

                        var startResult1 =  ""


                        // Strip leading and trailing characters up to ' '
                        while (startCharIndex1 <= endCharIndex1) {
                            // While the first non-blank character is still being looked for, the
                            // start index is tested; after that the end index moves inward.
                            val charAtStart1 = text1[if (!firstConsonantFound1) startCharIndex1 else endCharIndex1]
                            val isWhiteSpace1 = charAtStart1.compareTo(' ') <= 0
                            if (!firstConsonantFound1) {
                                if (isWhiteSpace1) {
                                    startCharIndex1++
                                } else {
                                    firstConsonantFound1 = true
                                }
                            } else {
                                if (isWhiteSpace1) {
                                    endCharIndex1--
                                } else {
                                    startResult1 = text1.substring(startCharIndex1, endCharIndex1 + 1)
                                    break
                                }
                            }
                        }

                        // The query gets the same trimming so that surrounding blanks do not stop
                        // a match, for example " shift " matching "day shift".
                        val text: String = query.lowercase(Locale.getDefault())
                        val endIndex: Int = text.length - 1

                        var startCharIndex = 0
                        var endCharIndex = endIndex
                        var firstConsonantFound = false

                        var startResult =  ""


                        // Strip leading and trailing characters up to ' '
                        while (startCharIndex <= endCharIndex) {
                            val charAtStart = text[if (!firstConsonantFound) startCharIndex else endCharIndex]
                            val isWhiteSpace = charAtStart.compareTo(' ') <= 0
                            if (!firstConsonantFound) {
                                if (isWhiteSpace) {
                                    startCharIndex++
                                } else {
                                    firstConsonantFound = true
                                }
                            } else {
                                if (isWhiteSpace) {
                                    endCharIndex--
                                } else {
                                    startResult = text.substring(startCharIndex, endCharIndex + 1)
                                    break
                                }
                            }
                        }



                        if (startResult1.contains(startResult)) {

                            filteredItems.add(items[i])
                        }
                    }
                }
                listView.setItemChecked(-1, true)
                // The visible list is narrowed by ArrayAdapter's own filter, which works on the
                // labels array the adapter was created with.
                adapter?.filter?.filter(query)

                return false
            }

            // Runs on every keystroke, so the list narrows as the user types without needing a
            // submit.
            override fun onQueryTextChange(newText: String): Boolean {
                listView.setItemChecked(-1, true)
                adapter?.filter?.filter(newText)
                return false
            }
        })

        listView.onItemClickListener = ApproverItemClickListener(this, 8)


        // Each new value posted to the view model's helper LiveData is parsed into the list; the
        // observer is tied to this activity's lifecycle.
        viewModel.helper.value.observe(this, Observer { response: JSONObject ->
            responseLive2(response)
        })
    }


    /**
     * Clears the previous items and labels first, so a repeated response replaces the list instead
     * of appending to it.
     */
    private fun responseLive2(response: JSONObject) {
        items.clear()
        labels.clear()
        // getJSONObject throws JSONException if RequestDetails is absent, and nothing here catches
        // it.
        val requestDetails = response.getJSONObject("RequestDetails")

        // When Table is missing, the lists stay cleared but the adapter is not rebuilt, so any
        // earlier adapter keeps showing its old labels.
        if (requestDetails.has("Table")) {
            val table = requestDetails.getJSONArray("Table")


            for (i in 0 until table.length()) {
                val item = table.getJSONObject(i)


                // A row without VALUEFIELD or TEXTFIELD gets an empty string, after blanks at or
                // below ' ' are trimmed from both ends.
                val valueField = if (item.has("VALUEFIELD")) {
                    item.getString("VALUEFIELD").trim { it <= ' ' }
                } else {
                    ""
                }

                val textField = if (item.has("TEXTFIELD")) {
                    item.getString("TEXTFIELD").trim { it <= ' ' }
                } else {
                    ""
                }

                if (selectedValue != "") {
                    if (selectedValue == valueField) {

                    }
                }
                var dropDownModel =  OvertimeDropDownModel(textField, valueField)

                items.add(dropDownModel)
                labels.add(textField)
            }

            // The adapter gets a copy of labels as an array, so later changes to labels need a new
            // adapter to show.
            adapter = ArrayAdapter(this, R.layout.pa_ed_quick_dasboard_search_adapter, labels.toTypedArray())
            listView.adapter = adapter
        }
    }

}
