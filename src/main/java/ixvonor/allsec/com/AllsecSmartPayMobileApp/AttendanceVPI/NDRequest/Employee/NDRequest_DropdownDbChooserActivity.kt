/*
 * Shows a searchable single-choice list of dropdown options for an employee request form. onCreate
 * copies session values from encrypted preferences into NDRequestFormViewModel and, when the
 * launching intent has extras, sets the search hint and asks the view model for values. Each
 * emission of the view model's dataSource rebuilds items and displayTexts from
 * RequestDetails.Table and swaps in a new ArrayAdapter. Typing filters through that adapter, and
 * row taps are handed to DropdownItemClickListener along with this activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.boxes.AppUtils
import app.requests.DropDownModel
import binding.SearchListBinding
import common.BaseActivity
import java.util.ArrayList
import org.json.JSONObject

class NDRequest_DropdownDbChooserActivity : BaseActivity() {
    lateinit var binding: SearchListBinding
    /**
     * Stays null until the first data emission, so the search listeners use safe calls on it.
     */
    @JvmField var adapter: ArrayAdapter<String>? = null
    lateinit var viewModel: NDRequestFormViewModel

    var preferences: SharedPreferences? = null
    var listView: ListView? = null
    var searchView: SearchView? = null
    var selectedValue: String? = ""
    var description: String? = ""
    var sessionKey: String? = null
    var companyId: String? = null
    var employeeId: String? = null
    var userName: String? = null
    var role: String? = null

    /**
     * Filled in step with displayTexts, so index i in one list describes the same option as index
     * i in the other.
     */
    @JvmField var items: ArrayList<DropDownModel>? = null
    /**
     * Rebuilt only on submit from items whose text contains the query; the rows shown come from
     * the adapter's own filter.
     */
    var filteredItems: ArrayList<DropDownModel>? = null
    @JvmField var displayTexts: ArrayList<String>? = null

    var toolbar: Toolbar? = null


    /**
     * Length of the last submitted query, untrimmed; items whose text is shorter are skipped
     * before matching.
     */
    var queryLength:Int = 0

    companion object{
        /**
         * A position outside any list, passed to setItemChecked before each re-filter so the
         * checked row is reset.
         */
        private const val NO_SELECTION = -1
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding = SearchListBinding.inflate(layoutInflater)
        toolbar = binding.toolbar
        setContentView(binding.root)
        toolbar!!.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar!!.setNavigationIcon(R.drawable.ic_arrowback)
        toolbar!!.setNavigationOnClickListener { onBackPressed() }

        // Every read below uses "" as its default, so a missing key yields an empty string rather
        // than null.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre")
        preferences!!.edit()
        userName = preferences!!.getString("mobileUserName", "")
        sessionKey = preferences!!.getString("sessionKey", "")
        companyId = preferences!!.getString("companyId", "")
        employeeId = preferences!!.getString("employeeId", "")
        val companyCode = preferences!!.getString("COMPANYCODE", "")
        val mobileUserId = preferences!!.getString("mobileUserId", "")

        role = preferences!!.getString("role","")


        listView = binding.list
        searchView = binding.search

        items = arrayListOf()
        filteredItems = arrayListOf()
        displayTexts = arrayListOf()
        val bundle = intent.extras
        // Initialize ViewModel
        viewModel = ViewModelProvider(this)[NDRequestFormViewModel::class.java]

        // Because of the "" defaults, these non-null assertions hold even when a key was never
        // stored.
        viewModel.EmployeeId = employeeId!!
        viewModel.CompanyId = companyId!!
        viewModel.Session_Key = sessionKey!!
        viewModel.c = this
        viewModel.employeeRole = role!!
        viewModel.userName = userName!!

        // Without extras no fetch is made, so the list stays empty.
        if (bundle != null) {

            intent.extras!!.getString("label_text", "")
            selectedValue = intent.extras!!.getString("selected_value", "")
            description = intent.extras!!.getString("description", "")

            // A description of "Leave Type" gives the hint "Search for Leave Type"; with no
            // description the hint is "Search for ".
            val searchHint = "Search for $description"
            searchView!!.queryHint = searchHint


            // The result is not returned here; it arrives through dataSource, observed below.
            viewModel.getDropDownValuesEmployee(2, 2)
        }

// Set query text change listener
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(s: String): Boolean {
                // Reset the checked row before filtering, since filtering changes which option
                // sits at each position.
                listView!!.setItemChecked(NO_SELECTION, true)
                adapter?.filter?.filter(s)
                return false
            }

            override fun onQueryTextSubmit(s: String): Boolean {
                queryLength = s.length
                filteredItems!!.clear()

                for (i in 0 until items!!.size) {
                    // Compares the raw length, so a query of "  ab" (length 4) skips "abc" even
                    // though the trimmed texts would match.
                    if (queryLength <= items!![i].textField.length) {
                        val st1 = items!![i].textField.lowercase().trim { it <= ' ' }
                        val st2 = s.lowercase().trim { it <= ' ' }

                        // Case-insensitive substring test on trimmed text: "lea" matches "Annual
                        // Leave".
                        if ("$st1".contains("$st2")) {
                            filteredItems!!.add(items!![i])
                        }
                    }
                }
                listView!!.setItemChecked(NO_SELECTION, true)
                adapter?.filter?.filter(s)
                return false
            }
        })



// Set item click listener
        listView!!.setOnItemClickListener(DropdownItemClickListener(this))
// Observe data from ViewModel
        @Suppress("UNCHECKED_CAST")
        (viewModel.dataSource.value as LiveData<JSONObject>).observe(this, {data ->

            items!!.clear() // Clear previous items
            // Both lists are emptied on every emission so options are replaced, not appended.
            displayTexts!!.clear() // Clear display texts

            // getJSONObject throws JSONException when RequestDetails is absent; a missing Table
            // only skips the rebuild below.
            data.let { requestData ->
                requestData.getJSONObject("RequestDetails").let { dataArray ->
                    if (dataArray.has("Table")){

                        val jsonArray = dataArray.getJSONArray("Table")

                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)

                            // Extract valueField from the jsonObject
                            val valueField: String = if (jsonObject.has("VALUEFIELD")) {
                                // A missing key gives an empty string; trim with it <= ' ' strips
                                // spaces and control characters at both ends.
                                jsonObject.getString("VALUEFIELD").trim { it <= ' ' }
                            } else {
                                ""
                            }

                            // Extract textField from the jsonObject
                            val textField: String = if (jsonObject.has("TEXTFIELD")) {
                                jsonObject.getString("TEXTFIELD").trim { it <= ' ' }
                            } else {
                                ""
                            }

// Check if a selected value is set and this item matches it
                            if (selectedValue != "" && selectedValue == valueField) {


                            }

                            // Add to the items list
                            items!!.add(DropDownModel(textField, valueField))

                            // Add textField to displayTexts
                            displayTexts!!.add(textField)
                        }
                        // Configure ListView with displayTexts array


                        adapter = ArrayAdapter(
                            this,
                            R.layout.listview_singlechoice,
                            displayTexts!!.toTypedArray()
                        )
                        // The adapter works on its own array copy, so its filtering never changes
                        // items or displayTexts.
                        listView!!.adapter = adapter

                    }
                }
            }
        })



    }


}
