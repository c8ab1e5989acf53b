/*
 * Builds an editable form of line items from "|"-separated field definitions, fills it from
 * fetched records, sends its values to the server for formula and validation passes, and saves the
 * ticked rows. onCreate reads session values and extras, starts the fetch through
 * getDataFromServer and attaches view-model observers. create_Dynamic_Form builds every row at
 * once, while addLineItem_Form appends one row; both keep allEds, allChkbxs, contrltypelvalue_al
 * and the drop-down lists indexed by the same row and field positions. Formula passes collect
 * field ids from evsaVioOnBlurFormula and post the whole row once per id, and the autoFill methods
 * write the returned values back into the row named by temp_lineitem, save_lineitem or
 * onload_lineitem. A save runs through form_validation, a confirmation dialog, make_Validation_All
 * and caluculate_ServerFormula, which either posts server formulas or calls saveData; call_save
 * and the saveData flag stop repeated alerts and saves within one round.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.content.DialogInterface
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import app.boxes.BooleanBox
import app.boxes.ObjectBox
import app.employee.JsonResponse
import app.infostore.handlers.FormFieldValue
import app.evsavio.model.ParentChildDropDownRelation
import app.evsavio.model.EvsaVioEditFormDetails
import app.evsavio.model.EvsaVioOnBlurFormula
import app.evsavio.model.EvsaVioOnblurFormulaResult
import binding.EvsaVioEditBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import common.BaseActivity
import java.io.FileOutputStream
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.text.InputFilter
import android.text.InputType
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.MultiActionClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.TouchHandler
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.view.KeyEvent
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.DateSetHandler
import android.graphics.Color
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1.NpsDialogActionListener
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject
import androidx.appcompat.widget.AppCompatImageButton
import app.evsavio.model.NameValueModel
import org.json.JSONException
import android.content.Context
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import app.network2.ApiClient
import common.AppConstants
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EvsaVioMenuListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.ObserverAdapter
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.boxes.AppUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import android.content.Intent
import android.view.Gravity
import android.widget.Button
import java.text.DateFormat
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Screen state is held in nullable lists and counters on the activity. Nullable fields stay null
 * until assigned, so read them with null checks.
 *
 * Builds the tax proof edit form one line item per call. Each line item holds one input per field
 * description in transFormDataArrayList, with the input type chosen by that field's control type.
 *
 * Fills the form fields from the onblur, onload and validation formula results
 * and raises the related alert dialogs.
 *
 * Edit screen for tax proof line items. Each element's properties string is split on "|", and
 * fields 0 to 14 are read by position, so any element with fewer than 15 fields throws when
 * indexed.
 *
 * Builds the editable tax-proof form. There is one collapsible header per line item in
 * formTrans_al, each holding one control per field record in transFormDataArrayList.
 *
 * Edits tax proof rows built as dynamic views. Row i lines up across allChkbxs, allEds,
 * contrltypelvalue_al and formTrans_al; column j of allEds lines up with the field list used to
 * read it.
 */
class EvsaVio_EditActivity : BaseActivity() {
    lateinit var delete: FloatingActionButton

    lateinit var edit: FloatingActionButton

    /**
     * Assigned from the binding in onCreate. It is hidden there when taxElementId is "20" and
     * shown otherwise, and its clicks go to EditClickHandler with mode 2.
     */
    lateinit var fab: FloatingActionButton

    /**
     * Assigned from the binding in onCreate. onDrawerToggleClick opens and closes its drawer on
     * the END side.
     */
    lateinit var drawer_layout: DrawerLayout

    lateinit var navigation_view: NavigationView

    /**
     * Assigned in onCreate from the binding's footer view, cast to LinearLayout.
     */
    var notesAndDesclaimerLl: LinearLayout? = null

    var tab_selected_position: Int = 0

    /**
     * Holds one fetched record per line item, in the same order as formTrans_al. load_Form_Data
     * reads field values from it by upper-cased key, and create_Dynamic_Form reads C_DOWNLOAD_FLAG
     * from it. When it is empty the form is treated as new: rows load no values and their titles
     * count up as "LineItem n". form_validation clears it before fetching again.
     */
    var formInfo_al: ArrayList<JsonResponse>? = null

    var button_data_ll: LinearLayout? = null

    var multiple_entry_data_ll: LinearLayout? = null

    var employee_details_ll: LinearLayout? = null

    var final_submit_button_data_ll: LinearLayout? = null

    /**
     * Holds one header view per line item, in row order. createDynamicFormClick uses its child
     * count as the number of rows, so it must hold only row views, added in the same order as
     * allEds and allChkbxs.
     */
    var form_data_ll: LinearLayout? = null

    var button_modelArrayList: ArrayList<Any>? = null

    var buttonModelArrayList: ArrayList<Any>? = null

    var server_side_formula_modelArrayList: ArrayList<Any>? = null

    /**
     * Field ids (property 0) named by the on-blur formula that matched a ticked row.
     * caluculate_ServerFormula fills it and execute_ServerFormula walks it through formula_index;
     * onCreate replaces it with a new list.
     */
    var formula_Serverdetails: ArrayList<String>? = null

    /**
     * Filled by calculate_onLoadFormula and read by execute_OnLoadFormula at onLoadFormula_index.
     * Its size decides how many posts are made for one row.
     */
    var formula_OnLoaddetails: ArrayList<String>? = ArrayList<String>()

    /**
     * Results applied by autoFill_OnLoadFormulaResult. Each entry's componentId is matched against
     * property 0 of the field definitions to find the column it writes.
     */
    var OnLoadFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null

    /**
     * Results applied by autoFill_OnBlurSaveFormulaResult to the row held in save_lineitem,
     * matched to columns by componentId.
     */
    var OnBlurSaveFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null

    /**
     * Plays the same role as formula_OnLoaddetails, for calculate_onValidationFormula and
     * execute_onValidationFormula.
     */
    var formula_onValidationdetails: ArrayList<String>? = ArrayList<String>()

    var OnValidationFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = null

    /**
     * Position in formula_OnLoaddetails of the next post. calculate_onLoadFormula sets it to 0
     * before each row and execute_OnLoadFormula raises it after each post; a value at or past the
     * list size makes the next read throw IndexOutOfBoundsException.
     */
    var onLoadFormula_index: Int = 0

    /**
     * Position in formula_Serverdetails. caluculate_ServerFormula resets it to 0 for each ticked
     * row and execute_ServerFormula advances it after each post.
     */
    var formula_index: Int = 0

    /**
     * Position in formula_onValidationdetails. calculate_onValidationFormula resets it to 0 and
     * execute_onValidationFormula advances it after each post.
     */
    var onValidationFormula_index: Int = 0

    var server_formula_index: Int = 0

    // Page Controls
    var formTrans_al: ArrayList<String>? = ArrayList<String>()

    /**
     * Holds one list of field inputs per built line item, indexed as [line item][field position].
     *
     * Outer index is the line item. Inner index is the element's position in
     * transFormDataArrayList, so both lists must stay in the same order.
     *
     * Indexed [row][column]. The column index is the position in transFormDataArrayList.
     */
    var allEds: java.util.ArrayList<java.util.ArrayList<View>>? = java.util.ArrayList() //for all edittext value

    /**
     * Indexed as [row][field]. Each entry starts as the field's default value, and drop-downs
     * overwrite it with their first option's value.
     *
     * Indexed the same way as allEds. For dropdowns, the value stored here is kept alongside the
     * displayed text.
     *
     * Per row and column, the stored value behind each dropdown-style control, kept apart from the
     * text that is displayed.
     */
    var contrltypelvalue_al: java.util.ArrayList<java.util.ArrayList<String>>? = java.util.ArrayList()

    var dropdowndb_text_details: ArrayList<FormFieldValue>? = null

    /**
     * Holds one checkbox per line item, at the same index as the row in formTrans_al and allEds.
     * isDatachecked, caluculate_ServerFormula and saveData act only on rows whose box is ticked,
     * and many field handlers tick or clear a row's box depending on whether the field has text.
     */
    var allChkbxs: ArrayList<CheckBox>? = ArrayList() //for checkbox

    /**
     * Assigned in onCreate from the binding, cast to CheckBox.
     */
    var desclaimer_chk: CheckBox? = null

    var recaluculate_al: ArrayList<String>? = null

    /**
     * Indexed [row][field]. Each entry is the list of strings shown in the single-choice pick
     * dialog. Its order matches parentchild_al_temp[row][field], so the picked position also
     * selects the relation whose text is shown and whose value is stored.
     */
    var ddl_list_al: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<String>>>? = java.util.ArrayList()

    /**
     * Three levels deep, matching ddl_list_al. parentchild_al_temp has the same shape.
     *
     * Indexed as [row][field][option]. parentchild_al_temp holds separate but equal entries, and
     * the view pass reads from it.
     *
     * Three levels of nested ParentChildDropDownRelation lists; this and parentchild_al_temp start
     * null, so each read needs a null check.
     */
    var parentchild_al: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<ParentChildDropDownRelation>>>? = java.util.ArrayList()

    /**
     * onDropdownItemSelected and onDropdownFieldTouch index it with the position picked in the
     * dialog. Both form builders read option 0 from it as the starting choice of a DROPDOWNLIST.
     */
    var parentchild_al_temp: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<ParentChildDropDownRelation>>>? = java.util.ArrayList()

    /**
     * The field definitions, one per column. Their order fixes the column index in allEds,
     * contrltypelvalue_al and the drop-down lists, so it must not change while rows exist. Every
     * reader takes property 0 as the field id sent as N_HEADER_ID, property 1 as the tax element
     * id and property 2 as the control type.
     */
    var transFormDataArrayList: ArrayList<EvsaVioEditFormDetails>? = null

    /**
     * Field definitions scanned by getddlValue_For. Their order must match the columns of allEds,
     * because the same index is used to pick the view.
     */
    var form_dataArrayList: ArrayList<EvsaVioEditFormDetails>? = null

    var note: AppCompatImageView? = null

    var VC_NOTES = ""

    var VC_DISCLAIMER: String? = ""

    /**
     * The row that autoFill_OnValidationFormulaResult and autoFill_OnblurFormulaResult write into.
     * caluculate_Formula and the three execute methods set it to their own row just before
     * posting, so it always names the row of the latest request.
     */
    var temp_lineitem: Int = 0

    /**
     * The row that autoFill_OnBlurSaveFormulaResult writes into. It must index a built row, or
     * that method throws.
     */
    var save_lineitem: Int = 0

    /**
     * The row that autoFill_OnLoadFormulaResult writes into. It must index a built row, or that
     * method throws.
     */
    var onload_lineitem: Int = 0

    var validation_lineitem: Int = 0

    var replace_index: Int = 0

    var recaluculate_index: Int = 0

    /**
     * Set when a formula result raises its alert, so later results of the same round raise no
     * second dialog. autoFill_OnValidationFormulaResult also sets it before saving.
     * caluculate_Formula and make_Validation_All clear it to start a new round.
     */
    var call_save: Boolean = false

    /**
     * Formulas, each with a tax element and a "|"-separated list of field ids in
     * onBlurChangeEvent. A field takes part in a formula when its property 1 equals the taxElement
     * and its property 0 is in that list. For example, taxElement "7" with "AMT|QTY" covers the
     * fields AMT and QTY of tax element 7.
     */
    var evsaVioOnBlurFormula: ArrayList<EvsaVioOnBlurFormula>? = null

    /**
     * Read from the extras. The value "20" shows the per-row add and delete buttons in
     * create_Dynamic_Form and hides fab in onCreate. The value is also sent with every formula,
     * fetch and save request.
     */
    var taxElementId = ""

    /**
     * Results read by both autoFill_OnValidationFormulaResult and autoFill_OnblurFormulaResult,
     * matched to columns by componentId.
     */
    var onblurFormulaResult: ArrayList<EvsaVioOnblurFormulaResult>? = ArrayList<EvsaVioOnblurFormulaResult>()

    var mobileUserId: String? = null

    /**
     * Encrypted preferences opened in onCreate. The session, company, employee and role values
     * read from them are passed to the view model through setElements.
     */
    var sharedPref: SharedPreferences? = null

    var Session_Key: String? = null

    var CompanyId: String? = null

    var EmployeeId: String? = null

    /**
     * A drawable resource id resolved from a theme attribute in onCreate. Editable fields get
     * getDrawable of it as their background. Locked fields instead keep their own background with
     * a transparent colour filter.
     */
    var edittext_background_rectangle_theme: Int = 0

    /**
     * Theme colour read in onCreate and used as the text colour of every built field.
     * hint_inside_text_color is the matching hint colour.
     */
    var inside_text_color: Int = 0

    var label_color: Int = 0

    var hint_inside_text_color: Int = 0

    var edittext_line_tintcolor: Int = 0

    /**
     * Read from the extras and sent by getDataFromServer. A comma-separated value such as "12,0"
     * becomes one line item per id. form_validation appends ",0" to it when a line item is added.
     */
    var taxTranId: String? = ""

    var employeeCode: String? = null

    var status: String? = null

    /**
     * Numbers line items in their titles. create_Dynamic_Form adds one per row only when
     * formInfo_al is empty, form_validation adds one before fetching a new line item, and
     * addLineItem_Form shows it without changing it.
     */
    var form_position: Int = 0

    var compId: String? = ""

    var subCompId: String? = ""

    var MobileUserName: String? = null

    var link_description: String? = ""

    var COMPANYCODE: String? = null

    /**
     * Shares its name with the saveData() method. It is set together with call_save when a
     * validation or on-blur alert is shown or a save starts. autoFill_OnValidationFormulaResult
     * saves only while both are false, and make_Validation_All clears both.
     */
    var saveData: Boolean = false

    var temp_value: String? = ""

    var rentId: String? = ""

    var allowEdit: String? = ""

    var addPolicy: String? = ""

    var policyLimit: String? = ""

    var proofCount: String? = ""

    /**
     * Read from the extras and sent with the fetch and save requests. getDataFromServer and
     * saveData read it with !!, so it must be non-null by then; when there are no extras at all it
     * stays null.
     */
    var pageFlag: String? = null

    /**
     * Starts as "0" rather than empty and can never be null, so it can be read without a null
     * check.
     *
     * refNo is kept as a string and starts at "0" rather than empty.
     *
     * refNo and runningValue keep numbers as strings starting at "0", so they must be parsed
     * before any arithmetic.
     */
    var refNo: String = "0"

    var runningValue: String? = "0"

    var formula_details: ArrayList<Any>? = null

    var finalFormId: String? = ""

    var cMultiLineForm: String? = ""

    /**
     * This is a request code, compared with the one returned so a result can be matched to its
     * request. Keep it different from the permission request code below.
     *
     * This must equal the request code used when the chooser is launched. Because it is a var,
     * changing it while a chooser is open means the returning result is no longer handled.
     */
    var DROP_DOWN_CHOOSER_CODE = 234

    /**
     * Read from preferences in onCreate and passed to the view model with the other session
     * values.
     */
    var role: String? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. The same
     * applies to binding, os and the other lateinit fields.
     *
     * For all lateinit fields here, reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     *
     * lateinit, so reading viewModel before it is assigned throws
     * UninitializedPropertyAccessException rather than returning null.
     */
    lateinit var viewModel: EvsaVioViewModel

    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602

    lateinit var buttonStatus: String

    lateinit var editActivityTitle: String

    /**
     * Pattern used to show and parse dates in the pickers. formatDate writes server dates with the
     * literal "dd/MM/yyyy". If this pattern is changed alone, loaded dates stop parsing when a
     * picker opens on them, and the picker falls back to zeros.
     */
    var dateFormat = "dd/MM/yyyy"

    var tool_lay: Toolbar? = null

    var profile_image: ImageView? = null

    var toolbar_title: TextView? = null

    lateinit var os: FileOutputStream

    var editor: SharedPreferences.Editor? = null

    /**
     * Read from preferences with default "V". onSlidingDrawerClick opens one drawer activity for
     * "V1", another for "V", and nothing for any other value.
     */
    var app_design_version: String? = null

    var employeeCodes: String = ""

    var finalRecommendTypeValue: String = ""

    lateinit var binding: EvsaVioEditBinding

    /**
     * Assigned from the binding in onCreate; its clicks go to EditClickHandler with mode 3.
     */
    lateinit var menuImg: ImageView

    lateinit var level: String

    /**
     * Set by autoFill_Db_dropdown from the chooser's value when a BANK_FINAN or ADD_BANK_FINAN
     * drop-down is picked, unless that value is "Select". It is then written into every ALPHAPAN
     * field of the row, and it keeps its last value across rows and picks.
     */
    var pan_number: String = ""

    var vc_alert_msg: String = ""

