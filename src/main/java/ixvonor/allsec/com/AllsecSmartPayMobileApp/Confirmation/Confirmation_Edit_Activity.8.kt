package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.DialogClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDialogDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import app.boxes.AppUtils
import app.confirmation.data.ConfirmationEmployeeConfig
import app.confirmation.data.ConfirmationEmployeeFormData
import common.BaseActivity
import http.HttpHeader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale

class Confirmation_Edit_Activity : BaseActivity() {

    private var employeeHeaderArrayList: ArrayList<ConfirmationEmployeeConfig>? = null

    private var employeeFormDataArrayList: ArrayList<ConfirmationEmployeeFormData>? = null

    private var allEds: ArrayList<java.util.ArrayList<View>>? = null

    private var contrltypelvalue_al: ArrayList<java.util.ArrayList<String>>? = null

    private var employee_details_ll: LinearLayout? = null

    private var stageID: String = ""
    var flowType: String? = ""
    var employeeCode: String? = null
    var moduleName: String? = ""
    var refNo: String = "0"

     var finalFormId:String?=""
    var temp_extensions: String = ""

    fun saveDatatoServer() {

        val dynamicdataJarray = JSONArray()

        var j = 1
        // allEds and contrltypelvalue_al are read with the same [n][m] indexes as formConfig. They
        // must hold one entry per form and field in the same order, or the wrong view or value is
        // read.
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
                            // Dropdowns send the value stored in contrltypelvalue_al for this
                            // field, not the text shown in the EditText.
                            AttributeValue = contrltypelvalue_al!![n][m] //VC_CONTROL_VALUE
                        } else {
                            AttributeValue = editText.text.toString().trim { it <= ' ' }
                        }
                    }
                }

                // An empty numeric field is sent as "0". The check runs after the text is read, so
                // a value already entered is kept.
                if((objectType =="NUMERIC" ||objectType =="INT" || objectType =="BIGINT") && AttributeValue ==""){//If I_VALUE value is Empty then it should be passed as 0
                    AttributeValue ="0"
                }

                // File fields take their value from the selected or downloaded file name shown in
                // the row. This replaces anything set above.
                if (CONTOLTYPE == "FILEUPLOAD") {
                    val selectedImgPath =
                        allEds!![n][m].findViewById<TextView>(R.id.header_selectedImg).text
                            .toString().trim { it <= ' ' }
                    AttributeValue = selectedImgPath //VC_CONTROL_VALUE
                }
                if (CONTOLTYPE == "FILEDOWNLOAD") {
                    val selectedImgPath = allEds!![n][m].findViewById<TextView>(R.id.downloadedFile)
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
        // Only rows whose second child is an EditText produce a header entry.
        // employeeHeaderArrayList is indexed by child position, so it must line up with the
        // children of employee_details_ll.
        for (i in 0 until employee_details_ll!!.childCount) {
            val linearLayout1 =
                employee_details_ll!!.getChildAt(i) as LinearLayout
            val innerChild = linearLayout1.getChildAt(1)
            var CONTOLTYPE = ""
            if (innerChild is EditText) {
                val gettext = innerChild.text.toString()
                val formConfig = employeeHeaderArrayList!![i]
                val FINALFORMID = formConfig.formId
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

        // Kotlin's split with a String argument treats "|" literally, not as a regex.
        // temp_VC_Argument must contain at least one "|", or reading index 1 throws.
        val getStatus = temp_VC_Argument.split("|").toTypedArray()
        buttonStatus = getStatus[0]
        buttonVcStatus = getStatus[1]
        viewModel.saveDataToServer(
            moduleName!!, employeeCode!!, flowType!!, stageID, refNo,
            headeridjarray, buttonStatus, buttonVcStatus
        )
    }

    private fun save_Post_File(
        downloads_path: File,
        arrayList: List<HttpHeader>,
        contentStream: InputStream,
        contentLength: Int,
        temp_file_name: String
    ) {
        var contentType = ""
        var fileName: String = "Testfile.pdf"

        for (index in arrayList.indices) {
            arrayList[index].toString()
            val headerName = arrayList[index].name.trim { it <= ' ' }
            val headerValue = arrayList[index].value
            if (headerName == "Content-Disposition") {
                val dataSplit_1 = headerValue.split(";".toRegex()).toTypedArray()
                for (split_1 in dataSplit_1) {
                    // A filename containing "=" keeps only the part before its second "=", because
                    // only index 1 of this split is read.
                    val dataSplit_2 = split_1.split("=".toRegex()).toTypedArray()

                    if (dataSplit_2.size > 1) {
                        val headerName_2 = dataSplit_2[0].trim { it <= ' ' }
                        val headerValue_2 =
                            dataSplit_2[1].trim { it <= ' ' }.replace("\"".toRegex(), "")

                        if (headerName_2 == "filename") {
                            // Only the last path segment of the server's filename is kept, so the
                            // file cannot land outside downloads_path. Empty, "." and ".." are
                            // rejected and the default name is kept instead.
                            val baseName = headerValue_2.substringAfterLast('/').substringAfterLast('\\')
                            if (baseName.isNotEmpty() && baseName != "." && baseName != "..") {
                                fileName = baseName
                            }
                        }
                    }
                }
            } else if (headerName == "Content-Type") {
                contentType = headerValue
            }
        }
        // A JSON body means the server sent a status reply instead of the file. Nothing is written
        // to disk in this branch.
        if (contentType.contains("application/json")) {
            val `is`: InputStream = contentStream
            val response = `is`.readBytes().toString(Charsets.UTF_8)
            try {
                val jsonObject = JSONObject(response)
                val dataJsonObj = jsonObject.getJSONObject("AuthenticationResponse")
                val respCode = dataJsonObj.getString("ResponseCode")
                val respMsg = dataJsonObj.getString("ResponseMessage")
                val RedirectScreen = dataJsonObj.getString("RedirectScreen")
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
                    // A non-200 reply that names the Login screen also logs the user out.
                    if (RedirectScreen.equals("Login")) {
                        val slidingDrawer = SlidingDrawer()
                        slidingDrawer.userLogout(this)
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            Toast.makeText(this, "File not found", Toast.LENGTH_SHORT).show()
        } else {
            val destinationFile =
                AppUtils.uniqueFile(File("$downloads_path/$fileName"), downloads_path, fileName)
            // The whole body is read into memory before the file is written.
            val bytemVal = contentStream.readBytes()
            try {
                val fos = FileOutputStream(destinationFile)
                fos.write(bytemVal)
                fos.flush()
                fos.close()
                val builder = AlertDialog.Builder(this)
                // The dialog cannot be dismissed by tapping outside, so the user must choose Ok or
                // Open.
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
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    //To Select Images and Files using Alert Box
    private fun selectImage() {
        val extension_Types =
            temp_extensions.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val itemAL: MutableList<String?> = ArrayList<String?>(mutableListOf(*extension_Types))
        for (j in itemAL.indices) {
            // Entries are uppercased so matching does not depend on case. For example, ".jpg,.pdf"
            // offers Take Photo, Choose from Library and Cancel.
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
        // Cancel is always added last, so the list is never empty even when no extension matches.
        options.add("Cancel")
        val items = options.toTypedArray()
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Add Attachment!")
        // The listener receives the same items array, so it sees the option texts in the order
        // they were added.
        builder.setItems(items, DialogClickListener(19, items, this))
        builder.show()
    }

}
