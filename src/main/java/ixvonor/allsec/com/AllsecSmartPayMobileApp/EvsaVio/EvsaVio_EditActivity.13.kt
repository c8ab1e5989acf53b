package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.drawerlayout.widget.DrawerLayout
import binding.EvsaVioEditBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import common.BaseActivity
import app.employee.JsonResponse
import app.infostore.handlers.FormFieldValue
import app.evsavio.model.EvsaVioEditFormDetails
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class EvsaVio_EditActivity : BaseActivity() {
    lateinit var drawer_layout : DrawerLayout
    private var saveData: Boolean =  false
    var call_save: Boolean = false
    lateinit var buttonStatus: String

    lateinit var editActivityTitle: String

    private var taxElementId: String = ""

    var button_data_ll: LinearLayout? = null
    var form_data_ll: LinearLayout? = null

    lateinit var fab: FloatingActionButton
    lateinit var edit: FloatingActionButton
    lateinit var delete: FloatingActionButton

    lateinit var binding: EvsaVioEditBinding

    private var pageFlag: String? = null
    private var taxTranId: String? = ""

    var editor: SharedPreferences.Editor? = null
    var app_design_version: String? = null
    var edittext_line_tintcolor: Int = 0
    var edittext_background_rectangle_theme: Int = 0

    var form_position: Int = 0

    var CompanyId: String? = null
    var EmployeeId: String? = null
    var employeeCode: String? = null
    var COMPANYCODE: String? = null

    var employee_details_ll: LinearLayout? = null

    var compId :String?=""
    var allowEdit:String?=""
    var addPolicy:String?=""
    var finalFormId:String?=""

    var cMultiLineForm: String? =""

    var DROP_DOWN_CHOOSER_CODE = 234

    var dateFormat = "dd/MM/yyyy"

    var employeeCodes = ""
    var finalRecommendTypeValue = ""

    var formInfo_al: ArrayList<JsonResponse>? = null
    var formTrans_al: ArrayList<String>? = null

    var ddl_list_al: ArrayList<ArrayList<ArrayList<String>>>? = null
    var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null

    var form_dataArrayList: ArrayList<EvsaVioEditFormDetails>? = null

    var dropdowndb_text_details: ArrayList<FormFieldValue>? =null

    var button_modelArrayList: ArrayList<Any>? = null
    var buttonModelArrayList: ArrayList<Any>? = null

    var formula_OnLoaddetails: ArrayList<String>? = null

    var allEds: ArrayList<ArrayList<View>>? = null
    var allChkbxs: ArrayList<CheckBox>? = null
    var desclaimer_chk: CheckBox? = null

    var final_submit_button_data_ll: LinearLayout? = null

    internal fun addConfirmation(flag: String, message: String) {
        val builder: AlertDialog.Builder
        // Only flag "0" offers Cancel and runs full validation on Ok. Any other flag is a plain
        // notice. Neither dialog can be dismissed by tapping outside, so a button must be chosen.
        if (flag == "0") {
            builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setMessage(message)
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Ok") { dialog, which ->
                dialog.dismiss()
                make_Validation_All()
            }
            builder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }
        } else {
            builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setMessage(message)
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun make_Validation_All(){
        // Both save flags are cleared before the server formula run starts.
        call_save = false
        saveData = false

        caluculate_ServerFormula()
    }

    internal fun create_Buttons() {

        // Cleared first so repeated calls don't stack duplicate Save buttons.
        button_data_ll!!.removeAllViews()

        val linearLayout = layoutInflater.inflate(R.layout.evsavio_button_item, null)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        layoutParams.setMargins(0, 0, 0, 0)
        linearLayout.layoutParams = layoutParams
        val form_save_tv = linearLayout.findViewById<Button>(R.id.button_tv)

        form_save_tv.text = "Save"
        // The button's label doubles as the action name passed to form_validation, so relabelling
        // "Save" changes what form_validation receives.
        form_save_tv.setOnClickListener {

            // Saving needs at least one line's checkbox ticked. Otherwise only a prompt is shown.
            val getcheck = isDatachecked()
            if (getcheck) {
                form_validation(form_save_tv.text.toString())
            } else {

                val builder = AlertDialog.Builder(this@EvsaVio_EditActivity)
                builder.setCancelable(true)
                builder.setTitle(resources.getString(R.string.Confirmation))
                builder.setMessage("Please check the checkbox to save data")
                builder.setInverseBackgroundForced(true)
                builder.setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }
                val alertDialog = builder.create()
                alertDialog.show()
            }
        }

        button_data_ll!!.addView(linearLayout)

    }

    private fun isDatachecked(): Boolean {
        var valid = 0

        // This loop runs over formTrans_al but indexes allChkbxs, so allChkbxs must hold at least
        // as many entries. An empty formTrans_al returns false, and Save then shows the checkbox
        // prompt.
        for (i in formTrans_al!!.indices) {
            if (allChkbxs!![i].isChecked) {
                ++valid
            }
        }

        return valid > 0
    }

    @SuppressLint("SimpleDateFormat")
    private fun formatDate(dateValue: String): String {

        var dateValue = dateValue
        if (dateValue != "") {
            try {
                // DateFormat.parse(String) reads from the start and ignores trailing text, so
                // fractional seconds or a zone suffix after the seconds are dropped.
                val inputFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val date: Date = inputFormat.parse(dateValue) as Date
                val outputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val goal = outputFormat.format(date)
                dateValue = goal
            } catch (e: ParseException) {
                e.printStackTrace()
                dateValue = ""
            }

        } else {
            dateValue = ""
        }

        return dateValue

    }

    private fun onBackClick(activityParam: EvsaVio_EditActivity, v: View) {
        activityParam.finish()
    }

    private fun onSlidingDrawerClick(activityParam: EvsaVio_EditActivity, v: View) {
        val i: Intent
        // Only "V1" and "V" open a drawer. Any other value, including null, leaves the click with
        // no effect.
        if (activityParam.app_design_version == "V1") {
            i = Intent(applicationContext, SlidingDrawer_New_K::class.java)
        } else if (activityParam.app_design_version == "V") {
            i = Intent(applicationContext, SlidingDrawer::class.java)
        } else {
            return
        }
        startActivity(i)
        overridePendingTransition(R.anim.anim_menu_up, R.anim.anim_down)
    }

    private fun onLineItemAddClick(activityParam: EvsaVio_EditActivity, v: View) {
        activityParam.form_validation("LineItem")
    }

    private fun onDynamicViewClick(v: View) {
    }

    private fun onDynamicDropDownClick(
        activityParam: EvsaVio_EditActivity,
        headerID: String,
        cntrl_caption: String,
        position: Int,
        dataSource: String,
        v: View
    ) {

        val intent = Intent(activityParam, EvsaVio_DropDownDBChooserActivity::class.java)
        intent.putExtra("headerID", headerID)
        intent.putExtra("taxTranId", activityParam.taxTranId)
        intent.putExtra("taxElementId", activityParam.taxElementId)
        intent.putExtra("pageFlag", activityParam.pageFlag)
        intent.putExtra("description", cntrl_caption)
        intent.putExtra("position", position)
        intent.putExtra("DATASOURCE", dataSource)

        // Results come back under DROP_DOWN_CHOOSER_CODE, and "position" is passed so the chosen
        // value can be matched to its field.
        activityParam.startActivityForResult(intent, activityParam.DROP_DOWN_CHOOSER_CODE)
    }

    private fun onDynamicFocusChange(
        activityParam: EvsaVio_EditActivity,
        dime_Name: String,
        line_Item: Int,
        v: View,
        focus: Boolean
    ) {
        // Formulas run in "validate" mode only when the field loses focus, not on each keystroke.
        if (!focus) {
            activityParam.caluculate_Formula("validate", dime_Name, line_Item)
        }
    }

    private fun onDynamicImageClick(
        layout: LinearLayout,
        plusOrMinus: ImageView,
        activityParam: EvsaVio_EditActivity,
        v: View
    ) {
        // The plus icon marks a collapsed section and the minus icon an expanded one.
        if (layout.visibility == View.VISIBLE) {
            layout.visibility = View.GONE
            plusOrMinus.setImageDrawable(activityParam.resources.getDrawable(R.drawable.ic_plus_symbol_for_document))
        } else {
            layout.visibility = View.VISIBLE
            plusOrMinus.setImageDrawable(activityParam.resources.getDrawable(R.drawable.ic_minus_symbol_for_document))
        }
    }

    private fun onDrawerToggleClick(activityParam: EvsaVio_EditActivity, v: View) {
        val drawerLayout = activityParam.drawer_layout
        if (drawerLayout.o(Gravity.END)) {
            drawerLayout.c(Gravity.END)
        } else {
            drawerLayout.t(Gravity.END)
        }
    }

    private fun onLineItemViewClick(v: View) {
    }

    private fun onLineItemDropDownClick(
        activityParam: EvsaVio_EditActivity,
        headerID: String,
        cntrl_caption: String,
        position: Int,
        v: View
    ) {
        val intent = Intent(activityParam, EvsaVio_DropDownDBChooserActivity::class.java)
        intent.putExtra("headerID", headerID)
        intent.putExtra("taxTranId", activityParam.taxTranId)
        intent.putExtra("taxElementId", activityParam.taxElementId)
        intent.putExtra("pageFlag", activityParam.pageFlag)
        intent.putExtra("description", cntrl_caption)
        intent.putExtra("position", position)

        // Unlike the dynamic dropdown, no DATASOURCE extra is sent here.
        activityParam.startActivityForResult(intent, activityParam.DROP_DOWN_CHOOSER_CODE)
    }

    private fun onLineItemFocusChange(
        activityParam: EvsaVio_EditActivity,
        dime_Name: String,
        line_Item: Int,
        v: View,
        focus: Boolean
    ) {
        if (!focus) {
            activityParam.caluculate_Formula("validate", dime_Name, line_Item)
        }
    }

    private fun onLineItemDateSet(
        activityParam: EvsaVio_EditActivity,
        session_edt: EditText,
        chkbx: CheckBox,
        datePicker: DatePicker,
        year: Int,
        month: Int,
        day: Int
    ) {

        val calendar = Calendar.getInstance()
        // The DatePicker month is already zero-based, as Calendar expects, so it is passed through
        // unchanged.
        calendar.set(year, month, day)
        session_edt.setText(
            SimpleDateFormat(
                activityParam.dateFormat,
                Locale.getDefault()
            ).format(calendar.timeInMillis)
        )
        // Filling a date ticks the line's checkbox, which isDatachecked counts when Save is
        // pressed.
        chkbx.isChecked = session_edt.text.toString() != ""

    }

    private fun onLineItemImageClick(
        layout: LinearLayout,
        plusOrMinus: ImageView,
        activityParam: EvsaVio_EditActivity,
        v: View
    ) {
        if (layout.visibility == View.VISIBLE) {
            layout.visibility = View.GONE
            plusOrMinus.setImageDrawable(activityParam.resources.getDrawable(R.drawable.ic_plus_symbol_for_document))

        } else {
            layout.visibility = View.VISIBLE
            plusOrMinus.setImageDrawable(activityParam.resources.getDrawable(R.drawable.ic_minus_symbol_for_document))
        }
    }

    internal fun show_Validation_Message(message: String) {

        val builder = AlertDialog.Builder(this@EvsaVio_EditActivity)
        // Unlike addConfirmation, this message can be dismissed by tapping outside.
        builder.setCancelable(true)
        builder.setTitle(resources.getString(R.string.Confirmation))
        builder.setMessage(message)
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }
        val alertDialog = builder.create()
        alertDialog.show()


    }

    private fun valid_Format(temp_text: String, data_Format: String): Boolean {

        // An unknown format leaves the pattern empty, which only matches empty text
        var field_Check = ""
        var compile: Matcher? = null

        // The whole text must match. MOBILE takes exactly 10 digits with an optional 1 to 3 digit
        // "+" prefix and one dash or space, so "+91 9876543210" passes. ALPHAPAN takes 5 letters,
        // 4 digits and 1 letter, as in "ABCDE1234F".
        when (data_Format) {
            "MOBILE" -> field_Check = "^(\\+\\d{1,3}[- ]?)?\\d{10}\$"
            "EMAIL" -> field_Check = "^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)\$"
            "ALPHAPAN" -> field_Check = "^[a-zA-Z]{5}[0-9]{4}[a-zA-Z]\$"
        }

        val pattern = Pattern.compile(field_Check)
        compile = pattern.matcher(temp_text)

        return compile!!.matches()
    }

    private fun onAutoFillLoadDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onAutoFillValidationDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onAutoFillOnblurDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onAutoFillBlurSaveDismiss(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
