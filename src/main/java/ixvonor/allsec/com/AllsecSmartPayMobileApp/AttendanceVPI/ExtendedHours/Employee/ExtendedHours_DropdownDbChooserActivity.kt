/*
 * Shows a searchable single-choice list of dropdown entries for the extended-hours screens.
 * onCreate reads session values from encrypted preferences and copies them into
 * ExtendedHoursDetailsViewModel. When the launching intent has extras, it also posts a JSON
 * request through ApiClient. An observer on the view model's resultProvider parses
 * RequestDetails.Table into the parallel items and labels lists, builds the ArrayAdapter and
 * checks the row matching the selected_value extra. The search listener filters the adapter on
 * each keystroke and, on submit, also rebuilds filteredItems with a trimmed, case-insensitive
 * substring match.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee

import app.actions.ResponseListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import binding.SearchListBinding
import common.AppConstants
import common.BaseActivity
import app.boxes.AppUtils
import attendance.extendedhours.model.ExtendedHoursDropDownModel
import app.network2.ApiClient
import app.util.StringUtils

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import org.json.JSONException
import org.json.JSONObject

import java.util.Locale

class ExtendedHours_DropdownDbChooserActivity : BaseActivity() {
    @JvmField var adapter: ArrayAdapter<String>? = null
    /**
     * Kept parallel to items: labels[i] is always the trimmed TEXTFIELD of items[i], because the
     * observer adds to both in the same loop step.
     */
    @JvmField var labels: ArrayList<String>? = null
    private var companyId: String = ""
    private var description: String? = ""
    private var employeeId: String = ""
    private var prefs: SharedPreferences? = null
    /**
     * Rebuilt only in onQueryTextSubmit, so it reflects the last submitted query, not the text
     * being typed.
     */
    private var filteredItems: ArrayList<ExtendedHoursDropDownModel>? = null
    @JvmField var items: ArrayList<ExtendedHoursDropDownModel>? = null
    private var listView: ListView? = null
    private lateinit var binding: SearchListBinding
    /**
     * Length of the raw, untrimmed submitted query; items whose text is shorter are skipped before
     * any matching.
     */
    private var filterLength = 0
    private var mobileUserName: String = ""
    private lateinit var viewModel: ExtendedHoursDetailsViewModel
    private var role: String = ""
    private var searchView: SearchView? = null
    /**
     * The VALUEFIELD to pre-check; an empty string means no pre-selection.
     */
    private var selectedValue: String? = ""
    private var sessionKey: String = ""
    private lateinit var toolbar: Toolbar
    companion object {
        const val DEFAULT_POSITION = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding = SearchListBinding.bind(
            this.layoutInflater.inflate(R.layout.search_list, null as ViewGroup?, false)
        )
        setContentView(binding.root)
        toolbar = binding.toolbar
        this@ExtendedHours_DropdownDbChooserActivity.toolbar.setTitleTextColor(
            ContextCompat.getColor(
                this@ExtendedHours_DropdownDbChooserActivity as Context,
                R.color.black
            )
        )
        this@ExtendedHours_DropdownDbChooserActivity.toolbar.setNavigationIcon(R.drawable.ic_back)
        this@ExtendedHours_DropdownDbChooserActivity.toolbar.setNavigationOnClickListener(
            ExtendedHoursActionClickListener(2, this@ExtendedHours_DropdownDbChooserActivity)
        )
        // Every key is read with an empty default and then passed through ?: "", so the String
        // fields are never null even when a key is missing.
        val prefsDatabase: SharedPreferences =
            AppUtils.getEncryptedPrefs(this@ExtendedHours_DropdownDbChooserActivity, "mypre")
        this@ExtendedHours_DropdownDbChooserActivity.prefs = prefsDatabase
        prefsDatabase.edit()
        this@ExtendedHours_DropdownDbChooserActivity.mobileUserName =
            prefsDatabase.getString("mobileUserName", "") ?: ""
        this@ExtendedHours_DropdownDbChooserActivity.sessionKey =
            prefsDatabase.getString("sessionKey", "") ?: ""
        this@ExtendedHours_DropdownDbChooserActivity.companyId =
            prefsDatabase.getString("companyId", "") ?: ""
        this@ExtendedHours_DropdownDbChooserActivity.employeeId =
            prefsDatabase.getString("employeeId", "") ?: ""
        prefsDatabase.getString("COMPANYCODE", "")
        prefsDatabase.getString("mobileUserId", "")
        this@ExtendedHours_DropdownDbChooserActivity.role =
            prefsDatabase.getString("role", "") ?: ""
        this@ExtendedHours_DropdownDbChooserActivity.listView = this@ExtendedHours_DropdownDbChooserActivity.binding.list
        val search: SearchView = this@ExtendedHours_DropdownDbChooserActivity.binding.search
        this@ExtendedHours_DropdownDbChooserActivity.searchView = search
        // The three lists are created here, before the request and the listeners, because the
        // query listener and the observer reach them through !!.
        this@ExtendedHours_DropdownDbChooserActivity.items = ArrayList()
        this@ExtendedHours_DropdownDbChooserActivity.filteredItems = ArrayList()
        this@ExtendedHours_DropdownDbChooserActivity.labels = ArrayList()
        val extras: Bundle? = intent.extras
        val detailsViewModel: ExtendedHoursDetailsViewModel =
            ViewModelProvider(this@ExtendedHours_DropdownDbChooserActivity)
                .get(ExtendedHoursDetailsViewModel::class.java)
        this@ExtendedHours_DropdownDbChooserActivity.viewModel = detailsViewModel
        // Employee, company and session values are copied into the view model, and the request
        // body below reads them back from there.
        detailsViewModel.EmployeeId =
            this@ExtendedHours_DropdownDbChooserActivity.employeeId
        detailsViewModel.CompanyId =
            this@ExtendedHours_DropdownDbChooserActivity.companyId
        ExtendedHoursUtils.checkStrings(this@ExtendedHours_DropdownDbChooserActivity.role,
            this@ExtendedHours_DropdownDbChooserActivity.mobileUserName,
            this@ExtendedHours_DropdownDbChooserActivity.sessionKey)
        detailsViewModel.Session_Key =
            this@ExtendedHours_DropdownDbChooserActivity.sessionKey
        detailsViewModel.context =
            this@ExtendedHours_DropdownDbChooserActivity
        // Without extras no request is sent, so the list stays empty and the search hint keeps its
        // default.
        if (extras != null) {
            extras.getString("label_text", "")!!
            val selected: String? =
                extras.getString("selected_value", "")
            this@ExtendedHours_DropdownDbChooserActivity.selectedValue = selected
            val desc: String? = extras.getString("description", "")
            this@ExtendedHours_DropdownDbChooserActivity.description = desc
            // Bundle.getString returns the default when the key is absent, so a missing
            // description gives the hint "Search for ".
            val searchQueryTextHint: String = "Search for $desc"
            this@ExtendedHours_DropdownDbChooserActivity.searchView!!.setQueryHint(searchQueryTextHint)
            val context2: Context = this@ExtendedHours_DropdownDbChooserActivity.viewModel.context
            // The endpoint is the plain concatenation of baseUrl and endpointSuffix.
            val url: String = AppConstants.baseUrl + AppConstants.endpointSuffix
            val requestJson: JSONObject = ExtendedHoursUtils.emptyJsonFromResource(context2,
                R.string.empty_json, "getString(...)")
            try {
                // accumulate, unlike put, turns an existing key into a JSONArray, so these fields
                // stay single strings only while the starting object lacks them. A JSONException
                // is only printed, and the request is still sent with whatever fields were added.
                requestJson.accumulate("moduleId", "2")
                requestJson.accumulate("subModuleId", "3")
                requestJson.accumulate("employeeId", this@ExtendedHours_DropdownDbChooserActivity.viewModel.EmployeeId)
                requestJson.accumulate("companyId", this@ExtendedHours_DropdownDbChooserActivity.viewModel.CompanyId)
                requestJson.accumulate("SessionKey", this@ExtendedHours_DropdownDbChooserActivity.viewModel.Session_Key)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The reply goes to ResponseListener together with the view model; the list is filled
            // only by the observer registered at the end of onCreate.
            ApiClient(context2).postJson(url, requestJson,
                ResponseListener(this@ExtendedHours_DropdownDbChooserActivity.viewModel, context2, 7))
        }
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
           override fun onQueryTextSubmit(newText: String): Boolean {
                this@ExtendedHours_DropdownDbChooserActivity.filterLength = newText.length
                this@ExtendedHours_DropdownDbChooserActivity.filteredItems!!.clear()
                var i2 = 0
                // size is the last valid index. With no items it is -1, so 0 > -1 and the whole
                // scan is skipped.
                val size = this@ExtendedHours_DropdownDbChooserActivity.items!!.size - 1
                if (i2 > size) {
                } else {
                    // Walks i2 from 0 through size inclusive; i22 is the next index and ends the
                    // loop once it passes size.
                    while (true) {
                        val i22 = i2 + 1
                        // Compares untrimmed lengths. For example, a query "abc" (3) never matches
                        // an item "ab" (2), even before trimming or case folding.
                        if (filterLength <= items!![i2].getTextField().length) {
                            val itemText: String = items!![i2].getTextField()
                                .lowercase(Locale.getDefault())
                            // trim characters up to ' ' from both ends of the item text
                            var itemEnd: Int = ExtendedHoursUtils
                                .remainingLengthOf(itemText, "toLowerCase(...)", 1)
                            var itemStart = 0
                            var itemStartFound = false
                            // Moves start forward past characters at or below ' ', then moves end
                            // back the same way; end is treated as an inclusive index. If end
                            // starts at the last index, "  ab " stops with start 2 and end 3.
                            while (itemStart <= itemEnd) {
                                val isBlank = itemText[if (!itemStartFound) itemStart else itemEnd] <= ' '
                                if (!itemStartFound) {
                                    if (!isBlank) {
                                        itemStartFound = true
                                    } else {
                                        itemStart++
                                    }
                                } else {
                                    if (!isBlank) {
                                        break
                                    }
                                    itemEnd--
                                }
                            }
                            val trimmedItem: String =
                                ExtendedHoursUtils.startIndex(itemEnd, 1, itemText, itemStart)
                            val queryText: String = newText
                                .lowercase(Locale.getDefault())
                            // trim characters up to ' ' from both ends of the query
                            var queryEnd: Int =
                                ExtendedHoursUtils.remainingLengthOf(queryText,
                                    "toLowerCase(...)", 1)
                            var queryStart = 0
                            var queryStartFound = false
                            while (queryStart <= queryEnd) {
                                // Same trimming as for the item text, applied to the lowercased
                                // query.
                                val isBlank = queryText[if (!queryStartFound) queryStart else queryEnd] <= ' '
                                if (!queryStartFound) {
                                    if (!isBlank) {
                                        queryStartFound = true
                                    } else {
                                        queryStart++
                                    }
                                } else {
                                    if (!isBlank) {
                                        break
                                    }
                                    queryEnd--
                                }
                            }
                            // Both sides are lowercased and trimmed, so item " Night Shift " and
                            // query "shift " reduce to "night shift" and "shift", and the item is
                            // kept.
                            if (trimmedItem.contains(
                                    queryText.subSequence(queryStart, queryEnd + 1).toString())) {
                                filteredItems!!.add(items!![i2])
                            }
                        }
                        if (i22 > size) {
                            break
                        }
                        i2 = i22
                    }
                }
                // Position -1 is passed instead of a real row before the adapter is filtered.
                listView!!.setItemChecked(-1, true)
                // adapter is assigned only by the observer after a response with a "Table"; before
                // that there is nothing to filter.
                adapter?.filter?.filter(newText)
                // Returning false tells SearchView the event was not fully handled, so its default
                // submit handling still runs.
                return false
            }

            // Only the adapter's own filter runs while typing; filteredItems is left as it was
            // after the last submit.
            override fun onQueryTextChange(newText: String): Boolean {
                listView!!.setItemChecked(-1, true)
                adapter?.filter?.filter(newText)
                return false
            }
        })

        // Row taps are handed to DropdownItemClickListener with this activity.
        listView!!.onItemClickListener = DropdownItemClickListener(this)

        val observer = Observer { response: JSONObject ->
            items!!.clear()
            labels!!.clear()

            // getJSONObject throws JSONException when RequestDetails is absent or is not an
            // object, and nothing in this observer catches it.
            val requestDetails = response.getJSONObject("RequestDetails")
            if (requestDetails.has("Table")) {
                val jsonArray = requestDetails.getJSONArray("Table")
                var selectedPosition = -1
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val valueField: String
                    // A missing VALUEFIELD or TEXTFIELD becomes "" rather than failing the whole
                    // row, so every Table entry produces one item and one label.
                    if (jsonObject.has("VALUEFIELD")) {
                        val rawValue = jsonObject.getString("VALUEFIELD")
                        // trim characters up to ' ' from both ends
                        var end = ExtendedHoursUtils.endIndexOf(rawValue, "getString(...)", 1)
                        var start = 0
                        var startFound = false
                        while (start <= end) {
                            val isBlank = rawValue[if (!startFound) start else end] <= ' '
                            if (!startFound) {
                                if (!isBlank) {
                                    startFound = true
                                } else {
                                    start++
                                }
                            } else {
                                if (!isBlank) {
                                    break
                                }
                                end--
                            }
                        }
                        // Builds the trimmed value from the start and end indexes found by the
                        // loop above.
                        valueField = StringUtils.substringAt(end, 1, rawValue, start)
                    } else {
                        valueField = ""
                    }
                    val textField: String
                    if (jsonObject.has("TEXTFIELD")) {
                        val rawText = jsonObject.getString("TEXTFIELD")
                        // trim characters up to ' ' from both ends
                        var end = ExtendedHoursUtils.endIndexOf(rawText, "getString(...)", 1)
                        var start = 0
                        var startFound = false
                        while (start <= end) {
                            val isBlank = rawText[if (!startFound) start else end] <= ' '
                            if (!startFound) {
                                if (!isBlank) {
                                    startFound = true
                                } else {
                                    start++
                                }
                            } else {
                                if (!isBlank) {
                                    break
                                }
                                end--
                            }
                        }
                        textField = StringUtils.substringAt(end, 1, rawText, start)
                    } else {
                        textField = ""
                    }

                    // Skipping an empty selectedValue keeps rows with a missing VALUEFIELD (also
                    // "") from being pre-checked. If several rows match, the last one wins,
                    // because the loop keeps overwriting selectedPosition.
                    if (selectedValue != "") {
                        if (selectedValue == valueField) selectedPosition = i
                    }

                    val item = ExtendedHoursDropDownModel().apply {
                        setTextField(textField)
                        setValueField(valueField)
                    }
                    items!!.add(item)
                    labels!!.add(textField)
                }

                // The adapter gets a snapshot array, so later clears of labels do not change the
                // rows it shows.
                val stringArray = labels!!.toTypedArray<String>()
                // With only a layout id, ArrayAdapter needs R.layout.main_item to have a TextView
                // as its root.
                adapter = ArrayAdapter(this@ExtendedHours_DropdownDbChooserActivity, R.layout.main_item, stringArray)
                listView!!.adapter = adapter
                // -1 means no row matched, so nothing is pre-checked.
                if (selectedPosition >= 0) listView!!.setItemChecked(selectedPosition, true)
            }
        }

        // The value is cast unchecked to LiveData<JSONObject>, and a null value makes the cast
        // throw. Observing with this activity as owner delivers updates only while it is started
        // and removes the observer when it is destroyed.
        @Suppress("UNCHECKED_CAST")
        (viewModel.resultProvider.value as LiveData<JSONObject>).observe(this, observer)
    }

}
