package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import http.HttpHeader
import forms.ButtonModel
import forms.FormulaDetail
import forms.ParentChildItem
import android.Manifest
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.employee.JsonResponse
import app.infostore.handlers.FormFieldValue
import app.confirmation.data.ConfirmationEmployeeConfig
import app.confirmation.data.ConfirmationEmployeeFormData
import app.confirmation.data.ConfirmationFormData
import common.BaseActivity
import pdf.PermissionDialog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.regex.Matcher
import java.util.regex.Pattern

class Confirmation_Edit_Activity : BaseActivity() {
    var employeeFormDataArrayList: ArrayList<ConfirmationEmployeeFormData>? = null
    var ddl_list_al: ArrayList<ArrayList<ArrayList<String>>>? = null
    var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null
    var recaluculate_al: ArrayList<String>? = null
    lateinit var formula_tempname: String
    lateinit var editActivityTitle: String
    var recaluculate_index: Int = 0
    var replaceformula_index: Int = 0
    var replace_index: Int = 0
    var server_formula_index: Int = 0

    lateinit var os: FileOutputStream

    var form_position: Int = 0

    var eedit_insurance_FormData_al: ArrayList<JsonResponse>? = null
    var employeeInfo_al: ArrayList<JsonResponse>? = null
    var dropdowndb_text_details: ArrayList<FormFieldValue>? = null
    lateinit var dropDown_temp_Name: String
    lateinit var dropDown_temp_autoFillValue: String
    var buttonModelArrayList: ArrayList<ButtonModel>? = null
    var button_modelArrayList: ArrayList<ButtonModel>? = null


    var flowType: String? = ""
    var moduleName: String? = ""
    var formType: String? = ""
    var finalFormId: String? = ""
    var refNo = "0"
    var runningValue: String? = "0"
    var link_description: String? = ""

    var edittext_line_tintcolor: Int = 0
    var form_dataArrayList: ArrayList<ConfirmationFormData>? = null
    var employeeHeaderArrayList: ArrayList<ConfirmationEmployeeConfig>? = null
    var formula_details: ArrayList<FormulaDetail>? = null
    var button_data_ll: LinearLayout? = null
    var form_data_ll: LinearLayout? = null
    var multiple_entry_data_ll: LinearLayout? = null
    private var userChoosenTask: String = ""
    var label_color: Int = 0
    lateinit var level: String
    var edittext_background_rectangle_theme: Int = 0
    var inside_text_color: Int = 0
    var hint_inside_text_color: Int = 0
    var dateFormat: String = "dd/MM/yyyy"

    var final_submit_button_data_ll: LinearLayout? = null
    lateinit var buttonStatus: String
    lateinit var buttonVcStatus: String

    var desclaimer_chk: CheckBox? = null
    var notesAndDesclaimerLl: LinearLayout? = null
    var note: AppCompatImageView? = null
    var cMultiLineForm: String? = ""

    var allEds: ArrayList<ArrayList<View>>? = null
    var COMPANYCODE: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var MobileUserName: String? = null
    var mobileUserId: String? = null
    var role: String? = null
    var employeeCode: String? = null

    var employeeCodes: String = ""
    var finalRecommendTypeValue: String = ""
    var profile_image: ImageView? = null

    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    var editor: SharedPreferences.Editor? = null
    var parentchild_al_temp: ArrayList<ArrayList<ArrayList<ParentChildItem>>>? = null
    var parentchild_al: ArrayList<ArrayList<ArrayList<ParentChildItem>>>? = null

    var employee_details_ll: LinearLayout?= null

    var file_temp_id: String = "";

    var DROP_DOWN_CHOOSER_CODE = 234
    var formula_index = 0
    var app_design_version: String? = null

