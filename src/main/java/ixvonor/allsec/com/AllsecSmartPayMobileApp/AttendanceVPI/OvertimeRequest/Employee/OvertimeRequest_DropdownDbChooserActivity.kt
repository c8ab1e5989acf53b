/*
 * Shows a searchable list of overtime reason codes fetched through OvertimeStatusViewModel and
 * returns the row the user taps to the calling activity. onCreate reads session values from
 * encrypted preferences and copies them into the view model. Only when the launching intent
 * carries extras does it set the search hint and request the reason codes. The live-data observer
 * rebuilds items and itemTexts side by side and only then creates the adapter, so the search and
 * click handlers work only after a response has arrived. A tap maps the row's text back to its
 * value and finishes with RESULT_OK.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.ChangeObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import org.json.JSONObject

import app.boxes.AppUtils
import app.overtime.model.OvertimeDropDownModel

import binding.SearchListBinding

import common.BaseActivity

class OvertimeRequest_DropdownDbChooserActivity : BaseActivity() {
    private var mobileUserName = ""
    private var sessionKey = ""
    private var companyId = ""
    private var employeeId = ""
    private var role = ""
    var listView: ListView? = null
    var searchView: SearchView? = null
    var selectedValue: String = ""
    var description: String = ""
    var searchLength: Int = 0
    /**
     * items and itemTexts are filled in the same loop, so itemTexts[i] is always the text of
     * items[i]; the click handler depends on this pairing.
     */
    lateinit var items: ArrayList<OvertimeDropDownModel>
    lateinit var itemTexts:ArrayList<String>
    /**
     * Rebuilt on each submitted query, but the visible rows come from the adapter's own filter,
     * not from this list.
     */
    lateinit var filteredItems: ArrayList<OvertimeDropDownModel>
    lateinit var viewModel: OvertimeStatusViewModel
    private lateinit var binding: SearchListBinding
    private lateinit var toolbar: Toolbar
    lateinit var adapter: ArrayAdapter<String>
    companion object{
        const val INITIAL_INDEX = 0
    }
    private lateinit var preferences: SharedPreferences




    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding = SearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup toolbar
        toolbar = binding.toolbar
        toolbar.run {
            setTitleTextColor(ContextCompat.getColor(this@OvertimeRequest_DropdownDbChooserActivity, R.color.white))
            setNavigationIcon(R.drawable.ic_back_arrow)
            setNavigationOnClickListener { finish() }
        }
        val editor: SharedPreferences.Editor


        // A missing key yields an empty string, which is what the non-null assertions below
        // receive.
        preferences = AppUtils.getEncryptedPrefs(this,"mypre")
        editor = preferences.edit()
        mobileUserName = preferences.getString("mobileUserName", "")!!
        sessionKey = preferences.getString("sessionKey", "")!!
        companyId = preferences.getString("companyId", "")!!
        employeeId = preferences.getString("employeeId", "")!!
        var COMPANYCODE = preferences.getString("COMPANYCODE", "");
        var mobileUserId = preferences.getString("mobileUserId", "");
        role = preferences.getString("role", "")!!

        // Initialize UI components
        listView = binding.list
        searchView = binding.search
        items = ArrayList()
        filteredItems= arrayListOf()
        itemTexts= arrayListOf()
        // Retrieve data from intent
        val intent = getIntent()
        val extras = intent.extras

        // The session fields are assigned here, before getReasonCode is called further down.
        viewModel = ViewModelProvider(this).get(OvertimeStatusViewModel::class.java)
        viewModel.EmployeeId = employeeId
        viewModel.CompanyId = companyId
        viewModel.role = role
        viewModel.Session_Key = sessionKey
        viewModel.c=this



        // Without extras no request is made, so the adapter is never created and the list stays
        // empty.
        if (extras != null) {

            var labelText = getIntent().getExtras()!!
                .getString("label_text", "")
            selectedValue = getIntent().getExtras()!!
                .getString("selected_value", "")
            description = getIntent().getExtras()!!
                .getString("description", "")

            // Display description in search view
            searchView!!.queryHint = "Search for $description"
            viewModel.getReasonCode()
        }

        // Set up search view listener
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
            override fun onQueryTextSubmit(query: String): Boolean {
                // The adapter exists only after the first response that contains a Table, so
                // searching before then does nothing.
                if (!::adapter.isInitialized) return false
                searchLength = query.length

                filteredItems.clear()
                for (i in 0 until items.size) {
                    // An item shorter than the query cannot contain it and is skipped. For
                    // example, the query "abc" skips the item "ab".
                    if (searchLength <= items[i].textField.length) {
                        if (items[i].textField.lowercase()
                                .trim { it <= ' ' }
                                .contains(query.lowercase().trim { it <= ' ' })
                        ) {
                            filteredItems.add(items[i])
                        }
                    }
                }
                listView!!.setItemChecked(-1,true)
                // ArrayAdapter's built-in filter matches case-insensitively on entries whose text,
                // or a word in it, starts with the query, so a match in the middle of a word is
                // not shown.
                adapter.filter.filter(query)
                // Returning false leaves SearchView to run its default handling as well.
                return false

            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (!::adapter.isInitialized) return false
                listView!!.setItemChecked(-1,true)
                adapter.filter.filter(newText)
                return false
            }

        })

        // Set up list view item click listener
        listView!!.setOnItemClickListener { parent, view, position, id ->
            val selectedItem = adapter.getItem(position) as String
            // The value field is read from items at the index of the clicked row's text.
            val selectedItemValueField = items[itemTexts.indexOf(selectedItem)].valueField // Get the corresponding VALUEFIELD

            // Create a new Intent to send data back to the previous activity
            val resultIntent = Intent()
            // The calling activity reads these two extras from the result, under the names it reads.
            resultIntent.putExtra("displaytext", selectedItem) // Pass the selected item
            // indexOf returns the first match, so if two rows share a text, the value of the
            // earliest such item is sent.
            resultIntent.putExtra("value", selectedItemValueField) // Pass the selected item's VALUEFIELD

            // Set the result to RESULT_OK and include the data
            setResult(RESULT_OK, resultIntent)
            // Calling setResult before finish is what delivers resultIntent to the caller.
            finish() // Close the activity
        }


        // Every response clears both lists before refilling them, so a repeated emission replaces
        // the rows instead of appending to them.
        viewModel.liveDataProvider.value.observe(this, ChangeObserver(9) { response: JSONObject ->
            items.clear()
            itemTexts.clear()

            // getJSONObject throws if RequestDetails is absent. If Table is absent, the lists stay
            // cleared and the previous adapter remains in place.
            val jsonObject = response.getJSONObject("RequestDetails")
            if (jsonObject.has("Table")) {
                val jsonArray = jsonObject.getJSONArray("Table")
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    // A missing field becomes an empty string. Values are trimmed of spaces and
                    // control characters, that is, every character at or below ' '.
                    val id = if (jsonObject.has("VALUEFIELD")) jsonObject.getString("VALUEFIELD").trim { it <= ' ' } else ""
                    val name = if (jsonObject.has("TEXTFIELD")) jsonObject.getString("TEXTFIELD").trim { it <= ' ' } else ""

                    if (selectedValue != "") {
                        if (selectedValue == id) {
                            // If a selected value exists and it matches
                        }
                    }
                    items.add(
                        OvertimeDropDownModel(
                            name,
                            id
                        )
                    )
                    itemTexts.add(name)

                }
                // A new adapter is built for each response, which also makes ::adapter initialized
                // for the search listeners.
                val positions = itemTexts.toTypedArray()
                adapter = ArrayAdapter(this, androidx.appcompat.R.layout.support_simple_spinner_dropdown_item, positions)
                listView!!.adapter = adapter
            }
        })
    }

}
