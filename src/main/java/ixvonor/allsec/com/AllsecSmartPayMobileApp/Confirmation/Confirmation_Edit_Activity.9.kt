package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.SwitchCallbackAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.AttachmentRequest
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.LibraryCallbackDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDialogDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import app.boxes.NumericUtils
import app.confirmation.data.ConfirmationEmployeeFormData
import app.network2.ApiClient
import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import binding.DatePickerTouchListener
import common.AppConstants
import common.BaseActivity
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import org.json.JSONObject
import fileio.StreamUtils

class Confirmation_Edit_Activity : BaseActivity() {
    private fun showHide(temp_id: String, value: String) {
        val employeeFormData: ArrayList<ConfirmationEmployeeFormData> = employeeFormDataArrayList!!
        val size = employeeFormData.size
        // Child i of form_data_ll is assumed to be the view for employeeFormData[i], and child j
        // of its inner group the view for formConfig[j]; the two lists must stay in the same
        // order.
        for (i in 0..<size) {
            val objEmployeeFormData: ConfirmationEmployeeFormData =
                employeeFormData[i]
            val group = form_data_ll!!.getChildAt(i)
                .findViewById<LinearLayout>(R.id.llFd).getChildAt(0) as LinearLayout
            val formConfig = objEmployeeFormData.formConfig

            for (j in 0..<formConfig.size) {
                // Each property is a "¥"-separated record of which index 21 holds the conditions,
                // so a record with fewer than 22 fields throws here.
                val vcProperty = formConfig[j].vcProperty.split("¥").toTypedArray()
                val field_name = vcProperty[0]
                val conditions = vcProperty[21]
                if (conditions != "") {
                    // This is a substring match, so a temp_id that is part of a longer id also
                    // triggers the rule.
                    if (conditions.contains(temp_id)) {
                        // Conditions are read as "<id>|<v1>;<v2>;...", and only the part after the
                        // first "|" is used as the list of values.
                        val condition: String = conditions.split("|")
                            .toTypedArray()
                            .get(1)
                        val values_array = condition.split(";")
                            .toTypedArray()
                        // The field is hidden after each value that does not match and shown,
                        // ending the loop, on the first value that does. The result is visible
                        // only if some value equals value. For "A;B" with value "B", the field is
                        // first hidden, then shown.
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

    lateinit var binding: DatePickerTouchListener
    private var temp_file_length: Long = 0
    private var DROP_DOWN_CHOOSER_CODE = 234
    private val REQUEST_CODE_ASK_ERS_MULTIPLE_PERMISSIONS: Int
    private var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    private var temp_extensions = ""
    private val SELECT_FILE: Int
    private var REQUEST_CAMERA = 0
    private var userChoosenTask = ""
    private var temp_icon_view: AppCompatImageView? = null
    private fun upload_File(buff: ByteArray, filenameext: String, extension: String) {
        // These fields and viewModel are set before the request is queued, so they hold the latest
        // file even if the request fails.
        temp_uploadbuff = buff
        temp_uploadfilenameextension = filenameext
        temp_uploadExtension = extension
        viewModel.fileType = filenameext
        viewModel.data = buff
        val context = viewModel.context()

        val getUrl = AppConstants.baseUrl + AppConstants.uploadAttachmentPath
        val video_upload = context.resources.getString(R.string.imagewithblank)
        // The JSON body is built empty. The bytes and the name reach the request only through
        // viewModel, which is passed to AttachmentRequest.
        val jsonObject = JSONObject()
        val RequestBody = ApiClient(context).buildRequestBody(jsonObject)
        val responseListener = SwitchCallbackAdapter(28, viewModel)
        val errorListener = LibraryCallbackDispatcher(1)
        NumericUtils.newRequestQueue(viewModel.context(), null)
            .add(AttachmentRequest(getUrl, viewModel, RequestBody, responseListener, errorListener, 1))
    }


    private var temp_uploadfilenameextension = ""
    private var temp_uploadExtension = ""
    private var employeeFormDataArrayList: ArrayList<ConfirmationEmployeeFormData>? = null
    private var form_data_ll: LinearLayout? = null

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
        // A non-empty temp_extensions replaces the built-in list. It is split on "," and must
        // contain the exact dotted, uppercase form, for example ".PDF,.PNG".
        if (temp_extensions != "") {
            val ss = temp_extensions.split(",").toTypedArray()
            // file_data_part is expected as uppercase hex pairs joined by "-", so n leading bytes
            // take 3n-1 characters: 2 bytes give 5, 4 give 11, 6 give 17, 8 give 23. A string
            // shorter than the prefix length makes substring throw.
            return (ss.contains(extension)) &&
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

                        ".XLS" ->
                            file_data_part.substring(0, 23) == "D0-CF-11-E0-A1-B1-1A-E1"

                        else -> {
                            false
                        }
                    }
        } else {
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
                    ".XLS" -> return file_data_part.substring(0, 23) == "D0-CF-11-E0-A1-B1-1A-E1"
                    ".XLSX" -> return file_data_part.substring(0, 23) == "50-4B-03-04-14-00-06-00"
                    ".MSG" -> return file_data_part.substring(0, 23) == "50-4B-03-04-14-00-06-00"
                    ".ZIP" -> return file_data_part.substring(0, 23) == "50-4B-03-04-14-00-06-00"
                }
            }
        }
        return false
    }

    fun handleLeaveCamera(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_ASK_ERS_MULTIPLE_PERMISSIONS -> {
                run {
                    // Both permissions start as granted, so a permission missing from the result
                    // arrays counts as granted. The entries from grantResults then overwrite them
                    // by matching index.
                    val perms: MutableMap<String?, Int> = java.util.HashMap<String?, Int>()
                    // Initial
                    perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED)
                    perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED)


                    // Fill with results
                    for (i in permissions.indices) {
                        perms.put(permissions[i], grantResults[i])
                    }

                    // 0 is PackageManager.PERMISSION_GRANTED. Storage and camera must both be
                    // granted before the camera opens.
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
                    // Only storage is pre-filled here. The download runs when the result reports
                    // it granted or does not include it.
                    val perms: MutableMap<String?, Int> = java.util.HashMap<String?, Int>()
                    // Initial
                    perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED)


                    // Fill with results
                    for (i in permissions.indices) {
                        perms.put(permissions[i], grantResults[i])
                    }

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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each branch requires RESULT_OK, so a cancelled picker, chooser or camera leaves the form
        // unchanged.
        if (requestCode == DROP_DOWN_CHOOSER_CODE && resultCode == RESULT_OK) {
            val bundle = data!!.getExtras()
            if (bundle != null) {
                var label_text = bundle.getString("label_text")
                val displaytext = bundle.getString("displaytext")
                val employee_number = bundle.getString("value")
                val temp_text = bundle.getString("name")
                val temp_relationship = bundle.getString("relationship")
                val dob = bundle.getString("dob")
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
            if (data!!.getData() != null) {
                val fileUri = data.getData()
                temp_icon_view!!.setVisibility(View.VISIBLE)
                temp_icon_view!!.tag = fileUri.toString()
                val openView = File(fileUri.toString())
                val filename = openView.getName()
                val route = openView.absolutePath

                val cR = getContentResolver()
                val mime = MimeTypeMap.getSingleton()
                // The extension comes from the content resolver's MIME type, not from the file
                // name. If the type is unknown it is null, and every equals check below is false,
                // so line 283 returns.
                var extension = mime.getExtensionFromMimeType(cR.getType(fileUri!!))
                val filenameext = AppUtils.getFileName(this, fileUri)

                try {
                    if (!extension.equals("png", true) && !extension.equals("jpg", true) && !extension.equals("jpeg", true) && !extension.equals("gif", true) && !extension.equals("pdf", true) && !extension.equals("doc", true) && !extension.equals("docx", true) && !extension.equals("xls", true) && !extension.equals("xlsx", true) && !extension.equals("zip", true)
                    ) return
                    // Images are uploaded straight away with no size limit and no content check.
                    // Only the document types below go through the size limit and the
                    // byte-signature check.
                    if (!extension.equals("pdf", true) && !extension.equals("doc", true) && !extension.equals("docx", true) && !extension.equals("xls", true) && !extension.equals("xlsx", true) && !extension.equals("zip", true)) {
                        if (!extension.equals("png", true) && !extension.equals("jpg", true) && !extension.equals("jpeg", true) && !extension.equals("gif", true)) return
                        try {
                            val stream = getContentResolver().openInputStream(fileUri)
                            val buff = StreamUtils.toByteArray(stream!!)
                            upload_File(buff, filenameext!!, extension!!.uppercase(Locale.getDefault()))
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    } else {
                        val stream = getContentResolver().openInputStream(fileUri)
                        val pdfInByte = StreamUtils.toByteArray(stream)
                        // The size is in whole KB by integer division, so 1500 bytes count as 1.
                        // It must be strictly below temp_file_length, which means that with a
                        // limit of 0 every document is rejected.
                        val filesize = (pdfInByte.size / 1024).toLong()
                        if (filesize < temp_file_length) {
                            // The stream is opened a second time, and the bytes uploaded are the
                            // ones read here, not pdfInByte. If the resolver returns null, a
                            // zero-filled array of the same length is validated instead.
                            val byteStream_for_hex =
                                getContentResolver().openInputStream(fileUri)
                            val pdf_byte_for_hex = if (byteStream_for_hex == null) {
                                ByteArray(pdfInByte.size)
                            } else {
                                StreamUtils.toByteArray(byteStream_for_hex)
                            }
                            val pdf_hex_for_validate = AppUtils.bytesToHex(pdf_byte_for_hex)!!


                            // validate_file expects the extension with a leading dot and in
                            // uppercase. upload_File below receives it without the dot.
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
                }
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            val bundle = data!!.getExtras()
            // The camera result carries the bitmap in the "data" extra. It is saved to the gallery
            // first so that it can be read back through a content URI like a picked file.
            val bm = bundle!!.get("data") as Bitmap?
            val fileUri = AppUtils.saveBitmapToGallery(this, bm)
            temp_icon_view!!.tag = fileUri.toString()
            temp_icon_view!!.setVisibility(View.VISIBLE)

            val openView = File(fileUri.toString())
            val filename = openView.getName()

            val cR = getContentResolver()
            val mime = MimeTypeMap.getSingleton()
            val extension = mime.getExtensionFromMimeType(cR.getType(fileUri))
            // The name is built from the last segment of the URI string plus the resolved
            // extension.
            val filenameext = "$filename.$extension"
            // Only JPEG output is uploaded. Any other type the gallery save yields leaves the icon
            // visible without an upload.
            if (extension.equals("jpg", true) || extension.equals("jpeg", true)) {
                try {
                    val stream = getContentResolver().openInputStream(fileUri)
                    val buff = StreamUtils.toByteArray(stream!!)
                    upload_File(buff, filenameext, extension!!.uppercase(Locale.getDefault()))
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
