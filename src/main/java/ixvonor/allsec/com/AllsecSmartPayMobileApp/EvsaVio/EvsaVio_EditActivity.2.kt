package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.MultiActionClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.TouchHandler
import app.evsavio.model.ParentChildDropDownRelation
import app.evsavio.model.EvsaVioEditFormDetails
import app.evsavio.model.EvsaVioOnBlurFormula
import common.BaseActivity

/**
 * Builds the tax proof edit form one line item per call. Each line item holds one input per field
 * description in transFormDataArrayList, with the input type chosen by that field's control type.
 */
class EvsaVio_EditActivity : BaseActivity() {
    var transFormDataArrayList: java.util.ArrayList<EvsaVioEditFormDetails>? = null
    /**
     * Holds one list of field inputs per built line item, indexed as [line item][field position].
     */
    internal var allEds: java.util.ArrayList<java.util.ArrayList<View>>? = java.util.ArrayList() //for all edittext value
    /**
     * Holds one checkbox per built line item, in the same order as allEds.
     */
    internal var allChkbxs: ArrayList<CheckBox>? = ArrayList() //for checkbox
    private var inside_text_color: Int = 0
    private var hint_inside_text_color: Int = 0
    private var edittext_background_rectangle_theme: Int = 0
    private var form_position: Int = 0
    /**
     * Indexed as [row][field]. Each entry starts as the field's default value, and drop-downs
     * overwrite it with their first option's value.
     */
    internal var contrltypelvalue_al: java.util.ArrayList<java.util.ArrayList<String>>? = java.util.ArrayList()


    /**
     * Indexed as [row][field][option]. parentchild_al_temp holds separate but equal entries, and
     * the view pass reads from it.
     */
    internal var parentchild_al: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<ParentChildDropDownRelation>>>? = java.util.ArrayList()
    internal var parentchild_al_temp: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<ParentChildDropDownRelation>>>? = java.util.ArrayList()
    /**
     * Indexed as [row][field][option], holding only the display text of each option.
     */
    internal var ddl_list_al: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<String>>>? = java.util.ArrayList()

    var evsaVioOnBlurFormula: ArrayList<EvsaVioOnBlurFormula>? = null
    internal var form_data_ll: LinearLayout? = null
    private var formTrans_al: ArrayList<String>? = null

