package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.confirmation.data.ConfirmationEmployeeFormData
import network.JsonRequestSender
import common.AppConstants
import common.BaseActivity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import java.util.Arrays
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class Confirmation_Edit_Activity : BaseActivity() {
    /**
     * Indexed [section][control] in formConfig order.
     */
    private var allEds: ArrayList<ArrayList<View>>? = null                          // List of Component view

    private var employeeFormDataArrayList: ArrayList<ConfirmationEmployeeFormData>? = null

    private var flowType: String? = ""
    private var formType: String? = ""
    private var moduleName: String? = ""
    private var stageID: String = ""
    /**
     * Starts at "0" and is sent to the view model as it stands.
     */
    private var refNo: String = "0"

    /**
     * Comma-separated extensions with leading dots, e.g. ".pdf,.png"; read by galleryIntent.
     */
    private var temp_extensions: String = ""
    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null               // Dropdown value per form section and control, indexed like allEds

    // ****************************************************** Form validation & File access ***************************************************************************************************************


// ................................................. Find Default ShowHide .............................................................
    private fun findDefaultShowHide() {
        val al_temp = employeeFormDataArrayList
        for (a in al_temp!!.indices) {
            val temp_List = employeeFormDataArrayList!!.get(a).formConfig
            for (b in temp_List.indices) {
                val temp: String = temp_List[b].vcProperty
                val split = temp.split("\u00a5").toTypedArray()
                // Only parts 0 and 3 are read here, so fewer fields are enough for this method.
                val temp_id = split[0]

                val temp_control_type = split[3]
                // Only dropdown controls drive show/hide; other types are skipped.
                when (temp_control_type) {
                    "DROPDOWNLIST", "DROPDOWNLIST:DB" -> {
                        // Holds the selected dropdown value at the same [section][control]
                        // position; it must be filled before this runs.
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
                // Index 23 is not read here. Every vcProperty must still split into at least 33
                // parts, or a lookup throws.
                val temp_multi_value_parent_id = split[24]
                val temp_apply_linkding = split[25]
                val temp_linking_column = split[26]
                val temp_collpase = split[27]
                val temp_formula = split[28]
                val temp_appington = split[29]
                val temp_auto_generate = split[30]
                val temp_sequence_no = split[31]
                val temp_visible = split[32]

                // Every control whose id matches gets the value, across all sections.
                if (parent_opt_id == temp_id) {
                    if (temp_control_type == "TEXTBOX") {                               //   EditText
                        if (allEds!!.get(a)[b] is EditText) {
                            val edt: EditText = allEds!!.get(a)[b] as EditText
                            edt.setText(parent_value)
                        }
                    } else {                                                 // DropDownList
                        // Both branches do the same thing, so only EditText views receive the
                        // value, whatever the control type.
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
        // Validation stops at the first failing control, so only one message is shown per attempt.
        para@ for (a in employeeFormDataArrayList!!.indices) {
            val temp_List = employeeFormDataArrayList!!.get(a).formConfig
            for (b in temp_List.indices) {
                val temp: String = temp_List[b].vcProperty
                // Fields are positional after splitting on the yen sign, so the order of the
                // indexes below must match the server's layout.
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

                // allEds, formConfig and contrltypelvalue_al share the same [section][control]
                // indexing, so a control added to one list must be added to all of them.
                val componentView = allEds!!.get(a)[b]
                var isSelected = false

                // A field becomes required when its parent dropdown holds one of the listed values
                if (temp_multi_value_parent_id == "0" || temp_multi_value_parent_id == "1") {
                    // Removing "ddl" leaves "<parentId>|<values>", e.g. "ddlstatus|Yes;No" gives
                    // parent "status" with values "Yes" or "No". Any other shape leaves isSelected
                    // false.
                    val p_split = temp_show_hide_parent_value.replace("ddl", "").split("|").toTypedArray()
                    if (p_split.size == 2) {
                        val temp_parent_id = p_split[0]
                        val temp_parent_value = p_split[1]

                        if (temp_parent_value.contains(";")) {
                            val temp_value_split = temp_parent_value.split(";").toTypedArray()
                            // The field is needed when the parent dropdown holds any one of the
                            // listed values.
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

                when (temp_control_type) {
                    "TEXTBOX", "TEXTAREA" -> {
                        if (componentView is EditText) {
                            val c = componentView
                            // The trim drops spaces and control characters, so input made only of
                            // whitespace counts as empty.
                            val value = c.text.toString().trim { it <= ' ' }

                            if (temp_require_v == "1" || isSelected) {
                                if (value == "") {
                                    show_Validation_Message("Please enter $temp_title")
                                    is_success = false
                                    break@para
                                } else {
                                    // Only EMAIL and MOBILE get a format check, and only when the
                                    // field is required.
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
                            // These controls fail only when empty. Their content is not checked
                            // for format.
                            if ((temp_require_v == "1" || isSelected) && value == "") {
                                show_Validation_Message("Please select $temp_title")
                                is_success = false
                                break@para
                            }
                        }
                    }

                    "FILEUPLOAD" -> {
                        // This view must contain txt_tftm_file_upload, or the cast fails. The
                        // message goes to a Toast, not show_Validation_Message.
                        val temp_text_file_upload = (componentView.findViewById<View>(R.id.txt_tftm_file_upload) as TextView).getText().toString().trim { it <= ' ' }
                        if (temp_require_v == "1" || isSelected) {
                            if (temp_text_file_upload == "") {
                                Toast.makeText(this, "Please select " + temp_title, Toast.LENGTH_SHORT).show()
                                is_success = false
                                break@para
                            }
                        }
                    }

                    "FILEDOWNLOAD" -> {
                        val temp_text_file_download = (componentView.findViewById<View>(R.id.txt_tfdm_link) as TextView).getText().toString().trim { it <= ' ' }                    //  String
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
                                // "--" counts as no selection, the same as an empty value.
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
            // temp_VC_Argument must hold at least four "|"-separated parts; parts 2 and 3 are
            // passed on.
            val trim = temp_VC_Argument.split("|").toTypedArray()
            addConfirmation(trim[2], trim[3])
        }
    }

    // ***************************************************************  Select image.. ***************************************************************************************************************
    private val SELECT_FILE = 0

    private fun galleryIntent() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        // Arrays.asList gives a fixed-size list. set works, but add or remove would throw.
        var al_extensions: MutableList<String> = Arrays.asList(*temp_extensions.split(",".toRegex()).toTypedArray())

        for (i in al_extensions.indices) {
            al_extensions.set(i, al_extensions[i].uppercase(Locale.getDefault()))
        }
        val mimeTypes_al: MutableList<String> = ArrayList()
        for (i in al_extensions.indices) {
            // Names are matched with the leading dot and no spaces. An unlisted extension adds no
            // MIME type.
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
        // Single selection only.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE)
    }

    private fun getDataFromServer() {
        viewModel.apply {
            // flowType, formType and moduleName must be non-null here, or !! throws.
            this.flowType               = this@Confirmation_Edit_Activity.flowType!!
            this.formType               = this@Confirmation_Edit_Activity.formType!!
            this.stageID                = this@Confirmation_Edit_Activity.stageID
            this.refNo                  = this@Confirmation_Edit_Activity.refNo
            this.level                  = this@Confirmation_Edit_Activity.level
            this.moduleName             = this@Confirmation_Edit_Activity.moduleName!!

            context.let {
                val url                     = AppConstants.baseUrl + AppConstants.apiPath
                val jsonRequest             = JSONObject(it.getString(2132017537))

                try {
                    jsonRequest.let {
                        // accumulate appends. A key already present in the template becomes a JSON
                        // array holding both values instead of being replaced.
                        it.accumulate("moduleId",           "2")
                        it.accumulate("subModuleId",        "0")
                        it.accumulate("employeeId",         employeeId)
                        it.accumulate("userCode",           mobileUserId)
                        it.accumulate("companyId",          companyId)
                        it.accumulate("SessionKey",         session_Key)
                        it.accumulate("role",               role)
                        it.accumulate("moduleName",         moduleDisplayName())
                        it.accumulate("stageId",            stageDisplayName())
                        // stageId and StageName are both sent with the same display value.
                        it.accumulate("StageName",          stageDisplayName())
                        it.accumulate("RefemployeeId",      employeeId)
                        it.accumulate("FlowType",           flowDisplayName())
                        it.accumulate("REFID",              refDisplayName())
                        it.accumulate("Level",              level)
                        it.accumulate("RequestType",        formType)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val transmit = JsonRequestSender(it)
                transmit.send(url, jsonRequest, ResponseCallback(this, it, 3))
            }
        }
    }
}
