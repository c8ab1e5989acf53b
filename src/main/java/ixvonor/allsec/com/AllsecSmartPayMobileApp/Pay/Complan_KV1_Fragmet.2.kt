package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import org.json.JSONException

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.employee.CodePair
import app.model.strings.ComplanConfig
import app.model.strings.EmployeeLevelConfig
import app.model.strings.HeaderConfiguration
import app.model.strings.StringTriple
import app.model.strings.UpdateSettings
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ApproverTouchListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrectionTouchListener3
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper

/**
 * Builds the compensation-plan screen, with one row per pay element. The rows are laid out in
 * annual or monthly form depending on the plan type.
 */
class Complan_KV1_Fragmet : Fragment() {

    private var currentMonth = -1
    private var endMonth = -1
    private var configArrayList: ArrayList<ComplanConfig>? = null

    private var employeeLevelConfigArrayList: ArrayList<EmployeeLevelConfig>? = null
    private var updateSettingsArrayList: ArrayList<UpdateSettings>? = null
    private var monthHT: HashMap<String, Int>? = null
    private var header_configurationHashMap: HashMap<String, HeaderConfiguration?> = HashMap()
    private var pDialog: ProgressDialog? = null

    private var display_formula_execution_countr = 0
    private var ddl_data_al: ArrayList<ArrayList<CodePair>>? = null
    private var ddl_data_selected_al: ArrayList<String>? = null
    private var options_ddl_data_al: ArrayList<ArrayList<CodePair>>? = null
    private var options_ddl_data_selected_al: ArrayList<String>? = null
    private var dispayInformationArrayList: ArrayList<StringTriple>? = null
    private var complaN_TYPE = ""

