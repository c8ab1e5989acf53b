package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.text.InputFilter
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import app.boxes.BooleanBox
import app.boxes.ObjectBox
import app.employee.JsonResponse
import app.evsavio.model.NameValueModel
import app.evsavio.model.ParentChildDropDownRelation
import app.evsavio.model.EvsaVioEditFormDetails
import app.evsavio.model.EvsaVioOnBlurFormula
import common.BaseActivity
import org.json.JSONException

/**
 * Builds the editable tax-proof form. There is one collapsible header per line item in
 * formTrans_al, each holding one control per field record in transFormDataArrayList.
 */
class EvsaVio_EditActivity : BaseActivity() {
    private var allEds: ArrayList<ArrayList<View>>? = null
    private var allChkbxs: ArrayList<CheckBox>? = null
    private var form_data_ll: LinearLayout? = null
    private var evsaVioOnBlurFormula: ArrayList<EvsaVioOnBlurFormula>? = null
    private var formInfo_al: ArrayList<JsonResponse>? = null
    private var formTrans_al: ArrayList<String>? = null
    private var transFormDataArrayList: ArrayList<EvsaVioEditFormDetails>? = null
    private var parentchild_al: ArrayList<ArrayList<ArrayList<ParentChildDropDownRelation>>>? = null
    private var parentchild_al_temp: ArrayList<ArrayList<ArrayList<ParentChildDropDownRelation>>>? = null
    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null
    private var ddl_list_al: ArrayList<ArrayList<ArrayList<String>>>? = null
    private var form_position: Int = 0
    private var inside_text_color: Int = 0
    private var hint_inside_text_color: Int = 0
    private var edittext_background_rectangle_theme: Int = 0
    private var taxElementId: String = ""


