package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import models.FormulaDetail
import models.ParentChildItem
import models.ValidationRule
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.Manifest
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import app.confirmation.data.ConfirmationEmployeeFormData
import app.confirmation.data.ConfirmationFormData
import app.infostore.handlers.FormFieldValue
import binding.DatePickerTouchListener
import common.BaseActivity
import pdf.PermissionDialog

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class Confirmation_Edit_Activity : BaseActivity() {
    private var DROP_DOWN_CHOOSER_CODE = 234
    private var REQUEST_CAMERA: Int = 0
    /**
     * The same code serves both the Library and Take Photo permission requests.
     */
    private val REQUEST_CODE_ASK_ERS_MULTIPLE_PERMISSIONS = 0
    private var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    private var allEds: ArrayList<ArrayList<View>>? = null
    private var app_design_version: String? = null
    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null
    private var ddl_list_al: ArrayList<ArrayList<ArrayList<String>>>? = null
    private var dropdowndb_text_details: ArrayList<FormFieldValue>? = null
    private var employeeFormDataArrayList: ArrayList<ConfirmationEmployeeFormData>? = null
    private var file_temp_id: String = ""
    private var flowType: String? = "" // flow type
    private var form_dataArrayList: ArrayList<ConfirmationFormData>? = null
    private var form_data_ll: LinearLayout? = null
    private var form_position: Int = 0
    private var formula_details: ArrayList<FormulaDetail>? = null
    private var formula_index: Int = 0
    private var formType: String? = ""
    private var moduleName: String? = ""
    private var parentchild_al: ArrayList<ArrayList<ArrayList<ParentChildItem>>>? = null
    private var parentchild_al_temp:
            ArrayList<ArrayList<ArrayList<ParentChildItem>>>? =
        null
    /**
     * This default goes to the chooser as requestId until a real request ID replaces it.
     */
    private var refNo: String = "0" // request ID
    private var replace_index: Int = 0
    private var replaceformula_index: Int = 0
    private var server_formula_index: Int = 0
    private var server_side_formula_modelArrayList: ArrayList<ValidationRule>? = null
    private var stageID: String = ""
    private var tab_selected_position: Int = 0
    private var temp_attachment_ll: LinearLayout? = null
    private var temp_extensions: String = ""
    private var temp_file_length: Long = 0
    private var temp_icon_logo_: ImageView? = null
    private var temp_icon_view: AppCompatImageView? = null
    private var temp_textpath: TextView? = null
    private var temp_text_file_name: TextView? = null
    lateinit var binding: DatePickerTouchListener
    /**
     * formatDate writes the same pattern as the default, so server dates and picked dates display
     * alike.
     */
    private var dateFormat: String = "dd/MM/yyyy"
    private var userChoosenTask: String = ""

    var employeeCodes: String = ""
    var finalRecommendTypeValue: String=""
    private fun openDocument(dwldsPath: File) {

        // The file is resolved and opened off the UI thread.
        Thread { openDocument_lambda_44(this, dwldsPath) }.start()
    }

    private fun addConfirmation(flag: String, message: String) {

        // Only flag "1" asks for confirmation first. Any other flag goes straight to the server
        // formulas, as pressing Ok does.
        if (flag == "1") {
            val alertDialog = AlertDialog.Builder(this)
            // Setting Dialog Message
            alertDialog.setCancelable(false)
            alertDialog.setMessage(message)

            // on pressing OK button
            alertDialog.setInverseBackgroundForced(true)
            alertDialog.setPositiveButton("Ok") { di, i -> addConfirmation_lambda_16(this, di, i) }
            // On pressing cancel button
            alertDialog.setNegativeButton("Cancel") { di, i -> addConfirmation_lambda_17(di, i) }
            alertDialog.create().show()
        } else {

            load_Server_Side_Formula()
        }
    }

    private fun addConfirmation_lambda_16(
        activity: Confirmation_Edit_Activity,
       di: DialogInterface,
       i: Int
    ) {
        di.dismiss()
        activity.load_Server_Side_Formula()
    }

    private fun addConfirmation_lambda_17(
        di: DialogInterface,
        i: Int
    ) {
        di.dismiss()
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(
                this,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            // Returns true when the permission is already granted or a rationale should be shown.
            // In both non-granted cases the permission is added to the list, so the caller
            // requests it either way.
            return if (!shouldShowRequestPermissionRationale(permission))
                false
            else
                true
        }
        return true
    }

    // run server side validations, or save directly when there are none
    internal fun call_Server_Side_Validations() {

        // The list must be non-null. The index is reset so the validation chain starts at the
        // first rule.
        if (server_side_formula_modelArrayList!!.size > 0) {
            server_formula_index = 0
            call_Server_Side_Validation()
        } else {
            saveDatatoServer()
        }
    }

    private fun cameraActivityResultLauncher_lambda_52(
        activity: Confirmation_Edit_Activity,
       resultee: Boolean
    ) {
        // The boolean is the permission grant. A denial shows the settings dialog instead of the
        // preview.
        if (resultee) {
            activity.showCameraPreview(activity.userChoosenTask)
        } else {
            PermissionDialog(activity).show()
        }
    }

    private fun cameraIntent() {
        // Without EXTRA_OUTPUT, the camera app returns only a small bitmap in the result extras.
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
    }

    private fun create_Dynamic_Form_lambda_20_lambda_19(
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
        // DatePicker months are zero-based, like Calendar's, so no adjustment is needed. The time
        // of day stays at now but is not formatted.
        calendar[year, month] = day
        edtView.setText(
            SimpleDateFormat(activity.dateFormat, Locale.US).format(calendar.timeInMillis)
        )

        // An empty binding means no client formula depends on this field. Otherwise the
        // recalculation restarts from the first formula.
        if (clientChangeFomulaBind != "") {
            activity.replaceformula_index = 0
            activity.reCalculate_formula()
        }
    }

    private fun create_Dynamic_Form_lambda_22(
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
            var optionNumberBoss = -1
            // -1 means no option starts checked.
            alertDialog.setSingleChoiceItems(options, optionNumberBoss) { di, i5 ->
                create_Dynamic_Form_lambda_22_lambda_21(edtView, activity, view, i, i2, clientChangeFomulaBind, di, i5)
            }
            val alert: AlertDialog = alertDialog.create()
            alert.show()
        }

        // Returning false leaves the touch unconsumed, so the EditText still handles it after the
        // dialog opens.
        return false
    }

    private fun create_Dynamic_Form_lambda_23(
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
        // The current value of this control goes to the chooser. The chosen value comes back under
        // DROP_DOWN_CHOOSER_CODE.
        i5.putExtra("selected_value", activity.contrltypelvalue_al!![i][i2])
        activity.startActivityForResult(i5, activity.DROP_DOWN_CHOOSER_CODE)
    }

    private fun create_Dynamic_Form_lambda_24(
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
        // These fields keep the target views of the attachment row, so the file-pick result can
        // fill the row that was tapped.
        activity.temp_textpath = temp_textpath
        activity.temp_text_file_name = temp_text_file_name
        activity.temp_icon_logo_ = temp_icon_logo_
        activity.temp_attachment_ll = temp_attachment_ll
        // A non-numeric size here throws NumberFormatException before the chooser opens.
        activity.temp_file_length = uploadFileMaxAllowedSize.toLong()
        activity.temp_extensions = uploadFileFormat
        activity.file_temp_id = id
        activity.temp_icon_view = temp_icon_view
        activity.selectImage()
    }

    private fun create_Dynamic_Form_lambda_25(
        textView: TextView,
        fileNameView: TextView,
        layout: LinearLayout,
       imageView: AppCompatImageView,
        view: View
    ) {
        // Clearing empties the stored path and name and hides the row and icon.
        textView.text = ""
        fileNameView.text = ""
        layout.visibility = View.GONE
        imageView.visibility = View.GONE
    }

    private fun create_Dynamic_Form_lambda_26(
        view: AppCompatImageView,
        activity: Confirmation_Edit_Activity,
       view1: View
    ) {
        val uri = Uri.parse(view.tag.toString())
        activity.openDocument(uri)
    }

    private fun formatDate(dateString: String): String {
        if (dateString != "") {
            try {
                // Input like yyyy-MM-ddTHH:mm:ss becomes dd/MM/yyyy with the time dropped.
                // parse(String) ignores trailing text such as fractional seconds. Empty or
                // unparsable input yields an empty string.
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

    private fun handleLeaveCamera_lambda_46(di: DialogInterface, i: Int) {
        di.dismiss()

    }

    private fun handleLeaveCamera_lambda_47(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun insertDummyContactWrapper(userChoosenTask: String) {
        val permissionsNeeded = ArrayList<String>()
        val permissionsList = ArrayList<String>()
        when (userChoosenTask) {
            "SaveFile" -> {
                // On API 33 and above, WRITE_EXTERNAL_STORAGE is no longer granted, so
                // requestPermission takes a separate path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermission(userChoosenTask)
                } else {


                    if (!addPermission(
                            permissionsList,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                        permissionsNeeded.add("Write External Storage")


                    // Only missing permissions are requested. SaveFile uses code 602 and the other
                    // choices use 0, which is how the permission result tells them apart.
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

    private fun isOnline(): Boolean {

        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val netInfo = cm.activeNetworkInfo
        // A null network means offline. The toast is shown as a side effect of the check.
        if (netInfo == null || !netInfo.isConnected) {
            Toast.makeText(this, "No internet connection!", Toast.LENGTH_LONG).show()
            return false
        }
        return true

    }

    @Throws(IOException::class)
    private fun loadFile( file: File): ByteArray {
        val input = FileInputStream(file)
        // A file over Int.MAX_VALUE bytes does not fit this Int length. The loop keeps reading
        // until len bytes arrive or the stream ends, and a short read makes the offset check below
        // throw.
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

        // Thrown when the file ended before its reported length, for instance because it shrank
        // during the read.
        if (offset < len) {
            throw IOException("Could not completely read file " + file.name)
        }

        input.close()
        return data
    }

    private fun load_Form_List() {

        // All per-form lists are emptied before rebuilding. With no forms, the existing views are
        // not removed.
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
     * Form formulas run before show/hide is decided, and drop-down formulas run last.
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

    private fun onCreate_lambda_0(activity: Confirmation_Edit_Activity, view: View) {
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

    private fun onCreate_lambda_1(activity: Confirmation_Edit_Activity, view: View) {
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

    private fun openDocument_lambda_44(activity: Confirmation_Edit_Activity, dwldsPath: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // This lets the receiving viewer read the content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The authority must match a FileProvider declared in the manifest. A file outside its
        // configured paths throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(
            activity,
            "com.allsec.AlsSmartPay.provider",
            dwldsPath
        )
        val cR: ContentResolver = activity.contentResolver
        val mime = MimeTypeMap.getSingleton()
        // The type is an extension mapped back from the provider's MIME type. When it is null,
        // nothing is opened.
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

            // With no handling app, the intent is dropped silently.
            if (intent.resolveActivity(activity.applicationContext.packageManager) == null) {
                // If no app is installed to handle the document type
            } else {
                activity.startActivity(intent)
            }
        }
    }
}