    // Builds one row per configured pay element and adds it to the components layout
    @SuppressLint("ClickableViewAccessibility")
    private fun create_dynamic_Layout() {

        // Reset on each call, so an empty employee-level list does not keep the previous plan
        // type. Only the first employee-level entry decides the plan type.
        complaN_TYPE = ""

        if (!employeeLevelConfigArrayList!!.isEmpty()) {
            complaN_TYPE = employeeLevelConfigArrayList!![0].complaN_TYPE
        }

        // When the fragment is not attached, no rows are built, but the timeline status below
        // still runs.
        if (activity != null) {

            for (i in 0 until configArrayList!!.size) {
                val complanConfig = configArrayList!![i]
                // Fields are split on "|", and trailing empty fields are dropped, so "a|b||" gives
                // only ["a", "b"]. Every rawConfig therefore needs at least 19 fields, and the
                // 19th must be non-empty. Otherwise the fixed reads of indices 0 to 18 below throw
                // ArrayIndexOutOfBoundsException.
                val configDetails = complanConfig.rawConfig
                    .split("\\|".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val salCompCode = configDetails[0]
                val ShortCode = configDetails[1]
                val dateType = configDetails[2]
                val datatype = configDetails[3]
                val maxLength = configDetails[4]
                val min = configDetails[5]
                val mandatory = configDetails[6]
                var value = configDetails[7]
                val isNumeric = configDetails[8]
                val listQuery = configDetails[9]
                val crExType = configDetails[10]
                val autoFillFlag = configDetails[11]
                var autoFillQuery = configDetails[12]
                var visibleFlag = configDetails[13]
                val optionsQuery = configDetails[14]
                val optionsCrExType = configDetails[15]
                val optionsAutoFillFlag = configDetails[16]
                val optionsValue = configDetails[17]
                // "Y" keeps the row visible even when the value is "0"
                val zeroValueFlag = configDetails[18]
                var optionType = ""
                // optionType is an optional 20th field. When it is blank and trailing, the split
                // drops it, so it falls back to "" here.
                if (configDetails.size >= 20) {
                    optionType = configDetails[19]
                }
                // A blank visible flag counts as visible.
                if (visibleFlag == "") {
                    visibleFlag = "1"
                }
                // A literal pair of single quotes counts as "no autofill", so the eligibility
                // column is hidden later.
                if (autoFillQuery == "''") {
                    autoFillQuery = ""
                }
                // Inflated without a parent because the row is attached to complan_components_ll
                // only after it is fully configured.
                val convertView =
                    requireActivity().layoutInflater.inflate(R.layout.row_complan, null)

                // Define LinearLayout Object Variable
                val eligibilityLL = convertView.findViewById<LinearLayout>(R.id.eligibility_ll)
                val monthlyAmountLL = convertView.findViewById<LinearLayout>(R.id.monthlyamount_ll)
                val optionsLL = convertView.findViewById<LinearLayout>(R.id.options_ll)
                val payElementLL = convertView.findViewById<LinearLayout>(R.id.payelement_ll)
                val payelementflgLL = convertView.findViewById<LinearLayout>(R.id.payelementflag_ll)
                val annualAmountLL = convertView.findViewById<LinearLayout>(R.id.annualamount_ll)
                val monthColumnsLL = convertView.findViewById<LinearLayout>(R.id.monthcolumns_ll)

                // Define TextView Object Variable
                val payelementTV = convertView.findViewById<TextView>(R.id.payelement_tv)
                val eligibilityTV = convertView.findViewById<TextView>(R.id.eligibility_tv)
                val annualamountTV = convertView.findViewById<TextView>(R.id.annualamount_tv)
                val monthlyamountTV = convertView.findViewById<TextView>(R.id.monthlyamount_tv)
                val eligibilitytextTV = convertView.findViewById<TextView>(R.id.eligibilitytext_tv)
                val optionsTV = convertView.findViewById<TextView>(R.id.options_tv)
                val payelementFlagTV = convertView.findViewById<TextView>(R.id.payelement_tv)

                // Define EditText Object Variable
                val annualamountET = convertView.findViewById<AppCompatEditText>(R.id.annualamount_et)
                val monthlyamountET = convertView.findViewById<AppCompatEditText>(R.id.monthlyamount_et)
                val complan_options_dropdown = convertView.findViewById<AppCompatEditText>(R.id.options_et)

                // Define "Months" TextView Object Variable
                val Apr_TV = convertView.findViewById<TextView>(R.id.Apr_TV)
                val May_TV = convertView.findViewById<TextView>(R.id.May_TV)
                val Jun_TV = convertView.findViewById<TextView>(R.id.Jun_TV)
                val Jul_TV = convertView.findViewById<TextView>(R.id.Jul_TV)
                val Aug_TV = convertView.findViewById<TextView>(R.id.Aug_TV)
                val Sep_TV = convertView.findViewById<TextView>(R.id.Sep_TV)
                val Oct_TV = convertView.findViewById<TextView>(R.id.Oct_TV)
                val Nov_TV = convertView.findViewById<TextView>(R.id.Nov_TV)
                val Dec_TV = convertView.findViewById<TextView>(R.id.Dec_TV)
                val Jan_TV = convertView.findViewById<TextView>(R.id.Jan_TV)
                val Feb_TV = convertView.findViewById<TextView>(R.id.Feb_TV)
                val Mar_TV = convertView.findViewById<TextView>(R.id.Mar_TV)
                val Total_TV = convertView.findViewById<TextView>(R.id.Total_TV)

                // Define "Month Values" TextView Object Variable
                val apr_value_TV = convertView.findViewById<TextView>(R.id.apr_value_TV)
                val may_value_TV = convertView.findViewById<TextView>(R.id.may_value_TV)
                val jun_value_TV = convertView.findViewById<TextView>(R.id.jun_value_TV)
                val jul_value_TV = convertView.findViewById<TextView>(R.id.jul_value_TV)
                val aug_value_TV = convertView.findViewById<TextView>(R.id.aug_value_TV)
                val sep_value_TV = convertView.findViewById<TextView>(R.id.sep_value_TV)
                val oct_value_TV = convertView.findViewById<TextView>(R.id.oct_value_TV)
                val nov_value_TV = convertView.findViewById<TextView>(R.id.nov_value_TV)
                val dec_value_TV = convertView.findViewById<TextView>(R.id.dec_value_TV)
                val jan_value_TV = convertView.findViewById<TextView>(R.id.jan_value_TV)
                val feb_value_TV = convertView.findViewById<TextView>(R.id.feb_value_TV)
                val mar_value_TV = convertView.findViewById<TextView>(R.id.mar_value_TV)
                val total_value_TV = convertView.findViewById<TextView>(R.id.total_value_TV)

                // Get Header Configuration from HashMap
                val payelement_header_Config = header_configurationHashMap["payElement"]
                val eligibility_header_Config = header_configurationHashMap["eligibility"]
                val options_header_Config = header_configurationHashMap["options"]
                val annual_header_Config = header_configurationHashMap["annual"]
                val monthly_header_Config = header_configurationHashMap["monthly"]

                // Header Row - Pay Element Flag
                if (payelement_header_Config != null) {
                    // When a header key is missing from the map, its column keeps the visibility
                    // from the row layout.
                    if (payelement_header_Config.flag == "Y") {
                        payelementflgLL.visibility = View.VISIBLE
                        val salComp = complanConfig.displayText

                        payelementFlagTV.text =
                            Html.fromHtml(salComp)

                        // Show Formula Icon If Condition is True
                        val formulaIcon = convertView.findViewById<AppCompatImageView>(R.id.formula_iv)
                        payelementFlagTV.visibility = View.VISIBLE
                        formulaIcon.visibility = View.GONE
                        // Rows are matched to display information by their display text. The first
                        // match wins, shows the formula icon, and replaces the label with the
                        // third element.
                        for (j in dispayInformationArrayList!!.indices) {
                            val kx = dispayInformationArrayList!![j].first
                            val vx = dispayInformationArrayList!![j].second
                            if (kx == salComp) {
                                formulaIcon.visibility = View.VISIBLE
                                payelementFlagTV.visibility = View.VISIBLE
                                val displaytxt = dispayInformationArrayList!![j].third
                                payelementFlagTV.text = displaytxt
                                val finalVx = vx
                                formulaIcon.setOnClickListener { view ->
                                    onFirstViewClick(
                                        finalVx,
                                        view
                                    )
                                }
                                break
                            }
                        }
                    } else {
                        payelementflgLL.visibility = View.GONE
                    }
                }

                // Header Row - Eligibility
                if (eligibility_header_Config != null) {
                    if (eligibility_header_Config.flag == "Y") {
                        eligibilityLL.visibility = View.VISIBLE
                        eligibilitytextTV.text = eligibility_header_Config.text
                    } else {
                        eligibilityLL.visibility = View.GONE
                    }
                }

                // Header Row - Options
                if (options_header_Config != null) {
                    val flag = options_header_Config.flag
                    val text = options_header_Config.text
                    if (flag == "Y") {
                        optionsLL.visibility = View.VISIBLE
                        optionsTV.text = text
                    } else {
                        optionsLL.visibility = View.GONE
                    }
                }

                // Header Row - Annual
                if (annual_header_Config != null) {
                    val flag = annual_header_Config.flag
                    val text = annual_header_Config.text
                    if (flag == "Y") {
                        annualAmountLL.visibility = View.VISIBLE

                        // Get Current & Next Month for HeadingText
                        if (complaN_TYPE == "M") {
                            val monthName: String
                            var nextMonthName: String
                            // These are reset for each row and are recomputed only when the annual
                            // header is shown for an "M" plan.
                            currentMonth = -1
                            endMonth = -1
                            if (updateSettingsArrayList!!.size > 0) {
                                monthName = updateSettingsArrayList!![0].currenT_MONTH
                                nextMonthName = updateSettingsArrayList!![0].nexT_MONTH
                                // A month name missing from monthHT throws a NullPointerException
                                // through the !!.
                                if (monthName != "") currentMonth = monthHT!![monthName]!!
                                if (nextMonthName != "") endMonth = monthHT!![nextMonthName]!!
                            } else {
                                monthName = ""
                                nextMonthName = ""
                            }
                            // If the next month comes before the current one, the range is closed
                            // at 17 and labelled "Mar". With no update settings both stay -1, so
                            // the range is not changed and the heading reads "Amount ( - )".
                            if (endMonth < currentMonth) {
                                endMonth = 17
                                nextMonthName = "Mar"
                            }
                            annualamountTV.text =
                                "Amount (" + monthName + " - " + nextMonthName + ")"
                        } else {
                            annualamountTV.text = text
                        }
                    } else annualAmountLL.visibility =
                        View.GONE
                }

                // Header Row - Monthly
                if (monthly_header_Config != null) {
                    val flag = monthly_header_Config.flag
                    var text = monthly_header_Config.text
                    if (flag == "Y") {
                        monthlyAmountLL.visibility = View.VISIBLE
                        // For monthly plans, the configured monthly header text is always
                        // replaced.
                        if (complaN_TYPE == "M") {
                            text = "Amount (Per Month)"
                        }
                        monthlyamountTV.text = text
                    } else monthlyAmountLL.visibility =
                        View.GONE
                }

                // Header Row - Months
                if (complaN_TYPE == "M") {
                    monthColumnsLL.visibility = View.VISIBLE
                } else {
                    monthColumnsLL.visibility = View.GONE
                }

                // Assign Month Values From Config
                apr_value_TV.text = configArrayList!![i].label1
                may_value_TV.text = configArrayList!![i].label2
                jun_value_TV.text = configArrayList!![i].label3
                jul_value_TV.text = configArrayList!![i].label4
                aug_value_TV.text = configArrayList!![i].label5
                sep_value_TV.text = configArrayList!![i].label6
                oct_value_TV.text = configArrayList!![i].label7
                nov_value_TV.text = configArrayList!![i].label8
                dec_value_TV.text = configArrayList!![i].label9
                jan_value_TV.text = configArrayList!![i].label10
                feb_value_TV.text = configArrayList!![i].label11
                mar_value_TV.text = configArrayList!![i].label12
                total_value_TV.text = configArrayList!![i].label13

                // Handling Visibility
                if (dateType == "V") {
                    convertView.visibility = View.GONE
                } else {

                    // Set Eligibility
                    monthlyamountET.setText(optionsValue)
                    eligibilityTV.text = Html.fromHtml(autoFillQuery)
                    // A blank autoFillQuery, which also covers the literal "''" cleared above,
                    // hides the eligibility column for this row.
                    if (autoFillQuery == "") eligibilityLL.visibility =
                        View.GONE else eligibilityLL.visibility = View.VISIBLE

                    // Handling Options TextBox + Dropdown
                    if (optionType == "T") {
                        optionsLL.visibility = View.VISIBLE
                    } else if (optionType == "" || optionsQuery == "") {
                        optionsLL.visibility = View.GONE
                    }


                    // Handle TextBox - Start
                    if (dateType == "T") {

                        // Setting Value - Start
                        if (complaN_TYPE == "M") {
                            monthlyamountET.setText(value) //  Per Month

                            // For monthly plans, the stored value is the per-month amount and the
                            // annual field is that amount times noOfMonth(). For example, "5000"
                            // and 6 give "30000". A non-numeric value throws
                            // NumberFormatException, and an empty value leaves the annual field
                            // blank.
                            val noOfMonth = noOfMonth()
                            if (value != "") annualamountET.setText(
                                (value.toLong() * noOfMonth).toString()
                            )

                        } else {
                            annualamountET.setText(value) // Annual Amount
                            if (datatype == "N") {
                                // Per Month
                                if (value != "") monthlyamountET.setText(
                                    Math.round(
                                        (value.toLong() / 12f).toDouble()
                                    ).toString()
                                )
                            } else {
                                monthlyamountET.setText(value) // Per Month
                            }
                        }

                        // Handle TextView - Start - Hidden
                        if (visibleFlag == "1") {
                            convertView.visibility = View.VISIBLE
                            // Hidden when the value is exactly the string "0", unless
                            // zeroValueFlag is "Y". A value such as "0.00" still shows.
                            if (value != "0" || zeroValueFlag == "Y") {
                                convertView.visibility = View.VISIBLE
                            } else {
                                convertView.visibility = View.GONE
                            }
                        } else {
                            convertView.visibility = View.GONE
                        }

                        // Handle EditText - Start

                        //If Edit Field set editable
                        if (listQuery == "1") {
                            if (updateSettingsArrayList!!.size > 0) {
                                // for amount textbox
                                if (updateSettingsArrayList!![0].enabledFlag == "Y") {
                                    annualamountET.isFocusable = true
                                    annualamountET.isCursorVisible = true
                                    if (complaN_TYPE == "M") {
                                        monthlyamountET.isFocusable = true
                                        monthlyamountET.isCursorVisible = true
                                    } else {
                                        // for monthly amount textbox
                                        UiHelper.configureTintedEditText(
                                            monthlyamountET,
                                            false,
                                            false,
                                            0
                                        )
                                    }
                                    // maxLength must parse as an integer or this throws. The limit
                                    // is set only on the annual field.
                                    annualamountET.filters =
                                        arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength.toInt()))
                                    val defaultText = ShortCode
                                    // The trailing integers give each listener its own code. Here
                                    // 0/1 are used for "T" rows, while "S" rows use 2/3, and the
                                    // key listener codes 3/4 differ from 0/1 there. Only "T" rows
                                    // also get focus-change listeners.
                                    annualamountET.setOnEditorActionListener(ComplanEditorActionListener(this,annualamountET,monthlyamountET,defaultText,0))
                                    monthlyamountET.setOnEditorActionListener(ComplanEditorActionListener(this,monthlyamountET,annualamountET,defaultText,1))
                                    annualamountET.onFocusChangeListener = ComplanFocusChangeListener(this,annualamountET,monthlyamountET,defaultText,0)
                                    monthlyamountET.onFocusChangeListener = ComplanFocusChangeListener(this,monthlyamountET,annualamountET,defaultText,1)
                                    annualamountET.setOnKeyListener(ComplanKeyListener(3))
                                    monthlyamountET.setOnKeyListener(ComplanKeyListener(4))
                                } else {
                                    // for amount textbox
                                    UiHelper.configureTintedEditText(
                                        annualamountET,
                                        false,
                                        false,
                                        0
                                    )

                                    // for monthly amount textbox
                                    UiHelper.configureTintedEditText(
                                        monthlyamountET,
                                        false,
                                        false,
                                        0
                                    )
                                }
                            }
                        } else {
                            // for amount textbox
                            UiHelper.configureTintedEditText(
                                annualamountET,
                                false,
                                false,
                                0
                            )

                            // for monthly amount textbox
                            UiHelper.configureTintedEditText(
                                monthlyamountET,
                                false,
                                false,
                                0
                            )
                        }

                        // Handling NumericFlag
                        when (datatype) {
                            "N" -> {
                                annualamountET.inputType = InputType.TYPE_CLASS_NUMBER
                                monthlyamountET.inputType = InputType.TYPE_CLASS_NUMBER
                            }

                            "S" -> {
                                annualamountET.inputType = InputType.TYPE_CLASS_TEXT
                                monthlyamountET.inputType = InputType.TYPE_CLASS_TEXT
                            }

                            "V" -> {
                                annualamountET.inputType = InputType.TYPE_NULL
                                monthlyamountET.inputType = InputType.TYPE_NULL
                            }
                        }
                    } else if (dateType == "DL") {
                        // Handle DropDownList - Start

                        val selectedVALUE = ddl_data_selected_al!![i]
                        val innerList = ddl_data_al!![i]
                        for (k in innerList.indices) {
                            // There is no break, so if several entries share the selected value,
                            // the last match wins. If nothing matches, the amounts stay empty and
                            // the row keeps its earlier visibility.
                            if (selectedVALUE == innerList[k].value) {
                                // Add Data in Annual CTC EditText
                                annualamountET.setText(innerList[k].key)

                                // Add Data in Month CTC EditText
                                if (datatype == "N") {
                                    // The code is the value and the label is the key. For numeric
                                    // rows the monthly figure is the code divided by 12, e.g.
                                    // "120000" gives "10000". A null value throws here.
                                    val temp = innerList[k].value!!

                                    monthlyamountET.setText(
                                        Math.round(
                                            (temp.toLong() / 12f).toDouble()
                                        ).toString()
                                    ) // Per Month
                                } else {
                                    monthlyamountET.setText(innerList[k].key) // Per Month
                                }
                                if (visibleFlag == "1") {
                                    convertView.visibility = View.VISIBLE
                                    if (selectedVALUE != "0" || zeroValueFlag == "Y") {
                                        convertView.visibility = View.VISIBLE
                                    } else {
                                        convertView.visibility = View.GONE
                                    }
                                } else {
                                    convertView.visibility = View.GONE
                                }
                            }
                        }

                        // Handle EditText - Start
                        if (updateSettingsArrayList!!.size > 0) {
                            // for amount textbox
                            val editable_Flag = updateSettingsArrayList!![0].enabledFlag
                            // Focus and input type are turned off even when editing is allowed, so
                            // a touch goes to ApproverTouchListener and opens the list instead of
                            // the keyboard. If the settings list is empty, the fields keep the
                            // layout's defaults.
                            annualamountET.isFocusable = false
                            annualamountET.inputType = InputType.TYPE_NULL // for dropdown list
                            monthlyamountET.isFocusable = false
                            monthlyamountET.inputType = InputType.TYPE_NULL
                            if (editable_Flag == "Y") {
                                annualamountET.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_expand_arrow,
                                    0
                                )
                                annualamountET.setOnTouchListener(
                                    ApproverTouchListener(
                                        this,
                                        i,
                                        annualamountET,
                                        datatype,
                                        innerList,
                                        monthlyamountET,
                                        ShortCode
                                    )
                                )
                            } else {
                                // for amount textbox
                                UiHelper.configureTintedEditText(
                                    annualamountET,
                                    false,
                                    false,
                                    0
                                )

                                // for monthly amount textbox
                                UiHelper.configureTintedEditText(
                                    monthlyamountET,
                                    false,
                                    false,
                                    0
                                )
                            }
                        }

                    } else {
                        // Showing All Pay Elements In One Row
                        if (payelement_header_Config != null) {
                            val flag = payelement_header_Config.flag
                            if (flag == "Y") payelementFlagTV.visibility =
                                View.VISIBLE else payelementFlagTV.visibility = View.GONE
                            val colorPrimary =
                                ThemeUtils.resolveAttr(
                                    activity,
                                    R.attr.colorPrimary
                                )
                            payElementLL.background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    colorPrimary,
                                    null
                                )
                            payelementflgLL.background = null

                            // Handle TextView - Start - Hidden
                            annualAmountLL.visibility = View.GONE
                            monthlyAmountLL.visibility = View.GONE
                            eligibilityLL.visibility = View.GONE
                            optionsLL.visibility = View.GONE
                            monthColumnsLL.visibility = View.GONE

                            // If Check Box also
                            if (dateType == "S" && mandatory != "") {

                                // Handle TextView - Start - Hidden
                                annualAmountLL.visibility = View.VISIBLE
                                monthlyAmountLL.visibility = View.VISIBLE
                                if (complaN_TYPE == "M") {
                                    monthColumnsLL.visibility = View.VISIBLE
                                }
                                if (listQuery == "1") {
                                    if (updateSettingsArrayList!!.size > 0) {
                                        if (updateSettingsArrayList!![0].enabledFlag == "Y") {
                                            annualamountET.isFocusable = true
                                            annualamountET.isCursorVisible = true
                                            if (complaN_TYPE == "M") {
                                                monthlyamountET.isFocusable = true
                                                monthlyamountET.isCursorVisible = true
                                            } else {
                                                // for monthly amount textbox
                                                UiHelper.configureTintedEditText(
                                                    monthlyamountET,
                                                    false,
                                                    false,
                                                    0
                                                )
                                            }

                                            // for amount textbox
                                            annualamountET.filters =
                                                arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength.toInt()))

                                            val defaultText = ShortCode

                                            // The codes 2/3 here are different from the 0/1 given
                                            // to "T" rows.
                                            annualamountET.setOnEditorActionListener(ComplanEditorActionListener(this,annualamountET,monthlyamountET,defaultText,2))
                                            monthlyamountET.setOnEditorActionListener(ComplanEditorActionListener(this,monthlyamountET,annualamountET,defaultText,3))

                                            annualamountET.setOnKeyListener(ComplanKeyListener(0))
                                            monthlyamountET.setOnKeyListener(ComplanKeyListener(1))
                                        } else {
                                            // for amount textbox
                                            UiHelper.configureTintedEditText(
                                                annualamountET,
                                                false,
                                                false,
                                                0
                                            )

                                            // for monthly amount textbox
                                            UiHelper.configureTintedEditText(
                                                monthlyamountET,
                                                false,
                                                false,
                                                0
                                            )
                                        }
                                    }
                                } else {
                                    // for amount textbox
                                    UiHelper.configureTintedEditText(
                                        annualamountET,
                                        false,
                                        false,
                                        0
                                    )

                                    // for monthly amount textbox
                                    UiHelper.configureTintedEditText(
                                        monthlyamountET,
                                        false,
                                        false,
                                        0
                                    )
                                }
                                // Handling NumericFlag
                                when (datatype) {
                                    "N" -> {
                                        annualamountET.inputType = InputType.TYPE_CLASS_NUMBER
                                        monthlyamountET.inputType = InputType.TYPE_CLASS_NUMBER
                                    }

                                    "S" -> {
                                        annualamountET.inputType = InputType.TYPE_CLASS_TEXT
                                        monthlyamountET.inputType = InputType.TYPE_CLASS_TEXT
                                    }

                                    "V" -> {
                                        annualamountET.inputType = InputType.TYPE_NULL
                                        monthlyamountET.inputType = InputType.TYPE_NULL
                                    }
                                }
                            }
                        }

