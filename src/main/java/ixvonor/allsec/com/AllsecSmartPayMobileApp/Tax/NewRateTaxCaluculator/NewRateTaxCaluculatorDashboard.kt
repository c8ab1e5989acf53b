/*
 * Shows a tax-calculation form built from server rows, sends the form values to the view model,
 * and submits a yes/no option after a confirmation dialog. onViewCreated creates the view model
 * and observes its data: a TaxComponent table is parsed into FormItems and grouped into
 * GroupItems, and create_Heading_Form inflates one row per group, "G" rows into header_form_ll and
 * "H" rows into parent_child_form_ll, recording each row's views in parent_child_allEds.
 * recaluculate_Values then passes every header and child value to the view model, and
 * fill_RecalculateValues writes returned values back into the recorded views by matching short
 * codes. group_child_al and parent_child_allEds share indexes, and both of these methods rely on
 * that. The companion object holds the click handlers for expanding groups and for the submit
 * dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.NewRateTaxCaluculator

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import model.FormItem
import model.GroupItem
import model.ParentChildItem
import binding.NewRateTaxBinding
import app.boxes.AppUtils

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.Toolbar

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import org.json.JSONArray
import org.json.JSONObject

import java.util.Locale

class NewRateTaxCaluculatorDashboard : Fragment() {

    lateinit var binding: NewRateTaxBinding
    /**
     * Assigned in onViewCreated, not onCreateView, so any call that reaches recaluculate_Values
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: NewRateTaxViewModel
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    var date_format: String = "dd/MM/yyyy"
    var date_format_uppercase: String = "dd/MM/yyyy".uppercase(Locale.getDefault())
    /**
     * Read from the "mypre" preferences in onCreateView, and a missing key gives an empty string.
     * EmployeeId, CompanyId, mobileUserId, Session_Key and role are then passed to the view model
     * in onViewCreated.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    /**
     * Resolved from the current theme in onCreateView. inside_text_color, hint_inside_text_color
     * and edittext_background_rectangle_theme style the EditTexts created for "H" groups.
     */
    var label_color: Int = 0
    var inside_text_color: Int = 0
    var hint_inside_text_color: Int = 0
    var edittext_line_tintcolor: Int = 0
    var edittext_background_rectangle_theme: Int = 0
    /**
     * These are filled from the first TaxConfiguration row. A key that is absent keeps its earlier
     * value, and a JSON null becomes an empty string.
     */
    var ENABLE_SUBMIT=""
    var ENABLE_DELETE=""
    var RATE_OPTION=""
    var LAST_UPDATE=""
    var SHOW_OPTION=""
    var GUIDE_NOTE=""
    var GUIDE_DOC_PATH=""
    var TAX_OPTION_TEXT=""
    var TAX_STEP_TEXT=""
    val SEACH_CHOOSER_CODE = 235
    lateinit var tool_lay: Toolbar


    /**
     * Holds every TaxComponent row in table order. It is rebuilt from scratch on each response
     * that carries a TaxComponent table.
     */
    lateinit var form_al: ArrayList<FormItem>
    /**
     * Holds one GroupItem per "G" or "H" row of form_al, in form_al order. Each group's index here
     * is also the index of its ParentChildItem in parent_child_allEds.
     */
    lateinit var group_child_al: ArrayList<GroupItem>

    lateinit var parent_child_form_ll: LinearLayout
    lateinit var header_form_ll: LinearLayout
    lateinit var new_taxresume_heading_tv: TextView
    lateinit var submit: Button
    lateinit var radiogroup: RadioGroup
    /**
     * For each group, holds the header row view and the child views. For "G" groups these are the
     * whole inflated child rows; for "H" groups they are the created EditTexts.
     */
    var parent_child_allEds: ArrayList<ParentChildItem>? = null
    /**
     * Holds the lines of the last ConfirmationMessage table, shown as the list in the submit
     * dialog.
     */
    lateinit var tax_resume_arr: ArrayList<String>


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = NewRateTaxBinding.inflate(layoutInflater, container, false)
        // The preferences are read here before the view model exists. The stored values are handed
        // on in onViewCreated, which the fragment lifecycle runs after this method returns.
        sharedPref = AppUtils.getSharedPreferences(context, "mypre")!!
        editor = sharedPref.edit()

        MobileUserName = sharedPref.getString("mobileUserName", "").toString()
        Session_Key = sharedPref.getString("sessionKey", "").toString()
        CompanyId = sharedPref.getString("companyId", "").toString()
        EmployeeId = sharedPref.getString("employeeId", "").toString()
        mobileUserId = sharedPref.getString("mobileUserId", "").toString()
        role = sharedPref.getString("role", "").toString()

        label_color = ThemeUtils.getThemeColor(activity, R.attr.label_color)
        inside_text_color = ThemeUtils.getThemeColor(activity, R.attr.inside_text_color)
        hint_inside_text_color =
            ThemeUtils.getThemeColor(activity, R.attr.hint_inside_text_color)
        edittext_line_tintcolor =
            ThemeUtils.getThemeColor(activity, R.attr.edittext_line_tintcolors)
        edittext_background_rectangle_theme = ThemeUtils.getThemeResource(
            activity,
            R.attr.edittext_background_rectangle_theme
        )


        // The lists are created fresh for each view, so a recreated view starts with no groups,
        // recorded views or messages.
        form_al = ArrayList()
        group_child_al = ArrayList()
        parent_child_allEds = ArrayList()
        tax_resume_arr= ArrayList()
        parent_child_form_ll=binding.parentChildFormLl
        header_form_ll=binding.headerFormLl

        new_taxresume_heading_tv=binding.newTaxresumeHeadingTv
        submit=binding.submit
        radiogroup=binding.radiogroup

        // The click goes through the companion's onViewClicked, which checks the radio group
        // before confirming.
        submit.setOnClickListener { view -> onViewClicked(this, view) }

        return binding.root
    }

    /**
     * Rebuilds both form containers from group_child_al. Every group adds exactly one
     * ParentChildItem, in the same order, so index i in parent_child_allEds describes group i.
     * This holds because group_child_al only ever contains "G" and "H" headers. The method ends by
     * sending the displayed values to the view model.
     */
    fun create_Heading_Form() {

        // Clearing first keeps repeated responses from stacking duplicate rows, and keeps stale
        // views out of the shared index.
        parent_child_allEds!!.clear()
        header_form_ll!!.removeAllViews()
        parent_child_form_ll!!.removeAllViews()

        var child_row: View? = null
        val inflater = layoutInflater
        // Parent Loop
        for ((currentIndex, x) in group_child_al.withIndex()) {

            val b: FormItem = x.header
            val b_header_type = b.headerType
            val b_children: ArrayList<FormItem> = x.children
            val b_displayName = b.displayName
            val b_value = b.value
            // A "G" group goes into header_form_ll, and its heading shows the header value in both
            // of its fields until a recalculation result splits them. Tapping the heading toggles
            // only this group's child area and leaves the other groups as they are.
            if (b_header_type == "G") {
                val group_row = inflater.inflate(R.layout.extendedhours_approve_groupitem, null)
                val group_item_heading_tv: TextView =
                    group_row.findViewById(R.id.heading_item_tv)
                val child_item_ll_layout: LinearLayout =
                    group_row.findViewById(R.id.child_item_ll_layout)
                val group_item_img: ImageView = group_row.findViewById(R.id.group_item_img)

                group_item_heading_tv.setText(b_displayName)
                val emittedA: AppCompatEditText =
                    group_row.findViewById(R.id.emitted_Calculatesqtyofar_amount_Emttd_Amnt_pay_et)
                val paid: AppCompatEditText =
                    group_row.findViewById(R.id.paid_Calculatestotalarcfl_Pad_est)
                emittedA.setText(b_value)
                paid.setText(b_value)

                val groupHeaderRl: RelativeLayout = group_row.findViewById(R.id.group_heading_rl)
                groupHeaderRl.setOnClickListener { view ->
                    onSectionToggleClick(
                        child_item_ll_layout,
                        group_item_img,
                        this,
                        view
                    )
                }

                // The child area gets one vertical column per child, each with 10 px side margins,
                // and child i goes into column i. With three children, three columns are stacked
                // in all_layout_ll. With no children, the range 0..-1 is empty and no columns are
                // made.
                val all_layout_ll: LinearLayout = LinearLayout(activity)
                val params: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                all_layout_ll!!.setLayoutParams(params)
                all_layout_ll.orientation = LinearLayout.VERTICAL
                child_item_ll_layout.addView(all_layout_ll)
                val size_val: Int = b_children.size
                // For column layout for child
                val new_all_layouts = arrayOfNulls<LinearLayout>(size_val)
                for (i in 0..size_val - 1) {
                    new_all_layouts[i] = LinearLayout(activity)
                    new_all_layouts[i]!!.orientation = LinearLayout.VERTICAL
                    val subParams = LinearLayout.LayoutParams(-1, -1)
                    subParams.leftMargin = 10
                    subParams.rightMargin = 10
                    subParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                    new_all_layouts[i]!!.layoutParams = subParams
                    all_layout_ll.addView(new_all_layouts[i])
                }
                //Inside child layout to display
                val allEds_list_Child_Ed: ArrayList<View> = ArrayList()

                // Each child row shows the child's name and puts its value in both fields. The
                // whole row, not a single field, is kept so fill_RecalculateValues can find both
                // fields inside it later.
                view@ for ((centerIndex2, child) in b_children.withIndex()) {
                    child_row = inflater.inflate(R.layout.extendedhours_approve_groupchilditem, null)
                    val child_item_hrs_ed_tv_et: AppCompatEditText = child_row.findViewById(R.id.child_item_hrs_ed_tv_et)
                    val child_item_mins_ed_tv_et: AppCompatEditText = child_row.findViewById(R.id.child_item_mins_ed_tv_et)
                    val child_item_tv: TextView = child_row.findViewById(R.id.heading_item_tv)
                    child_item_tv.setText(child.displayName)
                    var child_value: String = child.value
                    child_item_hrs_ed_tv_et.setText(child_value)
                    child_item_mins_ed_tv_et.setText(child_value)
                    // Add the child row to its column layout
                    new_all_layouts[centerIndex2]!!.addView(child_row)

                    allEds_list_Child_Ed.add( child_row)
                }
                // Appended in group order, which keeps parent_child_allEds aligned with
                // group_child_al.
                parent_child_allEds!!.add(ParentChildItem(group_row, allEds_list_Child_Ed))
                header_form_ll!!.addView(group_row)
            }
            // middle Heading loop
            if (b_header_type == "H") {
                //Parent Linear layout
                val heading_row: View = inflater.inflate(R.layout.extendedhours_approve_headingitem, null)
                val heading_item_tv: TextView = heading_row.findViewById(R.id.heading_item_tv)
                val heading_item_value_tv: TextView = heading_row.findViewById(R.id.heading_item_value_tv)
                val heading_item_ll_layout: LinearLayout = heading_row.findViewById(R.id.child_item_ll_layout)
                heading_item_tv.setText(b_displayName)
                heading_item_value_tv.setText(b_value)
                val heading_rl =
                    heading_row.findViewById<RelativeLayout>(R.id.group_heading_rl)

                // Read before the row is added, so it equals the position the row will take; for
                // example, the third "H" row gets 2. openSelected_Group passes this value to
                // getChildAt, so parent_child_form_ll must hold only these heading rows, in this
                // order.
                val headingIndex = parent_child_form_ll.childCount
                heading_rl.setOnClickListener { view ->
                    onHeadingClick(
                        this,
                        headingIndex,
                        view
                    )
                }
                val all_layout_ll: LinearLayout = LinearLayout(activity)
                val params: RelativeLayout.LayoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                all_layout_ll.setLayoutParams(params)
                all_layout_ll.orientation = LinearLayout.VERTICAL
                heading_item_ll_layout.addView(all_layout_ll)
                val size_Val2: Int = b_children.size
                // For column layout for child
                val all_layouts_heding3 = arrayOfNulls<LinearLayout>(size_Val2)
                for (i in 0..size_Val2 - 1) {
                    all_layouts_heding3[i] = LinearLayout(activity)
                    all_layouts_heding3[i]!!.orientation = LinearLayout.VERTICAL
                    val subParams = LinearLayout.LayoutParams(-1, -1)
                    subParams.leftMargin = 10
                    subParams.rightMargin = 10
                    subParams.width = LinearLayout.LayoutParams.MATCH_PARENT
                    all_layouts_heding3[i]!!.setLayoutParams(subParams)
                    all_layout_ll.addView(all_layouts_heding3[i])
                }
                //Inside child layout to display
                val allEds_list_Child_Ed: ArrayList<View> = ArrayList()
                // Each child becomes a label row plus a separate EditText, both placed in that
                // child's column. Only the EditText is recorded, so recaluculate_Values and
                // fill_RecalculateValues can read and write its text directly.
                for (currentIndex2 in b_children.indices) {
                    val sub_child_row: View = inflater.inflate(R.layout.extendedhours_approve_noneditableitem, null)
                    val layoutParams1: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    val child_item_tv: TextView = sub_child_row.findViewById(R.id.child_item_tv)
                    val arrow_img: ImageView = sub_child_row.findViewById(R.id.arrow_img)
                    child_item_tv.setText(b_children.get(currentIndex2).displayName)
                    arrow_img.setVisibility(View.GONE)
                    // Labels of "I" children are drawn bold; "D" children keep the layout's
                    // default style.
                    if (b_children.get(currentIndex2).headerType == "I") {
                        child_item_tv.setTypeface(
                            ResourcesCompat.getFont(
                                requireActivity(),
                                R.font.rubik_light
                            )
                        );
                        child_item_tv.setTypeface(null, Typeface.BOLD);
                    }
                    val et_child_value = EditText(activity)
                    et_child_value.id = View.generateViewId()
                    // An allowEdit value of "N" makes the field display-only, with no focus, no
                    // cursor and TYPE_NULL input. Any other value, including an empty one, gives
                    // an editable numeric field with the theme background.
                    if (b_children.get(currentIndex2).allowEdit == "N") {
                        et_child_value.background =
                            requireActivity().getDrawable(R.drawable.rectangle_backgound)
                        et_child_value.isFocusable = false
                        et_child_value.isCursorVisible = false
                        et_child_value.inputType = InputType.TYPE_NULL
                    } else {
                        et_child_value.background = requireActivity().getDrawable(
                            edittext_background_rectangle_theme
                        )
                        et_child_value.isFocusable = true
                        et_child_value.isCursorVisible = true
                        // TYPE_CLASS_NUMBER without the decimal or signed flags accepts digits
                        // only.
                        et_child_value.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                    et_child_value.textSize = 15f
                    et_child_value.setHintTextColor(hint_inside_text_color!!)
                    et_child_value.layoutParams = layoutParams1
                    et_child_value.setTextColor(inside_text_color)
                    // This is the FormItem value, in which a trailing ".0" was already removed
                    // during parsing.
                    et_child_value.setText(b_children.get(currentIndex2).value)
                    et_child_value.setPadding(15, 25, 15, 25)
                    et_child_value.setPadding(15, 25, 15, 25)
                    layoutParams1.setMargins(20, 20, 20, 0)

                    allEds_list_Child_Ed.add(et_child_value)
                    // Add the label row and the EditText to the column layout
                    all_layouts_heding3[currentIndex2]!!.addView(sub_child_row)
                    all_layouts_heding3[currentIndex2]!!.addView(et_child_value)
                }
                // Recorded in the same order as group_child_al, which keeps the shared index
                // intact.
                parent_child_allEds!!.add( ParentChildItem(heading_row, allEds_list_Child_Ed))
                parent_child_form_ll!!.addView(heading_row)

            }
        }
        // Sends the values just displayed, so the view model receives the form state right after
        // every rebuild.
        recaluculate_Values()

    }

    /**
     * Collapses every row in parent_child_form_ll, that is every "H" group, and points each arrow
     * down. "G" rows in header_form_ll are not touched.
     */
    private fun close_All_groups() {
        for (i in 0 until (parent_child_form_ll?.childCount ?: 0)) {
            val view = parent_child_form_ll?.getChildAt(i)
            val childItemLayout = view!!.findViewById<LinearLayout>(R.id.child_item_ll_layout)
            val group_item_img= view!!.findViewById<ImageView>(R.id.group_item_img)
            childItemLayout.visibility = View.GONE
            group_item_img.setImageDrawable(resources?.getDrawable(R.drawable.baseline_arrow_drop_down_24))
        }
    }

    /**
     * Expands the "H" row at groupindex, the position captured when the row was added, and points
     * its arrow up.
     */
    private fun openSelected_Group(groupindex: Int) {
        val view = parent_child_form_ll?.getChildAt(groupindex)
        val childItemLayout = view!!.findViewById<LinearLayout>(R.id.child_item_ll_layout)
        val group_item_img= view!!.findViewById<ImageView>(R.id.group_item_img)
        childItemLayout.visibility = View.VISIBLE
        group_item_img.setImageDrawable(resources?.getDrawable(R.drawable.baseline_arrow_drop_up_24))
    }



    /**
     * Resends the current values without rebuilding any views. viewModel must already be set, so
     * this must not run before onViewCreated.
     */
    public fun create_Form() {
        recaluculate_Values()
    }

    /**
     * Flattens the groups into a JSONArray of {VC_SHORT_CODE, N_VALUE}, each header followed by
     * its children. A group with header A = 100 and children B = 20 and C = 30 gives
     * [{A,100},{B,20},{C,30}]. Header values come from the FormItems in group_child_al; a child
     * shown as an editable field sends that field's current text. An item gathered into more than
     * one group appears once per group.
     */
    private fun recaluculate_Values() {

        val FinalParam = JSONArray()  // NewRateValues saved here
        // Parent Loop
        for ((currentIndex, x) in group_child_al.withIndex()) {
            val dynamicheadingset: FormItem = x.header
            val taxcalcobj = JSONObject()
            taxcalcobj.accumulate(
                "VC_SHORT_CODE",
                dynamicheadingset.shortCode
            )
            taxcalcobj.accumulate("N_VALUE", dynamicheadingset.value)
            FinalParam.put(taxcalcobj)
            //child array values
            for ((currentIndex2, child: FormItem) in x.children.withIndex()) {
                val childObject = JSONObject()
                childObject.accumulate("VC_SHORT_CODE", child.shortCode)
                // Looks up the view recorded for the same group and child position. getOrNull
                // gives null when the views are not built yet or the counts differ, and the
                // FormItem value is then sent instead. For "G" groups the recorded view is the
                // whole row, so the EditText test is made on the row's root view, not on the
                // fields inside it.
                val childView = parent_child_allEds?.getOrNull(currentIndex)?.children?.getOrNull(currentIndex2)
                childObject.accumulate("N_VALUE", if (childView is EditText) childView.text.toString() else child.value)
                FinalParam.put(childObject)
            }
        }

        // The whole array is built and sent again on every call.
        viewModel.setTaxElementValue(FinalParam)
    }

    /**
     * Runs after onCreateView, so the identifiers read there are available to setCurrentSnapshot.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment, so it and its data last as long as the
        // fragment, not the activity.
        viewModel = ViewModelProvider(this)[NewRateTaxViewModel::class.java]
        viewModel.setCurrentSnapshot(EmployeeId, CompanyId, mobileUserId, Session_Key, role, activity)
        viewModel.taxCalculatorHeading()

        // The observer is attached to whatever liveData1 holds at this moment, right after
        // taxCalculatorHeading is called. Being tied to viewLifecycleOwner, the observation ends
        // when the view is destroyed.
        val view = viewModel.liveData1.value
        view.observe(viewLifecycleOwner) { jsonObject ->
            // Process the JSON object here
            if (jsonObject.has("TaxComponent")) {
                val obj = jsonObject.getJSONObject("TaxComponent")
                if (obj.has("Table")) {
                    // form_al is rebuilt only when a Table is present. A TaxComponent without a
                    // Table leaves the earlier form in place.
                    form_al.clear()
                    val dataArray = obj.getJSONArray("Table")
                    val dataLength = dataArray.length()
                    for (i in 0 until dataLength) {
                        val form_obj = dataArray.getJSONObject(i)

                        // getString throws a JSONException when a key is absent, so every row must
                        // carry all of these keys. A JSON null comes back as the text "null" and
                        // is stored as an empty string; the second getString reads the same value
                        // again.
                        var VC_UPDATED_BY = form_obj.getString("VC_UPDATED_BY")
                        VC_UPDATED_BY =
                            if (VC_UPDATED_BY == "null") "" else form_obj.getString("VC_UPDATED_BY")
                        var DT_UPDATED_DATE = form_obj.getString("DT_UPDATED_DATE")
                        DT_UPDATED_DATE =
                            if (DT_UPDATED_DATE == "null") "" else form_obj.getString("DT_UPDATED_DATE")
                        var N_ID = form_obj.getString("N_ID")
                        N_ID = if (N_ID == "null") "" else form_obj.getString("N_ID")
                        var VC_SHORT_CODE = form_obj.getString("VC_SHORT_CODE")
                        VC_SHORT_CODE =
                            if (VC_SHORT_CODE == "null") "" else form_obj.getString("VC_SHORT_CODE")
                        var VC_DESCRIPTION = form_obj.getString("VC_DESCRIPTION")
                        VC_DESCRIPTION =
                            if (VC_DESCRIPTION == "null") "" else form_obj.getString("VC_DESCRIPTION")
                        var C_DISPLAY_TYPE = form_obj.getString("C_DISPLAY_TYPE")
                        C_DISPLAY_TYPE =
                            if (C_DISPLAY_TYPE == "null") "" else form_obj.getString("C_DISPLAY_TYPE")
                        var VC_HEADER_TYPE = form_obj.getString("VC_HEADER_TYPE")
                        VC_HEADER_TYPE =
                            if (VC_HEADER_TYPE == "null") "" else form_obj.getString("VC_HEADER_TYPE")
                        var C_COMPONENT_TYPE = form_obj.getString("C_COMPONENT_TYPE")
                        C_COMPONENT_TYPE =
                            if (C_COMPONENT_TYPE == "null") "" else form_obj.getString("C_COMPONENT_TYPE")
                        var C_ALLOW_EDIT = form_obj.getString("C_ALLOW_EDIT")
                        C_ALLOW_EDIT =
                            if (C_ALLOW_EDIT == "null") "" else form_obj.getString("C_ALLOW_EDIT")
                        var C_ALLOW_NEG = form_obj.getString("C_ALLOW_NEG")
                        C_ALLOW_NEG =
                            if (C_ALLOW_NEG == "null") "" else form_obj.getString("C_ALLOW_NEG")
                        var C_ACTIVE = form_obj.getString("C_ACTIVE")
                        C_ACTIVE = if (C_ACTIVE == "null") "" else form_obj.getString("C_ACTIVE")
                        var N_PARENT_ID = form_obj.getString("N_PARENT_ID")
                        N_PARENT_ID =
                            if (N_PARENT_ID == "null") "" else form_obj.getString("N_PARENT_ID")
                        var VC_DISPLAY_NAME = form_obj.getString("VC_DISPLAY_NAME")
                        VC_DISPLAY_NAME =
                            if (VC_DISPLAY_NAME == "null") "" else form_obj.getString("VC_DISPLAY_NAME")
                        var N_DISPLAY_ORDER = form_obj.getString("N_DISPLAY_ORDER")
                        N_DISPLAY_ORDER =
                            if (N_DISPLAY_ORDER == "null") "" else form_obj.getString("N_DISPLAY_ORDER")
                        var VC_FORMULA = form_obj.getString("VC_FORMULA")
                        VC_FORMULA = if (VC_FORMULA == "null") "" else form_obj.getString(
                            "VC_FORMULA"
                        )
                        var VC_NEWRATE_FORMULA = form_obj.getString("VC_NEWRATE_FORMULA")
                        VC_NEWRATE_FORMULA =
                            if (VC_NEWRATE_FORMULA == "null") "" else form_obj.getString("VC_NEWRATE_FORMULA")
                        var VC_FORMULA_ONBLUR = form_obj.getString("VC_FORMULA_ONBLUR")
                        VC_FORMULA_ONBLUR =
                            if (VC_FORMULA_ONBLUR == "null") "" else form_obj.getString("VC_FORMULA_ONBLUR")
                        var VC_VAL_FORMULA = form_obj.getString("VC_VAL_FORMULA")
                        VC_VAL_FORMULA =
                            if (VC_VAL_FORMULA == "null") "" else form_obj.getString("VC_VAL_FORMULA")
                        var VC_TAXCOMP_CODE = form_obj.getString("VC_TAXCOMP_CODE")
                        VC_TAXCOMP_CODE =
                            if (VC_TAXCOMP_CODE == "null") "" else form_obj.getString("VC_TAXCOMP_CODE")
                        var VC_COMPLAN_CODE = form_obj.getString("VC_COMPLAN_CODE")
                        VC_COMPLAN_CODE =
                            if (VC_COMPLAN_CODE == "null") "" else form_obj.getString("VC_COMPLAN_CODE")
                        var VC_SALARYFIXED_CODE =
                            form_obj.getString("VC_SALARYFIXED_CODE")
                        VC_SALARYFIXED_CODE =
                            if (VC_SALARYFIXED_CODE == "null") "" else form_obj.getString("VC_SALARYFIXED_CODE")
                        var VC_TAXDECLARATION_CODE =
                            form_obj.getString("VC_TAXDECLARATION_CODE")
                        VC_TAXDECLARATION_CODE =
                            if (VC_TAXDECLARATION_CODE == "null") "" else form_obj.getString("VC_TAXDECLARATION_CODE")
                        var VC_FINYEAR = form_obj.getString("VC_FINYEAR")
                        VC_FINYEAR = if (VC_FINYEAR == "null") "" else form_obj.getString(
                            "VC_FINYEAR"
                        )
                        // Only a trailing ".0" is removed: "1500.0" becomes "1500". The "null"
                        // check below runs after this, which leaves "null" unchanged.
                        var N_VALUE =
                            form_obj.getString("N_VALUE").removeSuffix(".0")
                        N_VALUE = if (N_VALUE == "null") "" else N_VALUE
                        form_al.add(
                            FormItem(
                                VC_UPDATED_BY,
                                DT_UPDATED_DATE,
                                N_ID,
                                VC_SHORT_CODE,
                                VC_DESCRIPTION,
                                C_DISPLAY_TYPE,
                                VC_HEADER_TYPE,
                                C_COMPONENT_TYPE,
                                C_ALLOW_EDIT,
                                C_ALLOW_NEG,
                                C_ACTIVE,
                                N_PARENT_ID,
                                VC_DISPLAY_NAME,
                                N_DISPLAY_ORDER,
                                VC_FORMULA,
                                VC_NEWRATE_FORMULA,
                                VC_FORMULA_ONBLUR,
                                VC_VAL_FORMULA,
                                VC_TAXCOMP_CODE,
                                VC_COMPLAN_CODE,
                                VC_SALARYFIXED_CODE,
                                VC_TAXDECLARATION_CODE,
                                VC_FINYEAR,
                                N_VALUE
                            )
                        )
                    }
                    // Clear the existing group_child_al list
                    group_child_al.clear()

                    // Iterate through form_al and create GroupItems
                    for (headerItem in form_al) {
                        // A "G" header collects every "H" and "F" item whose taxCompCode equals
                        // its own, in form_al order. The header itself is not collected, because
                        // its own type is "G". For example, G, H1 and F1 all with code X give the
                        // group G with children [H1, F1].
                        if (headerItem.headerType=="G") {
                            val childItems = ArrayList<FormItem>()

                            // Gather H and F items that share the header's taxCompCode
                            for (childItem in form_al) {
                                if (childItem.taxCompCode==headerItem.taxCompCode && (childItem.headerType=="H" || childItem.headerType=="F")) {
                                    childItems.add(childItem)
                                }
                            }
                            // Include the header in the GroupItem
                            group_child_al.add(GroupItem(headerItem,childItems,headerItem.headerType))
                        }
                        if (headerItem.headerType=="H") {
                            val childItems = ArrayList<FormItem>()
                            val headerId=headerItem.id
                            // Gather D items whose parent id is the header id
                            for (childItem in form_al) {
                                if (childItem.headerType=="D" && childItem.parentId==headerId) {
                                    childItems.add(childItem)
                                }
                            }
                            // Then gather I items whose parent id is the header id
                            for (childItem in form_al) {
                                if (childItem.headerType=="I" && childItem.parentId==headerId) {
                                    childItems.add(childItem)
                                }
                            }
                            // Include the header in the GroupItem
                            group_child_al.add(GroupItem(headerItem,childItems,headerItem.headerType))
                        }
                    }
                    // Runs only after group_child_al is complete, so the new views and
                    // parent_child_allEds follow the new groups.
                    create_Heading_Form()

                }
            }

            // Only the first Table row is read, and later rows are ignored. An empty table sets
            // nothing.
            if (jsonObject.has("TaxConfiguration")) {
                val obj = jsonObject.getJSONObject("TaxConfiguration")
                if (obj.has("Table")) {
                    val dataArray = obj.getJSONArray("Table")
                    val dataLength = dataArray.length()
                    // The loop bound is 1 when rows exist and 0 otherwise.
                    for (i in 0 until if (dataLength > 0) 1 else 0) {

                        val object_config = dataArray.getJSONObject(i)
                        if (object_config.has("ENABLE_SUBMIT")) {
                            ENABLE_SUBMIT = object_config.getString("ENABLE_SUBMIT")
                            if (ENABLE_SUBMIT == "null") ENABLE_SUBMIT = ""
                        }

                        if (object_config.has("ENABLE_DELETE")) {
                            ENABLE_DELETE = object_config.getString("ENABLE_DELETE")
                            if (ENABLE_DELETE == "null") ENABLE_DELETE = ""
                        }

                        if (object_config.has("RATE_OPTION")) {
                            RATE_OPTION = object_config.getString("RATE_OPTION")
                            if (RATE_OPTION == "null") RATE_OPTION = ""
                        }

                        if (object_config.has("LAST_UPDATE")) {
                            LAST_UPDATE = object_config.getString("LAST_UPDATE")
                            if (LAST_UPDATE == "null") LAST_UPDATE = ""
                        }

                        if (object_config.has("SHOW_OPTION")) {
                            SHOW_OPTION = object_config.getString("SHOW_OPTION")
                            if (SHOW_OPTION == "null") SHOW_OPTION = ""
                        }
                        if (object_config.has("GUIDE_NOTE")) {
                            GUIDE_NOTE = object_config.getString("GUIDE_NOTE")
                            if (GUIDE_NOTE == "null") GUIDE_NOTE = ""
                        }
                        if (object_config.has("GUIDE_DOC_PATH")) {
                            GUIDE_DOC_PATH = object_config.getString("GUIDE_DOC_PATH")
                            if (GUIDE_DOC_PATH == "null") GUIDE_DOC_PATH = ""
                        }
                        if (object_config.has("TAX_OPTION_TEXT")) {
                            TAX_OPTION_TEXT = object_config.getString("TAX_OPTION_TEXT")
                            if (TAX_OPTION_TEXT == "null") TAX_OPTION_TEXT = ""
                        }
                        if (object_config.has("TAX_STEP_TEXT")) {
                            TAX_STEP_TEXT = object_config.getString("TAX_STEP_TEXT")
                            if (TAX_STEP_TEXT == "null") TAX_STEP_TEXT = ""
                        }




                    }
                    // Set whenever a Table is present, even an empty one; in that case the earlier
                    // or empty text is shown.
                    new_taxresume_heading_tv.setText(TAX_OPTION_TEXT)
                }
            }

            if (jsonObject.has("ConfirmationMessage")) {
                val obj = jsonObject.getJSONObject("ConfirmationMessage")
                if (obj.has("Table")) {
                    // The list is cleared only when a new Table arrives. Rows without VC_MESSAGE
                    // are skipped, so the list can be shorter than the table.
                    tax_resume_arr.clear()
                    val dataArray = obj.getJSONArray("Table")
                    val dataLength = dataArray.length()

                    for (i in 0 until dataLength) {
                        val object_config = dataArray.getJSONObject(i)
                        if (object_config.has("VC_MESSAGE")) {
                          val  VC_MESSAGE = object_config.getString("VC_MESSAGE")
                            tax_resume_arr.add(VC_MESSAGE)
                        }

                    }

                }
            }
            }
        
        
        // Observation again attaches to the objects liveData3 and liveData5 hold at this moment.
        // Both observers use a RecalculateResponseHandler bound to this fragment and differ only
        // in the number passed.
        viewModel.liveData3.value.observe(viewLifecycleOwner, Observer(RecalculateResponseHandler(this, 0)))

        viewModel.liveData5.value.observe(viewLifecycleOwner, Observer(RecalculateResponseHandler(this, 1)))

    }



    /**
     * Writes server results into the views built by create_Heading_Form, matching each result row
     * to headers and children by short code. It indexes parent_child_allEds with the group index,
     * so it must run after create_Heading_Form has built views for the current group_child_al.
     */
    fun fill_RecalculateValues(response: JSONObject) {
        // Only the first message is shown, and only when its errorMsg is non-empty. getString
        // throws if errorMsg is absent. The Table section is still applied afterwards.
        if (response.has("Message")) {
            val messageArray = response.getJSONArray("Message")
            if (messageArray.length() > 0) {
                val messageObject = messageArray.getJSONObject(0)
                val message = messageObject.getString("errorMsg")
                if (message.isNotEmpty()) Toast.makeText(activity, message, Toast.LENGTH_LONG).show()

            }
        }
        if (response.has("Table")) {
            val tableArray = response.getJSONArray("Table")
            val tableArrayLength = tableArray.length()


            for (i in 0..tableArrayLength - 1) {

                val tableObject = tableArray.getJSONObject(i)

                val VC_SHORT_CODE =
                    tableObject.getString("VC_SHORT_CODE")
                val NVALUE = tableObject.getString("Column1")
                val NVALUE_SPLITTED_BY_PIPE: String
                val NVALUE_SPLITTED_BY_PIPE1: String

                // Column1 holds two values separated by "~", so "1200~300" gives 1200 and 300.
                // Without "~", both parts become "0". "5~" gives "5" and an empty second part, and
                // anything after a second "~" is dropped.
                if (NVALUE.contains("~")) {
                    val NvalueSplit = NVALUE.split("~")
                    NVALUE_SPLITTED_BY_PIPE = NvalueSplit[0]
                    NVALUE_SPLITTED_BY_PIPE1 = NvalueSplit[1]
                }
                else
                {
                    NVALUE_SPLITTED_BY_PIPE= "0";
                    NVALUE_SPLITTED_BY_PIPE1= "0";
                }

              // Every result row is checked against every group, so one row can update several
              // places. For example, an "H" item with code X can be a child of a "G" group and
              // also the header of its own group. A row "X" with "800~200" then sets its two
              // fields in the "G" group to 800 and 200, and its own value label to 800.
              for ((currentIndex, x) in group_child_al.withIndex()) {
                  val b = x.header
                  val b_headertype= b.headerType
                  if (b_headertype.equals("G")) {

                      // Uses the same index as the group, relying on the shared ordering.
                      val group_row = parent_child_allEds!!.get(currentIndex)
                      if (VC_SHORT_CODE.equals(b.shortCode)) {
                          val emittedA: AppCompatEditText =
                              group_row.headerRow.findViewById(
                                  R.id.emitted_Calculatesqtyofar_amount_Emttd_Amnt_pay_et
                              )
                          val paid: AppCompatEditText =
                              group_row.headerRow.findViewById(R.id.paid_Calculatestotalarcfl_Pad_est)
                          // The first part goes to the first header field and the second part to
                          // the second.
                          emittedA.setText(NVALUE_SPLITTED_BY_PIPE)
                          paid.setText(NVALUE_SPLITTED_BY_PIPE1)
                      }

                      // A "G" group's child views are whole rows, so both fields are looked up
                      // inside the row at the child's position.
                      val childheader_row=x.children;
                      for((currentIndex2, y) in childheader_row.withIndex()){


                          val b2_displayName= y.shortCode
                          if(VC_SHORT_CODE.equals(b2_displayName))
                          {

                              val child_Sub_Row = group_row.children
                              val Finalrow = child_Sub_Row.get(currentIndex2)
                              val child_item_hrs_ed_tv_et: AppCompatEditText =
                                  Finalrow.findViewById(R.id.child_item_hrs_ed_tv_et)
                              val child_item_mins_ed_tv_et: AppCompatEditText =
                                  Finalrow.findViewById(R.id.child_item_mins_ed_tv_et)
                              child_item_hrs_ed_tv_et.setText(NVALUE_SPLITTED_BY_PIPE)
                              child_item_mins_ed_tv_et.setText(NVALUE_SPLITTED_BY_PIPE1)


                          }
                      }
                  }
                  // For an "H" group, only the first part is used, both for the header's value
                  // label and for its children.
                  if (b_headertype.equals("H")) {
                      val heading_row = parent_child_allEds!!.get(currentIndex)
                      val child_item_value_tv: TextView =
                          heading_row.headerRow.findViewById(R.id.heading_item_value_tv)
                      if(VC_SHORT_CODE.equals(b.shortCode))
                      {
                          child_item_value_tv.setText(
                              NVALUE_SPLITTED_BY_PIPE
                          )

                      }
                      val gettingchildren = x.children
                      for ((currentIndex2, y) in gettingchildren.withIndex()) {
                          val b2_displayName = y.shortCode
                          if (VC_SHORT_CODE.equals(b2_displayName)) {

                              val child_Sub_Row = heading_row.children

                              // The recorded views of "H" groups are the created EditTexts, so
                              // this test passes for them. The value is written whether or not the
                              // field is editable.
                              if(child_Sub_Row.get(currentIndex2) is EditText){
                                  val child_item_hrs_ed_tv_et: EditText =
                                      child_Sub_Row.get(currentIndex2) as EditText
                                      child_item_hrs_ed_tv_et.setText(NVALUE_SPLITTED_BY_PIPE)

                              }
                          }
                      }
                  }


              }

            }
        }

    }

    /**
     * Static handlers behind the fragment's click listeners. Each receives the fragment as a
     * parameter and works through it.
     */
    companion object {
        /**
         * Gives accordion behaviour: every "H" group closes, then the one at groupindex opens.
         * Tapping an already open group therefore leaves it open.
         */
        private fun selectGroup(dashboard: NewRateTaxCaluculatorDashboard, groupindex: Int){
            dashboard.close_All_groups()
            dashboard.openSelected_Group(groupindex)
        }
        /**
         * Flips one "G" group between shown and hidden based on its current visibility, and swaps
         * the arrow to match.
         */
        private fun toggleGroupIcon(child_item_ll_layout: LinearLayout, group_item_img: ImageView, dashboard: NewRateTaxCaluculatorDashboard, groupMainLayout: View?){
            if (child_item_ll_layout.getVisibility() == View.VISIBLE) {
                child_item_ll_layout.setVisibility(View.GONE)
                group_item_img.setImageDrawable(
                    dashboard.getResources().getDrawable(R.drawable.baseline_arrow_drop_down_24)
                )
            } else {
                child_item_ll_layout.setVisibility(View.VISIBLE)
                group_item_img.setImageDrawable(
                    dashboard.getResources().getDrawable(R.drawable.baseline_arrow_drop_up_24)
                )
            }
        }
        /**
         * groupindex is the position captured for the heading row in create_Heading_Form.
         */
        @JvmStatic fun onHeadingClick(dashboard: NewRateTaxCaluculatorDashboard,groupindex: Int,view: View){
            selectGroup(dashboard,groupindex)
        }

        @JvmStatic fun onViewClicked(dashboard: NewRateTaxCaluculatorDashboard,view:View){
            onSubmitClicked(dashboard,view)
        }
        @JvmStatic fun onSectionToggleClick(child_item_ll_layout: LinearLayout,group_item_img: ImageView,dashboard: NewRateTaxCaluculatorDashboard,groupMainLayout: View?){
            toggleGroupIcon(child_item_ll_layout,group_item_img,dashboard,groupMainLayout)
        }

        /**
         * Does not continue until a radio button is checked. option_1_rb maps to "Y", and
         * option_2_rb or any other checked button maps to "N". The confirmation dialog then lists
         * the last confirmation messages and carries the chosen value to its Ok button.
         */
        private fun onSubmitClicked(dashboard: NewRateTaxCaluculatorDashboard, view: View){
            if(dashboard.radiogroup.checkedRadioButtonId==-1)
            {
                Toast.makeText(dashboard.activity,"Please select any one option to submit.",Toast.LENGTH_LONG).show()
            }
            else
            {


                var options = "N"
                if(dashboard.radiogroup.checkedRadioButtonId==R.id.option_1_rb) {
                    options="Y"
                }
                else if(dashboard.radiogroup.checkedRadioButtonId==R.id.option_2_rb){
                    options="N"
                }
                // When no confirmation messages were received, the dialog has no message lines.
                val builder = AlertDialog.Builder(dashboard.activity)

                builder.apply {
                    val items = dashboard.tax_resume_arr.toTypedArray()
                    // Not cancelable, so back presses and outside taps do not close the dialog.
                    builder.setCancelable(false)
                    // A tap on a message line goes to onNoOp, which does nothing with it.
                    builder.setItems(items) { dialogInterface, which ->
                        onNoOp(dialogInterface, which)
                    }
                    builder.setInverseBackgroundForced(true)

                    // Ok hands the option on through onConfirmOption. Cancel only dismisses the
                    // dialog, so nothing is saved.
                    setPositiveButton("Ok") { dialogInterface, which ->
                        onConfirmOption(dashboard, options, dialogInterface, which)
                    }
                    setNegativeButton("Cancel") { dialogInterface, which ->
                        onCancelDismiss(dialogInterface, which)
                    }
                }

                val objDialog = builder.create()

                objDialog.show()

            }




        }

        /**
         * Dismisses the dialog first, then gives the option to the view model. Only the option
         * string is passed here; the form values reach the view model separately through
         * recaluculate_Values.
         */
        @JvmStatic fun onConfirmSubmit(dashboard: NewRateTaxCaluculatorDashboard,options: String,dialogInterface: DialogInterface,which: Int){
            dialogInterface.dismiss();

            dashboard.viewModel.setSaveTaxCalculatorOption(options)
        }

        private fun onConfirmOption(dashboard: NewRateTaxCaluculatorDashboard,options: String,dialogInterface: DialogInterface,which: Int){
            onConfirmSubmit(dashboard,options,dialogInterface,which)
        }
        
        @JvmStatic fun onCancelDismiss(dialogInterface: DialogInterface,which: Int){
            dialogInterface.dismiss();
        }

        @JvmStatic fun onNoOp(dialogInterface: DialogInterface,which: Int){
            
        }
    }

}
