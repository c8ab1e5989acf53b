/*
 * Shows a searchable single-choice list of dropdown options for one reimbursement attribute and
 * returns the chosen option to the calling screen. onCreate reads the attribute record, label and
 * current value from the intent, and the session fields from encrypted preferences. It hands all
 * of them to the ObserverCallback view model and observes its results. Each result list fills
 * list_arr and the parallel text list string_arr, which back the adapter. A tap maps the adapter
 * text back to its model and finishes with a TextRecord result, while the toolbar's up button
 * finishes with an empty result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import app.boxes.AppUtils
import binding.ERSDropDownBinding
import app.reimbursement.model.TextRecord
import app.reimbursement.model.TopDropdownModel
import common.BaseActivity

class ERSTopDropDownDBChooserActivity : BaseActivity()  {

    lateinit var binding : ERSDropDownBinding
    /**
     * Display texts kept in the same order as list_arr, so an index into one names the same option
     * in the other.
     */
    private lateinit var string_arr: ArrayList<String>
    private lateinit var list_arr: Array<TopDropdownModel>
    private lateinit var label_text:String
    private lateinit var selected_value:String
    lateinit var ad:ArrayAdapter<String>

    lateinit var MobileUserName: String
    lateinit var ReimbAttibuteId: String
    lateinit var ReimbAttibuteShortCode: String

    lateinit var Session_Key: String

    lateinit var CompanyId : String
    lateinit var EmployeeId : String
    lateinit var COMPANYCODE : String
    lateinit var mobileUserID : String

    private lateinit var viewModel: ObserverCallback
    private lateinit var sharedPref: SharedPreferences

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ERSDropDownBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { onNavigateUpClick(it) }

        val bundle = intent.extras
        // The cast throws if the "ers_ddo" extra is missing, because null cannot be cast to the
        // non-null TextRecord type.
        val ddo = bundle?.getSerializable("ers_ddo") as TextRecord
        ReimbAttibuteId = ddo.primaryText.toString()
        ReimbAttibuteShortCode = ddo.secondaryText.toString()

        // The !! on extras throws when the intent carries no extras at all; when extras exist, the
        // default keeps the string non-null.
        label_text = intent.extras!!.getString("label_text","")!!
        selected_value = intent.extras!!.getString("selected_value","")!!

        binding.searchView.queryHint="Enter a"+" "+label_text

        viewModel=ViewModelProvider(this).get(ObserverCallback::class.java)
        sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")

        /* Getting Session Key from shared Preference */
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        COMPANYCODE = sharedPref.getString("COMPANYCODE", "")!!
        mobileUserID = sharedPref.getString("mobileUserId", "")!!

        string_arr= arrayListOf()
        list_arr= arrayOf()

        viewModel.host=this
        viewModel.sessionKey=Session_Key
        viewModel.companyId=CompanyId
        viewModel.employeeId=EmployeeId
        viewModel.mobileUserId=mobileUserID
        viewModel.reimbAttibuteId=ReimbAttibuteId
        viewModel.reimbAttibuteShortCode=ReimbAttibuteShortCode
        viewModel.results.observe(this) { onItemsLoaded(it) }

        binding.searchView.setOnQueryTextListener(EvsaVioMenuListener(this, 0))
        binding.listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            onItemSelected(parent, view, position, id)
        }
    }

    fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {

        val item = ad.getItem(position)
        // The index comes from looking the adapter text up in string_arr, not from position. With
        // duplicate texts such as [A, B, A], tapping the second A resolves to index 0 and returns
        // the first A's value.
        val index = string_arr.indexOf(item)

        val data = list_arr[index]

        send_Back_Data(data.textField,data.valueField)

    }




    fun onItemsLoaded(itemList:ArrayList<TopDropdownModel>){
        list_arr= itemList.toTypedArray()
        var indexi:Int= -1
        list_arr.forEachIndexed { index, spinnerListItem ->
            string_arr.add(spinnerListItem.textField)
            // Marks the option whose valueField equals the value passed in. indexi stays -1 when
            // nothing matches, and the last match wins if several do.
            if(selected_value==spinnerListItem.valueField)
                indexi=index
        }
        ad = ArrayAdapter(
            this,
            R.layout.text_view_model, string_arr)
        binding.listView.adapter=ad

        binding.listView.setItemChecked(indexi, true)

    }

    private fun send_Back_Data(displaytext:String, value:String){

        val returnIntent = Intent()

        // The result echoes the attribute id and short code from the incoming record. It carries
        // the chosen text in fourthText and its value in thirdText.
        val customRecord = TextRecord()
        customRecord.primaryText = ReimbAttibuteId
        customRecord.secondaryText = ReimbAttibuteShortCode
        customRecord.fourthText = displaytext
        customRecord.thirdText = value

        returnIntent.putExtra("ddrco_data_return", customRecord)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    fun onNavigateUpClick(un_used: View) {
        // This still reports RESULT_OK but without the "ddrco_data_return" extra, so that extra's
        // absence is the only sign that nothing was chosen.
        val returnIntent = Intent()
        setResult(RESULT_OK, returnIntent)
        finish()
    }







}