                        // This runs whether or not the pay-element header exists, so visibleFlag
                        // alone decides whether the row shows.
                        if (visibleFlag == "1") {
                            convertView.visibility = View.VISIBLE
                        } else {
                            convertView.visibility = View.GONE
                        }
                    }


                    // Options Handle TextBox - Start + Dropdown
                    if (optionType == "DL" && optionsQuery != "") {

                        // This uses the same row-index pairing as the amount dropdown:
                        // options_ddl_data_selected_al and options_ddl_data_al must hold an entry
                        // for every row. If several entries match, the last match sets the text.
                        val optionValue = options_ddl_data_selected_al!![i]
                        val innerList = options_ddl_data_al!![i]
                        for (k in innerList.indices) {
                            if (optionValue == innerList[k].value) {
                                complan_options_dropdown.setText(innerList[k].key)
                            }
                        }
                        if (updateSettingsArrayList!!.size > 0) {
                            val editableFlag = updateSettingsArrayList!![0].enabledFlag
                            complan_options_dropdown.isFocusable = false
                            complan_options_dropdown.inputType = InputType.TYPE_NULL // for dropdown list only
                            complan_options_dropdown.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_expand_arrow,
                                0
                            )
                            complan_options_dropdown.setOnTouchListener(
                                ManualCorrectionTouchListener3(
                                    this,
                                    i,
                                    complan_options_dropdown,
                                    ShortCode
                                )
                            )
                        }

                        if (visibleFlag == "1") {
                            convertView.visibility = View.VISIBLE
                        } else {
                            convertView.visibility = View.GONE
                        }
                    } else if (optionType == "T") {
                        // The options text box is filled from field 15 and limited by the same
                        // maxLength as the amount field. It is set up only when update settings
                        // exist.
                        complan_options_dropdown.hint = ""
                        complan_options_dropdown.setText(optionsCrExType)
                        if (updateSettingsArrayList!!.size > 0) {
                            complan_options_dropdown.isFocusable = true
                            complan_options_dropdown.isFocusable = true
                            complan_options_dropdown.isCursorVisible = true
                            complan_options_dropdown.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength.toInt()))
                            complan_options_dropdown.setOnEditorActionListener { view, actionId, event ->
                                onOptionsDropdownKey(
                                    complan_options_dropdown,
                                    ShortCode,
                                    view,
                                    actionId,
                                    event
                                )
                            }
                            complan_options_dropdown.setOnKeyListener(ComplanKeyListener(2))
                        }

                        // Handling NumericFlag
                        when (datatype) {
                            "N" -> {
                                complan_options_dropdown.inputType = InputType.TYPE_CLASS_NUMBER
                            }

                            "S" -> {
                                complan_options_dropdown.inputType = InputType.TYPE_CLASS_TEXT
                            }

                            "V" -> {
                                complan_options_dropdown.inputType = InputType.TYPE_NULL
                            }
                        }
                        if (visibleFlag == "1") {
                            convertView.visibility = View.VISIBLE
                        } else {
                            convertView.visibility = View.GONE
                        }
                    }
                }

                // Every row is added, hidden ones included, so the layout holds one child per
                // config entry in config order.
                complan_components_ll.addView(convertView)
            }

            // Validate the display formulas once the rows are built
            if (configArrayList!!.size > 0) {
                try {
                    pDialog!!.show()
                    display_formula_execution_countr = 0
                    load_Display_Formula_Validation()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        // This runs on every call, including when no rows were built.
        display_Timeline_Status()
    }
}