    private fun openDocumentUriAction(
        compatActivity: Confirmation_Edit_Activity,
        uri: Uri
    ) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Lets the viewer app read the content URI it is handed.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val contentResolver: ContentResolver = compatActivity.getContentResolver()
        val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(
            contentResolver.getType(uri)
        )
        // Extensions not listed below are opened as images
        var type = "image/*"
        // If the resolver's MIME type maps to no known extension, nothing is opened.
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
        // Starts the viewer only when some installed app can handle the type. Otherwise the call
        // returns silently.
        if (intent.resolveActivity(compatActivity.getPackageManager()) != null) {
            compatActivity.startActivity(intent)
        }
    }


    fun save_Attachment(
        headers: List<HttpHeader>,
        inputStream: InputStream,
        length: Int,
        temp_file_name: String,
        response: com.android.volley.toolbox.c_2
    ) {
        // From API 33 the folder is "Download" under the first storage volume. The !! throws if
        // that volume reports no directory.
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
            // mkdir creates only the last folder, not missing parents. If it returns false, the
            // attachment is not saved and nothing is reported.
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

    private fun savePostFileDismiss(
        leaveResumptionMessageDialog: DialogInterface,
        which: Int
    ) {
        leaveResumptionMessageDialog.dismiss()
    }

    private fun savePostFileOpen(
        finalDwldsPath: File,
        leaveResumptionMessageDialog: DialogInterface,
        which: Int
    ) {
        try {
            // The dialog is dismissed before the document opens. Any exception from opening is
            // only logged.
            leaveResumptionMessageDialog.dismiss()
            openDocument(finalDwldsPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Result of the storage permission request made before saving a file
    private fun storageCameraPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            // The storage permission was granted, so the pending save is carried out now.
            download_Saved_File()
        } else {
            PermissionDialog(this).show()
        }
    }

    private fun selectImageChoice(
        finalItems: Array<String>,
        dialog: DialogInterface,
        item: Int
    ) {
        // Items are matched by their label text, so the dialog labels must be exactly "Take Photo"
        // and "Choose from Library". The choice is kept in userChoosenTask so storageCameraResult
        // can retry it after a grant.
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
     * Only the two known task strings do anything, and any other value is ignored. Without
     * permission the request goes through insertDummyContactWrapper instead of opening the camera
     * or gallery.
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

    private fun show_Validation_Message(message: String) {
        val builder = AlertDialog.Builder(this)
        // The user can close the message with Back as well as with the single Ok button.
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

    private fun valid_Format(temp_text: String, dataFormat: String): Boolean {

        // The whole address must match. The local part allows word characters, hyphens and dots,
        // and the domain is either a bracketed IPv4 prefix or dotted labels. It must end in 2 to 4
        // letters or 1 to 3 digits, with an optional closing bracket.
        val temp_email: String = "^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        // An optional "+" and 1 to 3 digit code, then an optional hyphen or space, then exactly 10
        // digits. "+91 9876543210" and "9876543210" match, but "98765 43210" does not.
        val temp_mobile: String = "^(\\+\\d{1,3}[- ]?)?\\d{10}$";

        val pattern: Pattern;
        val matcher: Matcher;
        if (dataFormat.equals("EMAIL")) {

            pattern = Pattern.compile(temp_email)
        } else if (dataFormat.equals("MOBILE")) {

            pattern = Pattern.compile(temp_mobile)
        } else {

            // For any other dataFormat the empty pattern is used, and matches() with it is true
            // only for an empty temp_text.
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
        // Each byte adds two uppercase hex digits and a hyphen, so the result keeps a trailing
        // hyphen: bytes 0x0A and 0xFF give "0A-FF-". An empty array gives "". Null is never
        // returned here.
        for (b in ba) hex.append(String.format("%02X-", *arrayOf<Any>(b)))
        return hex.toString()
    }

    fun checkPermission(userChoosenTask: String): Boolean {

        when (userChoosenTask) {

            "Take Photo" -> {

                // From API 33 taking a photo needs READ_MEDIA_IMAGES together with CAMERA. Older
                // versions need WRITE_EXTERNAL_STORAGE with CAMERA instead.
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
                // Saving a file checks READ_MEDIA_IMAGES from API 33 and WRITE_EXTERNAL_STORAGE
                // before it.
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
        // Reached when a permission is missing or when the task string is none of the three
        // handled values.
        return false
    }

}
