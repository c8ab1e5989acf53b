/*
 * Shows one status's recon rows in a swipe-to-refresh list and submits the checked rows in bulk,
 * together with their approvers. onCreateView reads session values from preferences, binds the
 * views, creates the shared lists and the BelraRenListAdapter over them, and posts the first load.
 * onViewCreated creates the EmployeeReconRequest view model and observes four LiveData values. The
 * approver response fills the approver dropdowns and mapping options and then requests rows. The
 * row response appends to dashboard_list, and the submit response shows the result.
 * dashboard_list, tblDisplayOrderArrayList, text_field_al and value_field_al are changed in place,
 * so the adapter sees those changes after a notify.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenSelectionListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.PendingApproverScrollListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import confirmation.ui.ActionClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.ReconDialogClickListener
import app.approval.DeferredActionRunnable
import app.approvals.ui.CheckChangeDispatcher
import app.callbacks.DialogActionListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.DialogClickRouter
import android.widget.CompoundButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.recon.model.ApproverInfo
import app.recon.model.ApproverList
import app.recon.model.EmpInfoModel
import app.recon.model.ReconCommonSubmit
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import databinding.FragmentMobileReconsBinding
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Lists mobile recon rows for one status and lets the user submit checked rows in bulk. The
 * constructor values are copied into fields in init. statusCode then picks which view model load
 * BelraRenLoadData runs.
 */
