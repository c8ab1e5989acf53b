/*
 * Shows a searchable single-choice list of dropdown values fetched from the server for one tax
 * element. onCreate reads session values from encrypted preferences, copies them and the intent
 * extras into DropDownViewModel, and posts a JSON request through ApiClient with a
 * LeaveCompOffResponseHandler as the completion callback. The activity observes
 * viewModel.responseData, rebuilds its item lists from the response, and installs a new adapter.
 * Search text filters that adapter, while list clicks go to ItemClickHandler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.content.SharedPreferences
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.boxes.AppUtils
import app.evsavio.model.EvsaVioDropDownDBModel
import binding.SearchListBinding
import common.AppConstants
import common.BaseActivity
import app.network2.ApiClient
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class EvsaVio_DropDownDBChooserActivity : BaseActivity() {
    private lateinit var binding: SearchListBinding
    private lateinit var viewModel:DropDownViewModel
    private lateinit var toolbar:Toolbar
    private lateinit var preferences: SharedPreferences
    private lateinit var userName:String
    private lateinit var role:String
    private lateinit var sessionKey:String
    private lateinit var companyId:String
    private lateinit var employeeId:String
    private lateinit var employeeCode:String
    private lateinit var companyCode:String
    private lateinit var listView: ListView
    private lateinit var searchView: SearchView
    /**
     * Parallel to displayNames: both are cleared and filled together per response, so
     * displayNames[i] is always items[i].textField.
     */
    lateinit var items: ArrayList<EvsaVioDropDownDBModel>
    /**
     * Rebuilt on each submitted query with the items whose trimmed, lowercased textField contains
     * the trimmed, lowercased query.
     */
    private lateinit var filteredItems: ArrayList<EvsaVioDropDownDBModel>
    lateinit var adapter: ArrayAdapter<String>
    lateinit var displayNames: ArrayList<String>
    private lateinit var taxTranId:String
    lateinit var headerId:String
    private lateinit var taxElementId:String
    private lateinit var pageFlag:String
    lateinit var description:String
    lateinit var dataSource:String
    /**
     * Taken from the "position" extra. Bundle.getInt gives 0 when that key is absent.
     */
    @JvmField var position:Int = 0
    private var queryLength = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding= SearchListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        toolbar = binding.toolbar
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar.setNavigationIcon(R.drawable.back_arrow_main_3)
        toolbar.setNavigationOnClickListener(BackClickListener(this, 2))
        preferences = AppUtils.getEncryptedPrefs(this,"mypre")
        preferences.edit()
        userName = preferences.getString("mobileUserName","")!!
        sessionKey = preferences.getString("sessionKey","")!!
        companyId = preferences.getString("companyId","")!!
        employeeId = preferences.getString("employeeId","")!!
        employeeCode = preferences.getString("employeeCode","")!!
        companyCode = preferences.getString("COMPANYCODE","")!!
        preferences.getString("mobileUserId","")
        role = preferences.getString("role","")!!

        listView = binding.list
        searchView = binding.search
        items = ArrayList()
        filteredItems = ArrayList()
        displayNames = ArrayList()

        val bundle: Bundle? = intent.extras
        viewModel = ViewModelProvider(this).get(DropDownViewModel::class.java)
        viewModel.EmployeeId = employeeId
        viewModel.EmployeeCode = employeeCode
        viewModel.CompanyId = companyId
        viewModel.CompanyCode = companyCode
        viewModel.Session_Key = sessionKey
        viewModel.c = this
        // Without extras no request is posted, the lists stay empty, and the tax-related lateinit
        // fields stay unset.
        if (bundle !=null){
            taxTranId = bundle.getString("taxTranId","")!!
            headerId = bundle.getString("headerID","")!!
            taxElementId = bundle.getString("taxElementId","")!!
            pageFlag = bundle.getString("pageFlag","")!!
            description = bundle.getString("description","")!!
            position = bundle.getInt("position")
            // Unlike the other keys, DATASOURCE has no default, so a missing extra makes !! throw.
            dataSource = bundle.getString("DATASOURCE")!!
            searchView.setQueryHint("Search for $description")
            viewModel.taxTranId = taxTranId
            viewModel.taxElementId = taxElementId
            viewModel.pageFlag = pageFlag
            viewModel.dataSource = dataSource
            val url: String = AppConstants.baseUrl + AppConstants.endpointPath
            viewModel.c.getString(R.string.helpDBCalledJsonObject)
            val jsonObject = JSONObject()
            try {
                // accumulate behaves like put for these fresh keys. moduleId and subModuleId are
                // sent as the string "2", not as numbers.
                jsonObject.accumulate("moduleId", "2")
                jsonObject.accumulate("subModuleId", "2")
                jsonObject.accumulate("companyId", viewModel.CompanyId)
                jsonObject.accumulate("SessionKey", viewModel.Session_Key)
                jsonObject.accumulate("employeeId", viewModel.EmployeeId)
                jsonObject.accumulate("companyCode", viewModel.CompanyCode)
                jsonObject.accumulate("TRANSACTIONID", viewModel.taxTranId)
                jsonObject.accumulate("TAXELEMENTID", viewModel.taxElementId)
                jsonObject.accumulate("UPDATEDBY", viewModel.EmployeeCode)
                jsonObject.accumulate("PAGEFLAG", viewModel.pageFlag)
                jsonObject.accumulate("DATASOURCE", viewModel.dataSource)
            } catch (e: JSONException) {
                // The exception is only logged, so the request below is still posted with whatever
                // fields were added.
                e.printStackTrace()
            }
            val apiClient = ApiClient(viewModel.c)
            val onTaskCompleted = LeaveCompOffResponseHandler(24, viewModel, viewModel.c)
            apiClient.postWithHandler(url, jsonObject, onTaskCompleted)
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // The length check compares untrimmed strings. For example, the query "ab "
                // (length 3) skips the item "ab" (length 2), even though the trimmed texts would
                // match.
                queryLength = query.length
                filteredItems.clear()
                for (i in items.indices) {
                    if (queryLength <= items[i].textField.length) {
                        val itemValue = items[i].textField.lowercase(Locale.getDefault())
                        val queryStr = query.lowercase(Locale.getDefault())

                        // Manual trim implementation
                        fun String.trimAscii(): String {
                            var start = 0
                            var end = this.length - 1

                            // The start <= end guards handle blank input. For "   ", start reaches
                            // 3, the end loop never runs, and substring(3, 3) returns "". An empty
                            // string gives substring(0, 0) = "" in the same way.
                            while (start <= end && this[start] <= ' ') start++
                            while (end >= start && this[end] <= ' ') end--

                            return this.substring(start, end + 1)
                        }

                        val trimmedItem = itemValue.trimAscii()
                        val trimmedQuery = queryStr.trimAscii()

                        // An empty trimmed query is contained in every string, so a blank query
                        // keeps every item that passed the length check.
                        if (trimmedItem.contains(trimmedQuery)) {
                            filteredItems.add(items[i])
                        }
                    }
                }
                listView.setItemChecked(-1, true)
                // adapter is assigned only when a response containing "Table" arrives, so these
                // listeners filter only after that response has been observed.
                if (this@EvsaVio_DropDownDBChooserActivity::adapter.isInitialized) adapter.filter.filter(query)
                // Returning false leaves SearchView to perform its default submit action.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                listView.setItemChecked(-1, true)
                // This filters on every keystroke. filteredItems is only rebuilt on submit.
                if (this@EvsaVio_DropDownDBChooserActivity::adapter.isInitialized) adapter.filter.filter(newText)
                return false
            }
        })

        listView.onItemClickListener = ItemClickHandler(this, 2)
        viewModel.responseData.observe(
            this,
            Observer { result ->
                val jsonResponse = result as org.json.JSONObject
                // Clearing both lists first means a repeated response replaces the entries instead
                // of appending to them.
                items.clear()
                displayNames.clear()

                // A response without RequestDetails makes getJSONObject throw. Nothing in the
                // observer catches it.
                val reqDet = jsonResponse.getJSONObject("RequestDetails")
                // When Table is missing, the lists are left empty, but an earlier adapter keeps
                // showing its own copy of the old names.
                if (reqDet.has("Table")) {
                    val table = reqDet.getJSONArray("Table")
                    for (i in 0 until table.length()) {
                        val dropItem = table.getJSONObject(i)
                        var valueField = ""
                        // A missing key leaves the field as "". Present values lose leading and
                        // trailing characters up to ' ', the same rule as trimAscii.
                        if (dropItem.has("ValueField")) valueField = dropItem.getString("ValueField").trim { it <= ' ' }
                        var textField = ""
                        if (dropItem.has("TextField")) textField = dropItem.getString("TextField").trim { it <= ' ' }
                        var seqNo = ""
                        if (dropItem.has("N_SEQ")) seqNo = dropItem.getString("N_SEQ").trim { it <= ' ' }
                        var bankName = ""
                        if (dropItem.has("VC_BANK_NAME")) bankName = dropItem.getString("VC_BANK_NAME").trim { it <= ' ' }
                        val item = EvsaVioDropDownDBModel()
                        item.textField = textField
                        item.valueField = valueField
                        item.n_seq = seqNo
                        item.bankName = bankName
                        items.add(item)
                        displayNames.add(textField)
                    }
                    // toTypedArray copies displayNames, so the adapter holds a snapshot that later
                    // clears do not touch. Each response installs a fresh adapter.
                    adapter = ArrayAdapter<String>(this, R.layout.select_dialog_singlechoice_material_global, displayNames.toTypedArray())
                    listView.adapter = adapter
                }
            })
    }
}
