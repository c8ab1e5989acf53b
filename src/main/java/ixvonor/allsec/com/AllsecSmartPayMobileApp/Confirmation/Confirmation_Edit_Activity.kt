/*
 * Runs an editable confirmation form screen. It loads header fields and form sections through
 * ConfirmationViewModel2 and builds one input view per control from that control's "¥"-separated
 * property string. It keeps allEds, contrltypelvalue_al, ddl_list_al and the option lists aligned
 * by section and control index. Field values are substituted for [name] placeholders in server
 * formulas; each formula or DB-list reply, observed in onCreate, fills a field and advances an
 * index that sends the next request, so each chain runs one request at a time. A button click
 * validates the form, may ask for confirmation, then runs server-side validation or saves every
 * value as a numbered attribute row. Attachments are picked or photographed after permission
 * checks, checked for size and leading bytes, and uploaded; downloads are saved to the Download
 * folder and opened by MIME type.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import app.confirmation.data.ConfirmationEmployeeConfig
import app.confirmation.data.ConfirmationEmployeeFormData
import app.confirmation.data.ConfirmationFormData
import app.employee.JsonResponse
import formula.ButtonModel
import formula.FormulaDetail
import formula.FormulaParam
import formula.ParentChildItem
import formula.ValidationRule
import app.infostore.handlers.FormFieldValue
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import android.Manifest
import android.content.DialogInterface
import android.content.SharedPreferences
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import binding.DatePickerTouchListener
import common.BaseActivity
import java.io.FileOutputStream
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.confirmation.data.ConfirmationFormConfig as FormConfigItem
import android.widget.Button
import java.util.ArrayList
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursDashboardClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursMultiClickListener
import app.util.RowClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import android.app.DatePickerDialog
import android.widget.RadioButton
import android.widget.RadioGroup
import approval.DownloadCallback
import common.AppConstants
import app.confirmation.data.ConfirmationFormConfig
import app.infostore.handlers.StringPair
import app.network2.ApiClient
import org.json.JSONException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.network2.ApiClient as JsonRequestSender
import android.content.Intent
import java.util.Arrays
import org.json.JSONObject
import app.threads.CallbackRunnable
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.DialogClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDialogDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import android.app.AlertDialog
import app.boxes.AppUtils
import http.HttpHeader
import org.json.JSONArray
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import com.android.volley.NetworkResponse
import com.android.volley.Response
import androidx.lifecycle.MutableLiveData
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.AttachmentRequest
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.LibraryCallbackDispatcher
import app.boxes.NumericUtils
import android.graphics.Bitmap
import android.webkit.MimeTypeMap
import streams.StreamUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.ObserverAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import android.annotation.TargetApi
import android.content.ContentResolver
import android.net.ConnectivityManager
import android.provider.MediaStore
import android.widget.DatePicker
import androidx.core.content.FileProvider
import pdf.PermissionDialog
import java.io.FileInputStream
import android.content.Context
import android.os.Environment
import android.os.storage.StorageManager
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * onCreate reads the session from encrypted preferences and the request keys from the intent, sets
 * up the view model and sends the first request. Everything after that reacts to view-model
 * replies, user taps, and activity or permission results. Most state lives in mutable fields
 * shared by the request chains below. The per-control lists are emptied only by load_Form_List, so
 * any rebuild must pass through it.
 */
class Confirmation_Edit_Activity : BaseActivity() {

    /**
     * Tab index received in the intent. It is passed back unchanged when the dashboard is reopened
     * from here.
     */
    var tab_selected_position = 0
    var allEds: java.util.ArrayList<java.util.ArrayList<View>>? = null // List of Component view
    var contrltypelvalue_al: java.util.ArrayList<java.util.ArrayList<String>>? = null // Dropdown value per form section and control, indexed like allEds
    /**
     * Display texts of each dropdown's options, indexed [section][control][option]. The position
     * chosen in the Pick Types dialog is used as an index into parentchild_al_temp at the same
     * coordinates. Both lists therefore come from the same parse of the items string in
     * create_Dynamic_Form.
     */
    var ddl_list_al: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<String>>>? =
        null
    /**
     * Parsed option items per section and control. They are built from the same items string as
     * parentchild_al_temp and cleared together with it in load_Form_List.
     */
    var parentchild_al: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<ParentChildItem>>>? =
        null
    /**
     * Option items that are read when a dropdown choice is applied in setParentChildValue.
     * create_Dynamic_Form also reads them to show the label that matches a prefilled value.
     */
    var parentchild_al_temp: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<ParentChildItem>>>? =
        null
    /**
     * Position in dropdowndb_text_details for the DB-list chain. make_Validation_All resets it to
     * 0. The detailsResponse observer advances it on every reply and asks for the next entry while
     * it is below the list size.
     */
    var replace_index = 0
    /**
     * Inflated in onCreate before any view field is read. All layout views of the screen are taken
     * from this binding.
     */
    lateinit var binding: DatePickerTouchListener
    /**
     * Position in formula_details for the recalculation chain, advanced on each response to a recalculation request.
     */
    var replaceformula_index = 0
    /**
     * Position in formula_details for the calculation chain, advanced on each response to a calculation request.
     */
    var formula_index = 0
    /**
     * Records which chain sent the latest formula request. execute_Formula sets it to false and
     * reExecute_Formula sets it to true. The updateResponse observer reads it to decide whether
     * formula_index or replaceformula_index advances. Only the most recent request is remembered,
     * so one reply is credited to whichever chain sent last.
     */
    private var formula_from_recalculate = false
    /**
     * Index of the server-side rule whose formula call_Server_Side_Validation sends.
     * call_Server_Side_Validations resets it to 0 before the first call.
     */
    var server_formula_index = 0
    var recaluculate_al: java.util.ArrayList<String>? = null
    var recaluculate_index = 0
    /**
     * Drawable resource id read from the theme in onCreate and set as the background of editable
     * fields. The colour fields below are also read from theme attributes in onCreate, so they
     * stay 0 until onCreate has run.
     */
    var edittext_background_rectangle_theme = 0
    var edittext_line_tintcolor = 0
    var label_color = 0
    var inside_text_color = 0
    var hint_inside_text_color = 0

    /**
     * Encrypted preferences opened in onCreate. The user, session and company values below are
     * read from them once and copied into the view model.
     */
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var EmployeeId: String? = null
    var Session_Key: String? = null
    var role: String? = null
    var CompanyId: String? = null
    var MobileUserName: String? = null
    var mobileUserId: String? = null
    var COMPANYCODE: String? = null
    var app_design_version: String? = null

    /**
     * Required intent extra; getString(...)!! in onCreate throws when it is absent. It goes with
     * every formula, list, save and load request.
     */
    var stageID: String = ""
    var flowType: String? = "" // flow type
    var moduleName: String? = ""
    var formType: String? = ""
    var link_description: String? = ""
    /**
     * Request id from the intent, also required there. It is sent as REFID or requestId with
     * formula, list, save and chooser calls.
     */
    var refNo: String = "0" // request ID
    var runningValue: String? = "0"
    var finalFormId: String? = ""
    var cMultiLineForm: String? = ""

    /**
     * Request code that sends the dropdown chooser's result in onActivityResult to
     * autoFill_Db_dropdown.
     */
    var DROP_DOWN_CHOOSER_CODE = 234
    /**
     * Display and entry pattern for date fields. The date picker parses and writes with it, and
     * formatDate produces the same pattern, so prefilled and picked dates look alike.
     */
    var dateFormat = "dd/MM/yyyy"
    /**
     * Read from preferences with an empty default. Every view-model formula, validation and save
     * call unwraps it with !!.
     */
    var employeeCode: String? = null

    /**
     * Form list of the current request. load_Confirmation_Form reads the entry at form_position to
     * get the form id and the multi-line flag.
     */
    var form_dataArrayList: ArrayList<ConfirmationFormData>? = null
    /**
     * Employee records; only the first element is read. It is the source of prefilled values,
     * keyed by upper-cased control name.
     */
    var employeeInfo_al: ArrayList<JsonResponse>? = null
    //for Insurance
    var eedit_insurance_FormData_al: ArrayList<JsonResponse>? = null
    /**
     * Server validation rules. A non-empty list makes saving go through
     * call_Server_Side_Validation instead of straight to saveDatatoServer.
     */
    var server_side_formula_modelArrayList: ArrayList<ValidationRule>? = null
    var status: String? = null
    var note: AppCompatImageView? = null
    /**
     * Container that create_Buttons rebuilds with one button per button_modelArrayList entry.
     */
    var button_data_ll: LinearLayout? = null
    var final_submit_button_data_ll: LinearLayout? = null
    var desclaimer_chk: CheckBox? = null
    var tool_lay: Toolbar? = null
    var toolbar_title: TextView? = null
    var multiple_entry_data_ll: LinearLayout? = null

    //  bottom View for Notes and Disclaimer
    var notesAndDesclaimerLl: LinearLayout? = null

    var profile_image: ImageView? = null
    /**
     * Holds one inflated section header per form section, in section order. showHide finds the
     * controls of section i by taking child i here.
     */
    var form_data_ll: LinearLayout? = null
    /**
     * Holds one vertical container per header config. Each container has the label row at child 0
     * and the value field at child 1. saveDatatoServer reads the value back from child 1, using
     * the same index to pick the config.
     */
    var employee_details_ll: LinearLayout? = null

    /**
     * Form sections of the loaded form, each with its formConfig controls. Its index is the first
     * index of allEds and of the parallel value and option lists, and every loop over the form
     * walks it.
     */
    var employeeFormDataArrayList: java.util.ArrayList<ConfirmationEmployeeFormData>? =
        null
    /**
     * Header field configs. One employee_details_ll child is built per entry, and the children are
     * read back in the same order when saving.
     */
    var employeeHeaderArrayList: java.util.ArrayList<ConfirmationEmployeeConfig>? = null
    /* Formula Related Variable*/
    var formula_details: java.util.ArrayList<FormulaDetail>? = null
    /**
     * One entry per DROPDOWNLIST:DB control, created from the control's name, items string,
     * prefilled value and property parts. The DB-list chain walks it with replace_index.
     */
    var dropdowndb_text_details: java.util.ArrayList<FormFieldValue>? = null
    /**
     * Buttons shown under the form. Each entry's caption labels a button, and its commandArgument
     * becomes temp_VC_Argument when that button is clicked.
     */
    var button_modelArrayList: java.util.ArrayList<ButtonModel>? = null
    var buttonModelArrayList: java.util.ArrayList<ButtonModel>? = null

    /* FormData Variable*/
    var form_position = 0

    var VC_NOTES = ""
    var VC_DISCLAIMER: String? = ""
    /**
     * Required intent extra. getDataFromServer and load_Confirmation_Form read it, so both throw
     * if onCreate received no bundle.
     */
    lateinit var level: String
    /**
     * Set by execute_dropdowndb_formula before each DB-list request. The detailsResponse observer
     * fills only the control with this name, and only from the row whose ValueField equals
     * dropDown_temp_autoFillValue.
     */
    lateinit var dropDown_temp_Name: String
    lateinit var dropDown_temp_autoFillValue: String
    /**
     * The clicked button's commandArgument, split on "|". Parts 0 and 1 are sent as the save
     * status pair, and parts 2 and 3 decide on and word the confirmation prompt. Only a button
     * click assigns it, so validation and saving must follow a click.
     */
    lateinit var temp_VC_Argument: String
    /**
     * Name of the control whose formula was sent last. The updateResponse observer writes the
     * returned value into every EditText with this name.
     */
    lateinit var formula_tempname: String
    /**
     * Passed through from the intent to the dropdown chooser and to the dashboard.
     */
    var employeeCodes = ""
    var finalRecommendTypeValue = ""
    lateinit var buttonVcStatus: String
    lateinit var buttonStatus: String
    /**
     * Request code for the storage permission asked before a download below API 33.
     * handleLeaveCamera answers a grant with download_Saved_File.
     */
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    lateinit var editActivityTitle: String
    /**
     * Allowed upload extensions for the current attachment row, comma-separated with leading dots,
     * for example ".pdf,.png". This list sets the source options in selectImage, the MIME filter
     * in galleryIntent and the accepted set in validate_file.
     */
    var temp_extensions = ""
    lateinit var os: FileOutputStream
    lateinit var temp_uploadbuff: ByteArray
    /**
     * Maximum attachment size in KB for the current row. A document is accepted only when its size
     * in whole KB is below this value.
     */
    var temp_file_length: Long = 0
    var file_temp_id = ""
    /**
     * Name of the stored file to download. It is taken from the tapped label before the permission
     * check, so the permission callbacks can still send it.
     */
    var temp_file_name = ""
    /**
     * Request code used below API 33 for the photo and library permissions. Its result reaches
     * showCameraPreview through handleLeaveCamera.
     */
    private val REQUEST_CODE_ASK_ERS_MULTIPLE_PERMISSIONS = 311
    // ***************************************************************  Select image.. ***************************************************************************************************************
    private val SELECT_FILE = 1
    /**
     * Request code of the camera capture intent. A matching result makes onActivityResult save and
     * upload the returned thumbnail.
     */
    private var REQUEST_CAMERA = 0
    /**
     * Last chosen attachment source, "Take Photo" or "Choose from Library". Permission callbacks
     * resume the flow with this value.
     */
    var userChoosenTask = ""
    var temp_textpath: TextView? = null
    var temp_text_file_name: TextView? = null
    var temp_icon_logo_: ImageView? = null
    /**
     * Icon of the attachment row being filled. onActivityResult shows it and stores the picked
     * file's uri in its tag, and openTaggedDocument later opens that uri.
     */
    var temp_icon_view: AppCompatImageView? = null
    var temp_uploadfilenameextension = ""
    var temp_uploadExtension = ""
    var temp_attachment_ll: LinearLayout? = null
    /**
     * Launcher for READ_MEDIA_IMAGES when a photo is requested on API 33 and later. The single
     * result is copied under both keys, so the loop's verdict always equals isGranted. A grant
     * restarts the photo flow through showCameraPreview, which then checks the camera permission.
     */
    private val storage_cameraActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult<String, Boolean>(ActivityResultContracts.RequestPermission(), ActivityResultCallback { isGranted: Boolean ->

            val perms: MutableMap<String, Boolean> = HashMap<String, Boolean>()
            perms[Manifest.permission.CAMERA] = isGranted
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = isGranted
            var sendPermissionsGranted = true
            for (entry in perms.entries) {
                if (entry.value == false) sendPermissionsGranted = false
            }

            if (sendPermissionsGranted) {
                showCameraPreview(userChoosenTask)
            } else {
                Toast.makeText(
                    this@Confirmation_Edit_Activity,
                    "The app was not allowed to read or write to your storage or use your camera,Hence it cannot function properly. Please consider granting it this permission",
                    Toast.LENGTH_LONG
                ).show()
            }

        }
        )
    /**
     * Launcher for READ_MEDIA_IMAGES when a library pick is requested on API 33 and later. A grant
     * reopens the source chooser through selectImage, not the picker itself.
     */
    private val save_storage_cameraActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult<String, Boolean>(ActivityResultContracts.RequestPermission(), ActivityResultCallback { isGranted: Boolean ->

            val perms: MutableMap<String, Boolean> = HashMap<String, Boolean>()
            perms[Manifest.permission.CAMERA] = isGranted
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = isGranted
            var sendPermissionsGranted = true
            for (entry in perms.entries) {
                if (entry.value == false) sendPermissionsGranted = false
            }

            if (sendPermissionsGranted) {
                selectImage()
            } else {
                Toast.makeText(
                    this@Confirmation_Edit_Activity,
                    "The app was not allowed to read or write to your storage or use your camera,Hence it cannot function properly. Please consider granting it this permission",
                    Toast.LENGTH_LONG
                ).show()
            }

        }
        )

    /**
     * Launcher for CAMERA on API 33 and later, used once media access is held. A grant opens the
     * capture intent directly.
     */
    private val cameraActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult<String, Boolean>(ActivityResultContracts.RequestPermission(), ActivityResultCallback { isGranted: Boolean ->

            val perms: MutableMap<String, Boolean> = HashMap<String, Boolean>()
            perms[Manifest.permission.CAMERA] = isGranted
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = isGranted
            var sendPermissionsGranted = true
            for (entry in perms.entries) {
                if (entry.value == false) sendPermissionsGranted = false
            }

            if (sendPermissionsGranted) {
                cameraIntent()
            } else {
                Toast.makeText(
                    this@Confirmation_Edit_Activity,
                    "The app was not allowed to read or write to your storage or use your camera,Hence it cannot function properly. Please consider granting it this permission",
                    Toast.LENGTH_LONG
                ).show()
            }

        }
        )