    /**
     * Appends the state and views for the last entry of formTrans_al only, so it must be called
     * once, right after that list grows by one. The first pass builds the new row's option lists
     * and starting values. The second pass inflates line_item_layout_new, adds one control per
     * field and appends the row to form_data_ll, allEds and allChkbxs. Rows already on screen are
     * left as they are.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun addLineItem_Form() {

        // Every index but the last is skipped, so the loop makes at most one pass; an empty
        // formTrans_al does nothing.
        for (i in formTrans_al!!.indices) {
            if (i == formTrans_al!!.size - 1) {
                var m: Int
                //first time save values in both list
                val parentchild_al_2 = java.util.ArrayList<java.util.ArrayList<ParentChildDropDownRelation>>()
                // parentchild_al_2 and parentchild_al_3 collect equal option lists for
                // parentchild_al and parentchild_al_temp, so the two never share list objects.
                val parentchild_al_3 = java.util.ArrayList<java.util.ArrayList<ParentChildDropDownRelation>>()
                val ddl_list_al_2 = java.util.ArrayList<java.util.ArrayList<String>>()
                val controlTypeXxArrayList = java.util.ArrayList<String>()
                // Makes one pass per field definition. n is read once, so the list must not change
                // during the pass.
                m = 0
                val n = transFormDataArrayList!!.size
                while (m < n) {
                    // Of the positions read here, only 4 (the options) and 11 (the starting value)
                    // feed the lists built in this pass.
                    val splitData = transFormDataArrayList!![m].properties.split("|").toTypedArray()
                    val fieldNameXx = splitData[0]
                    val taxElementXx = splitData[1]
                    val controlTypeXx = splitData[2]
                    val dataTypeXx = splitData[3]
                    val xmlValueXx = splitData[4]
                    val visibleFlagXx = splitData[5]
                    val editableFlagXx = splitData[6]
                    val maxLengthXx = splitData[7]
                    val onChangeFunctionXx = splitData[8]
                    val onBlurFunctionXx = splitData[9]
                    val evsaVioTypeXx = splitData[10]
                    val defaultValueXx = splitData[11]
                    val infoXx = splitData[12]
                    val displayNameXx = splitData[13]
                    val idXx = splitData[14]
                    // Column m starts with property 11. A DROPDOWNLIST later replaces it with its
                    // first option's value; other types keep it until a handler or formula result
                    // writes the column.
                    controlTypeXxArrayList.add(m, defaultValueXx)
                    val dropDownXx = java.util.ArrayList<ParentChildDropDownRelation>()
                    val dropDownXx_2 = java.util.ArrayList<ParentChildDropDownRelation>()
                    val dropDownValuesXX = java.util.ArrayList<String>()
                    // An empty option string leaves the field with empty lists. A DROPDOWNLIST
                    // field must therefore carry at least one option, because its case below reads
                    // option 0.
                    if (xmlValueXx != "")
                    {
                        // Options are comma-separated, and each one splits on ":" into text, value
                        // and an optional parent value. For example, "Yes:1,No:0" gives relations
                        // ("Yes","1","") and ("No","0","") and the display list ["Yes","No"].
                        val values3 = xmlValueXx.split(",").toTypedArray()
                        for (j in values3.indices)
                        {
                            val values5 = values3[j].split(":").toTypedArray()
                            // An entry with four or more ":"-separated parts matches no branch and
                            // is dropped.
                            if (values5.size == 3)
                            {
                                val xTextXx = values5[0]
                                val yValueXx = values5[1]
                                val zParentValueXx = values5[2]
                                var textXx = ""
                                // The text becomes "--" only when both text and value are empty.
                                // So "::P" gives text "--", value "" and parent "P".
                                textXx = if (xTextXx != "" || yValueXx != "")
                                    xTextXx
                                else
                                    "--"
                                dropDownXx.add(ParentChildDropDownRelation(textXx, yValueXx, zParentValueXx))
                                dropDownXx_2.add(ParentChildDropDownRelation(textXx, yValueXx, zParentValueXx))
                                dropDownValuesXX.add(textXx)
                            }
                            else if (values5.size == 2)
                            {
                                val xTextXX = values5[0]
                                val yValueYY = values5[1]
                                var textXX = ""
                                textXX = if (xTextXX != "" || yValueYY != "")
                                    xTextXX
                                else
                                    "--"
                                dropDownXx.add(ParentChildDropDownRelation(textXX, yValueYY, ""))
                                dropDownXx_2.add(ParentChildDropDownRelation(textXX, yValueYY, ""))
                                dropDownValuesXX.add(textXX)
                            }
                            else if (values5.size == 1)
                            {
                                // In a one-part entry the text doubles as the value. An empty
                                // entry, such as the one a trailing comma in "A," produces, gives
                                // text "--" and value "".
                                val textXX = values5[0]
                                var yValueYY = ""
                                yValueYY = if (textXX != "" && textXX != "")
                                    textXX
                                else
                                    "--"
                                // The relation takes the display text first, then the value and
                                // the parent, as in the branches above.
                                dropDownXx.add(ParentChildDropDownRelation(yValueYY, textXX, ""))
                                dropDownXx_2.add(ParentChildDropDownRelation(yValueYY, textXX, ""))
                                dropDownValuesXX.add(yValueYY)
                            }
                        }
                    }
                    // Every field gets an entry, even one with no options, so list index m stays
                    // equal to the field's column.
                    parentchild_al_2.add(dropDownXx)
                    parentchild_al_3.add(dropDownXx_2)
                    ddl_list_al_2.add(dropDownValuesXX)
                    m++
                }
                // Appended, so these lists must already hold exactly one entry per earlier row for
                // the new row to land at index i.
                parentchild_al!!.add(parentchild_al_2)
                parentchild_al_temp!!.add(parentchild_al_3)
                ddl_list_al!!.add(ddl_list_al_2)
                // add(i, …) appends only when the list already holds i rows; with fewer it throws
                // IndexOutOfBoundsException.
                contrltypelvalue_al!!.add(i, controlTypeXxArrayList)
            }
        }
        var row: Int
        var m: Int
        val n: Int
        row = 0
        n = formTrans_al!!.size
        // Second pass, again acting only on the last row. row is the index the handlers below
        // receive.
        while (row < n) {
            if (row == formTrans_al!!.size - 1)
            {
                val allEdittext = java.util.ArrayList<View>()
                // The row's layout. It joins form_data_ll only after every field is built.
                val lineItem_layout = layoutInflater.inflate(R.layout.line_item_layout_new, null)
                val line_item_tv = lineItem_layout.findViewById<TextView>(R.id.line_item_tv)
                val chkbx = lineItem_layout.findViewById<CheckBox>(R.id.chkbx)
                // Added before any field so the checkbox's index equals row, the same index allEds
                // gets at the end.
                allChkbxs!!.add(chkbx)
                // Shows form_position as it stands; this method never changes it.
                line_item_tv.text = "Line Item " + form_position

                val item_rl = lineItem_layout.findViewById<RelativeLayout>(R.id.item_rl)
                val iv_expand_line_item = lineItem_layout.findViewById<ImageView>(R.id.iv_expand_line_item)
                val form_item_ll = lineItem_layout.findViewById<LinearLayout>(R.id.form_item_ll)

                form_item_ll.removeAllViews()

                // The expand icon gets the collapsible body with mode 0; create_Dynamic_Form
                // passes mode 1 for its own headers.
                iv_expand_line_item.setOnClickListener(
                    EditLayoutClickHandler(
                        form_item_ll,
                        iv_expand_line_item,
                        this@EvsaVio_EditActivity,
                        0
                    )
                )

                //linear layout
                val ll = LinearLayout(this)
                ll.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
                ll.orientation = LinearLayout.VERTICAL
                form_item_ll.addView(ll)

                //one inner linear layout per form field
                val size1 = transFormDataArrayList!!.size.toFloat()
                // One vertical holder per field, in field order, so field m's label and control
                // always land in holder m. Rounding the size as a float gives back the size
                // itself.
                val innerLinearLayouts = arrayOfNulls<LinearLayout>(Math.round(size1))
                for (l in innerLinearLayouts.indices) {
                    innerLinearLayouts[l] = LinearLayout(applicationContext)
                    innerLinearLayouts[l]!!.orientation = LinearLayout.VERTICAL
                    val rl_ll = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    // These margins are raw pixels, not density-independent units.
                    rl_ll.leftMargin = 10
                    rl_ll.rightMargin = 10
                    rl_ll.width = LinearLayout.LayoutParams.MATCH_PARENT
                    innerLinearLayouts[l]!!.layoutParams = rl_ll
                    ll.addView(innerLinearLayouts[l])
                }

                m = 0
                val n1 = transFormDataArrayList!!.size
                // Field loop of the second pass. Position 12 is named date_format here; the other
                // positions are read as in the first pass.
                while (m < n1) {
                    //get the formdata
                    val innerData = transFormDataArrayList!![m].properties
                    val splitData = innerData.split("|").toTypedArray()
                    val fieldNameXx = splitData[0]
                    val taxElementXx = splitData[1]
                    var controlTypeXx = splitData[2]
                    val dataTypeXx = splitData[3]
                    val xmlValueXx = splitData[4]
                    val visibleFlagXx = splitData[5]
                    val editableFlagXx = splitData[6]
                    var maxlengthXx = splitData[7]
                    val onchangeFuncXx = splitData[8]
                    val onBlurFunction = splitData[9]
                    val evsaVio_typeXx = splitData[10]
                    val defaultValue = splitData[11]
                    val date_format = splitData[12]
                    val displayNameXx = splitData[13]
                    val idXx = splitData[14]

                    //build the field's control by its control type
                    when (controlTypeXx) {
                        //Textboox
                        "TEXTBOX" -> {
                            val lp3 = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            val ll_edt_left_img_we = LinearLayout(this)
                            ll_edt_left_img_we.orientation = LinearLayout.VERTICAL

                            val ll_le1_left_we = layoutInflater.inflate(
                                R.layout.form_iconlabel_layout,
                                null
                            )
                            val editext_label_we =
                                ll_le1_left_we.findViewById<TextView>(R.id.editext_label)

                            val editext_img_we =
                                ll_le1_left_we.findViewById<ImageView>(R.id.editext_img)
                            if (visibleFlagXx == "1")
                                editext_img_we.visibility = View.VISIBLE
                            else
                                editext_img_we.visibility = View.GONE

                            editext_label_we.text = displayNameXx
                            val editText_1 = EditText(this)
                            editText_1.id = View.generateViewId()

                            //date only
                            if (dataTypeXx == "DATE") {
                                // A TEXTBOX with data type DATE takes no typing. Property 6 "Y"
                                // locks it; any other value attaches TouchHandler with the row,
                                // the column and mode 2.
                                editText_1.inputType = InputType.TYPE_NULL
                                editText_1.isFocusable = false
                                editText_1.isCursorVisible = false
                                if (editableFlagXx == "Y") {
                                    editText_1.setOnTouchListener(null)
                                    // A colour of 0 with SRC_IN paints the background fully
                                    // transparent. This is the look every locked field gets.
                                    editText_1.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                } else {
                                    editText_1.background =
                                        getDrawable(edittext_background_rectangle_theme)
                                    editText_1.setOnTouchListener(
                                        TouchHandler(
                                            this@EvsaVio_EditActivity,
                                            row,
                                            m,
                                            editText_1,
                                            chkbx,
                                            2
                                        )
                                    )
                                }
                                editText_1.imeOptions = EditorInfo.IME_ACTION_DONE
                                editText_1.setPadding(15, 25, 15, 25)
                                editText_1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0, 0,
                                    R.drawable.ic_baseline_calendar_today_18, 0
                                )
                            } else {
                                //edittext
                                if (editableFlagXx == "N") {
                                    // For typed text boxes the sense flips: only "N" makes the
                                    // field editable, and every other value locks it. So an empty
                                    // flag locks a typed text box but leaves a DATE box, a date
                                    // picker or a drop-down active. Numeric types get a number
                                    // keyboard that also accepts a decimal point and a sign.
                                    when (dataTypeXx) {
                                        "INT", "NUMERIC", "BIGINT" -> editText_1.inputType =
                                            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                                        else -> editText_1.inputType = InputType.TYPE_CLASS_TEXT
                                    }
                                    editText_1.background =
                                        getDrawable(edittext_background_rectangle_theme)
                                    editText_1.isFocusable = true
                                    editText_1.isCursorVisible = true
                                }
                                else
                                {
                                    editText_1.background =
                                        getDrawable(edittext_background_rectangle_theme)
                                    editText_1.isFocusable = false
                                    editText_1.isCursorVisible = false
                                    editText_1.inputType = InputType.TYPE_NULL
                                }
                            }

                            editText_1.textSize = 15f
                            editText_1.setHintTextColor(hint_inside_text_color)

                            editText_1.layoutParams = lp3
                            editText_1.setTextColor(inside_text_color)
                            editText_1.setPadding(15, 25, 15, 25)
                            editText_1.imeOptions = EditorInfo.IME_ACTION_DONE
                            // Property 7 sets the maximum length. "" becomes "0", and "10,2" keeps
                            // "10". A value that is not a whole number makes toInt throw; the
                            // exception is printed and the field gets no length filter.
                            if (maxlengthXx == "")
                                maxlengthXx = "0"
                            if (maxlengthXx.contains(","))
                                maxlengthXx = maxlengthXx.split(",").toTypedArray()[0]
                            try {
                                editText_1.filters = arrayOf<InputFilter>(
                                    InputFilter.LengthFilter(
                                        maxlengthXx.toInt()
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            editText_1.setPadding(15, 25, 15, 25)
                            allEdittext.add(editText_1)
                            lp3.setMargins(20, 40, 20, 0)

                            when {
                                //add the label and edittext in full layout
                                else -> {
                                    // The label goes in first and the control below it, both
                                    // inside field m's holder.
                                    innerLinearLayouts[m]!!.addView(ll_le1_left_we)
                                    innerLinearLayouts[m]!!.addView(editText_1)
                                }

                            }

                            // Mode 2 editor handler. Fields that take part in a formula replace it
                            // below.
                            editText_1.setOnEditorActionListener(
                                EvsaVioEditorActionListener(
                                    chkbx, editText_1, 2
                                )
                            )

                            var onBlurChanged = false
                            // The field is marked when a formula has the same tax element and
                            // lists this field name among its "|"-separated names. All formulas
                            // are scanned, and any single match counts. A null
                            // evsaVioOnBlurFormula throws here for every TEXTBOX.
                            for (o in 0 until evsaVioOnBlurFormula!!.size) {
                                val onBlurElement = evsaVioOnBlurFormula!![o].taxElement
                                val onBlurEvent = evsaVioOnBlurFormula!![o].onBlurChangeEvent
                                if (taxElementXx == onBlurElement) {
                                    val onBluruseValue = onBlurEvent.split("|")
                                    for (p in onBluruseValue.indices) {
                                        if (fieldNameXx == onBluruseValue[p])
                                            onBlurChanged = true
                                    }
                                }
                            }
                            // Only matched text boxes get the focus handler below, so only they
                            // react when they lose focus.
                            if (onBlurChanged) {

                                // An EditText keeps only the last editor action listener set. For
                                // matched fields, this replaces the EvsaVioEditorActionListener
                                // set above, so reordering these calls changes which one handles
                                // Done.
                                editText_1.setOnEditorActionListener(
                                    EditorActionHandler(
                                        chkbx,
                                        editText_1,
                                        0
                                    )
                                )
                                // FocusChangeHandler receives the whole properties string and the
                                // row, with mode 0; create_Dynamic_Form passes mode 1.
                                editText_1.onFocusChangeListener =
                                    FocusChangeHandler(
                                        this@EvsaVio_EditActivity, innerData, row, 0
                                    )
                            }
                        }
                        "DROPDOWNLIST" ->
                        {
                            // DROPDOWNLIST shows an option's text but keeps the option's value in
                            // contrltypelvalue_al, and that value is what formulas and saving
                            // send.
                            val lp3 = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            val ll_edt_left_img_we = LinearLayout(this)
                            ll_edt_left_img_we.orientation = LinearLayout.VERTICAL

                            val ll_le1_left_we = layoutInflater.inflate(
                                R.layout.form_iconlabel_layout_new,
                                null
                            )
                            val editext_label_we =
                                ll_le1_left_we.findViewById<TextView>(R.id.editext_label)

                            val editext_img_we =
                                ll_le1_left_we.findViewById<ImageView>(R.id.editext_img)
                            if (visibleFlagXx == "1")
                                editext_img_we.visibility = View.VISIBLE
                            else
                                editext_img_we.visibility = View.GONE
                            editext_label_we.text = displayNameXx
                            // The input is held in a one-element array, and that array, not the
                            // EditText, is what EvsaVioTouchListener receives.
                            val editText_1 = arrayOf(EditText(this))
                            // Option 0 is read without a size check, so a DROPDOWNLIST with no
                            // options throws IndexOutOfBoundsException here.
                            editText_1[0].setText(parentchild_al_temp!![row][m][0].text)
                            val strValue = parentchild_al_temp!![row][m][0].value
                            contrltypelvalue_al!![row][m] = strValue//set first child parent value
                            val dropList = parentchild_al_temp!![row][m] as java.util.ArrayList<*>
                            editText_1[0].id = View.generateViewId()
                            editText_1[0].imeOptions = EditorInfo.IME_ACTION_DONE
                            // Has no keyboard type and no focus, so the shown text changes only
                            // through the pick dialog or formula results.
                            editText_1[0].setRawInputType(InputType.TYPE_NULL)
                            editText_1[0].textSize = 15f
                            editText_1[0].setHintTextColor(hint_inside_text_color)
                            editText_1[0].layoutParams = lp3
                            editText_1[0].setTextColor(inside_text_color)
                            editText_1[0].background =
                                getDrawable(edittext_background_rectangle_theme)
                            editText_1[0].setPadding(15, 25, 15, 25)
                            editText_1[0].imeOptions = EditorInfo.IME_ACTION_DONE

                            editText_1[0].setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0, 0,
                                R.drawable.ic_arrow_drop_down, 0
                            )
                            editText_1[0].isFocusable = false
                            // "Y" leaves the drop-down inert with a transparent background, and
                            // any other value attaches EvsaVioTouchListener. The formula scan
                            // runs only in that branch, so locked drop-downs never read
                            // evsaVioOnBlurFormula.
                            if (editableFlagXx == "Y") {
                                editText_1[0].setOnTouchListener(null)
                                editText_1[0].background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                            } else {
                                // Computed once while building. The box lets the touch listener
                                // read the flag later.
                                val onBlurChanged = BooleanBox()
                                for (o in 0 until evsaVioOnBlurFormula!!.size) {
                                    val onBlurElement = evsaVioOnBlurFormula!![o].taxElement
                                    val onBlurEvent = evsaVioOnBlurFormula!![o].onBlurChangeEvent
                                    if (taxElementXx == onBlurElement) {
                                        val onBluruseValue = onBlurEvent.split("|")
                                        for (p in onBluruseValue.indices) {
                                            if (fieldNameXx == onBluruseValue[p])
                                                onBlurChanged.value = true
                                        }
                                    }
                                }
                                editText_1[0].setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0, 0,
                                    R.drawable.ic_arrow_drop_down, 0
                                )
                                // This overload takes the array, then onBlurChanged, then the
                                // checkbox. The DATEPICKER case below passes a single EditText
                                // with the checkbox first, so keep each call's argument order.
                                editText_1[0].setOnTouchListener(
                                    EvsaVioTouchListener(
                                        this,
                                        row,
                                        m,
                                        editText_1,
                                        onBlurChanged,
                                        chkbx,
                                        innerData
                                    )
                                )
                            }

                            // The array's first element is the view that goes into allEds.
                            allEdittext.add(editText_1[0])
                            lp3.setMargins(20, 40, 20, 0)

                            when {
                                //add the label and edittext in full layout
                                else -> {
                                    innerLinearLayouts[m]!!.addView(ll_le1_left_we)
                                    innerLinearLayouts[m]!!.addView(editText_1[0])
                                }
                            }
                        }
                        "DATEPICKER" ->
                        {
                            // In a DATEPICKER typing is always off, and dates come only through
                            // the touch listener.
                            val lp3 = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            val ll_edt_left_img_we = LinearLayout(this)
                            ll_edt_left_img_we.orientation = LinearLayout.VERTICAL

                            val ll_le1_left_we = layoutInflater.inflate(
                                R.layout.form_iconlabel_layout_new,
                                null
                            )
                            val editext_label_we =
                                ll_le1_left_we.findViewById<TextView>(R.id.editext_label)

                            val editext_img_we =
                                ll_le1_left_we.findViewById<ImageView>(R.id.editext_img)
                            if (visibleFlagXx == "1")
                                editext_img_we.visibility = View.VISIBLE
                            else
                                editext_img_we.visibility = View.GONE
                            editext_label_we.text = displayNameXx
                            val editText_1 = EditText(this)
                            // Mode 3. This overload takes the EditText before the checkbox, unlike
                            // the other cases.
                            editText_1.setOnEditorActionListener(
                                EvsaVioEditorActionListener(
                                    editText_1, chkbx, 3
                                )
                            )
                            editText_1.id = View.generateViewId()
                            editText_1.inputType = InputType.TYPE_NULL
                            editText_1.isFocusable = false
                            editText_1.isCursorVisible = false

                            // Same locking rule as a DATE text box: "Y" gives no handler and a
                            // transparent background, while any other value attaches
                            // EvsaVioTouchListener. Typing is always off.
                            if (editableFlagXx == "Y") {
                                editText_1.setOnTouchListener(null)
                                editText_1.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                            } else {
                                val onBlurChanged = BooleanBox()
                                for (o in 0 until evsaVioOnBlurFormula!!.size) {
                                    val onBlurElement = evsaVioOnBlurFormula!![o].taxElement
                                    val onBlurEvent = evsaVioOnBlurFormula!![o].onBlurChangeEvent
                                    if (taxElementXx == onBlurElement) {
                                        val onBluruseValue = onBlurEvent.split("|")
                                        for (p in onBluruseValue.indices) {
                                            if (fieldNameXx == onBluruseValue[p])
                                                onBlurChanged.value = true
                                        }
                                    }
                                }
                                // Only unlocked pickers get the themed background; locked ones
                                // keep their own, made transparent above.
                                editText_1.background =
                                    getDrawable(edittext_background_rectangle_theme)
                                editText_1.setOnTouchListener(
                                    EvsaVioTouchListener(
                                        this@EvsaVio_EditActivity,
                                        row,
                                        m,
                                        editText_1,
                                        chkbx,
                                        onBlurChanged,
                                        innerData
                                    )
                                )
                            }
                            editText_1.textSize = 15f
                            editText_1.setHintTextColor(hint_inside_text_color)
                            editText_1.layoutParams = lp3
                            editText_1.setTextColor(inside_text_color)
                            editText_1.setPadding(15, 25, 15, 25)
                            editText_1.imeOptions = EditorInfo.IME_ACTION_DONE
                            editText_1.setPadding(15, 25, 15, 25)
                            editText_1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0, 0,
                                R.drawable.ic_baseline_calendar_today_18, 0
                            )
                            allEdittext.add(editText_1)
                            lp3.setMargins(20, 40, 20, 0)

                            when {
                                //add the label and edittext in full layout
                                else -> {
                                    innerLinearLayouts[m]!!.addView(ll_le1_left_we)
                                    innerLinearLayouts[m]!!.addView(editText_1)
                                }
                            }
                        }
                        "AUTOCOMPLEDTEXT:DB" ->
                        {
                            // AUTOCOMPLEDTEXT:DB shows property 11. Its column in
                            // contrltypelvalue_al keeps the same starting value from the first
                            // pass until a handler writes it.
                            var lp3 = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            val ll_edt_left_img_we = LinearLayout(this)
                            ll_edt_left_img_we.orientation = LinearLayout.VERTICAL

                            var ll_le1_left_we = layoutInflater.inflate(
                                R.layout.form_iconlabel_layout_new,
                                null
                            )
                            val editext_label_we =
                                ll_le1_left_we.findViewById<TextView>(R.id.editext_label)
                            val editext_img_we =
                                ll_le1_left_we.findViewById<ImageView>(R.id.editext_img)
                            if (visibleFlagXx == "1")
                                editext_img_we.visibility = View.VISIBLE
                            else
                                editext_img_we.visibility = View.GONE

                            editext_label_we.text = displayNameXx
                            val editText_1 = EditText(this)
                            editText_1.setOnEditorActionListener(
                                EvsaVioEditorActionListener(
                                    chkbx, editText_1, 0
                                )
                            )
                            editText_1.id = View.generateViewId()
                            editText_1.imeOptions = EditorInfo.IME_ACTION_DONE
                            editText_1.setRawInputType(InputType.TYPE_NULL)
                            editText_1.setText(defaultValue)
                            editText_1.textSize = 15f
                            editText_1.setHintTextColor(hint_inside_text_color)

                            editText_1.layoutParams = lp3
                            editText_1.setTextColor(inside_text_color)
                            editText_1.background =
                                getDrawable(edittext_background_rectangle_theme)
                            editText_1.setPadding(15, 25, 15, 25)
                            editText_1.imeOptions = EditorInfo.IME_ACTION_DONE
                            editText_1.isFocusable = false
                            if (editableFlagXx == "Y") {
                                editText_1.setOnTouchListener(null)
                                editText_1.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                            } else {
                                // Unlocked fields get a click listener with code 12, while
                                // create_Dynamic_Form uses 13 for the same type. Locked fields
                                // only have their touch listener cleared.
                                editText_1.setOnClickListener(ExtendedHoursClickListener(12))
                            }
                            allEdittext.add(editText_1)
                            lp3.setMargins(20, 40, 20, 0)

                            when {
                                //add the label and edittext in full layout
                                else -> {
                                    innerLinearLayouts[m]!!.addView(ll_le1_left_we)
                                    innerLinearLayouts[m]!!.addView(editText_1)
                                }

                            }
                        }
                        "BUTTON:DB","DROPDOWNLIST:DB","DDLREMOVEDB:DB" ->
                        {
                            //Layout
                            val lp3 = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            // BUTTON:DB, DROPDOWNLIST:DB and DDLREMOVEDB:DB share one look.
                            // Unlocked fields get MultiActionClickListener with the field id, the
                            // caption, the row and mode 3.
                            val ll_edt_left_img_we = LinearLayout(this)
                            ll_edt_left_img_we.orientation = LinearLayout.VERTICAL
                            val ll_le1_left_we = layoutInflater.inflate(
                                R.layout.form_iconlabel_layout_new,
                                null
                            )
                            val editext_label_we =
                                ll_le1_left_we.findViewById<TextView>(R.id.editext_label)
                            val editext_img_we =
                                ll_le1_left_we.findViewById<ImageView>(R.id.editext_img)
                            if (visibleFlagXx == "1")
                                editext_img_we.visibility = View.VISIBLE
                            else
                                editext_img_we.visibility = View.GONE
                            editext_label_we.text = displayNameXx
                            val editText_1 = EditText(this)

                            editText_1.setOnEditorActionListener(
                                EvsaVioEditorActionListener(
                                    chkbx, editText_1, 4
                                )
                            )
                            editText_1.id = View.generateViewId()
                            editText_1.imeOptions = EditorInfo.IME_ACTION_DONE
                            editText_1.setRawInputType(InputType.TYPE_NULL)
                            editText_1.setText(defaultValue)
                            editText_1.textSize = 15f
                            editText_1.setHintTextColor(hint_inside_text_color)

                            editText_1.layoutParams = lp3
                            editText_1.setTextColor(inside_text_color)
                            editText_1.background =
                                getDrawable(edittext_background_rectangle_theme)
                            editText_1.setPadding(15, 25, 15, 25)
                            editText_1.imeOptions = EditorInfo.IME_ACTION_DONE
                            editText_1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_arrow_drop_down,
                                0
                            )
                            editText_1.isFocusable = false
                            if (editableFlagXx == "Y") {
                                editText_1.setOnTouchListener(null)
                                editText_1.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                            } else {
                                editText_1.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_arrow_drop_down,
                                    0
                                )
                                // autoFill_Db_dropdown later finds this column again by comparing
                                // the returned headerID with property 0, passed here as
                                // fieldNameXx, and the returned position with the row.
                                editText_1.setOnClickListener(
                                    MultiActionClickListener(
                                        this,
                                        fieldNameXx,
                                        displayNameXx, row, 3
                                    )
                                )
                            }
                            allEdittext.add(editText_1)
                            lp3.setMargins(20, 40, 20, 0)

                            when {
                                //add the label and textview in full layout
                                else -> {
                                    innerLinearLayouts[m]!!.addView(ll_le1_left_we)
                                    innerLinearLayouts[m]!!.addView(editText_1)
                                }
                            }
                        }
                        else -> {
                            // Any other control type, including HIDDEN and TEXTAREA, is built as a
                            // plain text box with editor action mode 1.
                            val lp3 = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            val ll_edt_left_img_we = LinearLayout(this)
                            ll_edt_left_img_we.orientation = LinearLayout.VERTICAL

                            //arraydata from model
                            val status = visibleFlagXx
                            val ll_le1_left_we = layoutInflater.inflate(
                                R.layout.form_iconlabel_layout_new,
                                null
                            )

                            val editext_label_we =
                                ll_le1_left_we.findViewById<TextView>(R.id.editext_label)

                            val editext_img_we =
                                ll_le1_left_we.findViewById<ImageView>(R.id.editext_img)

                            if (status == "1")
                                editext_img_we.visibility = View.VISIBLE
                            else
                                editext_img_we.visibility = View.GONE

                            editext_label_we.text = displayNameXx
                            val editText_1 = EditText(this)
                            editText_1.setOnEditorActionListener(
                                EvsaVioEditorActionListener(
                                    chkbx, editText_1, 1
                                )
                            )
                            editText_1.id = View.generateViewId()

                            //edittext
                            if (editableFlagXx == "N")
                            {
                                // Same rule as a typed TEXTBOX: only "N" is editable, with a
                                // number keyboard for the numeric types.
                                when (dataTypeXx)
                                {
                                    "INT", "NUMERIC","BIGINT" -> editText_1.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                                    else -> editText_1.inputType = InputType.TYPE_CLASS_TEXT
                                }
                                editText_1.background =
                                    getDrawable(edittext_background_rectangle_theme)
                                editText_1.isFocusable = true
                                editText_1.isCursorVisible = true
                            } else {
                                // Locked fields are made transparent and passed to
                                // UiHelper.configureEditText with false, false and 0.
                                editText_1.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                UiHelper.configureEditText(editText_1, false, false, 0)

                            }
                            editText_1.textSize = 15f
                            editText_1.setHintTextColor(hint_inside_text_color)

                            editText_1.layoutParams = lp3
                            editText_1.setTextColor(inside_text_color)
                            editText_1.setPadding(15, 25, 15, 25)
                            editText_1.imeOptions = EditorInfo.IME_ACTION_DONE

                            //for hidden
                            if (controlTypeXx == "HIDDEN")
                            {
                                // Hidden fields stay in allEds, so their values are still posted
                                // and saved even though neither the label nor the field shows.
                                ll_le1_left_we.visibility = View.GONE
                                editText_1.visibility = View.GONE
                            }
                            else
                            {
                                ll_le1_left_we.visibility = View.VISIBLE
                                editText_1.visibility = View.VISIBLE
                            }
                            editText_1.setPadding(15, 25, 15, 25)

                            allEdittext.add(editText_1)
                            lp3.setMargins(20, 40, 20, 0)

                            when {
                                else -> {
                                    innerLinearLayouts[m]!!.addView(ll_le1_left_we)
                                    innerLinearLayouts[m]!!.addView(editText_1)
                                }

                            }
                        }
                    }
                    // Each case above added exactly one view to allEdittext, which keeps
                    // allEds[row][m] on field m. Any new case must also add exactly one.
                    m++
                }//for loop line item end
                // The row view and its field list are added together, after every field is built,
                // at the same index as the checkbox added at the start.
                form_data_ll!!.addView(lineItem_layout)
                allEds!!.add(allEdittext)//add allEdittext in it.
            }
            row++
        }
    }

    /**
     * Writes a drop-down chooser result into row position. Each field whose property 0 equals
     * headerId gets a stored value and a shown text according to its control type. Then every
     * ALPHAPAN field of the row is refreshed from pan_number. The outer loop only looks for
     * position, so a position outside formTrans_al changes nothing.
     */
    private fun autoFill_Db_dropdown  (n_seq: String,  displaytext: String?, value: String?, bankName: String, descrip: String, headerId: String?,  position: Int) {
        for(formTran in formTrans_al!!.indices) {
            if(formTran == position) {
                for (i in transFormDataArrayList!!.indices) {
                    // Each form property is a '|'-separated record
                    val fields = transFormDataArrayList!![i].properties.split("|")
                    // The positions are named after another layout here, but 0 is still the field
                    // id, 2 the control type and 3 the sub-type tested for BANK_FINAN,
                    // ADD_BANK_FINAN and ALPHAPAN.
                    val field_header_id = fields[0]
                    val field_name =  fields[1]
                    val field_type =  fields[2]
                    val field_display_type =  fields[3]
                    val depend_field = fields[4]
                    val depend_type = fields[5]
                    val depend_field_value = fields[6]
                    val field_file_format = fields[7]
                    val field_max_value  =  fields[8]
                    val region_filter = fields[9]
                    val context_type = fields[10]
                    val default_json  = fields[11]
                    val field_1 =  fields[12]
                    val field_2 =  fields[13]
                    val field_3 =  fields[14]
                    if(headerId == field_header_id) {
                        // A DROPDOWNLIST:DB stores displaytext as its value, so later posts send
                        // displaytext rather than value. displaytext must be non-null, or !!
                        // throws.
                        if(field_type == "DROPDOWNLIST:DB") {
                            if (allEds!![formTran][i] is EditText) {
                                val contrlId = allEds!![position][i] as EditText

                                contrltypelvalue_al!![formTran].set(i, displaytext!!)

                                // Bank fields show bankName and hand value to pan_number, which
                                // the ALPHAPAN step below writes into the row.
                                if (field_display_type == "BANK_FINAN" || field_display_type == "ADD_BANK_FINAN") {

                                    contrlId.setText(bankName)

                                    // "Select" leaves pan_number unchanged. A null value passes
                                    // this test and then throws at !!.
                                    if (value != "Select")
                                        pan_number = value!!

                                } else {
                                    contrlId.setText(displaytext)
                                }

                                // The row's checkbox follows whether this field now has text.
                                allChkbxs?.get(formTran)!!.isChecked = !UiHelper.textEquals(contrlId, "")
                            }
                        } else if (field_type == "DDLREMOVEDB:DB") {
                            if (allEds!![formTran][i] is EditText) {
                                val contrlId = allEds!![position][i] as EditText
                                // A DDLREMOVEDB:DB stores value and shows displaytext; value must
                                // be non-null, or !! throws.
                                contrltypelvalue_al!![formTran].set(i, value!!)
                                contrlId.setText(displaytext)

                                allChkbxs?.get(formTran)!!.isChecked = !UiHelper.textEquals(contrlId, "")
                            }
                        }
                    }
                    // This test sits outside the headerId match. So any pick in the row rewrites
                    // every ALPHAPAN field with the current pan_number, even an empty one, and
                    // locks that field.
                    if(field_display_type == "ALPHAPAN") {
                        if (allEds!![formTran][i] is EditText) {
                            val contrlId = allEds!![position][i] as EditText
                            contrlId.setText(pan_number)
                            // -0 is 0, the same transparent filter used for every locked field.
                            contrlId.background.setColorFilter(-0, PorterDuff.Mode.SRC_IN)
                            UiHelper.configureEditText(contrlId,false, false, 0)
                            allChkbxs?.get(formTran)!!.isChecked = !UiHelper.textEquals(contrlId, "")
                        }
                    }
                }
            }
        }

    }

