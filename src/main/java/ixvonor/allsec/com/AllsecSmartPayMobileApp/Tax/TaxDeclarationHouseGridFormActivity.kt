/*
 * Builds and runs a data-driven tax declaration form: onCreate reads intent extras and stored
 * login values, hands them to TaxDeclarationHouseGridFormActivityViewModel and waits for its
 * ConfigResult. applyLoadedData stores the field list, the custom rules and the saved rows, then
 * create_Dynamic_Form builds one label and editor per ConfigItem and auto_FIll_values prefills
 * them from the saved row whose N_ID matches N_ID_edit. Index i is shared by list, allEds,
 * drop_down_al, selected_drop_down_value and the i-th child of the inner form layout, so every
 * method that looks a field up by position relies on that order. Selections run the
 * TaxCustomConfig rules that hide, fill, lock or recalculate other fields. Submit runs validation,
 * then submit_Form builds a JSONObject and passes it to the view model.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.FieldWatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import binding.TaxDeclarationHouseGridFormBinding
import formula.EvalException
import formula.FormulaEvaluator
import app.model2.ComponentOption
import app.model2.ConfigItem
import app.model2.ConfigResult
import app.model2.DdrcoResult
import app.model2.TaxCustomConfig
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps all form state on the instance; the companion functions take the activity as a parameter
 * and read or change these same fields.
 */
class TaxDeclarationHouseGridFormActivity : AppCompatActivity() {
    /**
     * Set from intent extras in onCreate; n_COMP_ID is forwarded to the drop-down chooser, and
     * s_DESCRIPTION becomes the toolbar title.
     */
    lateinit var n_COMP_ID: String
    lateinit var s_COMP_DESCRIPTION: String
    lateinit var s_ALLOW_LIMIT: String
    lateinit var n_LIMIT: String
    lateinit var s_CODE: String
    lateinit var taxType: String
    var dFragment: DialogFragment? = null

    /**
     * Resolved from theme attributes in onCreate; create_Dynamic_Form force-unwraps the hint
     * colour, text colour and background, so it must not run before onCreate has filled them.
     */
    var label_color: Int? = null
    var inside_text_color: Int? = null
    var hint_inside_text_color: Int? = null
    var edittext_line_tintcolor: Int? = null
    var edittext_background_rectangle_theme: Int? = null
    lateinit var binding: TaxDeclarationHouseGridFormBinding
    private lateinit var viewModel: TaxDeclarationHouseGridFormActivityViewModel
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var companyCode: String
    lateinit var app_design_version: String
    lateinit var s_DESCRIPTION: String
    /**
     * One ConfigItem per form field; its position is the index used for allEds, drop_down_al,
     * selected_drop_down_value and the form's child layouts.
     */
    var list: ArrayList<ConfigItem>? = null
    /**
     * Rules matched to a field when N_SUBCOMP_ID equals that field's ConfigItem.id; several
     * methods force-unwrap it, so it must be loaded before any field reacts.
     */
    var customConfig: ArrayList<TaxCustomConfig>? = null
    /**
     * Previously saved rows; only a row whose N_ID, with ".0" removed, equals N_ID_edit is used
     * for prefilling, for example "12.0" becomes "12".
     */
    var saved_data: JSONArray? = null
    /**
     * Editors in the same order as list; validation, submit and every rule reach fields through
     * this list by index.
     */
    var allEds: ArrayList<EditText> = ArrayList()
    /**
     * Options for each field, built by splitting its dataSource on commas, for example "A,B" gives
     * ["A", "B"]; showDropDownDialog lists them.
     */
    var drop_down_al: ArrayList<List<String>>? = null
    /**
     * Value stored per field; submit_Form sends it for control type "D" instead of the editor
     * text.
     */
    var selected_drop_down_value: ArrayList<String>? = null

    var screen_titel_alltvs: List<TextView> = ArrayList<TextView>()
    var taxsubmodelal: ArrayList<Array<ComponentOption>> = ArrayList()
    var taxsubal: List<Array<String>> = ArrayList()
    /**
     * Request code passed to startActivityForResult by openDropDownChooser and checked again in
     * onActivityResult.
     */
    var DROP_DOWN_CHOOSER_CODE = 235
    var dateFormat: String = "dd/MM/yyyy"

    var dateFormatter: SimpleDateFormat? = null
    /**
     * Initialised when the instance is built, after dateFormat just above, so it uses
     * "dd/MM/yyyy"; onDateFieldTouch parses min and max with it and setDateOnPicker formats picked
     * dates with it.
     */
    val formatter = SimpleDateFormat(dateFormat, Locale.US)
    /**
     * Stays "0" unless the N_ID extra is given; it selects the saved row to prefill and is sent as
     * N_ID on submit.
     */
    var N_ID_edit = "0"

    @SuppressLint("MissingInflatedId")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the binding is inflated so the theme attributes read below resolve
        // against the chosen theme.
        AppUtils.applyTheme(this)
        binding = TaxDeclarationHouseGridFormBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        // Get color theme values
        label_color = ThemeUtils.getThemeColor(this, R.attr.label_color_theme)
        inside_text_color = ThemeUtils.getThemeColor(this, R.attr.inside_text_color_theme)
        hint_inside_text_color =
            ThemeUtils.getThemeColor(this, R.attr.hint_inside_text_color_theme)
        edittext_line_tintcolor =
            ThemeUtils.getThemeColor(this, R.attr.edittext_line_tintcolor_theme)
        edittext_background_rectangle_theme =
            ThemeUtils.getThemeDrawable(this, R.attr.edittext_background_rectangle_theme)

