/*
 * Collects a comp-off request (a date, a reason and remarks) and passes it to
 * LeaveCompOffViewModel either to save it (flag "0") or to submit it (flag "1"). onCreate binds
 * the views, switches to edit mode when intent extras are present, loads the login values from
 * preferences into the view model and observes reasonData. When that data arrives,
 * onReasonDataChanged fills two parallel lists, one of labels and one of codes, along with the
 * notes text. The reason picker reads these lists by index and sets reasonValue. Save and Submit
 * each validate the form, ask for confirmation and then call submitRequest. The handlers are
 * static companion functions that take the activity as their first argument.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import common.BaseActivity
import binding.LeaveCompOffRequestBinding
import app.employee.CodePair
import app.boxes.AppUtils
import app.model.leave.CompOffReasonData

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class Leave_Comp_Off_RequestActivity : BaseActivity() {
    /**
     * Reason code passed in when editing; onReasonDataChanged compares it with each code in
     * value_field_al to preselect that reason.
     */
    var I_REASON_ID: String = ""

    /**
     * Codes parallel to text_field_al: index i in one list belongs to index i in the other, so
     * both must keep the same order and size.
     */
    var value_field_al: ArrayList<CodePair>? = null

    /**
     * Labels shown in the reason picker; onCreate sets this to an empty list, and
     * onReasonDataChanged replaces it when the view model delivers data.
     */
    var text_field_al: ArrayList<String>? = null

    // variables
    var reasonValue: String = ""

    var VALUEFIELD = ""
    /**
     * Evaluates to "DD/MM/YYYY" and serves as the date field's placeholder text; validation treats
     * a field still equal to this text as having no date chosen.
     */
    var date_format_uppercase = "dd/MM/yyyy".uppercase()
    /**
     * Id that onCreateDialog checks before building the date picker.
     */
    val DATE_DIALOG_ID = 0

    /**
     * "0" for a new request; in edit mode it takes the value of the finalRectificationId extra,
     * and both confirm handlers pass it to submitRequest.
     */
    var requestId = "0"
    var isFromEdit = false

    // views
    lateinit var date_TiEt: TextInputEditText
    lateinit var commentArea: TextInputEditText
    lateinit var reasonSpinValues: TextInputEditText

    // binding
    lateinit var binding: LeaveCompOffRequestBinding
    /**
     * Notes text taken from the first row of Table1 and shown by show_Notes; it stays empty if no
     * such row arrives.
     */
    var NOTES = ""

    // common Shared Preference
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var companyCode: String
    private lateinit var viewModel: LeaveCompOffViewModel

    /**
     * Receives the date picked in the dialog from onCreateDialog and writes it into the date
     * field.
     */
    private val mDateSetListener = DatePickerDialog.OnDateSetListener { picker, year, month, dayOfMonth ->
        onCompOffDateSet(this, picker, year, month, dayOfMonth)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.initActivity(this)

        // binding UI
        binding = LeaveCompOffRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        date_TiEt = binding.dateTiEt
        // Shows the placeholder first so that validation can tell when no date has been picked.
        date_TiEt.setText(date_format_uppercase)
        reasonSpinValues = binding.reasonSpinValues
        commentArea = binding.commentArea
        val extras = intent.extras
        // Any extras at all switch the screen to edit mode; a missing key yields "" because of the
        // default values.
        if (extras != null) {
            val d_date = extras.getString("D_DATE", "")
            I_REASON_ID = extras.getString("I_REASON_ID", "")
            val vc_remarks = extras.getString("VC_REMARKS", "")
            binding.commentArea.setText(vc_remarks)
            binding.dateTiEt.setText(d_date)

            VALUEFIELD = extras.getString("VALUEFIELD", "")
            extras.getString("TEXTFIELD", "")
            extras.getString("TEXTFIELD_ML", "")
            extras.getString("I_DEFAULT", "")
            // The edit id becomes requestId, so saving or submitting applies to that existing
            // request and does not create a new one.
            val finalRectificationId = extras.getString("finalRectificationId", "")
            requestId = finalRectificationId
            isFromEdit = true
        }

        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        binding.toolbar.setNavigationOnClickListener { onBackClick(this, it) }
        text_field_al = ArrayList()
        value_field_al = ArrayList()


        // Throws if the preferences object is null; each getString has a "" default, so the later
        // !! only fails if the stored value is null.
        with(AppUtils.getPreferences(this, Mypre)!!) {

            // Fetch Data From Login
            MobileUserName = getString("mobileUserName", "")!!
            Session_Key = getString("sessionKey", "")!!
            CompanyId = getString("companyId", "")!!
            EmployeeId = getString("employeeId", "")!!
            mobileUserId = getString("mobileUserId", "")!!
            role = getString("role", "")!!
            companyCode = getString("COMPANYCODE", "")!!
        }

        // The view model receives the credentials first; requestId and the reasonData observer are
        // set on it afterwards.
        viewModel = ViewModelProvider(this)[LeaveCompOffViewModel::class.java]
        viewModel.takeInitialValues(
            MobileUserName,
            Session_Key,
            CompanyId,
            EmployeeId,
            mobileUserId,
            role,
            this@Leave_Comp_Off_RequestActivity
        )

        // ON CLICK MENU
        binding.menuIcon.setOnClickListener { openDrawer(this, it) }

        // SHOW DATE DIALOG
        (if (isFromEdit) null else AttendanceTouchListener(
            8, this
        )).also {
            binding.dateTiEt.setOnTouchListener(
                it
            )
        }


        viewModel.requestId = requestId

        // Each emission refills the reason lists, the toolbar title and the notes, and may
        // preselect the edit reason.
        viewModel.reasonData.observe(this) { data -> onReasonDataChanged(this, data) }


        // ReasonList Click
        reasonSpinValues.setOnTouchListener { v, event -> onReasonTouch(this, v, event) }

        // Submit
        binding.submitButton.setOnClickListener { onSubmitClick(this, it) }

        // Save
        binding.saveButton.setOnClickListener { onSaveClick(this, it) }
    }

    /**
     * Builds a date picker that starts on today's date for DATE_DIALOG_ID and returns null for any
     * other id.
     */
    override fun onCreateDialog(id: Int): Dialog? {
        val c = Calendar.getInstance()
        val dialog: Dialog? = null
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        if (id == DATE_DIALOG_ID) {
            return DatePickerDialog(
                this, mDateSetListener, year, month, day
            )
        }
        return dialog
    }

    /* This method is to verifying all the data */
    private fun validateInputData(): Boolean {
        var valid = true

        // Reason
        val reason_txt = reasonSpinValues.text.toString()
        valid = if (reason_txt == "") {
            false
        } else {
            true
        }
        if (valid) {

            // Date
            if (date_TiEt.visibility == View.VISIBLE) {
                val date_str = date_TiEt.text.toString()
                // An untouched field still reads "DD/MM/YYYY", so it fails here.
                if (date_str == date_format_uppercase) {
                    valid = false
                }
            }
        }
        if (valid) {

            // Comment or Note
            val comment = commentArea.text.toString().trim { it <= ' ' }
            if (comment == "") {
                valid = false
            }
        }
        return valid
    }

    /**
     * Opens a dialog that shows NOTES both as HTML in a WebView and as plain text, with a custom
     * title whose close image dismisses it.
     */
    private fun show_Notes() {
        val inflater =
            getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val convertView = inflater.inflate(R.layout.reject_comment, null, false)
        convertView.setPadding(0, 0, 0, 0)
        val alertDialog =
            AlertDialog.Builder(
                this@Leave_Comp_Off_RequestActivity
            )
        val cmntTxt = convertView.findViewById<TextView>(R.id.reson)
        val mWebView =
            convertView.findViewById<WebView>(R.id.webView)
        // Renders NOTES as HTML; the same string is also set as plain text on the next line.
        mWebView.loadData(NOTES, "text/html; charset=utf-8", "UTF-8")
        cmntTxt.text = NOTES
        val title = inflater.inflate(R.layout.dialog_title, null)
        alertDialog.setCustomTitle(title)
        val cancel = title.findViewById<ImageView>(R.id.dialog_title)
        val dialogHeader = title.findViewById<TextView>(R.id.dialog_header)
        dialogHeader.setText(R.string.text_notes)
        alertDialog.setCustomTitle(title)
        alertDialog.setView(convertView)
        val adb = alertDialog.show()
        // The listener is attached after show() so that it holds the shown dialog, which it then
        // dismisses.
        cancel.setOnClickListener { v -> onDialogButtonClick(adb, v) }
    }

    companion object {
        private const val Mypre = "mypre"

        /** The menu icon opens the drawer screen. */
        @JvmStatic
        fun openDrawer(activity: Leave_Comp_Off_RequestActivity, v: View?) = with(activity) {
            startActivity(
                Intent(
                    applicationContext,
                    SlidingDrawer_New_K::class.java
                )
            )
            overridePendingTransition(
                R.anim.slide_from_right, R.anim.slide_to_left
            )
        }

        /** The toolbar's back arrow. */
        @JvmStatic
        fun onBackClick(activity: Leave_Comp_Off_RequestActivity, v: View?) = with(activity) {
            startActivity(
                Intent(
                    applicationContext,
                    SlidingDrawer_New_K::class.java
                )
            )
            overridePendingTransition(
                R.anim.slide_from_right, R.anim.slide_to_left
            )
        }

        @JvmStatic
        fun onSubmitClick(activity: Leave_Comp_Off_RequestActivity, v: View?) {
            with(activity) {
                if (!validateInputData()) {
                    if (reasonSpinValues.text.toString() == "") {
                        Toast.makeText(this, "Please select " + binding.reasonLabel.text, Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (date_TiEt.visibility == View.VISIBLE && date_TiEt.text.toString() == date_format_uppercase) {
                        Toast.makeText(this, "Please choose date", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // This is the last check, so the return after it runs whether or not this
                    // toast was shown.
                    if (commentArea.text.toString().trim { it <= ' ' } == "") {
                        Toast.makeText(this, "Please enter Remarks", Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                val builder = AlertDialog.Builder(this)
                builder.setCancelable(true)
                builder.setMessage("Are you sure want to Submit ?")
                builder.setInverseBackgroundForced(true)
                // Ok sends the request with the submit flag, using requestId as it stands when the
                // dialog is built.
                builder.setPositiveButton("Ok") { dialog, which -> confirmSubmit(this, requestId, dialog, which) }
                builder.setNegativeButton("Cancel") { dialog, which -> cancelSubmitDialog(dialog, which) }
                builder.create().show()
            }
        }

        @JvmStatic
        fun onSaveClick(activity: Leave_Comp_Off_RequestActivity, v: View?) {
            with(activity) {
                if (!validateInputData()) {
                    if (reasonSpinValues.text.toString() == "") {
                        Toast.makeText(this, "Please select " + binding.reasonLabel.text, Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (date_TiEt.visibility == View.VISIBLE && date_TiEt.text.toString() == date_format_uppercase) {
                        Toast.makeText(this, "Please choose date", Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (commentArea.text.toString().trim { it <= ' ' } == "") {
                        Toast.makeText(this, "Please enter Reason", Toast.LENGTH_SHORT).show()
                    }
                    return
                }
                val builder = AlertDialog.Builder(this)
                builder.setCancelable(true)
                builder.setMessage("Are you sure want to Save ?")
                builder.setInverseBackgroundForced(true)
                builder.setPositiveButton("Ok") { dialog, which -> confirmSave(this, requestId, dialog, which) }
                builder.setNegativeButton("Cancel") { dialog, which -> cancelSaveDialog(dialog, which) }
                builder.create().show()
            }
        }

        /** Ok in the submit confirmation; value is the request id. */
        @JvmStatic
        fun confirmSubmit(activity: Leave_Comp_Off_RequestActivity, value: String, dialog: DialogInterface, which: Int) = with(activity) {
            // The trailing "1" marks a final submission; the date and remarks go as the fields'
            // current text, and reasonValue is the code of the chosen reason.
            viewModel.submitRequest(date_TiEt.text, reasonValue, commentArea.text, value, "1")
            dialog.dismiss()
        }

        /** Ok in the save confirmation; value is the request id. */
        @JvmStatic
        fun confirmSave(activity: Leave_Comp_Off_RequestActivity, value: String, dialog: DialogInterface, which: Int) = with(activity) {
            // Identical to confirmSubmit except for the "0" flag, which marks a save.
            viewModel.submitRequest(date_TiEt.text, reasonValue, commentArea.text, value, "0")
            dialog.dismiss()
        }

        @JvmStatic
        fun onShowNotesClick(activity: Leave_Comp_Off_RequestActivity, v: View?) {
            activity.show_Notes()
        }

        @JvmStatic
        fun onCompOffDateSet(activity: Leave_Comp_Off_RequestActivity, picker: android.widget.DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            // The picker's month is zero-based, the same as Calendar's, so it is passed through
            // unchanged.
            val calendar = Calendar.getInstance()
            calendar.set(year, month, dayOfMonth)
            // Formats with Locale.US so that the digits and separators always follow dd/MM/yyyy,
            // with the day and month padded to two digits.
            activity.date_TiEt.setText(SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.time))
        }

        @JvmStatic
        fun onReasonTouch(activity: Leave_Comp_Off_RequestActivity, v: android.view.View, event: MotionEvent): Boolean = with(activity) {
            // Opens the list only on finger lift, so one touch opens one dialog rather than one
            // per motion event.
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = androidx.appcompat.app.AlertDialog.Builder(activity)
                builder.setTitle("Pick a LeaveType")
                // text_field_al is non-null from onCreate onward; before any data arrives the list
                // it shows is empty.
                builder.setItems(text_field_al!!.toTypedArray()) { dialog, which -> onReasonSelected(activity, dialog, which) }
                builder.create().show()
            }
            // Returning false leaves the event unconsumed, so the field's normal touch handling
            // still runs.
            false
        }

        @JvmStatic
        fun onReasonSelected(activity: Leave_Comp_Off_RequestActivity, dialog: DialogInterface, which: Int) = with(activity) {
            reasonSpinValues.setText(text_field_al!![which])
            dialog.dismiss()
            reasonValue = value_field_al!![which].value
        }

        /** Cancel in the submit confirmation closes it. */
        @JvmStatic
        fun cancelSubmitDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** Cancel in the save confirmation closes it. */
        @JvmStatic
        fun cancelSaveDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** The close image of the notes dialog closes it. */
        @JvmStatic
        fun onDialogButtonClick(dialog: AlertDialog, v: View) {
            dialog.dismiss()
        }

        /** The reasons and title of the form arrived: fills the spinner's lists and notes. */
        @JvmStatic
        fun onReasonDataChanged(activity: Leave_Comp_Off_RequestActivity, data: CompOffReasonData) = with(activity) {
            text_field_al = data.textFieldList
            value_field_al = data.valueFieldList
            binding.toolbarTitle.text = data.pageName
            val json = data.jsonObject
            if (json.has("Table1")) {
                val jsonArray = json.getJSONArray("Table1")
                // The notes icon gets a click listener only when Table1 has at least one row;
                // otherwise tapping it does nothing.
                if (jsonArray.length() > 0) {
                    NOTES = jsonArray.getJSONObject(0).getString("NOTES")
                    // A literal "null" string from the JSON is turned into empty notes.
                    if (NOTES == "null") {
                        NOTES = ""
                    }
                    binding.notesIcon.setOnClickListener { onShowNotesClick(activity, it) }
                }
            }
            // Preselect the reason passed in for editing
            for (i in 0 until value_field_al!!.size) {
                if (value_field_al!![i].value.toString() == I_REASON_ID) {
                    reasonValue = I_REASON_ID
                    binding.reasonSpinValues.setText(text_field_al!![i].toString())
                }
            }
        }
    }
}