    /**
     * Launcher for the media permission asked before a download on API 33 and later. Its result
     * goes to storageCameraPermissionResult.
     */
    private val saveFileActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            storageCameraPermissionResult(isGranted)
        }

    /**
     * Obtained in onCreate. It holds the session values and the LiveData replies that drive every
     * chain, so it must be set before any request method runs.
     */
    lateinit var viewModel: ConfirmationViewModel2

    /**
     * Applies a result from the DB dropdown chooser. It finds each DROPDOWNLIST:DB control whose
     * name (part 1) equals tempName, stores value as its submitted value and shows displaytext. It
     * then fills the linked fields, refreshes visibility and, when links exist, restarts the
     * recalculation chain from the first formula. Every property string must split into at least
     * 33 parts, or the indexing throws.
     */
    private fun autoFill_Db_dropdown(
        labelText: String,
        displaytext: String,
        value: String?,
        tempName: String,
        relationship: String,
        dob: String?
    ) {
        // Walks every section and control. allEds[i][j] is the view built for the same control, so
        // the indices address one control in both lists.
        for (i in employeeFormDataArrayList!!.indices) {
            val form_config_data = employeeFormDataArrayList!![i].formConfig

            for (j in form_config_data.indices) {

                val formConfigData = form_config_data[j]
                // Only parts 0, 1, 3 and 23 are used below: id, control name, control type and the
                // list of linked fields. The rest are unpacked by position only.
                val VcProperty = formConfigData.vcProperty.split("¥").toTypedArray()
                val tempId = VcProperty[0]
                val tempCaption = VcProperty[1]
                val tempMandatory = VcProperty[2]
                val tempReadwrite = VcProperty[3]
                val tempDatatype = VcProperty[4]
                val tempMaxlength = VcProperty[5]
                val tempAllowdot = VcProperty[6]
                val tempTooltip = VcProperty[7]
                val tempTablename = VcProperty[8]
                val tempFieldname = VcProperty[9]
                val tempCaptions = VcProperty[10]
                val tempMultiselect = VcProperty[11]
                val tempFormula = VcProperty[12]
                val tempRecaluculate = VcProperty[13]
                val tempVcProperty1 = VcProperty[14]
                val tempTab = VcProperty[15]
                val tempTabId = VcProperty[16]
                val tempDescription = VcProperty[17]
                val tempProperty1 = VcProperty[18]
                val tempProperty2 = VcProperty[19]
                val tempProperty3 = VcProperty[20]
                val tempMultiSelect = VcProperty[21]
                val tempRequiredDocument = VcProperty[22]
                val tempVcProperty2 = VcProperty[23]
                val tempVcProperty3 = VcProperty[24]
                val tempVcProperty4 = VcProperty[25]
                val tempVcProperty5 = VcProperty[26]
                val tempVcProperty6 = VcProperty[27]
                val tempWatermark = VcProperty[28]
                val tempCssClass = VcProperty[29]
                val tempDecimalFormat = VcProperty[30]
                val tempvcProperty7 = VcProperty[31]
                val tempvcProperty8 = VcProperty[32]
                // Only a DB dropdown with the matching name is updated; a plain DROPDOWNLIST with
                // the same name is left alone.
                if (tempCaption == tempName && tempReadwrite == "DROPDOWNLIST:DB") {
                    if (allEds!![i][j] is EditText) {
                        val et = allEds!![i][j] as EditText
                        // contrltypelvalue_al keeps the submitted value while the EditText shows
                        // only the label. Formulas, validation and saving read the stored value,
                        // so both must be written together.
                        contrltypelvalue_al!![i][j] = value!!
                        et.setText(displaytext)
                    }

                    // first entry takes the relationship, second the formatted date of birth
                    if (tempVcProperty2 != "") {
                        try {
                            // Part 23 lists target control ids separated by "|". For "10|11", the
                            // control with id 10 gets relationship and control 11 gets the date of
                            // birth converted to dd/MM/yyyy. Further entries are ignored. A null
                            // dob throws inside this try and is only logged.
                            val dob_temp_arry = tempVcProperty2.split("|").toTypedArray()
                            for (no in dob_temp_arry.indices) {
                                if (no == 0) {
                                    findParentChildRelation(
                                        dob_temp_arry[no],
                                        relationship
                                    )
                                } else if (no == 1) {
                                    findParentChildRelation(
                                        dob_temp_arry[no],
                                        formatDate(dob!!)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Shows or hides every control whose condition names this control's id, judged
                    // by the newly chosen value.
                    showHide(tempId, value!!)

                    if (tempVcProperty2 != "") {
                        // A linked field may feed any formula, so the recalculation chain restarts
                        // at the first formula; its replies then step through the rest.
                        replaceformula_index = 0
                        reCalculate_formula()
                    }
                }
            }
        }
    }

    /**
     * Builds the rule at server_formula_index into a concrete expression and sends it through the
     * view model. Every control adds a name/value pair: file rows give the shown file name,
     * dropdowns their stored value and other listed EditTexts their trimmed text. Numeric types
     * turn an empty value into 0 and text-like types are wrapped in double quotes. All [name]
     * placeholders are then replaced.
     */
    fun call_Server_Side_Validation() {
        // The rule text holds [name] placeholders that are filled below from the current form.
        var servervals = server_side_formula_modelArrayList!![server_formula_index].formula

        val formuladdetails = ArrayList<FormulaParam>()

        // Loop through the Current Employe Form Data
        for (m in 0 until employeeFormDataArrayList!!.size) {
            val form_config_data = employeeFormDataArrayList!![m].formConfig

            // Loop through the Current Form Config Data
            for (j in form_config_data.indices) {

                val rowform_config_data = form_config_data[j]

                val VcProperty = rowform_config_data.vcProperty.split("¥").toTypedArray()
                val id_field = VcProperty[1] // Get the filed Name
                val tempControlType = VcProperty[3]
                val tempDatatype = VcProperty[4] // Get the filed dataType
                var getfielddata = ""

                // Types not listed here, such as TEXTAREA or FILEDOWNLOAD, add an empty value. The
                // data-type step below then turns it into 0 or into an empty quoted string.
                when (tempControlType) {

                    "FILEUPLOAD" -> {
                        // file name label inside the upload row
                        val fileView = allEds!![m][j]
                        // findViewById returns null when the view has no txt_filename. A
                        // FILEUPLOAD entry must therefore come from the form_control_textbox
                        // layout that create_Dynamic_Form inflates.
                        getfielddata =
                            fileView.findViewById<TextView>(R.id.txt_filename).text.toString().trim()
                    }

                    "BUTTON:DB",
                    "TEXTBOX",
                    "AUTOCOMPLEDTEXT:DB",
                    "DROPDOWNLIST", "DROPDOWNLIST:DB", "DATEPICKER" -> {
                        if (allEds!![m][j] is EditText) {
                            val editext_O = allEds!![m][j] as EditText

                            // Dropdowns submit the stored value, not the display text shown in the
                            // field.
                            if (tempControlType != "DROPDOWNLIST" && tempControlType != "DROPDOWNLIST:DB") {
                                getfielddata = editext_O.text.toString().trim()
                            } else {
                                getfielddata = contrltypelvalue_al!![m][j]!!
                            }
                        }
                    }
                }

                when (tempDatatype) {

                    "NUMERIC",
                    "INT",
                    "BIGINT" -> {
                        // An empty numeric field becomes 0, so "[AMT]+1" with an empty AMT becomes
                        // "0+1" rather than "+1".
                        if (getfielddata == "") {
                            getfielddata = "0"
                        }
                    }

                    "VARCHAR",
                    "CHAR",
                    "BIT",
                    "DATETIME",
                    "NVARCHAR",
                    "DATE",
                    "TIME" -> {
                        // Text, date and bit types are wrapped in double quotes, so abc becomes
                        // "abc" inside the expression.
                        getfielddata = "\"$getfielddata\""
                    }
                }


                formuladdetails.add(FormulaParam(id_field, getfielddata))
            }
        }

        // Loop through the Current Formula Data
        for (p in formuladdetails.indices) {
            // String.replace swaps every occurrence of the placeholder, in control order. When two
            // controls share a name, the first control's value is used, because the later
            // replacement finds nothing left.
            val replace_id = "[" + formuladdetails[p].key + "]"
            val find_text = formuladdetails[p].value
            servervals = servervals!!.replace(replace_id, find_text)
        }

        // The expression and the request keys are stored on the view model first; the view model's
        // call_Server_Side_Validation then sends them.
        viewModel.setData(
            moduleName!!,
            employeeCode!!,
            flowType!!,
            stageID,
            refNo,
            servervals!!
        )
        viewModel.call_Server_Side_Validation()
    }

    /**
     * Static entry points for listener and dialog objects. Each one takes the activity or dialog
     * and forwards to the matching member, so code that holds only a reference can reach the
     * private members.
     */
    companion object {
        /**
         * Forwards to the member of the same name. labelColor and validationColor arrive there as
         * the section and control indices i and i2, so callers must pass those indices in these
         * slots.
         */
        @JvmStatic
        fun onDynamicFormTouch(
            activity: Confirmation_Edit_Activity,
            labelColor: Int,
            validationColor: Int,
            validationEditext: EditText,
            validationFormula: String,
            v: View,
            event: MotionEvent
        ): Boolean = activity.onDynamicFormTouch(
            labelColor, validationColor,
            validationEditext, validationFormula, v, event
        )

        /**
         * Opens the side drawer chosen by app_design_version.
         */
        @JvmStatic
        fun onCreateViewClick(activity: Confirmation_Edit_Activity, v: View) {
            activity.openSlidingDrawer(activity, v)
        }

        /**
         * Closes the saved-file dialog without opening the file.
         */
        @JvmStatic
        fun onSavePostFileConfirm(d: DialogInterface, `id`: Int) {
            savePostFileDismiss(d, `id`)
        }

        @JvmStatic
        fun onAddConfirmationConfirm(d: DialogInterface, which: Int) {
            dismissAddConfirmation(d, which)
        }

        /**
         * Opens a content uri in an external viewer chosen by its MIME type.
         */
        @JvmStatic
        fun onOpenDocumentResult(activity: Confirmation_Edit_Activity, uri: Uri) {
            activity.openDocumentUriAction(activity, uri)
        }

        @JvmStatic
        fun onLeaveCameraConfirm(d: DialogInterface, `id`: Int) {
            dismissLeaveCamera(d, `id`)
        }

        /**
         * Forwards an attachment row tap to pickAttachmentForRow. key1 must be a whole number of
         * KB because it is parsed with toLong, key2 is the comma-separated extension list and key3
         * is the row id.
         */
        @JvmStatic
        fun createDynamicForm(activity: Confirmation_Edit_Activity, temp_textpath: TextView?, temp_text_file_name: TextView?,
                              temp_icon_logo_: ImageView?, temp_attachment_ll: LinearLayout?, key1: String, key2: String, key3: String,
                              imageView: AppCompatImageView, view: View) =
            activity.pickAttachmentForRow(activity, temp_textpath, temp_text_file_name, temp_icon_logo_, temp_attachment_ll,
                key1, key2, key3, imageView, view)

        /**
         * Forwards a dropdown touch to showPickTypesOnTouch, which opens the option list of
         * section i, control i2.
         */
        @JvmStatic
        fun dynamicFormTouch(activity: Confirmation_Edit_Activity, i: Int, i2: Int, edtView: Array<EditText>, clientChangeFomulaBind: String,
                             view: View, event: MotionEvent): Boolean =
            activity.showPickTypesOnTouch(activity, i, i2, edtView, clientChangeFomulaBind, view, event)

        /**
         * Same action as tapping a generated button at that position: its argument is stored and
         * the form is validated.
         */
        @JvmStatic
        fun forwardButtonClick(activity: Confirmation_Edit_Activity, position: Int, view: View) = activity.onCreateButtonsClick(position, view)

        /**
         * Ok on the confirmation prompt closes it and loads the server-side rules.
         */
        @JvmStatic
        fun onAddConfirmationDialogOk(activity: Confirmation_Edit_Activity, di: DialogInterface, which: Int) =
            activity.dismissAndLoadServerFormula(activity, di, which)

        /**
         * A grant opens the chosen attachment source; a denial shows PermissionDialog.
         */
        @JvmStatic
        fun onCameraResult(activity: Confirmation_Edit_Activity, granted: Boolean) = activity.handleCameraPermissionResult(activity, granted)

        /**
         * Result of the media permission asked before a download.
         */
        @JvmStatic
        fun saveStorageCameraResult(activity: Confirmation_Edit_Activity, granted: Boolean) = activity.storageCameraPermissionResult(granted)

        /**
         * Result of the permission asked for the chosen attachment source.
         */
        @JvmStatic
        fun storageCameraResult(activity: Confirmation_Edit_Activity, granted: Boolean) = activity.storageCameraResult(granted)

        /**
         * Opens the confirmation dashboard for this request's stage, flow, form and module.
         */
        @JvmStatic
        fun onCreateClick(activity: Confirmation_Edit_Activity, view: View) = activity.openConfirmationDashboard(activity, view)

        /**
         * Writes the picked date into the field. When a formula binding is set, it also restarts
         * the recalculation chain.
         */
        @JvmStatic
        fun onDatePicked(activity: Confirmation_Edit_Activity, edtView: EditText, clientChangeFomulaBind: String, picker: DatePicker,
                         year: Int, month: Int, day: Int) =
            activity.applyPickedDate(activity, edtView, clientChangeFomulaBind, picker, year, month, day)

        /**
         * Both label taps download the named file, asking for storage access first when needed.
         */
        @JvmStatic
        fun onDynamicFormViewClick(activity: Confirmation_Edit_Activity, labelView: TextView, view: View) = activity.onDynamicFormViewClick(labelView)

        @JvmStatic
        fun onDynamicFormLabelClick(activity: Confirmation_Edit_Activity, labelView: TextView, view: View) = activity.onDynamicFormDownloadClick(labelView)

        /**
         * Opens the uri that the file picker saved in the image's tag.
         */
        @JvmStatic
        fun onImageClick(imageView: AppCompatImageView, activity: Confirmation_Edit_Activity, view: View) =
            activity.openTaggedDocument(imageView, activity, view)

        /** The Ok of the validation message only closes it. */
        @JvmStatic
        fun onValidationDialogOk(di: DialogInterface, which: Int) = di.dismiss()

        /**
         * Opens a saved file in an external viewer.
         */
        @JvmStatic
        fun openDocumentFile(activity: Confirmation_Edit_Activity, file: File) = activity.openDocumentInViewer(activity, file)

        /**
         * Open on the saved-file dialog: closes it and opens the file.
         */
        @JvmStatic
        fun savePostFile(activity: Confirmation_Edit_Activity, file: File, di: DialogInterface, which: Int) = activity.savePostFileOpen(file, di, which)

        /**
         * Applies the source the user tapped in the attachment chooser.
         */
        @JvmStatic
        fun selectImage(items: Array<String>, activity: Confirmation_Edit_Activity, di: DialogInterface, which: Int) =
            activity.selectImageChoice(items, di, which)

        /**
         * Clears an attachment row. It empties the path and file name texts and hides the
         * expandable layout and the icon, so the row shows no file.
         */
        @JvmStatic
        fun onSectionHeaderClick(
            textView: TextView,
            fileNameView: TextView,
            layout: LinearLayout,
           imageView: AppCompatImageView,
            view: View
        ) {
            textView.text = ""
            fileNameView.text = ""
            layout.visibility = View.GONE
            imageView.visibility = View.GONE
        }

        @JvmStatic
        fun onLeaveCameraDialogOk(di: DialogInterface, i: Int) {
            di.dismiss()
        }

        private fun dismissAddConfirmation(
            di: DialogInterface,
            i: Int
        ) {
            di.dismiss()
        }

        private fun dismissLeaveCamera(di: DialogInterface, i: Int) {
            di.dismiss()

        }

        private fun savePostFileDismiss(
            leaveResumptionMessageDialog: DialogInterface,
            which: Int
        ) {
            leaveResumptionMessageDialog.dismiss()
        }
    }


    /**
     * Decides whether the formula at formula_index is sent now. It reads the current value of the
     * control named by the formula; dropdowns give their stored value, other EditTexts their text,
     * and the last match wins. The formula runs when part 22 is "Y" or that value is empty, and a
     * second time when part 20 is "R", part 13 is non-empty and part 22 is "Y". When neither
     * holds, no request goes out, no reply advances formula_index, and the chain stops at this
     * formula.
     */
    private fun caluculate_Formula() {
        val formula_name = formula_details!![formula_index].name
        var varResult = ""
        for (int_CleanServer_Index in employeeFormDataArrayList!!.indices) {
            val formConfig = employeeFormDataArrayList!![int_CleanServer_Index].formConfig

            val length = formConfig.size
            for (int_Controls_Index in 0 until length) {

                // Each control property is a "¥"-separated list; index 3 holds the control type
                val spl = (formConfig[int_Controls_Index] as FormConfigItem).property.split("¥").toTypedArray()
                val ColumnCaption = spl[1]
                val ColumnName = spl[2]
                val ControlType = spl[3]
                val UlockControl = spl[4]
                // Matching is by control name (part 1), not by id.
                if (formula_name == ColumnCaption) {
                    when (ControlType) {
                        "DATEPICKER", "TEXTBOX" -> if (allEds!![int_CleanServer_Index][int_Controls_Index] is EditText) {
                            val ed = allEds!![int_CleanServer_Index][int_Controls_Index] as EditText
                            varResult = ed.text.toString().trim { it <= ' ' }
                        }

                        "DROPDOWNLIST", "DROPDOWNLIST:DB" -> if (allEds!![int_CleanServer_Index][int_Controls_Index] is EditText) {
                            val ed = allEds!![int_CleanServer_Index][int_Controls_Index] as EditText
                            varResult = contrltypelvalue_al!![int_CleanServer_Index][int_Controls_Index]
                        }

                        else -> if (allEds!![int_CleanServer_Index][int_Controls_Index] is EditText) {
                            val ed = allEds!![int_CleanServer_Index][int_Controls_Index] as EditText
                            varResult = ed.text.toString().trim { it <= ' ' }
                        }
                    }
                }
            }
        }

        // parts must hold at least 27 entries, because indices up to 26 are read unconditionally;
        // part 27 is optional.
        val parts = formula_details!![formula_index].parts
        val CFControlValue = parts[0]
        val decode_controlvalue = parts[1]
        val VC_DataType = parts[2]
        val VC_Seperator = parts[3]
        val CO_DataType = parts[4]
        val CO_Seperator = parts[5]
        val CLICK_Fire = parts[6]
        val CLICK_OnError = parts[7]
        val SaveBeforeCallStoredProcedure = parts[8]
        val formulaPart9 = parts[9]
        val formulaPart10 = parts[10]
        val formulaPart11 = parts[11]
        val formulaPart12 = parts[12]
        val triggerValue = parts[13]
        val formulaPart14 = parts[14]
        val formulaPart15 = parts[15]
        val formulaPart16 = parts[16]
        val formulaPart17 = parts[17]
        val formulaPart18 = parts[18]
        val formulaPart19 = parts[19]
        val triggerMode = parts[20]
        val formulaPart21 = parts[21]
        val autoExecute = parts[22]
        val formulaPart23 = parts[23]
        val formulaPart24 = parts[24]
        val formulaPart25 = parts[25]
        val formulaPart26 = parts[26]
        if (parts.size >= 28) {
            val formulaPart27 = parts[27]
        }
        if (autoExecute == "Y" || varResult.length == 0) {
            execute_Formula()
        }
        if (triggerMode == "R" && triggerValue.length > 0 && autoExecute == "Y") {
            execute_Formula()
        }
    }

    /**
     * Rebuilds the button row from button_modelArrayList. removeAllViews first keeps buttons from
     * piling up when this runs again. Each click handler captures its own index and passes it to
     * onCreateButtonsClick.
     */
    internal fun create_Buttons() {
        button_data_ll!!.removeAllViews()
        for (int_ButtonCount_Index in button_modelArrayList!!.indices) {
            val formConfig = button_modelArrayList!![int_ButtonCount_Index]
            val rowView = layoutInflater.inflate(R.layout.button_model2, null)
            // Add Button Layout Parameters
            val lparams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes raw pixels, so these 50-pixel side margins are not scaled by screen
            // density.
            lparams.setMargins(50, 0, 50, 0)
            rowView.layoutParams = lparams
            val myButton = rowView.findViewById<Button>(R.id.formly_button)
            myButton.text = button_modelArrayList!![int_ButtonCount_Index].caption
            // on button click listeners.
            myButton.setOnClickListener { v -> onCreateButtonsClick(int_ButtonCount_Index, v) }
            button_data_ll!!.addView(rowView)
        }
    }

    /**
     * temp_VC_Argument must be set before form_validation runs, because on success that method
     * splits it for the confirmation flag and message.
     */
    private fun onCreateButtonsClick(row_index: Int, v: View) {
        // store the arguments
        temp_VC_Argument = button_modelArrayList!![row_index].commandArgument

        form_validation()

    }

    /**
     * Builds the form in two passes over employeeFormDataArrayList. The first pass parses each
     * control's option items and default value into the per-section lists. The second inflates a
     * section header, creates one wrapper per control and fills it by control type, adding exactly
     * one view per control to allEds. This keeps allEds[i][j] aligned with formConfig[j] of
     * section i, which every other method relies on. The build appends to the shared lists, so
     * load_Form_List must clear them first; make_Validation_All then starts the chains.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun create_Dynamic_Form()
    {
        for(i in 0 until employeeFormDataArrayList!!.size)
        {
            var parentChild_List=ArrayList<ArrayList<ParentChildItem>>()
            var parentChild_List_Temp=ArrayList<ArrayList<ParentChildItem>>()
            var ddlList=ArrayList<ArrayList<String>>()

            var  formConfigs=employeeFormDataArrayList!!.get(i).formConfig

            // Default values of this section's controls, stored as contrltypelvalue_al[i] once the
            // section is parsed.
            val outerList=ArrayList<String>()

            for(j in 0 until formConfigs.size)
            {
                // Each control is one string of at least 33 "¥"-separated parts; missing parts
                // make the indexing below throw.
                val stringDelimiter = "¥"
                val stringLine =formConfigs[j].vcProperty
                val lineArray = stringLine.split(stringDelimiter).toTypedArray()

                val iSlNo = lineArray[0]
                val vcControlName = lineArray[1]
                val vcControlTitle = lineArray[2]
                val vcControlType = lineArray[3]
                val vcDataType = lineArray[4]
                var iDataLength = lineArray[5]
                val vcMandatory = lineArray[6]
                val vcItems = lineArray[7]
                val vcSQL = lineArray[8]
                val vcApiUrl = lineArray[9]
                val vcDescription = lineArray[10]
                val vcValue = lineArray[11]
                val vcHelpText = lineArray[12]
                val vcFormula = lineArray[13]
                val vcColumnWidth = lineArray[14]
                val vcFile = lineArray[15]
                val iSlNoAcross = lineArray[16]
                val vcAppearanceCSS = lineArray[17]
                val vcRowNo = lineArray[18]
                val vcColNo = lineArray[19]
                val vcMode = lineArray[20]
                val vcRuntimeMandatory = lineArray[21]
                val vcRuntimeReadOnly = lineArray[22]
                val vcRuntimeVisible = lineArray[23]
                val vcReadOnly = lineArray[24]
                val vcCustomJsValidation = lineArray[25]
                val iWrapperNo = lineArray[26]
                val iGroupNo = lineArray[27]
                val vcWebserviceUrl = lineArray[28]
                val vcWebserviceParams = lineArray[29]
                val vcErrorMessage = lineArray[30]
                val vcModuleName = lineArray[31]
                val vcEmployee_Filters = lineArray[32]

                // The default value (part 11) is recorded for every control, so position j always
                // exists. Dropdown branches later overwrite it with the prefilled employee value.
                outerList.add(j,vcValue)

                val ddlSol1: ArrayList<ParentChildItem> = ArrayList()
                val ddlSol2: ArrayList<ParentChildItem> = ArrayList()
                val dropDownList: ArrayList<String> = ArrayList()

                // Items are comma-separated. Each item splits on ":" into display text and key; a
                // third part is ignored, and a single part serves as both. For "Yes:Y,No:N" the
                // display lists get Yes and No. An item of just ":" splits into two empty parts
                // and shows as "--". Items with more than three parts are skipped.
                if (vcItems != "") {
                    val str = vcItems.split(",").toTypedArray()
                    for (dd in str) {
                        var value: String
                        val KV = dd.split(":").toTypedArray()
                        if (KV.size == 3) {
                            value = KV[0]
                            val key = KV[1]

                            if (value == "" && key == "")
                                value = "--"

                            ddlSol1.add(ParentChildItem(value, key))

                            ddlSol2.add(ParentChildItem(value, key))
                        } else if (KV.size == 2) {
                            value = KV[0]
                            val key = KV[1]


                            if (value == "" && key == "")
                                value = "--"

                            ddlSol1.add(ParentChildItem(value, key))
                            ddlSol2.add(ParentChildItem(value, key))
                        } else if (KV.size == 1) {
                            value = KV[0]
                            val key = KV[0]

                            if (value == "" && key == "")
                                value = "--"

                            ddlSol1.add(ParentChildItem(value, key))
                            ddlSol2.add(ParentChildItem(value, key))
                        } else {
                            continue
                        }

                        dropDownList.add(value)
                    }
                }

                // Empty lists are still added for controls without items, which keeps the option
                // lists index-aligned with the controls.
                parentChild_List.add(ddlSol1)
                parentChild_List_Temp.add(ddlSol2)
                ddlList.add(dropDownList)
            }

            // One entry per section is appended to each option list, in section order.
            parentchild_al!!.add(parentChild_List)
            parentchild_al_temp!!.add(parentChild_List_Temp)
            ddl_list_al!!.add(ddlList)
            // Inserted at position i, which equals the current size only because load_Form_List
            // cleared the list before the build.
            contrltypelvalue_al!!.add(i,outerList)
        }

        for(i in 0 until employeeFormDataArrayList!!.size)
        {
            // Views of this section's controls in control order, stored as allEds[i] at the end of
            // the section.
            var edArrayList=ArrayList<View>()

            var  a1=employeeFormDataArrayList!!.get(i).confirmationFormData
            var  formConfigs=employeeFormDataArrayList!!.get(i).formConfig

            // Each section gets its own header view. Its lnear_header_member1 receives one
            // vertical container, which holds the per-control wrappers; showHide later reaches the
            // wrappers through this same path.
            val newHeader= layoutInflater.inflate(R.layout.sec_header_layout, null)

            val txt_header=newHeader.findViewById<TextView>(R.id.txt_header)
            // The section header shows the form name of that section.
            txt_header.text=a1.VC_FORM_NAME
            val lnear_header_member1= newHeader!!.findViewById<LinearLayout>(R.id.lnear_header_member1) as LinearLayout

            lnear_header_member1.removeAllViews()
            val linearBatchContainer:LinearLayout
            linearBatchContainer= LinearLayout(this) as LinearLayout
            linearBatchContainer.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            linearBatchContainer.orientation = LinearLayout.VERTICAL
            lnear_header_member1.addView(linearBatchContainer)

            // One wrapper is created per control, so wrapper j holds the header and field of
            // control j.
            val   nCount = Math.round(formConfigs.size.toFloat()).toInt()

            val  linearBatchDynamic = arrayOfNulls<LinearLayout>(nCount)


            for (k in 0 until nCount) {
                linearBatchDynamic[k] =
                    LinearLayout(this.applicationContext) as LinearLayout
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )

                linearBatchDynamic.get(k)!!.orientation = LinearLayout.VERTICAL
                layoutParams.leftMargin = 10

                layoutParams.rightMargin = 10
                layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                linearBatchDynamic.get(k)!!.layoutParams = layoutParams
                linearBatchContainer.addView(linearBatchDynamic.get(k))
            }


            for(j in 0 until formConfigs.size)
            {
                val stringDelimiter = "¥"
                val stringLine =formConfigs[j].vcProperty
                val lineArray = stringLine.split(stringDelimiter).toTypedArray()

                val iSlNo = lineArray[0]
                val vcControlName = lineArray[1]
                val vcControlTitle = lineArray[2]
                val vcControlType = lineArray[3]
                val vcDataType = lineArray[4]
                var iDataLength = lineArray[5]
                val vcMandatory = lineArray[6]
                val vcItems = lineArray[7]
                val vcSQL = lineArray[8]
                val vcApiUrl = lineArray[9]
                val vcDescription = lineArray[10]
                val vcValue = lineArray[11]
                val vcHelpText = lineArray[12]
                val vcFormula = lineArray[13]
                val vcColumnWidth = lineArray[14]
                val vcFile = lineArray[15]
                val iSlNoAcross = lineArray[16]
                val vcAppearanceCSS = lineArray[17]
                val vcRowNo = lineArray[18]
                val vcColNo = lineArray[19]
                val vcMode = lineArray[20]
                val vcRuntimeMandatory = lineArray[21]
                val vcRuntimeReadOnly = lineArray[22]
                val vcRuntimeVisible = lineArray[23]
                val vcReadOnly = lineArray[24]
                val vcCustomJsValidation = lineArray[25]
                val iWrapperNo = lineArray[26]
                val iGroupNo = lineArray[27]
                val vcWebserviceUrl = lineArray[28]
                val vcWebserviceParams = lineArray[29]
                val vcErrorMessage = lineArray[30]
                val vcModuleName = lineArray[31]
                val vcEmployee_Filters = lineArray[32]

                // Controls with a formula (part 13) are appended to formula_details in form order.
                // Both formula chains walk the list in this order.
                if (vcFormula != "") {
                    formula_details!!.add(FormulaDetail(vcControlName, vcFormula, lineArray))
                }

                when (vcControlType) {
                    "TEXTBOX" -> {
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val linearLayout = LinearLayout(this)
                        linearLayout.orientation = LinearLayout.VERTICAL

                        val newHeader = layoutInflater.inflate(R.layout.form_controls_header, null)

                        val txt_header = newHeader.findViewById<TextView>(R.id.txt_control_header)
                        val mandatory_txt = newHeader.findViewById<ImageView>(R.id.mandatory_txt)
                        // Part 6 equal to "1" shows the mandatory marker; form_validation enforces
                        // the same flag.
                        if (vcMandatory == "1")
                            mandatory_txt.visibility = LinearLayout.VISIBLE
                        else
                            mandatory_txt.visibility = LinearLayout.GONE
                        txt_header.text = vcControlTitle

                        val newChild: EditText
                        newChild = EditText(this)
                        newChild.id = View.generateViewId()

                        // Mode "W" (part 20) gives an editable field, and numeric data types get a
                        // signed decimal keyboard. Any other mode clears the background tint and
                        // passes the field to UiHelper.configureEditText with false flags. A
                        // read-only flag of "1" in part 24 applies that same treatment even in "W"
                        // mode.
                        if (vcMode=="W") {
                            when (vcDataType) {
                                "INT","BIGINT","NUMERIC" ->{
                                    newChild.setInputType(
                                        InputType.TYPE_CLASS_NUMBER
                                                or InputType.TYPE_NUMBER_FLAG_DECIMAL
                                                or InputType.TYPE_NUMBER_FLAG_SIGNED
                                    )
                                }
                                else -> {
                                    newChild.setInputType(InputType.TYPE_CLASS_TEXT)
                                }
                            }

                            newChild.setBackground(getDrawable(edittext_background_rectangle_theme))
                            newChild.setFocusable(true)
                            newChild.setCursorVisible(true)

                        }else{

                            newChild.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                            UiHelper.configureEditText(newChild, false, false, 0)
                        }

                        if (vcReadOnly == "1") {
                            newChild.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                            UiHelper.configureEditText(newChild, false, false, 0)
                        }

                        newChild.textSize = 15.0f
                        newChild.setHintTextColor(hint_inside_text_color)

                        newChild.layoutParams = layoutParams
                        newChild.setTextColor(inside_text_color)

                        newChild.setPadding(15, 25, 15, 25)
                        newChild.imeOptions = EditorInfo.IME_ACTION_DONE

                        if (iDataLength == "")
                            iDataLength = "0"

                        // A length like "10,2" keeps only the part before the comma
                        if (iDataLength.contains(","))
                            iDataLength = iDataLength.split(",").toTypedArray()[0]

                        // A non-numeric length throws NumberFormatException here; it is logged and
                        // the field gets no length filter.
                        try {
                            newChild.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.parseInt(iDataLength)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        newChild.setPadding(15, 25, 15, 25)

                        edArrayList.add(newChild)

                        // The params object is shared with the field, so margins set after
                        // assignment still apply when the field is laid out.
                        layoutParams.setMargins(20, 40, 20, 0)

                        // Header and field both go into wrapper j, so hiding wrapper j in showHide
                        // hides both.
                        linearBatchDynamic[j]!!.addView(newHeader)
                        linearBatchDynamic[j]!!.addView(newChild)

                        // Prefilled from the first employee record by control name. DATE values
                        // are reformatted to dd/MM/yyyy, and an unparsable date becomes empty.
                        var employeeData = load_Employee_Data(vcControlName)

                        if(vcDataType=="DATE")
                            employeeData=formatDate(employeeData)!!

                        newChild.setText(employeeData)

                        continue

                    }
                    "FILEUPLOAD" ->
                    {
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val linearLayout = LinearLayout(this)
                        linearLayout.orientation = LinearLayout.VERTICAL

                        val newHeader = layoutInflater.inflate(R.layout.form_controls_header, null)

                        val txt_header = newHeader.findViewById<TextView>(R.id.txt_control_header)
                        val mandatory_txt = newHeader.findViewById<ImageView>(R.id.mandatory_txt)
                        if (vcMandatory == "1")
                            mandatory_txt.visibility = LinearLayout.VISIBLE
                        else
                            mandatory_txt.visibility = LinearLayout.GONE
                        txt_header.text = vcControlTitle

                        // Upload rows reuse the form_control_textbox layout. Its txt_filename view
                        // is where validation, formulas and saving read the chosen file name.
                        val newChild: View =
                            layoutInflater.inflate(R.layout.form_control_textbox, null)
                        val rl_image = newChild.findViewById<LinearLayout>(R.id.rl_image)
                        val linear_expandable =
                            newChild.findViewById<LinearLayout>(R.id.linear_expandable)

                        val ivSearch: ImageView = newChild.findViewById(R.id.ivSearch)
                        val txtfiledTag = newChild.findViewById<TextView>(R.id.txtfiledTag)
                        val txt_filename = newChild.findViewById<TextView>(R.id.txt_filename)
                        val iv_textDownload = newChild.findViewById<ImageView>(R.id.iv_textDownload)
                        val rl_fileUpload =   newChild.findViewById<LinearLayout>(R.id.rl_fileUpload)
                        val ivChallanAdd = newChild.findViewById<TextView>(R.id.ivChallanAdd)
                        ivChallanAdd.setTypeface(
                            Typeface.createFromAsset(
                                assets,
                                "fonts/fontawesome-webfont.ttf"
                            )
                        )

                        val iv_picDocuMent = newChild.findViewById<AppCompatImageView>(R.id.iv_picDocuMent)

                        // In "W" mode the row offers the upload, search and preview actions. In
                        // any other mode only the download action is shown, and a ClickHandler
                        // receives the file name view.
                        if(vcMode=="W") {
                            rl_fileUpload.visibility = LinearLayout.VISIBLE
                            rl_image.setOnClickListener(RowClickListener(this,txtfiledTag,txt_filename ,iv_textDownload,linear_expandable,vcRowNo,vcColNo,iSlNo,iv_picDocuMent))
                            ivSearch.setOnClickListener(ExtendedHoursMultiClickListener(txtfiledTag,txt_filename,linear_expandable,iv_picDocuMent,7))
                            ivChallanAdd.visibility=View.GONE

                            iv_picDocuMent.setOnClickListener(ExtendedHoursDashboardClickListener(12,iv_picDocuMent,this))

                        }
                        else
                        {
                            linear_expandable.visibility = LinearLayout.VISIBLE
                            ivSearch.visibility=LinearLayout.GONE
                            rl_fileUpload.visibility=LinearLayout.GONE
                            ivChallanAdd.visibility=View.VISIBLE
                            iv_picDocuMent.visibility=LinearLayout.GONE
                            ivChallanAdd.setOnClickListener(ClickHandler(this,txt_filename,0))
                        }

                        // The stored file name from the employee record goes into both the tag and
                        // the name views; validation and saving read txt_filename.
                        var employeeData = load_Employee_Data(vcControlName)

                        txtfiledTag.text=employeeData

                        txt_filename.text=employeeData

                        // With a stored file the expandable part is shown, and the icon is chosen
                        // from the extension of part 15. Other extensions get no image; without a
                        // stored file the part stays hidden.
                        if(employeeData!=""){
                            linear_expandable.visibility=LinearLayout.VISIBLE
                            val colorDrawable = resources
                            var split = vcFile.split(".").toTypedArray()
                            val fileExt = split[split.size - 1]
                            if (fileExt.contains("pdf")) {
                                var doc_thumb = colorDrawable.getDrawable(R.drawable.pdf_file)
                                iv_textDownload.setImageDrawable(doc_thumb)
                            } else if (fileExt.contains("doc")) {
                                var doc_thumb = colorDrawable.getDrawable(R.drawable.doc_file)
                                iv_textDownload.setImageDrawable(doc_thumb)
                            } else if (fileExt.contains("docx")) {
                                var doc_thumb = colorDrawable.getDrawable(R.drawable.docx_file)
                                iv_textDownload.setImageDrawable(doc_thumb)
                            } else if (fileExt.contains("xls")) {
                                var doc_thumb = colorDrawable.getDrawable(R.drawable.xls_file)
                                iv_textDownload.setImageDrawable(doc_thumb)
                            } else if (fileExt.contains("xlsx")) {
                                var doc_thumb = colorDrawable.getDrawable(R.drawable.xls_file)
                                iv_textDownload.setImageDrawable(doc_thumb)
                            }
                            else
                                iv_textDownload.setImageBitmap(null)

                        }else{
                            linear_expandable.visibility=LinearLayout.GONE
                        }

                        edArrayList.add(newChild)

                        layoutParams.setMargins(20, 40, 20, 0)

                        linearBatchDynamic[j]!!.addView(newHeader)
                        linearBatchDynamic[j]!!.addView(newChild)

                        continue
                    }
                    "FILEDOWNLOAD" ->
                    {
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val linearLayout = LinearLayout(this)
                        linearLayout.orientation = LinearLayout.VERTICAL

                        val newHeader = layoutInflater.inflate(R.layout.form_controls_header, null)

                        val txt_header = newHeader.findViewById<TextView>(R.id.txt_control_header)
                        val mandatory_txt = newHeader.findViewById<ImageView>(R.id.mandatory_txt)
                        if (vcMandatory == "1")
                            mandatory_txt.visibility = LinearLayout.VISIBLE
                        else
                            mandatory_txt.visibility = LinearLayout.GONE
                        txt_header.text = vcControlTitle

                        val newChild: View =
                            layoutInflater.inflate(R.layout.form_control_textbox, null)
                        val rl_image = newChild.findViewById<LinearLayout>(R.id.rl_image)
                        val linear_expandable =
                            newChild.findViewById<LinearLayout>(R.id.linear_expandable)

                        val ivSearch: ImageView = newChild.findViewById(R.id.ivSearch)
                        val txtfiledTag = newChild.findViewById<TextView>(R.id.txtfiledTag)
                        val txt_filename = newChild.findViewById<TextView>(R.id.txt_filename)
                        val txt_filepath = newChild.findViewById<TextView>(R.id.txt_filepath)
                        val iv_textDownload = newChild.findViewById<ImageView>(R.id.iv_textDownload)
                        val rl_fileUpload =   newChild.findViewById<LinearLayout>(R.id.rl_fileUpload)
                        val ivChallanAdd = newChild.findViewById<TextView>(R.id.ivChallanAdd)
                        ivChallanAdd.setTypeface(
                            Typeface.createFromAsset(
                                assets,
                                "fonts/fontawesome-webfont.ttf"
                            )
                        )

                        val iv_picDocuMent = newChild.findViewById<AppCompatImageView>(R.id.iv_picDocuMent)
                        linear_expandable.visibility = LinearLayout.VISIBLE
                        ivSearch.visibility = LinearLayout.GONE
                        rl_fileUpload.visibility=LinearLayout.GONE
                        ivChallanAdd.visibility=View.VISIBLE
                        iv_picDocuMent.visibility=LinearLayout.GONE

                        // Download rows always show only the download action. ClickHandler
                        // receives txt_filepath, which holds the stored name and is what
                        // validation and saving read for FILEDOWNLOAD.
                        ivChallanAdd.setOnClickListener(ClickHandler(this,txt_filepath,1))

                        var employeeData = load_Employee_Data(vcControlName)

                        txtfiledTag.text=employeeData

                        txt_filename.text=employeeData

                        txt_filepath.text=employeeData

                        if(employeeData!=""){
                            linear_expandable.visibility=LinearLayout.VISIBLE
                            val colorDrawable = resources
                            // Here the icon comes from the extension of the stored name itself.
                            var split = employeeData.split(".").toTypedArray()
                            val fileExt = split[split.size - 1]
                            if (fileExt.contains("pdf")) {
                                var doc_thumb = colorDrawable.getDrawable(R.drawable.pdf_file)
                                iv_textDownload.setImageDrawable(doc_thumb)
                            } else if (fileExt.contains("doc")) {
                                var doc_thumb = colorDrawable.getDrawable(R.drawable.doc_file)
                                iv_textDownload.setImageDrawable(doc_thumb)
                            } else if (fileExt.contains("docx")) {
                                var doc_thumb = colorDrawable.getDrawable(R.drawable.docx_file)
                                iv_textDownload.setImageDrawable(doc_thumb)
                            } else if (fileExt.contains("xls")) {
                                var doc_thumb = colorDrawable.getDrawable(R.drawable.xls_file)
                                iv_textDownload.setImageDrawable(doc_thumb)
                            } else if (fileExt.contains("xlsx")) {
                                var doc_thumb = colorDrawable.getDrawable(R.drawable.xls_file)
                                iv_textDownload.setImageDrawable(doc_thumb)
                            }
                            else
                                iv_textDownload.setImageBitmap(null)

                        }else{
                            linear_expandable.visibility=LinearLayout.GONE
                        }

                        edArrayList.add(newChild)

                        layoutParams.setMargins(20, 40, 20, 0)

                        linearBatchDynamic[j]!!.addView(newHeader)
                        linearBatchDynamic[j]!!.addView(newChild)

                        continue

                    }
                    "DATEPICKER"->{
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val linearLayout = LinearLayout(this)
                        linearLayout.orientation = LinearLayout.VERTICAL

                        val newHeader = layoutInflater.inflate(R.layout.form_controls_header, null)

                        val txt_header = newHeader.findViewById<TextView>(R.id.txt_control_header)
                        val mandatory_txt = newHeader.findViewById<ImageView>(R.id.mandatory_txt)
                        if (vcMandatory == "1")
                            mandatory_txt.visibility = LinearLayout.VISIBLE
                        else
                            mandatory_txt.visibility = LinearLayout.GONE
                        txt_header.text = vcControlTitle

                        val newChild: EditText
                        newChild = EditText(this)

                        var employeeData = load_Employee_Data(vcControlName)

                        if(vcDataType=="DATE")
                            employeeData=formatDate(employeeData)!!

                        newChild!!.setText(employeeData)
                        newChild!!.id = View.generateViewId()
                        // Date fields take no keyboard input: TYPE_NULL with focus and cursor off,
                        // so the value can only come from the picker.
                        newChild!!.inputType = InputType.TYPE_NULL

                        newChild.isFocusable = false
                        newChild.isCursorVisible = false

                        // Mode "R" removes the touch handler and the tint, so the field shows the
                        // date but cannot open the picker. Other modes attach a TouchHandler in
                        // mode 0 for this position.
                        if(vcMode=="R"){
                            newChild.setOnTouchListener(null)
                            newChild.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                        }else{
                            newChild!!.setBackground(getDrawable(edittext_background_rectangle_theme))
                            newChild.setOnTouchListener(TouchHandler(this, i, j, newChild, vcRuntimeVisible, 0))
                        }

                        // A read-only flag of "1" in part 24 also disables the field after the
                        // touch handler is set.
                        if (vcReadOnly == "1") {
                            newChild.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                            UiHelper.configureEditText(newChild, false, false, 0)
                        }

                        newChild!!.textSize = 15.0f
                        newChild!!.setHintTextColor(hint_inside_text_color)

                        newChild!!.layoutParams = layoutParams
                        newChild!!.setTextColor(inside_text_color)

                        newChild!!.setPadding(15, 25, 15, 25)
                        newChild!!.imeOptions = EditorInfo.IME_ACTION_DONE

                        newChild.setPadding(15, 25, 15, 25)

                        newChild.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icons8_calendar_24, 0)

                        edArrayList.add(newChild)

                        layoutParams.setMargins(20, 40, 20, 0)

                        linearBatchDynamic[j]!!.addView(newHeader)
                        linearBatchDynamic[j]!!.addView(newChild)

                    }
                    "DROPDOWNLIST"->{
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val linearLayout = LinearLayout(this)
                        linearLayout.orientation = LinearLayout.VERTICAL

                        val newHeader = layoutInflater.inflate(R.layout.form_controls_header, null)

                        val txt_header = newHeader.findViewById<TextView>(R.id.txt_control_header)
                        val mandatory_txt = newHeader.findViewById<ImageView>(R.id.mandatory_txt)
                        if (vcMandatory == "1")
                            mandatory_txt.visibility = LinearLayout.VISIBLE
                        else
                            mandatory_txt.visibility = LinearLayout.GONE
                        txt_header.text = vcControlTitle

                        // The touch handler receives the field wrapped in an array
                        val switchViews = arrayOf(EditText(this))
                        val newChild: EditText
                        newChild = switchViews[0]
                        // The field first shows the default text (part 11). It is replaced by the
                        // label of the option whose key equals the prefilled employee value.
                        // contrltypelvalue_al gets the prefilled value even when no option
                        // matches.
                        var employeeData = load_Employee_Data(vcControlName)

                        newChild!!.setText(vcValue)
                        contrltypelvalue_al!![i].set(j,employeeData)

                        // The options come from the _temp list parsed in the first pass for the
                        // same section and control.
                        val ddlYearSolDup =parentchild_al_temp!![i][j]

                        for (k in 0 until ddlYearSolDup.size) {
                            var value = ddlYearSolDup.get(k).key

                            var key = ddlYearSolDup.get(k).value

                            if (employeeData == value) {
                                // For DATE data the matched option's label is reformatted like
                                // other dates.
                                if(vcDataType=="DATE")
                                    key=formatDate(key!!)!!
                                newChild!!.setText(key)
                            }
                        }

                        newChild!!.id = View.generateViewId()
                        newChild!!.imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_DONE
                        newChild!!.setRawInputType(InputType.TYPE_NULL)
                        newChild!!.textSize = 15.0f
                        newChild!!.setHintTextColor(hint_inside_text_color)

                        newChild!!.layoutParams = layoutParams
                        newChild!!.setTextColor(inside_text_color)
                        newChild!!.setBackground(getDrawable(edittext_background_rectangle_theme))
                        newChild!!.setPadding(15, 25, 15, 25)
                        newChild!!.imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_DONE

                        newChild.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_chevron_down_32,
                            0
                        )

                        // Not focusable, so a tap goes to the touch handler instead of opening a
                        // keyboard.
                        newChild.isFocusable = false

                        if(vcMode=="R"){
                            newChild.setOnTouchListener(null)
                            newChild.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                        }else {
                            newChild.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.icon_chevron_down_32,
                                0
                            )
                            newChild.setOnTouchListener(
                                TouchHandler(
                                    this,
                                    i,
                                    j,
                                    switchViews,
                                    vcRuntimeVisible,
                                    1
                                )
                            )
                        }
                        edArrayList.add(newChild)
                        layoutParams.setMargins(20, 40, 20, 0)
                        linearBatchDynamic[j]!!.addView(newHeader)
                        linearBatchDynamic[j]!!.addView(newChild)


                        continue
                    }
                    "DROPDOWNLIST:DB"->{
                        val layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                        val linearLayout = LinearLayout(this)
                        linearLayout.orientation = LinearLayout.VERTICAL

                        val newHeader = layoutInflater.inflate(R.layout.form_controls_header, null)

                        val txt_header = newHeader.findViewById<TextView>(R.id.txt_control_header)
                        val mandatory_txt = newHeader.findViewById<ImageView>(R.id.mandatory_txt)
                        if (vcMandatory == "1")
                            mandatory_txt.visibility = LinearLayout.VISIBLE
                        else
                            mandatory_txt.visibility = LinearLayout.GONE
                        txt_header.text = vcControlTitle

                        val newChild: EditText
                        newChild = EditText(this)
                        // The prefilled value is stored as the submitted value and recorded in
                        // dropdowndb_text_details. The shown text stays the default until the
                        // DB-list chain returns the matching label.
                        var employeeData = load_Employee_Data(vcControlName)

                        contrltypelvalue_al!![i].set(j,employeeData)
                        dropdowndb_text_details!!.add(FormFieldValue(vcControlName,vcItems,employeeData,lineArray))

                        val ddlYearSolDup =parentchild_al_temp!!.get(i).get(j)

                        newChild!!.id = View.generateViewId()
                        newChild!!.imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_DONE
                        newChild!!.setRawInputType(InputType.TYPE_NULL)
                        newChild!!.setText(vcValue)
                        newChild!!.textSize = 15.0f
                        newChild!!.setHintTextColor(hint_inside_text_color)

                        newChild!!.layoutParams = layoutParams
                        newChild!!.setTextColor(inside_text_color)
                        newChild!!.setBackground(getDrawable(edittext_background_rectangle_theme))
                        newChild!!.setPadding(15, 25, 15, 25)
                        newChild!!.imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_DONE

                        newChild.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.icon_chevron_down_32,
                            0
                        )

                        newChild.isFocusable = false

                        // Mode "R" leaves the field without any click action; other modes open the
                        // chooser screen.
                        if(vcMode=="R"){
                            newChild.setOnTouchListener(null)
                            newChild.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                        }else {
                            newChild.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.icon_chevron_down_32,
                                0
                            )
                            // Unlike plain dropdowns, this opens a separate chooser screen. Its
                            // result returns through onActivityResult under
                            // DROP_DOWN_CHOOSER_CODE.
                            newChild.setOnClickListener {
                                openDropDownChooser(this,vcItems,vcControlName,vcControlTitle,i,j,it)
                            }
                        }
                        edArrayList.add(newChild)

                        layoutParams.setMargins(20, 40, 20, 0)

                        linearBatchDynamic[j]!!.addView(newHeader)
                        linearBatchDynamic[j]!!.addView(newChild)

                        continue
                    }
                    else -> {


                            // Any other control type becomes an EditText prefilled from the
                            // employee record. It follows the same mode and read-only rules as
                            // TEXTBOX but has no length filter.
                            val layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            val linearLayout = LinearLayout(this)
                            linearLayout.orientation = LinearLayout.VERTICAL

                            val newHeader = layoutInflater.inflate(R.layout.form_controls_header, null)

                            val txt_header = newHeader.findViewById<TextView>(R.id.txt_control_header)
                            val mandatory_txt = newHeader.findViewById<ImageView>(R.id.mandatory_txt)
                            if (vcMandatory == "1")
                                mandatory_txt.visibility = LinearLayout.VISIBLE
                            else
                                mandatory_txt.visibility = LinearLayout.GONE
                            txt_header.text = vcControlTitle

                            val newChild: EditText
                            newChild = EditText(this)

                            var employeeData = load_Employee_Data(vcControlName)

                            if(vcDataType=="DATE")
                                employeeData=formatDate(employeeData)!!

                            newChild!!.setText(employeeData)
                            newChild!!.id = View.generateViewId()

                        if (vcMode=="W") {
                            when (vcDataType) {
                                "INT","BIGINT","NUMERIC" ->{
                                    newChild.setInputType(
                                        InputType.TYPE_CLASS_NUMBER
                                                or InputType.TYPE_NUMBER_FLAG_DECIMAL
                                                or InputType.TYPE_NUMBER_FLAG_SIGNED
                                    )
                                }
                                else -> {
                                    newChild.setInputType(InputType.TYPE_CLASS_TEXT)
                                }
                            }

                            newChild!!.setBackground(getDrawable(edittext_background_rectangle_theme))
                            newChild.setFocusable(true)
                            newChild.setCursorVisible(true)

                            }else{

                                newChild.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                UiHelper.configureEditText(newChild, false, false, 0)
                            }

                            if (vcReadOnly == "1") {
                                newChild.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                UiHelper.configureEditText(newChild, false, false, 0)
                            }

                            newChild!!.textSize = 15.0f
                            newChild!!.setHintTextColor(hint_inside_text_color)

                            newChild!!.layoutParams = layoutParams
                            newChild!!.setTextColor(inside_text_color)

                            newChild!!.setPadding(15, 25, 15, 25)
                            newChild!!.imeOptions = EditorInfo.IME_ACTION_DONE
                            newChild!!.setPadding(15, 25, 15, 25)

                            edArrayList.add(newChild)

                            layoutParams.setMargins(20, 40, 20, 0)

                            linearBatchDynamic[j]!!.addView(newHeader)
                            linearBatchDynamic[j]!!.addView(newChild)

                    }

                }

            }
            // The section header, now holding all wrappers, is added to the page. The section's
            // views are stored at allEds[i], in step with the section index.
            form_data_ll!!.addView(newHeader)
            allEds!!.add(edArrayList)
        }

        // Runs only after every section is built, because the formula and visibility steps read
        // allEds across all sections.
        make_Validation_All()
    }

    // Opens a date picker preset to the date already in the field (or today when empty or unparsable).
    private fun onDynamicFormTouch(i: Int, i2: Int, edtView: EditText, clientChangeFomulaBind: String, view: View, motionEvent: MotionEvent): Boolean {
        // Reacts only to the finger being lifted, and only when the stored view is an EditText. It
        // always returns false, so the touch is not consumed.
        return if (motionEvent.action != MotionEvent.ACTION_UP || allEds!![i][i2] !is EditText) {
            false
        } else {
            val instance = Calendar.getInstance()
            val edttext_text = edtView.text.toString().trim { it <= ' ' }
            var mYear = 0
            var mMonth = 0
            var mDay = 0
            if (edttext_text == "") {
                mYear = instance[Calendar.YEAR]
                mMonth = instance[Calendar.MONTH]
                mDay = instance[Calendar.DATE]
            } else {
                // The field's text must match dateFormat to preset the picker; text in any other
                // pattern falls back to today.
                val sdf = SimpleDateFormat(
                    dateFormat, Locale.US
                )
                try {
                    val mDate = sdf.parse(edttext_text)
                    val mCalendar = Calendar.getInstance()
                    mCalendar.time = mDate
                    mYear = mCalendar[Calendar.YEAR]
                    mMonth = mCalendar[Calendar.MONTH]
                    mDay = mCalendar[Calendar.DATE]
                } catch (e: ParseException) {
                    e.printStackTrace()
                    mYear = instance[Calendar.YEAR]
                    mMonth = instance[Calendar.MONTH]
                    mDay = instance[Calendar.DATE]
                }
            }
            // DateSetHandler in mode 0 receives the picked date together with this field and its
            // formula binding.
            val datePickerDialog = DatePickerDialog(this, DateSetHandler(this, edtView, clientChangeFomulaBind, 0), mYear, mMonth, mDay)
            datePickerDialog.setTitle("Select date")
            datePickerDialog.show()
            false
        }
    }

    // Applies the chosen parent/child option to the field and stores its value.
    private fun setParentChildValue(edtView: Array<EditText>, view: View, i: Int, i2: Int, clientChangeFomulaBind: String, di: DialogInterface, i3: Int) {
        // The array slot is refreshed with the view found by the touched view's id, so the
        // caller's array holds the live field afterwards.
        edtView[0] = findViewById(view.id)
        (edtView[0] as TextView).text = parentchild_al_temp!![i][i2][i3].text
        // The option index from the dialog (i3) picks the same item in parentchild_al_temp that
        // ddl_list_al showed at that position.
        val value = parentchild_al_temp!![i][i2][i3].value
        contrltypelvalue_al!![i].set(i2, value)
        // A non-empty formula binding restarts the recalculation chain at the first formula.
        if (clientChangeFomulaBind != "") {
            replaceformula_index = 0
            reCalculate_formula()
        }
        // The dialog closes only after the value is stored and any recalculation request has been
        // sent.
        di.dismiss()
    }

    /**
     * Remembers the label text as the file to download. It then either asks for storage access,
     * whose grant callback resumes the download, or downloads at once.
     */
    private fun onDynamicFormViewClick(view: TextView) {
        val edt_value = view.text.toString().trim { it <= ' ' }
        temp_file_name = edt_value
        if (!checkPermission("SaveFile")) {
            insertDummyContactWrapper("SaveFile")
        } else {
            download_Saved_File()
        }
    }

    /**
     * Same flow as onDynamicFormViewClick, for the other label of a file row.
     */
    private fun onDynamicFormDownloadClick(view: TextView) {
        val filename = view.text.toString().trim { it <= ' ' }
        temp_file_name = filename
        if (!checkPermission("SaveFile")) {
            insertDummyContactWrapper("SaveFile")
        } else {
            download_Saved_File()
        }
    }

    /**
     * Posts a download request with module id 12 for temp_file_name, using the session keys held
     * by the view model. DownloadCallback in mode 4 handles the reply. The file name is set on the
     * view model before the request is built.
     */
    private fun download_Saved_File() {
        viewModel.fileName = temp_file_name
        val context = viewModel.getContext()
        val s = AppConstants.baseUrl + AppConstants.endpoint;
        val jsparams = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)")
        try {
            jsparams.accumulate("moduleId", "12")
            jsparams.accumulate("subModuleId", "0")
            jsparams.accumulate("companyId", viewModel.companyId)
            jsparams.accumulate("SessionKey", viewModel.session_Key)
            jsparams.accumulate("employeeId", viewModel.employeeId)
            jsparams.accumulate("companyCode", viewModel.companyCode)
            jsparams.accumulate("downloadFileName",viewModel.fileName)
        } catch (js_ex: JSONException) {
            js_ex.printStackTrace()
        }

        ApiClient(context).postUserPin(s, jsparams, DownloadCallback(viewModel, context, 4))
    }

    /**
     * Sends the formula at formula_index for evaluation. Each control adds its current value under
     * its name (part 1): EditText types give their text, dropdowns their stored value and any
     * other type an empty string. Numeric types turn empty into 0, and text and date types are
     * quoted. Every [name] in the formula is replaced, so "[QTY]*[RATE]" with 2 and 5 becomes
     * "2*5". The flag is cleared so that the reply advances formula_index.
     */
    private fun execute_Formula() {
        var formula_string = formula_details!![formula_index].formula
        formula_tempname = formula_details!![formula_index].name
        val formulaParamList: MutableList<FormulaParam> = ArrayList()
        val size = employeeFormDataArrayList!!.size
        for (i in 0 until size) {
            val formConfigList: List<ConfirmationFormConfig> = employeeFormDataArrayList!![i].formConfig
            val size2 = formConfigList.size
            for (j in 0 until size2) {
                val vProp = formConfigList[j].vcProperty.split("¥").toTypedArray()
                var key_id_value = ""
                var vc_Control_Type = ""
                var vc_Value_Type = ""
                // When a property string has too few parts, the parts not yet read stay empty. The
                // error is logged and the control still adds a pair.
                try {
                    key_id_value = vProp[1]
                    vc_Control_Type = vProp[3]
                    vc_Value_Type = vProp[4]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                var edt_value = ""
                when (vc_Control_Type) {
                    "TEXTBOX", "DROPDOWNLIST", "DROPDOWNLIST:DB", "DATEPICKER" -> edt_value = /*this is EditText*/
                        if (allEds!![i][j] is EditText) {
                            val edt = allEds!![i][j] as EditText
                            // Dropdowns contribute their stored value; the other listed types
                            // contribute their trimmed text.
                            if (vc_Control_Type == "DROPDOWNLIST" || vc_Control_Type == "DROPDOWNLIST:DB") {
                                contrltypelvalue_al!![i][j]
                            } else {
                                edt.text.toString().trim { it <= ' ' }
                            }
                        } else {
                            ""
                        }
                }
                var formulavalue = edt_value
                when (vc_Value_Type) {
                    "NUMERIC", "INT", "BIGINT" -> if (edt_value == "") {
                        formulavalue = "0"
                    }
                    "DATETIME", "NVARCHAR", "BIT", "CHAR", "DATE", "TIME", "VARCHAR" -> formulavalue = "\"$edt_value\""
                }
                formulaParamList.add(FormulaParam(key_id_value, formulavalue))
            }
        }
        var i = 0
        val f_size = formulaParamList.size
        while (i < f_size) {
            val tempData = formulaParamList[i]
            val paramName = "[" + tempData.name + "]"
            formula_string = formula_string!!.replace(paramName, tempData.value)
            i++
        }
        formula_from_recalculate = false
        viewModel.start(moduleName!!,employeeCode!!,flowType!!,stageID,refNo,formula_string!!)
    }

    /**
     * Requests the DB list for the entry at replace_index. The entry's fieldTitle becomes the list
     * text. Each control's name (part 1) in that text is replaced by the control's value, quoted
     * for text types and 0 for empty numbers. Unlike the formula paths, names are matched without
     * brackets, so any plain occurrence of a name is replaced. The entry's name and value are kept
     * for the detailsResponse observer, which fills the field when the list returns.
     */
    private fun execute_dropdowndb_formula() {
        var formula_string = dropdowndb_text_details?.get(replace_index)!!.fieldTitle
        dropDown_temp_Name = dropdowndb_text_details?.get(replace_index)!!.fieldName
        dropDown_temp_autoFillValue = dropdowndb_text_details?.get(replace_index)!!.fieldValue
        val formulaParamList: MutableList<StringPair> = ArrayList()
        val size = employeeFormDataArrayList!!.size
        for (i in 0 until size) {
            val formConfigList: List<ConfirmationFormConfig> = employeeFormDataArrayList!![i].formConfig
            val size2 = formConfigList.size
            for (j in 0 until size2) {
                val vProp = formConfigList[j].vcProperty.split("¥").toTypedArray()
                val key_id_value = vProp[1]
                val vc_Control_Type = vProp[3]
                val vc_Value_Type = vProp[4]
                val labeltext_value = vProp[7]
                var id = ""
                // Only EditTexts of the listed types and checked radio groups contribute a value;
                // any other view gives an empty string.
                id = if (allEds!![i][j] is EditText) {
                    if (vc_Control_Type == "BUTTON:DB" || vc_Control_Type == "TEXTBOX" || vc_Control_Type == "AUTOCOMPLEDTEXT:DB" || vc_Control_Type == "TEXTAREA" || vc_Control_Type == "DROPDOWNLIST" || vc_Control_Type == "DROPDOWNLIST:DB" || vc_Control_Type == "DATEPICKER"
                    ) {
                        /*this is EditText*/
                        if (vc_Control_Type == "BUTTON:DB" || vc_Control_Type == "DROPDOWNLIST" || vc_Control_Type == "DROPDOWNLIST:DB") {
                            contrltypelvalue_al!!.get(i).get(j)
                        } else {
                            (allEds!!.get(i).get(j) as EditText).text.toString().trim { it <= ' ' }
                        }
                    } else {
                        ""
                    }
                } else if (allEds!![i][j] is RadioGroup && vc_Control_Type == "RADIOBUTTONLIST") {
                    // For radio groups the checked button's tag is the value; a group with nothing
                    // checked gives an empty string.
                    val checkId = (allEds!![i][j] as RadioGroup).checkedRadioButtonId
                    if (checkId != -1) {
                        val radioButton = findViewById<View>(checkId) as RadioButton
                        radioButton.tag.toString()
                    } else {
                        ""
                    }
                } else {
                    ""
                }
                var value = id;
                when (vc_Value_Type) {
                    "NUMERIC", "INT", "BIGINT" -> if (id == "") {
                        value = "0"
                    }
                    "DATETIME", "NVARCHAR", "BIT", "CHAR", "DATE", "TIME", "VARCHAR" -> value = "\"$id\""
                }
                formulaParamList.add(StringPair(key_id_value, value, labeltext_value))
            }
        }
        var i = 0
        val f_size = formulaParamList.size
        while (i < f_size) {
            val tempData = formulaParamList[i]
            val paramName = tempData.first
            formula_string = formula_string!!.replace(paramName, tempData.second)
            i++
        }
        // Keep the lookup request on the view model, then request the DB list
        viewModel.label_text = formula_string!!
        viewModel.refNo = refNo
        viewModel.moduleName = moduleName!!
        val context = viewModel.getContext()
        val s = AppConstants.baseUrl + AppConstants.endpoint
        val jsparams = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)")
        try {
            // Module id 8, with DBlistName carrying the substituted text, asks for the list;
            // ResponseCallback in mode 0 receives the reply.
            jsparams.accumulate("moduleId", "8")
            jsparams.accumulate("subModuleId", "0")
            jsparams.accumulate("employeeId", viewModel.employeeId)
            jsparams.accumulate("userCode", viewModel.mobileUserId)
            jsparams.accumulate("companyId", viewModel.companyId)
            jsparams.accumulate("SessionKey", viewModel.session_Key)
            jsparams.accumulate("role", viewModel.role)
            jsparams.accumulate("moduleName", viewModel.moduleName)
            jsparams.accumulate("REFID", viewModel.refNo)
            jsparams.accumulate("RefemployeeId", viewModel.employeeId)
            jsparams.accumulate("DBlistName", viewModel.label_text)
        } catch (js_ex: JSONException) {
            js_ex.printStackTrace()
        }
        ApiClient(context).postRequest(s, jsparams, ResponseCallback(viewModel, context, 0))
    }

    // ****************************************************** Form validation & File access ***************************************************************************************************************


// ................................................. Find Default ShowHide .............................................................
    private fun findDefaultShowHide() {
        val al_temp = employeeFormDataArrayList
        for (a in al_temp!!.indices) {
            val temp_List = employeeFormDataArrayList!!.get(a).formConfig
            for (b in temp_List.indices) {
                val temp: String = temp_List[b].vcProperty
                val split = temp.split("\u00a5").toTypedArray()
                val temp_id = split[0]

                val temp_control_type = split[3]
                when (temp_control_type) {
                    "DROPDOWNLIST", "DROPDOWNLIST:DB" -> {
                        val contrltypelvalue_al = contrltypelvalue_al
                        val value = contrltypelvalue_al!!.get(a)[b]
                        showHide(temp_id, value)
                    }
                }
            }
        }
    }

    // ................................................................... Establish Parent Child Relation .................................................................
    private fun findParentChildRelation(parent_opt_id: String, parent_value: String) {
        val al_temp = employeeFormDataArrayList

        for (a in al_temp!!.indices) {
            val temp_List = employeeFormDataArrayList!!.get(a).formConfig
            for (b in temp_List.indices) {
                val temp: String = temp_List[b].vcProperty
                val split = temp.split("\u00a5").toTypedArray()
                val temp_id = split[0]
                val temp_datalength = split[1]
                val temp_title = split[2]
                val temp_control_type = split[3]
                val temp_ddl_Type = split[4]
                val temp_db_ref = split[5]
                val temp_require_v = split[6]
                val temp_examples = split[7]
                val temp_default_value = split[8]
                val temp_party_dropdown = split[9]
                val temp_search_panel = split[10]
                val temp_panel_id = split[11]
                val temp_datatype = split[12]
                val temp_linkding_column = split[13]
                val temp_user_defind_table_id = split[14]
                val temp_is_primary_key = split[15]
                val temp_multi_value = split[16]
                val temp_link_to = split[17]
                val temp_show_hide_parent_id = split[18]
                val temp_encryption = split[19]
                val temp_editable = split[20]
                val temp_show_hide_parent_value = split[21]
                val temp_encryption_link_to = split[22]
                val temp_multi_value_parent_id = split[24]
                val temp_apply_linkding = split[25]
                val temp_linking_column = split[26]
                val temp_collpase = split[27]
                val temp_formula = split[28]
                val temp_appington = split[29]
                val temp_auto_generate = split[30]
                val temp_sequence_no = split[31]
                val temp_visible = split[32]

                if (parent_opt_id == temp_id) {
                    if (temp_control_type == "TEXTBOX") {                               //   EditText
                        if (allEds!!.get(a)[b] is EditText) {
                            val edt: EditText = allEds!!.get(a)[b] as EditText
                            edt.setText(parent_value)
                        }
                    } else {                                                 // DropDownList
                        if (allEds!!.get(a)[b] is EditText) {
                            val edt: EditText = allEds!!.get(a)[b] as EditText
                            edt.setText(parent_value)
                        }
                    }
                }
            }
        }
    }

    // ............................................. form_validation ......................................................
    private fun form_validation() {

        var is_success = true
        // The para label lets a failure inside the inner loop leave both loops at once.
        para@ for (a in employeeFormDataArrayList!!.indices) {
            val temp_List = employeeFormDataArrayList!!.get(a).formConfig
            for (b in temp_List.indices) {
                val temp: String = temp_List[b].vcProperty
                val split = temp.split("\u00a5").toTypedArray()
                val temp_id = split[0]
                val temp_datalength = split[1]
                val temp_title = split[2]
                val temp_control_type = split[3]
                val temp_ddl_Type = split[4]
                val temp_db_ref = split[5]
                val temp_require_v = split[6]
                val temp_examples = split[7]
                val temp_default_value = split[8]
                val temp_party_dropdown = split[9]
                val temp_search_panel = split[10]
                val temp_panel_id = split[11]
                val temp_datatype = split[12]
                val temp_linkding_column = split[13]
                val temp_user_defind_table_id = split[14]
                val temp_is_primary_key = split[15]
                val temp_multi_value = split[16]
                val temp_link_to = split[17]
                val temp_show_hide_parent_id = split[18]
                val temp_encryption = split[19]
                val temp_editable = split[20]
                val temp_show_hide_parent_value = split[21]
                val temp_encryption_link_to = split[22]
                val temp_browser_type = split[23]
                val temp_multi_value_parent_id = split[24]
                val temp_apply_linkding = split[25]
                val temp_linking_column = split[26]
                val temp_collpase = split[27]
                val temp_formula = split[28]
                val temp_appington = split[29]
                val temp_auto_generate = split[30]
                val temp_sequence_no = split[31]
                val temp_visible = split[32]

                // The view at the same coordinates as the config; create_Dynamic_Form adds exactly
                // one per control.
                val componentView = allEds!!.get(a)[b]
                var isSelected = false

                // A field becomes required when its parent dropdown holds one of the listed values
                if (temp_multi_value_parent_id == "0" || temp_multi_value_parent_id == "1") {
                    // Applies only when part 24 is "0" or "1". Part 21 with "ddl" removed must
                    // read "parent|values", with values separated by ";". For "ddl12|A;B" the
                    // field is required when getddlValue_For("12") returns A or B. A condition
                    // without exactly one "|" never applies.
                    val p_split = temp_show_hide_parent_value.replace("ddl", "").split("|").toTypedArray()
                    if (p_split.size == 2) {
                        val temp_parent_id = p_split[0]
                        val temp_parent_value = p_split[1]

                        if (temp_parent_value.contains(";")) {
                            val temp_value_split = temp_parent_value.split(";").toTypedArray()
                            if (temp_value_split.any { it == getddlValue_For(temp_parent_id) }) {
                                isSelected = true
                            }
                        } else {
                            if (temp_parent_value == getddlValue_For(temp_parent_id)) {
                                isSelected = true
                            }
                        }
                    }
                }

                // Control types not listed here, such as RADIOBUTTONLIST, are never checked.
                when (temp_control_type) {
                    "TEXTBOX", "TEXTAREA" -> {
                        if (componentView is EditText) {
                            val c = componentView
                            val value = c.text.toString().trim { it <= ' ' }

                            if (temp_require_v == "1" || isSelected) {
                                if (value == "") {
                                    show_Validation_Message("Please enter $temp_title")
                                    is_success = false
                                    break@para
                                } else {
                                    // The format check runs only for a required, non-empty value;
                                    // an optional field with a badly formed address passes.
                                    if (temp_datatype == "EMAIL" || temp_datatype == "MOBILE") {
                                        val isFormatOk = valid_Format(value, temp_datatype)
                                        if (!isFormatOk) {
                                            show_Validation_Message("Invalid format ($temp_title)")
                                            is_success = false
                                            break@para
                                        }
                                    }
                                }
                            }
                        }
                    }

                    "AUTOCOMPLEDTEXT:DB", "DROPDOWNLIST:DB", "DATEPICKER" -> {
                        if (componentView is EditText) {
                            val c = componentView
                            val value = c.text.toString().trim { it <= ' ' }
                            // Pickers are checked by their displayed text rather than by the
                            // stored value.
                            if ((temp_require_v == "1" || isSelected) && value == "") {
                                show_Validation_Message("Please select $temp_title")
                                is_success = false
                                break@para
                            }
                        }
                    }

                    "FILEUPLOAD" -> {
                        // This view must contain txt_filename, or the cast fails. The
                        // message goes to a Toast, not show_Validation_Message.
                        val temp_text_file_upload = (componentView.findViewById<View>(R.id.txt_filename) as TextView).getText().toString().trim { it <= ' ' }
                        if (temp_require_v == "1" || isSelected) {
                            if (temp_text_file_upload == "") {
                                Toast.makeText(this, "Please select " + temp_title, Toast.LENGTH_SHORT).show()
                                is_success = false
                                break@para
                            }
                        }
                    }

                    "FILEDOWNLOAD" -> {
                        // Download rows are checked through txt_filepath, which the row built in
                        // create_Dynamic_Form provides.
                        val temp_text_file_download = (componentView.findViewById<View>(R.id.txt_filepath) as TextView).getText().toString().trim { it <= ' ' }                    //  String
                        if (temp_require_v == "1" || isSelected) {
                            if (temp_text_file_download == "") {
                                Toast.makeText(this, "Please select " + temp_title, Toast.LENGTH_SHORT).show()
                                is_success = false
                                break@para
                            }
                        }
                    }

                    "DROPDOWNLIST" -> {
                        if (componentView is EditText) {
                            val c = componentView
                            val value = c.text.toString().trim { it <= ' ' }
                            if (temp_require_v == "1" || isSelected) {
                                // The "--" placeholder created for empty option items counts as no
                                // selection.
                                if (value == "--" || value == "") {
                                    show_Validation_Message("Please select $temp_title")
                                    is_success = false
                                    break@para
                                }
                            }
                        }
                    }
                }
            }
        }

        if (is_success) {
            // temp_VC_Argument needs at least four "|" parts. With "S|X|1|Proceed?", a prompt
            // reading Proceed? appears; any flag other than 1 skips the prompt.
            val trim = temp_VC_Argument.split("|").toTypedArray()
            addConfirmation(trim[2], trim[3])
        }
    }

    private fun galleryIntent() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        // Arrays.asList gives a fixed-size list, which allows set but not add or remove.
        var al_extensions: MutableList<String> = Arrays.asList(*temp_extensions.split(",".toRegex()).toTypedArray())

        for (i in al_extensions.indices) {
            al_extensions.set(i, al_extensions[i].uppercase(Locale.getDefault()))
        }
        val mimeTypes_al: MutableList<String> = ArrayList()
        for (i in al_extensions.indices) {
            if (al_extensions.get(i) == ".JPG") mimeTypes_al.add("image/jpg")
            if (al_extensions.get(i) == ".JPEG") mimeTypes_al.add("image/jpeg")
            if (al_extensions.get(i) == ".GIF") mimeTypes_al.add("image/gif")
            if (al_extensions.get(i) == ".PNG") mimeTypes_al.add("image/png")
            if (al_extensions.get(i) == ".PDF") mimeTypes_al.add("application/pdf")
            if (al_extensions.get(i) == ".DOC") mimeTypes_al.add("application/msword")
            if (al_extensions.get(i) == ".DOCX") mimeTypes_al.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
            if (al_extensions.get(i) == ".XLS") mimeTypes_al.add("application/vnd.ms-excel")
            if (al_extensions.get(i) == ".XLSX") mimeTypes_al.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
            if (al_extensions.get(i) == ".ZIP") mimeTypes_al.add("application/zip")
            if (al_extensions.get(i) == ".MSG") mimeTypes_al.add("application/vnd.ms-outlook")
        }

        val mimeTypes_arr = mimeTypes_al.toTypedArray<String>()
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes_arr)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        // The choice returns through onActivityResult under SELECT_FILE.
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE)
    }

    /**
     * Copies the request keys from the activity into the view model, then posts the first load
     * request (module id 2) with the session values and request keys. Inside apply, unqualified
     * names refer to the view model, so employeeId, session_Key and level are the view model's
     * values. flowType, formType and moduleName must be non-null, or the !! copies throw.
     * ResponseCallback in mode 3 receives the reply.
     */
    private fun getDataFromServer() {
        viewModel.apply {
            this.flowType               = this@Confirmation_Edit_Activity.flowType!!
            this.formType               = this@Confirmation_Edit_Activity.formType!!
            this.stageId                = this@Confirmation_Edit_Activity.stageID
            this.refNo                  = this@Confirmation_Edit_Activity.refNo
            this.level                  = this@Confirmation_Edit_Activity.level
            this.moduleName             = this@Confirmation_Edit_Activity.moduleName!!

            context.let {
                val url                     = AppConstants.baseUrl + AppConstants.apiPath
                val jsonRequest             = JSONObject(it.getString(R.string.empty_json))

                try {
                    jsonRequest.let {
                        it.accumulate("moduleId",           "2")
                        it.accumulate("subModuleId",        "0")
                        it.accumulate("employeeId",         employeeId)
                        it.accumulate("userCode",           mobileUserId)
                        it.accumulate("companyId",          companyId)
                        it.accumulate("SessionKey",         session_Key)
                        it.accumulate("role",               role)
                        it.accumulate("moduleName",         getModuleName())
                        it.accumulate("stageId",            getStageId())
                        // StageName also carries the stage id.
                        it.accumulate("StageName",          getStageId())
                        it.accumulate("RefemployeeId",      employeeId)
                        it.accumulate("FlowType",           getFlowType())
                        it.accumulate("REFID",              getRefNo())
                        it.accumulate("Level",              level)
                        it.accumulate("RequestType",        formType)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val transmit = JsonRequestSender(it)
                transmit.sendRequest(url, jsonRequest, ResponseCallback(this, it, 3))
            }
        }
    }

    /**
     * Returns the current value of the control whose id (part 0) equals temp_id; the
     * conditional-required checks use it. Dropdowns and DB buttons give their stored value, other
     * listed EditText types their trimmed text and file rows the shown file name. An empty numeric
     * value becomes "0". When several controls share the id the last one wins, and no match gives
     * an empty string.
     */
    private fun getddlValue_For(temp_id: String): String {
        var ddlgetValue: String = ""
        val employeeListSize = employeeFormDataArrayList!!.size

        for ((employeeListIndex) in (0 until employeeListSize).withIndex()) {
            val responseList = employeeFormDataArrayList!![employeeListIndex]
            val responseListSize = responseList.formConfig.size
            for ((responseResultsIndex) in (0 until responseListSize).withIndex()) {
                val responseByID: ConfirmationFormConfig =
                    responseList.formConfig[responseResultsIndex]
                // Fields of a control definition are separated by the yen sign
                val javaArray1 = responseByID.vcProperty.split("\u00a5").toTypedArray()
                val idValueStr: String = javaArray1[0]
                val labelStr: String = javaArray1[1]
                val control_TypeStr: String = javaArray1[3]
                val control_Vtype: String = javaArray1[4]
                val managedOrCustom: String = javaArray1[20]

                if (temp_id == idValueStr) {
                    when (control_TypeStr) {
                        "TEXTBOX", "DROPDOWNLIST", "TEXTAREA", "DATEPICKER", "DROPDOWNLIST:DB", "BUTTON:DB" -> if (allEds!![employeeListIndex][
                                responseResultsIndex
                            ] is EditText
                        ) {
                            val ed = allEds!![employeeListIndex][responseResultsIndex] as EditText
                            ddlgetValue =
                                if (control_TypeStr == "DROPDOWNLIST" || control_TypeStr == "DROPDOWNLIST:DB" || control_TypeStr == "BUTTON:DB") {
                                    contrltypelvalue_al!![employeeListIndex][responseResultsIndex]
                                } else {
                                    ed.text.toString().trim { it <= ' ' }
                                }
                        }

                    }
                    ddlgetValue = when (control_Vtype) {
                        "NUMERIC", "INT", "BIGINT" -> if (ddlgetValue == "") {
                            "0"
                        } else {
                            ddlgetValue
                        }

                        else -> ddlgetValue
                    }
                    // A FILEUPLOAD control replaces whatever was computed with its file name text.
                    ddlgetValue = if (control_TypeStr == "FILEUPLOAD") {
                        val view = allEds!![employeeListIndex][
                            responseResultsIndex
                        ]
                        val tvNoUploadSummary =
                            view.findViewById<TextView>(R.id.txt_filename)
                        val uploadSummary = tvNoUploadSummary.text.toString().trim { it <= ' ' }

                        uploadSummary
                    } else {
                        ddlgetValue
                    }

                }
            }
        }
        return ddlgetValue
    }

    /**
     * load_Confirmation Form
     */
    internal fun load_Confirmation_Form() {

        // finalFormId is written into every saved form row as I_FORM_ID, so it must come from the
        // form being edited. form_position must be a valid index into form_dataArrayList.
        finalFormId = form_dataArrayList!![form_position].I_FORM_ID
        cMultiLineForm = form_dataArrayList!![form_position].C_MULTILINE_FORM

        viewModel.load(
            flowType!!,
            stageID,
            refNo,
            moduleName!!,
            level,
            finalFormId!!
        )

    }

    /**
     * Looks up a prefill value in the first employee record, with the key upper-cased in the
     * default locale, so "empName" reads EMPNAME. A missing record or key gives an empty string.
     */
    private fun load_Employee_Data(jsonkey: String): String {
        var value = ""
        if (employeeInfo_al!!.size > 0) {
            val e_info = employeeInfo_al!![0]
            val jkey = jsonkey.uppercase(Locale.getDefault())
            if (e_info.json.has(jkey)) {
                try {
                    val jkey1 = jsonkey.uppercase(Locale.getDefault())
                    value = e_info.json.getString(jkey1)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        return value
    }

    /**
     * Rebuilds the header block: one container per header config, each holding the inflated label
     * row and a value field. Part 2 is the label and part 1 the key of the prefilled employee
     * value. Part 4 "DATE" reformats the value, and part 20 "W" keeps it editable while anything
     * else gets the read-only look. It ends by resetting and loading the form list, so the form
     * always loads after the header.
     */
    fun load_Employee_Details() {
        employee_details_ll!!.removeAllViews()
        val e_info =
            if (employeeInfo_al!!.size > 0) employeeInfo_al!![0] else null

        val emp_ll_list = ArrayList<LinearLayout>()
        val empSize: Int = employeeHeaderArrayList!!.size

        // Containers are added first so that container i lines up with header i; saveDatatoServer
        // depends on this order.
        var emp_ll = arrayOfNulls<LinearLayout>(empSize)
        for (i in 0 until empSize) {
            emp_ll[i] = LinearLayout(this)
            emp_ll[i]!!.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            emp_ll[i]!!.orientation = LinearLayout.VERTICAL
            employee_details_ll!!.addView(emp_ll[i])
        }

        for (i in 0 until empSize) {

            val empHeader = employeeHeaderArrayList!![i]
            val javaArray2 = empHeader.vcProperty.split("\u00a5").toTypedArray()
            val componentNameStr = javaArray2[2]
            val id_ValueStr = javaArray2[1]
            val controlTypeStr = javaArray2[3]
            val isRtlStr = javaArray2[7]
            val employeeAttName = javaArray2[4]
            val icdIf = javaArray2[12]
            val managedCustome = javaArray2[20]

            val row_con_lay =
                layoutInflater.inflate(R.layout.emp_edit_details, null)
            val tvheader = row_con_lay.findViewById<TextView>(R.id.tvheader)
            val imgDatePicker = row_con_lay.findViewById<ImageView>(R.id.imgDatePicker)
            imgDatePicker.visibility = View.GONE

            if (controlTypeStr == "EMPLOYEEATTRIBUTE") {
                val tb_params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )

                val LinLayRow = LinearLayout(this)
                LinLayRow.orientation = LinearLayout.VERTICAL


                tvheader.text = componentNameStr
                val etValue = EditText(this)

                etValue.id = View.generateViewId()
                etValue.textSize = 15F

                etValue.setHintTextColor(hint_inside_text_color)
                etValue.layoutParams = tb_params

                etValue.setTextColor(inside_text_color)
                etValue.setPadding(15, 25, 15, 25)
                etValue.imeOptions = EditorInfo.IME_ACTION_DONE
                etValue.setPadding(15, 25, 15, 25)

                var employeeData = load_Employee_Data(id_ValueStr)

                if (employeeAttName == "DATE") {
                    employeeData = formatDate(employeeData)!!
                }
                etValue.setText(employeeData)


                // Part 20 "W" leaves the header value editable; other values clear the tint and
                // pass the field to UiHelper.configureEditText.
                if (managedCustome == "W") {
                    etValue.isFocusable = true
                    etValue.isCursorVisible = true
                } else {

                    val color = 0
                    val mode = PorterDuff.Mode.SRC_IN

                    etValue.background.setColorFilter(color, mode)

                    UiHelper.configureEditText(etValue, false, false, 0)

                }

                tb_params.setMargins(20, 40, 20, 0)
                emp_ll[i]!!.addView(row_con_lay)
                emp_ll[i]!!.addView(etValue)

            } else {
                val tb_params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val LinLayRow = LinearLayout(this)
                LinLayRow.orientation = LinearLayout.VERTICAL

                tvheader.text = componentNameStr

                val etValue = EditText(this)

                etValue.id = View.generateViewId()
                etValue.textSize = 15F
                etValue.setHintTextColor(hint_inside_text_color)
                etValue.layoutParams = tb_params

                etValue.setTextColor(inside_text_color)
                etValue.setPadding(15, 25, 15, 25)
                etValue.imeOptions = EditorInfo.IME_ACTION_DONE
                etValue.setPadding(15, 25, 15, 25)

                var employeeData = load_Employee_Data(id_ValueStr)

                if (employeeAttName == "DATE") {
                    employeeData = formatDate(employeeData)!!
                }
                etValue.setText(employeeData)


                if (managedCustome == "W") {
                    etValue.isFocusable = true
                    etValue.isCursorVisible = true
                } else {
                    val color = 0
                    val mode = PorterDuff.Mode.SRC_IN
                    etValue.background.setColorFilter(color, mode)
                    UiHelper.configureEditText(etValue, false, false, 0)
                }

                tb_params.setMargins(20, 40, 20, 0)

                emp_ll[i]!!.addView(row_con_lay)
                emp_ll[i]!!.addView(etValue)

            }

        }
        // bind formList
        load_Form_List()
    }

    /**
     * Asks the view model for the server-side rules of this module and stage.
     */
    private fun load_Server_Side_Formula() {

        viewModel.loadServerSide(moduleName!!, stageID)


    }

    /**
     * Opens a picked attachment on a new thread through CallbackRunnable in mode 7.
     */
    private fun openDocument(
        uri: Uri
    ) {
        run FromThread@{
            val thread = Thread(CallbackRunnable(7, this@Confirmation_Edit_Activity, uri))
            thread.start()
            return@FromThread
        }
    }
    /**
     * Opens a saved file on a background thread through openDocumentInViewer.
     */
    private fun openDocument(dwldsPath: File) {

        Thread { openDocumentInViewer(this, dwldsPath) }.start()
    }
    /**
     * Makes the same decision as caluculate_Formula, for the formula at replaceformula_index. It
     * reads the current value of the control named like the formula and runs reExecute_Formula
     * when part 22 is "Y" or that value is empty. It runs it a second time when part 20 is "R",
     * part 13 is non-empty and part 22 is "Y". Without a run no reply arrives, so the
     * recalculation chain stops at this formula. Parts 0 to 26 must exist.
     */
    private fun reCalculate_formula() {
        val svl = formula_details!![replaceformula_index].name
        var svalue = ""
        var stype: String
        var svar: String

        //  Value of the field whose name matches the formula
        for (j in employeeFormDataArrayList!!.indices) {
            val restFormConfig: List<ConfirmationFormConfig> = (employeeFormDataArrayList!![j]).formConfig

            for (i in restFormConfig.indices) {
                // vcProperty fields are separated by ¥
                val lProperty =
                    restFormConfig[i].vcProperty.split("¥")
                        .toTypedArray()
                stype = lProperty[3]
                svar = lProperty[1]
                val vcLocalDBName = lProperty[4]

                // Matching is by control name (part 1); the last matching control supplies the
                // value.
                if (svl == svar) {
                    var fvalue2 = ""
                    when (stype) {
                        "TEXTBOX", "DROPDOWNLIST",
                        "DROPDOWNLIST:DB",
                        "DATEPICKER" -> {
                        val tx = allEds!![j][i]
                        if (tx is EditText) {
                            val editText = allEds!![j][i] as EditText
                            if (stype == "DROPDOWNLIST" || stype == "DROPDOWNLIST:DB") {

                                fvalue2 =
                                    contrltypelvalue_al!![j][i]
                            } else {
                                fvalue2 = editText.text.toString().trim { it <= ' ' }
                            }

                            svalue = fvalue2
                        }

                    }
                        else -> {

                        val tx1 = allEds!![j][i]
                        if (tx1 is EditText) {
                            svalue = tx1.text.toString()
                                .trim { it <= ' ' }

                        }
                    }


                    }

                }
            }




        }

        val formula_name = formula_details!![replaceformula_index].parts
        val cfid = formula_name[0]
        val dafvalue = formula_name[1]
        val bafvalue = formula_name[2]
        val fid = formula_name[3]
        val fNo = formula_name[4]
        val label_name = formula_name[5]
        val replace_name = formula_name[6]
        val replace_type = formula_name[7]
        val chldrenp = formula_name[8]
        val editable = formula_name[9]
        val formulal_id = formula_name[10]
        val fa_fi_name = formula_name[11]
        val join_info = formula_name[12]
        val form_type = formula_name[13]
        val children = formula_name[14]
        val parent = formula_name[15]
        val setvalue = formula_name[16]
        val date_plus_minus = formula_name[17]
        val date_internal = formula_name[18]
        val mdate_from_parent_details_name = formula_name[19]
        val daterange_no_old_dates = formula_name[20]
        val rounding = formula_name[21]
        val execute_immediate = formula_name[22]
        val special_character_position = formula_name[23]
        val formula_return_feild_length = formula_name[24]
        val proc_para1 = formula_name[25]
        val proc_para2 = formula_name[26]
        val proc_para3 = if (formula_name.size >= 28) formula_name[27] else ""


        if (execute_immediate == "Y" || svalue.isEmpty()) {
            reExecute_Formula()
        }
        if (daterange_no_old_dates == "R" && form_type.isNotEmpty() &&
            execute_immediate == "Y"
        ) {
            reExecute_Formula()
        }

    }

    /**
     * Builds the formula at replaceformula_index the same way execute_Formula does: values are
     * taken from TEXTBOX, dropdowns and DATEPICKER, with numeric and quoted handling. It sets
     * formula_from_recalculate so that the reply advances replaceformula_index instead of
     * formula_index.
     */
    private fun reExecute_Formula() {

        var svr = formula_details!![replaceformula_index].formula
        formula_tempname = formula_details!![replaceformula_index].name


        val formulaParam = ArrayList<FormulaParam>()
        var stype: String
        var svalue: String
        var cmdbtype: String

        for (j in employeeFormDataArrayList!!.indices) {
            val restFormConfig: List<ConfirmationFormConfig> =
                employeeFormDataArrayList!![j].formConfig

            for (i in restFormConfig.indices) {
                val lProperty =
                    restFormConfig[i].vcProperty.split("¥")
                        .toTypedArray()
                stype = ""
                svalue = ""
                cmdbtype = ""

                // A property string with too few parts leaves the name or type empty. That control
                // then adds an empty pair, which replaces nothing useful.
                try {
                    svalue = lProperty[1]
                    try {

                        stype = lProperty[3]
                        cmdbtype = lProperty[4]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                var svalue2: String

                svalue2 = ""

                when (stype) {
                    "TEXTBOX", "DROPDOWNLIST", "DROPDOWNLIST:DB",
                    "DATEPICKER" -> {
                        val tx1 = allEds!![j][i]
                        if (tx1 is EditText) {
                            val editText = allEds!![j][i] as EditText

                            if (stype == "DROPDOWNLIST" || stype == "DROPDOWNLIST:DB") {

                                svalue2 =
                                    contrltypelvalue_al!![j][i]
                            } else {
                                svalue2 = editText.text.toString()
                                    .trim { it <= ' ' }
                            }
                        }

                    }
                }


                // Text and date values are quoted, empty numbers become 0
                when (cmdbtype) {
                    "DATETIME","NVARCHAR", "BIT", "CHAR", "DATE", "TIME", "VARCHAR"-> {
                        svalue2 = "\"" + svalue2 + '"'
                    }
                    "NUMERIC", "INT","BIGINT" -> {
                        svalue2 = if (svalue2.isEmpty()) "0" else svalue2
                    }
                    else -> {

                    }
                }

                formulaParam.add( FormulaParam(svalue, svalue2))
            }
        }


        // Substitute each [name] placeholder in the formula with its value
        for (m in formulaParam.indices) {
            svr = svr!!.replace("[" + formulaParam[m].name + "]", formulaParam[m].value)
        }


        formula_from_recalculate = true
        this.viewModel.start(
            this.moduleName!!,
            this.employeeCode!!,
            this.flowType!!,
            this.stageID,
            this.refNo, svr!!
        )

    }

    /**
     * One step of the DB-list chain for the entry at replace_index. It needs the entry's property
     * parts 0 to 26 to exist and then sends the request through execute_dropdowndb_formula.
     */
    private fun replace_DropDownValues_Formula() {

        var svl: String
        var svalue: String
        var stype: String
        var svl2: String?


        svl = dropdowndb_text_details!![replace_index].fieldName
        svalue = ""
        for (j in employeeFormDataArrayList!!.indices) {
            val restFormConfig: List<ConfirmationFormConfig> = (employeeFormDataArrayList!![j]).formConfig

            for (i in restFormConfig.indices) {
                val lProperty =
                    restFormConfig[i].vcProperty.split("¥")
                        .toTypedArray()

                stype = ""
                svalue = ""

                try {
                    svalue = lProperty[1]
                    try {

                        stype = lProperty[3]
                        val cmdbtype = lProperty[4]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }





                when (stype) {
                    "TEXTBOX", "DROPDOWNLIST", "DROPDOWNLIST:DB",
                    "DATEPICKER",
                    "RADIOBUTTONLIST",
                    "BUTTON:DB",
                    "TEXTAREA",
                    "AUTOCOMPLEDTEXT:DB"

                    -> {

                        if (svalue == svl) {

                            svl2 = ""
                            when (stype) {
                                "RADIOBUTTONLIST" -> {

                                    val rgroup = allEds!![j][i]
                                    if (rgroup is RadioGroup) {
                                        val selectedId = rgroup.checkedRadioButtonId
                                        // find the radiobutton by returned id
                                        if (selectedId != -1) {
                                            val radioButton =
                                                findViewById<RadioButton>(selectedId)
                                            val rvalue = radioButton.tag.toString()

                                        }
                                    }
                                }

                                "BUTTON:DB", "DROPDOWNLIST", "DROPDOWNLIST:DB" -> {
                                    if (allEds!![j][i] is EditText) {
                                        svl2 = contrltypelvalue_al!![j][i]
                                    }
                                }

                                else -> {
                                    val tx1 = allEds!![j][i]
                                    if (tx1 is EditText) {
                                        svl2 = tx1.text.toString()
                                            .trim { it <= ' ' }
                                    }

                                }


                            }

                        }

                    }


                }

            }

        }

        val crvalue = dropdowndb_text_details!![replace_index].fieldParts
        val cfid = crvalue[0]
        val dafvalue = crvalue[1]
        val bafvalue = crvalue[2]
        val fid = crvalue[3]
        val fNo = crvalue[4]
        val label_name = crvalue[5]
        val replace_name = crvalue[6]
        val replace_type = crvalue[7]
        val chldrenp = crvalue[8]
        val editable = crvalue[9]
        val formulal_id = crvalue[10]
        val fa_fi_name = crvalue[11]
        val join_info = crvalue[12]
        val form_type = crvalue[13]
        val children = crvalue[14]
        val parent = crvalue[15]
        val setvalue = crvalue[16]
        val date_plus_minus = crvalue[17]
        val date_internal = crvalue[18]
        val mdate_from_parent_details_name = crvalue[19]
        val daterange_no_old_dates = crvalue[20]
        val rounding = crvalue[21]
        val execute_immediate = crvalue[22]
        val special_character_position = crvalue[23]
        val formula_return_feild_length = crvalue[24]
        val proc_para1 = crvalue[25]
        val proc_para2 = crvalue[26]
        val proc_para3 = if (crvalue.size >= 28) crvalue[27] else ""


        execute_dropdowndb_formula()
    }

    /**
     * Permission requests through the launchers on API 33 and later. Take Photo asks for media
     * images first and for the camera only once media access is held. Choose from Library and
     * SaveFile ask only for media images. On older versions, or when the permission asked for is
     * already held, nothing happens.
     */
    private fun requestPermission(userChoosenTask: String) {
        when(userChoosenTask) {
            "Take Photo" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if(ContextCompat.checkSelfPermission(this@Confirmation_Edit_Activity,  android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED){
                    storage_cameraActivityResultLauncher.launch(
                        android.Manifest.permission.READ_MEDIA_IMAGES)
                }else{
                    if(ContextCompat.checkSelfPermission(this@Confirmation_Edit_Activity,  android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){

                        cameraActivityResultLauncher.launch(android.Manifest.permission.CAMERA)

                    }



                }

            }
            "Choose from Library" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if(ContextCompat.checkSelfPermission(this@Confirmation_Edit_Activity,  android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED){
                    save_storage_cameraActivityResultLauncher.launch(
                        android.Manifest.permission.READ_MEDIA_IMAGES)
                }

            }

            "SaveFile" ->  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if(ContextCompat.checkSelfPermission(this@Confirmation_Edit_Activity,  android.Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED){
                    saveFileActivityResultLauncher.launch(
                        android.Manifest.permission.READ_MEDIA_IMAGES)
                }

            }
        }

    }

    /**
     * Collects every form control as a row of I_ROW_NUM, VC_ATTRIBUTE_NAME (part 1),
     * VC_ATTRIBUTE_VALUE, C_ACCESS (part 20) and I_FORM_ID, then the header fields the same way.
     * Header rows and then form rows are sent in one array. The final numbering continues from the
     * header count: with 3 header rows and 5 controls, headers are 1 to 3 and form rows 4 to 8.
     * The status pair comes from parts 0 and 1 of temp_VC_Argument.
     */
    fun saveDatatoServer() {

        val dynamicdataJarray = JSONArray()

        // This first numbering is not sent; rows are renumbered when they are appended after the
        // header rows.
        var j = 1
        for (n in employeeFormDataArrayList!!.indices) {
            val formDataBo = employeeFormDataArrayList!![n]
            val formConfig = formDataBo.formConfig

            var m = 0
            val formObjLength = formConfig.size
            while (m < formObjLength) {
                val formObj = formConfig[m]
                var columnName = ""
                var AttributeValue: String
                val dataConfig = formObj.vcProperty
                val dataConfigList: List<String> =
                    dataConfig.split("\u00A5")
                val JQUERYID = dataConfigList[0]
                columnName = dataConfigList[1]
                val CONTOLTYPE = dataConfigList[3]
                val objectType = dataConfigList[4]
                val Edit_status = dataConfigList[20] //C_ACCESS

                AttributeValue = ""
                //AttributeValue
                if (CONTOLTYPE == "TEXTBOX" || CONTOLTYPE == "TEXTAREA" || CONTOLTYPE == "DROPDOWNLIST" || CONTOLTYPE == "DROPDOWNLIST:DB" || CONTOLTYPE == "DATEPICKER") {
                    if (allEds!![n][m] is EditText) {
                        //TEXTBOX
                        val editText = allEds!![n][m] as EditText
                        if (CONTOLTYPE == "DROPDOWNLIST" || CONTOLTYPE == "DROPDOWNLIST:DB") { //DROPDOWNLIST
                            AttributeValue = contrltypelvalue_al!![n][m] //VC_CONTROL_VALUE
                        } else {
                            AttributeValue = editText.text.toString().trim { it <= ' ' }
                        }
                    }
                }

                if((objectType =="NUMERIC" ||objectType =="INT" || objectType =="BIGINT") && AttributeValue ==""){//If I_VALUE value is Empty then it should be passed as 0
                    AttributeValue ="0"
                }

                if (CONTOLTYPE == "FILEUPLOAD") {
                    val selectedImgPath =
                        allEds!![n][m].findViewById<TextView>(R.id.txt_filename).text
                            .toString().trim { it <= ' ' }
                    AttributeValue = selectedImgPath //VC_CONTROL_VALUE
                }
                if (CONTOLTYPE == "FILEDOWNLOAD") {
                    val selectedImgPath = allEds!![n][m].findViewById<TextView>(R.id.txt_filepath)
                        .text.toString().trim { it <= ' ' }
                    AttributeValue = selectedImgPath //VC_CONTROL_VALUE
                }
                val jsonObj = JSONObject()
                try {
                    jsonObj.accumulate("I_ROW_NUM", j.toString())
                    jsonObj.accumulate("VC_ATTRIBUTE_NAME", columnName)
                    jsonObj.accumulate("VC_ATTRIBUTE_VALUE", AttributeValue)
                    jsonObj.accumulate("C_ACCESS", Edit_status)
                    jsonObj.accumulate("I_FORM_ID", finalFormId)

                    dynamicdataJarray.put(jsonObj)
                    j += 1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                m++
            }
        }



        //  Headerdata view all
        val headeridjarray = JSONArray()
        var k = 1
        // Each header container holds the label row at child 0 and the value field at child 1, and
        // its index i selects the matching header config. A container whose child 1 is not an
        // EditText is skipped, and k does not advance for it.
        for (i in 0 until employee_details_ll!!.childCount) {
            val linearLayout1 =
                employee_details_ll!!.getChildAt(i) as LinearLayout
            val innerChild = linearLayout1.getChildAt(1)
            var CONTOLTYPE = ""
            if (innerChild is EditText) {
                val gettext = innerChild.text.toString()
                val formConfig = employeeHeaderArrayList!![i]
                val FINALFORMID = formConfig.i_FORM_ID
                val headerdata = formConfig.vcProperty
                val headerdataList: List<String> =
                    headerdata.split("\u00A5")
                val QUERY_ID = headerdataList[1]
                val CONTROL_NAME = headerdataList[2]
                CONTOLTYPE = headerdataList[3]
                val VC_SCREEN_NAME = headerdataList[7]
                val objectType = headerdataList[4]
                val DROPDOWNLISTTITLE = headerdataList[12]
                val Edit_status = headerdataList[20]

                val jsonObj1 = JSONObject()
                try {
                    jsonObj1.accumulate("I_ROW_NUM", k.toString())
                    jsonObj1.accumulate("VC_ATTRIBUTE_NAME", QUERY_ID)
                    jsonObj1.accumulate("VC_ATTRIBUTE_VALUE", gettext)
                    jsonObj1.accumulate("C_ACCESS", Edit_status)
                    jsonObj1.accumulate("I_FORM_ID", FINALFORMID)
                    headeridjarray.put(jsonObj1)
                    k = k + 1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Form data rows follow the header rows, numbered on from them
        for (i in 0 until dynamicdataJarray!!.length()) {
            try {
                val jsonObject = dynamicdataJarray.getJSONObject(i)
                val columnName = jsonObject.getString("VC_ATTRIBUTE_NAME")
                val AttributeValue = jsonObject.getString("VC_ATTRIBUTE_VALUE")
                val Edit_status = jsonObject.getString("C_ACCESS")
                val FORMID = jsonObject.getString("I_FORM_ID")
                val jsonObj1 = JSONObject()
                try {
                    jsonObj1.accumulate("I_ROW_NUM", k.toString())
                    jsonObj1.accumulate("VC_ATTRIBUTE_NAME", columnName)
                    jsonObj1.accumulate("VC_ATTRIBUTE_VALUE", AttributeValue)
                    jsonObj1.accumulate("C_ACCESS", Edit_status)
                    jsonObj1.accumulate("I_FORM_ID", FORMID)
                    headeridjarray.put(jsonObj1)
                    k += 1
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Parts 0 and 1 must exist. buttonStatus and buttonVcStatus stay on the activity and are
        // sent with the rows.
        val getStatus = temp_VC_Argument.split("|").toTypedArray()
        buttonStatus = getStatus[0]
        buttonVcStatus = getStatus[1]
        viewModel.saveDataToServer(
            moduleName!!, employeeCode!!, flowType!!, stageID, refNo,
            headeridjarray, buttonStatus, buttonVcStatus
        )
    }

    /**
     * Saves a downloaded reply into downloads_path. The file name comes from the filename
     * parameter of Content-Disposition, cut down to its last path segment; an empty, "." or ".."
     * name keeps the default. A JSON content type means the server sent a message instead of a
     * file: the message is shown, a Login redirect logs the user out, and a not-found toast
     * follows. Otherwise the bytes are written to a file from AppUtils.uniqueFile and a dialog
     * offers Ok or Open.
     */
    private fun save_Post_File(
        downloads_path: File,
        arrayList: List<HttpHeader>,
        contentStream: InputStream,
        contentLength: Int,
        temp_file_name: String
    ) {
        var contentType = ""
        // Name used when the reply names no usable file.
        var fileName: String = "Testfile.pdf"

        for (index in arrayList.indices) {
            arrayList[index].toString()
            val headerName = arrayList[index].name.trim { it <= ' ' }
            val headerValue = arrayList[index].value
            if (headerName.equals("Content-Disposition", ignoreCase = true)) {
                // For attachment; filename="a/b/report.pdf", the "=" split gives the name filename
                // and, with the quotes removed, a/b/report.pdf, whose last segment report.pdf is
                // used. A value that contains "=" keeps only the text before it.
                val dataSplit_1 = headerValue.split(";".toRegex()).toTypedArray()
                for (split_1 in dataSplit_1) {
                    val dataSplit_2 = split_1.split("=".toRegex()).toTypedArray()

                    if (dataSplit_2.size > 1) {
                        val headerName_2 = dataSplit_2[0].trim { it <= ' ' }
                        val headerValue_2 =
                            dataSplit_2[1].trim { it <= ' ' }.replace("\"".toRegex(), "")

                        if (headerName_2 == "filename") {
                            val baseName = headerValue_2.substringAfterLast('/').substringAfterLast('\\')
                            if (baseName.isNotEmpty() && baseName != "." && baseName != "..") {
                                fileName = baseName
                            }
                        }
                    }
                }
            } else if (headerName.equals("Content-Type", ignoreCase = true)) {
                contentType = headerValue
            }
        }
        // contains also matches types with parameters, such as application/json; charset=utf-8.
        if (contentType.contains("application/json")) {
            val `is`: InputStream = contentStream
            val response = `is`.readBytes().toString(Charsets.UTF_8)
            try {
                val jsonObject = JSONObject(response)
                val dataJsonObj = jsonObject.getJSONObject("AuthenticationResponse")
                val respCode = dataJsonObj.getString("ResponseCode")
                val respMsg = dataJsonObj.getString("ResponseMessage")
                val RedirectScreen = dataJsonObj.getString("RedirectScreen")
                // Response code "200" may carry a ValidationMessage, which is shown as a toast.
                // Any other code shows ResponseMessage, and a RedirectScreen of Login logs the
                // user out through SlidingDrawer.
                if (respCode == "200") {
                    val data_ResponseObj = jsonObject.getJSONObject("RequestDetails")
                    if (data_ResponseObj.has("ValidationStatus")) {
                        val ValidationStatus = data_ResponseObj.getString("ValidationStatus")
                    }
                    if (data_ResponseObj.has("ValidationMessage")) {
                        val ValidationMessage = data_ResponseObj.getString("ValidationMessage")
                        Toast.makeText(this, ValidationMessage, Toast.LENGTH_LONG).show()
                    }
                } else {
                    Toast.makeText(this, respMsg, Toast.LENGTH_LONG).show()
                    if (RedirectScreen.equals("Login")) {
                        val slidingDrawer = SlidingDrawer()
                        slidingDrawer.userLogout(this)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Shown after every JSON reply, including a successful one.
            Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show()
        } else {
            val destinationFile =
                AppUtils.uniqueFile(File("$downloads_path/$fileName"), downloads_path, fileName)
            // The whole stream is read into memory before writing. use closes the output stream
            // even when the write fails.
            val bytemVal = contentStream.readBytes()
            try {
                FileOutputStream(destinationFile).use { fos ->
                    fos.write(bytemVal)
                    fos.flush()
                }
                val builder = AlertDialog.Builder(this)
                builder.setCancelable(false)
                builder.setTitle(resources.getString(R.string.app_name) as String?)
                builder.setMessage("Attachment is saved to " + downloads_path.absolutePath + "/")
                builder.setInverseBackgroundForced(true)
                builder.setPositiveButton("Ok", PlannedOtDialogDispatcher(19))
                builder.setNegativeButton(
                    "Open",
                    DialogClickListener(18, this, destinationFile)
                )
                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                Toast.makeText(this, "Attachment could not be saved", Toast.LENGTH_LONG).show()
            } catch (e: IOException) {
                e.printStackTrace()
                AppUtils.saveFailed(this, destinationFile)
            }
        }
    }

    //To Select Images and Files using Alert Box
    private fun selectImage() {
        val extension_Types =
            temp_extensions.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val itemAL: MutableList<String?> = ArrayList<String?>(mutableListOf(*extension_Types))
        for (j in itemAL.indices) {
            itemAL[j] = itemAL[j]!!.uppercase(Locale.getDefault())
        }
        val options: MutableList<CharSequence?> = ArrayList<CharSequence?>()
        if (itemAL.contains(".JPG") || itemAL.contains(".JPEG") || itemAL.contains(".GIF") || itemAL.contains(
                ".PNG"
            )
        ) {
            options.add("Take Photo")
        }
        if (itemAL.contains(".PDF") || itemAL.contains(".DOC") || itemAL.contains(".DOCX") || itemAL.contains(
                ".XLS"
            ) || itemAL.contains(".XLSX")
        ) {
            options.add("Choose from Library")
        }
        options.add("Cancel")
        val items = options.toTypedArray()
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Add Attachment!")
        // The tapped label is handled by DialogClickListener in mode 19.
        builder.setItems(items, DialogClickListener(19, items, this))
        builder.show()
    }
    /**
     * Applies the visibility rules after a control changes. For each control whose condition (part
     * 21) contains temp_id, the values after "|" are split on ";". The control's wrapper is shown
     * when one of them equals value and hidden otherwise, so for "ddl7|A;B" value B shows it and C
     * hides it. The id test is a substring match on the whole condition, and a matched condition
     * must contain "|".
     */
    private fun showHide(temp_id: String, value: String) {
        val employeeFormData: ArrayList<ConfirmationEmployeeFormData> = employeeFormDataArrayList!!
        val size = employeeFormData.size
        for (i in 0..<size) {
            val objEmployeeFormData: ConfirmationEmployeeFormData =
                employeeFormData[i]
            // Section i's wrappers are reached by the layout path that create_Dynamic_Form built:
            // section header i, lnear_header_member1, its first child, then child j.
            val group = form_data_ll!!.getChildAt(i)
                .findViewById<LinearLayout>(R.id.lnear_header_member1).getChildAt(0) as LinearLayout
            val formConfig = objEmployeeFormData.formConfig

            for (j in 0..<formConfig.size) {
                val vcProperty = formConfig[j].vcProperty.split("¥").toTypedArray()
                val field_name = vcProperty[0]
                val conditions = vcProperty[21]
                if (conditions != "") {
                    if (conditions.contains(temp_id)) {
                        val condition: String = conditions.split("|")
                            .toTypedArray()
                            .get(1)
                        val values_array = condition.split(";")
                            .toTypedArray()
                        // Each value that does not match hides the wrapper before the next is
                        // tried. A match shows it and stops, so the final state depends only on
                        // whether any value matched.
                        for (helpp in values_array) {
                            if (helpp == value) {
                                group.getChildAt(j).setVisibility(View.VISIBLE)
                                break
                            }
                            group.getChildAt(j).setVisibility(View.GONE)
                        }
                    }
                }
            }
        }
    }
    /**
     * Uploads a picked file. The bytes, display name and upper-cased extension are kept on the
     * activity and on the view model, a request body is built from an empty JSON object and an
     * AttachmentRequest is queued. The reply body is parsed as JSON and posted to the view model's
     * upload data.
     */
    private fun upload_File(buff: ByteArray, filenameext: String, extension: String) {
        temp_uploadbuff = buff
        temp_uploadfilenameextension = filenameext
        temp_uploadExtension = extension
        viewModel.fileType = filenameext
        viewModel.data = buff
        val context = viewModel.getContext()

        val getUrl = AppConstants.baseUrl + AppConstants.uploadAttachmentPath
        val video_upload = context.resources.getString(R.string.imagewithblank)
        val jsonObject = JSONObject()
        val RequestBody = ApiClient(context).buildRequestBody(jsonObject)
        val responseListener = Response.Listener<NetworkResponse> { response ->
            (viewModel.uploadData.value as MutableLiveData<Any>).postValue(JSONObject(String(response.data)))
        }
        val errorListener = LibraryCallbackDispatcher(1)
        NumericUtils.newRequestQueue(viewModel.getContext(), null)
            .add(AttachmentRequest(getUrl, viewModel, RequestBody, responseListener, errorListener, 1))
    }

    /**
     * Accepts an upload only when its extension is allowed and the file's leading bytes match the
     * fixed prefix listed for that extension. file_data_part must be upper-case hex pairs joined
     * by hyphens. The prefix lengths count those characters, so 5 cover two bytes, 11 four, 17 six
     * and 23 eight. A shorter input makes substring throw, which onActivityResult catches as an
     * invalid file. Extensions arrive dotted and upper-cased, for example ".PDF".
     */
    private fun validate_file(file_data_part: String, extension: String): Boolean {
        val XL = arrayOf<String>(
            ".PDF",
            ".PNG",
            ".JPG",
            ".JPEG",
            ".DOC",
            ".DOCX",
            ".XLS",
            ".XLSX",
            ".GIF",
            ".ZIP",
            ".MSG"
        )
        // A non-empty temp_extensions replaces the built-in list. It is split on "," and its
        // entries are compared to the dotted form without regard to case, for example ".pdf,.png".
        if (temp_extensions != "") {
            val ss = temp_extensions.split(",").toTypedArray()
            // Each extension has one accepted prefix, except ".DOCX", which accepts either of two.
            return (ss.any { it.equals(extension, ignoreCase = true) }) &&
                    when (extension) {
                        ".JPEG" ->
                            file_data_part.substring(0, 5) == "FF-D8"

                        ".JPG" ->
                            file_data_part.substring(0, 5) == "FF-D8"

                        ".XLSX" ->
                            file_data_part.substring(0, 23) == "50-4B-03-04-14-00-06-00"

                        ".MSG" ->
                            file_data_part.substring(0, 23) == "50-4B-03-04-14-00-06-00"

                        ".ZIP" ->
                            file_data_part.substring(0, 23) == "50-4B-03-04-14-00-06-00"

                        ".PDF" ->
                            file_data_part.substring(0, 11) == "25-50-44-46"

                        ".PNG" ->
                            file_data_part.substring(0, 17) == "89-50-4E-47-0D-0A"

                        ".GIF" ->
                            file_data_part.substring(0, 17) == "47-49-46-38-39-61"

                        ".DOC" ->
                            file_data_part.substring(0, 23) == "D0-CF-11-E0-A1-B1-1A-E1"

                        ".DOCX" ->
                            file_data_part.substring(0, 23) == "50-4B-03-04-14-00-08-08"
                                    || file_data_part.substring(0, 23) == "50-4B-03-04-14-00-06-00"

                        ".XLS" ->
                            file_data_part.substring(0, 23) == "D0-CF-11-E0-A1-B1-1A-E1"

                        else -> {
                            false
                        }
                    }
        } else {
            // Without a configured list the built-in list applies. An extension missing from the
            // when below falls through to false.
            if ((!(XL.contains(extension)))) return false
            else {
                when (extension) {
                    ".PDF" -> return file_data_part.substring(0, 11) == "25-50-44-46"
                    ".PNG" -> return file_data_part.substring(0, 17) == "89-50-4E-47-0D-0A"
                    ".JPG" -> return file_data_part.substring(0, 5) == "FF-D8"
                    ".GIF" -> return file_data_part.substring(0, 17) == "47-49-46-38-39-61"
                    ".JPEG" -> return file_data_part.substring(0, 5) == "FF-D8"
                    ".DOC" -> return file_data_part.substring(0, 23) == "D0-CF-11-E0-A1-B1-1A-E1"
                    ".DOCX" -> return file_data_part.substring(0, 23) == "50-4B-03-04-14-00-08-08"
                            || file_data_part.substring(0, 23) == "50-4B-03-04-14-00-06-00"
                    ".XLS" -> return file_data_part.substring(0, 23) == "D0-CF-11-E0-A1-B1-1A-E1"
                    ".XLSX" -> return file_data_part.substring(0, 23) == "50-4B-03-04-14-00-06-00"
                    ".MSG" -> return file_data_part.substring(0, 23) == "50-4B-03-04-14-00-06-00"
                    ".ZIP" -> return file_data_part.substring(0, 23) == "50-4B-03-04-14-00-06-00"
                }
            }
        }
        return false
    }

    /**
     * Handles the results of the permission requests made below API 33. Both permissions start as
     * granted and are overwritten by the actual results, so one that was not part of the request
     * counts as granted; if storage was already held, only the camera result decides. 0 equals
     * PackageManager.PERMISSION_GRANTED. A grant resumes the photo or library flow, or the
     * download, and a denial shows a dialog.
     */
    fun handleLeaveCamera(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_ASK_ERS_MULTIPLE_PERMISSIONS -> {
                run {
                    // Empty results mean the request was interrupted; nothing is granted then.
                    if (grantResults.isEmpty()) {
                        return
                    }
                    val perms: MutableMap<String?, Int> = java.util.HashMap<String?, Int>()
                    // Initial
                    perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED)
                    perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED)


                    // Fill with results
                    for (i in permissions.indices) {
                        perms.put(permissions[i], grantResults[i])
                    }

                    // Both storage and camera must be granted to continue with the chosen source.
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 &&
                                perms.get(Manifest.permission.CAMERA) == 0
                    ) {
                        // All Permissions Granted
                        showCameraPreview(userChoosenTask)
                    } else {
                        // Permission Denied
                        val alertdialog = AlertDialog.Builder(this)
                        alertdialog.setCancelable(true)
                            .setTitle("Permission")
                            .setMessage("permissions denied")
                            .setInverseBackgroundForced(true)
                            .setPositiveButton("OK", PlannedOtDialogDispatcher(20))
                        val alert = alertdialog.create()
                        alert.show()
                    }
                }
            }

            REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS -> {
                run {
                    // Empty results mean the request was interrupted; nothing is granted then.
                    if (grantResults.isEmpty()) {
                        return
                    }
                    val perms: MutableMap<String?, Int> = java.util.HashMap<String?, Int>()
                    // Initial
                    perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED)


                    // Fill with results
                    for (i in permissions.indices) {
                        perms.put(permissions[i], grantResults[i])
                    }

                    // Only storage matters here; a grant starts the download of temp_file_name.
                    if (perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                        // All Permissions Granted
                        download_Saved_File()
                    } else {
                        // Permission Denied
                        val alertdialog = AlertDialog.Builder(this)
                        alertdialog.setCancelable(true)
                            .setTitle("Permission")
                            .setMessage("permissions denied")
                            .setInverseBackgroundForced(true)
                            .setPositiveButton("OK", PlannedOtDialogDispatcher(21))
                        val alert = alertdialog.create()
                        alert.show()
                    }
                }
            }
        }
    }

    /**
     * Handles three results. The dropdown chooser's extras go to autoFill_Db_dropdown. A picked
     * file is filtered by the extension of its MIME type: images upload at once, while documents
     * must be under temp_file_length KB and pass validate_file first. A camera thumbnail is saved
     * to the gallery and uploaded if it is JPEG. Any failure while reading a picked file hides the
     * row icon and reports an invalid file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == DROP_DOWN_CHOOSER_CODE && resultCode == RESULT_OK) {
            val bundle = data!!.getExtras()
            if (bundle != null) {
                var label_text = bundle.getString("label_text")
                val displaytext = bundle.getString("displaytext")
                val employee_number = bundle.getString("value")
                val temp_text = bundle.getString("name")
                val temp_relationship = bundle.getString("relationship")
                val dob = bundle.getString("dob")
                // The value, name, relationship and dob extras become the stored value, the target
                // control name and the two linked-field values.
                autoFill_Db_dropdown(
                    label_text,
                    displaytext,
                    employee_number,
                    temp_text,
                    temp_relationship,
                    dob
                )
            }
        } else if (requestCode == SELECT_FILE && resultCode == RESULT_OK) {
            // A result without a data uri is ignored.
            if (data!!.getData() != null) {
                val fileUri = data.getData()
                // temp_icon_view must have been set by pickAttachmentForRow before the picker was
                // opened.
                temp_icon_view!!.setVisibility(View.VISIBLE)
                temp_icon_view!!.tag = fileUri.toString()
                val openView = File(fileUri.toString())
                val filename = openView.getName()
                val route = openView.absolutePath

                val cR = getContentResolver()
                val mime = MimeTypeMap.getSingleton()
                // The extension comes from the resolver's MIME type, not from the file name. A
                // null type gives a null extension, which fails the allowed-type test below and
                // returns.
                var extension = mime.getExtensionFromMimeType(cR.getType(fileUri!!))
                val filenameext = AppUtils.getFileName(this, fileUri)

                try {
                    // The first test rejects anything outside the ten listed types; msg is not
                    // among them here.
                    if (!extension.equals("png", true) && !extension.equals("jpg", true) && !extension.equals("jpeg", true) && !extension.equals("gif", true) && !extension.equals("pdf", true) && !extension.equals("doc", true) && !extension.equals("docx", true) && !extension.equals("xls", true) && !extension.equals("xlsx", true) && !extension.equals("zip", true)
                    ) return
                    // Types that are not documents and got this far are images. They upload
                    // without size or leading-byte checks.
                    if (!extension.equals("pdf", true) && !extension.equals("doc", true) && !extension.equals("docx", true) && !extension.equals("xls", true) && !extension.equals("xlsx", true) && !extension.equals("zip", true)) {
                        if (!extension.equals("png", true) && !extension.equals("jpg", true) && !extension.equals("jpeg", true) && !extension.equals("gif", true)) return
                        try {
                            val stream = getContentResolver().openInputStream(fileUri)
                            val buff = stream!!.use { StreamUtils.toByteArray(it) }
                            // Images upload with the display name from AppUtils.getFileName and
                            // the upper-cased extension, for example PNG.
                            upload_File(buff, filenameext!!, extension!!.uppercase(Locale.getDefault()))
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                            temp_icon_view!!.setVisibility(View.GONE)
                            Toast.makeText(
                                this@Confirmation_Edit_Activity,
                                "Please Select Valid File",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } else {
                        val stream = getContentResolver().openInputStream(fileUri)
                        val pdfInByte = stream.use { StreamUtils.toByteArray(it) }
                        // Size in whole KB by integer division, so 2047 KB plus 1023 bytes counts
                        // as 2047. With a limit of 2048, a file of exactly 2048 KB is rejected
                        // because the test is strictly less than.
                        val filesize = (pdfInByte.size / 1024).toLong()
                        if (filesize < temp_file_length) {
                            // The stream is opened a second time for the bytes that are checked
                            // and uploaded. If it cannot be opened, a zero-filled array of the
                            // same size takes their place and must pass validate_file like any
                            // other content.
                            val byteStream_for_hex =
                                getContentResolver().openInputStream(fileUri)
                            val pdf_byte_for_hex = if (byteStream_for_hex == null) {
                                ByteArray(pdfInByte.size)
                            } else {
                                byteStream_for_hex.use { StreamUtils.toByteArray(it) }
                            }
                            val pdf_hex_for_validate = AppUtils.bytesToHex(pdf_byte_for_hex)!!


                            // The extension is passed dotted and upper-cased, the form
                            // validate_file compares against.
                            if (!validate_file(
                                    pdf_hex_for_validate,
                                    "." + extension!!.uppercase(Locale.getDefault())
                                )
                            ) {
                                val toast = Toast.makeText(
                                    this@Confirmation_Edit_Activity,
                                    "Please Select Valid File",
                                    Toast.LENGTH_LONG
                                )
                                toast.show()
                                return
                            }

                            upload_File(
                                pdf_byte_for_hex,
                                filenameext!!,
                                extension.uppercase(Locale.getDefault())
                            )
                        } else {
                            // The message quotes the limit in KB as configured for the row.
                            val toast = Toast.makeText(
                                this@Confirmation_Edit_Activity,
                                "Please choose attachment less than $temp_file_length KB",
                                Toast.LENGTH_LONG
                            )
                            toast.show()
                            return
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    temp_icon_view!!.setVisibility(View.GONE)
                    Toast.makeText(
                        this@Confirmation_Edit_Activity,
                        "Please Select Valid File",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data?.getExtras() != null) {
            // Only the small bitmap in the "data" extra is used. AppUtils.saveBitmapToGallery
            // stores it, and the resulting uri goes into the row icon's tag.
            val bundle = data!!.getExtras()
            val bm = bundle!!.get("data") as Bitmap?
            val fileUri = AppUtils.saveBitmapToGallery(this, bm)
            temp_icon_view!!.tag = fileUri.toString()
            temp_icon_view!!.setVisibility(View.VISIBLE)

            val openView = File(fileUri.toString())
            val filename = openView.getName()

            val cR = getContentResolver()
            val mime = MimeTypeMap.getSingleton()
            val extension = mime.getExtensionFromMimeType(cR.getType(fileUri))
            // The upload name joins the uri's last path segment and the MIME extension. Only jpg
            // or jpeg results upload, and read errors are only logged.
            val filenameext = "$filename.$extension"
            if (extension.equals("jpg", true) || extension.equals("jpeg", true)) {
                try {
                    val stream = getContentResolver().openInputStream(fileUri)
                    val buff = stream!!.use { StreamUtils.toByteArray(it) }
                    upload_File(buff, filenameext, extension!!.uppercase(Locale.getDefault()))
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sets up the screen in a fixed order: theme and layout, theme colours, session values,
     * required intent extras, empty shared lists, toolbar, then the view model. The view model
     * must receive the session values before getDataFromServer, because that request reads them
     * from it. Observers are registered after the first request; LiveData gives an observer the
     * latest value when it starts observing.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.applyTheme(this);


        binding = DatePickerTouchListener.inflate(layoutInflater)
        setContentView(binding.a)

        // Theme colours are read before any form is built, because every generated field uses
        // them.
        label_color = ThemeUtils.getThemeColor(this, R.attr.title_color)
        inside_text_color = ThemeUtils.getThemeColor(this, R.attr.inside_text_color)
        hint_inside_text_color = ThemeUtils.getThemeColor(this, R.attr.hint_inside_text_color)
        edittext_line_tintcolor = ThemeUtils.getThemeColor(this, R.attr.edittext_tint_color)
        edittext_background_rectangle_theme = ThemeUtils.getThemeDrawableRes(this, R.attr.edittext_color_drawable)

        // Preference defaults are empty strings, or "V" for the design version, so the view-model
        // assignments below receive non-null values.
        val pre = AppUtils.getEncryptedPrefs(this, "mypre")
        sharedPref = pre
        editor = pre!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        app_design_version = sharedPref!!.getString("app_design_version", "V")
        role = sharedPref!!.getString("role", "")
        employeeCode = sharedPref!!.getString("employeeCode", "")
        COMPANYCODE = sharedPref!!.getString("COMPANYCODE", "")


        val bundle = intent.extras

        profile_image = binding.j
        toolbar_title = binding.l
        tool_lay = binding.k
        employee_details_ll = binding.d
        form_data_ll = binding.f
        button_data_ll = binding.b
        multiple_entry_data_ll = binding.g
        final_submit_button_data_ll = binding.e

        notesAndDesclaimerLl = binding.i
        desclaimer_chk = binding.c
        note = binding.h

        // Each extra read with !! must be present, or the lookup throws. Without any extras, level
        // stays unset and getDataFromServer fails when it reads it.
        if (bundle != null) {
            stageID = bundle.getString("stageID")!!
            status = bundle.getString("status")
            moduleName = bundle.getString("moduleName")
            formType = bundle.getString("formType")
            flowType = bundle.getString("flowType")
            refNo = bundle.getString("refNo")!!

            level = bundle.getString("level")!!
            tab_selected_position = bundle.getInt("tab_selected_position")
            employeeCodes = bundle.getString("employeeCodes")!!
            finalRecommendTypeValue = bundle.getString("finalRecommendation")!!
            editActivityTitle = bundle.getString("editActivityTitle")!!

            toolbar_title!!.text = editActivityTitle
        }

        employeeInfo_al = ArrayList()
        form_dataArrayList = ArrayList()
        employeeHeaderArrayList = ArrayList()
        employeeFormDataArrayList = ArrayList()
        server_side_formula_modelArrayList = ArrayList()
        dropdowndb_text_details = java.util.ArrayList<FormFieldValue>()

        buttonModelArrayList = java.util.ArrayList<ButtonModel>()

        // Fresh lists are created on every onCreate; load_Form_List clears them again before each
        // form build.
        allEds = java.util.ArrayList<ArrayList<View>>()
        parentchild_al = java.util.ArrayList<ArrayList<ArrayList<ParentChildItem>>>()
        parentchild_al_temp = java.util.ArrayList<ArrayList<ArrayList<ParentChildItem>>>()
        ddl_list_al = java.util.ArrayList<ArrayList<ArrayList<String>>>()
        contrltypelvalue_al = java.util.ArrayList<ArrayList<String>>()

        eedit_insurance_FormData_al = java.util.ArrayList<JsonResponse>()
        formula_details = java.util.ArrayList<FormulaDetail>()
        recaluculate_al = java.util.ArrayList<String>()


        button_modelArrayList = java.util.ArrayList<ButtonModel>()

        tool_lay!!.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        tool_lay!!.setNavigationIcon(R.drawable.ic_menu_back_arrow)
        // The toolbar arrow runs the default back behaviour.
        tool_lay!!.setNavigationOnClickListener { v: View? ->
            super.onBackPressed()
        }

        profile_image!!.setOnClickListener { v: View -> openSlidingDrawer(this, v) }


        viewModel = ViewModelProvider(this).get<ConfirmationViewModel2>(ConfirmationViewModel2::class.java)

        viewModel.apply {
            this.employeeId = this@Confirmation_Edit_Activity.EmployeeId!!
            this.companyId = this@Confirmation_Edit_Activity.CompanyId!!
            this.role = this@Confirmation_Edit_Activity.role!!
            this.mobileUserId = this@Confirmation_Edit_Activity.mobileUserId!!
            this.sessionKey = this@Confirmation_Edit_Activity.Session_Key!!
            // employeeCode is required here, although the view model does not keep it
            this@Confirmation_Edit_Activity.employeeCode!!
            this.companyCode = this@Confirmation_Edit_Activity.COMPANYCODE!!
            // The view model keeps this activity as its context. The download, list and upload
            // requests build their clients from viewModel.getContext().
            context = this@Confirmation_Edit_Activity
        }

        getDataFromServer()

        (viewModel.approveResponse.value as LiveData<Any>).observe(this, ObserverAdapter(6, ConfirmationResponseHandler(this, 2)))

        (viewModel.fieldsResponse.value as LiveData<Any>).observe(this, ObserverAdapter(6, ConfirmationResponseHandler(this, 3)))

        (viewModel.updateResponse.value as LiveData<JSONObject>).observe(this) { response: JSONObject ->
                    val requestDetails=response.getJSONObject("RequestDetails")
                    // Formula replies must contain RequestDetails.FormulaDeatils.FormulaValue;
                    // getJSONObject and getJSONArray throw JSONException when a key is missing.
                    // Only the first entry's Value is used.
                    val formulaDeatils=requestDetails.getJSONObject("FormulaDeatils")
                    val formulaValueArray=formulaDeatils.getJSONArray("FormulaValue")

                     if (formulaValueArray.length()>0) {
                            val formulaValueObject =formulaValueArray.getJSONObject(0)
                            val formula_value =formulaValueObject.getString("Value")

                                    for (j in employeeFormDataArrayList!!.indices) {
                                        val jsonResponseList=employeeFormDataArrayList!![j].formConfig

                                        for (i in jsonResponseList.indices) {
                                            val obj=jsonResponseList[i]
                                            val vcProperty_str=obj.vcProperty
                                            val split=vcProperty_str.split("¥").toTypedArray()
                                            var tempname:String
                                            tempname = try {
                                                split[1]
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                ""
                                            }
                                            // The value goes into every EditText whose control
                                            // name equals formula_tempname; the stored dropdown
                                            // value is not changed.
                                            if (tempname==formula_tempname) {
                                                if (allEds!![j]!![i] is EditText) {
                                                    val allviw=allEds!![j]!![i] as EditText
                                                    allviw.setText(formula_value)
                                                }
                                            }
                                        }
                                    }
                    }
                    // Each response advances only the counter of the chain that sent the request.
                    // The next formula is requested only while its counter is below
                    // formula_details.size, so each chain stops after the last formula.
                    if (formula_from_recalculate) {
                        replaceformula_index++
                        if (replaceformula_index<formula_details!!.size){
                            reCalculate_formula()
                        }
                    } else {
                        formula_index++
                        if (formula_index<formula_details!!.size){
                            caluculate_Formula()
                        }
                    }
        }
      (viewModel.submitResponse.value as LiveData<Any>).observe(this, ObserverAdapter(6, ConfirmationResponseHandler(this, 4)))
        (viewModel.historyResponse.value as LiveData<Any>).observe(this, ObserverAdapter(6, ConfirmationResponseHandler(this, 6)))
      (viewModel.rejectResponse.value as LiveData<Any>).observe(this, ObserverAdapter(6, ConfirmationResponseHandler(this, 5)))
        (viewModel.detailsResponse.value as LiveData<JSONObject>).observe(this) { response: JSONObject ->
                val requestDetails =response.getJSONObject("RequestDetails")
                    // DB-list replies carry their rows in RequestDetails.DBDataList.Table. A
                    // missing Table gives no rows, but the chain still advances below.
                    val dbDataList=requestDetails.getJSONObject("DBDataList")
                val tableData=if (dbDataList.has("Table"))dbDataList.getJSONArray("Table")else null

                if (tableData!= null ) {
                    for (i in 0 until tableData.length()) {
                        val dbData:JSONObject=tableData.getJSONObject(i)
                        var value_field = if (dbData.has("ValueField")) dbData.getString("ValueField").trim { it <= ' ' } else ""
                        var text_field =if (dbData.has("TextField"))dbData.getString("TextField").trim { it <= ' ' } else ""

                        // the upper-case keys take precedence when both are present
                        if (dbData.has("VALUEFIELD")) value_field = dbData.getString("VALUEFIELD").trim { it <= ' ' }
                        if (dbData.has("TEXTFIELD")) text_field = dbData.getString("TEXTFIELD").trim { it <= ' ' }

                        for (j in employeeFormDataArrayList!!.indices) {
                            val jsonResponseList=employeeFormDataArrayList!![j].formConfig

                                for (i in jsonResponseList.indices) {
                                    val eedit_obj =jsonResponseList[i]
                                    val splitDrop = eedit_obj.vcProperty.split("¥").toTypedArray()
                                    val tempname = splitDrop[1]
                                    if (tempname == dropDown_temp_Name) {
                                        if (allEds!![j]!![i] is EditText) {
                                            val drop_et=allEds!![j]!![i] as EditText
                                            // Only the row whose value equals the control's
                                            // prefilled value is applied: its text is shown and
                                            // its value stored. Rows for other controls or values
                                            // leave the field as it was.
                                            if (dropDown_temp_autoFillValue==value_field){
                                                drop_et.setText(text_field)
                                                contrltypelvalue_al!![j].set(i, value_field)
                                            }
                                        }
                                    }
                                }
                        }
                    }
                }
                // replace_index advances on every reply, even when no row matched. The next entry
                // is requested while the index stays below the list size, so with three entries
                // the replies move it to 1, 2 and 3, and the third reply ends the chain.
                replace_index++
                if (replace_index <dropdowndb_text_details!!.size){
                replace_DropDownValues_Formula()
            }
        }
        (viewModel.uploadResponse.value as LiveData<Any>).observe(this, ObserverAdapter(6, ConfirmationResponseHandler(this, 0)))
        (viewModel.listResponse.value as LiveData<Any>).observe(this, ObserverAdapter(6, ConfirmationResponseHandler(this, 1)))
    }

    /**
     * With flag "1", a prompt that cannot be cancelled by tapping outside shows message; Ok loads
     * the server-side rules and Cancel only closes. Any other flag loads the rules at once.
     */
    private fun addConfirmation(flag: String, message: String) {

        if (flag == "1") {
            val alertDialog = AlertDialog.Builder(this)
            // Setting Dialog Message
            alertDialog.setCancelable(false)
            alertDialog.setMessage(message)

            // on pressing OK button
            alertDialog.setInverseBackgroundForced(true)
            alertDialog.setPositiveButton("Ok") { di, i -> dismissAndLoadServerFormula(this, di, i) }
            // On pressing cancel button
            alertDialog.setNegativeButton("Cancel") { di, i -> dismissAddConfirmation(di, i) }
            alertDialog.create().show()
        } else {

            load_Server_Side_Formula()
        }
    }

    private fun dismissAndLoadServerFormula(
        activity: Confirmation_Edit_Activity,
       di: DialogInterface,
       i: Int
    ) {
        di.dismiss()
        activity.load_Server_Side_Formula()
    }

    /**
     * Adds a missing permission to permissionsList. Returns true when the permission is held, or
     * when it is missing but a rationale should be shown. Returns false when it is missing with no
     * rationale to show, which includes the very first request.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            return if (!shouldShowRequestPermissionRationale(permission))
                false
            else
                true
        }
        return true
    }

    // run server side validations, or save directly when there are none
    internal fun call_Server_Side_Validations() {

        // Validation starts at the first rule; an empty rule list saves at once.
        if (server_side_formula_modelArrayList!!.size > 0) {
            server_formula_index = 0
            call_Server_Side_Validation()
        } else {
            saveDatatoServer()
        }
    }

    /**
     * A grant resumes the chosen source through showCameraPreview with userChoosenTask; a denial
     * shows PermissionDialog.
     */
    private fun handleCameraPermissionResult(
        activity: Confirmation_Edit_Activity,
       resultee: Boolean
    ) {
        if (resultee) {
            activity.showCameraPreview(activity.userChoosenTask)
        } else {
            PermissionDialog(activity).show()
        }
    }

    /**
     * Starts the system capture intent without an output uri, so the result carries only the
     * thumbnail bitmap that onActivityResult reads from the "data" extra.
     */
    private fun cameraIntent() {
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
    }

    /**
     * Writes the picked date into the field in dateFormat. DatePicker months start at 0, as
     * Calendar months do, so month 0 appears as 01 in the text. A non-empty formula binding
     * restarts the recalculation chain.
     */
    private fun applyPickedDate(
        activity: Confirmation_Edit_Activity,
        edtView: EditText,
        clientChangeFomulaBind: String,
        picker: DatePicker,
        year: Int,
        month: Int,
        day: Int
    ) {
        // Store in a Calendar the date
        // specified by the user
        // on the DatePicker object
        val calendar = Calendar.getInstance()
        // The indexed assignment calls Calendar.set(year, month, day). The time of day stays at
        // the current time, which the dd/MM/yyyy output ignores.
        calendar[year, month] = day
        edtView.setText(
            SimpleDateFormat(activity.dateFormat, Locale.US).format(calendar.timeInMillis)
        )

        if (clientChangeFomulaBind != "") {
            activity.replaceformula_index = 0
            activity.reCalculate_formula()
        }
    }

    /**
     * When the finger is lifted, opens a single-choice dialog of the control's display texts from
     * ddl_list_al. The chosen position goes to setParentChildValue. It returns false, so the touch
     * is not consumed.
     */
    private fun showPickTypesOnTouch(
        activity: Confirmation_Edit_Activity,
       i: Int,
       i2: Int,
       edtView: Array<EditText>,
       clientChangeFomulaBind: String,
       view: View,
       event: MotionEvent
    ): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val alertDialog: AlertDialog.Builder =
                AlertDialog.Builder(activity)
            alertDialog.setTitle("Pick Types")
            val options: Array<String> = activity.ddl_list_al!![i][i2].toTypedArray()
            // -1 leaves no option checked. Choosing one applies it, and setParentChildValue closes
            // the dialog.
            var optionNumberBoss = -1
            alertDialog.setSingleChoiceItems(options, optionNumberBoss) { di, i5 ->
                activity.setParentChildValue(edtView, view, i, i2, clientChangeFomulaBind, di, i5)
            }
            val alert: AlertDialog = alertDialog.create()
            alert.show()
        }

        return false
    }

    /**
     * Starts the DB dropdown chooser with the items string, control name and title, the request
     * keys, and the control's stored value as selected_value. The result returns under
     * DROP_DOWN_CHOOSER_CODE.
     */
    private fun openDropDownChooser(
        activity: Confirmation_Edit_Activity,
        listText: String,
        name: String,
        description: String,
        i: Int,
        i2: Int,
        view: View
    ) {
        val i5 = Intent(activity, ConfirmationDropDownDBChooserActivity::class.java)
        i5.putExtra("label_text", listText)
        i5.putExtra("name", name)
        i5.putExtra("description", description)
        i5.putExtra("moduleName", activity.moduleName)
        i5.putExtra("requestId", activity.refNo)
        i5.putExtra("employeeCodes", activity.employeeCodes)
        i5.putExtra("finalRecommendation", activity.finalRecommendTypeValue)
        i5.putExtra("selected_value", activity.contrltypelvalue_al!![i][i2])
        activity.startActivityForResult(i5, activity.DROP_DOWN_CHOOSER_CODE)
    }

    /**
     * Stores the tapped attachment row on the activity: its views, size limit, allowed extensions
     * and id. onActivityResult and upload_File later read these fields. It then opens the source
     * chooser. The size text must be a whole number, because toLong throws otherwise.
     */
    private fun pickAttachmentForRow(
        activity: Confirmation_Edit_Activity,
        temp_textpath: TextView?,
        temp_text_file_name: TextView?,
        temp_icon_logo_: ImageView?,
        temp_attachment_ll: LinearLayout?,
        uploadFileMaxAllowedSize: String,
        uploadFileFormat: String,
        id: String,
        temp_icon_view: AppCompatImageView?,
       v: View?
    ) {
        activity.temp_textpath = temp_textpath
        activity.temp_text_file_name = temp_text_file_name
        activity.temp_icon_logo_ = temp_icon_logo_
        activity.temp_attachment_ll = temp_attachment_ll
        activity.temp_file_length = uploadFileMaxAllowedSize.toLong()
        activity.temp_extensions = uploadFileFormat
        activity.file_temp_id = id
        activity.temp_icon_view = temp_icon_view
        activity.selectImage()
    }

    /**
     * Opens the uri that the picker stored in the icon's tag.
     */
    private fun openTaggedDocument(
        view: AppCompatImageView,
        activity: Confirmation_Edit_Activity,
       view1: View
    ) {
        val uri = Uri.parse(view.tag.toString())
        activity.openDocument(uri)
    }

    /**
     * Converts a server timestamp in yyyy-MM-dd'T'HH:mm:ss form to dd/MM/yyyy. Empty or unparsable
     * input gives an empty string. The time part must be present, so a bare yyyy-MM-dd fails,
     * while trailing text such as fractional seconds is ignored by parse.
     */
    private fun formatDate(dateString: String): String {
        if (dateString != "") {
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val date = inputFormat.parse(dateString)
                val outputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                return outputFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return ""
    }

    /**
     * Asks for the permissions each source needs. On API 33 and later it hands off to
     * requestPermission. Earlier versions request WRITE_EXTERNAL_STORAGE, plus CAMERA for Take
     * Photo, and only for permissions not yet held. SaveFile uses the download request code and
     * the other two the attachment code; both results return through onRequestPermissionsResult.
     */
    private fun insertDummyContactWrapper(userChoosenTask: String) {
        val permissionsNeeded = ArrayList<String>()
        val permissionsList = ArrayList<String>()
        when (userChoosenTask) {
            "SaveFile" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(userChoosenTask)
                } else {


                    if (!addPermission(
                            permissionsList,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                        permissionsNeeded.add("Write External Storage")


                    // Nothing is requested when every permission is already held.
                    if (permissionsList.size > 0) {
                        requestPermissions(
                            permissionsList.toTypedArray(),
                            REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                        )
                        return
                    }


                }


            }

            "Choose from Library" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(userChoosenTask)
                } else {
                    if (!addPermission(
                            permissionsList,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                        permissionsNeeded.add("Write External Storage")

                    if (permissionsList.size > 0) {
                        requestPermissions(
                            permissionsList.toTypedArray(),
                            REQUEST_CODE_ASK_ERS_MULTIPLE_PERMISSIONS
                        )
                        return
                    }
                }

            }

            "Take Photo" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(userChoosenTask)
                } else {


                    if (!addPermission(
                            permissionsList,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                        permissionsNeeded.add("Write External Storage")

                    if (!addPermission(permissionsList, Manifest.permission.CAMERA))
                        permissionsNeeded.add("Camera")
                    if (permissionsList.size > 0) {
                        requestPermissions(
                            permissionsList.toTypedArray(),
                            REQUEST_CODE_ASK_ERS_MULTIPLE_PERMISSIONS
                        )
                        return
                    }

                }
            }
        }
    }

    /**
     * Checks connectivity through the active network info and shows a toast when offline.
     */
    private fun isOnline(): Boolean {

        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        if (netInfo == null || !netInfo.isConnected) {
            Toast.makeText(this, "No internet connection!", Toast.LENGTH_LONG).show()
            return false
        }
        return true

    }

    /**
     * Reads a whole file into memory. It loops because read may return fewer bytes than asked for,
     * and it throws when the stream ends early. The length is cast to Int, so only files within
     * Int range fit.
     */
    @Throws(IOException::class)
    private fun loadFile( file: File): ByteArray {
        val input = FileInputStream(file)
        val len = file.length().toInt()
        val data = ByteArray(len)
        var bytesRead = 0
        var offset = 0
        while (offset < len) {
            bytesRead = input.read(data, offset, len - offset)
            if (bytesRead < 0) {
                break
            }
            offset += bytesRead
        }

        if (offset < len) {
            throw IOException("Could not completely read file " + file.name)
        }

        input.close()
        return data
    }

    /**
     * Clears every list indexed by section before a rebuild, because create_Dynamic_Form appends
     * to them and inserts values at the section index. With at least one form it empties the form
     * area and loads the first form.
     */
    private fun load_Form_List() {

        employeeFormDataArrayList!!.clear()
        allEds!!.clear()
        parentchild_al!!.clear()
        parentchild_al_temp!!.clear()
        ddl_list_al!!.clear()
        contrltypelvalue_al!!.clear()
        if (form_dataArrayList!!.size > 0) {
            form_position = 0
            form_data_ll!!.removeAllViews()
            load_Confirmation_Form()
        }
    }

    /**
     * Starts the form logic in order: the calculation chain from the first formula, the default
     * show/hide for every dropdown, then the DB-list chain from the first entry. Each chain sends
     * one request here and continues from its reply observer, so both chains can be waiting for
     * replies at the same time.
     */
    private fun make_Validation_All() {
        // form level formula
        if (formula_details!!.size > 0) {
            formula_index = 0
            caluculate_Formula()
        }

        findDefaultShowHide()

        // drop down formaula validate and get values
        if (dropdowndb_text_details!!.size > 0) {
            replace_index = 0
            replace_DropDownValues_Formula()
        }
    }

    /**
     * The short extra keys si, ft, fm and mn carry stage, flow type, form type and module name.
     */
    private fun openConfirmationDashboard(activity: Confirmation_Edit_Activity, view: View) {
        val intent = Intent(activity, ConfirmationDashboard::class.java)
        intent.putExtra("si", activity.stageID)
        intent.putExtra("ft", activity.flowType)
        intent.putExtra("fm", activity.formType)
        intent.putExtra("mn", activity.moduleName)
        intent.putExtra("selectedposition", activity.tab_selected_position)
        intent.putExtra("link_description", "")
        intent.putExtra("employeeCodes", activity.employeeCodes)
        intent.putExtra("finalRecommendation", activity.finalRecommendTypeValue)
        activity.startActivity(intent)
    }

    /**
     * Picks the drawer screen by app_design_version. "V1" and "V" each open their own screen; any
     * other value opens nothing.
     */
    private fun openSlidingDrawer(activity: Confirmation_Edit_Activity, view: View) {
        var intent: Intent?
        if (activity.app_design_version == "V1") {
            intent = Intent(activity.applicationContext, SlidingDrawer_New_K::class.java)
        } else if (activity.app_design_version == "V") {
            intent = Intent(activity.applicationContext, SlidingDrawer::class.java)
        } else {
            return
        }
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.stay, R.anim.move_right_out)
    }

    private fun openDocumentInViewer(activity: Confirmation_Edit_Activity, dwldsPath: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val uri = FileProvider.getUriForFile(
            activity,
            "com.allsec.AlsSmartPay.provider",
            dwldsPath
        )
        val cR: ContentResolver = activity.contentResolver
        val mime = MimeTypeMap.getSingleton()
        val type = mime.getExtensionFromMimeType(cR.getType(uri))

        if (type != null) {
            if (type.equals("png", ignoreCase = true) || type.equals("jpg", ignoreCase = true)
                || type.equals("jpeg", ignoreCase = true) || type.equals("gif", ignoreCase = true)
            ) {
                intent.setDataAndType(uri, "image/*")
            } else if (type.equals("pdf", ignoreCase = true)) {
                intent.setDataAndType(uri, "application/pdf")
            } else if (type.equals("doc", ignoreCase = true)) {
                intent.setDataAndType(uri, "application/msword")
            } else if (type.equals("docx", ignoreCase = true)) {
                intent.setDataAndType(
                    uri,
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                )
            } else if (type.equals("xls", ignoreCase = true)) {
                intent.setDataAndType(uri, "application/vnd.ms-excel")
            } else if (type.equals("xlsx", ignoreCase = true)) {
                intent.setDataAndType(
                    uri,
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                )
            } else {
                intent.setDataAndType(uri, "image/*")
            }

            // An intent that no installed app can handle is dropped without a message.
            if (intent.resolveActivity(activity.applicationContext.packageManager) == null) {
                // If no app is installed to handle the document type
            } else {
                activity.startActivity(intent)
            }
        }
    }

    private fun openDocumentUriAction(
        compatActivity: Confirmation_Edit_Activity,
        uri: Uri
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val contentResolver: ContentResolver = compatActivity.getContentResolver()
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
            contentResolver.getType(uri)
        )
        // Extensions not listed below are opened as images
        var type = "image/*"
        if (extension == null) return
        if (extension.equals("png", ignoreCase = true) || extension.equals(
                "jpg",
                ignoreCase = true
            ) || extension.equals(
                "jpeg",
                ignoreCase = true
            ) || extension.equals("gif", ignoreCase = true)
        ) {
            type = "image/*"
        } else if (extension.equals("pdf", ignoreCase = true)) {
            // PDF file
            type = "application/pdf"
        } else if (extension.equals("doc", ignoreCase = true)) {
            // Word document
            type = "application/msword"
        } else if (extension.equals("docx", ignoreCase = true)) {
            // Word document
            type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        } else if (extension.equals("xls", ignoreCase = true)) {
            // Excel file
            type = "application/vnd.ms-excel"
        } else if (extension.equals("xlsx", ignoreCase = true)) {
            // Excel file
            type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        } else if (extension.equals("zip", ignoreCase = true)) {
            // ZIP archive
            type = "application/zip"
        } else if (extension.equals("msg", ignoreCase = true)) {
            // Outlook Mail
            type = "application/vnd.ms-outlook"
        }
        intent.setDataAndType(uri, type)
        if (intent.resolveActivity(compatActivity.getPackageManager()) != null) {
            compatActivity.startActivity(intent)
        }
    }


    /**
     * Chooses the Download folder: on API 33 and later under the first storage volume's directory,
     * before that under external storage. A missing folder is created; if creation fails, nothing
     * is saved and no message appears.
     */
    fun save_Attachment(
        headers: List<HttpHeader>,
        inputStream: InputStream,
        length: Int,
        temp_file_name: String,
        response: com.android.volley.toolbox.StreamResponse
    ) {
        val path: File = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val path1: String =
                (getSystemService(Context.STORAGE_SERVICE) as StorageManager).storageVolumes[0].directory!!.path + "/" + "Download"
            File(path1)
        } else {
            File(
                Environment.getExternalStorageDirectory(),
                "Download"
            ) // Download folder on external storage
        }
        if (path.exists()) {
            try {
                save_Post_File(path, headers, inputStream, length, temp_file_name)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            val created: Boolean = path.mkdir()
            if (created) {
                try {
                    save_Post_File(path, headers, inputStream, length, temp_file_name)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Open on the saved-file dialog closes it and opens the file on a background thread; errors
     * are only logged.
     */
    private fun savePostFileOpen(
        finalDwldsPath: File,
        leaveResumptionMessageDialog: DialogInterface,
        which: Int
    ) {
        try {
            leaveResumptionMessageDialog.dismiss()
            openDocument(finalDwldsPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Result of the storage permission request made before saving a file
    private fun storageCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            download_Saved_File()
        } else {
            PermissionDialog(this).show()
        }
    }

    /**
     * Maps the tapped label to userChoosenTask and continues through showCameraPreview. Cancel, or
     * any other label, only closes the dialog.
     */
    private fun selectImageChoice(
        finalItems: Array<String>,
        dialog: DialogInterface,
        item: Int
    ) {
        if (finalItems[item] == "Take Photo") {
            userChoosenTask = "Take Photo"
            showCameraPreview(userChoosenTask)
        } else if (finalItems[item] == "Choose from Library") {
            userChoosenTask = "Choose from Library"
            showCameraPreview(userChoosenTask)
        } else {
            dialog.dismiss()
        }
    }

    /**
     * Opens the camera or the document picker when checkPermission allows the chosen source, and
     * otherwise asks for permissions; the permission callbacks call back here. Other task names do
     * nothing.
     */
    private fun showCameraPreview(userChoosenTask: String) {
        if (userChoosenTask == "Take Photo") {
            if (checkPermission(userChoosenTask)) {
                if (userChoosenTask == "Take Photo") {
                    cameraIntent()
                } else if (userChoosenTask == "Choose from Library") {
                    galleryIntent()
                }
            } else {
                insertDummyContactWrapper(userChoosenTask)
            }
        } else if (userChoosenTask == "Choose from Library") {
            if (checkPermission(userChoosenTask)) {
                if (userChoosenTask == "Take Photo") {
                    cameraIntent()
                } else if (userChoosenTask == "Choose from Library") {
                    galleryIntent()
                }
            } else {
                insertDummyContactWrapper(userChoosenTask)
            }
        }
    }

    /**
     * Dialog that can be cancelled and is titled with the app name; Ok closes it.
     */
    private fun show_Validation_Message(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(true)
        builder.setTitle(resources.getString(R.string.app_name))
        builder.setMessage(message)
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Ok", { dialog, id -> dialog.dismiss() })
        val alert11 = builder.create()
        alert11.show()
    }

    // Result of the camera/storage permission request for the chosen image source
    private fun storageCameraResult(isGranted: Boolean) {
        if (isGranted) {
            showCameraPreview(userChoosenTask)
        } else {
            PermissionDialog(this).show()
        }
    }

    /**
     * Checks EMAIL or MOBILE text against a fixed pattern, and matches requires the whole text to
     * fit. A mobile value is an optional + with one to three digits, an optional space or hyphen,
     * then exactly ten digits, so ten bare digits pass and eleven fail. Any other format uses an
     * empty pattern, which matches only empty text.
     */
    private fun valid_Format(temp_text: String, dataFormat: String): Boolean {

        // Email shape: word characters, hyphens or dots, then @, then either dotted labels ending
        // in two to four letters or one to three digits, or a bracketed numeric form.
        val temp_email: String = "^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        val temp_mobile: String = "^(\\+\\d{1,3}[- ]?)?\\d{10}$";

        val pattern: Pattern;
        val matcher: Matcher;
        if (dataFormat.equals("EMAIL")) {

            pattern = Pattern.compile(temp_email)
        } else if (dataFormat.equals("MOBILE")) {

            pattern = Pattern.compile(temp_mobile)
        } else {

            pattern = Pattern.compile("")
        }
        matcher = pattern.matcher(temp_text)
        return matcher.matches();
    }

    /** Given a byte array, return
     * a string of hex numbers separated
     * by hyphens.
     */
    fun ByteArrayToString(ba: ByteArray): String? {
        val hex =
            StringBuilder(ba.size * 2)
        // Each byte becomes two upper-case hex digits plus a hyphen, so bytes 0x0A and 0xFF give
        // "0A-FF-" with a trailing hyphen. Formatter prints a negative byte as its unsigned value.
        for (b in ba) hex.append(String.format("%02X-", *arrayOf<Any>(b)))
        return hex.toString()
    }

    /**
     * Reports whether the chosen action may go ahead without asking. Take Photo needs the camera
     * plus READ_MEDIA_IMAGES on API 33 and later, or plus WRITE_EXTERNAL_STORAGE before that.
     * Choose from Library and SaveFile need only the media or storage permission. Unknown names
     * give false.
     */
    fun checkPermission(userChoosenTask: String): Boolean {

        when (userChoosenTask) {

            "Take Photo" -> {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val Gallery_permission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                    val Camera_permission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    )
                    if (Gallery_permission == PackageManager.PERMISSION_GRANTED && Camera_permission == PackageManager.PERMISSION_GRANTED) {
                        return true
                    }
                } else {
                    val Camera_permission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    )
                    val result_3 = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    if (result_3 == PackageManager.PERMISSION_GRANTED && Camera_permission == PackageManager.PERMISSION_GRANTED) {
                        return true
                    }

                }

            }
            "SaveFile" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val Gallery_permission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )
                    if (Gallery_permission == PackageManager.PERMISSION_GRANTED) {
                        return true
                    }
                } else {
                    val Gallery_permission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )

                    if (Gallery_permission == PackageManager.PERMISSION_GRANTED) {
                        return true
                    }
                }

            }
            "Choose from Library" -> {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val Gallery_permission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_MEDIA_IMAGES
                    )

                    if (
                        Gallery_permission == PackageManager.PERMISSION_GRANTED
                    ) {
                        return true
                    }
                } else {

                    val Gallery_permission = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    if (
                        Gallery_permission == PackageManager.PERMISSION_GRANTED
                    ) {
                        return true
                    }


                }
            }
        }
        return false
    }

    /**
     * Only the two request codes used by insertDummyContactWrapper are handled here; launcher
     * results arrive through their own callbacks.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_ASK_ERS_MULTIPLE_PERMISSIONS, REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS -> handleLeaveCamera(requestCode, permissions, grantResults)
        }

    }





}
