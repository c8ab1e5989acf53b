package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursDashboardClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursMultiClickListener
import formula.FormulaDetail
import formula.ParentChildItem
import app.infostore.handlers.FormFieldValue
import app.util.RowClickListener
import app.confirmation.data.ConfirmationEmployeeFormData
import common.BaseActivity

class Confirmation_Edit_Activity : BaseActivity() {

    private var form_data_ll: LinearLayout? = null
    private var employeeFormDataArrayList: ArrayList<ConfirmationEmployeeFormData>? = ArrayList<ConfirmationEmployeeFormData>()
    private var allEds: ArrayList<ArrayList<View>>? = null

    private var edittext_background_rectangle_theme: Int = 0
    private var inside_text_color: Int = 0
    private var hint_inside_text_color: Int = 0

    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null
    private var parentchild_al: ArrayList<ArrayList<ArrayList<ParentChildItem>>>? = null
    private var parentchild_al_temp: ArrayList<ArrayList<ArrayList<ParentChildItem>>>? = null
    private var ddl_list_al: ArrayList<ArrayList<ArrayList<String>>>? = null
    private var dropdowndb_text_details: ArrayList<FormFieldValue>? = null
    private var formula_details: ArrayList<FormulaDetail>? = null

    @SuppressLint("ClickableViewAccessibility")
    fun create_Dynamic_Form()
    {
        for(i in 0 until employeeFormDataArrayList!!.size)
        {
            var parentChild_List=ArrayList<ArrayList<ParentChildItem>>()
            var parentChild_List_Temp=ArrayList<ArrayList<ParentChildItem>>()
            var ddlList=ArrayList<ArrayList<String>>()

            var  formConfigs=employeeFormDataArrayList!!.get(i).formConfig

            val outerList=ArrayList<String>()

            for(j in 0 until formConfigs.size)
            {
                val stringDelimiter = "¥"
                val stringLine =formConfigs[j].vcProperty
                // vcProperty is one record of fields split on "¥", read by fixed position 0 to 32.
                // A record with fewer than 33 fields throws an index error on the first missing
                // position. Extra fields beyond 32 are ignored.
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

                // Every control's position starts out holding its configured default. The dropdown
                // branches later overwrite their own slot with the stored employee value.
                outerList.add(j,vcValue)

                val ddlSol1: ArrayList<ParentChildItem> = ArrayList()
                val ddlSol2: ArrayList<ParentChildItem> = ArrayList()
                val dropDownList: ArrayList<String> = ArrayList()

                if (vcItems != "") {
                    // Items are comma-separated entries of "value:key", "value:key:extra" or a
                    // single token. A single token is used as both value and key. For example,
                    // "Yes:1,No:0" gives the pairs (Yes,1) and (No,0), and a display list of
                    // ["Yes","No"]. An entry with four or more parts is skipped, and it is also
                    // left out of dropDownList.
                    val str = vcItems.split(",").toTypedArray()
                    for (dd in str) {
                        var value: String
                        val KV = dd.split(":").toTypedArray()
                        if (KV.size == 3) {
                            value = KV[0]
                            val key = KV[1]

                            // An entry with an empty value and an empty key, such as the gap in
                            // "a,,b", is shown as "--" while its key stays empty.
                            if (value == "" && key == "")
                                value = "--"

                            ddlSol1.add(ParentChildItem(value, key))

                            // ddlSol1 and ddlSol2 receive separate ParentChildItem instances, so
                            // changing an item in one list does not touch the other.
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

                // A list is added for every control, even when vcItems is empty. This keeps
                // position j in these lists equal to position j in formConfigs. The second pass
                // indexes them with [i][j], so skipping an empty control would shift every later
                // lookup.
                parentChild_List.add(ddlSol1)
                parentChild_List_Temp.add(ddlSol2)
                ddlList.add(dropDownList)
            }

            parentchild_al!!.add(parentChild_List)
            parentchild_al_temp!!.add(parentChild_List_Temp)
            ddl_list_al!!.add(ddlList)
            // This inserts at index i, so slot i matches form i only if the list held fewer than i
            // entries on entry.
            contrltypelvalue_al!!.add(i,outerList)
        }

        for(i in 0 until employeeFormDataArrayList!!.size)
        {
            var edArrayList=ArrayList<View>()

            var  a1=employeeFormDataArrayList!!.get(i).confirmationFormData
            var  formConfigs=employeeFormDataArrayList!!.get(i).formConfig

            val newHeader= layoutInflater.inflate(R.layout.sec_header_layout, null)

            val txt_header=newHeader.findViewById<TextView>(R.id.txt_header)
            txt_header.text=a1.formName
            val lnear_header_member1= newHeader!!.findViewById<LinearLayout>(R.id.lnear_header_member1) as LinearLayout

            // Clears the template's placeholder children before this form's controls are added.
            lnear_header_member1.removeAllViews()
            val linearBatchContainer:LinearLayout
            linearBatchContainer= LinearLayout(this) as LinearLayout
            linearBatchContainer.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            linearBatchContainer.orientation = LinearLayout.VERTICAL
            lnear_header_member1.addView(linearBatchContainer)

            // This equals formConfigs.size, giving one vertical container per control.
            // linearBatchDynamic[j] therefore exists for every j in the loop below.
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

                // Formula controls are collected before their views are built, with the full split
                // record kept for later evaluation.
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
                        if (vcMandatory == "1")
                            mandatory_txt.visibility = LinearLayout.VISIBLE
                        else
                            mandatory_txt.visibility = LinearLayout.GONE
                        txt_header.text = vcControlTitle

                        val newChild: EditText
                        newChild = EditText(this)
                        newChild.id = View.generateViewId()

                        // Only mode "W" gets an editable input type, a themed background and
                        // focus. Any other mode is rendered as display-only.
                        if (vcMode=="W") {
                            when (vcDataType) {
                                "INT","BIGINT","NUMERIC" ->{
                                    // Numeric types allow a sign and a decimal point, so "-12.5"
                                    // can be typed even for INT and BIGINT.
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

                            // A transparent colour with SRC_IN hides the background drawable, so
                            // the field reads as plain text.
                            newChild.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                            UiHelper.configureEditText(newChild, false, false, 0)
                        }

                        // This check runs after the mode check, so a read-only flag of "1"
                        // overrides a writable mode.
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

                        // An empty length is turned into "0" before parsing.
                        if (iDataLength == "")
                            iDataLength = "0"

                        // A length like "10,2" keeps only the part before the comma
                        if (iDataLength.contains(","))
                            iDataLength = iDataLength.split(",").toTypedArray()[0]

                        // A length that does not parse as an integer is caught here, and the field
                        // is left without a length filter.
                        try {
                            newChild.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.parseInt(iDataLength)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        newChild.setPadding(15, 25, 15, 25)

                        // Every branch of the control-type switch adds exactly one view, in config
                        // order. This makes allEds[i][j] the view for formConfigs[j] of form i. A
                        // branch that adds nothing would misalign every later control in the form.
                        edArrayList.add(newChild)

                        // The margins are set on the same params object the field already holds,
                        // so they take effect at the next layout even though this comes after
                        // setLayoutParams.
                        layoutParams.setMargins(20, 40, 20, 0)

                        linearBatchDynamic[j]!!.addView(newHeader)
                        linearBatchDynamic[j]!!.addView(newChild)

                        var employeeData = load_Employee_Data(vcControlName)

                        if(vcDataType=="DATE")
                            // formatDate returning null throws at the !!.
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
                        // The add button's glyph comes from the bundled icon font, so its text
                        // only renders correctly with this typeface.
                        ivChallanAdd.setTypeface(
                            Typeface.createFromAsset(
                                assets,
                                "fonts/fontawesome-webfont.ttf"
                            )
                        )

                        val iv_picDocuMent = newChild.findViewById<AppCompatImageView>(R.id.iv_picDocuMent)

                        // In write mode the upload row and its picker listeners are shown and the
                        // download button is hidden. Otherwise only the download button on
                        // txt_filename is offered, with type 0.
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

                        var employeeData = load_Employee_Data(vcControlName)

                        txtfiledTag.text=employeeData

                        txt_filename.text=employeeData

                        // With no stored file, the expandable file row is hidden.
                        if(employeeData!=""){
                            linear_expandable.visibility=LinearLayout.VISIBLE
                            val colorDrawable = resources
                            // The icon is chosen from the text after the last "." in vcFile. For
                            // example, "form.pdf" gives "pdf". A name without a dot is tested as a
                            // whole.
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
                        // A download control never offers upload. Only the download button is
                        // shown, bound to txt_filepath with type 1.
                        linear_expandable.visibility = LinearLayout.VISIBLE
                        ivSearch.visibility = LinearLayout.GONE
                        rl_fileUpload.visibility=LinearLayout.GONE
                        ivChallanAdd.visibility=View.VISIBLE
                        iv_picDocuMent.visibility=LinearLayout.GONE

                        ivChallanAdd.setOnClickListener(ClickHandler(this,txt_filepath,1))

                        var employeeData = load_Employee_Data(vcControlName)

                        txtfiledTag.text=employeeData

                        txt_filename.text=employeeData

                        txt_filepath.text=employeeData

                        if(employeeData!=""){
                            linear_expandable.visibility=LinearLayout.VISIBLE
                            val colorDrawable = resources
                            // Unlike upload, the icon here comes from the stored employee value.
                            // For example, "scan.xlsx" gives "xlsx". An unmatched extension clears
                            // the icon.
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
                        // TYPE_NULL together with non-focusable keeps the soft keyboard closed.
                        // The value can only change through the touch handler.
                        newChild!!.inputType = InputType.TYPE_NULL

                        newChild.isFocusable = false
                        newChild.isCursorVisible = false

                        // In mode "R" the touch listener is removed. Any other mode gets the
                        // picker handler with the form and control position and type 0.
                        if(vcMode=="R"){
                            newChild.setOnTouchListener(null)
                            newChild.getBackground().setColorFilter(0, PorterDuff.Mode.SRC_IN)
                        }else{
                            newChild!!.setBackground(getDrawable(edittext_background_rectangle_theme))
                            newChild.setOnTouchListener(TouchHandler(this, i, j, newChild, vcRuntimeVisible, 0))
                        }

                        // A read-only flag of "1" also disables a date field whose mode is not
                        // "R".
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
                        var employeeData = load_Employee_Data(vcControlName)

                        // vcValue is shown first, and the loop below replaces it only if an item
                        // matches the stored value.
                        newChild!!.setText(vcValue)
                        // The slot stores the raw employee value (the key), not the label that is
                        // displayed.
                        contrltypelvalue_al!![i].set(j,employeeData)

                        val ddlYearSolDup =parentchild_al_temp!![i][j]

                        for (k in 0 until ddlYearSolDup.size) {
                            // The names are swapped on purpose here: the stored employee value is
                            // matched against each item's key, and the item's value is displayed.
                            // For example, with items "Yes:1" and stored data "1", the field shows
                            // "Yes". If nothing matches, the field keeps vcValue. If several items
                            // match, the last one wins.
                            var value = ddlYearSolDup.get(k).key

                            var key = ddlYearSolDup.get(k).value

                            if (employeeData == value) {
                                if(vcDataType=="DATE")
                                    key=formatDate(key!!)!!
                                newChild!!.setText(key)
                            }
                        }

                        newChild!!.id = View.generateViewId()
                        newChild!!.imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_DONE
                        // setRawInputType with TYPE_NULL together with non-focusable means the
                        // field only opens its list on touch, and the keyboard never opens.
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

                        newChild.isFocusable = false

                        // In mode "R" no touch handler is attached. Otherwise the handler receives
                        // type 1, as opposed to type 0 for the date picker.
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
                        var employeeData = load_Employee_Data(vcControlName)

                        contrltypelvalue_al!![i].set(j,employeeData)
                        // Records the control name, its item source and the stored value for this
                        // database-backed dropdown.
                        dropdowndb_text_details!!.add(FormFieldValue(vcControlName,vcItems,employeeData,lineArray))

                        val ddlYearSolDup =parentchild_al_temp!!.get(i).get(j)

                        newChild!!.id = View.generateViewId()
                        newChild!!.imeOptions = android.view.inputmethod.EditorInfo.IME_ACTION_DONE
                        newChild!!.setRawInputType(InputType.TYPE_NULL)
                        // The field shows vcValue, while the stored employee value is kept in
                        // contrltypelvalue_al and dropdowndb_text_details.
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

                        // In mode "R" the click listener is never attached, so the field stays
                        // inert.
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
                            // i and j are loop vals captured per iteration, so each field reports
                            // its own form and control position when clicked.
                            newChild.setOnClickListener {
                                dropdownDbItemClick(this,vcItems,vcControlName,vcControlTitle,i,j,it)
                            }
                        }
                        edArrayList.add(newChild)

                        layoutParams.setMargins(20, 40, 20, 0)

                        linearBatchDynamic[j]!!.addView(newHeader)
                        linearBatchDynamic[j]!!.addView(newChild)

                        continue
                    }
                    else -> {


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

                            // Unknown control types fall back to a text field showing the stored
                            // value, with dates reformatted the same way.
                            if(vcDataType=="DATE")
                                employeeData=formatDate(employeeData)!!

                            newChild!!.setText(employeeData)
                            newChild!!.id = View.generateViewId()

                        // Same rule as the text box: only mode "W" is editable, and a read-only
                        // flag of "1" is applied afterwards and wins.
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
            // This is the section header inflated above, not one of the per-control headers, which
            // are scoped to their branches. It is attached only after all of its controls have
            // been added.
            form_data_ll!!.addView(newHeader)
            // allEds gains one list per form in form order, parallel to employeeFormDataArrayList.
            allEds!!.add(edArrayList)
        }

        // Runs only after every form's views exist in allEds.
        make_Validation_All()
    }

}