    /**
     * Writes OnBlurSaveFormulaResult into the row save_lineitem. Each result whose componentId
     * equals a field's property 0 sets that field's text to resetValue. The field is locked when
     * readonly is "Y" and otherwise unlocked with the themed background. Only the shown text
     * changes: unlike autoFill_OnValidationFormulaResult, this never writes contrltypelvalue_al.
     */
    private fun autoFill_OnBlurSaveFormulaResult() {
        // save_lineitem must index a built row, or this throws IndexOutOfBoundsException.
        val row: ArrayList<View> = allEds!![save_lineitem]
        for (index in 0 until transFormDataArrayList!!.size) {
            // Only position 0 (matched against componentId) and position 2 (the control type)
            // drive this method.
            val properties = transFormDataArrayList!![index].properties.split("|")
            val componentID = properties[0]
            val componentName = properties[1]
            val controlType = properties[2]
            val placeholder = properties[3]
            val isMandatory = properties[4]
            val isShow = properties[5]
            val maxLength = properties[6]
            val div = properties[7]
            val inputType = properties[8]
            val dataSource = properties[9]
            val isDigitOnly = properties[10]
            val defaultValue = properties[11]
            val trnFlag = properties[12]
            val isReadOnly = properties[13]
            val toolTipDessc = properties[14]

            // Results are scanned once per field. When two results share a componentId, the later
            // one's text and lock state win.
            for (j in 0 until OnBlurSaveFormulaResult!!.size) {
                val componentIDAc = OnBlurSaveFormulaResult!![j].componentId
                val alertMsg = OnBlurSaveFormulaResult!![j].alertMessage
                val reset = OnBlurSaveFormulaResult!![j].resetValue
                val readonly = OnBlurSaveFormulaResult!![j].readonly

                if(componentIDAc == componentID){
                val view = row[index]
                // Text types lock through focusability; picker and DB types lock through enabled
                // and clickable. AUTOCOMPLEDTEXT:DB has no branch, so a result for it changes
                // nothing but can still raise the alert.
                when (controlType) {
                    "TEXTBOX", "TEXTAREA","HIDDEN" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isFocusable = false
                                view.isFocusableInTouchMode = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isFocusable = true
                                view.isFocusableInTouchMode = true
                            }

                        }
                    }
                    "BUTTON:DB", "DDLREMOVEDB:DB", "DROPDOWNLIST:DB" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isEnabled = false
                                view.isClickable = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isEnabled = true
                                view.isClickable = true
                            }
                        }
                    }
                    "DROPDOWNLIST" -> {
                        if(view is EditText) {
                            var spin: EditText = view
                            spin.setText(reset)
                            if (readonly == "Y") {
                                spin.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                spin.isClickable = false
                                spin.isEnabled = false
                            } else {
                                spin.setBackground(getDrawable(edittext_background_rectangle_theme))
                                spin.isClickable = true
                                spin.isEnabled = true
                            }
                        }
                    }
                    "DATEPICKER" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isClickable = false
                                view.isEnabled = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isClickable = true
                                view.isEnabled = true
                            }
                        }
                    }
                }

                    // Only the first non-empty message of a round is shown. call_save then stays
                    // set until caluculate_Formula or make_Validation_All clears it.
                    if (alertMsg != "" && !call_save) {
                        call_save = true
                        val builder = AlertDialog.Builder(this)
                        builder.setCancelable(false)
                        builder.setMessage(alertMsg)
                        builder.setInverseBackgroundForced(true)
                        // Ok goes to NpsDialogActionListener with code 21. The dialog cannot be
                        // cancelled by tapping outside it.
                        builder.setPositiveButton("Ok", NpsDialogActionListener(21))
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Same write-back as autoFill_OnBlurSaveFormulaResult, but for OnLoadFormulaResult on the row
     * onload_lineitem. It neither checks nor sets call_save, so every matching result with a
     * message opens its own dialog; two such results stack two dialogs.
     */
    private fun autoFill_OnLoadFormulaResult() {
        val row: ArrayList<View> = allEds!![onload_lineitem]
        for (index in 0 until transFormDataArrayList!!.size) {
            val properties = transFormDataArrayList!![index].properties.split("|")
            val componentID = properties[0]
            val componentName = properties[1]
            val controlType = properties[2]
            val placeholder = properties[3]
            val isMandatory = properties[4]
            val isShow = properties[5]
            val maxLength = properties[6]
            val div = properties[7]
            val inputType = properties[8]
            val dataSource = properties[9]
            val isDigitOnly = properties[10]
            val defaultValue = properties[11]
            val trnFlag = properties[12]
            val isReadOnly = properties[13]
            val toolTipDessc = properties[14]

            // Fields are the outer loop and results the inner one, so a later result for the same
            // field overrides an earlier one.
            for (j in 0 until OnLoadFormulaResult!!.size) {
                val componentIDAc = OnLoadFormulaResult!![j].componentId
                val alertMsg = OnLoadFormulaResult!![j].alertMessage
                val reset = OnLoadFormulaResult!![j].resetValue
                val readonly = OnLoadFormulaResult!![j].readonly

                if(componentIDAc == componentID){
                val view = row[index]
                when (controlType) {
                    "TEXTBOX", "TEXTAREA","HIDDEN" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isFocusable = false
                                view.isFocusableInTouchMode = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isFocusable = true
                                view.isFocusableInTouchMode = true
                            }

                        }
                    }
                    "BUTTON:DB", "DDLREMOVEDB:DB", "DROPDOWNLIST:DB" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isEnabled = false
                                view.isClickable = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isEnabled = true
                                view.isClickable = true
                            }
                        }
                    }
                    "DROPDOWNLIST" -> {
                        if(view is EditText) {
                            var spin: EditText = view
                            spin.setText(reset)
                            if (readonly == "Y") {
                                spin.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                spin.isClickable = false
                                spin.isEnabled = false
                            } else {
                                spin.setBackground(getDrawable(edittext_background_rectangle_theme))
                                spin.isClickable = true
                                spin.isEnabled = true
                            }
                        }
                    }
                    "DATEPICKER" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isClickable = false
                                view.isEnabled = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isClickable = true
                                view.isEnabled = true
                            }
                        }
                    }
                }

                    if (alertMsg != "") {

                        val builder = AlertDialog.Builder(this)
                        builder.setCancelable(false)
                        builder.setMessage(alertMsg)
                        builder.setInverseBackgroundForced(true)
                        // Ok goes to NpsDialogActionListener with code 23.
                        builder.setPositiveButton("Ok", NpsDialogActionListener(23))
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Applies onblurFormulaResult to row temp_lineitem and then saves if no alert was raised.
     * Drop-downs of all four kinds also store resetValue in contrltypelvalue_al, so the value
     * later saved is the one shown. A result with a message shows one dialog and sets both
     * call_save and saveData, which blocks the save at the end. With no message, the fields are
     * filled and saveData() runs once.
     */
    fun autoFill_OnValidationFormulaResult() {
        // temp_lineitem must index a built row, or this throws.
        val row: ArrayList<View>  = allEds!![temp_lineitem]
        for (index in 0 until transFormDataArrayList!!.size) {
            val properties = transFormDataArrayList!![index].properties.split("|")
            val componentID = properties[0]
            val componentName = properties[1]
            val controlType = properties[2]
            val placeholder = properties[3]
            val isMandatory = properties[4]
            val isShow = properties[5]
            val maxLength = properties[6]
            val div = properties[7]
            val inputType = properties[8]
            val dataSource = properties[9]
            val isDigitOnly = properties[10]
            val defaultValue = properties[11]
            val trnFlag = properties[12]
            val isReadOnly = properties[13]
            val toolTipDessc = properties[14]

            // The results read here come from onblurFormulaResult, not from
            // OnValidationFormulaResult.
            for (j in 0 until onblurFormulaResult!!.size) {
                val componentIDAc = onblurFormulaResult!![j].componentId
                val alertMsg = onblurFormulaResult!![j].alertMessage
                val reset = onblurFormulaResult!![j].resetValue
                val readonly = onblurFormulaResult!![j].readonly

                if(componentIDAc == componentID){
                val view = row[index]
                when (controlType) {
                    "TEXTBOX", "TEXTAREA","HIDDEN" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isFocusable = false
                                view.isFocusableInTouchMode = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isFocusable = true
                                view.isFocusableInTouchMode = true
                            }

                        }
                    }
                    "BUTTON:DB", "DDLREMOVEDB:DB", "DROPDOWNLIST:DB","DROPDOWNLIST" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            // The stored value is resetValue itself, the same string that is
                            // shown.
                            contrltypelvalue_al!![temp_lineitem].set(index,reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isClickable = false
                                view.isEnabled = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isClickable = true
                                view.isEnabled = true
                            }
                        }
                    }
                    "DATEPICKER" -> {
                        if(view is EditText) {
                            view.setText(reset)
                            if (readonly == "Y") {
                                view.background.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN)
                                view.isClickable = false
                                view.isEnabled = false
                            } else {
                                view.setBackground(getDrawable(edittext_background_rectangle_theme))
                                view.isClickable = true
                                view.isEnabled = true
                            }
                        }
                    }
                }

                    // The first message of the round wins; Ok goes to NpsDialogActionListener with
                    // code 26.
                    if (alertMsg != "" && !call_save) {
                        call_save = true
                        saveData = true
                        val builder = AlertDialog.Builder(this)
                        builder.setCancelable(false)
                        builder.setMessage(alertMsg)
                        builder.setInverseBackgroundForced(true)
                        builder.setPositiveButton("Ok", NpsDialogActionListener(26))
                        val dialog = builder.create()
                        dialog.show()
                    }
                }
            }
        }
        // Both flags are set before saveData() runs, so a second call in the same round finds them
        // set and does not save again. A saveData flag left set by an earlier alert also blocks
        // this save, because caluculate_Formula clears only call_save; make_Validation_All clears
        // both.
        if (!call_save && !saveData) {
            saveData = true
            call_save = true
            saveData()
        }
    }

    // Applies the on-blur formula results to the matching views of the current line item.
    fun autoFill_OnblurFormulaResult() {
        // temp_lineitem selects the row, as set by the latest caluculate_Formula or execute call.
        // Unlike autoFill_OnValidationFormulaResult, this method never saves. Its alert sets
        // saveData as well as call_save, which stops autoFill_OnValidationFormulaResult from
        // saving until make_Validation_All clears the flags.
        val line_item_type_al = allEds!![temp_lineitem]
        for (i in 0 until transFormDataArrayList!!.size) {
            val properties = transFormDataArrayList!![i].properties!!.split("|").toTypedArray()
            val elmt_id = properties[0]
            var elmt_name = properties[1]
            var elmt_contrl_typ = properties[2]
            var elmt_data_typ = properties[3]
            var elmt_isreadonly = properties[4]
            var elmt_isrequired = properties[5]
            var elmt_ismandatory = properties[6]
            var elmt_length = properties[7]
            var elmt_display = properties[8]
            var elmt_function = properties[9]
            var joint_elmtid = properties[10]
            var parent_id = properties[11]
            var elmt_header = properties[12]
            var elmt_role = properties[13]
            var elmt_label = properties[14]
            // Fields are the outer loop and results the inner one, so the last result for a field
            // decides its text and lock state.
            for (k in 0 until onblurFormulaResult!!.size) {
                val formulacompid = onblurFormulaResult!![k].componentId
                var alertMessage = onblurFormulaResult!![k].alertMessage
                var resetValue = onblurFormulaResult!![k].resetValue
                var readonly = onblurFormulaResult!![k].readonly
                if (formulacompid == elmt_id) {
                    val editText = line_item_type_al[i]
                    when (elmt_contrl_typ) {
                        "DROPDOWNLIST" -> {
                            if (editText is EditText) {
                                val txt_val_name = editText as EditText
                                txt_val_name.setText(resetValue)
                                // Only plain DROPDOWNLIST fields store the reset text as their
                                // value; the DB types further down change only their text.
                                contrltypelvalue_al!![temp_lineitem][i] = resetValue
                                if (readonly == "Y") {
                                    txt_val_name.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                    txt_val_name.setClickable(false)
                                    txt_val_name.setEnabled(false)
                                } else {
                                    txt_val_name.background = getDrawable(edittext_background_rectangle_theme)
                                    txt_val_name.setClickable(true)
                                    txt_val_name.setEnabled(true)
                                }
                            }
                        }

                        "TEXTBOX", "TEXTAREA", "HIDDEN" -> {
                            if (editText is EditText) {
                                val txt_val_name = editText as EditText
                                txt_val_name.setText(resetValue)
                                if (readonly == "Y") {
                                    txt_val_name.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                    txt_val_name.setFocusable(false)
                                    txt_val_name.setFocusableInTouchMode(false)
                                } else {
                                    txt_val_name.background = getDrawable(edittext_background_rectangle_theme)
                                    txt_val_name.setFocusable(true)
                                    txt_val_name.setFocusableInTouchMode(true)
                                }
                            }
                        }

                        "DATEPICKER" -> {
                            if (editText is EditText) {
                                val txt_val_name = editText as EditText
                                txt_val_name.setText(resetValue)
                                if (readonly == "Y") {
                                    txt_val_name.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                    txt_val_name.setClickable(false)
                                    txt_val_name.setEnabled(false)
                                } else {
                                    txt_val_name.background = getDrawable(edittext_background_rectangle_theme)
                                    txt_val_name.setClickable(true)
                                    txt_val_name.setEnabled(true)
                                }
                            }
                        }

                        "BUTTON:DB", "DDLREMOVEDB:DB", "DROPDOWNLIST:DB" -> {
                            if (editText is EditText) {
                                val txt_val_name = editText as EditText
                                txt_val_name.setText(resetValue)
                                if (readonly == "Y") {
                                    txt_val_name.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                    txt_val_name.setClickable(false)
                                    txt_val_name.setEnabled(false)
                                } else {
                                    txt_val_name.background = getDrawable(edittext_background_rectangle_theme)
                                    txt_val_name.setClickable(true)
                                    txt_val_name.setEnabled(true)
                                }
                            }
                        }
                    }
                    // Ok goes to NpsDialogActionListener with code 27. Only the round's first
                    // message is shown.
                    if (alertMessage != "" && !call_save) {
                        call_save = true
                        saveData = true
                        val builder = AlertDialog.Builder(this)

                        builder.setCancelable(false)
                        builder.setMessage(alertMessage)
                        builder.setInverseBackgroundForced(true)
                        builder.setPositiveButton("Ok", NpsDialogActionListener(27))

                        val alert = builder.create()
                        alert.show()
                    }
                }
            }
        }
    }

    /**
     * For each line item, finds the first TEXTBOX, DROPDOWNLIST or DATEPICKER field whose tax
     * element (property 1) has a formula. It collects the ids of every field named in that
     * formula's onBlurChangeEvent and then posts the row once per collected id. All rows share
     * transFormDataArrayList, so every row collects the same list; only the row passed to
     * execute_OnLoadFormula differs.
     */
    fun calculate_onLoadFormula() {
        for (line_item in 0 until formTrans_al!!.size) {
            // The label lets the match below leave this row's field scan at once.
            elements@ for (h in 0 until transFormDataArrayList!!.size) {
                val properties = transFormDataArrayList!![h].properties!!.split("|").toTypedArray()
                val elmt_id = properties[0]
                val elmt_name = properties[1]
                val elmt_contrl_typ = properties[2]
                // Other control types neither clear nor fill the list.
                when (elmt_contrl_typ) {
                    "TEXTBOX", "DROPDOWNLIST", "DATEPICKER" -> {
                        // The list is cleared at each qualifying field. When no formula matches,
                        // the last qualifying field leaves it empty and no post is made for the
                        // row.
                        formula_OnLoaddetails!!.clear()
                        for (i in 0 until evsaVioOnBlurFormula!!.size) {
                            val onload_elname: String = evsaVioOnBlurFormula!!.get(i).taxElement
                            val onload_componentId: String = evsaVioOnBlurFormula!!.get(i).onBlurChangeEvent
                            // Despite its name, elmt_name holds property 1, the tax element id.
                            if (elmt_name == onload_elname) {
                                val onLoad_sourcecomponent = onload_componentId.split("|")
                                for (j in 0 until transFormDataArrayList!!.size) {
                                    val properties = transFormDataArrayList!![j].properties!!.split("|").toTypedArray()
                                    val elmt_id = properties[0]
                                    var elmt_name = properties[1]
                                    var elmt_contrl_typ = properties[2]
                                    var elmt_data_typ = properties[3]
                                    var elmt_isreadonly = properties[4]
                                    var elmt_isrequired = properties[5]
                                    var elmt_ismandatory = properties[6]
                                    var elmt_length = properties[7]
                                    var elmt_display = properties[8]
                                    var elmt_function = properties[9]
                                    var joint_elmtid = properties[10]
                                    var parent_id = properties[11]
                                    var elmt_header = properties[12]
                                    var elmt_role = properties[13]
                                    var elmt_label = properties[14]
                                    for (m in onLoad_sourcecomponent.indices) {
                                        // A field listed twice in onBlurChangeEvent is added
                                        // twice; for example, "AMT|AMT" gives two posts.
                                        if (onLoad_sourcecomponent[m] == elmt_id) {
                                            formula_OnLoaddetails!!.add(elmt_id)
                                        }
                                    }
                                }
                                // Fields after the first match are not examined for this row.
                                break@elements
                            }
                        }
                    }
                }
            }
            // Resets the index so execute_OnLoadFormula starts at the first collected id.
            if (formula_OnLoaddetails!!.size > 0) {
                onLoadFormula_index = 0
                execute_OnLoadFormula(line_item)
            }
        }
    }

    /**
     * Same scan as calculate_onLoadFormula. It fills formula_onValidationdetails and posts through
     * execute_onValidationFormula for every line item, whether its checkbox is ticked or not.
     */
    fun calculate_onValidationFormula() {
        for (line_item in 0 until formTrans_al!!.size) {
            elements@ for (h in 0 until transFormDataArrayList!!.size) {
                val properties = transFormDataArrayList!![h].properties!!.split("|").toTypedArray()
                val elmt_id = properties[0]
                val elmt_name = properties[1]
                val elmt_contrl_typ = properties[2]
                when (elmt_contrl_typ) {
                    "TEXTBOX", "DROPDOWNLIST", "DATEPICKER" -> {
                        // Cleared at each qualifying field; the break below stops at the first
                        // match.
                        formula_onValidationdetails!!.clear()
                        for (i in 0 until evsaVioOnBlurFormula!!.size) {
                            val onload_elname: String = evsaVioOnBlurFormula!!.get(i).taxElement
                            val onload_componentId: String = evsaVioOnBlurFormula!!.get(i).onBlurChangeEvent
                            if (elmt_name == onload_elname) {
                                val onLoad_sourcecomponent = onload_componentId.split("|")
                                for (j in 0 until transFormDataArrayList!!.size) {
                                    val properties = transFormDataArrayList!![j].properties!!.split("|").toTypedArray()
                                    val elmt_id = properties[0]
                                    var elmt_name = properties[1]
                                    var elmt_contrl_typ = properties[2]
                                    var elmt_data_typ = properties[3]
                                    var elmt_isreadonly = properties[4]
                                    var elmt_isrequired = properties[5]
                                    var elmt_ismandatory = properties[6]
                                    var elmt_length = properties[7]
                                    var elmt_display = properties[8]
                                    var elmt_function = properties[9]
                                    var joint_elmtid = properties[10]
                                    var parent_id = properties[11]
                                    var elmt_header = properties[12]
                                    var elmt_role = properties[13]
                                    var elmt_label = properties[14]
                                    for (m in onLoad_sourcecomponent.indices) {
                                        if (onLoad_sourcecomponent[m] == elmt_id) {
                                            formula_onValidationdetails!!.add(elmt_id)
                                        }
                                    }
                                }
                                break@elements
                            }
                        }
                    }
                }
            }
            // Resets the index so the chain of posts starts at position 0.
            if (formula_onValidationdetails!!.size > 0) {
                onValidationFormula_index = 0
                execute_onValidationFormula(line_item)
            }
        }
    }

    /** Collects the values of a line item and sends them to the view model for formula calculation. */
    private fun caluculate_Formula(ColType:String, vC_PROPERTY  :String, temp_lineitem  :Int) {
        // Opens a new round, so the results of this request may raise one alert.
        call_save = false
        val temp =JSONArray()
        for (i in transFormDataArrayList!!.indices) {
            var valu = ""
            // Each form field is described by 15 "|"-separated properties
            val prop: Array<String> = transFormDataArrayList!![i].properties.split("|").toTypedArray()
            // Inside the loop, vC_PROPERTY names property 0 of each field and hides the parameter
            // of the same name.
            val vC_PROPERTY = prop[0]
            val N_TAX_ELEMENT_ID = prop[1]
            val vC_CONTROL_TYPE = prop[2]
            val vC_DATA_TYPE = prop[3]
            val vC_VALIDATION_TYPE = prop[4]
            val N_MIN_LENGTH = prop[5]
            val N_MAX_LENGTH = prop[6]
            val vC_PLACE_HOLDER = prop[7]
            val vC_CAPTION = prop[8]
            val vC_SERVER_VALIDATION = prop[9]
            val vC_CLIENT_VALIDATION = prop[10]
            val vC_CONTROL_VALUE = prop[11]
            val vC_CONTROL_COLUMN = prop[12]
            val vC_VALUE = prop[13]
            val vC_TABLE = prop[14]
            // temp_lineitem here is the parameter; it hides the field of the same name until it is
            // stored below.
            val view = allEds!![temp_lineitem][i]

            // Picker and DB types send their stored value, not the shown text. A drop-down showing
            // "Yes" whose option value is "1" sends "1".
            if (vC_CONTROL_TYPE == "DROPDOWNLIST:DB" || vC_CONTROL_TYPE == "AUTOCOMPLEDTEXT:DB" || vC_CONTROL_TYPE == "BUTTON:DB" || vC_CONTROL_TYPE == "DDLREMOVEDB:DB" || vC_CONTROL_TYPE == "DROPDOWNLIST") {
                valu = contrltypelvalue_al!![temp_lineitem][i]
            } else if (vC_CONTROL_TYPE == "TEXTBOX") {
                if (view is EditText) {
                    valu = UiHelper.getTrimmedText(view)
                }
                // An empty numeric box is sent as "0".
                if (vC_DATA_TYPE == "INT" || vC_DATA_TYPE == "NUMERIC" || vC_DATA_TYPE == "BIGINT") {
                    if (valu == "") {
                        valu = "0"
                    }
                }
            } else if (vC_CONTROL_TYPE == "DATEPICKER") {
                // A DATEPICKER sends the text it shows.
                valu =
                    if (view is EditText) {
                        UiHelper.getTrimmedText(view)
                    } else {
                        ""
                    }
            }else {
                // Any other type sends its trimmed text; a view that is not an EditText sends "".
                if (view is EditText) {
                    valu = UiHelper.getTrimmedText(view)
                }
            }

            // Every field adds one object with its tax element, its id as N_HEADER_ID and its
            // value.
            val json = JSONObject()
            json.accumulate("N_TAX_ELEMENT_ID", N_TAX_ELEMENT_ID)
            json.accumulate("N_HEADER_ID", vC_PROPERTY)
            json.accumulate("VC_VALUE", valu)
            temp.put(json)

        }
            // The array is empty only when there are no field definitions; in that case nothing is
            // posted.
            if (temp.length() > 0) {
                            // Stored before posting, so autoFill_OnValidationFormulaResult and
                            // autoFill_OnblurFormulaResult write into this row.
                            this.temp_lineitem = temp_lineitem
                            viewModel.invoke_LineItemCreate(taxElementId, temp)
                }

    }

    /** This function is used to call server formula*/
    private fun caluculate_ServerFormula() {
        // Keeps saveData() to one call, even when several ticked rows have no server formula.
        var save_called = false
        // Unchecked rows are skipped; they neither post nor save.
        for (i in 0 until formTrans_al!!.size) {
            if (allChkbxs!!.get(i)!!.isChecked()) {
                // Same first-match scan as calculate_onLoadFormula, limited to the ticked row.
                lineItems@ for (j in transFormDataArrayList!!.indices) {
                    val prop: Array<String> = transFormDataArrayList!![j].properties.split("|").toTypedArray()
                    val vC_PROPERTY = prop[0]
                    val N_TAX_ELEMENT_ID = prop[1]
                    val vC_CONTROL_TYPE = prop[2]

                    if ((vC_CONTROL_TYPE == "DROPDOWNLIST")||(vC_CONTROL_TYPE == "TEXTBOX")||(vC_CONTROL_TYPE == "DATEPICKER")) {
                        // Cleared at each qualifying field, so a row with no matching formula ends
                        // with an empty list.
                        formula_Serverdetails!!.clear()
                        for (k in evsaVioOnBlurFormula!!.indices) {
                            val  TaxElement = evsaVioOnBlurFormula!![k].taxElement
                            val onblur   = evsaVioOnBlurFormula!![k].onBlurChangeEvent
                            if (N_TAX_ELEMENT_ID == TaxElement) {
                                val temp_split = onblur.split("|")
                                for (l in transFormDataArrayList!!.indices) {
                                    val prop: Array<String> = transFormDataArrayList!![l].properties.split("|").toTypedArray()
                                    val vC_PROPERTY = prop[0]
                                    val N_TAX_ELEMENT_ID = prop[1]
                                    val vC_CONTROL_TYPE = prop[2]
                                    val vC_DATA_TYPE = prop[3]
                                    val vC_VALIDATION_TYPE = prop[4]
                                    val N_MIN_LENGTH = prop[5]
                                    val N_MAX_LENGTH = prop[6]
                                    val vC_PLACE_HOLDER = prop[7]
                                    val vC_CAPTION = prop[8]
                                    val vC_SERVER_VALIDATION = prop[9]
                                    val vC_CLIENT_VALIDATION = prop[10]
                                    val vC_CONTROL_VALUE = prop[11]
                                    val vC_CONTROL_COLUMN = prop[12]
                                    val vC_VALUE = prop[13]
                                    val vC_TABLE = prop[14]
                                    for (m in temp_split.indices) {
                                        // Compares with property 0 of every field. An id listed
                                        // twice in onblur is added twice and causes two posts.
                                        if (temp_split[m] == (vC_PROPERTY)) {
                                            formula_Serverdetails!!.add(vC_PROPERTY)
                                        }
                                    }
                                }
                                // The first line item with an on-blur formula decides what happens next
                                break@lineItems
                            }
                        }
                    }
                }
                // All rows share the field definitions, so either every ticked row posts server
                // formulas or only the first ticked row triggers saveData(). In the first case
                // this method never saves. Example: three ticked rows and no formula give one
                // save; with a formula they give three chains of posts and no save here.
                if (formula_Serverdetails!!.size > 0) {
                    // Index reset for each row before its chain starts.
                    formula_index = 0
                    execute_ServerFormula(i)
                }else if (!save_called){
                    // All posts for one row's chain are issued before the loop moves on to the
                    // next ticked row.
                    save_called = true
                    saveData()
                }
            }
        }
    }

    /**
     * Generates dynamic form elements based on the transformed data.
     * Handles different types of controls (e.g., TEXTBOX, DROPDOWNLIST, DATEPICKER) and their appearance and behavior.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Throws(JSONException::class)
    fun create_Dynamic_Form() {
        // Initialize dropdown lists and parent-child relationships
        for (k in formTrans_al!!.indices) {
            // First pass: builds the option lists and starting values for every row at once.
            // Unlike addLineItem_Form it does not skip earlier rows, so it expects these lists to
            // start empty, letting row k land at index k.
            val al1 = ArrayList<ArrayList<ParentChildDropDownRelation>>()
            val al2 = ArrayList<ArrayList<ParentChildDropDownRelation>>()
            val al3 = ArrayList<ArrayList<String>>()
            // Starting value per column, taken from property 11.
            val realOrNot_al = ArrayList<String>()

            for (j in transFormDataArrayList!!.indices) {
                val tProperities = transFormDataArrayList!![j].properties.split("|").toTypedArray()

                val jdeNameId = tProperities[0]
                val inputElemetId = tProperities[1]
                val controlType = tProperities[2]
                val inputValueType = tProperities[3]
                val striedDropDownrecord = tProperities[4]
                val isMandatory = tProperities[5]
                val defaultValue = tProperities[6]
                val lenthLimit = tProperities[7]
                val valueFormula = tProperities[8]
                val jdemap = tProperities[9]
                val mapValue = tProperities[10]
                val realOrNot = tProperities[11]
                val displayMsg = tProperities[12]
                val displayNmae = tProperities[13]
                val hidden_visible = tProperities[14]

                realOrNot_al.add(j, realOrNot)

                val al11 = ArrayList<ParentChildDropDownRelation>()
                val al13 = ArrayList<ParentChildDropDownRelation>()
                val al12 = ArrayList<String>()

                // Option strings are parsed as in addLineItem_Form: comma-separated entries split
                // on ":", with "--" standing in when both leading parts are empty.
                if (striedDropDownrecord != "") {
                    for (str_dd in striedDropDownrecord.split(",").toTypedArray()) {
                        val ddValues = str_dd.split(":").toTypedArray()

                        if (ddValues.size == 3) {
                            var ddValue = ddValues[0]
                            val ddText = ddValues[1]
                            val parentId = ddValues[2]

                            if (ddValue == "" && ddText == "") {
                                ddValue = "--"
                            }

                            al11.add(
                                ParentChildDropDownRelation(
                                    ddValue,
                                    ddText,
                                    parentId
                                )
                            )
                            al13.add(
                                ParentChildDropDownRelation(
                                    ddValue,
                                    ddText,
                                    parentId
                                )
                            )
                            al12.add(ddValue)
                        } else if (ddValues.size == 2) {
                            var ddValue = ddValues[0]
                            val ddText = ddValues[1]

                            if (ddValue == "" && ddText == "") {
                                ddValue = "--"
                            }

                            al11.add(
                                ParentChildDropDownRelation(
                                    ddValue,
                                    ddText,
                                    ""
                                )
                            )
                            al13.add(
                                ParentChildDropDownRelation(
                                    ddValue,
                                    ddText,
                                    ""
                                )
                            )
                            al12.add(ddValue)
                        } else if (ddValues.size == 1) {
                            // A one-part entry uses the same string for both parts; an empty entry
                            // yields "--" and "".
                            var ddValue = ddValues[0]
                            val ddText = ddValues[0]

                            if (ddValue == "" && ddText == "") {
                                ddValue = "--"
                            }

                            al11.add(
                                ParentChildDropDownRelation(
                                    ddValue,
                                    ddText,
                                    ""
                                )
                            )
                            al13.add(
                                ParentChildDropDownRelation(
                                    ddValue,
                                    ddText,
                                    ""
                                )
                            )
                            al12.add(ddValue)
                        }
                    }
                }

                // One entry per field, even without options, keeps field positions aligned.
                al1.add(al11)
                al2.add(al13)
                al3.add(al12)
            }

            parentchild_al!!.add(al1)
            parentchild_al_temp!!.add(al2)
            ddl_list_al!!.add(al3)
            // add(k, …) requires exactly k rows to be present already, or it throws.
            contrltypelvalue_al!!.add(k, realOrNot_al)
        }

        for (i in formTrans_al!!.indices) {

            // This row's views in field order, appended to allEds at the end.
            val edit_dynamic = ArrayList<View>()

            // Each row's header layout carries the title, the save checkbox and the add, delete
            // and expand controls.
            val view = layoutInflater.inflate(R.layout.linefeeds_header_layout, null)
            val feedTitle = view.findViewById<TextView>(R.id.f_title_tv)
            val saveCheckBox = view.findViewById<CheckBox>(R.id.f_checkbox)
            val button_add = view.findViewById(R.id.button_add) as AppCompatImageButton
            val button_delete = view.findViewById<AppCompatImageButton>(R.id.button_delete)

            // Only tax element "20" shows the per-row add and delete buttons.
            // EditIndexedClickHandler gets the row with mode 0 for add and mode 1 for delete.
            if (taxElementId == "20") {
                button_add.visibility = View.VISIBLE
                button_delete.visibility = View.VISIBLE
            } else {
                button_add.visibility = View.GONE
                button_delete.visibility = View.GONE
            }

            // The checkbox index equals the row index i.
            allChkbxs!!.add(saveCheckBox)

            button_add.setOnClickListener(EditIndexedClickHandler(this@EvsaVio_EditActivity, i, 0))

            button_delete.setOnClickListener(EditIndexedClickHandler(this@EvsaVio_EditActivity, i, 1))

            val al = ArrayList<NameValueModel>()

            val header = view.findViewById<RelativeLayout>(R.id.header_ll)
            val expand_down_image = view.findViewById<ImageView>(R.id.expand_down_image)
            val form_edit_ll = view.findViewById<LinearLayout>(R.id.form_edit_ll)

            form_edit_ll.removeAllViews()

            // Collapsible body of the row, with mode 1.
            expand_down_image.setOnClickListener(
                EditLayoutClickHandler(
                    form_edit_ll,
                    expand_down_image,
                    this@EvsaVio_EditActivity,
                    1
                )
            )

            // A line item is read-only once its download flag is set to anything other than "P"
            var download = false

            // An empty formInfo_al leaves every row editable.
            if (formInfo_al!!.size > 0) {
                if (formInfo_al!!.size > i) {
                    // getString throws JSONException when C_DOWNLOAD_FLAG is absent, and this
                    // method passes it on. "" and "P" keep the row editable; any other flag, for
                    // example "D", locks all its fields and hides its checkbox.
                    val result_download = formInfo_al!![i].json.getString("C_DOWNLOAD_FLAG")
                    download = !result_download.equals("P") && !result_download.equals("")
                }
            }

            val form_edit_ll2 = LinearLayout(this)
            form_edit_ll2.layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            form_edit_ll2.orientation = LinearLayout.VERTICAL
            form_edit_ll.addView(form_edit_ll2)

            // One holder per field, as in addLineItem_Form.
            val edit_indexll_array = arrayOfNulls<LinearLayout>(Math.round(transFormDataArrayList!!.size.toFloat()))

            for (k in edit_indexll_array.indices) {
                edit_indexll_array[k] = LinearLayout(applicationContext)
                edit_indexll_array[k]!!.orientation = LinearLayout.VERTICAL
            }

            for (j in edit_indexll_array.indices) {

                val params = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
                params.leftMargin = 10
                params.rightMargin = 10
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT
                edit_indexll_array[j]!!.layoutParams = params
                form_edit_ll2.addView(edit_indexll_array[j])
            }

            // Becomes the row title: the display message (property 12) of the last field with a
            // non-empty value, with its placeholders filled in below.
            var error = ""

            for (j in transFormDataArrayList!!.indices) {

                val tProperities = transFormDataArrayList!![j].properties
                val tProperities_tmp = tProperities.split("|").toTypedArray()

                val jdeNameId = tProperities_tmp[0]
                val inputElemetId = tProperities_tmp[1]
                val controlType = tProperities_tmp[2]
                val inputValueType = tProperities_tmp[3]
                val striedDropDownrecord = tProperities_tmp[4]
                val isMandatory = tProperities_tmp[5]
                val defaultValue = tProperities_tmp[6]
                val lenthLimit = tProperities_tmp[7]
                val valueFormula = tProperities_tmp[8]
                val jdemap = tProperities_tmp[9]
                val mapValue = tProperities_tmp[10]
                val realOrNot = tProperities_tmp[11]
                val displayMsg = tProperities_tmp[12]
                val displayNmae = tProperities_tmp[13]
                val hidden_visible = tProperities_tmp[14]

                // Holds the field's current value. Picker fields share it with EditTouchHandler,
                // and its final value goes into the title lookup.
                val values_editTxt = ObjectBox()
                values_editTxt.value = ""

                when (controlType) {
                    "TEXTBOX" -> {

                        val params = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                        val label_layout = LinearLayout(this)
                        label_layout.orientation = LinearLayout.VERTICAL

                        val form_labels_lay = layoutInflater.inflate(R.layout.layout_evsavio_label, null)
                        val edit_label_txtview = form_labels_lay.findViewById(R.id.edit_label_txtview) as TextView
                        val star_symbol = form_labels_lay.findViewById(R.id.star_symbol) as ImageView
                        // Property 5 "1" shows the required-field star; form_validation reads the
                        // same position as the required flag.
                        if (isMandatory == "1") {
                            star_symbol.visibility = View.VISIBLE
                        } else {
                            star_symbol.visibility = View.GONE
                        }

                        edit_label_txtview.text = displayNmae

                        val dynamic_edit_txtview = EditText(this)
                        dynamic_edit_txtview.id = View.generateViewId()

                        // Property 3 is the data type. DATE text boxes take no typing.
                        if (inputValueType == "DATE") {

                            dynamic_edit_txtview.inputType = InputType.TYPE_NULL
                            dynamic_edit_txtview.isFocusable = false
                            dynamic_edit_txtview.isCursorVisible = false

                            // Property 6 "Y" or a locked row makes a field read-only. For typed
                            // fields this reads the other way from addLineItem_Form: here any
                            // value other than "Y", including "", leaves them editable.
                            if (defaultValue == "Y" || download != false) {
                                dynamic_edit_txtview.setOnTouchListener(null)
                                dynamic_edit_txtview.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)

                            } else {
                                dynamic_edit_txtview.background = getDrawable(edittext_background_rectangle_theme)
                                // Unlocked DATE text boxes get a touch listener that only returns
                                // false, so the event passes on to the view.
                                dynamic_edit_txtview.setOnTouchListener { v: View?, event: MotionEvent? -> false }
                            }

                            dynamic_edit_txtview.imeOptions = EditorInfo.IME_ACTION_DONE
                            dynamic_edit_txtview.setPadding(15, 25, 15, 25)
                            dynamic_edit_txtview.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_edit_calendar,
                                0
                            )
                        } else if (inputValueType == "NUMERIC" || inputValueType == "BIGINT" || inputValueType == "INT") {

                            // Editable numeric boxes get a number keyboard that also accepts a
                            // decimal point and a sign.
                            if (defaultValue != "Y" && download == false) {
                                if (inputValueType == "INT" || inputValueType == "BIGINT" || inputValueType == "NUMERIC") {
                                    dynamic_edit_txtview.inputType =
                                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                                } else {
                                    dynamic_edit_txtview.inputType = InputType.TYPE_CLASS_TEXT
                                }
                                dynamic_edit_txtview.setBackground(getDrawable(edittext_background_rectangle_theme))
                                dynamic_edit_txtview.isFocusable = true
                                dynamic_edit_txtview.isCursorVisible = true

                            } else {
                                // Locked boxes are made transparent and given TYPE_NULL through
                                // UiHelper.configureEditText.
                                dynamic_edit_txtview.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                UiHelper.configureEditText(dynamic_edit_txtview, false, false, InputType.TYPE_NULL)
                            }
                        } else {
                            // Non-numeric data types get a plain text keyboard when editable.
                            if (defaultValue != "Y" && download == false) {
                                if (inputValueType == "INT" || inputValueType == "BIGINT" || inputValueType == "NUMERIC") {
                                    dynamic_edit_txtview.inputType =
                                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                                } else {
                                    dynamic_edit_txtview.inputType = InputType.TYPE_CLASS_TEXT
                                }
                                dynamic_edit_txtview.setBackground(getDrawable(edittext_background_rectangle_theme))
                                dynamic_edit_txtview.isFocusable = true
                                dynamic_edit_txtview.isCursorVisible = true

                            } else {
                                dynamic_edit_txtview.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                UiHelper.configureEditText(dynamic_edit_txtview, false, false, InputType.TYPE_NULL)
                            }
                        }

                        dynamic_edit_txtview.setTextSize(15f)
                        dynamic_edit_txtview.setHintTextColor(hint_inside_text_color)
                        dynamic_edit_txtview.layoutParams = params
                        dynamic_edit_txtview.setTextColor(inside_text_color)

                        dynamic_edit_txtview.setPadding(15, 25, 15, 25)
                        dynamic_edit_txtview.imeOptions = EditorInfo.IME_ACTION_DONE
                        // Same maximum-length rule as addLineItem_Form: "" becomes "0", "10,2"
                        // keeps "10", and a value that is not a number leaves no filter.
                        var lenthLimit = lenthLimit
                        if (lenthLimit == "") {
                            lenthLimit = "0"
                        }

                        if (lenthLimit.contains(",")) {
                            lenthLimit = lenthLimit.split(",").toTypedArray()[0]
                        }

                        try {
                            dynamic_edit_txtview.filters =
                                arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.parseInt(lenthLimit)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        dynamic_edit_txtview.setPadding(15, 25, 15, 25)
                        edit_dynamic.add(dynamic_edit_txtview)

                        params.setMargins(20, 40, 20, 0)

                        edit_indexll_array[j]!!.addView(form_labels_lay)
                        edit_indexll_array[j]!!.addView(dynamic_edit_txtview)

                        // Property 9 is the key both for loading here and for saving in saveData;
                        // load_Form_Data upper-cases it before the lookup.
                        val loadvalue = load_Form_Data(jdemap, i)
                        var after_loadvalue = loadvalue

                        // Every field sets the row checkbox from its own loaded value, so after
                        // the loop the box reflects only the last field. For example, a filled
                        // first field and an empty last field leave it unchecked.
                        if (!loadvalue.equals("")) {
                            saveCheckBox.isChecked = true
                        } else {
                            saveCheckBox.isChecked = false
                        }

                        // Editor action mode 8. It is replaced below when the field takes part in
                        // a formula.
                        dynamic_edit_txtview.setOnEditorActionListener(
                            EvsaVioEditorActionListener(
                                saveCheckBox,
                                dynamic_edit_txtview,
                                8
                            )
                        )

                        // A DATE value without "/" is taken as a server timestamp and rewritten by
                        // formatDate into dd/MM/yyyy. A value that does not parse shows as empty.
                        if (inputValueType == "DATE" && !loadvalue.contains("/")) {
                            val input_date = loadvalue
                            after_loadvalue = formatDate(input_date)!!
                            dynamic_edit_txtview.setText(after_loadvalue)
                        } else {
                            dynamic_edit_txtview.setText(after_loadvalue)
                        }
                        values_editTxt.value = after_loadvalue

                        var onblurFun = false

                        // Property 1 is matched against the formula's tax element, and property 0
                        // against its listed ids.
                        for (k in evsaVioOnBlurFormula!!.indices) {
                            val taxelemet = evsaVioOnBlurFormula!![k].taxElement
                            val onblur_event = evsaVioOnBlurFormula!![k].onBlurChangeEvent
                            if (inputElemetId == taxelemet) {
                                for (ary in onblur_event.split("|")) {
                                    if (jdeNameId == ary) {
                                        onblurFun = true
                                    }
                                }
                            }

                        }
                        if (onblurFun) {
                            // Matched text boxes get EditorActionHandler with mode 1, and
                            // FocusChangeHandler with the raw properties and row i, also mode 1.
                            dynamic_edit_txtview.setOnEditorActionListener(
                                EditorActionHandler(saveCheckBox, dynamic_edit_txtview, 1)
                            )
                            dynamic_edit_txtview.setOnFocusChangeListener(
                                FocusChangeHandler(
                                    this@EvsaVio_EditActivity,
                                    tProperities,
                                    i,
                                    1
                                )
                            )
                        }

                    }

                    "DDLREMOVEDB:DB", "BUTTON:DB", "DROPDOWNLIST:DB" -> {

                        // DB types start by showing and storing property 11. They switch to the
                        // loaded value when any option's value equals the field's data type
                        // (property 3).
                        val params = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                        val label_layout = LinearLayout(this)
                        label_layout.orientation = LinearLayout.VERTICAL

                        val form_labels_lay = layoutInflater.inflate(R.layout.edit_txtview_layout, null)
                        val edit_label_txtview = form_labels_lay.findViewById(R.id.edit_label_txtview) as TextView
                        val star_symbol = form_labels_lay.findViewById(R.id.star_symbol) as ImageView
                        if (isMandatory == "1") {
                            star_symbol.visibility = View.VISIBLE
                        } else {
                            star_symbol.visibility = View.GONE
                        }

                        edit_label_txtview.text = displayNmae
                        val dynamic_edit_txtview = EditText(this)

                        val loadvalue = load_Form_Data(jdemap, i)

                        if (!loadvalue.equals("")) {
                            saveCheckBox.isChecked = true
                        } else {
                            saveCheckBox.isChecked = false
                        }

                        dynamic_edit_txtview.setOnEditorActionListener(EvsaVioEditorActionListener(saveCheckBox, dynamic_edit_txtview, 5))

                        contrltypelvalue_al!![i].set(j, realOrNot)
                        values_editTxt.value = realOrNot

                        dynamic_edit_txtview.setText(realOrNot)

                        for (text_value in parentchild_al_temp!![i][j]) {
                            if (inputValueType == text_value.value) {
                                dynamic_edit_txtview.setText(loadvalue)
                                values_editTxt.value = loadvalue
                                contrltypelvalue_al!![i].set(j, loadvalue)
                            }
                        }

                        dynamic_edit_txtview.id = View.generateViewId()

                        dynamic_edit_txtview.imeOptions = EditorInfo.IME_ACTION_DONE
                        // Has no keyboard and no focus; only the click handler or formula results
                        // change it.
                        dynamic_edit_txtview.setRawInputType(InputType.TYPE_NULL)
                        dynamic_edit_txtview.setTextSize(15f)
                        dynamic_edit_txtview.setHintTextColor(hint_inside_text_color)
                        dynamic_edit_txtview.layoutParams = params
                        dynamic_edit_txtview.setTextColor(inside_text_color)
                        dynamic_edit_txtview.background = getDrawable(edittext_background_rectangle_theme)

                        dynamic_edit_txtview.setPadding(15, 25, 15, 25)

                        dynamic_edit_txtview.imeOptions = EditorInfo.IME_ACTION_DONE

                        dynamic_edit_txtview.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.form_dropdown_icon,
                            0
                        )
                        dynamic_edit_txtview.isFocusable = false

                        // Locked when property 6 is "Y" or the row is locked.
                        if (defaultValue == "Y" || download != false) {
                            dynamic_edit_txtview.setOnTouchListener(null)
                            dynamic_edit_txtview.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)

                        } else {
                            dynamic_edit_txtview.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.form_dropdown_icon,
                                0
                            )

                            // ActionClickHandler gets the field id, the caption, the row, the data
                            // type and mode 0. These are the same values onDynamicDropDownClick
                            // puts into the chooser intent.
                            dynamic_edit_txtview.setOnClickListener(
                                ActionClickHandler(
                                    this@EvsaVio_EditActivity,
                                    jdeNameId,
                                    displayNmae,
                                    i,
                                    inputValueType,
                                    0
                                )
                            )

                        }
                        edit_dynamic.add(dynamic_edit_txtview)

                        params.setMargins(20, 40, 20, 0)

                        edit_indexll_array[j]!!.addView(form_labels_lay)
                        edit_indexll_array[j]!!.addView(dynamic_edit_txtview)
                    }

                    "AUTOCOMPLEDTEXT:DB" -> {

                        // AUTOCOMPLEDTEXT:DB shows property 11 but stores the loaded value, so the
                        // shown text and the posted value can differ.
                        val params = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                        val label_layout = LinearLayout(this)
                        label_layout.orientation = LinearLayout.VERTICAL

                        val form_labels_lay = layoutInflater.inflate(R.layout.edit_txtview_layout, null)
                        val edit_label_txtview = form_labels_lay.findViewById(R.id.edit_label_txtview) as TextView
                        val star_symbol = form_labels_lay.findViewById(R.id.star_symbol) as ImageView
                        if (isMandatory == "1") {
                            star_symbol.visibility = View.VISIBLE
                        } else {
                            star_symbol.visibility = View.GONE
                        }

                        edit_label_txtview.text = displayNmae
                        val dynamic_edit_txtview = EditText(this)
                        val loadvalue = load_Form_Data(jdemap, i)

                        if (!loadvalue.equals("")) {
                            saveCheckBox.isChecked = true
                        } else {
                            saveCheckBox.isChecked = false
                        }

                        dynamic_edit_txtview.setOnEditorActionListener(EvsaVioEditorActionListener(saveCheckBox, dynamic_edit_txtview, 6))

                        contrltypelvalue_al!![i].set(j, loadvalue)

                        values_editTxt.value = loadvalue
                        dynamic_edit_txtview.setText(realOrNot)
                        dynamic_edit_txtview.id = View.generateViewId()
                        dynamic_edit_txtview.imeOptions = EditorInfo.IME_ACTION_DONE
                        dynamic_edit_txtview.setRawInputType(InputType.TYPE_NULL)
                        dynamic_edit_txtview.setTextSize(15f)
                        dynamic_edit_txtview.setHintTextColor(hint_inside_text_color)
                        dynamic_edit_txtview.layoutParams = params
                        dynamic_edit_txtview.setTextColor(inside_text_color)
                        dynamic_edit_txtview.setBackground(getDrawable(edittext_background_rectangle_theme))
                        dynamic_edit_txtview.setPadding(15, 25, 15, 25)
                        dynamic_edit_txtview.imeOptions = EditorInfo.IME_ACTION_DONE
                        dynamic_edit_txtview.isFocusable = false

                        if (defaultValue == "Y" || download != false) {
                            dynamic_edit_txtview.setOnTouchListener(null)
                            dynamic_edit_txtview.getBackground().setColorFilter(
                                0,
                                PorterDuff.Mode.SRC_IN
                            )
                        } else {
                            // Unlocked fields get a click listener with code 13.
                            dynamic_edit_txtview.setOnClickListener(
                                ExtendedHoursClickListener(
                                    13
                                )
                            )
                        }
                        edit_dynamic.add(dynamic_edit_txtview)

                        params.setMargins(20, 40, 20, 0)

                        edit_indexll_array[j]!!.addView(form_labels_lay)
                        edit_indexll_array[j]!!.addView(dynamic_edit_txtview)
                    }

                    "DATEPICKER" -> {

                        // DATEPICKER shows the loaded date, reformatted when it lacks "/", and
                        // posts the text it shows.
                        val params = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                        val label_layout = LinearLayout(this)
                        label_layout.orientation = LinearLayout.VERTICAL

                        val form_labels_lay = layoutInflater.inflate(R.layout.edit_txtview_layout, null)
                        val edit_label_txtview = form_labels_lay.findViewById(R.id.edit_label_txtview) as TextView
                        val star_symbol = form_labels_lay.findViewById(R.id.star_symbol) as ImageView
                        if (isMandatory == "1") {
                            star_symbol.visibility = View.VISIBLE
                        } else {
                            star_symbol.visibility = View.GONE
                        }

                        edit_label_txtview.text = displayNmae
                        val dynamic_edit_txtview = EditText(this)

                        val loadvalue = load_Form_Data(jdemap, i)

                        if (!loadvalue.equals("")) {
                            saveCheckBox.isChecked = true
                        } else {
                            saveCheckBox.isChecked = false
                        }

                        // Mode 9. This overload takes the EditText before the checkbox.
                        dynamic_edit_txtview.setOnEditorActionListener(EvsaVioEditorActionListener(dynamic_edit_txtview, saveCheckBox, 9))

                        var after_loadvalue = loadvalue
                        if (inputValueType == "DATE" && !loadvalue.contains("/")) {
                            val input_date = loadvalue
                            after_loadvalue = formatDate(input_date)!!
                            dynamic_edit_txtview.setText(after_loadvalue)

                        } else {
                            dynamic_edit_txtview.setText(after_loadvalue)

                        }

                        values_editTxt.value = after_loadvalue

                        dynamic_edit_txtview.id = View.generateViewId()
                        dynamic_edit_txtview.inputType = InputType.TYPE_NULL
                        dynamic_edit_txtview.isFocusable = false
                        dynamic_edit_txtview.isCursorVisible = false

                        if (defaultValue == "Y" || download != false) {
                            dynamic_edit_txtview.setOnTouchListener(null)
                            dynamic_edit_txtview.getBackground().setColorFilter(
                                0,
                                PorterDuff.Mode.SRC_IN
                            )
                        } else {
                            // Computed once here; the box is passed on so the touch handler can
                            // read the flag when a date is picked.
                            val onblurFun = BooleanBox()

                            for (k in evsaVioOnBlurFormula!!.indices) {
                                val taxelemet = evsaVioOnBlurFormula!![k].taxElement
                                val onblur_event = evsaVioOnBlurFormula!![k].onBlurChangeEvent

                                if (inputElemetId == taxelemet) {
                                    for (ary in onblur_event.split("|")) {
                                        if (jdeNameId == ary) {
                                            onblurFun.value = true
                                        }

                                    }

                                }
                            }

                            dynamic_edit_txtview.background = getDrawable(edittext_background_rectangle_theme)
                            // EditTouchHandler gets row i, column j, the field, its value box, the
                            // checkbox, the flag and the raw properties, in that order. The
                            // DROPDOWNLIST case passes the flag before the checkbox and an array
                            // instead of the field.
                            dynamic_edit_txtview.setOnTouchListener(
                                EditTouchHandler(
                                    this@EvsaVio_EditActivity,
                                    i,
                                    j,

                                    dynamic_edit_txtview,
                                    values_editTxt,
                                    saveCheckBox,
                                    onblurFun,
                                    tProperities

                                )
                            )
                        }

                        dynamic_edit_txtview.setTextSize(15f)
                        dynamic_edit_txtview.setHintTextColor(hint_inside_text_color)
                        dynamic_edit_txtview.layoutParams = params
                        dynamic_edit_txtview.setTextColor(inside_text_color)
                        dynamic_edit_txtview.setPadding(15, 25, 15, 25)

                        dynamic_edit_txtview.imeOptions = EditorInfo.IME_ACTION_DONE

                        params.setMargins(20, 40, 20, 0)
                        dynamic_edit_txtview.setPadding(15, 25, 15, 25)

                        dynamic_edit_txtview.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_edit_calendar,
                            0
                        )
                        edit_dynamic.add(dynamic_edit_txtview)

                        edit_indexll_array[j]!!.addView(form_labels_lay)
                        edit_indexll_array[j]!!.addView(dynamic_edit_txtview)
                    }

                    "DROPDOWNLIST" -> {

                        // Starts on option 0, then switches to the option whose value equals the
                        // loaded value. With options Yes/1 and No/0, a loaded "0" shows "No" and
                        // stores "0", while a loaded "7" matches nothing and keeps "Yes" with "1".
                        val params = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                        val label_layout = LinearLayout(this)
                        label_layout.orientation = LinearLayout.VERTICAL

                        val form_labels_lay = layoutInflater.inflate(R.layout.edit_txtview_layout, null)
                        val edit_label_txtview = form_labels_lay.findViewById(R.id.edit_label_txtview) as TextView
                        val star_symbol = form_labels_lay.findViewById(R.id.star_symbol) as ImageView
                        if (isMandatory == "1") {
                            star_symbol.visibility = View.VISIBLE
                        } else {
                            star_symbol.visibility = View.GONE
                        }

                        edit_label_txtview.text = displayNmae
                        val dynamic_edit_txtview = arrayOf(EditText(this))
                        val loadvalue = load_Form_Data(jdemap, i)

                        if (!loadvalue.equals("")) {
                            saveCheckBox.isChecked = true
                        } else {
                            saveCheckBox.isChecked = false
                        }

                        // Option 0 is read without a check, so a DROPDOWNLIST with no options
                        // throws here.
                        dynamic_edit_txtview[0].setText(parentchild_al_temp!![i][j][0].text)

                        val value = parentchild_al_temp!![i][j][0].value
                        contrltypelvalue_al!![i].set(j, value)
                        values_editTxt.value = value

                        for (formnalue_text_pair in parentchild_al_temp!![i][j]) {
                            val value1 = formnalue_text_pair.value
                            val text1 = formnalue_text_pair.text

                            if (loadvalue == value1) {

                                // A DATE-typed drop-down shows the loaded value itself,
                                // reformatted when it lacks "/", rather than the option's text.
                                if (inputValueType == "DATE") {
                                    var after_loadvalue = ""
                                    if (!loadvalue.contains("/")) {
                                        val array = loadvalue
                                        after_loadvalue = formatDate(array)!!
                                        dynamic_edit_txtview[0].setText(after_loadvalue)
                                        values_editTxt.value = after_loadvalue

                                    } else {
                                        dynamic_edit_txtview[0].setText(loadvalue)
                                        values_editTxt.value = loadvalue
                                    }
                                } else {
                                    dynamic_edit_txtview[0].setText(text1)
                                    values_editTxt.value = loadvalue
                                }
                                // The loaded value is stored unchanged even in the date case,
                                // where the shown text was reformatted.
                                contrltypelvalue_al!![i].set(j, loadvalue)

                            }
                        }
                        dynamic_edit_txtview[0].id = View.generateViewId()
                        dynamic_edit_txtview[0].imeOptions = EditorInfo.IME_ACTION_DONE
                        dynamic_edit_txtview[0].setRawInputType(InputType.TYPE_NULL)
                        dynamic_edit_txtview[0].setTextSize(15f)
                        dynamic_edit_txtview[0].setHintTextColor(hint_inside_text_color)
                        dynamic_edit_txtview[0].layoutParams = params
                        dynamic_edit_txtview[0].setTextColor(inside_text_color)
                        dynamic_edit_txtview[0].background = getDrawable(edittext_background_rectangle_theme)

                        dynamic_edit_txtview[0].setPadding(15, 25, 15, 25)

                        dynamic_edit_txtview[0].imeOptions = EditorInfo.IME_ACTION_DONE

                        dynamic_edit_txtview[0].setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.form_dropdown_icon,
                            0
                        )
                        dynamic_edit_txtview[0].isFocusable = false

                        if (defaultValue == "Y" || download != false) {
                            dynamic_edit_txtview[0].setOnTouchListener(null)
                            dynamic_edit_txtview[0].getBackground().setColorFilter(
                                0,
                                PorterDuff.Mode.SRC_IN
                            )
                        } else {
                            val onblurFun = BooleanBox()

                            for (k in evsaVioOnBlurFormula!!.indices) {
                                val taxelemet = evsaVioOnBlurFormula!![k].taxElement
                                val onblur_event = evsaVioOnBlurFormula!![k].onBlurChangeEvent

                                if (inputElemetId == taxelemet) {
                                    for (ary in onblur_event.split("|")) {
                                        if (jdeNameId == ary) {
                                            onblurFun.value = true
                                        }

                                    }

                                }
                            }
                            dynamic_edit_txtview[0].setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.form_dropdown_icon,
                                0
                            )
                            // The array holder lets onDropdownItemSelected and
                            // onDropdownFieldTouch replace element 0 with the view found by id
                            // before writing.
                            dynamic_edit_txtview[0].setOnTouchListener(
                                EditTouchHandler(
                                    this@EvsaVio_EditActivity,
                                    i,
                                    j,
                                    dynamic_edit_txtview,
                                    values_editTxt,
                                    onblurFun,
                                    saveCheckBox,

                                    tProperities
                                )
                            )

                        }

                        edit_dynamic.add(dynamic_edit_txtview[0])

                        params.setMargins(20, 40, 20, 0)

                        edit_indexll_array[j]!!.addView(form_labels_lay)
                        edit_indexll_array[j]!!.addView(dynamic_edit_txtview[0])
                    }

                    else -> {

                        // Other types, including TEXTAREA and HIDDEN, become text boxes that load
                        // their value like a TEXTBOX but take part in no formula.
                        val params = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                        val label_layout = LinearLayout(this)
                        label_layout.orientation = LinearLayout.VERTICAL

                        val form_labels_lay = layoutInflater.inflate(R.layout.edit_txtview_layout, null)
                        val edit_label_txtview = form_labels_lay.findViewById(R.id.edit_label_txtview) as TextView
                        val star_symbol = form_labels_lay.findViewById(R.id.star_symbol) as ImageView
                        if (isMandatory == "1") {
                            star_symbol.visibility = View.VISIBLE
                        } else {
                            star_symbol.visibility = View.GONE
                        }

                        edit_label_txtview.text = displayNmae

                        val dynamic_edit_txtview = EditText(this)

                        val loadvalue = load_Form_Data(jdemap, i)

                        if (!loadvalue.equals("")) {
                            saveCheckBox.isChecked = true
                        } else {
                            saveCheckBox.isChecked = false
                        }

                        dynamic_edit_txtview.setOnEditorActionListener(
                            EvsaVioEditorActionListener(saveCheckBox, dynamic_edit_txtview, 7)
                        )

                        var after_loadvalue = loadvalue
                        if (inputValueType == "DATE" && !loadvalue.contains("/")) {
                            val input_date = loadvalue
                            after_loadvalue = formatDate(input_date)!!
                            dynamic_edit_txtview.setText(after_loadvalue)
                        } else {
                            dynamic_edit_txtview.setText(after_loadvalue)
                        }

                        values_editTxt.value = after_loadvalue

                        dynamic_edit_txtview.id = View.generateViewId()

                        // Locked boxes are transparent with TYPE_NULL. Editable ones get a number
                        // keyboard for numeric types and a text keyboard otherwise.
                        if (defaultValue == "Y" || download != false) {
                            dynamic_edit_txtview.getBackground().setColorFilter(
                                0,
                                PorterDuff.Mode.SRC_IN
                            )
                            UiHelper.configureEditText(dynamic_edit_txtview, false, false, InputType.TYPE_NULL)

                        } else {
                            if (inputValueType == "NUMERIC" || inputValueType == "BIGINT" || inputValueType == "INT") {
                                dynamic_edit_txtview.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                            } else {
                                dynamic_edit_txtview.inputType = InputType.TYPE_CLASS_TEXT
                            }
                            dynamic_edit_txtview.background = getDrawable(edittext_background_rectangle_theme)
                            dynamic_edit_txtview.isFocusable = true
                            dynamic_edit_txtview.isCursorVisible = true

                        }
                        dynamic_edit_txtview.setTextSize(15f)
                        dynamic_edit_txtview.setHintTextColor(hint_inside_text_color)
                        dynamic_edit_txtview.layoutParams = params
                        dynamic_edit_txtview.setTextColor(inside_text_color)

                        dynamic_edit_txtview.setPadding(15, 25, 15, 25)
                        dynamic_edit_txtview.imeOptions = EditorInfo.IME_ACTION_DONE
                        dynamic_edit_txtview.setPadding(15, 25, 15, 25)
                        edit_dynamic.add(dynamic_edit_txtview)

                        // Hidden fields stay in allEds and are still posted and saved.
                        if (controlType == "HIDDEN") {
                            form_labels_lay.visibility = View.GONE
                            dynamic_edit_txtview.visibility = View.GONE
                        } else {
                            form_labels_lay.visibility = View.VISIBLE
                            dynamic_edit_txtview.visibility = View.VISIBLE
                        }

                        params.setMargins(20, 40, 20, 0)

                        edit_indexll_array[j]!!.addView(form_labels_lay)
                        edit_indexll_array[j]!!.addView(dynamic_edit_txtview)
                    }

                }
                // Pairs each field's key (property 9) with its final value, for the title
                // placeholders.
                al.add(NameValueModel(jdemap, values_editTxt.value as String))

                // Later non-empty fields overwrite earlier ones, so the last filled field chooses
                // the message.
                if (values_editTxt.value != "") {
                    error = displayMsg
                }
            }

            // Replace the [key] placeholders in the title with the entered values
            for (s in 0..(al.size - 1)) {
                // Each "[key]" is replaced with that field's value. With message "Receipt [NO]"
                // and a field keyed NO holding "12", the title is "Receipt 12". Keys are not
                // upper-cased here, so a placeholder must match property 9 exactly.
                val replae_key = "[" + al[s].name + "]"
                error = error.replace(replae_key, al[s].value)
            }
            // Fetched rows use the filled message, which stays empty when no field has a value.
            // New rows count up from form_position, so a first build gives "LineItem 1", "LineItem
            // 2" and so on.
            if (formInfo_al!!.size > 0) {
                feedTitle.text = error
            } else {
                form_position += 1
                feedTitle.text = "LineItem $form_position"
            }

            // Locked rows get an unchecked, invisible checkbox, so saving and server formulas skip
            // them. This overrides the state the fields set earlier.
            if (download != false) {
                saveCheckBox.setChecked(!download)
                saveCheckBox.visibility = View.INVISIBLE
            } else {
                saveCheckBox.visibility = View.VISIBLE
            }

            // The header and the field list are appended in the same order as the checkbox,
            // keeping one shared row index.
            form_data_ll!!.addView(view)
            allEds!!.add(edit_dynamic)

        }

    }

    // Reads the values of the given row and copies them into every row above it,
    // ticking the check boxes of those rows.
    private fun onRowSelectedRefresh(row_n: Int, vv: View) {

        var c_v: Int = form_data_ll!!.childCount
        var c_ch_v: View = form_data_ll!!.getChildAt(row_n)
        var le_LinearLayout = ArrayList<String>()
        var el_name_LinearLayout = ArrayList<String>()

        // First pass: reads row row_n into a value list and an id list in field order. Picker and
        // DB types give their stored value, text boxes their trimmed text with empty numeric boxes
        // as "0", and other types their text.
        transFormDataArrayList!!.forEachIndexed { lastItemIndex, formDtls ->

            val propArray = formDtls.properties.split("|").toTypedArray()
            val idname = propArray[0]
            val hinttext = propArray[1]
            val controltypename = propArray[2]
            val vctype = propArray[3]
            val vcproperty = propArray[4]
            val checked = propArray[5]
            val numformula = propArray[6]
            val onChangeattr = propArray[7]
            val vcRelatedId = propArray[8]
            // a form definition carries fifteen '|' separated fields
            propArray[9]
            propArray[10]
            propArray[11]
            propArray[12]
            propArray[13]
            propArray[14]

            // row_n must be a built row, or this throws IndexOutOfBoundsException.
            val v: View = allEds!![row_n][lastItemIndex]

            var value = ""

            when (controltypename) {

                "BUTTON:DB", "AUTOCOMPLEDTEXT:DB", "DROPDOWNLIST", "DDLREMOVEDB:DB", "DROPDOWNLIST:DB" -> {
                    value = contrltypelvalue_al!![row_n][lastItemIndex]
                }
                "TEXTBOX", "TEXTAREA" -> {
                    value = if (v is EditText) {
                        UiHelper.getTrimmedText(v)
                    } else {
                        ""
                    }

                    if ((vctype == "NUMERIC" || vctype == "INT" || vctype == "BIGINT") && value == "") {
                        value = "0"
                    }
                }
                else -> {
                    if (v is EditText) {
                        value = UiHelper.getTrimmedText(v)
                    }
                }

            }
            el_name_LinearLayout.add(value)
            le_LinearLayout.add(idname)

        }

        // Rows 0 to row_n - 1 are overwritten; row_n itself and later rows are untouched. For
        // row_n 2, rows 0 and 1 take row 2's values.
        val size = formTrans_al!!.size
        for (ind in 0 until size) {

            if (ind < row_n) {

                // Each target row is ticked for saving, even when the copied values are empty.
                allChkbxs!![ind].isChecked = true

                transFormDataArrayList!!.forEachIndexed { i: Int, abc: EvsaVioEditFormDetails ->

                    val propArray = abc.properties.split("|").toTypedArray()
                    val idname = propArray[0]
                    val hinttext = propArray[1]
                    val controltypename = propArray[2]
                    val vctype = propArray[3]
                    val vcproperty = propArray[4]
                    val checked = propArray[5]
                    val numformula = propArray[6]
                    val onChangeattr = propArray[7]
                    val vcRelatedId = propArray[8]
                    // a form definition carries fifteen '|' separated fields
                    propArray[9]
                    propArray[10]
                    propArray[11]
                    propArray[12]
                    propArray[13]
                    propArray[14]

                    val pv: View = allEds!![ind][i]

                    val v = el_name_LinearLayout.get(i)

                    // Both id lists come from the same definitions in the same order, so this
                    // holds for every field unless transFormDataArrayList changed between the
                    // passes.
                    if (le_LinearLayout.get(i).compareTo(idname) == 0) {

                        // DB types get the source's stored value as their shown text, while their
                        // own stored value is left as it was; only DROPDOWNLIST copies the value
                        // as well. AUTOCOMPLEDTEXT:DB is not copied.
                        when (controltypename) {

                            "BUTTON:DB", "DDLREMOVEDB:DB", "DROPDOWNLIST:DB", "TEXTBOX", "TEXTAREA", "DATEPICKER" -> {

                                if (pv is EditText) {
                                    pv.setText(v)
                                }

                            }
                            "DROPDOWNLIST" -> {

                                if (pv is EditText) {
                                    pv.setText(v)

                                    contrltypelvalue_al!![ind][i] = v
                                }
                            }
                        }
                    }

                }

            }
        }

    }

    // Opens a date picker prefilled with the date already in the field, or today when it is empty.
    private fun onDateEditTouch(rowIndex: Int, columnIndex: Int, edtView: EditText, tabHeaderValue: ObjectBox,
                                chkBox: CheckBox, view: View, event: MotionEvent): Boolean {

        // Acts only when the finger lifts, and returns false in every case, so the touch is never
        // consumed.
        if (event.action == MotionEvent.ACTION_UP) {
            // Checks the view type at the given row and column; indexes outside allEds throw.
            if (allEds!![rowIndex][columnIndex] is EditText) {
                val c = Calendar.getInstance()
                var year: Int
                var month: Int
                var day: Int
                // Empty text opens the picker on today; otherwise the text is parsed with
                // dateFormat in Locale.US.
                val text = edtView.text.toString().trim { it <= ' ' }

                if (text == "") {
                    year = c.get(Calendar.YEAR)
                    month = c.get(Calendar.MONTH)
                    day = c.get(Calendar.DAY_OF_MONTH)
                } else {
                    val sdf = SimpleDateFormat(dateFormat, Locale.US)
                    // If parsing fails these zeros remain, so the picker opens on year 0, month 0,
                    // day 0.
                    year = 0
                    month = 0
                    day = 0

                    try {
                        //Parsing the given String to Date object
                        val dt = sdf.parse(text)
                        val c_date = Calendar.getInstance()
                        c_date.time = dt
                        year = c_date.get(Calendar.YEAR)
                        month = c_date.get(Calendar.MONTH)
                        day = c_date.get(Calendar.DAY_OF_MONTH)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                // The picked date goes to onDatePicked together with the field, the value box and
                // the checkbox.
                DatePickerDialog(this, { picker: DatePicker?, y: Int, m: Int, d: Int ->
                    onDatePicked(edtView, tabHeaderValue, chkBox, picker, y, m, d)
                }, year, month, day

                ).apply { setTitle("Select date") }.show()

                return false
            }

        }

        return false
    }

    /**
     * Writes the picked date into the field and the value box, and ticks the checkbox when the
     * field has text. Calendar months are zero-based. The date is formatted with the device
     * locale, although parsing uses Locale.US.
     */
    private fun onDatePicked(edtView: EditText, tabHeaderValue: ObjectBox, chkBox: CheckBox,
                             picker: DatePicker?, year: Int, month: Int, day: Int) {
        val c = Calendar.getInstance()
        c.set(year, month, day)
        val date: String? = SimpleDateFormat(dateFormat, Locale.getDefault()).format(c.timeInMillis)
        edtView.setText(date)
        tabHeaderValue.value = date
        chkBox.isChecked = !UiHelper.textEquals(edtView, "")
    }

    // Same as onDateEditTouch, but the picked date also triggers the row's formula when focus events are on.
    private fun onFormulaDateEditTouch(rowIndex: Int, columnIndex: Int, edtView: EditText,
                                       tabHeaderValue: ObjectBox, chkBox: CheckBox,
                                       hasFocusEvent: BooleanBox, vcProperty: String,
                                       view: View, event: MotionEvent): Boolean {

        // Opens the picker the same way as onDateEditTouch, including the fallback to zeros; only
        // the handler for the picked date differs.
        if (event.action == MotionEvent.ACTION_UP) {
            if (allEds!![rowIndex][columnIndex] is EditText) {
                val c = Calendar.getInstance()
                var year: Int
                var month: Int
                var day: Int
                val text = edtView.text.toString().trim { it <= ' ' }

                if (text == "") {
                    year = c.get(Calendar.YEAR)
                    month = c.get(Calendar.MONTH)
                    day = c.get(Calendar.DAY_OF_MONTH)
                } else {
                    val sdf = SimpleDateFormat(dateFormat, Locale.US)
                    year = 0
                    month = 0
                    day = 0

                    try {
                        //Parsing the given String to Date object
                        val dt = sdf.parse(text)
                        val c_date = Calendar.getInstance()
                        c_date.time = dt
                        year = c_date.get(Calendar.YEAR)
                        month = c_date.get(Calendar.MONTH)
                        day = c_date.get(Calendar.DAY_OF_MONTH)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                DatePickerDialog(this, { picker: DatePicker?, y: Int, m: Int, d: Int ->
                    onFormulaDatePicked(edtView, tabHeaderValue, chkBox, hasFocusEvent, vcProperty, rowIndex,
                            picker, y, m, d)
                }, year, month, day

                ).apply { setTitle("Select date") }.show()

                return false
            }

        }

        return false
    }

    private fun onFormulaDatePicked(edtView: EditText, tabHeaderValue: ObjectBox, chkBox: CheckBox,
                                    hasFocusEvent: BooleanBox, vcProperty: String, rowIndex: Int,
                                    picker: DatePicker?, year: Int, month: Int, day: Int) {
        val c = Calendar.getInstance()
        c.set(year, month, day)
        val date: String? = SimpleDateFormat(dateFormat, Locale.getDefault()).format(c.timeInMillis)
        edtView.setText(date)
        tabHeaderValue.value = date
        chkBox.isChecked = !UiHelper.textEquals(edtView, "")
        // When the field takes part in a formula, posts the row for validation through
        // caluculate_Formula with rowIndex.
        if (hasFocusEvent.value) {
            chkBox.isChecked = !UiHelper.textEquals(edtView, "")
            caluculate_Formula("validate", vcProperty, rowIndex)
        }
    }

    /**
     * When the finger lifts, shows a single-choice dialog of ddl_list_al[rowIndex][index] with
     * nothing preselected (-1). Returns false in every case.
     */
    private fun onDropdownTouch(rowIndex: Int, index: Int, edtView: Array<EditText>,
                                tabHeaderValue: ObjectBox, hasFocusEvent: BooleanBox,
                                chkBox: CheckBox, vcProperty: String, view: View, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP) {

            var builder = AlertDialog.Builder(this@EvsaVio_EditActivity)
            builder.setTitle("Pick Types")

            val items = ddl_list_al!![rowIndex][index]
            builder.setSingleChoiceItems(items.toTypedArray(), -1, { dialog, item ->
                onDropdownItemSelected(edtView, view, rowIndex, index, tabHeaderValue, hasFocusEvent, chkBox,
                        vcProperty, dialog, item)
            })

            builder.create().show()
        }
        return false
    }

    /**
     * item is the picked position. It indexes parentchild_al_temp at the same row and field, whose
     * order matches the shown list.
     */
    private fun onDropdownItemSelected(edtView: Array<EditText>, view: View, rowIndex: Int, index: Int,
                                       tabHeaderValue: ObjectBox, hasFocusEvent: BooleanBox,
                                       chkBox: CheckBox, vcProperty: String, dialog: DialogInterface, item: Int) {

        // Replaces the holder's element with the view found by id, so later writes through the
        // shared array reach this view. Every built field was given a generated id.
        edtView[0] = findViewById(view.id)

        val chk_value = parentchild_al_temp!![rowIndex][index][item].text
        edtView[0].setText(chk_value)
        val lvalue = parentchild_al_temp!![rowIndex][index][item].value

        // The value, not the text, is stored and put in the value box; for an option Yes/1, "Yes"
        // is shown and "1" stored.
        contrltypelvalue_al!![rowIndex][index] = lvalue

        tabHeaderValue.value = lvalue

        // Without a formula link, the checkbox is left as it is and nothing is posted.
        if (hasFocusEvent.value) {

            chkBox.isChecked = !UiHelper.textEquals(edtView[0], "")
            caluculate_Formula("validate", vcProperty, rowIndex)

        }

        dialog.dismiss()
    }

    // Copies the values of the clicked row into that row and every following one, ticking their checkboxes.
    private fun createDynamicFormClick(context: Context, buttonIndex: Int, button: View?) {
        // The child count of form_data_ll bounds the target rows, so that layout must hold exactly
        // one child per row. Row buttonIndex must also be a built row in allEds.
        val childCount = form_data_ll!!.childCount
        val linearLayout = form_data_ll!!.getChildAt(buttonIndex)
        val ineditchid_al = ArrayList<String>()
        val allcontrolid_al = ArrayList<String>()
        for (j in transFormDataArrayList!!.indices) {

            //Collect current row's values
            var currRowData = ""
            val data = transFormDataArrayList!![j].properties.split("|")
            val controlId = data[0]
            val taxElementId = data[1]
            val controlType = data[2]
            val controlSubType = data[3]
            val controlLabel = data[4]
            val isCompulsory = data[5]
            val controlMinVal = data[6]
            val controlMaxVal = data[7]
            val controlRegEx = data[8]
            val alertMsg = data[9]
            val controlSize = data[10]
            val controlName = data[11]
            val totalTXTHeight = data[12]
            val appFont = data[13]
            val fontStyle = data[14]
            // Values come from the clicked row: stored values for picker and DB types, and trimmed
            // text otherwise, with empty numeric boxes as "0".
            val vi = allEds!![buttonIndex][j]
            when (controlType) {
                "TEXTBOX", "TEXTAREA" -> {
                    currRowData = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
                    if (controlSubType == "NUMERIC" || controlSubType == "INT" || controlSubType == "BIGINT") {
                        if (currRowData == "") {
                            currRowData = "0"
                        }
                    }
                }
                "DDLREMOVEDB:DB", "BUTTON:DB", "AUTOCOMPLEDTEXT:DB", "DROPDOWNLIST:DB", "DROPDOWNLIST" -> currRowData = contrltypelvalue_al!![buttonIndex][j]
                else -> currRowData = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
            }
            // Two parallel lists, one entry per field, in field order.
            ineditchid_al.add(currRowData)
            allcontrolid_al.add(controlId)
        }

        // With buttonIndex 1 in a form of four rows, rows 1, 2 and 3 receive row 1's values and
        // are ticked.
        for (i in buttonIndex until childCount) {
            allChkbxs!![i]!!.isChecked = true
            for (j in transFormDataArrayList!!.indices) {
                val data = transFormDataArrayList!![j].properties.split("|")
                val controlId = data[0]
                val taxElementId = data[1]
                val controlType = data[2]
                val controlSubType = data[3]
                val controlLabel = data[4]
                val isCompulsory = data[5]
                val controlMinVal = data[6]
                val controlMaxVal = data[7]
                val controlRegEx = data[8]
                val alertMsg = data[9]
                val controlSize = data[10]
                val controlName = data[11]
                val totalTXTHeight = data[12]
                val appFont = data[13]
                val fontStyle = data[14]
                val vi = allEds!![i][j]
                val lineitemValue = ineditchid_al[j]
                val savedControlId = allcontrolid_al[j]
                // Both lists come from the same definitions, so the ids always match unless the
                // definitions changed in between.
                if (savedControlId != controlId) continue
                // DB types show the copied stored value as text; only DROPDOWNLIST also writes
                // contrltypelvalue_al, and AUTOCOMPLEDTEXT:DB is not copied.
                when (controlType) {
                    "TEXTBOX", "DATEPICKER", "TEXTAREA", "DDLREMOVEDB:DB", "BUTTON:DB", "DROPDOWNLIST:DB" -> if (vi is EditText) vi.setText(lineitemValue)
                    "DROPDOWNLIST" ->
                        if (vi is EditText) {
                            vi.setText(lineitemValue)
                            contrltypelvalue_al!![i][j] = lineitemValue
                        }
                }
            }
        }
    }

    // Posts the row's values once for each on-load formula, one after another.
    private fun execute_OnLoadFormula(head_index: Int) {
        // Builds the row's values the same way as caluculate_Formula and posts them with moduleId
        // "16" to the formula path. The method calls itself after each post, so n ids give n posts
        // with the same body, issued one after another without waiting for any response.
        val postJsonArr = JSONArray()
        // Requires onLoadFormula_index to be below the list size. calculate_onLoadFormula resets
        // it and calls this only with a non-empty list.
        val fmulaStr = formula_OnLoaddetails!![onLoadFormula_index]
        for (l in transFormDataArrayList!!.indices) {
            val data = transFormDataArrayList!![l].properties.split("|")
            val controlId = data[0]
            val taxElementId = data[1]
            val controlType = data[2]
            val controlSubType = data[3]
            val controlLabel = data[4]
            val isCompulsory = data[5]
            val controlMinVal = data[6]
            val controlMaxVal = data[7]
            val controlRegEx = data[8]
            val alertMsg = data[9]
            val controlSize = data[10]
            val controlName = data[11]
            val totalTXTHeight = data[12]
            val appFont = data[13]
            val fontStyle = data[14]
            // head_index must be a built row.
            val vi = allEds!![head_index][l]
            var lineitemValue = ""
            val postJsonObj = JSONObject()
            // TEXTAREA and other types send trimmed text; picker and DB types send their stored
            // value.
            when (controlType) {
                "TEXTBOX" -> {
                    lineitemValue = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
                    if (controlSubType == "NUMERIC" || controlSubType == "INT" || controlSubType == "BIGINT") {
                        if (lineitemValue == "") {
                            lineitemValue = "0"
                        }
                    }
                }
                "TEXTAREA" -> lineitemValue = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
                "DDLREMOVEDB:DB", "BUTTON:DB", "AUTOCOMPLEDTEXT:DB", "DROPDOWNLIST:DB", "DROPDOWNLIST" -> lineitemValue = contrltypelvalue_al!![head_index][l]
                else -> lineitemValue = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
            }
            // One object per field: its tax element, its id as N_HEADER_ID and its value.
            postJsonObj.accumulate("N_TAX_ELEMENT_ID", taxElementId)
            postJsonObj.accumulate("N_HEADER_ID", controlId)
            postJsonObj.accumulate("VC_VALUE", lineitemValue)
            postJsonArr.put(postJsonObj)
        }
        if (postJsonArr.length() > 0) {
            // Stored so the results are written into this row by the methods that read
            // temp_lineitem.
            this.temp_lineitem = head_index
            // The view model keeps only the latest request's tax element and values.
            viewModel.taxElementId = taxElementId
            viewModel.TY_EVSAVIO_HEADER = postJsonArr
            val context = viewModel.context
            val url = AppConstants.baseUrl + AppConstants.evsaVioFormulaPath
            // The request body starts from the R.string.empty_json resource.
            val jsonObj =
                ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)")
            try {
                jsonObj.accumulate("moduleId", "16")
                jsonObj.accumulate("subModuleId", "0")
                jsonObj.accumulate("companyId", viewModel.companyId)
                jsonObj.accumulate("SessionKey", viewModel.session_Key)
                jsonObj.accumulate("employeeId", viewModel.employeeId)
                jsonObj.accumulate("TAXELEMENTID", viewModel.taxElementId)
                jsonObj.accumulate("TY_EVSAVIO_HEADER", viewModel.TY_EVSAVIO_HEADER)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val msApiClient = ApiClient(context)
            // Listener code 4; the server and validation passes use 0 and 5.
            val onResponseListener = EvsaVioResponseListener(viewModel, context, 4)
            msApiClient.postPinChange(url, jsonObj, onResponseListener)
        }
        // Advanced after the post; the recursion stops once it reaches the list size.
        onLoadFormula_index += 1
        if (onLoadFormula_index < formula_OnLoaddetails!!.size) {
            execute_OnLoadFormula(head_index)
        }
    }

    // Posts the row's values once for each server formula, one after another.
    private fun execute_ServerFormula(head_index: Int) {
        // Same as execute_OnLoadFormula, for the server pass: moduleId "15", listener code 0, and
        // formula_index over formula_Serverdetails.
        val postJsonArr = JSONArray()
        // formula_index must be below the list size; caluculate_ServerFormula resets it for each
        // row.
        val fmulaStr = formula_Serverdetails!![formula_index]
        for (l in transFormDataArrayList!!.indices) {
            val data = transFormDataArrayList!![l].properties.split("|")
            val controlId = data[0]
            val taxElementId = data[1]
            val controlType = data[2]
            val controlSubType = data[3]
            val controlLabel = data[4]
            val isCompulsory = data[5]
            val controlMinVal = data[6]
            val controlMaxVal = data[7]
            val controlRegEx = data[8]
            val alertMsg = data[9]
            val controlSize = data[10]
            val controlName = data[11]
            val totalTXTHeight = data[12]
            val appFont = data[13]
            val fontStyle = data[14]
            val vi = allEds!![head_index][l]
            var lineitemValue = ""
            val postJsonObj = JSONObject()
            when (controlType) {
                "TEXTBOX" -> {
                    lineitemValue = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
                    if (controlSubType == "NUMERIC" || controlSubType == "INT" || controlSubType == "BIGINT") {
                        if (lineitemValue == "") {
                            lineitemValue = "0"
                        }
                    }
                }
                "TEXTAREA" -> lineitemValue = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
                "DDLREMOVEDB:DB", "BUTTON:DB", "AUTOCOMPLEDTEXT:DB", "DROPDOWNLIST:DB", "DROPDOWNLIST" -> lineitemValue = contrltypelvalue_al!![head_index][l]
                else -> lineitemValue = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
            }
            postJsonObj.accumulate("N_TAX_ELEMENT_ID", taxElementId)
            postJsonObj.accumulate("N_HEADER_ID", controlId)
            postJsonObj.accumulate("VC_VALUE", lineitemValue)
            postJsonArr.put(postJsonObj)
        }
        if (postJsonArr.length() > 0) {
            this.temp_lineitem = head_index
            viewModel.taxElementId = taxElementId
            viewModel.TY_EVSAVIO_HEADER = postJsonArr
            val context = viewModel.context
            val url = AppConstants.baseUrl + AppConstants.evsaVioFormulaPath
            val jsonObj =
                ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)")
            try {
                // moduleId "15" marks this request as the server pass; on-load posts use "16" and
                // validation posts "17".
                jsonObj.accumulate("moduleId", "15")
                jsonObj.accumulate("subModuleId", "0")
                jsonObj.accumulate("companyId", viewModel.companyId)
                jsonObj.accumulate("SessionKey", viewModel.session_Key)
                jsonObj.accumulate("employeeId", viewModel.employeeId)
                jsonObj.accumulate("TAXELEMENTID", viewModel.taxElementId)
                jsonObj.accumulate("TY_EVSAVIO_HEADER", viewModel.TY_EVSAVIO_HEADER)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val msApiClient = ApiClient(context)
            val onResponseListener = EvsaVioResponseListener(viewModel, context, 0)
            msApiClient.postPinChange(url, jsonObj, onResponseListener)
        }
        // Advanced after each post; the chain for this row stops once it reaches the list size.
        formula_index += 1
        if (formula_index < formula_Serverdetails!!.size) {
            execute_ServerFormula(head_index)
        }
    }

    /**
     * Validation pass. It posts the row with moduleId "17" to servicePath instead of the formula
     * path, building a fresh JSON object instead of the resource template, once per entry of
     * formula_onValidationdetails, and calls itself after each post.
     */
    private fun execute_onValidationFormula(temp_lineitem: Int) {

        var json_details = JSONArray()

        // onValidationFormula_index must be below the list size, or this throws.
        var Get_formulaid = formula_onValidationdetails!![onValidationFormula_index]
        for (i in 0 until transFormDataArrayList!!.size) {

            // Each field's properties are stored as one '|'-separated string
            val s_properties = transFormDataArrayList!![i].properties.split("|").toTypedArray()

            val _property_headerid = s_properties[0]
            val _property_elementid = s_properties[1]
            val _property_control = s_properties[2]
            val _property_datatype = s_properties[3]
            val _property_visible = s_properties[4]
            val _property_required = s_properties[5]
            val _property_numericprecision = s_properties[6]
            val _property_allowdecimal = s_properties[7]
            val _property_dropdownprecedent = s_properties[8]
            val _property_maxlength = s_properties[9]
            val _property_hint = s_properties[10]
            val _property_align = s_properties[11]
            val _property_defaultvalue = s_properties[12]
            val _property_caption = s_properties[13]
            val _property_formula = s_properties[14]

            val ed = allEds!![temp_lineitem][i]

            var temp_value = ""
            when (_property_control) {
                "TEXTBOX" -> {

                    // Trims with trim() rather than UiHelper.getTrimmedText. Empty numeric values
                    // are sent as "0".
                    val temp_text: String = if (ed is EditText) ed.text.toString().trim() else ""
                    when (_property_datatype) {
                        // Empty numeric values are sent as zero
                        "INT", "BIGINT", "NUMERIC" -> temp_value = if (temp_text == "") "0" else temp_text
                        else -> temp_value = temp_text
                    }
                }

                "AUTOCOMPLEDTEXT:DB", "DROPDOWNLIST:DB", "DDLREMOVEDB:DB", "BUTTON:DB" -> temp_value = contrltypelvalue_al!![temp_lineitem][i]

                "DROPDOWNLIST" -> temp_value = contrltypelvalue_al!![temp_lineitem][i]

                "DATEPICKER" -> temp_value = if (ed is EditText) ed.text.toString().trim() else ""

                else -> temp_value = if (ed is EditText) ed.text.toString().trim() else ""
            }

            val json: JSONObject = JSONObject()
            json.accumulate("N_TAX_ELEMENT_ID", _property_elementid)
            json.accumulate("N_HEADER_ID", _property_headerid)
            json.accumulate("VC_VALUE", temp_value)
            json_details!!.put(json)
        }

        if (json_details.length() > 0) {

            this.temp_lineitem = temp_lineitem
            viewModel.taxElementId = taxElementId
            viewModel.TY_EVSAVIO_HEADER = json_details

            val context: Context = viewModel.getContext()
            // A different endpoint from the one the on-load and server passes use.
            var URL = AppConstants.baseUrl + AppConstants.servicePath
            val requestName: String = context.getString(R.string.empty_json)
            var jsonObject: JSONObject = JSONObject()
            try {
                jsonObject.accumulate("moduleId", "17")
                jsonObject.accumulate("subModuleId", "0")
                jsonObject.accumulate("companyId", viewModel.companyId)
                jsonObject.accumulate("SessionKey", viewModel.session_Key)
                jsonObject.accumulate("employeeId", viewModel.employeeId)
                jsonObject.accumulate("TAXELEMENTID",  viewModel.taxElementId)
                jsonObject.accumulate("TY_EVSAVIO_HEADER", viewModel.TY_EVSAVIO_HEADER)

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Listener code 5.
            ApiClient(context).postPinChange(URL, jsonObject,
                EvsaVioResponseListener(viewModel, context, 5)
            )

        }

        // Advances, then calls itself again until every id has been posted.
        onValidationFormula_index++
        if (onValidationFormula_index < formula_onValidationdetails!!.size) {
            execute_onValidationFormula(temp_lineitem)
        }
    }

    /**
     * Checks fields row by row and stops at the first failure, showing a message. "LineItem"
     * checks every row, ticked or not, and on success fetches the form again with a new line item.
     * Any other value checks only ticked rows and on success asks to confirm the save.
     */
    private fun form_validation(allowtype: String) {
        var isValidationPass: Boolean = true

        // The label lets a failure leave both loops at once.
        loop@ for (position in 0 until formTrans_al!!.size) {

            if (allChkbxs!![position]!!.isChecked || allowtype.equals("LineItem")) {
                for (i in 0 until transFormDataArrayList!!.size) {

                    val s_properties = transFormDataArrayList!![i].properties.split("|").toTypedArray()

                    val _property_headerid = s_properties[0]
                    val _property_elementid = s_properties[1]
                    val _property_control = s_properties[2]
                    val _property_datatype = s_properties[3]
                    val _property_visible = s_properties[4]
                    val _property_required = s_properties[5]
                    val _property_numericprecision = s_properties[6]
                    val _property_allowdecimal = s_properties[7]
                    val _property_dropdownprecedent = s_properties[8]
                    val _property_maxlength = s_properties[9]
                    val _property_hint = s_properties[10]
                    val _property_align = s_properties[11]
                    val _property_defaultvalue = s_properties[12]
                    val _property_caption = s_properties[13]
                    val _property_formula = s_properties[14]

                    // Every builder puts an EditText at each position, which the cast below relies
                    // on; any other view would throw ClassCastException.
                    val ed = allEds!![position][i]

                    // Counts as entered on the raw text, so a field holding only spaces counts as
                    // entered but then fails as empty.
                    val v_Entered = (ed as EditText).text.toString() != ""

                    when (_property_control) {
                        "TEXTBOX",
                        "TEXTAREA" -> if (ed is EditText) {

                            val anyitem_temp_option = ed.getText().toString().trim { it <= ' ' }
                            // A required field (property 5 "1") or any entered value is checked.
                            // The message uses property 13 as the caption.
                            if (_property_required == "1" || v_Entered) {
                                if (anyitem_temp_option == "") {
                                    show_Validation_Message("Please enter " + _property_caption)
                                    isValidationPass = false
                                    break@loop
                                }

                                // Format checks run only for these data types; other types pass
                                // with any non-empty text.
                                if (_property_datatype == "EMAIL" ||
                                    _property_datatype == "MOBILE" ||
                                    _property_datatype == "ALPHAPAN"
                                ) {
                                    if (!valid_Format(anyitem_temp_option, _property_datatype)) {
                                        show_Validation_Message("Invalid format ($_property_caption)")
                                        isValidationPass = false
                                        break@loop
                                    }
                                }
                            }

                        }

                        "DROPDOWNLIST" -> if (ed is EditText) {

                            val anyitem_temp_option = ed.getText().toString().trim { it <= ' ' }
                            // Because "--" and "Select" count as entered, an optional drop-down
                            // left on "--" still fails with "Please select …".
                            if ((_property_required == "1" || v_Entered) &&
                                (anyitem_temp_option == "" ||
                                        anyitem_temp_option == "--" ||
                                        anyitem_temp_option == "Select")
                            ) {
                                show_Validation_Message("Please select " + _property_caption)
                                isValidationPass = false
                                break@loop
                            }

                        }

                        "DATEPICKER",
                        "AUTOCOMPLEDTEXT:DB",
                        "DDLREMOVEDB:DB",
                        "DROPDOWNLIST:DB" -> if (ed is EditText) {

                            // Dates, AUTOCOMPLEDTEXT:DB, DDLREMOVEDB:DB and DROPDOWNLIST:DB fail
                            // on "" or "Select", while "--" passes here. BUTTON:DB and HIDDEN
                            // fields are not checked.
                            val anyitem_temp_option = ed.getText().toString().trim { it <= ' ' }
                            if ((_property_required == "1" || v_Entered) &&
                                (anyitem_temp_option == "" ||
                                        anyitem_temp_option == "Select")
                            ) {
                                show_Validation_Message("Please select " + _property_caption)
                                isValidationPass = false
                                break@loop
                            }

                        }
                    }
                }
            }
        }

        // Clears the row ids, the field definitions and the fetched records, then fetches the
        // current transaction plus a new id "0". For taxTranId "45" the request is "45,0", which
        // gives two rows.
        if (isValidationPass && allowtype.equals("LineItem")) {
            formTrans_al!!.clear()
            transFormDataArrayList!!.clear()
            formInfo_al!!.clear()
            val fetchholddata = "${taxTranId!!},0"
            // Raised before the fetch, so the new row's title uses the next number.
            form_position++

            getDataFromServer(fetchholddata)
        }

        // Flag "0" gives an Ok and Cancel dialog whose Ok starts make_Validation_All.
        if (isValidationPass && !allowtype.equals("LineItem")) {
            addConfirmation("0", "Are you sure to save?")
        }
    }

    /**
     * Records each comma-separated id as a line item in formTrans_al and posts a fetch with
     * moduleId "2", sending the whole id string as TRANSACTIONID. An empty id gives one row whose
     * id is "".
     */
    private fun getDataFromServer(getTransId: String) {
        // "12,0" adds "12" and "0"; without a comma the whole string is added. The list is
        // appended to, so callers clear it before fetching again.
        if (getTransId.contains(",")) {
            val temp_getTransId = getTransId.split(",")
            for (i in temp_getTransId.indices) {
                formTrans_al!!.add(temp_getTransId[i])
            }
        } else {
            formTrans_al!!.add(getTransId)
        }

        viewModel.transId = getTransId
        viewModel.taxElementId = taxElementId
        // pageFlag!! throws when the extras did not supply a page flag.
        viewModel.pageFlag = pageFlag!!

        val context: Context = viewModel.getContext()
        var URL = AppConstants.baseUrl + AppConstants.servicePath
        val requestName: String = context.getString(R.string.empty_json)
        var jsonObject: JSONObject = JSONObject()
        try {
            jsonObject.accumulate("moduleId", "2")
            jsonObject.accumulate("subModuleId", "0")
            jsonObject.accumulate("companyId", viewModel.companyId)
            jsonObject.accumulate("SessionKey", viewModel.session_Key)
            jsonObject.accumulate("employeeId", viewModel.employeeId)
            jsonObject.accumulate("companyCode", viewModel.CompanyCode)
            jsonObject.accumulate("TRANSACTIONID", viewModel.transId)
            jsonObject.accumulate("TAXELEMENTID",  viewModel.taxElementId)
            jsonObject.accumulate("UPDATEDBY", viewModel.EmployeeCode)
            jsonObject.accumulate("PAGEFLAG", viewModel.pageFlag)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Fetch listener code 2.
        ApiClient(context).postPinChange(URL, jsonObject,
            EvsaVioResponseListener(viewModel, context, 2)
            )
    }

    /**
     * Returns the value of the field whose property 0 equals temp_id, looking in every row. The
     * last row that has the field wins, so with three rows the value comes from row 2. Returns ""
     * when no field matches.
     */
    private fun getddlValue_For(temp_id: String): String {

        var controlValue = ""

        // Walks one row per checkbox, so allEds must hold at least as many rows as allChkbxs.
        for (allchkboxs in allChkbxs!!.indices) {

            // Takes definitions from form_dataArrayList but uses their index to pick views in
            // allEds, so both must list fields in the same order.
            for (eachlinItem_width in form_dataArrayList!!.indices) {
                // each form field carries its settings as one '|'-separated string
                val properties = form_dataArrayList!![eachlinItem_width].properties
                val prop = properties.split("|").toTypedArray()
                val nTempId = prop[0]
                val cJsonname = prop[1]
                val cControltype = prop[2]
                val cDatatype = prop[3]
                val nMinlen = prop[4]
                val nMaxlen = prop[5]
                val nLeft = prop[6]
                val nTop = prop[7]
                val nLineItemId = prop[8]
                val nControlwidth = prop[9]
                val cAutoFill = prop[10]
                val cCaption = prop[11]
                val cLookUP = prop[12]
                val cDepended = prop[13]
                val nLength = prop[14]

                when (temp_id) {
                    nTempId -> {
                        when (cControltype) {
                            "TEXTBOX", "DROPDOWNLIST", "AUTOCOMPLEDTEXT:DB", "BUTTON:DB", "DROPDOWNLIST:DB", "DDLREMOVEDB:DB", "DATEPICKER", "TEXTAREA", "HIDDEN" -> if (allEds!![allchkboxs][eachlinItem_width] is EditText) {
                                val dropDownListB = allEds!![allchkboxs][eachlinItem_width] as EditText
                                when (cControltype) {
                                    "DROPDOWNLIST", "AUTOCOMPLEDTEXT:DB", "BUTTON:DB", "DROPDOWNLIST:DB", "DDLREMOVEDB:DB" -> {
                                        // Picker and DB types give their stored value; the others
                                        // give their trimmed text.
                                        val lineitemvalue_dropDownList = contrltypelvalue_al!![allchkboxs][eachlinItem_width]
                                        controlValue = lineitemvalue_dropDownList
                                    }
                                    else -> {
                                        val check = dropDownListB.text.toString().trim { it <= ' ' }
                                        controlValue = check
                                    }
                                }
                            }

                        }

                        // Empty numeric values become "0".
                        when (cDatatype) {
                            "NUMERIC", "INT", "BIGINT" -> if (controlValue == "") {
                                controlValue = "0"
                            }
                        }

                        when(cControltype)
                        {
                            "FILEUPLOAD"-> {
                                // A FILEUPLOAD field is read from a filename_et TextView inside
                                // its view. findViewById returns null when that child is absent,
                                // and the cast then throws.
                                val information_tv = allEds!![allchkboxs][eachlinItem_width].findViewById(R.id.filename_et) as TextView
                                controlValue = information_tv.text.toString().trim { it <= ' ' }
                            }
                        }
                    }
                }
            }
        }
        return controlValue
    }

    /**
     * Returns the fetched value under key jsonkey for row dynamicforminfo_pos, or "" when there
     * are no records, the key is absent or reading fails. The key is upper-cased with the device
     * locale, so "amount" looks up "AMOUNT". Android's JSONObject.getString coerces numbers to
     * text, so 500 reads as "500".
     */
    private fun load_Form_Data(jsonkey: String, dynamicforminfo_pos: Int): String {
        var loadFormData = ""

        if (formInfo_al!!.size > 0) {
            // When records exist, dynamicforminfo_pos must be below their count, or this throws.
            val jsonResponse = formInfo_al!![dynamicforminfo_pos]
            val jsonObject = jsonResponse.json
            val key = jsonkey.uppercase(Locale.getDefault())

            if (jsonObject.has(key)) {
                try {
                    val temp = jsonkey.uppercase(Locale.getDefault())
                    loadFormData = jsonObject.getString(temp)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        }
        return loadFormData
    }

    /**
     * Builds one JSON object per ticked row and hands the array to viewModel.saveEvsaVioData. Each
     * object carries IdentiyColumn, the row's N_TRAN_ID, S_INPUT1 to S_INPUT25 preset to "", and
     * one entry per field keyed by property 9.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun saveData() {

        val jsonArray = JSONArray()
        // numbers only the checked rows, starting at 1
        var identityColumn = 1
        // Rows are visited in order and only ticked rows get a number, so ticked rows 0 and 2
        // become 1 and 2.
        for (dynamicintoformtran_pos in formTrans_al!!.indices) {
            val chkbox= allChkbxs!![dynamicintoformtran_pos]
            if (chkbox.isChecked) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.accumulate("IdentiyColumn", identityColumn)
                    jsonObject.accumulate("N_TRAN_ID", formTrans_al!![dynamicintoformtran_pos])

                    // Keys that no field writes stay "".
                    jsonObject.accumulate("S_INPUT1", "")
                    jsonObject.accumulate("S_INPUT2", "")
                    jsonObject.accumulate("S_INPUT3", "")
                    jsonObject.accumulate("S_INPUT4", "")
                    jsonObject.accumulate("S_INPUT5", "")
                    jsonObject.accumulate("S_INPUT6", "")
                    jsonObject.accumulate("S_INPUT7", "")
                    jsonObject.accumulate("S_INPUT8", "")
                    jsonObject.accumulate("S_INPUT9", "")
                    jsonObject.accumulate("S_INPUT10", "")
                    jsonObject.accumulate("S_INPUT11", "")
                    jsonObject.accumulate("S_INPUT12", "")
                    jsonObject.accumulate("S_INPUT13", "")
                    jsonObject.accumulate("S_INPUT14", "")
                    jsonObject.accumulate("S_INPUT15", "")
                    jsonObject.accumulate("S_INPUT16", "")
                    jsonObject.accumulate("S_INPUT17", "")
                    jsonObject.accumulate("S_INPUT18", "")
                    jsonObject.accumulate("S_INPUT19", "")
                    jsonObject.accumulate("S_INPUT20", "")
                    jsonObject.accumulate("S_INPUT21", "")
                    jsonObject.accumulate("S_INPUT22", "")
                    jsonObject.accumulate("S_INPUT23", "")
                    jsonObject.accumulate("S_INPUT24", "")
                    jsonObject.accumulate("S_INPUT25", "")

                    for (dynamicintoformdata_width in transFormDataArrayList!!.indices) {
                        val properties = transFormDataArrayList!![dynamicintoformdata_width].properties
                        val prop = properties.split("|").toTypedArray()
                        val nTempId = prop[0]
                        val cJsonname = prop[1]
                        val cControltype = prop[2]
                        val cDatatype = prop[3]
                        val nMinlen = prop[4]
                        val nMaxlen = prop[5]
                        val nLeft = prop[6]
                        val nTop = prop[7]
                        val nLineItemId = prop[8]
                        val nControlwidth = prop[9]
                        val cAutoFill = prop[10]
                        val cCaption = prop[11]
                        val cLookUP = prop[12]
                        val cDepended = prop[13]
                        val nLength = prop[14]
                        var controlValue = ""

                        // Picker and DB types send their stored value and text types their trimmed
                        // text. Any other type, such as FILEUPLOAD, sends "".
                        when (cControltype) {
                            "TEXTBOX", "DROPDOWNLIST", "AUTOCOMPLEDTEXT:DB", "BUTTON:DB", "DROPDOWNLIST:DB", "DDLREMOVEDB:DB", "DATEPICKER", "TEXTAREA", "HIDDEN" -> if (allEds!![dynamicintoformtran_pos][dynamicintoformdata_width] is EditText) {
                                val dropDownListB = allEds!![dynamicintoformtran_pos][dynamicintoformdata_width] as EditText
                                when (cControltype) {
                                    "DROPDOWNLIST", "AUTOCOMPLEDTEXT:DB", "BUTTON:DB", "DROPDOWNLIST:DB", "DDLREMOVEDB:DB" -> {
                                        controlValue = contrltypelvalue_al!![dynamicintoformtran_pos][dynamicintoformdata_width]
                                    }
                                    else -> controlValue = dropDownListB.text.toString().trim { it <= ' ' }
                                }
                            }
                        }
                        // Empty numeric values are sent as "0".
                        when (cDatatype) {
                            "NUMERIC", "INT", "BIGINT" -> if (controlValue == "") {
                                controlValue = "0"
                            }
                        }

                        // accumulate on a preset key turns it into an array, for example ["",
                        // "500"] for S_INPUT3, and the put that follows replaces it with the plain
                        // value "500". When two fields share a key, the last one wins.
                        jsonObject.accumulate(nControlwidth, controlValue)
                        if (jsonObject.has(nControlwidth)) {
                            jsonObject.put(nControlwidth, controlValue)
                        }
                    }
                    // An exception while building a row skips that row, but identityColumn still
                    // advances.
                    jsonArray.put(jsonObject)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                identityColumn++
            }
        }

        // Nothing is posted when no row is ticked or every row failed to build.
        if(jsonArray.length() > 0){
            viewModel.taxElementId = taxElementId
            viewModel.pageFlag = pageFlag!!
            viewModel.TY_TAX_PROOF_DATA = jsonArray
            viewModel.saveEvsaVioData()
        }

    }

    /**
     * Needs API 23. The order matters: theme values are read before any field is built, the view
     * model is created before getDataFromServer uses it, and the lists are recreated before the
     * fetch appends to formTrans_al.
     */
    @RequiresApi(23)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the layout is inflated and before the theme attributes below are read.
        AppUtils.applyTheme(this)

        binding = EvsaVioEditBinding.inflate(layoutInflater);

        setContentView(binding.root)

        // The colours and the background drawable id used for every field come from the current
        // theme.
        label_color = ThemeUtils.getThemeColor(this, R.attr.label_color)
        inside_text_color = ThemeUtils.getThemeColor(this, R.attr.inside_text_color)
        hint_inside_text_color =
            ThemeUtils.getThemeColor(this, R.attr.hint_inside_text_color)
        edittext_line_tintcolor =
            ThemeUtils.getThemeColor(this, R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme = ThemeUtils.getThemeAttr(
            this,
            R.attr.edittext_background_rectangle_theme
        )

        // mypre!! throws when getEncryptedPrefs returns null.
        val mypre = AppUtils.getEncryptedPrefs(
            this,
            "mypre"
        )
        sharedPref = mypre
        editor = mypre!!.edit()

        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        // Defaults to "V" when the key is absent; onSlidingDrawerClick uses it to pick the drawer
        // activity.
        app_design_version =
            sharedPref!!.getString("app_design_version", "V")
        role = sharedPref!!.getString("role", "")
        employeeCode = sharedPref!!.getString("employeeCode", "")
        COMPANYCODE = sharedPref!!.getString("COMPANYCODE", "")

        val bundle = intent.extras

        profile_image = binding.profileScreen.icon2
        toolbar_title = binding.profileScreen.titleView
        tool_lay = binding.profileScreen.toolbar

        employee_details_ll = binding.profileScreen.secondRow
        // These casts throw ClassCastException if the binding's views are of other types.
        form_data_ll = binding.profileScreen.container as LinearLayout
        button_data_ll = binding.profileScreen.firstRow
        multiple_entry_data_ll = binding.profileScreen.gridView as LinearLayout
        final_submit_button_data_ll = binding.profileScreen.row3
        notesAndDesclaimerLl = binding.profileScreen.footer as LinearLayout
        desclaimer_chk = binding.profileScreen.dataModel as CheckBox
        note = binding.profileScreen.divider as AppCompatImageView
        // Shown here and set again after the fetch starts, depending on taxElementId.
        fab = binding.responseHandler.key as FloatingActionButton
        fab.visibility = View.VISIBLE
        menuImg = binding.profileScreen.icon1
        toolbar_title = binding.profileScreen.titleView
        drawer_layout = binding.drawerLayout
        navigation_view = binding.navView

        // Without extras every value keeps its initial state: taxTranId stays "" and pageFlag
        // null, and getDataFromServer then throws on pageFlag!!.
        if (bundle != null) {

            link_description = bundle.getString("link_description", "")
            temp_value = bundle.getString("temp_value", "")
            pageFlag = bundle.getString("pageFlag", "")
            taxTranId = bundle.getString("taxTranId", "")
            taxElementId = bundle.getString("taxElementId", "")
            compId = bundle.getString("compId", "")
            subCompId = bundle.getString("subCompId", "")
            // These keys have no default, so an absent key leaves null.
            rentId = bundle.getString("rentId")
            allowEdit = bundle.getString("allowEdit")
            addPolicy = bundle.getString("addPolicy")
            policyLimit = bundle.getString("policyLimit")
            proofCount = bundle.getString("proofCount")
        }

        toolbar_title!!.text = link_description + " " + "Edit"

        // Fresh lists replace the initial ones, so no earlier state survives.
        formInfo_al = ArrayList()
        form_dataArrayList = ArrayList()
        formTrans_al = ArrayList()
        transFormDataArrayList = ArrayList()
        server_side_formula_modelArrayList = ArrayList()
        dropdowndb_text_details = ArrayList()
        buttonModelArrayList = ArrayList()
        formula_Serverdetails = ArrayList()
        formula_OnLoaddetails = ArrayList()
        formula_onValidationdetails = ArrayList()
        allEds = ArrayList()
        allChkbxs = ArrayList()
        parentchild_al = ArrayList()
        parentchild_al_temp = ArrayList()
        ddl_list_al = ArrayList()
        contrltypelvalue_al = ArrayList()
        formula_details = ArrayList()
        recaluculate_al = ArrayList()
        button_modelArrayList = ArrayList()
        evsaVioOnBlurFormula = ArrayList()
        onblurFormulaResult = ArrayList()
        OnBlurSaveFormulaResult = ArrayList()
        OnLoadFormulaResult = ArrayList()
        OnValidationFormulaResult = ArrayList()

        tool_lay!!.setTitleTextColor(ContextCompat.getColor(this, R.color.login_background))
        tool_lay!!.setNavigationIcon(R.drawable.ic_round_arrow_back_24)
        tool_lay!!.setNavigationOnClickListener(EditClickHandler(this, 0))
        profile_image!!.setOnClickListener(EditClickHandler(this, 1))
        // Created before getDataFromServer, which sets fields on it and reads its session values.
        viewModel = (ViewModelProvider(this))[EvsaVioViewModel::class.java]
        viewModel.setElements(
            EmployeeId, CompanyId, mobileUserId, Session_Key, role,
            employeeCode, COMPANYCODE, this
        )
        // Starts the fetch of every line item named in taxTranId.
        getDataFromServer(taxTranId!!)
        if (taxElementId == "20") {
            fab.visibility = View.GONE
        } else {
            fab.visibility = View.VISIBLE
        }

        // fab clicks go to EditClickHandler with mode 2; the back arrow, the profile image and the
        // menu icon use modes 0, 1 and 3.
        fab.setOnClickListener(EditClickHandler(this, 2))
        // Hide navigation entries that do not apply to this screen
        val navigationMenu = navigation_view.menu
        navigationMenu.findItem(R.id.all_ini_sol).setVisible(false)
        navigationMenu.findItem(R.id.legal_service).setVisible(false)
        navigationMenu.findItem(R.id.personal_information).isVisible = false
        navigationMenu.findItem(R.id.form_inside_title).isVisible = false
        navigationMenu.findItem(R.id.participant_free_slot_view).isVisible = false
        navigationMenu.findItem(R.id.nav_global_context_group).setVisible(false)
        navigationMenu.findItem(R.id.indices_sub_menu_tab_1).setVisible(false)
        menuImg.setOnClickListener(EditClickHandler(this, 3))
        // Drawer item selections go to EvsaVioMenuListener with mode 1.
        navigation_view.setNavigationItemSelectedListener(EvsaVioMenuListener(this, 1))
        // These observers are attached after the fetch has started. LiveData hands a new observer
        // its latest value once the activity is active, so a result posted before this point is
        // still delivered. Each LiveData gets its own EvsaVioResponseHandler type.
        viewModel.listLiveData.value.observe(this, ObserverAdapter(6, EvsaVioResponseHandler(this, 3)))
        viewModel.uploadLiveData.value.observe(this, ObserverAdapter(6, EvsaVioResponseHandler(this, 4)))
        viewModel.submitLiveData.value.observe(this, ObserverAdapter(6, EvsaVioResponseHandler(this, 5)))
        viewModel.updateLiveData.value.observe(this, ObserverAdapter(6, EvsaVioResponseHandler(this, 6)))
        viewModel.fetchLiveData.value.observe(this, ObserverAdapter(6, EvsaVioResponseHandler(this, 0)))
        viewModel.countLiveData.value.observe(this, ObserverAdapter(6, EvsaVioResponseHandler(this, 1)))
        viewModel.reportLiveData.value.observe(this, ObserverAdapter(6, EvsaVioResponseHandler(this, 2)))

    }

    /**
     * Shows a message that cannot be cancelled by tapping outside. Flag "0" adds Ok, which
     * dismisses the dialog and starts make_Validation_All, and Cancel, which only dismisses it.
     * Any other flag shows Ok alone.
     */
    internal fun addConfirmation(flag: String, message: String) {
        val builder: AlertDialog.Builder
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

    /**
     * Clears both round flags so this save round may raise one alert and save once, then starts
     * with the server formulas, which either post or save.
     */
    private fun make_Validation_All(){
        call_save = false
        saveData = false

        caluculate_ServerFormula()
    }

    /**
     * Removes any earlier button first, so repeated calls leave a single Save button.
     */
    internal fun create_Buttons() {

        button_data_ll!!.removeAllViews()

        val linearLayout = layoutInflater.inflate(R.layout.evsavio_button_item, null)

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        layoutParams.setMargins(0, 0, 0, 0)
        linearLayout.layoutParams = layoutParams
        val form_save_tv = linearLayout.findViewById<Button>(R.id.button_tv)

        // The label is passed to form_validation as its mode, so "Save" takes the confirm-and-save
        // path, while a label of "LineItem" would add a line item instead.
        form_save_tv.text = "Save"
        form_save_tv.setOnClickListener { onButtonClick(this, form_save_tv, it) }

        button_data_ll!!.addView(linearLayout)

    }

    /**
     * True when at least one row's checkbox is ticked. allChkbxs must have an entry for every row
     * in formTrans_al.
     */
    private fun isDatachecked(): Boolean {
        var valid = 0

        for (i in formTrans_al!!.indices) {
            if (allChkbxs!![i].isChecked) {
                ++valid
            }
        }

        return valid > 0
    }

    /**
     * Converts a server timestamp in "yyyy-MM-dd'T'HH:mm:ss" to "dd/MM/yyyy". Empty or unparseable
     * input gives "". parse reads from the start and ignores any trailing text, such as fractional
     * seconds.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatDate(dateValue: String): String {

        var dateValue = dateValue
        if (dateValue != "") {
            try {
                // Locale.US keeps parsing independent of the device language.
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

    /**
     * Closes the given activity.
     */
    private fun onBackClick(activityParam: EvsaVio_EditActivity, v: View) {
        activityParam.finish()
    }

    /**
     * Opens the drawer activity that matches the design version, with a slide animation. Any other
     * version does nothing.
     */
    private fun onSlidingDrawerClick(activityParam: EvsaVio_EditActivity, v: View) {
        val i: Intent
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

    /**
     * Validates every row, ticked or not, then fetches the form again with one extra line item.
     */
    private fun onLineItemAddClick(activityParam: EvsaVio_EditActivity, v: View) {
        activityParam.form_validation("LineItem")
    }

    /**
     * Opens the drop-down chooser with the field id, transaction, tax element, page flag, caption,
     * row and data source. onActivityResult reads headerID and position from the result to find
     * the field again, and DROP_DOWN_CHOOSER_CODE matches the result to this request.
     */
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

        activityParam.startActivityForResult(intent, activityParam.DROP_DOWN_CHOOSER_CODE)
    }

    /**
     * Posts the row for formula validation when the field loses focus; gaining focus does nothing.
     */
    private fun onDynamicFocusChange(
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

    /**
     * Shows or hides the row body, switching the icon to minus when open and to plus when closed.
     */
    private fun onDynamicImageClick(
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

    /**
     * Opens the END-side drawer when it is closed and closes it when it is open.
     */
    private fun onDrawerToggleClick(activityParam: EvsaVio_EditActivity, v: View) {
        val drawerLayout = activityParam.drawer_layout
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawer(Gravity.END)
        } else {
            drawerLayout.openDrawer(Gravity.END)
        }
    }

    /**
     * Same as onDynamicDropDownClick, but without the DATASOURCE extra.
     */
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

        activityParam.startActivityForResult(intent, activityParam.DROP_DOWN_CHOOSER_CODE)
    }

    /**
     * Same rule as onDynamicFocusChange: only losing focus posts the row.
     */
    private fun lineItemFocusChange(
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

    /**
     * Writes the picked date in dateFormat and ticks the checkbox when the text is non-empty.
     * Unlike onDatePicked, it updates no value box.
     */
    private fun lineItemDateSet(
        activityParam: EvsaVio_EditActivity,
        session_edt: EditText,
        chkbx: CheckBox,
        datePicker: DatePicker,
        year: Int,
        month: Int,
        day: Int
    ) {

        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, as the picker reports them.
        calendar.set(year, month, day)
        session_edt.setText(
            SimpleDateFormat(
                activityParam.dateFormat,
                Locale.getDefault()
            ).format(calendar.timeInMillis)
        )
        chkbx.isChecked = session_edt.text.toString() != ""

    }

    /**
     * Same toggle as onDynamicImageClick.
     */
    private fun lineItemImageClick(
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

    /**
     * Shows a cancellable dialog titled with R.string.Confirmation and a single Ok button.
     */
    internal fun show_Validation_Message(message: String) {

        val builder = AlertDialog.Builder(this@EvsaVio_EditActivity)
        builder.setCancelable(true)
        builder.setTitle(resources.getString(R.string.Confirmation))
        builder.setMessage(message)
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }
        val alertDialog = builder.create()
        alertDialog.show()

    }

    /**
     * Checks the whole text against the pattern for its type. MOBILE takes an optional "+" with
     * one to three digits and an optional "-" or space, then exactly ten digits. ALPHAPAN takes
     * five letters, four digits and one letter, in any case. EMAIL takes word characters, "-" and
     * "." before "@", then a dotted domain ending in two to four letters or one to three digits.
     */
    private fun valid_Format(temp_text: String, data_Format: String): Boolean {

        // An unknown format leaves the pattern empty, which only matches empty text
        var field_Check = ""
        var compile: Matcher? = null

        when (data_Format) {
            "MOBILE" -> field_Check = "^(\\+\\d{1,3}[- ]?)?\\d{10}\$"
            "EMAIL" -> field_Check = "^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)\$"
            "ALPHAPAN" -> field_Check = "^[a-zA-Z]{5}[0-9]{4}[a-zA-Z]\$"
        }

        val pattern = Pattern.compile(field_Check)
        compile = pattern.matcher(temp_text)

        return compile!!.matches()
    }

    /**
     * Handles only chooser results with RESULT_OK; other request codes and cancelled results do
     * nothing here after the base call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DROP_DOWN_CHOOSER_CODE) {
            if (resultCode == RESULT_OK) {
                // With RESULT_OK, a null data intent throws at !!.
                val bundle = data!!.extras
                if (bundle != null) {
                    // A missing n_seq, bankName or description is passed on as an empty string;
                    // other missing string keys are passed on as null to autoFill_Db_dropdown.
                    val `object` = bundle.getString("n_seq") ?: ""
                    val displaytext = bundle.getString("displaytext")
                    val value = bundle.getString("value")
                    val bankName = bundle.getString("bankName") ?: ""
                    val descrip = bundle.getString("description") ?: ""
                    val headerId = bundle.getString("headerID")
                    // An absent position reads as 0, so the result goes to the first row.
                    val position = bundle.getInt("position")
                    autoFill_Db_dropdown(`object`, displaytext, value, bankName, descrip, headerId, position)
                }
            }
        }
    }


    // Static entry points that forward view and dialog callbacks to their handlers.
    companion object {

        /**
         * Forwards to onLineItemDropDownClick, which opens the chooser without a data source.
         */
        @JvmStatic
        fun onAddLineItemClick(activity: EvsaVio_EditActivity,headerID:String,cntrlCaption:String,position:Int,view: View ) {

           activity.onLineItemDropDownClick(activity,headerID,cntrlCaption,position,view)
        }

        /**
         * Only dismisses the dialog.
         */
        @JvmStatic
        fun onAutoFillLoadDialogClick(di: DialogInterface ,which :Int) {

           onAutoFillLoadDismiss(di,which)
        }

        /**
         * Same effect as Ok in addConfirmation: dismisses the dialog and starts the save round.
         */
        @JvmStatic
        fun onAddConfirmationDialogClick(activity:EvsaVio_EditActivity,di: DialogInterface ,which :Int) {

           di.dismiss()
           activity.make_Validation_All()
        }

        /**
         * Opens or closes the END-side drawer.
         */
        @JvmStatic
        fun onCreateActionClick(activity: EvsaVio_EditActivity,view: View) {

         activity.onDrawerToggleClick(activity,view)
        }

        /**
         * Forwards to onDynamicDropDownClick, with dataType sent as the data source.
         */
        @JvmStatic
        fun onDynamicFormClick(activity: EvsaVio_EditActivity,headerID:String ,cntrlCaption:String,position:Int,dataType:String,view: View) {

           activity.onDynamicDropDownClick(activity,headerID,cntrlCaption,position,dataType,view)
        }

        /**
         * Only dismisses the dialog.
         */
        @JvmStatic
        fun onAutoFillValidationDialogClick(di: DialogInterface ,which :Int) {

           onAutoFillValidationDismiss(di,which)
        }

        /**
         * Forwards to onDropdownFieldTouch; activityAlive is passed on as the formula flag
         * hasFocusEvent, and caption as the property given to caluculate_Formula.
         */
        @JvmStatic
        fun onAddLineItemTouch(activity: EvsaVio_EditActivity,rowIndex:Int,colIndex:Int,txtBoxId:Array<EditText>,activityAlive:BooleanBox,txtChkBoxId:CheckBox,caption:String,tempView:View ,
                               event: MotionEvent):Boolean {

           return onDropdownFieldTouch(activity,rowIndex,colIndex,txtBoxId,activityAlive,txtChkBoxId,caption,tempView,event)
        }

        /**
         * Forwards to lineItemFocusChange; only losing focus posts the row.
         */
        @JvmStatic
        fun onLineItemFocusChange(activity: EvsaVio_EditActivity, vCProperty: String, position: Int, view: View, hasFocus: Boolean) =
            activity.lineItemFocusChange(activity, vCProperty, position, view, hasFocus)

        /**
         * Forwards to the row-body toggle.
         */
        @JvmStatic
        fun onLineItemImageClick(layout: LinearLayout, icon: ImageView, activity: EvsaVio_EditActivity, view: View) =
            activity.lineItemImageClick(layout, icon, activity, view)

        /**
         * Forwards to onDynamicFocusChange; only losing focus posts the row.
         */
        @JvmStatic
        fun onDynamicFormFocusChange(activity: EvsaVio_EditActivity,vCProperty:String ,position:Int,view: View ,hasFocus :Boolean) {

           activity.onDynamicFocusChange(activity,vCProperty,position,view,hasFocus)
        }

        /**
         * Only dismisses the dialog.
         */
        @JvmStatic
        fun onConfirmationDialogClick(di: DialogInterface ,which :Int) {

           di.dismiss()
        }

        /**
         * Forwards to lineItemDateSet, which writes the date and sets the checkbox.
         */
        @JvmStatic
        fun onLineItemDateSet(activity: EvsaVio_EditActivity, edtView: EditText, box: CheckBox , picker: DatePicker,year: Int,monthOfYear:Int,
                              dayOfMonth: Int) {

          activity.lineItemDateSet(activity,edtView,box,picker,year,monthOfYear,dayOfMonth)
        }

        /**
         * Forwards to the row-body toggle used by create_Dynamic_Form headers.
         */
        @JvmStatic
        fun onDynamicFormExpandClick(layout: LinearLayout,icon: ImageView,activity: EvsaVio_EditActivity,view: View) {

           activity.onDynamicImageClick(layout,icon,activity,view)
        }

        /**
         * This overload takes a single EditText and a value box and forwards to
         * onFormulaDateEditTouch. isFromMultiEntry is passed on as the formula flag, and tag as
         * vcProperty.
         */
        @JvmStatic
        fun onDynamicFormTouch(activity: EvsaVio_EditActivity,rowIndex:Int,colIndex:Int, addtxtBoxId: EditText, dynamictxtBoxId: ObjectBox,dynamicChkBox: CheckBox ,isFromMultiEntry : BooleanBox,tag:String,
                               tempView: View  ,event: MotionEvent):Boolean {

          return activity.onFormulaDateEditTouch(rowIndex,colIndex,addtxtBoxId,dynamictxtBoxId,dynamicChkBox,isFromMultiEntry,tag,tempView,event)
        }

        /**
         * Validates every row and then fetches the form again with an added line item.
         */
        @JvmStatic
        fun onCreateViewClick(activity: EvsaVio_EditActivity,view: View) {

           activity.onLineItemAddClick(activity,view)
        }

        /**
         * Forwards to onFormulaDateSet; optionIndex is passed on as the formula flag, and caption
         * as the property.
         */
        @JvmStatic
        fun onLineItemDateChanged(activity: EvsaVio_EditActivity,dtSelected:EditText ,chkBox:CheckBox,optionIndex:BooleanBox,caption: String,position:Int,dtPicker: DatePicker ,selectedYear :Int,selectedMonth:Int
                                  ,selectedDay:Int) {

           onFormulaDateSet(activity,dtSelected,chkBox,optionIndex,caption,position,dtPicker,selectedYear,selectedMonth
              ,selectedDay)
        }

        /**
         * This overload takes an EditText array and forwards to onDropdownTouch. Kotlin picks
         * between the two overloads by argument types.
         */
        @JvmStatic
        fun onDynamicFormTouch(activity: EvsaVio_EditActivity, rowIndex: Int, colIndex: Int, txtBoxId: Array<EditText>, valueBox: ObjectBox,
                               hasFocusEvent: BooleanBox, chkBox: CheckBox, tag: String, tempView: View, event: MotionEvent): Boolean =
            activity.onDropdownTouch(rowIndex, colIndex, txtBoxId, valueBox, hasFocusEvent, chkBox, tag, tempView, event)

        /**
         * Closes the activity.
         */
        @JvmStatic
        fun onCreateFirstClick(activity: EvsaVio_EditActivity, view: View) = activity.onBackClick(activity, view)

        /**
         * Opens the drawer activity for the current design version.
         */
        @JvmStatic
        fun onCreateSecondClick(activity: EvsaVio_EditActivity, view: View) = activity.onSlidingDrawerClick(activity, view)

        /**
         * Copies row index's values into every row above it.
         */
        @JvmStatic
        fun onDynamicFormViewTap(activity: EvsaVio_EditActivity, index: Int, view: View) = activity.onRowSelectedRefresh(index, view)

        /**
         * Copies row index's values into every following row.
         */
        @JvmStatic
        fun onDynamicFormClick(activity: EvsaVio_EditActivity, index: Int, view: View) = activity.createDynamicFormClick(activity, index, view)

        /**
         * Forwards to onDateFieldEditorAction.
         */
        @JvmStatic
        fun onLineItemKey(chkbx: CheckBox, edtView: EditText, v: TextView, keyCode: Int, event: KeyEvent?): Boolean =
            onDateFieldEditorAction(chkbx, edtView, v, keyCode, event)

        /**
         * Forwards to onDateFieldTouch, whose picked date goes through DateSetHandler with mode 1.
         */
        @JvmStatic
        fun onLineItemTouch(activity: EvsaVio_EditActivity, position: Int, i: Int, edtView: EditText, chkbx: CheckBox, v: View, event: MotionEvent): Boolean =
            onDateFieldTouch(activity, position, i, edtView, chkbx, v, event)

        /**
         * Forwards to onFormulaDateFieldTouch; fnction is later passed to caluculate_Formula as
         * the property.
         */
        @JvmStatic
        fun onLineItemTouchListener(activity: EvsaVio_EditActivity, position: Int, i: Int, edtView: EditText, chkbx: CheckBox, hasFocusEvent: BooleanBox,
                                    fnction: String, v: View, event: MotionEvent): Boolean =
            onFormulaDateFieldTouch(activity, position, i, edtView, chkbx, hasFocusEvent, fnction, v, event)

        /**
         * Forwards to onFormulaDateSet.
         */
        @JvmStatic
        fun onProofDateSet(activity: EvsaVio_EditActivity, edtView: EditText, chkbx: CheckBox, hasFocusEvent: BooleanBox, fnction: String, position: Int,
                           view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) =
            onFormulaDateSet(activity, edtView, chkbx, hasFocusEvent, fnction, position, view, year, monthOfYear, dayOfMonth)

        // The plain Ok buttons of the checkbox prompt, the validation message and the notice only
        // close their dialog.
        @JvmStatic
        fun onButtonDialogConfirm(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onValidationMessageConfirm(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onAddConfirmationConfirm(dialog: DialogInterface, which: Int) = dialog.dismiss()

        /**
         * Entry point for the Save button. With at least one ticked row it runs form_validation,
         * using the button's label as the mode; otherwise it asks the user to tick a row.
         */
        @JvmStatic
        fun onButtonClick(activity: EvsaVio_EditActivity, form_save_tv: Button, v: View) {

            val getcheck = activity.isDatachecked()
            if (getcheck) {
                // The label decides which path form_validation takes; create_Buttons sets it to
                // "Save".
                activity.form_validation(form_save_tv.text.toString())
            } else {

                val builder = AlertDialog.Builder(activity)
                builder.setCancelable(true)
                builder.setTitle(activity.resources.getString(R.string.Confirmation))
                builder.setMessage("Please check the checkbox to save data")
                builder.setInverseBackgroundForced(true)
                builder.setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }
                val alertDialog = builder.create()
                alertDialog.show()
            }
        }

        /**
         * On the Done action, ticks the checkbox when the field has text and clears its focus.
         * Returns false, so the default Done handling still runs.
         */
        @JvmStatic
        fun onDynamicFormKey(chkBox: CheckBox, edtView: EditText, view: TextView?, actionId: Int,
                             event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                chkBox.isChecked = !UiHelper.textEquals(edtView, "")
                edtView.clearFocus()
            }
            return false
        }

        @JvmStatic
        fun onDynamicFormView(v: View) {
        }

        @JvmStatic
        fun onLineItemViewClick(v: View) {
        }

        private fun onAutoFillLoadDismiss(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun onAutoFillValidationDismiss(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onAutoFillFormulaConfirm(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onAutoFillBlurSaveConfirm(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Opens a date picker on the field's date: today when the field is empty, or year 0, month
         * 0, day 0 when the text does not parse. The picked date goes to DateSetHandler with mode
         * 1. Returns false whether or not it acts.
         */
        private fun onDateFieldTouch(activity: EvsaVio_EditActivity, position: Int, i: Int, edtView: EditText, chkbx: CheckBox, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                if (activity.allEds!![position][i] is EditText) {
                    val cal = Calendar.getInstance()
                    val f1: String = edtView.text.toString().trim { it <= ' ' }
                    var year: Int
                    var month: Int
                    var day: Int
                    if (f1 == "") {
                        year = cal[Calendar.YEAR]
                        month = cal[Calendar.MONTH]
                        day = cal[Calendar.DAY_OF_MONTH]
                    } else {
                        val sdf = SimpleDateFormat(activity.dateFormat, Locale.US)
                        try {
                            val date: Date? = sdf.parse(f1)
                            cal.time = date
                            year = cal[Calendar.YEAR]
                            month = cal[Calendar.MONTH]
                            day = cal[Calendar.DAY_OF_MONTH]
                        } catch (e: ParseException) {
                            year = 0
                            month = 0
                            day = 0
                            e.printStackTrace()
                        }
                    }
                    val mDatePicker = DatePickerDialog(activity, DateSetHandler(activity, edtView, chkbx, 1), year, month, day)
                    mDatePicker.setTitle("Select date")
                    mDatePicker.show()
                }
                return false
            }
            return false
        }

        /**
         * When keyCode is 6, ticks the checkbox from whether the field has text and clears its
         * focus. Returns false, so the event is not consumed.
         */
        private fun onDateFieldEditorAction(chkbx: CheckBox, edtView: EditText, v: TextView, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == 6) {
                chkbx.isChecked = !UiHelper.textEquals(edtView, "")
                edtView.clearFocus()
            }
            return false
        }

        /**
         * Same as onDateFieldTouch, except that the picked date goes to onFormulaDateSet together
         * with the row, the flag and the property.
         */
        private fun onFormulaDateFieldTouch(activity: EvsaVio_EditActivity, position: Int, i: Int, edtView: EditText, chkbx: CheckBox, hasFocusEvent: BooleanBox, fnction: String, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                if (activity.allEds!![position][i] is EditText) {
                    val cal = Calendar.getInstance()
                    val f1: String = edtView.text.toString().trim { it <= ' ' }
                    var year: Int
                    var month: Int
                    var day: Int
                    if (f1 == "") {
                        year = cal[Calendar.YEAR]
                        month = cal[Calendar.MONTH]
                        day = cal[Calendar.DAY_OF_MONTH]
                    } else {
                        val sdf = SimpleDateFormat(activity.dateFormat, Locale.US)
                        try {
                            val date: Date? = sdf.parse(f1)
                            cal.time = date
                            year = cal[Calendar.YEAR]
                            month = cal[Calendar.MONTH]
                            day = cal[Calendar.DAY_OF_MONTH]
                        } catch (e: ParseException) {
                            year = 0
                            month = 0
                            day = 0
                            e.printStackTrace()
                        }
                    }
                    val mDatePicker = DatePickerDialog(activity, { picker, selYear, selMonth, selDay ->
                        onFormulaDateSet(activity, edtView, chkbx, hasFocusEvent, fnction, position, picker, selYear, selMonth, selDay)
                    }, year, month, day)
                    mDatePicker.setTitle("Select date")
                    mDatePicker.show()
                }
                return false
            }
            return false
        }

        /**
         * Writes the picked date in dateFormat with the device locale and ticks the checkbox when
         * the text is non-empty.
         */
        private fun onFormulaDateSet(activity: EvsaVio_EditActivity, edtView: EditText, chkbx: CheckBox, hasFocusEvent: BooleanBox, fnction: String, position: Int, view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val calendar = Calendar.getInstance()
            calendar.set(year, monthOfYear, dayOfMonth)
            val format = SimpleDateFormat(activity.dateFormat, Locale.getDefault())
            edtView.setText(format.format(calendar.timeInMillis))
            chkbx.isChecked = !(edtView.text.toString() == "")
            // The formula is validated only when hasFocusEvent is set. The flag is read from a
            // shared box at pick time, not when the listener was made.
            if (hasFocusEvent.value) {
                chkbx.isChecked = !UiHelper.textEquals(edtView, "" )
                activity.caluculate_Formula("validate", fnction, position)
            }
        }

        /**
         * Companion form of onDropdownTouch and onDropdownItemSelected. It shows the same dialog
         * and stores the value the same way, but updates no value box.
         */
        private fun onDropdownFieldTouch(activity: EvsaVio_EditActivity, position: Int, i: Int, edtView: Array<EditText>, hasFocusEvent: BooleanBox, chkbx: CheckBox, fnction: String, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Pick Types")
                builder.setSingleChoiceItems(activity.ddl_list_al!![position][i].toTypedArray(), -1) { dialog, which ->
                    edtView[0] = activity.findViewById(v.id)
                    edtView[0].setText(activity.parentchild_al_temp!![position][i][which].text)
                    // The value at the picked position is stored, not the shown text; for an
                    // option Yes/1 the column holds "1".
                    activity.contrltypelvalue_al!![position][i] = activity.parentchild_al_temp!![position][i][which].value
                    if (hasFocusEvent.value) {
                        chkbx.isChecked = !UiHelper.textEquals(edtView[0], "" )
                        activity.caluculate_Formula("validate", fnction, position)
                    }
                    dialog.dismiss()
                }
                val alert: AlertDialog = builder.create()
                alert.show()
                return false
            }
            return false
        }
    }
}