class BelraRenFragment(statusCode: String, fromMonth: String, fromYear: String,
                          toMonth: String,
                          toYear: String, searchfromdate: String, searchtodate: String,
                          approver_info_btn: FloatingActionButton) : Fragment(), BelraRenSelectionListener {
    var isFromExportExcelDashboard: Boolean = false
    var checkedal = ArrayList<String>()
    /**
     * Replaced by the constructor value in init. BelraRenLoadData compares it with "2" and "4",
     * and the adapter also receives it.
     */
    var statusCode = "P"
    var employeeCode = ""

    /**
     * Reset to 1 by every BelraRenLoadData call and incremented after each row response that has
     * at least one row.
     */
    var pageNo = 1
    var noRecord = 10
    /**
     * Set to true when a row response has an empty Table and to false otherwise. Each refresh path
     * also sets it back to false.
     */
    private var reached_last_position = false
    var date_format = "dd/MM/yyyy"
    /**
     * Derived once at construction, so it holds "DD/MM/YYYY". Changing date_format later does not
     * update it.
     */
    var date_format_uppercase: String = date_format.uppercase(Locale.ROOT)
    var time_format = "dd/MM/yyyy hh:mm"
    /**
     * Also fixed at construction: "dd/MM/yyyy hh:mm" becomes "DD/MM/YYYY HH:MM".
     */
    var time_format_uppercase = time_format.uppercase(Locale.ROOT)
    var SEACH_CHOOSER_CODE = 235
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    /**
     * Set from searchfromdate and searchtodate in init and passed to the view model in
     * onViewCreated.
     */
    var from_date_Str = ""
    var to_date_Str = ""
    var employeeCodes = ""
    /**
     * Assigned in init, so they are set before onViewCreated passes them to
     * from_Dateaftersreached.
     */
    lateinit var fromMonth: String
    lateinit var fromYear: String
    lateinit var toMonth: String
    lateinit var toYear: String

    /**
     * Read from the "mypre" store in onCreateView. The session strings below are filled there,
     * before onViewCreated reads them.
     */
    lateinit var sharedPref: SharedPreferences
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var editor: SharedPreferences.Editor
    /**
     * Assigned only in onViewCreated. Any call to BelraRenLoadData, bulk_Approve or an observer
     * setup before that would throw UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EmployeeReconRequest

    lateinit var binding: FragmentMobileReconsBinding
    lateinit var pendingforapprovallv: RecyclerView
    lateinit var checkalls: CheckBox
    lateinit var multiple_submit_: Button
    lateinit var closecbll: LinearLayout
    lateinit var selectedcount: TextView
    lateinit var closeiv: ImageView
    /**
     * Resolved from theme attributes in onCreateView and applied to each approver field built in
     * createApproverList.
     */
    var inside_text_color: Int = 0
    var label_color: Int = 0
    var edittext_line_tintcolor: Int = 0
    /**
     * Holds the approver fields generated by createApproverList. Tapping approver_info_rl toggles
     * its visibility.
     */
    var approver_layout_ll: LinearLayout? = null


    var approver_info_ll: LinearLayout? = null
    var open_close_icon: ImageView? = null
    var approver_info_tv: TextView? = null
    /**
     * approverInfoArrayList, dropdown_display_items and selectedposition_al run in parallel, one
     * entry per approver level. selectedposition_al[i] indexes both dropdown_display_items[i] and
     * approverInfoArrayList[i].approverList, so the three lists must stay the same length.
     */
    var approverInfoArrayList: ArrayList<ApproverInfo>? = null
    var dropdown_display_items: java.util.ArrayList<java.util.ArrayList<String>>? = null
    lateinit var checkall: CheckBox
    var selectedposition_al: java.util.ArrayList<Int>? = null
    var approver_info_rl: RelativeLayout? = null
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    lateinit var employee_code_tie: TextInputEditText
    lateinit var tool_lay: Toolbar
    lateinit var select_all_ll: LinearLayout
    lateinit var cancel_tv: TextView

    lateinit var noricordfound: TextView

    /**
     * Shared by reference with the adapter. BelraRenLoadData clears it, and each row response
     * appends to it.
     */
    lateinit var dashboard_list: java.util.ArrayList<JsonResponse>

    /**
     * Column keys and labels for the adapter. They are filled from moduleLabeldetails only while
     * the list is empty, so later pages reuse the first set.
     */
    lateinit var tblDisplayOrderArrayList: java.util.ArrayList<LabelPair>
    /**
     * Mapping options for each row, rebuilt on every approver response. Index 0 is always the "--"
     * entry.
     */
    lateinit var text_field_al: java.util.ArrayList<String>
    lateinit var value_field_al: java.util.ArrayList<CodePair>
    lateinit var adapter: BelraRenListAdapter
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Raw approver JSON, one entry per level. The approver alert displays it and
     * validate_Multiple_Submit turns it into the approver array.
     */
    lateinit var approverInfo_al: java.util.ArrayList<EmpInfoModel>
    /**
     * Created in init with PendingApproverScrollListener(5), attached to the list in onCreateView
     * and detached by enable_Select_All.
     */
    var onScrollListener: RecyclerView.OnScrollListener
    /**
     * Comes from the host. onCreateView makes its click open the approver list dialog.
     */
    var approver_info_btn: FloatingActionButton? = null

    lateinit var swipe_refresh_layout: SwipeRefreshLayout
    lateinit var valueschecked: String
    lateinit var approverstatus: String


    /**
     * Runs at construction, before any lifecycle callback, so every lateinit month and year field
     * and the date strings are set by the time the views and the view model need them.
     */
    init {
        this.statusCode = statusCode
        this.fromMonth = fromMonth
        this.fromYear = fromYear
        this.toMonth = toMonth
        this.toYear = toYear
        from_date_Str = searchfromdate
        to_date_Str = searchtodate
        this.approver_info_btn = approver_info_btn
        onScrollListener = PendingApproverScrollListener(5)
    }

    /**
     * Starts a fresh page-1 load. It empties dashboard_list and notifies the adapter so old rows
     * vanish at once, then shows the spinner and asks the view model for data. Results arrive
     * through the observers registered in onViewCreated.
     */
    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    @JvmName("BelraRenLoadData")
    private fun BelraRenLoadData() {
        pageNo = 1
        dashboard_list.clear()
        adapter.notifyDataSetChanged()
        swipe_refresh_layout.isRefreshing = true
        // Only "4" calls fetchEmployeeProfile. "2" and every other code, for example the default
        // "P", call fetchMonthlyAttendance.
        if (statusCode == "2") {
            viewModel.fetchMonthlyAttendance()
        } else if (statusCode == "4") {
            viewModel.fetchEmployeeProfile()
        } else {
            viewModel.fetchMonthlyAttendance()
        }
    }

    /**
     * Forwards the row and approver arrays built by validate_Multiple_Submit. The outcome arrives
     * through the thirdLazyValue observer.
     */
    @SuppressLint("FragmentLiveDataObserve", "UseRequireInsteadOfGet")
    @JvmName("bulk_Approve")
    private fun bulk_Approve(jsonArray: JSONArray, approverJSonArray: JSONArray) {
        viewModel.bulkApprove(jsonArray, approverJSonArray)

    }

    /**
     * Builds a dialog with one block per approver. Each block's displaySeq is split on "|" into
     * JSON keys, and each key becomes a label/value row. The approver observer uses
     * "DISPLAY_NAME|N_SEQ", so each block shows a Name row and a Level row; N_SEQ "2" is shown as
     * "Level 2". An empty list shows no_details_existed_ll instead.
     */
    @JvmName("appInfo_Alert")
    private fun appInfo_Alert(appInfo_al: java.util.ArrayList<EmpInfoModel>) {
        // The cast needs the fragment to be attached to an Activity context.
        val layoutInflaterAndroid = (context as Activity).layoutInflater
        val promptView = layoutInflaterAndroid.inflate(R.layout.appinfo_listview,
            null,
            false
        )

        promptView.setPadding(0, 0, 0, 0)
        val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(context as Activity)


        val no_details_existed_ll = promptView.findViewById<LinearLayout>(R.id.no_details_existed_ll)
        val appinfo_ll = promptView.findViewById<LinearLayout>(R.id.appinfo_ll)
        appinfo_ll.removeAllViews()

        if (appInfo_al.size > 0) {


            no_details_existed_ll.visibility = View.GONE

            appinfo_ll.visibility = View.VISIBLE

            val appInfoSize: Int = appInfo_al.size


            for (i in 0 until appInfoSize) {

                val disppText = appInfo_al[i].displaySeq

                val json_obj = appInfo_al[i].jsonObject


                var mListOfHeaders = disppText.split("|")
                    .toTypedArray()

                val view_json = (context as Activity).layoutInflater.inflate(
                    R.layout.view_json,
                    null
                )

                val json_ll = view_json.findViewById<LinearLayout>(R.id.json_ll)


                for (j in mListOfHeaders.indices) {

                    val viewJSONList: View =
                        (context as Activity).layoutInflater.inflate(
                            R.layout.view_key_val_list,
                            null
                        )
                    val line_view = viewJSONList.findViewById<View>(R.id.line_view)
                    val key_tv = viewJSONList.findViewById<TextView>(R.id.label_tv)
                    val value_tv = viewJSONList.findViewById<TextView>(R.id.value_tv)
                    val token = mListOfHeaders[j]
                    key_tv.text = token
                    // The two known keys get readable labels. Any other key is shown as the raw
                    // key text.
                    if (token.equals("DISPLAY_NAME")) {
                        key_tv.text = getString(R.string.msg_name)
                    } else if (token.equals("N_SEQ")) {
                        key_tv.text = "Level"

                    }

                    // getString throws JSONException for a missing key. It is caught, so the row
                    // is still added with value_tv left unset.
                    try {
                        var dataInfotex = json_obj.getString(token)
                        // org.json returns a JSON null as the string "null", which is shown as
                        // empty text.
                        if (dataInfotex != "null") {
                            if (token == "N_SEQ") {
                                dataInfotex = "Level $dataInfotex"
                            }
                        } else {
                            dataInfotex = ""
                        }

                        value_tv.text = dataInfotex

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    json_ll.addView(viewJSONList)

                }
                appinfo_ll.addView(view_json)
            }
        } else {
            appinfo_ll.visibility = View.GONE
            no_details_existed_ll.visibility = View.VISIBLE

        }
        val flexibleview = (context as Activity).layoutInflater.inflate(
            R.layout.date_dialog_titlemsg_layout,
            null
        )
        alertDialogBuilder.setCustomTitle(flexibleview)
        val cancel_iv = flexibleview.findViewById<ImageView>(R.id.cancel_iv)
        val tool_title = flexibleview.findViewById<TextView>(R.id.tool_title)
        tool_title.text = "Approver List"



        alertDialogBuilder.setCustomTitle(flexibleview)
        alertDialogBuilder.setView(promptView)
        // The dialog is shown first so that the close icon's listener receives the live dialog
        // instance.
        val alertD = alertDialogBuilder.show()
        cancel_iv.setOnClickListener(ActionClickListener(alertD, 18))
    }

    /**
     * Builds one read-only field per approver level. The hint is the level's display text, and the
     * text is the choice picked through selectedposition_al. Releasing a touch opens a
     * single-choice dialog over dropdown_display_items[i] with the current choice checked. It
     * depends on the three parallel lists having equal lengths, which the approver observer keeps.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun createApproverList() {

        // Clears earlier fields so a repeated approver response does not duplicate them.
        approver_layout_ll!!.removeAllViews()

        for (i in approverInfoArrayList!!.indices) {




            val params =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            val tv1 = TextInputLayout(requireContext(), null)
            tv1.layoutParams = params

            val businessDropdown =
                EditText(requireContext())
            val lp =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            businessDropdown.layoutParams = lp
            businessDropdown.textSize = 16f
            businessDropdown.hint = approverInfoArrayList!![i].dispText

            businessDropdown.setHintTextColor(label_color)

            businessDropdown.setTextColor(inside_text_color)
            // The approver observer always adds a one-element approver list and a selection of 0,
            // so this index is 0 unless selectApproverItem changed it.
            businessDropdown.setText(
                (approverInfoArrayList!![i].approverList[selectedposition_al!![i]] as ApproverList).dispText)
            businessDropdown.setLines(1)
            businessDropdown.maxLines = 1


            // A unique id lets selectApproverItem locate the field again through
            // view.findViewById(view.id), which matches the view itself.
            businessDropdown.id = View.generateViewId()

            // Not focusable, with no cursor and TYPE_NULL input, so the keyboard never opens. The
            // field can be changed only through the chooser dialog.
            businessDropdown.setFocusable(false)
            businessDropdown.setCursorVisible(false)
            businessDropdown.inputType = InputType.TYPE_NULL
            businessDropdown.setOnTouchListener(View.OnTouchListener setOnTouchListener@{ v: View, event: MotionEvent ->

                if (event.action == MotionEvent.ACTION_UP) {


                    val builder =
                        AlertDialog.Builder(
                            requireContext()
                        )
                    builder.setTitle("Pick Approver")

                    builder.setSingleChoiceItems(
                        dropdown_display_items!![i].toTypedArray(),
                        selectedposition_al!![i],
                        ReconDialogClickListener(v, this, i))
                    val dialog: Dialog = builder.create()
                    dialog.show()
                }
                // Returning false leaves the touch to the EditText's default handling.
                false
            })

            businessDropdown.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.remix_arrow_down_smile_line, 0)






            tv1.addView(businessDropdown, lp)


            (tv1.editText)!!.backgroundTintList = ColorStateList.valueOf(edittext_line_tintcolor)
            approver_layout_ll!!.addView(tv1)

            params.setMargins(20, 40, 20, 0)
        }
    }

    /**
     * Checks the adapter's per-row lists in row order and stops at the first problem. Every row
     * must be checked and have a mapping id. Unless the mapping is "11" or "7", the claim must be
     * non-empty, greater than 0 and at most the actual amount. Example: with three rows and row 2
     * unchecked, the loop breaks at i = 1 with no error set, so "select all checkboxes" is shown.
     */
    private fun validate_Multiple_Submit(common_multiple_submit: ReconCommonSubmit) {
        // These lists are indexed by row and must be at least as long as checkedList. The later
        // build step also indexes them by adapter position.
        val mappingIdList = common_multiple_submit.approvalStatusList as ArrayList<String>
        val remarksList = common_multiple_submit.remarksList
        val checkedList = common_multiple_submit.checkedStatusList as ArrayList<Boolean>
        var errorMsg = ""
        var hasError = false
        var allChecked = true
        val claimAmountList = common_multiple_submit.amountList as ArrayList<String>

        // With no rows, allChecked stays true and the loop is skipped, so empty arrays go straight
        // to bulk_Approve.
        for (i in 0 until checkedList.size) {
            if (!checkedList[i]) {
                allChecked = false
                break
            }
            if (mappingIdList[i] == "") {
                errorMsg = "Select Mapping"
                hasError = true
                break
            }
            // mapping ids 11 and 7 skip the claim amount checks
            if (mappingIdList[i] == "11" || mappingIdList[i] == "7") {
                continue
            }
            if (claimAmountList[i] == "") {
                errorMsg = "Enter Claim Amount"
                hasError = true
                break
            } else if (claimAmountList[i] != "") {
                // Non-numeric text is read as 0 and so is rejected as not greater than 0. With an
                // actual amount of 500, a claim of 500 passes, while 500.5 or
                // 0 is rejected.
                val claimAmount = claimAmountList[i].toFloatOrNull() ?: 0f
                // Unlike the claim, a non-numeric actual amount throws NumberFormatException,
                // which is not caught here.
                val actualAmount = common_multiple_submit.actualAmountList[i].toString().toFloat()
                if (claimAmount <= 0f) {
                    errorMsg = "Enter claim Amount greater than 0"
                    hasError = true
                    break
                } else if (claimAmount > actualAmount) {
                    errorMsg = "Claim Amount should be less than or equal Actual Amount"
                    hasError = true
                    break
                }
            }
        }

        if (!hasError) {
            if (allChecked) {
                val dashboardJsonArray = JSONArray()
                // Builds one entry per adapter item, indexed into dashboard_list and the per-row
                // lists, so these must all have the same length.
                val itemCount = layoutManager.itemCount
                var slNo = 1
                for (i in 0 until itemCount) {
                    val itemJson = JSONObject()
                    val rowJson = dashboard_list[i].json
                    try {
                        var employeeIdValue = ""
                        if (rowJson.has("N_EMPLOYEEID")) {
                            employeeIdValue = rowJson.getString("N_EMPLOYEEID")
                            if (employeeIdValue == "null") employeeIdValue = ""
                            // Numeric ids read as doubles lose their ".0", so "1234.0" is sent as
                            // "1234".
                            if (employeeIdValue.contains(".")) employeeIdValue = employeeIdValue.replace(".0", "")
                        }
                        var transId = ""
                        if (rowJson.has("N_TRANSID")) {
                            transId = rowJson.getString("N_TRANSID")
                            if (transId == "null") transId = ""
                            if (transId.contains(".")) transId = transId.replace(".0", "")
                        }
                        var payDate = ""
                        if (rowJson.has("DT_PAYDATE")) {
                            payDate = rowJson.getString("DT_PAYDATE")
                            if (payDate == "null") payDate = ""
                        }
                        var description = ""
                        if (rowJson.has("VC_DESCRIPTION")) {
                            description = rowJson.getString("VC_DESCRIPTION")
                            if (description == "null") description = ""
                        }
                        var amount = ""
                        if (rowJson.has("N_AMOUNT")) {
                            amount = rowJson.getString("N_AMOUNT")
                            if (amount == "null") amount = ""
                        }
                        // accumulate on a fresh object stores each key once, which here works like
                        // put.
                        itemJson.accumulate("SLNO", slNo)
                        itemJson.accumulate("N_EMPLOYEE_ID", employeeIdValue)
                        itemJson.accumulate("N_TRANS_ID", transId)
                        itemJson.accumulate("DT_PAYDATE", payDate)
                        itemJson.accumulate("VC_DESCRIPTION", description)
                        itemJson.accumulate("N_AMOUNT", amount)
                        itemJson.accumulate("N_MAPPINGID", mappingIdList[i])
                        itemJson.accumulate("N_CLAIM", claimAmountList[i])
                        itemJson.accumulate("VC_REMARKS", remarksList[i])
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    slNo++
                    dashboardJsonArray.put(itemJson)
                }

                // One entry per approver level, with the employee id and its N_SEQ level.
                val approverJsonArray = JSONArray()
                var approverSlNo = 1
                for (i in 0 until approverInfo_al.size) {
                    val approverJson = JSONObject()
                    val approverInfoJson = approverInfo_al[i].jsonObject
                    var approverId = ""
                    if (approverInfoJson.has("N_EMPLOYEE_ID")) {
                        approverId = approverInfoJson.getString("N_EMPLOYEE_ID")
                        if (approverId == "null") approverId = ""
                        if (approverId.contains(".")) approverId = approverId.replace(".0", "")
                    }
                    var approverLevel = ""
                    if (approverInfoJson.has("N_SEQ")) {
                        approverLevel = approverInfoJson.getString("N_SEQ")
                        if (approverLevel == "null") approverLevel = ""
                    }
                    approverJson.accumulate("SLNO", approverSlNo)
                    approverJson.accumulate("N_APPROVERID", approverId)
                    approverJson.accumulate("N_APPROVERLEVEL", approverLevel)
                    approverSlNo++
                    approverJsonArray.put(approverJson)
                }
                // Returning here skips the error dialog below.
                bulk_Approve(dashboardJsonArray, approverJsonArray)
                return
            }
            // Reached only when validation found no error but at least one row was unchecked.
            errorMsg = "select all checkboxes"
        }
        ErrorAlertDialog(errorMsg)
    }

    /**
     * Shows msg in a cancelable dialog with a single Ok button. validate_Multiple_Submit uses it
     * for every rejection.
     */
    fun ErrorAlertDialog(msg: String) {
        val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.setMessage(msg)
        alertDialogBuilder.setInverseBackgroundForced(true)
        alertDialogBuilder.setPositiveButton("Ok", DialogClickRouter(11))

        val alertD = alertDialogBuilder.create()
        alertD.show()

    }

    /**
     * Creates the shared lists before the adapter so that both use the same instances. It wires
     * each click and refresh handler and posts the first load. Each call replaces the lists, and
     * the adapter receives the new ones.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = layoutInflater.inflate(R.layout.fragment_mobile_recons, container, false)
        binding = FragmentMobileReconsBinding.bind(view)


        // The !! throws if AppUtils returns no preferences. The getString defaults are "" for
        // missing keys.
        sharedPref = AppUtils.getPreferences(requireContext(), "mypre")!!
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!

        pendingforapprovallv = binding.pendingforapprovallv
        checkalls = binding.checkall
        multiple_submit_ = binding.multipleSubmit
        closecbll = binding.closecbll
        selectedcount = binding.selectedcount
        closecbll.visibility = View.GONE
        closeiv = binding.closeiv

        // Light text for hints, normal text for the entered value, and a separate tint for the
        // field underline.
        label_color = ThemeUtils.getThemeColor(requireContext(), R.attr.edittext_text_color_light)

        inside_text_color = ThemeUtils.getThemeColor(requireContext(), R.attr.edittext_text_color)
        edittext_line_tintcolor = ThemeUtils.getThemeColor(requireContext(), R.attr.edittext_line_color)

        approver_layout_ll = binding.approverLayoutLl

        approver_info_rl = binding.approverInfoRl
        open_close_icon = binding.openCloseIcon
        approver_info_ll = binding.approverInfoLl
        approver_info_tv = binding.approverInfoTv

        approverInfoArrayList = java.util.ArrayList<ApproverInfo>()
        dropdown_display_items = java.util.ArrayList<java.util.ArrayList<String>>()
        selectedposition_al = java.util.ArrayList<Int>()
        dashboard_list = java.util.ArrayList<JsonResponse>()

        tblDisplayOrderArrayList = java.util.ArrayList<LabelPair>()
        text_field_al = java.util.ArrayList<String>()
        value_field_al = java.util.ArrayList<CodePair>()


        swipe_refresh_layout = binding.swipeRefreshLayout

        approverInfo_al = java.util.ArrayList<EmpInfoModel>()


        // The list is read at click time, so the dialog shows whatever the latest approver
        // response stored.
        approver_info_btn!!.setOnClickListener {
            appInfo_Alert(approverInfo_al)
        }

        // Toggles the generated approver fields and swaps the arrow icon to match.
        approver_info_rl!!.setOnClickListener {
            if (approver_layout_ll!!.visibility == View.VISIBLE) {
                approver_layout_ll!!.visibility = View.GONE
                open_close_icon!!.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_expand_more, null))
            } else {
                approver_layout_ll!!.visibility = View.VISIBLE
                open_close_icon!!.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_expand_less, null))
            }
        }



        // The fragment is passed as the BelraRenSelectionListener, so the adapter can call
        // enable_Select_All and set_Select_UnselectAll here.
        adapter = BelraRenListAdapter(
            requireContext(),
            dashboard_list,
            tblDisplayOrderArrayList,
            text_field_al,
            value_field_al,
            statusCode,
            this)
        pendingforapprovallv.adapter = adapter
        // validate_Multiple_Submit also uses this layout manager to count the rows to submit.
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        pendingforapprovallv.layoutManager = layoutManager

        select_all_ll = binding.selectAllLl

        //for refresh effect
        swipe_refresh_layout.setOnRefreshListener { resetAndLoadData(this) }

        noricordfound = binding.noricordfound

        // Posting defers the first load until after onViewCreated has assigned viewModel, which
        // BelraRenLoadData needs. The activity check skips the load once the fragment is
        // detached.
        swipe_refresh_layout.post(DeferredActionRunnable(20, this))

        // Stays attached until enable_Select_All removes it.
        pendingforapprovallv.setOnScrollListener(onScrollListener)

        cancel_tv = binding.cancelTv
        cancel_tv.visibility = View.GONE
        checkall = binding.checkall
        checkall.setOnCheckedChangeListener(CheckChangeDispatcher(18, this))


        // Asks for confirmation before any validation or submit takes place.
        multiple_submit_.setOnClickListener {
            val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
            alertDialogBuilder.setCancelable(true)
            alertDialogBuilder.setMessage("Do you want to submit ?")
            alertDialogBuilder.setInverseBackgroundForced(true)
            alertDialogBuilder.setPositiveButton("Ok", DialogActionListener(2, this))
            alertDialogBuilder.setNegativeButton("cancel", DialogClickRouter(10))
            alertDialogBuilder.create().show()
        }

        return view
    }

    /**
     * The view model is scoped to this fragment's own store. It first receives the session, status
     * and date range, and then four LiveData values are observed with viewLifecycleOwner, so the
     * observers end when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(viewModelStore, this.defaultViewModelProviderFactory,
            this.defaultViewModelCreationExtras
            ).get(EmployeeReconRequest::class.java)

        viewModel.from_Dateaftersreached(EmployeeId, CompanyId, mobileUserId,
            Session_Key, statusCode, from_date_Str, to_date_Str, role,
            activity, fromMonth, fromYear, toMonth, toYear)


        (viewModel.firstLazyValue.value as LiveData<JSONObject?>).observe(viewLifecycleOwner) { responseJson ->

            binding.root.visibility = View.VISIBLE

            // The !! throws if a null value is posted. Nothing below runs when moduleDetails is
            // empty, apart from stopping the spinner.
            val tblArrayJsonArray = responseJson!!.getJSONArray("moduleDetails")

            var jsonModuleLabelArray = JSONArray()
            var jsonPendingModuleIdArray = JSONArray()

            var jsonObj = JSONObject()

            // Each pass reads index 0, so the result is the first entry's moduleIds and labels
            // whatever the array length.
            if (tblArrayJsonArray.length() > 0) {
                for (i in 0 until tblArrayJsonArray.length()) {
                    jsonPendingModuleIdArray = tblArrayJsonArray.getJSONObject(0).getJSONArray("moduleIds")

                    jsonModuleLabelArray = tblArrayJsonArray.getJSONObject(0).getJSONArray("moduleLabeldetails")

                    jsonObj = jsonModuleLabelArray.getJSONObject(0)

                }

                // When the first label object has no "key", an empty key/label pair is appended to
                // the label array.
                if (!jsonObj.has("key")) {
                    val emptyLabelJson = JSONObject()
                    emptyLabelJson.put("key", "")
                    emptyLabelJson.put("label", "")
                    jsonModuleLabelArray.put(emptyLabelJson)
                }

                // getJSONArray throws JSONException if the response has no "Table".
                val dashboard_json_array = responseJson.getJSONArray("Table")

                // An empty moduleIds array shows the no-record message, and the Table rows are
                // ignored.
                if (jsonPendingModuleIdArray.length() > 0) {

                    // Labels are loaded only while the list is empty. Later pages keep the first
                    // set.
                    if (tblDisplayOrderArrayList.size == 0) {
                        for (k in 0 until jsonModuleLabelArray.length()) {

                            val jsonKey = jsonModuleLabelArray.getJSONObject(k).getString("key")
                            val jsonLable = jsonModuleLabelArray.getJSONObject(k).getString("label")

                            val labelPair = LabelPair(jsonKey, jsonLable)

                            tblDisplayOrderArrayList.add(labelPair)

                        }
                        adapter.notifyDataSetChanged()

                    }

                    // Rows are appended, so successive responses build up until BelraRenLoadData
                    // clears the list.
                    if (dashboard_json_array.length() > 0) {


                        for (i in 0 until dashboard_json_array.length()) {

                            val jsonresponse = JsonResponse(dashboard_json_array.getJSONObject(i))
                            dashboard_list.add(jsonresponse)
                            adapter.notifyDataSetChanged()

                        }
                        // The adapter keeps each row's check, mapping and amounts in lists that
                        // addAllData sizes to the rows.
                        adapter.addAllData()

                        // Moves the page counter forward only when rows arrived.
                        pageNo++

                        reached_last_position = false

                    } else {
                        // An empty Table marks the end of the data.
                        reached_last_position = true

                    }

                } else {

                    // Hides the list and shows the red no-record text.
                    binding.noricordfound.visibility = View.VISIBLE
                    pendingforapprovallv.visibility = View.GONE
                    binding.noricordfound.setTextColor(requireContext().getColor(R.color.red))
                    binding.noricordfound.setText(getString(R.string.msg_noRecord))

                }
            }



            // Stops the spinner after every row response, including one with empty moduleDetails.
            swipe_refresh_layout.isRefreshing = false

        }

        (viewModel.secondLazyValue.value as LiveData<JSONObject>).observe(viewLifecycleOwner) { approver_jsonObject ->
            approverInfo_al.clear()
            // Clears all four approver lists together so the parallel indexes start again from 0.
            dropdown_display_items!!.clear()
            selectedposition_al!!.clear()
            approverInfoArrayList!!.clear()


            // get approver info json array from the approver json object
            if (approver_jsonObject.has("Table")) {
                // Each Table row becomes one level: an EmpInfoModel with "DISPLAY_NAME|N_SEQ" for
                // the alert and submit, a one-choice ApproverList, a one-name display list and a
                // selection of 0.
                val approverListJSonJSArray = approver_jsonObject.getJSONArray("Table")
                for (i in 0 until approverListJSonJSArray.length()) {


                    var n_seq = ""

                    var display_name = ""

                    var relationship = ""

                    var n_employee_id = ""


                    val approverInfoJSonJS = approverListJSonJSArray.getJSONObject(i)

                    if (approverInfoJSonJS.has("N_SEQ")) {
                        // trim with it <= ' ' removes leading and trailing spaces and control
                        // characters.
                        n_seq = approverInfoJSonJS.getString("N_SEQ").trim { it <= ' ' }
                    }
                    if (approverInfoJSonJS.has("DISPLAY_NAME")) {
                        display_name =
                            approverInfoJSonJS.getString("DISPLAY_NAME").trim { it <= ' ' }
                    }

                    if (approverInfoJSonJS.has("S_RELATIONSHIP")) {
                        relationship =
                            approverInfoJSonJS.getString("S_RELATIONSHIP").trim { it <= ' ' }
                    }

                    if (approverInfoJSonJS.has("N_EMPLOYEE_ID")) {
                        n_employee_id =
                            approverInfoJSonJS.getString("N_EMPLOYEE_ID").trim { it <= ' ' }
                    }



                    // Turns the "null" strings that org.json returns for JSON nulls into empty
                    // text.
                    if (n_seq == "null") n_seq = ""
                    if (display_name == "null") display_name = ""
                    if (n_employee_id == "null") n_employee_id = ""
                    if (relationship == "null") relationship = ""

                    val approverInfo = ApproverInfo()


                    val emp_info_model = EmpInfoModel("DISPLAY_NAME|N_SEQ", approverInfoJSonJS)
                    approverInfo_al.add(emp_info_model)
                    val approverList = ApproverList()
                    approverList.empId = n_employee_id
                    approverList.dispText = display_name
                    val dispText = java.util.ArrayList<String>()
                    dispText.add(display_name)

                    dropdown_display_items!!.add(dispText)
                    selectedposition_al!!.add(0)
                    // The level's empId holds the N_SEQ value, while approverList.empId holds
                    // N_EMPLOYEE_ID.
                    approverInfo.empId = n_seq
                    approverInfo.dispText = display_name
                    val listOfApprover = java.util.ArrayList<ApproverList>()
                    listOfApprover.add(approverList)
                    approverInfo.approverList = listOfApprover
                    approverInfoArrayList!!.add(approverInfo)

                }
            }
            // Runs after the lists are filled, so it has one field per level.
            createApproverList()
            // The mapping headers that a row's claim picks from (I_MASTERID, VC_DESCRIPTION), after
            // a "--" entry, as BelraRenResponseHandler reads them.
            text_field_al.clear()
            value_field_al.clear()
            text_field_al.add("--")
            value_field_al.add(CodePair("--", ""))
            // optJSONArray gives null for a missing "Table1", which becomes an empty array,
            // leaving only "--". getString throws if a mapping lacks either key.
            val mappings = approver_jsonObject.optJSONArray("Table1") ?: JSONArray()
            for (i in 0 until mappings.length()) {
                text_field_al.add(mappings.getJSONObject(i).getString("VC_DESCRIPTION"))
                value_field_al.add(CodePair(mappings.getJSONObject(i).getString("I_MASTERID"), mappings.getJSONObject(i).getString("VC_DESCRIPTION")))
            }


            // The row fetch comes after the mapping lists are rebuilt, so the mapping options are
            // in place before rows arrive.
            viewModel.fetchMonthlyAttendance()
        }

        (viewModel.thirdLazyValue.value as LiveData<JSONObject?>).observe(viewLifecycleOwner) { submit_jsonObject ->


            checkall.isChecked = false

            // getString throws if "failed" or "succeeded" is absent. A failed value of "0" shows
            // the succeeded text; any other value, such as "2", is itself shown as the message.
            val failed = submit_jsonObject!!.getString("failed")
            val succeed = submit_jsonObject.getString("succeeded")


            if (failed == "0") {
                val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
                alertDialogBuilder.setMessage(succeed)
                alertDialogBuilder.setCancelable(true)
                alertDialogBuilder.setPositiveButton("Ok") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }

                alertDialogBuilder.setInverseBackgroundForced(true)

                val alert11 = alertDialogBuilder.create()
                alert11.show()

            } else {
                val alertDialogBuilder =
                    androidx.appcompat.app.AlertDialog.Builder(
                        requireActivity()
                    )
                alertDialogBuilder.setCancelable(true)
                alertDialogBuilder.setMessage(failed)
                alertDialogBuilder.setInverseBackgroundForced(true)
                alertDialogBuilder.setPositiveButton("Ok"
                ) { dialog, _ -> dialog.dismiss() }

                val alertD = alertDialogBuilder.create()
                alertD.show()
            }
        }

        (viewModel.fourthLazyValue.value as LiveData<Any?>).observe(viewLifecycleOwner) {
            // Any value posted here stops the spinner, whatever it carries.
            swipe_refresh_layout.isRefreshing = false
        }

    }

    /**
     * The adapter calls this. It shows the submit button and detaches the scroll listener set in
     * onCreateView.
     */
    override fun enable_Select_All() {
        multiple_submit_.visibility = View.VISIBLE
        pendingforapprovallv.setOnScrollListener(null)
    }

    /**
     * Passes the check state to every row through the adapter.
     */
    override fun set_Select_UnselectAll(isChecked: Boolean) {
        adapter.set_Select_Deselect_All(isChecked)
    }

    /**
     * Static helpers that take the fragment explicitly. As companion code they can reach private
     * members such as validate_Multiple_Submit, BelraRenLoadData and reached_last_position.
     */
    companion object {
        @JvmStatic
        fun onCheckAllChanged(fragment: BelraRenFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // buttonView is not used. Only the new check state is applied to all rows.
            fragment.adapter.set_Select_Deselect_All(isChecked)
        }

        @JvmStatic
        fun onDialogClick(fragment: BelraRenFragment, dialog: DialogInterface, which: Int) {
            // Validation runs first, so any error dialog opens while the confirm dialog is still
            // showing, which is then dismissed.
            fragment.validate_Multiple_Submit(fragment.adapter.get_Approve_Or_Reject_Data())
            dialog.dismiss()
        }

        @JvmStatic
        fun selectApproverItem(view: View, fragment: BelraRenFragment, position: Int,
                               dialog: DialogInterface, which: Int) {
            // The field's id comes from generateViewId in createApproverList, so this lookup
            // returns the tapped field itself.
            val bando = view.findViewById<EditText>(view.id) as EditText
            // Storing which makes the next chooser open with this choice checked, and
            // createApproverList reuses it on rebuild.
            bando.setText(fragment.dropdown_display_items!![position][which])

            fragment.selectedposition_al!![position] = which

            dialog.dismiss()
        }

        @JvmStatic
        fun dismissApproverAlert(alertDialog: androidx.appcompat.app.AlertDialog, view: View) {
            // view is not used. Only the dialog is closed.
            alertDialog.dismiss()
        }

        @JvmStatic
        fun dismissErrorDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            // Any exception from dismiss is printed and not rethrown.
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** The first load, posted from onCreateView; skipped once the fragment is detached. */
        @JvmStatic
        fun refreshIfAttached(fragment: BelraRenFragment) {
            // Clears the end-of-data flag and shows the spinner before the page-1 load.
            if (fragment.activity != null) {
                fragment.reached_last_position = false
                fragment.swipe_refresh_layout.isRefreshing = true
                fragment.BelraRenLoadData()
            }
        }

        @JvmStatic
        fun resetAndLoadData(fragment: BelraRenFragment) {
            // The swipe-refresh path. It clears the end-of-data flag and reloads from page 1, and
            // BelraRenLoadData keeps the spinner showing until a response arrives.
            fragment.reached_last_position = false
            fragment.BelraRenLoadData()
        }
    }
}