    @SuppressLint("ClickableViewAccessibility")
    internal fun addLineItem_Form() {

        for (i in formTrans_al!!.indices) {
            if (i == formTrans_al!!.size - 1) {
                // Only the last index does any work, so each call parses options for the newest
                // row alone. An empty formTrans_al adds nothing.
                var m: Int
                //first time save values in both list
                val parentchild_al_2 = java.util.ArrayList<java.util.ArrayList<ParentChildDropDownRelation>>()
                val parentchild_al_3 = java.util.ArrayList<java.util.ArrayList<ParentChildDropDownRelation>>()
                val ddl_list_al_2 = java.util.ArrayList<java.util.ArrayList<String>>()
                val controlTypeXxArrayList = java.util.ArrayList<String>()
                m = 0
                val n = transFormDataArrayList!!.size
                while (m < n) {
                    // Each field description must split into at least 15 pipe-separated parts,
                    // read by position. Fewer parts throw ArrayIndexOutOfBoundsException, and
                    // extra parts are ignored. Kotlin's String split takes "|" literally, not as a
                    // regular expression, so "A|B|C" yields three parts.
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
                    controlTypeXxArrayList.add(m, defaultValueXx)
                    val dropDownXx = java.util.ArrayList<ParentChildDropDownRelation>()
                    val dropDownXx_2 = java.util.ArrayList<ParentChildDropDownRelation>()
                    val dropDownValuesXX = java.util.ArrayList<String>()
                    // Options are comma-separated, and each option is text:value:parent,
                    // text:value, or a single token. For example, "Yes:1,No:0" gives (Yes, 1, "")
                    // and (No, 0, ""). A token with four or more colon parts matches no branch and
                    // is dropped.
                    if (xmlValueXx != "")
                    {
                        val values3 = xmlValueXx.split(",").toTypedArray()
                        for (j in values3.indices)
                        {
                            val values5 = values3[j].split(":").toTypedArray()
                            if (values5.size == 3)
                            {
                                val xTextXx = values5[0]
                                val yValueXx = values5[1]
                                val zParentValueXx = values5[2]
                                var textXx = ""
                                // Text becomes "--" only when both text and value are empty. An
                                // empty text with a non-empty value stays empty.
                                textXx = if (xTextXx != "" || yValueXx != "")
                                    xTextXx
                                else
                                    "--"
                                dropDownXx.add(ParentChildDropDownRelation(textXx, yValueXx, zParentValueXx))
                                // The two lists get separate ParentChildDropDownRelation objects,
                                // so changing an entry in one leaves the other unchanged.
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
                                // A single token serves as both text and value. An empty token,
                                // such as the one after the trailing comma in "A,", gives text
                                // "--" and value "".
                                val textXX = values5[0]
                                var yValueYY = ""
                                yValueYY = if (textXX != "" && textXX != "")
                                    textXX
                                else
                                    "--"
                                dropDownXx.add(ParentChildDropDownRelation(yValueYY, textXX, ""))
                                dropDownXx_2.add(ParentChildDropDownRelation(yValueYY, textXX, ""))
                                dropDownValuesXX.add(yValueYY)
                            }
                        }
                    }
                    parentchild_al_2.add(dropDownXx)
                    parentchild_al_3.add(dropDownXx_2)
                    ddl_list_al_2.add(dropDownValuesXX)
                    m++
                }
                // These three lists are appended, not inserted. The new row therefore lands at
                // index formTrans_al.size - 1 only when each list already held one entry per
                // earlier row. The view pass below reads parentchild_al_temp at exactly that
                // index.
                parentchild_al!!.add(parentchild_al_2)
                parentchild_al_temp!!.add(parentchild_al_3)
                ddl_list_al!!.add(ddl_list_al_2)
                // add(i, ...) inserts at the last row index, so contrltypelvalue_al must already
                // hold exactly one list per earlier row. A shorter list throws
                // IndexOutOfBoundsException, and a longer one shifts the later rows. The inner
                // list holds each field's default value (part 11), indexed by field position.
                contrltypelvalue_al!!.add(i, controlTypeXxArrayList)
            }
        }
        var row: Int
        var m: Int
        val n: Int
        row = 0
        n = formTrans_al!!.size
        while (row < n) {
            // Views are built only for the newest row, in the same way; rows from earlier calls
            // keep the views they already have.
            if (row == formTrans_al!!.size - 1)
            {
                // Every control type branch below adds exactly one view here, hidden fields
                // included. allEdittext[m] therefore stays the input for field m.
                val allEdittext = java.util.ArrayList<View>()
                val lineItem_layout = layoutInflater.inflate(R.layout.line_item_layout_new, null)
                val line_item_tv = lineItem_layout.findViewById<TextView>(R.id.line_item_tv)
                // This is one checkbox per line item, and every field's listeners in this line
                // item receive the same instance.
                val chkbx = lineItem_layout.findViewById<CheckBox>(R.id.chkbx)
                allChkbxs!!.add(chkbx)
                line_item_tv.text = "Line Item " + form_position

                val item_rl = lineItem_layout.findViewById<RelativeLayout>(R.id.item_rl)
                val iv_expand_line_item = lineItem_layout.findViewById<ImageView>(R.id.iv_expand_line_item)
                val form_item_ll = lineItem_layout.findViewById<LinearLayout>(R.id.form_item_ll)

                // Removes any children the inflated layout already has, so form_item_ll holds only
                // the field container added below.
                form_item_ll.removeAllViews()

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
                // There is one container per field, in list order. Field m's label and input
                // always go into innerLinearLayouts[m], so the on-screen order follows
                // transFormDataArrayList whatever the control type. The round trip through Float
                // returns the same size.
                val innerLinearLayouts = arrayOfNulls<LinearLayout>(Math.round(size1))
                for (l in innerLinearLayouts.indices) {
                    innerLinearLayouts[l] = LinearLayout(applicationContext)
                    innerLinearLayouts[l]!!.orientation = LinearLayout.VERTICAL
                    val rl_ll = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )
                    rl_ll.leftMargin = 10
                    rl_ll.rightMargin = 10
                    rl_ll.width = LinearLayout.LayoutParams.MATCH_PARENT
                    innerLinearLayouts[l]!!.layoutParams = rl_ll
                    ll.addView(innerLinearLayouts[l])
                }

                m = 0
                val n1 = transFormDataArrayList!!.size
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
                            // A visible flag of "1" controls only the label's icon. The field
                            // itself stays shown; only the HIDDEN control type hides it.
                            if (visibleFlagXx == "1")
                                editext_img_we.visibility = View.VISIBLE
                            else
                                editext_img_we.visibility = View.GONE

                            editext_label_we.text = displayNameXx
                            val editText_1 = EditText(this)
                            editText_1.id = View.generateViewId()

                            //date only
                            if (dataTypeXx == "DATE") {
                                editText_1.inputType = InputType.TYPE_NULL
                                editText_1.isFocusable = false
                                editText_1.isCursorVisible = false
                                // For DATE, "Y" locks the field: it gets no touch handler, and its
                                // background is filtered with colour 0 in SRC_IN, which draws it
                                // fully transparent. Any other value, "N" included, attaches
                                // TouchHandler. The plain text branch below tests for "N" instead,
                                // so a flag that is neither "Y" nor "N" opens the date field but
                                // blocks text entry.
                                if (editableFlagXx == "Y") {
                                    editText_1.setOnTouchListener(null)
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
                            // An empty max length becomes 0, and LengthFilter(0) accepts no typed
                            // character. A value like "10,2" keeps the part before the comma,
                            // giving a limit of 10. A non-numeric value fails toInt inside the
                            // try, so no length filter is set.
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
                            // lp3 is the same object already set as the field's layout params, and
                            // the field is not yet attached, so these margins still take effect.
                            lp3.setMargins(20, 40, 20, 0)

                            when {
                                //add the label and edittext in full layout
                                else -> {
                                    innerLinearLayouts[m]!!.addView(ll_le1_left_we)
                                    innerLinearLayouts[m]!!.addView(editText_1)
                                }

                            }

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
                                // FocusChangeHandler receives the raw field description and the
                                // row index, not the field index.
                                editText_1.onFocusChangeListener =
                                    FocusChangeHandler(
                                        this@EvsaVio_EditActivity, innerData, row, 0
                                    )
                            }
                        }
                        "DROPDOWNLIST" ->
                        {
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
                            // Reads option 0 of this field, so a DROPDOWNLIST whose option list
                            // (part 4) is empty throws IndexOutOfBoundsException. The field starts
                            // out showing the first option's text.
                            editText_1[0].setText(parentchild_al_temp!![row][m][0].text)
                            val strValue = parentchild_al_temp!![row][m][0].value
                            // Replaces the default value stored in the first pass. For drop-downs,
                            // contrltypelvalue_al therefore holds the first option's value rather
                            // than part 11.
                            contrltypelvalue_al!![row][m] = strValue//set first child parent value
                            val dropList = parentchild_al_temp!![row][m] as java.util.ArrayList<*>
                            editText_1[0].id = View.generateViewId()
                            editText_1[0].imeOptions = EditorInfo.IME_ACTION_DONE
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
                                var onBlurChanged = false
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
                                editText_1[0].setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0, 0,
                                    R.drawable.ic_arrow_drop_down, 0
                                )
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
                                var onBlurChanged = false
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
                                // Non-"Y" fields respond to taps through
                                // ExtendedHoursClickListener. The field is not focusable and has
                                // no input type, so text is never typed into it directly.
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
                                // Taps go to MultiActionClickListener with the field name, display
                                // name and row. All three ":DB" control types share this branch.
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
                    m++
                }//for loop line item end
                form_data_ll!!.addView(lineItem_layout)
                // allEds and allChkbxs each grow by one per built line item, so allEds[k] and
                // allChkbxs[k] belong to the same line item.
                allEds!!.add(allEdittext)//add allEdittext in it.
            }
            row++
        }
    }


}