    /**
     * Generates dynamic form elements based on the transformed data.
     * Handles different types of controls (e.g., TEXTBOX, DROPDOWNLIST, DATEPICKER) and their appearance and behavior.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Throws(JSONException::class)
    fun create_Dynamic_Form() {
        // Initialize dropdown lists and parent-child relationships
        for (k in formTrans_al!!.indices) {
            val al1 = ArrayList<ArrayList<ParentChildDropDownRelation>>()
            val al2 = ArrayList<ArrayList<ParentChildDropDownRelation>>()
            val al3 = ArrayList<ArrayList<String>>()
            val realOrNot_al = ArrayList<String>()

            // The field list is not indexed by k, so every line item gets the same option lists.
            // They are still built fresh per line item, so selections stored for one item never
            // alter another.
            for (j in transFormDataArrayList!!.indices) {
                // Each field is one pipe-separated record of at least 15 fields, read by position
                // from index 0 to 14. A record with fewer parts throws
                // ArrayIndexOutOfBoundsException, so field order and count must not change without
                // changing every reader here.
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

                // Since j counts up from 0, add(j, …) appends here, and realOrNot_al[j] lines up
                // with field j.
                realOrNot_al.add(j, realOrNot)

                val al11 = ArrayList<ParentChildDropDownRelation>()
                val al13 = ArrayList<ParentChildDropDownRelation>()
                val al12 = ArrayList<String>()

                // Options are comma-separated, each as "value:text:parentId", "value:text" or a
                // lone "value" that doubles as its text. For example, "A:Rent:P1,B:Loan,C" gives
                // (A,Rent,P1), (B,Loan,"") and (C,C,""). An entry with more than two colons is
                // dropped. Without this guard, an empty record would split into one empty entry
                // and yield a "--" option.
                if (striedDropDownrecord != "") {
                    for (str_dd in striedDropDownrecord.split(",").toTypedArray()) {
                        val ddValues = str_dd.split(":").toTypedArray()

                        if (ddValues.size == 3) {
                            var ddValue = ddValues[0]
                            val ddText = ddValues[1]
                            val parentId = ddValues[2]

                            // An entry that is only separators, such as "::", gets value "--" so
                            // it still has a value to select and compare against.
                            if (ddValue == "" && ddText == "") {
                                ddValue = "--"
                            }

                            // al11 and al13 receive separate but equal objects, so changes made
                            // through parentchild_al_temp do not reach parentchild_al.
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

                al1.add(al11)
                al2.add(al13)
                al3.add(al12)
            }

            parentchild_al!!.add(al1)
            parentchild_al_temp!!.add(al2)
            ddl_list_al!!.add(al3)
            // add(k, …) needs at least k entries already. Starting from an empty list it appends,
            // keeping contrltypelvalue_al[k] aligned with line item k like the three lists above.
            contrltypelvalue_al!!.add(k, realOrNot_al)
        }

        // This pass must run after the loop above, because the dropdown branches read
        // parentchild_al_temp[i][j] and write contrltypelvalue_al[i][j], and both exist only once
        // that loop has filled them for every line item.
        for (i in formTrans_al!!.indices) {

            val edit_dynamic = ArrayList<View>()

            // Inflated without a parent, so root layout params from the XML are not applied until
            // the view is added to form_data_ll.
            val view = layoutInflater.inflate(R.layout.linefeeds_header_layout, null)
            val feedTitle = view.findViewById<TextView>(R.id.f_title_tv)
            val saveCheckBox = view.findViewById<CheckBox>(R.id.f_checkbox)
            val button_add = view.findViewById(R.id.button_add) as AppCompatImageButton
            val button_delete = view.findViewById<AppCompatImageButton>(R.id.button_delete)

            // The add and delete buttons appear only when taxElementId is "20".
            if (taxElementId == "20") {
                button_add.visibility = View.VISIBLE
                button_delete.visibility = View.VISIBLE
            } else {
                button_add.visibility = View.GONE
                button_delete.visibility = View.GONE
            }

            allChkbxs!!.add(saveCheckBox)

            // Add and delete share one handler class, told apart by the last argument: 0 for add,
            // 1 for delete. Both carry the line item index i.
            button_add.setOnClickListener(IndexedClickHandler(this@EvsaVio_EditActivity, i, 0))

            button_delete.setOnClickListener(IndexedClickHandler(this@EvsaVio_EditActivity, i, 1))

            val al = ArrayList<NameValueModel>()

            val header = view.findViewById<RelativeLayout>(R.id.header_ll)
            val expand_down_image = view.findViewById<ImageView>(R.id.expand_down_image)
            val form_edit_ll = view.findViewById<LinearLayout>(R.id.form_edit_ll)

            // The container is cleared so it holds only the field column built below.
            form_edit_ll.removeAllViews()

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

            // Only line items backed by saved data carry a download flag, so new items beyond
            // formInfo_al stay editable. getString throws JSONException if the key is absent, and
            // that propagates out of this method.
            if (formInfo_al!!.size > 0) {
                if (formInfo_al!!.size > i) {
                    val result_download = formInfo_al!![i].json.getString("C_DOWNLOAD_FLAG")
                    download = !result_download.equals("P") && !result_download.equals("")
                }
            }

            val form_edit_ll2 = LinearLayout(this)
            form_edit_ll2.layoutParams =
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            form_edit_ll2.orientation = LinearLayout.VERTICAL
            form_edit_ll.addView(form_edit_ll2)


            // Rounding a whole count changes nothing; this is one container per field. Field j
            // always goes into slot j, so fields keep their configured order whatever their
            // control type.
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

                // The field's current value is held in a box so touch handlers can update it after
                // this method returns. Whatever it holds once the when ends is what goes into the
                // title substitution below.
                val values_editTxt = ObjectBox()
                values_editTxt.value = ""

                when (controlType) {
                    "TEXTBOX" -> {

                        val params = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                        val label_layout = LinearLayout(this)
                        label_layout.orientation = LinearLayout.VERTICAL

                        val form_labels_lay = layoutInflater.inflate(2131558976, null)
                        val edit_label_txtview = form_labels_lay.findViewById(R.id.edit_label_txtview) as TextView
                        val star_symbol = form_labels_lay.findViewById(R.id.star_symbol) as ImageView
                        if (isMandatory == "1") {
                            star_symbol.visibility = View.VISIBLE
                        } else {
                            star_symbol.visibility = View.GONE
                        }

                        edit_label_txtview.text = displayNmae


                        val dynamic_edit_txtview = EditText(this)
                        dynamic_edit_txtview.id = View.generateViewId()

                        if (inputValueType == "DATE") {

                            dynamic_edit_txtview.inputType = InputType.TYPE_NULL
                            dynamic_edit_txtview.isFocusable = false
                            dynamic_edit_txtview.isCursorVisible = false

                            // A field is locked when its default flag is "Y" or the line item has
                            // been downloaded. Every control type applies the same rule.
                            if (defaultValue == "Y" || download != false) {
                                dynamic_edit_txtview.setOnTouchListener(null)
                                // Tinting with colour 0 in SRC_IN mode makes the background
                                // transparent, which is how locked fields are shown throughout
                                // this form.
                                dynamic_edit_txtview.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)

                            } else {
                                dynamic_edit_txtview.background = getDrawable(edittext_background_rectangle_theme)
                                // Returning false leaves the touch to the view's default handling.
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
                                UiHelper.configureEditText(dynamic_edit_txtview, enable = false, cursorVisible = false, mode = InputType.TYPE_NULL)
                            }
                        } else {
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
                                UiHelper.configureEditText(dynamic_edit_txtview, enable = false, cursorVisible = false, mode = InputType.TYPE_NULL)
                            }
                        }



                        dynamic_edit_txtview.setTextSize(15f)
                        dynamic_edit_txtview.setHintTextColor(hint_inside_text_color)
                        dynamic_edit_txtview.layoutParams = params
                        dynamic_edit_txtview.setTextColor(inside_text_color)

                        dynamic_edit_txtview.setPadding(15, 25, 15, 25)
                        dynamic_edit_txtview.imeOptions = EditorInfo.IME_ACTION_DONE
                        // An empty limit becomes "0", and a "max,scale" pair keeps only its first
                        // part. For example, "12,2" gives a 12-character limit.
                        var lenthLimit = lenthLimit
                        if (lenthLimit == "") {
                            lenthLimit = "0"
                        }

                        if (lenthLimit.contains(",")) {
                            lenthLimit = lenthLimit.split(",").toTypedArray()[0]
                        }

                        // A limit that is not a number throws NumberFormatException here. It is
                        // caught, and the field is left with no length filter.
                        try {
                            dynamic_edit_txtview.filters =
                                arrayOf<InputFilter>(InputFilter.LengthFilter(Integer.parseInt(lenthLimit)))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        dynamic_edit_txtview.setPadding(15, 25, 15, 25)
                        edit_dynamic.add(dynamic_edit_txtview)

                        // params is the same object already set on the field, so these margins
                        // still take effect when the field is added below.
                        params.setMargins(20, 40, 20, 0)

                        edit_indexll_array[j]!!.addView(form_labels_lay)
                        edit_indexll_array[j]!!.addView(dynamic_edit_txtview)

                        // Every field rewrites the checkbox from its own loaded value, so the last
                        // field processed decides its state, unless the download check further
                        // down overrides it.
                        val loadvalue = load_Form_Data(jdemap, i)
                        var after_loadvalue = loadvalue


                        if (!loadvalue.equals("")) {
                            saveCheckBox.isChecked = true
                        } else {
                            saveCheckBox.isChecked = false
                        }





                        dynamic_edit_txtview.setOnEditorActionListener(
                            EvsaVioEditorActionListener(
                                saveCheckBox,
                                dynamic_edit_txtview,
                                8
                            )
                        )


                        // DATE values that already contain "/" are shown as stored. Any other
                        // value goes through formatDate, and a null result throws at the !!.
                        if (inputValueType == "DATE" && !loadvalue.contains("/")) {
                            val input_date = loadvalue
                            after_loadvalue = formatDate(input_date)!!
                            dynamic_edit_txtview.setText(after_loadvalue)
                        } else {
                            dynamic_edit_txtview.setText(after_loadvalue)
                        }
                        values_editTxt.value = after_loadvalue


                        // A field reacts on blur when its jdeNameId is one of the pipe-separated
                        // names in onBlurChangeEvent of a formula whose taxElement equals this
                        // field's inputElemetId. For example, taxElement "E1" with "AMT|TAX"
                        // matches fields AMT and TAX on element E1.
                        var onblurFun = false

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
                        // This replaces the editor action listener set above, so on-blur fields
                        // only get this handler.
                        if (onblurFun) {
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

                        // DB-backed lists start out showing and storing realOrNot. The loaded
                        // value replaces it only when inputValueType equals one of this field's
                        // option values.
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
                        // The raw input type, together with focusability turned off below, keeps
                        // the keyboard away, so a tap reaches the click or touch handler instead.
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
                        // Held in a one-element array because EditTouchHandler takes the array
                        // rather than the EditText itself.
                        val dynamic_edit_txtview = arrayOf(EditText(this))
                        val loadvalue = load_Form_Data(jdemap, i)


                        if (!loadvalue.equals("")) {
                            saveCheckBox.isChecked = true
                        } else {
                            saveCheckBox.isChecked = false
                        }

                        // The first option is the default text and value, so a DROPDOWNLIST field
                        // must have at least one option, or this throws IndexOutOfBoundsException.
                        dynamic_edit_txtview[0].setText(parentchild_al_temp!![i][j][0].text)


                        val value = parentchild_al_temp!![i][j][0].value
                        contrltypelvalue_al!![i].set(j, value)
                        values_editTxt.value = value

                        // A loaded value that matches an option shows that option's text but
                        // stores its value. For example, with options (1,Self) and (2,Spouse), a
                        // loaded "2" shows "Spouse" and stores "2". With no match, the first
                        // option stays.
                        for (formnalue_text_pair in parentchild_al_temp!![i][j]) {
                            val value1 = formnalue_text_pair.value
                            val text1 = formnalue_text_pair.text

                            if (loadvalue == value1) {

                                // A matched DATE value is reformatted by the same "/" rule as text
                                // fields, and the displayed date is what gets stored.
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

                        if (defaultValue == "Y" || download != false) {
                            dynamic_edit_txtview.getBackground().setColorFilter(
                                0,
                                PorterDuff.Mode.SRC_IN
                            )
                            UiHelper.configureEditText(dynamic_edit_txtview, enable = false, cursorVisible = false, mode = InputType.TYPE_NULL)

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

                        // HIDDEN fields and any other unlisted control types share this branch.
                        // HIDDEN hides both label and field, but the field still goes into
                        // edit_dynamic and the title values.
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
                // Each field contributes its jdemap name and current value, which the title
                // placeholders are matched against below.
                al.add(NameValueModel(jdemap, values_editTxt.value as String))

                // The title template comes from the last field in the list that has a non-empty
                // value.
                if (values_editTxt.value != "") {
                    error = displayMsg
                }
            }

            // Replace the [key] placeholders in the title with the entered values
            for (s in 0..(al.size - 1)) {
                val replae_key = "[" + al[s].name + "]"
                error = error.replace(replae_key, al[s].value)
            }
            // With saved data the substituted message is the title. Otherwise form_position keeps
            // counting across calls, so new items are numbered "LineItem 1", "LineItem 2" and so
            // on.
            if (formInfo_al!!.size > 0) {
                feedTitle.text = error
            } else {
                form_position += 1
                feedTitle.text = "LineItem $form_position"
            }


            // Downloaded items are always left unchecked, and their checkbox is hidden with
            // INVISIBLE so the header keeps its layout.
            if (download != false) {
                saveCheckBox.setChecked(!download)
                saveCheckBox.visibility = View.INVISIBLE
            } else {
                saveCheckBox.visibility = View.VISIBLE
            }


            // allEds[i], like allChkbxs[i], lines up with line item i, provided these lists were
            // empty when this method started.
            form_data_ll!!.addView(view)
            allEds!!.add(edit_dynamic)


        }


    }


}
