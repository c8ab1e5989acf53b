package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.graphics.PorterDuff
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import common.BaseActivity
import app.employee.JsonResponse
import app.confirmation.data.ConfirmationEmployeeConfig
import app.confirmation.data.ConfirmationEmployeeFormData
import app.confirmation.data.ConfirmationFormConfig
import app.confirmation.data.ConfirmationFormData
import org.json.JSONException
import app.threads.CallbackRunnable
import java.util.Locale

class Confirmation_Edit_Activity : BaseActivity() {
    private var employeeInfo_al: ArrayList<JsonResponse>? = null
    private var employeeHeaderArrayList: ArrayList<ConfirmationEmployeeConfig>? = null
    private var employeeFormDataArrayList: ArrayList<ConfirmationEmployeeFormData>? = null
    private var form_dataArrayList: ArrayList<ConfirmationFormData>? = null
    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null
    private var allEds: ArrayList<ArrayList<View>>? = null

    private var inside_text_color: Int = 0
    private var hint_inside_text_color: Int = 0
    private var form_position: Int = 0
    private var employee_details_ll: LinearLayout? = null

    private var moduleName: String? = ""
    private var stageID: String = ""
    private var refNo: String = "0"
    private var finalFormId: String? =
        ""
    private var cMultiLineForm: String? = ""

    private var flowType: String? = ""

    /**
     * Returns the current value of the field whose id is temp_id, or "" when no field matches.
     * Every employee and every field is scanned and later matches overwrite earlier ones, so the
     * last match wins.
     */
    private fun getddlValue_For(temp_id: String): String {
        var ddlgetValue: String = ""
        val employeeListSize = employeeFormDataArrayList!!.size

        // allEds and contrltypelvalue_al must be indexed in step with employeeFormDataArrayList
        // and its formConfig, or the wrong view is read.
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
                                    // Dropdown and lookup-button fields report the stored selected
                                    // value from contrltypelvalue_al, not the text shown in the
                                    // box.
                                    contrltypelvalue_al!![employeeListIndex][responseResultsIndex]
                                } else {
                                    ed.text.toString().trim { it <= ' ' }
                                }
                        }

                    }
                    // Numeric types turn an empty value into "0", so "" becomes "0" while "12"
                    // stays "12".
                    ddlgetValue = when (control_Vtype) {
                        "NUMERIC", "INT", "BIGINT" -> if (ddlgetValue == "") {
                            "0"
                        } else {
                            ddlgetValue
                        }

                        else -> ddlgetValue
                    }
                    // This runs after the numeric default, so a FILEUPLOAD field always yields its
                    // upload summary text whatever was set above.
                    ddlgetValue = if (control_TypeStr == "FILEUPLOAD") {
                        val view = allEds!![employeeListIndex][
                            responseResultsIndex
                        ]
                        val tvNoUploadSummary =
                            view.findViewById<TextView>(R.id.tvNoUploadSummary)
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

        // form_position must be a valid index into form_dataArrayList, and formId must be non-null
        // or the load call throws.
        finalFormId = form_dataArrayList!![form_position].formId
        cMultiLineForm = form_dataArrayList!![form_position].multilineForm

        viewModel.load(
            flowType = flowType!!,
            stageID = stageID,
            refNo = refNo,
            moduleName = moduleName!!,
            level = level,
            formId = finalFormId!!
        )

    }

    /**
     * Returns "" when there is no employee record, the key is absent, or reading it fails. Only
     * the first employee record is consulted.
     */
    private fun load_Employee_Data(jsonkey: String): String {
        var value = ""
        if (employeeInfo_al!!.size > 0) {
            val e_info = employeeInfo_al!![0]
            // The key is upper-cased before lookup, so the JSON keys are expected in upper case.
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

    private fun load_Employee_Details() {
        // Clears earlier rows so a reload does not duplicate them.
        employee_details_ll!!.removeAllViews()
        val e_info =
            if (employeeInfo_al!!.size > 0) employeeInfo_al!![0] else null

        val emp_ll_list = ArrayList<LinearLayout>()
        val empSize: Int = employeeHeaderArrayList!!.size

        // One vertical container per header is added up front, so rows appear in header order
        // regardless of how each is filled below.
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
            // Here the lookup id comes from field 1 of vcProperty, while the header label is field
            // 2.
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
                    // formatDate must return non-null here or this throws.
                    employeeData = formatDate(employeeData)!!
                }
                etValue.setText(employeeData)


                // Only "W" leaves the field editable. Any other value tints the background with
                // colour 0 using SRC_IN and makes the field read-only through UiHelper.
                if (managedCustome == "W") {
                    etValue.isFocusable = true
                    etValue.isCursorVisible = true
                } else {

                    val color = 0
                    val mode = PorterDuff.Mode.SRC_IN

                    etValue.background.setColorFilter(color, mode)

                    UiHelper.configureEditText(etValue, false, false, 0)

                }

                // The margins still take effect because etValue holds this same params object and
                // is attached only below.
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

    private fun load_Server_Side_Formula() {

        viewModel.loadServerSide(moduleName!!, stageID = stageID)


    }

    private fun openDocument(
        uri: Uri
    ) {
        run FromThread@{
            // The document is handed to CallbackRunnable on a new thread so the UI thread is not
            // blocked.
            val thread = Thread(CallbackRunnable(7, this@Confirmation_Edit_Activity, uri))
            thread.start()
            return@FromThread
        }
    }
}
