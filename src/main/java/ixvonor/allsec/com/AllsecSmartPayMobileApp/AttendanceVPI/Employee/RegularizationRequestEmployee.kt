/*
 * Shows an employee's regularization requests in a pull-to-refresh list and lets the user view
 * details, cancel, delete and submit several requests at once. onCreateView reads the filter
 * values from the arguments and the session values from encrypted preferences, and onViewCreated
 * then builds AttendanceFormViewModel from those values and observes its five LiveData streams
 * through RegularizationResponseCallback. So onCreateView must run first, and nothing may call
 * viewModel before onViewCreated. Row actions from the adapter arrive through the
 * AttendanceActionCallback2 overrides and go to the view model. The companion's static helpers
 * take the fragment as a parameter and handle refresh, selection mode and the submit confirmation.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.AttendanceActionCallback2
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.Regularization_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.AttendanceDialogClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.Activity
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.boxes.AppUtils
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import app.model3.GridDisplayOrder
import app.model4.FieldGroup
import binding.RefreshItemBinding as ManualCorrectionBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText

/**
 * Every constructor parameter defaults to an empty string, so a no-argument constructor also
 * exists; a fragment built that way gets its real filter values from the saved arguments.
 */
class RegularizationRequestEmployee(
    statusCode:String = "",
    from_date_Str:String = "",
    to_date_Str:String = "",
    searchLeaveTypeValuetemp: String = "",) : Fragment() , AttendanceActionCallback2 {

    private lateinit var viewModel: AttendanceFormViewModel
    private lateinit var binding: ManualCorrectionBinding


    var isFromExportExcelDashboard = false
    lateinit var from_date_ : TextInputEditText
    lateinit var to_Date_ : TextInputEditText
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    var dashboard_list:ArrayList<JsonResponse>?= null
    var tblDisplayOrderArrayList:ArrayList<LabelPair>?= null

    var value_field_al:ArrayList<CodePair>?= null


    var text_field_al:ArrayList<String>?= null
    var gridDisplayOrder_al:ArrayList<GridDisplayOrder>? = null

    var statusCode = ""
    var requestType = "L"
    var adapter: Regularization_ListAdapter? = null
    var layoutManager: LinearLayoutManager? = null

    /**
     * Reset to 1 by Attendance_PendingforApprovval on every reload.
     */
    var pageNo = 1
    var noRecord = 10;
    var fromDate: String? = ""
    var toDate: String? = ""
    var exportleaveTypeValue = ""
    var noricordfound: TextView? = null
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    private var reached_last_position = false
    var date_format = "dd/MM/yyyy"
    var date_format_uppercase: String
    var searchLeaveTypeValuetemp = ""


    /**
     * Starts empty and holds the key passed to the most recent load_Status_Data call.
     */
    var temp_key: String
    var TAG: String
    lateinit var travel_inclide: View
    var pendingforapprovallv: RecyclerView? = null
    var swipe_refresh_layout: SwipeRefreshLayout? = null

    var closecbll: LinearLayout? = null
    var closeiv: ImageView? = null
    var checkalls: CheckBox? = null
    var multiple_submit_: Button? = null
    var selectedcount: TextView? = null
    var export_to_excel: FloatingActionButton? = null

    lateinit var from_date_Str: String
    lateinit var to_date_Str: String

    /**
     * Constructor arguments are copied into fields here; searchLeaveTypeValuetemp is first reset
     * and then overwritten with the argument. They also go into the arguments, which the framework
     * keeps when it re-creates the fragment through the no-argument constructor; onCreateView
     * reads them back.
     */
    init {
        TAG = "permision";
        // With the default pattern this gives "DD/MM/YYYY".
        date_format_uppercase = date_format.uppercase()
        this.searchLeaveTypeValuetemp = ""
        temp_key = ""
        this.statusCode = statusCode
        this.from_date_Str = from_date_Str
        this.to_date_Str = to_date_Str
        this.searchLeaveTypeValuetemp = searchLeaveTypeValuetemp
        arguments = bundleOf("statusCode" to statusCode, "from_date_Str" to from_date_Str, "to_date_Str" to to_date_Str, "searchLeaveTypeValuetemp" to searchLeaveTypeValuetemp)

    }

    /**
     * Starts again from page 1, shows the refresh spinner and asks the view model to load; results
     * come back through the resultLiveData or loadLiveData observers. viewModel is lateinit, so
     * calling this before onViewCreated throws UninitializedPropertyAccessException.
     */
    private fun Attendance_PendingforApprovval() {
         pageNo = 1
        swipe_refresh_layout!!.isRefreshing = true
        viewModel.loadData()
    }

    /**
     * Adapter callback; the view model does the work and reports back through its LiveData.
     */
    override fun cancel_Request(finalRectificationId: String) {
        viewModel.cancelRequest(finalRectificationId);
    }

     lateinit var select_all_ll: LinearLayout
     lateinit var cancel_tv: TextView
     lateinit var checkall: CheckBox


    override fun delete_Alert(finalRectificationId: String) {
        viewModel.deleteRequest(finalRectificationId);


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ManualCorrectionBinding.inflate(layoutInflater, container)
        // Reading the arguments again restores the filters on a re-created instance, whose
        // constructor fields are only empty defaults; the "" fallback applies only to a missing
        // key.
        statusCode = requireArguments().getString("statusCode", "")
        from_date_Str = requireArguments().getString("from_date_Str", "")
        to_date_Str = requireArguments().getString("to_date_Str", "")
        searchLeaveTypeValuetemp = requireArguments().getString("searchLeaveTypeValuetemp", "")

        val encryptedPrefs = AppUtils.getEncryptedPrefs(context, "mypre")
        sharedPref = encryptedPrefs
        // The !! makes a null preferences object fail here with NullPointerException rather than
        // later.
        editor = encryptedPrefs!!.edit()

        // A missing key returns the "" default, so each session field is an empty string rather
        // than null.
        MobileUserName = sharedPref!!.getString("mobileUserName", "")!!
        Session_Key = sharedPref!!.getString("sessionKey", "")!!
        CompanyId = sharedPref!!.getString("companyId", "")!!
        EmployeeId = sharedPref!!.getString("employeeId", "")!!
        mobileUserId = sharedPref!!.getString("mobileUserId", "")!!
        role = sharedPref!!.getString("role", "")!!
        employeeCode = sharedPref!!.getString("employeeCode", "")!!

        pendingforapprovallv = binding.recycler
        // checkalls here and checkall below both point to binding.checkBox, so they are the same
        // view.
        checkalls = binding.checkBox
        multiple_submit_ = binding.button
         closecbll = binding.row
         selectedcount = binding.labelThree
        closecbll!!.visibility = View.GONE
        closeiv = binding.icon
        export_to_excel = binding!!.include.primaryFab
        travel_inclide = binding!!.include.rootLayout
        dashboard_list = ArrayList()
        tblDisplayOrderArrayList =  ArrayList()
        text_field_al  =  ArrayList()
        value_field_al =  ArrayList()
        gridDisplayOrder_al = ArrayList()
        swipe_refresh_layout = binding.refresh
        // The fragment passes itself as the callback, so the adapter's row actions reach the
        // overrides in this class; statusCode is the value just read from the arguments.
        adapter = Regularization_ListAdapter(
            context,
            dashboard_list!!,
            tblDisplayOrderArrayList!!,
            statusCode, gridDisplayOrder_al!!, this
        )
        pendingforapprovallv!!.setAdapter(adapter)
        layoutManager = LinearLayoutManager(activity)
        pendingforapprovallv!!.setLayoutManager(layoutManager)
        swipe_refresh_layout!!.setOnRefreshListener(DashboardCallbackDispatcher(4, this))
         select_all_ll = binding!!.footer
         cancel_tv = binding!!.label
         checkall = binding!!.checkBox

        cancel_tv!!.setOnClickListener(RegularizationEmployeeClickListener(this,0))
        checkall!!.setOnCheckedChangeListener(ManualCorrectionCheckedListener(this,1))
        noricordfound = binding.labelTwo
        // post queues the runnable on the view's message queue, so it runs after onCreateView has
        // returned.
        swipe_refresh_layout!!.post(ManualCorrectionRunnable(this,1))
        multiple_submit_!!.setOnClickListener(RegularizationEmployeeClickListener(this,1))



        return binding.root
    }
   companion object {
       @JvmStatic
       fun refreshPendingList(rootView: RegularizationRequestEmployee) {
           // Attendance_PendingforApprovval sets the spinner again, so this line only shows it a
           // moment sooner.
           rootView.swipe_refresh_layout!!.isRefreshing = true
           rootView.Attendance_PendingforApprovval() }
       @JvmStatic
       fun showSubmitConfirm(rootView: RegularizationRequestEmployee, it: View) {
           // requireContext throws IllegalStateException if the fragment is no longer attached.
           val alertDialogBuilder = AlertDialog.Builder(rootView.requireContext())
           // set directly on the builder
           alertDialogBuilder.setCancelable(true)
           alertDialogBuilder.setMessage("Do you want to submit ?")
           alertDialogBuilder.setInverseBackgroundForced(true)
           alertDialogBuilder.setPositiveButton(
               "Ok"
           ) { di: DialogInterface, i: Int ->
               val items = rootView.adapter!!.get_Approve_Or_Reject_Data()
               rootView.validate_Multiple_Submit(items)
               di.dismiss()
           }
           alertDialogBuilder.setNegativeButton("cancel", AttendanceDialogClickListener(17))
           val alertDialog = alertDialogBuilder.create()
           alertDialog.show()
       }

       @JvmStatic
       fun onAlertDialogClick(di: DialogInterface, i: Int) {
           try {
               di.dismiss()
           } catch (e: Exception) {
               e.printStackTrace()
           }
       }
       @JvmStatic
       fun reloadIfAttached(rootView: RegularizationRequestEmployee) {
           // activity is null once the fragment is detached; skipping the reload then keeps the
           // code away from views that no longer exist.
           if (rootView.activity != null) {
               rootView.swipe_refresh_layout!!.isRefreshing = true
               rootView.Attendance_PendingforApprovval()
           }
       }

       @JvmStatic
       fun confirmMultipleSubmit(rootView: RegularizationRequestEmployee, dialog: DialogInterface, which: Int) {
           // Same path as the Ok button in showSubmitConfirm, for callers that already hold a
           // dialog.
           val items = rootView.adapter!!.get_Approve_Or_Reject_Data()
           rootView.validate_Multiple_Submit(items)
           dialog.dismiss()
       }

       @JvmStatic
       fun dismissAlertDialog(dialog: AlertDialog, view: View) {
           dialog.dismiss()
       }

       @JvmStatic
       fun onSelectAllChanged(rootView: RegularizationRequestEmployee, buttonView: CompoundButton?, isChecked: Boolean) {
           // The select-all checkbox state is passed straight on, so unchecking it clears every
           // row as well.
           rootView.adapter!!.set_Select_Deselect_All(isChecked)
       }

       @JvmStatic
       fun hideSelectionMode(rootView: RegularizationRequestEmployee, it: View) {
           rootView.select_all_ll!!.visibility = View.GONE
           rootView.multiple_submit_!!.visibility = View.GONE
           rootView.adapter!!.disbaleCheckBox()
           // Changing isChecked fires the OnCheckedChangeListener set on checkall in onCreateView,
           // but only if the state actually changes.
           rootView.checkall!!.isChecked = false
       }



   }

    /**
     * Sends the ids of every checked row to approveOrReject in one call, or shows a toast if no
     * row is checked.
     */
    private fun validate_Multiple_Submit(common_multiple_submit: FieldGroup) {
        // The unchecked cast expects labels to be an ArrayList<Boolean>; any other type throws
        // ClassCastException, and nothing here catches it.
        var list: ArrayList<Boolean> = common_multiple_submit.labels as ArrayList<Boolean>

        var size = list.size

        // This loop only looks for a true flag. The first true flag starts one pass over all rows,
        // which builds the id list and returns.
        for (i in 0 until size) {

             if (list.get(i)) {
                val linearLayoutManager = layoutManager!!
                // The row count comes from the layout manager, and position i is read from both
                // dashboard_list and the flag list, so the two lists must be in the same order.
                var completeCount = linearLayoutManager.itemCount

                // comma-separated N_REGREQ_ID values of the checked rows
                var ids = ""
                // Example: flags [false, true, true] with N_REGREQ_ID values "10|3", "12|7" and
                // "15" give ids "12,15".
                for (i in 0 until completeCount) {
                    val jsonResponse = dashboard_list!![i]
                    val localJsonObject = jsonResponse.json
                    try {
                        val tvGetPropertyId = list[i]
                        if (tvGetPropertyId && localJsonObject.has("N_REGREQ_ID")) {
                            val value = localJsonObject.getString("N_REGREQ_ID")
                            // Only the part before the first "|" is sent; "12|7" gives id "12",
                            // and a value with no "|" is used whole.
                            val dataValue = value.split("|").toTypedArray()

                            try {
                                val id = dataValue[0]
                                val wfInstDetailId = if (dataValue.size >= 2) dataValue[1] else ""

                                if (ids == "") {
                                    ids = id
                                } else {
                                    ids += ",$id"
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                viewModel.approveOrReject(ids);
                return
            }
        }
        // Reached when labels is empty or holds no true flag.
        Toast.makeText(activity, "Please select one item to submit", Toast.LENGTH_SHORT).show()
    }


    /**
     * Builds a dialog with one block per display-order entry. Each block shows, for every record,
     * one label/value row per field named in that entry, and a 5 px green divider follows each
     * block.
     */
    fun display_Alert(
        display_list_al: ArrayList<JsonResponse>,
        displayOrderArrayList: ArrayList<LabelPair>, title: String
    ) {
        val li1 = context as Activity?
        val layout = li1!!.layoutInflater.inflate(R.layout.display_layout_cds, null, false)
        layout.setPadding(0, 0, 0, 0)
        val factory = context as Activity
        val alertDialogBuilder = AlertDialog.Builder(factory)
        val fields_main_ll = layout.findViewById<LinearLayout>(R.id.fields_main_ll)
        fields_main_ll.removeAllViews()
        for (i in displayOrderArrayList!!.indices) {
            val strField = displayOrderArrayList!![i].second
            // The field names come from the pair's second value; dropLastWhile removes empty
            // trailing pieces, so "DATE|STATUS|" gives [DATE, STATUS].
            var NSplitChar = strField.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val li = context as Activity?
            val fields_ll = li!!.layoutInflater.inflate(R.layout.alert_for_display_ll, null)
            val ll = fields_ll.findViewById<LinearLayout>(R.id.item_ll)
            // Example: two records and the fields [DATE, STATUS] add four rows to this block, in
            // the order record 1 DATE, record 1 STATUS, record 2 DATE, record 2 STATUS.
            for (j in display_list_al!!.indices) {
                val json = display_list_al!![j].json
                for (k in NSplitChar!!.indices) {
                    val li2 = context as Activity?
                    val display_fields_ll = li2!!.layoutInflater.inflate(R.layout.display_column_fields, null)
                    val tv_vertical_line = display_fields_ll.findViewById<View>(R.id.tv_vertical_line)
                    val _tv_text = display_fields_ll.findViewById<TextView>(R.id.tv_text)
                    val tv_value = display_fields_ll.findViewById<TextView>(R.id.tv_value)
                    _tv_text!!.text = NSplitChar[k]
                    val value = NSplitChar[k]
                    try {
                        // getString throws if the record lacks the key; the catch leaves the value
                        // text unset, and the remaining fields are still added.
                        var tvGetPropertyId = json.getString(value)
                        // A JSON null can come back as the text "null", which is shown as blank.
                        if (tvGetPropertyId == "null") {
                            tvGetPropertyId = ""
                        }
                        tv_value!!.text = tvGetPropertyId
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The vertical line is shown only on the last field of each record, so it
                    // marks where one record ends.
                    if (k == NSplitChar!!.size - 1) {
                        tv_vertical_line.visibility = View.VISIBLE
                    }
                    ll.addView(display_fields_ll)
                }
            }

            fields_main_ll.addView(fields_ll)
            val v = View(context)
            // The divider spans the full width and is 5 pixels high.
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5)
            v.layoutParams = params
            v.setBackgroundColor(Color.GREEN)
            fields_main_ll.addView(v)
        }
        val li2 = context as Activity?
        val layoutTitle = li2!!.layoutInflater.inflate(R.layout.alert_diog_title_bar, null)
        alertDialogBuilder.setCustomTitle(layoutTitle)
        val close = layoutTitle.findViewById<ImageView>(R.id.close)
        val titleTv = layoutTitle.findViewById<TextView>(R.id.title_tv)
        titleTv.text = title
        alertDialogBuilder.setCustomTitle(layoutTitle)
        alertDialogBuilder.setView(layout)
        // show() returns the dialog, which the close icon's listener needs in order to dismiss it.
        val alertDialog = alertDialogBuilder.show()
        close.setOnClickListener(DialogButtonClickListener(alertDialog,3));
    }


    /**
     * Enters selection mode by showing the select-all footer and the submit button. Clearing the
     * scroll listener means scrolling no longer fires any listener set on the list earlier.
     */
    override fun enable_Select_All() {
        select_all_ll!!.visibility = View.VISIBLE
        multiple_submit_!!.visibility = View.VISIBLE
        pendingforapprovallv!!.setOnScrollListener(null)

    }
    /**
     * temp_key is stored before the request so the detail response, which arrives later through
     * detailLiveData, can read it.
     */
    override fun load_Status_Data(finalRectificationId1: String, temp_key: String) {
        this.temp_key = temp_key

        viewModel.loadDetails(finalRectificationId1);



    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to the fragment, so it survives view
        // re-creation; init still runs each time with the current session and filter values.
        viewModel = ViewModelProvider(this).get(AttendanceFormViewModel::class.java)
        viewModel.init(
            MobileUserName, Session_Key, CompanyId,EmployeeId,mobileUserId,role,from_date_Str,
            to_date_Str, searchLeaveTypeValuetemp,
            activity, statusCode,employeeCode
        )


        // Observing with viewLifecycleOwner stops delivery when the view is destroyed. The second
        // argument tells RegularizationResponseCallback which of the five streams a response came
        // from.
        viewModel.resultLiveData.observe(viewLifecycleOwner, RegularizationResponseCallback(this,0))
        viewModel.detailLiveData.observe(viewLifecycleOwner, RegularizationResponseCallback(this,1))
        viewModel.deleteLiveData.observe(viewLifecycleOwner, RegularizationResponseCallback(this,2))
        viewModel.statusLiveData.observe(viewLifecycleOwner, RegularizationResponseCallback(this,3))
        viewModel.loadLiveData.observe(viewLifecycleOwner, RegularizationResponseCallback(this,4))



    }

}