        val intent = intent
        val bundle = intent.extras
        // With no extras the lateinit fields stay unset, and reading s_DESCRIPTION on the next
        // step would throw, so this screen expects to be started with extras.
        if (bundle != null) {
            n_COMP_ID = bundle.getString("N_COMP_ID", "")
            s_COMP_DESCRIPTION = bundle.getString("S_COMP_DESCRIPTION", "")
            s_ALLOW_LIMIT = bundle.getString("S_ALLOW_LIMIT", "")
            n_LIMIT = bundle.getString("N_LIMIT", "")
            s_CODE = bundle.getString("s_CODE", "")
            // The trim predicate removes leading and trailing spaces and control characters.
            s_DESCRIPTION = bundle.getString("s_DESCRIPTION", "").trim { it <= ' ' }
            taxType = bundle.getString("taxType", "")
            N_ID_edit = bundle.getString("N_ID", "0")
        }

        binding.toolbarTitle.text = s_DESCRIPTION
        // Fresh lists per onCreate; create_Dynamic_Form inserts into them by field index.
        drop_down_al = java.util.ArrayList<List<String>>()
        allEds = java.util.ArrayList<EditText>()
        selected_drop_down_value = java.util.ArrayList<String>()
        dateFormatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)

        binding.toolbar.setNavigationIcon(R.drawable.ic_baseline_menu_24)




        binding.homeIv.setOnClickListener {
            openSlidingDrawer(this, it)
        }


        // The double-bang means getSharedPrefs must return a preferences object; each missing key
        // falls back to an empty string.
        val pre = AppUtils.getSharedPrefs(
            this,
            "mypre"
        )!!
        MobileUserName = pre.getString("mobileUserName", "")!!
        Session_Key = pre.getString("sessionKey", "")!!
        CompanyId = pre.getString("companyId", "")!!
        EmployeeId = pre.getString("employeeId", "")!!
        mobileUserId = pre.getString("mobileUserId", "")!!
        role = pre.getString("role", "")!!
        companyCode = pre.getString("COMPANYCODE", "")!!
        app_design_version = pre.getString(
            "app_design_version",
            ""
        )!!

        viewModel = ViewModelProvider(this)[TaxDeclarationHouseGridFormActivityViewModel::class.java]
        // Gives the view model the login values and the original extras so it can load the
        // configuration that later arrives through leave_CompOff_ReasonDetails.
        viewModel.sharedPrefValues(
            MobileUserName,
            Session_Key,
            CompanyId,
            EmployeeId,
            mobileUserId,role, this, bundle
        )


        binding.toolbar.setNavigationOnClickListener {
            openNavigationMenu(this, it)
        }


        // Each ConfigResult the view model publishes rebuilds the whole form through
        // applyLoadedData; the observer follows this activity's lifecycle.
        viewModel.leave_CompOff_ReasonDetails.observe(
            this, Observer { result: ConfigResult ->
                applyLoadedData(this, result)
            })


        // Submit only validates first; nothing is sent while a visible field is empty.
        binding.submitBtn.setOnClickListener {
            onSubmitClicked(this, it)
        }



    }

    /**
     * Rebuilds the form from list in two passes: the first fills drop_down_al and
     * selected_drop_down_value and creates one empty container per field, the second adds a label
     * and an editor whose setup depends on control type and data type, then auto_FIll_values
     * prefills them.
     */
    private fun create_Dynamic_Form() {

        // Clearing old views and editors keeps allEds indices lined up with list when the form is
        // rebuilt.
        binding.formLl.removeAllViews()
        allEds.clear()

        val l1 = LinearLayout(this)
        l1.layoutParams = RelativeLayout.LayoutParams(
            MATCH_PARENT, WRAP_CONTENT
        )
        l1.orientation = LinearLayout.VERTICAL

        // One vertical container per field; showDropDownDialog receives this array and hides or
        // shows whole containers, label included.
        val llnew: Array<LinearLayout?> = arrayOfNulls(list!!.size)

        for (i in list!!.indices
        ) {
            val G = list!![i].dataSource
            val o = list!![i].columnName
            // Inserting at index i needs the list to hold exactly i entries already; the options
            // come from the comma-separated dataSource.
            drop_down_al!!.add(i, G.split(","))
            selected_drop_down_value!!.add(i, "")

            // If several saved rows match N_ID_edit, the last one decides the stored value.
            for (row in 0 until saved_data!!.length()) {
                var t_data = saved_data!!.getJSONObject(row)
                var N_ID = t_data.getString("N_ID").replace(".0", "")
                if (N_ID_edit.equals(N_ID)) {
                    selected_drop_down_value!!.set(i, t_data.getString(o).toString())

                }
            }

            llnew[i] =
                LinearLayout(this)
            llnew[i]!!.orientation = LinearLayout.VERTICAL
            llnew[i]!!.visibility = View.VISIBLE

        }

        for (i in list!!.indices
        ) {
            val A = list!![i].id
            val d = list!![i].description
            val S = list!![i].controlType
            val h = list!![i].dataSource
            val t = list!![i].dataType
            val j = list!![i].minDate
            val d_ = list!![i].maxDate
            val o = list!![i].columnName

            val params = LinearLayout.LayoutParams(
                MATCH_PARENT,
                WRAP_CONTENT
            )
            val label = TextView(this)
            label.layoutParams = params
            label.text = d
            llnew[i]!!.addView(label)
            val input = EditText(this)

            // A fresh view id per editor, so each editor can be found by id.
            input.id = View.generateViewId()

            input.setRawInputType(InputType.TYPE_CLASS_TEXT)
            // Control types handled: "D:DB" opens the chooser screen, "MT" is a three-line text
            // box, "T" depends on dataType, "D" opens an in-screen option list, and anything else
            // is plain text.
            when (S) {
                "D:DB" -> {
                    input.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_baseline_search_24,
                        0
                    )
                    // Not focusable, so a tap reaches the click listener instead of opening the
                    // keyboard.
                    input.isFocusable = false
                    for (row in 0 until saved_data!!.length()) {
                        var t_data = saved_data!!.getJSONObject(row)
                        var N_ID = t_data.getString("N_ID").replace(".0", "")
                        if (N_ID_edit.equals(N_ID)) {
                            input.setText(t_data.getString(o).toString())
                            selected_drop_down_value!!.set(i, t_data.getString(o).toString())
                        }
                    }
                    // The chooser's answer comes back through onActivityResult and
                    // load_activity_Result_value, not through this listener.
                    input.setOnClickListener {
                        openDropDownChooser(this, h, A, d, it)
                    }
                }

                "MT" -> {
                    for (row in 0 until saved_data!!.length()) {
                        var t_data = saved_data!!.getJSONObject(row)
                        var N_ID = t_data.getString("N_ID").replace(".0", "")
                        if (N_ID_edit.equals(N_ID)) {
                            input.setText(t_data.getString(o).toString())
                            selected_drop_down_value!!.set(i, t_data.getString(o).toString())
                        }
                    }
                    input.setLines(3)
                }

                "T" -> {
                    for (row in 0 until saved_data!!.length()) {
                        var t_data = saved_data!!.getJSONObject(row)
                        var N_ID = t_data.getString("N_ID").replace(".0", "")
                        if (N_ID_edit.equals(N_ID)) {
                            input.setText(t_data.getString(o).toString())
                        }
                    }

                    // dataType "S" is free text, "N" and "I" are numbers, and "D" is a date picked
                    // from a calendar.
                    when (t) {
                        "S" -> input.setRawInputType(InputType.TYPE_CLASS_TEXT)
                        "N", "I" -> {
                            input.setRawInputType(
                                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                            )
                            // The key listener accepts only the ten digits, so a minus sign or
                            // decimal point cannot be typed even though the raw input type above
                            // flags them.
                            input.keyListener = DigitsKeyListener.getInstance("0123456789")

                            // A FieldWatcher is attached only when a rule for this field has
                            // S_POSTBACK "Y"; it gets the activity and the rule's S_REFRESH_CHILD
                            // list.
                            for (x in customConfig!!.indices) {
                                val custom_A = customConfig!![x].N_SUBCOMP_ID
                                val custom_i = customConfig!![x].S_POSTBACK
                                val g = customConfig!![x].S_REFRESH_CHILD
                                if (A == custom_A) {
                                    if (custom_i == "Y") {

                                        val textWatcher: TextWatcher =
                                            FieldWatcher(this, g)
                                        input.addTextChangedListener(textWatcher)


                                    }
                                }
                            }
                        }

                        "D" -> {
                            input.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_baseline_list_24,
                                0
                            )

                            // TYPE_NULL plus no focus keeps the keyboard away, so the field
                            // changes only through the date picker opened by onDateFieldTouch.
                            input.setRawInputType(InputType.TYPE_NULL)
                            input.isFocusable = false
                            input.isFocusableInTouchMode = false
                            // The listener receives this field's minDate and maxDate;
                            // onDateFieldTouch parses both in dd/MM/yyyy.
                            input.setOnTouchListener { v, event ->
                                onDateFieldTouch(input, this, j, d_, v, event)
                            }
                            input.inputType = InputType.TYPE_NULL
                        }
                    }
                }

                "D" -> {
                    // The touch listener gets the field index and the container array so a
                    // selection can hide other fields' containers.
                    input.isFocusable = false

                        input.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            0,
                            0,
                            R.drawable.ic_baseline_search_24,
                            0
                        )
                    input.setOnTouchListener { v, event ->
                        showDropDownDialog(this, i, input, A, llnew, v, event)
                    }
                }

                else -> {
                    for (row in 0 until saved_data!!.length()) {
                        var t_data = saved_data!!.getJSONObject(row)
                        var N_ID = t_data.getString("N_ID").replace(".0", "")
                        if (N_ID_edit.equals(N_ID)) {
                            input.setText(t_data.getString(o))
                        }
                    }

                }
            }
            input.imeOptions = EditorInfo.IME_ACTION_DONE
            input.textSize = 15f
            // The colours and background need the theme values resolved in onCreate.
            input.setHintTextColor(hint_inside_text_color!!)
            input.layoutParams = params
            input.setTextColor(inside_text_color!!)
            // Apply theme-based EditText background
            input.background = getDrawable(edittext_background_rectangle_theme!!)

            input.setPadding(15, 25, 15, 25)
            input.imeOptions = EditorInfo.IME_ACTION_DONE
            // For dataType "S" this replaces any input type set above with the multi-line flag
            // alone.
            if (t == "S") input.inputType = InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE
            allEds.add(input)

            // label and input share this LayoutParams instance, so these margins apply to both
            // even though they are set after both views received it.
            params.setMargins(20, 40, 20, 0)
            llnew[i]!!.addView(input)
            // Child i of l1 is field i; validation and auto_FIll_values look containers up by that
            // position.
            l1.addView(llnew[i])
        }
        binding.formLl.addView(l1)
        // Runs after every editor exists because it indexes allEds and its rules can change fields
        // other than the one being filled.
        auto_FIll_values()
    }


    /**
     * Prefills each editor again from the saved row matching N_ID_edit; for "N" data it drops a
     * trailing ".0", so "1500.0" shows as "1500". For control type "D" it also applies the field's
     * rules, as a user selection would.
     */
    private fun auto_FIll_values() {
        for (i in list!!.indices) {
            val A = list!![i].id
            val S = list!![i].controlType
            val t = list!![i].dataType
            val o = list!![i].columnName

            when (S) {
                "D:DB" -> {
                    for (row in 0 until saved_data!!.length()) {
                        var t_data = saved_data!!.getJSONObject(row)
                        var N_ID = t_data.getString("N_ID").replace(".0", "")
                        if (N_ID_edit.equals(N_ID)) {

                            // For "D:DB" both the shown text and the stored value come from the
                            // saved column.
                            var selected_value = t_data.getString(o)
                            allEds!!.get(i).setText(selected_value)
                            selected_drop_down_value!!.set(i, selected_value)

                        }
                    }

                }

                "MT" -> {
                    for (row in 0 until saved_data!!.length()) {
                        var t_data = saved_data!!.getJSONObject(row)
                        var N_ID = t_data.getString("N_ID").replace(".0", "")
                        if (N_ID_edit.equals(N_ID)) {

                            var selected_value = t_data.getString(o)
                            when (t) {

                                "N" -> selected_value = selected_value.removeSuffix(".0")
                            }

                            allEds!!.get(i).setText(selected_value)
                            selected_drop_down_value!!.set(i, selected_value)

                        }
                    }

                }

                "T" -> {
                    for (row in 0 until saved_data!!.length()) {
                        var t_data = saved_data!!.getJSONObject(row)
                        var N_ID = t_data.getString("N_ID").replace(".0", "")
                        if (N_ID_edit.equals(N_ID)) {

                            var selected_value = t_data.getString(o)
                            when (t) {

                                "N" -> selected_value = selected_value.removeSuffix(".0")
                            }

                            allEds!!.get(i).setText(selected_value)

                        }
                    }
                }

                "D" -> {
                    // Unlike the first pass, the "D" case here also runs the exception,
                    // default-value and disable rules for the restored value.
                    for (row in 0 until saved_data!!.length()) {
                        var t_data = saved_data!!.getJSONObject(row)
                        var N_ID = t_data.getString("N_ID").replace(".0", "")
                        if (N_ID_edit.equals(N_ID)) {

                            var selected_value = t_data.getString(o)
                            allEds!!.get(i).setText(selected_value)
                            selected_drop_down_value!!.set(i, selected_value)


                            for (x in customConfig!!.indices) {
                                val custom_A = customConfig!![x].N_SUBCOMP_ID
                                val custom_C = customConfig!![x].S_EXCEPTION_LIST
                                val custom_h = customConfig!![x].S_DEFAULT_VALUE
                                val k = customConfig!![x].DisableControl
                                if (A == custom_A) {
                                    // custom_C holds "value_control" pairs separated by "|"
                                    if (custom_C != "") {

                                        // Example: "A_x1|B_x2" with selected value "A" hides the
                                        // field whose id is x1; each pair must contain an
                                        // underscore or reading index 1 fails.
                                        val arr_variable =
                                            custom_C.split("\\|".toRegex()).toTypedArray()

                                        for (u in arr_variable.indices) {
                                            val arr_sub_variable =
                                                arr_variable[u].split("_".toRegex())
                                                    .toTypedArray()
                                            val value = arr_sub_variable[0]
                                            val controlname = arr_sub_variable[1]

                                            if (selected_value.equals(value)) {
                                                // Rescans every pair, so "A_x1|A_x2" hides both x1
                                                // and x2 when "A" is restored.
                                                for (c in arr_variable.indices) {
                                                    val arr_sub_variable1 =
                                                        arr_variable[c].split("_".toRegex())
                                                            .toTypedArray()
                                                    val value1 = arr_sub_variable1[0]
                                                    val controlname1 = arr_sub_variable1[1]
                                                    if (selected_value.equals(value1)) {
                                                        for (v in list!!.indices) {
                                                            if (controlname1 == list!![v].id) {
                                                                // Reaches containers through the form layout because
                                                                // llnew is local to create_Dynamic_Form; this
                                                                // assumes the inner layout is the form's first
                                                                // child. Nothing is made visible again here.
                                                                val l = binding.formLl
                                                                val ll = l[0] as LinearLayout
                                                                ll.getChildAt(v).visibility = View.GONE
                                                            }
                                                        }
                                                    }
                                                }
                                                break
                                            }
                                        }
                                    }
                                    // Default-value and disable rules run whether or not an
                                    // exception pair matched.
                                    if (custom_h != "") {
                                        changeSubComponevalue(custom_h, selected_value)
                                    }
                                    if (k != "") {
                                        disable_Controls(k)
                                    }

                                }
                            }
                        }
                    }

                }

                else -> {
                    for (row in 0 until saved_data!!.length()) {
                        var t_data = saved_data!!.getJSONObject(row)
                        var N_ID = t_data.getString("N_ID").replace(".0", "")
                        if (N_ID_edit.equals(N_ID)) {

                            var selected_value = t_data.getString(o)
                            when (t) {

                                "N" -> selected_value = selected_value.removeSuffix(".0")
                            }

                            allEds!!.get(i).setText(selected_value)

                        }
                    }


                }
            }
        }

    }
    /**
     * Disables every editor whose ConfigItem.id appears in the pipe-separated list, for example
     * "x1|x3"; nothing in this method enables them again.
     */
    private fun disable_Controls(disableControl: String) {

        val ar = disableControl.split("\\|".toRegex()).toTypedArray()
        for (a in list!!.indices) {
            val tag_a = list!![a].id

            for (ss in ar) {
                if (tag_a == ss) {
                    allEds!![a].isEnabled = false
                    allEds!![a].isFocusable = false
                }
            }
        }
    }

    /**
     * Fills the field whose id equals sFillParentDdl: the literal "Enter Lender PAN" empties it
     * and leaves it editable, any other value is written in and the field is locked.
     */
    private fun auto_Fill_value(sFillParentDdl: String, value: String) {
        for (a in list!!.indices) {
            val tag_a = list!![a].id
            if (tag_a == sFillParentDdl) {
                if (value == "Enter Lender PAN") {
                    allEds!![a].setText("")
                    allEds!![a].isEnabled = true
                } else {
                    allEds!![a].setText(value)
                    allEds!![a].isEnabled = false
                }
            }
        }
    }

    /**
     * Applies a default-value rule to the field named by its first part when that field has
     * control type "D" or "T" and the rule type is "F". Example "x2_A|B_100_F": selecting "A"
     * writes 100 into field x2 and locks it.
     */
    private fun changeSubComponevalue(sDefaultValue: String, selectedvalue: String) {
        // sDefaultValue is "sourceControl_displayValues_value_type"
        val arr_s_DefaultValue =
            sDefaultValue.split("\\_".toRegex()).toTypedArray()
        var sourceControl = ""
        var value = "0"
        var displayvalue = ""
        var type = ""
        // Any other part count keeps the defaults, and with type still empty the "F" branch below
        // never runs; parts cannot themselves contain underscores.
        if (arr_s_DefaultValue.isNotEmpty() && arr_s_DefaultValue.size == 4) {
            sourceControl = arr_s_DefaultValue[0]
            displayvalue = arr_s_DefaultValue[1]
            value = arr_s_DefaultValue[2]
            type = arr_s_DefaultValue[3]
        }
        for (a in list!!.indices) {
            val tag_a = list!![a].id
            val S = list!![a].controlType
            val t = list!![a].dataType


            if ((S == "D" || S == "T")) {
                if (tag_a == sourceControl) {
                    if (type == "F") {
                        var ar = displayvalue.split("\\|".toRegex()).toTypedArray()
                        for (ss in ar.indices) {
                            // For a "D" field the stored value follows the shown text, so
                            // submit_Form sends the same value.
                            if (S == "D") {
                                allEds!![a].isFocusable = false
                                if (selectedvalue == ar[ss]) {
                                    allEds!![a].setText(value)
                                    selected_drop_down_value!!.set(a, value)
                                    allEds!![a].isEnabled = false
                                    break
                                } else {
                                    allEds!![a].isFocusable = false
                                    allEds!![a].setText("")
                                    selected_drop_down_value!!.set(a, "")
                                    allEds!![a].isEnabled = true
                                    break
                                }
                            } else if (t == "S") {
                                allEds!![a].setText("")
                                if (S == "D")
                                    selected_drop_down_value!!.set(a, value)
                                allEds!![a].isFocusable = true
                                allEds!![a].isFocusableInTouchMode = true
                                allEds!![a].isClickable = true
                            } else if (t == "N") {
                                if (selectedvalue == ar[ss]) {
                                    allEds!![a].setText(value)
                                    allEds!![a].isFocusable = false
                                    allEds!![a].isFocusableInTouchMode = false
                                    allEds!![a].isClickable = false
                                    break
                                } else {
                                    allEds!![a].setText("0")
                                    allEds!![a].isFocusable = true
                                    allEds!![a].isFocusableInTouchMode = true
                                    allEds!![a].isClickable = true
                                    break
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Walks the visible containers in form order and stops at the first empty editor with a toast,
     * for example "Select X" for an empty "D" or "D:DB" field described X, and "Enter X" for a
     * text field; submit_Form runs only when all pass.
     */
    private fun validation() {
        val l1 = binding.formLl
        val ll = l1.getChildAt(0) as LinearLayout
        for (v in list!!.indices) {
            val S = list?.get(v)?.controlType
            val t = list?.get(v)?.dataType
            // Fields hidden by an exception rule have GONE containers, so they are skipped and may
            // stay empty.
            val Visible_linearLayout = ll.getChildAt(v) as LinearLayout

            if (Visible_linearLayout.visibility == View.VISIBLE) {
                val input = allEds!![v]
                val s = input.text.toString()
                var message = "Enter "
                if (S == "D" || S == "D:DB") {
                    message = "Select "
                } else if (S == "T") {
                    if (t.equals("D")) {
                        message = "Select "
                    }
                }
                if (s == "") {
                    Toast.makeText(
                        applicationContext,
                        message + list!![v].description,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
            }
        }

        submit_Form()
    }

    /**
     * Recalculates each field named in the pipe-separated list from its rule's S_CALC_VALUE
     * formula, after putting the current values of the dependent fields in place of their "#id"
     * tokens.
     */
    fun make_formula_Caluculaion(temp_s_REFRESH_CHILD: String) {

        val ar = temp_s_REFRESH_CHILD.split("\\|".toRegex()).toTypedArray()
        for (s in ar) {
            for (h in customConfig!!.indices) {
                val custom_A = customConfig!![h].N_SUBCOMP_ID
                if (s == custom_A) {

                    val fields = customConfig!![h].S_CALC_VALUE_DEPENDANT_CONTROL
                    var c_formula = customConfig!![h].S_CALC_VALUE
                    // Dependent fields are comma-separated "#id" tokens, for example "#a,#b".
                    var ss = fields.split(",".toRegex()).toTypedArray()
                    for (l in ss) {
                        for (ii in allEds!!.indices) {
                            if ("#" + list!![ii].id == l) {
                                var SC = (UiHelper.getTrimmedText(allEds!![ii]))

                                // Empty editors count as 0, so formula "#a+#b" with a = 200 and b
                                // empty becomes "200.0+0.0".
                                if (SC == "") {
                                    SC = "0"
                                }
                                val dd = SC.toDouble()
                                // The lookahead keeps "#x1" from also matching inside "#x10".
                                c_formula = (l + "(?!\\w)").toRegex().replace(c_formula, dd.toString())
                            }
                        }
                    }

                    // A "#" left over means some dependency was not found, and the formula is
                    // skipped.
                    if (!c_formula.contains("#")) {
                        try {

                            val evaluator = FormulaEvaluator()
                            evaluator.eval("result = " + c_formula)
                            var result = evaluator.get("result") as java.math.BigDecimal

                            // toLong drops the fraction, so 1500.75 is shown as 1500.
                            val result_TOld = result.toLong()
                            val result_T = result_TOld.toString()


                            for (i in list!!.indices) {
                                if (s == list!![i].id) {
                                    allEds!![i].setText(result_T.toString())
                                    for (cconf in customConfig!!.indices) {
                                        if (s == customConfig!![cconf].N_SUBCOMP_ID) {
                                            // With S_ZERO_ON_NEGATIVE "Y", a negative result is
                                            // replaced by "0" after being written.
                                            if (customConfig!![cconf].S_ZERO_ON_NEGATIVE == "Y") {
                                                if (result_TOld < 0) {
                                                    allEds!![i].setText("0")

                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        } catch (E: EvalException) {
                            // A formula the evaluator rejects leaves the target field unchanged.
                            E.printStackTrace()
                        }
                    }
                }
            }
        }


    }


    /**
     * Builds the request body from N_ID_edit, the employee and user ids, and one entry per field
     * keyed by columnName, hidden fields included; the view model does the saving.
     */
    private fun submit_Form() {
        val N_ID = N_ID_edit
        val N_EMPLOYEE_ID = EmployeeId
        val VC_UPDATED_BY = mobileUserId

        var jsonObject: JSONObject? = null

        jsonObject = JSONObject()
        jsonObject.accumulate("N_ID", N_ID)
        jsonObject.accumulate("N_EMPLOYEE_ID", N_EMPLOYEE_ID)
        jsonObject.accumulate("VC_UPDATED_BY", VC_UPDATED_BY)
        for (i in list!!.indices) {
            val S = list!![i].controlType
            val t = list!![i].dataType
            val json_key = list!![i].columnName
            var json_value: Any? = null
            // "D" fields send the stored selection; all others send the editor text, with empty
            // "N" or "I" values sent as "0".
            if (S == "D") {

                json_value = selected_drop_down_value!![i]
            } else {
                json_value = allEds!![i].text.toString()
                if (t == "N" || t == "I") {
                    if (json_value == "") {
                        json_value = "0"
                    }
                }
            }

            // accumulate turns a repeated key into a JSON array, so two fields sharing a
            // columnName are both sent under that key.
            jsonObject.accumulate(json_key, json_value)
        }
        viewModel.saveDataToServer(jsonObject)


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from openDropDownChooser are handled; a successful result must carry data
        // because it is unwrapped with double-bang.
        if ((resultCode == Activity.RESULT_OK) and (requestCode == DROP_DOWN_CHOOSER_CODE)) {
            val b = data!!.extras
            if (b != null) {
                val ddrcord = b.getSerializable("ddrco_data_return") as DdrcoResult?
                if (ddrcord != null) {
                    load_activity_Result_value(ddrcord)

                }
            }
        }
    }

    /**
     * Writes the chooser's result into the "D:DB" field whose sourceControl equals companyIdExtra
     * and whose id equals subComponentId, then lets that field's rules fill their
     * S_FILL_PARENT_DDL target with the result's name through auto_Fill_value.
     */
    private fun load_activity_Result_value(ddrco: DdrcoResult) {
        val display_text = ddrco.name
        val vc_val = ddrco.description
        var sDefaultValue: String? = ddrco.subComponentId
        var S_FILLPARENTDDL = ddrco.companyIdExtra
        for (i in list!!.indices) {
            val A = list!![i].id
            val Sourcecontrol = list!![i].sourceControl
            val S = list!![i].controlType
            if (Sourcecontrol == S_FILLPARENTDDL && sDefaultValue == A && S == "D:DB") {

                // The description becomes both the shown text and the stored value that
                // submit_Form reads.
                allEds!![i].setText(vc_val.toString())
                selected_drop_down_value!!.set(i, vc_val.toString())
                for (x in customConfig!!.indices) {
                    val custom_A = customConfig!![x].N_SUBCOMP_ID
                    if (custom_A == sDefaultValue) {
                        val custom_j = customConfig!![x].S_FILL_PARENT_DDL
                        auto_Fill_value(custom_j, display_text)
                    }
                }
            }
        }
    }

    @SuppressLint("ValidFragment")
    class DatePickerFragment : DialogFragment, DatePickerDialog.OnDateSetListener {
        var temp_edtView: EditText? = null
        var s_min_date = ""
        var s_max_date = ""
        var datestring = ""
        private var mcontext: Context? = null
        var id: Int? = null
        var finalDateflag_alindex = 0
        var date_picker_edtView: EditText

        constructor(
            context: Context,
            id: Int,
            date_picker_edtView: EditText,
            finalDateflag_alindex: Int,
            datestring: String
        ) {
            mcontext = context
            this.id = id
            this.finalDateflag_alindex = finalDateflag_alindex
            this.date_picker_edtView = date_picker_edtView
            s_min_date = ""
            s_max_date = ""
            this.datestring = datestring
        }

        constructor(
            context: Context,
            id: Int,
            date_picker_edtView: EditText,
            finalDateflag_alindex: Int,
            s_min_date: String,
            s_max_date: String,
            datestring: String
        ) {
            mcontext = context
            this.id = id
            this.finalDateflag_alindex = finalDateflag_alindex
            this.date_picker_edtView = date_picker_edtView
            this.s_min_date = s_min_date
            this.s_max_date = s_max_date
            this.datestring = datestring
        }

        constructor(
            context: Context,
            id: Int,
            date_picker_edtView: EditText,
            s_min_date: String,
            s_max_date: String,
            datestring: String
        ) {
            mcontext = context
            this.id = id
            // This constructor has no index parameter and stores 10000 in its place.
            finalDateflag_alindex = 10000
            this.date_picker_edtView = date_picker_edtView
            this.s_min_date = s_min_date
            this.s_max_date = s_max_date
            this.datestring = datestring
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0
            // An empty datestring opens the picker on today; a string that fails to parse falls to
            // the catch and leaves year, month and day at their initial values.
            if (datestring == "") {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                @SuppressLint("SimpleDateFormat") val formatter =
                    SimpleDateFormat("dd/MM/yyyy", Locale.US)
                try {
                    val d = formatter.parse(datestring)
                    c.time = d
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            val dialog = DatePickerDialog(mcontext!!, this, year, month, day)
            // Limits are set only when both strings are present; separate try blocks keep a failed
            // minDate from blocking maxDate, but a parse failure on the minimum skips the maximum.
            if (s_min_date != "" && s_max_date != "") {
                @SuppressLint("SimpleDateFormat") val formatter =
                    SimpleDateFormat("dd MMM yyyy", Locale.US)
                try {
                    val MinFrom = formatter.parse(s_min_date)
                    c.time = MinFrom
                    val MiMillis = c.time.time
                    try {
                        dialog.datePicker.minDate = MiMillis
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    val max_Date = formatter.parse(s_max_date)
                    c.time = max_Date
                    val toMillis = c.time.time
                    try {
                        dialog.datePicker.maxDate = toMillis
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // A custom title view with fixed colours replaces the default dialog title.
            var tvTitle = TextView(activity)


            val params = LinearLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            tvTitle.layoutParams = params
            tvTitle.setPadding(20, 20, 20, 20)
            tvTitle.gravity = Gravity.CENTER
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            tvTitle.text = getString(R.string.select_date)

            val titlecolor = "#ff0000"
            val backgroundColor = "#FFD2DAA7"
            tvTitle.setTextColor(Color.parseColor(titlecolor))
            tvTitle.setBackgroundColor(Color.parseColor(backgroundColor))
            dialog.setCustomTitle(tvTitle)
            // Blocking focus on the picker's children keeps its text fields from opening the
            // keyboard.
            dialog.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS


            dialog.setTitle(getString(R.string.select_date))
            return dialog
        }

        /**
         * Calendar months start at 0, so picking the fifth of March arrives as month 2 and is
         * written as "05/03/" plus the year.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val cal = Calendar.getInstance()
            cal.set(year, month, day)

            // Get the EditText object using findViewById
            date_picker_edtView = activity.findViewById(id!!)

            // Set the text of the EditText to the selected date in dd/mm/yyyy format
            val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            date_picker_edtView.setText(formatter.format(cal.time))
        }
    }

    companion object {
        @JvmStatic
        fun applyLoadedData(activity:TaxDeclarationHouseGridFormActivity, result: ConfigResult) {
            activity.list = result.list
            activity.customConfig = result.customConfig
            activity.saved_data = result.savedData

            activity.create_Dynamic_Form()
        }

        @JvmStatic
        fun openNavigationMenu(activity:TaxDeclarationHouseGridFormActivity,it: View) {
            if (activity.app_design_version == "V1") {
                val intent = Intent(activity.applicationContext, Menu_Container_Activity::class.java)
                intent.putExtra("pageno", 8)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.enter,
                    R.anim.exit
                )
            } else if (activity.app_design_version == "V") {
                val intent = Intent(activity.applicationContext, SlidingDrawer::class.java)
                intent.putExtra("pageno", 8)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.enter,
                    R.anim.exit
                )
            }
        }

        @JvmStatic
        fun openSlidingDrawer(activity:TaxDeclarationHouseGridFormActivity,it: View) {
            val admi = Intent(activity.applicationContext, SlidingDrawer_New_K::class.java)

            activity.startActivity(admi)
            activity.overridePendingTransition(
                R.anim.enter,
                R.anim.exit
            )
        }

        @JvmStatic
        fun openDropDownChooser(
            activity: TaxDeclarationHouseGridFormActivity,
            S_DATASOURCE: String,
            N_ID: String,
            S_DESCRIPTION: String,
            view: View
        ) {
            val intent = Intent(activity, Tax_Declaration_DropDownChooser_Activity_New::class.java)
            intent.putExtra("dataSourceKey", S_DATASOURCE)
            intent.putExtra("n_COMP_ID", activity.n_COMP_ID)
            intent.putExtra("n_SUBCOMP_ID", N_ID)
            intent.putExtra("descripction", S_DESCRIPTION)
            activity.startActivityForResult(intent, activity.DROP_DOWN_CHOOSER_CODE)
            activity.overridePendingTransition(
                R.anim.enter,
                R.anim.exit
            )
        }

        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun onSubmitClicked(activity: TaxDeclarationHouseGridFormActivity, view: View) {
            activity.validation()

        }

        @SuppressLint("ResourceType")
        @JvmStatic
        fun showDropDownDialog(
            activity:TaxDeclarationHouseGridFormActivity,
            i: Int,
            edtView: EditText,
            N_ID: String,
            llshowhide: Array<LinearLayout?>,
            v: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(activity)
                builder.setTitle("Select")
                val categories = activity.drop_down_al!![i]
                builder.setSingleChoiceItems(
                    categories.toTypedArray(), -1
                ) { dialog, which ->
                    onDropDownItemSelected(activity, i, edtView, N_ID, llshowhide, dialog, which)
                }
                val dialog = builder.create()
                dialog.show()
            }
            return false
        }

        @JvmStatic
        fun onDropDownItemSelected(
            activity:TaxDeclarationHouseGridFormActivity,
            i: Int,
            edtView: EditText,
            N_ID: String,
            llshowhide: Array<LinearLayout?>,
            dialog: DialogInterface,
            which: Int
        ) {
            val option =
                activity.drop_down_al!![i]
            val selected_data = option[which]
            edtView.setText(selected_data)
            dialog.dismiss()
            activity.selected_drop_down_value!![i] = selected_data
            for (x in activity.customConfig!!.indices) {
                val custom_A = activity.customConfig!![x].N_SUBCOMP_ID
                val custom_C = activity.customConfig!![x].S_EXCEPTION_LIST
                val custom_h = activity.customConfig!![x].S_DEFAULT_VALUE
                val k = activity.customConfig!![x].DisableControl
                if (N_ID == custom_A) {
                    if (custom_C != "") {

                        val arr_variable =
                            custom_C.split("\\|".toRegex()).toTypedArray()
                        // Tracks whether any pair matched the selection so the fallback below can
                        // run.
                        var matched = false
                        for (u in arr_variable.indices) {
                            val arr_sub_variable =
                                arr_variable[u].split("_".toRegex())
                                    .toTypedArray()
                            val value = arr_sub_variable[0]
                            val controlname = arr_sub_variable[1]
                            if (selected_data == value) {
                                // As in auto_FIll_values, every pair with the selected value hides
                                // its field, so "A_x1|A_x2" hides both.
                                for (c in arr_variable.indices) {
                                    val arr_sub_variable1 =
                                        arr_variable[c].split("_".toRegex())
                                            .toTypedArray()
                                    val value1 = arr_sub_variable1[0]
                                    val controlname1 = arr_sub_variable1[1]
                                    if (selected_data == value1) {
                                        for (v in activity.list!!.indices) {
                                            if (controlname1 == activity.list!![v].id) {
                                                llshowhide[v]!!.visibility = View.GONE
                                            }
                                        }
                                    }
                                }
                                matched = true
                                break
                            }
                        }
                        // No rule matches the selection: show every field again
                        if (!matched) {
                            for (l in activity.list!!.indices) {
                                // This also shows containers hidden by other fields' rules.
                                llshowhide[l]!!.visibility = View.VISIBLE
                            }
                        }
                    }

                    if (custom_h != "") {
                        activity.changeSubComponevalue(custom_h, selected_data)
                    }
                    if (k != "") {
                        activity.disable_Controls(k)
                    }
                }
            }
        }

        @JvmStatic
        fun setDateOnPicker(
            activity:TaxDeclarationHouseGridFormActivity,
            edtView: EditText,
            view: DatePicker,
            year: Int,
            month: Int,
            day: Int
        ) {
            // Get the selected date as a Calendar object
            val selectedDate = Calendar.getInstance()
            // Kotlin's indexed assignment here calls Calendar.set(year, month, day), so time of
            // day stays at the current time.
            selectedDate[year, month] = day

            // Set the EditText text to the selected date
            edtView.setText(activity.formatter.format(selectedDate.timeInMillis))
        }

        @JvmStatic
        fun onDateFieldTouch(
            edtView: EditText,
            activity:TaxDeclarationHouseGridFormActivity,
            min: String,
            max: String,
            v: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                var year = 0
                var month = 0
                var day = 0
                val selectedDateStr = edtView.text.toString().trim { it <= ' ' }
                if (selectedDateStr == "") {

                    // Use the current date as the default
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                } else {
                    // Parse the selected date string and set the year, month, and day accordingly
                    val sdf = SimpleDateFormat(activity.dateFormat, Locale.US)
                    // A text that fails to parse falls to the catch and leaves year, month and day
                    // at their initial values.
                    val selectedDate: Date
                    try {
                        selectedDate = sdf.parse(selectedDateStr)
                        val selectedDateCal = Calendar.getInstance()
                        selectedDateCal.time = selectedDate
                        year = selectedDateCal[Calendar.YEAR]
                        month = selectedDateCal[Calendar.MONTH]
                        day = selectedDateCal[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }

                // Show the DatePickerDialog with the selected or current date as the default
                val minDate = Calendar.getInstance()
                // min and max are parsed with the activity's formatter, so they must be dd/MM/yyyy
                // here, unlike the "dd MMM yyyy" bounds used by DatePickerFragment.
                minDate.time = activity.formatter.parse(min)
                val maxDate = Calendar.getInstance()
                maxDate.time = activity.formatter.parse(max)
                val datePickerDialog = DatePickerDialog(
                    activity,
                    { view, y, m, d -> setDateOnPicker(activity, edtView, view, y, m, d) },
                    year,
                    month,
                    day
                )
                datePickerDialog.setTitle("Select date")
                datePickerDialog.datePicker.minDate = minDate.timeInMillis
                datePickerDialog.datePicker.maxDate = maxDate.timeInMillis
                datePickerDialog.show()
            }
            return false

        }
    }
}
