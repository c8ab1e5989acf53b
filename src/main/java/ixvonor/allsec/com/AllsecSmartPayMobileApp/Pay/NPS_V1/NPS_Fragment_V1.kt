/*
 * Builds a form described by the server, keeps its fields in step with formulas that the server
 * evaluates, and submits the entered values. onCreateView reads session values and the page
 * argument, hands them to NpsViewModel and asks it to load data. Once the lists hold data,
 * load_Employee_Details draws the header rows and then create_Dynamic_Form draws one control per
 * pipe-delimited field config. Formulas run one at a time: each step puts current field values
 * into a bracketed expression, sends it through viewModel.executeFormula, and an observer in
 * onViewCreated applies the single S_VALUE reply and starts the next step. Three chains exist (on
 * build, after an edit, on submit), and they share the index counters, the *_tempname fields and
 * call_save, which each observer advances or reads.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import binding.NpsFragmentBinding2
import app.employee.CodePair
import app.employee.JsonResponse
import formula.FormulaDetail
import formula.FormulaParam
import formula.ParentChildItem
import org.json.JSONArray
import org.json.JSONObject
import app.payslip.model.EmployeeConfig
import app.payslip.model.EmployeeFormData
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

/**
 * All state lives in fields. The listener objects and the companion functions receive this
 * fragment as an argument and call back into it.
 */
class NPS_Fragment_V1 : Fragment() {

    /**
     * Title text placed in the custom title bar of the dialog that showNotes opens.
     */
    var Notelabel = "Notes"
    /**
     * Body that showNotes shows twice: rendered as HTML in a WebView and as plain text in a
     * TextView.
     */
    var Notes = ""
    lateinit var content_ll: LinearLayout
    lateinit var employee_details_ll: LinearLayout
    lateinit var form_data_ll: LinearLayout
    lateinit var message_ll: LinearLayout
    var formatId = "0"
    /**
     * Number of employee header rows left visible while the details are collapsed. When there are
     * more header definitions than this, the view-more toggle is shown.
     */
    var emp_details_max_count = 3
    lateinit var mand_Imgview: ImageView
    /**
     * Theme colours resolved in onCreateView. inside_text_color and hint_inside_text_color are
     * applied to every EditText that create_Dynamic_Form generates.
     */
    var label_color = 0
    var inside_text_color = 0
    var hint_inside_text_color = 0
    var pageName: String = ""
    var descripction: String = ""
    var moduleName: String? = ""
    var edittext_line_tintcolor = 0
    /**
     * Drawable resource id resolved from the theme and used as the background of editable fields.
     * Read-only fields keep their default background, tinted to transparent instead.
     */
    var edittext_background_rectangle_theme = 0
    lateinit var msg_lbl: TextView
    lateinit var more_less_emp_tv: TextView

    /*Session*/
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    /**
     * Session values read from SharedPreferences in onCreateView. Those passed to supplyValues are
     * asserted non-null there, so a stored null value would throw at that call.
     */
    var MobileUserName: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var mobileUserId: String? = null
    var role: String? = null
    var employeeCode: String? = null
    var COMPANYCODE: String? = null

    /*List Initialisation*/
    var employeeInfo_al: ArrayList<JsonResponse>? = null
    /**
     * Header definitions for the employee detail rows. Each S_COLUMN_NAME is a key into the JSON
     * of the first employeeInfo_al entry, and S_DESCRIPTION is the row label.
     */
    var employeeHeaderArrayList: ArrayList<EmployeeConfig>? = null
    /**
     * One entry per form section. Each field's config is split on "|", and its parts are read by
     * position everywhere: 1 short name, 2 control type, 3 data type, 4 max length, 5 list values,
     * 6 formula, 7 initial text, 8 message, 9 allow_edit or mandatory, 11 editable, 13 display or
     * min_value.
     */
    var employeeFormDataArrayList: ArrayList<EmployeeFormData>? = null
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<CodePair>
    /**
     * Value formulas come from config position 6. Each FormulaDetail gets the short name, the
     * expression and the full split config. create_Dynamic_Form appends to this list and the two
     * lists below.
     */
    var formulaDetails: ArrayList<FormulaDetail>? = null
    /**
     * Allow-edit formulas come from position 9. They are added only when that part is not empty,
     * "1" or "0", because those three values are plain flags.
     */
    var allowEditFormulaDetails: ArrayList<FormulaDetail>? = null
    /**
     * Display formulas come from position 13 and are filtered the same way: empty, "1" and "0" are
     * flags, not formulas.
     */
    var dispEditFormulaDetails: ArrayList<FormulaDetail>? = null
    var allowEditFormulaResponse: ArrayList<String>? = null
    /**
     * Each chain keeps an index into its formula list and the short name of the formula in flight.
     * The observer that gets the reply uses that name to find the field to update, then uses the
     * index to pick the next formula.
     */
    var formulaIndex = 0
    lateinit var formula_tempname: String
    var initial_formulaIndex = 0
    lateinit var initialformula_tempname: String
    var allowEdt_formulaIndx = 0
    lateinit var allowEdit_tempname: String
    var dispEdt_formulaIndx = 0
    lateinit var dispEdit_tempname: String
    var submit_formulaIndex = 0
    lateinit var submitformula_tempname: String
    /**
     * Generated controls, indexed [form][field]. Each branch of create_Dynamic_Form adds exactly
     * one view per field, so allEds[i][j] lines up with employeeFormDataArrayList[i].fields[j].
     * All formula, observer and submit loops rely on this.
     */
    var allEds: ArrayList<ArrayList<View>>? = null
    /**
     * Per form and per field, the items parsed from config position 5. The _temp copy is the one
     * the picker and the DL initial-label lookup read.
     */
    var parentchild_al: ArrayList<ArrayList<ArrayList<ParentChildItem>>>? = null
    var parentchild_al_temp: ArrayList<ArrayList<ArrayList<ParentChildItem>>>? = null
    /**
     * Per form and per field, the assign values of the same items in the same order. The picker
     * shows these as its choices, so a chosen index also indexes parentchild_al_temp.
     */
    var ddl_list_al: ArrayList<ArrayList<ArrayList<String>>>? = null
    /**
     * Per form and per field, starts as the initial text from position 7. For DL fields it then
     * holds the code of the chosen item, and formulas and submission use that code rather than the
     * label shown.
     */
    var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null

    /*Image Assign views*/
    var info_image_view: AppCompatImageView? = null
    var profile_image: ImageView? = null
    var toolbar_title: TextView? = null

    /*Toolbar*/
    var tool_lay: Toolbar? = null
    lateinit var submitbtn: Button
    var app_design_version: String? = null

    /*One parent layout per form field, used to show or hide the field*/
    lateinit var disp_layoutparent: Array<LinearLayout?>

    /**
     * Set when a V-type formula replies "1". While it is set, calculate_Formula and
     * execute_submitFormula send nothing. This ends the current pass and, during submit, keeps
     * submit_Values from running.
     */
    var call_save = false

    lateinit var binding: NpsFragmentBinding2
    /**
     * Created in onCreateView before any list or formula call. Every formula request goes through
     * its formulaValue field and executeFormula.
     */
    lateinit var viewModel: NpsViewModel


    /**
     * Sends the value formula at formulaIndex with every field's current value put in. The
     * lazyFieldThree observer matches formula_tempname, applies the reply, increments formulaIndex
     * and calls back here until the list is used up, then starts the allow-edit pass at index 0.
     * With an empty formulaDetails nothing is sent, and no later pass starts from here.
     */
    fun calculate_Formula() {
        if (formulaDetails!!.size > 0) {
            var formula = formulaDetails!![formulaIndex].formula
            // Kept in a field because the reply arrives asynchronously, and the observer needs to
            // know which field the result belongs to.
            formula_tempname = formulaDetails!![formulaIndex].name
            val formula_formParam = ArrayList<FormulaParam>()
            // Builds one FormulaParam per field across all forms, in form order and then field
            // order, whether or not the formula uses it.
            for (i in employeeFormDataArrayList!!.indices) {
                val formData = employeeFormDataArrayList!![i]
                for (j in formData.fields.indices) {
                    val str = formData.fields[j].config
                    val s = str.split("|").toTypedArray()
                    var parm_shortname = ""
                    var s_val = ""
                    var payon = ""
                    var s_type = ""
                    // A config with fewer than four parts throws here. Parts read before the
                    // failure keep their values, the rest stay empty, and the param is still
                    // added.
                    try {
                        parm_shortname = s[1]
                        s_val = s[2]
                        payon = s[3]
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    var parm_value = ""
                    // Only DL and T controls contribute a value: DL gives the stored item code, T
                    // gives the trimmed text. Other control types, or a view that is not an
                    // EditText, leave the value empty.
                    if (s_val == "DL" || s_val == "T") {
                        if (allEds!![i][j] is EditText) {
                            val edittxt_ = allEds!![i][j] as EditText
                            if (s_val == "DL") {
                                parm_value = contrltypelvalue_al!![i][j]
                            } else if (s_val == "T") {
                                parm_value = edittxt_.text.toString().trim { it <= ' ' }
                            }
                        }
                    }
                    // Data types F, V and S are wrapped in double quotes so the expression sees a
                    // string literal. N leaves the value bare and turns empty into "0". Example: N
                    // with blank text gives 0, and V with code 02 gives "02" in quotes.
                    if (payon == "F") {
                        s_type = "\""
                        parm_value = s_type + parm_value + s_type
                    } else if (payon == "V" || payon == "S") {
                        s_type = "\""
                        parm_value = s_type + parm_value + s_type
                    } else if (payon == "N") {
                        if (parm_value == "") {
                            parm_value = "0"
                        }
                    }
                    formula_formParam.add(FormulaParam(parm_shortname, parm_value))
                }
            }
            // Each [shortname] is replaced everywhere in the expression, in field order. Example:
            // "[BASIC]*12" with BASIC holding 5000 becomes "5000*12", and an empty N field makes
            // it "0*12".
            for (i in formula_formParam.indices) {
                val Fparam_name = "[" + formula_formParam[i].name + "]"
                val Fparam_value = formula_formParam[i].value
                formula = formula.replace(Fparam_name, Fparam_value)
            }
            // Once a validation reply has set call_save, the pass stops here without a request, so
            // the allow-edit and display formulas of this edit do not run.
            if (!call_save) {
                viewModel.formulaValue = formula
                viewModel.executeFormula(3)
            }
        }
    }

    /**
     * Runs the allow-edit formula at allowEdt_formulaIndx after an edit, using the same
     * substitution as calculate_Formula. The lazyFieldTwelve observer matches allowEdit_tempname,
     * enables or disables that field, and either calls back here or starts the display pass. With
     * no allow-edit formulas it goes straight to the display pass from index 0.
     */
    fun calculate_selectedAllowFormula() {
        if (allowEditFormulaDetails!!.size > 0) {
            var formula = allowEditFormulaDetails!![allowEdt_formulaIndx].formula
            allowEdit_tempname = allowEditFormulaDetails!![allowEdt_formulaIndx].name
            val formula_formParam = ArrayList<FormulaParam>()
            for (i in employeeFormDataArrayList!!.indices) {
                val formData = employeeFormDataArrayList!![i]
                for (j in formData.fields.indices) {
                    val str = formData.fields[j].config
                    val s = str.split("|").toTypedArray()
                    var parm_shortname = ""
                    var s_val = ""
                    var payon = ""
                    var s_type = ""
                    try {
                        parm_shortname = s[1]
                        s_val = s[2]
                        payon = s[3]
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    var parm_value = ""
                    if (s_val == "DL" || s_val == "T") {
                        if (allEds!![i][j] is EditText) {
                            val edittxt_ = allEds!![i][j] as EditText
                            if (s_val == "DL") {
                                parm_value = contrltypelvalue_al!![i][j]
                            } else if (s_val == "T") {
                                parm_value = edittxt_.text.toString().trim { it <= ' ' }
                            }
                        }
                    }
                    if (payon == "F") {
                        s_type = "\""
                        parm_value = s_type + parm_value + s_type
                    } else if (payon == "V" || payon == "S") {
                        s_type = "\""
                        parm_value = s_type + parm_value + s_type
                    } else if (payon == "N") {
                        if (parm_value == "") {
                            parm_value = "0"
                        }
                    }
                    formula_formParam.add(FormulaParam(parm_shortname, parm_value))
                }
            }
            for (i in formula_formParam.indices) {
                val Fparam_name = "[" + formula_formParam[i].name + "]"
                val Fparam_value = formula_formParam[i].value
                formula = formula.replace(Fparam_name, Fparam_value)
            }
            viewModel.formulaValue = formula
            // The allow-edit result for allowEdit_tempname comes back as one S_VALUE, where "1"
            // enables the matching field and anything else disables it.
            viewModel.executeFormula(8)
        } else {
            // Resetting the display index here means the display pass always starts from its first
            // formula, even when there were no allow-edit formulas to run.
            dispEdt_formulaIndx = 0
            calculate_selectedDispFormula()
        }
    }

    /**
     * Runs the display formula at dispEdt_formulaIndx after an edit. The lazyFieldEleven observer
     * matches dispEdit_tempname, shows or hides that field's block, and calls back here until the
     * list is used up, which ends the edit chain. Nothing is sent when dispEditFormulaDetails is
     * empty.
     */
    fun calculate_selectedDispFormula() {
        if (dispEditFormulaDetails!!.size > 0) {
            var formula = dispEditFormulaDetails!![dispEdt_formulaIndx].formula
            dispEdit_tempname = dispEditFormulaDetails!![dispEdt_formulaIndx].name
            val formula_formParam = ArrayList<FormulaParam>()
            for (i in employeeFormDataArrayList!!.indices) {
                val formData = employeeFormDataArrayList!![i]
                for (j in formData.fields.indices) {
                    val str = formData.fields[j].config
                    val s = str.split("|").toTypedArray()
                    var parm_shortname = ""
                    var s_val = ""
                    var payon = ""
                    var s_type = ""
                    try {
                        parm_shortname = s[1]
                        s_val = s[2]
                        payon = s[3]
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    var parm_value = ""
                    if (s_val == "DL" || s_val == "T") {
                        if (allEds!![i][j] is EditText) {
                            val edittxt_ = allEds!![i][j] as EditText
                            if (s_val == "DL") {
                                parm_value = contrltypelvalue_al!![i][j]
                            } else if (s_val == "T") {
                                parm_value = edittxt_.text.toString().trim { it <= ' ' }
                            }
                        }
                    }
                    if (payon == "F") {
                        s_type = "\""
                        parm_value = s_type + parm_value + s_type
                    } else if (payon == "V" || payon == "S") {
                        s_type = "\""
                        parm_value = s_type + parm_value + s_type
                    } else if (payon == "N") {
                        if (parm_value == "") {
                            parm_value = "0"
                        }
                    }
                    formula_formParam.add(FormulaParam(parm_shortname, parm_value))
                }
            }
            for (i in formula_formParam.indices) {
                val Fparam_name = "[" + formula_formParam[i].name + "]"
                val Fparam_value = formula_formParam[i].value
                formula = formula.replace(Fparam_name, Fparam_value)
            }
            viewModel.formulaValue = formula
            // The reply's S_VALUE "1" makes the field's block visible; anything else hides it.
            viewModel.executeFormula(9)
        }
    }

    /**
     * Build-time counterpart of calculate_selectedAllowFormula, with the same substitution. The
     * chain is continued by the lazyFieldTen observer, which calls this again or moves on to
     * call_display_editFormula. create_Dynamic_Form calls this directly when there are no value
     * formulas; otherwise the initial-formula chain reaches it.
     */
    fun call_allow_editFormula() {
        if (allowEditFormulaDetails!!.size > 0) {
            var formula = allowEditFormulaDetails!![allowEdt_formulaIndx].formula
            allowEdit_tempname = allowEditFormulaDetails!![allowEdt_formulaIndx].name
            val formula_formParam = ArrayList<FormulaParam>()
            for (i in employeeFormDataArrayList!!.indices) {
                val formData = employeeFormDataArrayList!![i]
                for (j in formData.fields.indices) {
                    val str = formData.fields[j].config
                    val s = str.split("|").toTypedArray()
                    var parm_shortname = ""
                    var s_val = ""
                    var payon = ""
                    var s_type = ""
                    try {
                        parm_shortname = s[1]
                        s_val = s[2]
                        payon = s[3]
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    var parm_value = ""
                    if (s_val == "DL" || s_val == "T") {
                        if (allEds!![i][j] is EditText) {
                            val edittxt_ = allEds!![i][j] as EditText
                            if (s_val == "DL") {
                                parm_value = contrltypelvalue_al!![i][j]
                            } else if (s_val == "T") {
                                parm_value = edittxt_.text.toString().trim { it <= ' ' }
                            }
                        }
                    }
                    if (payon == "F") {
                        s_type = "\""
                        parm_value = s_type + parm_value + s_type
                    } else if (payon == "V" || payon == "S") {
                        s_type = "\""
                        parm_value = s_type + parm_value + s_type
                    } else if (payon == "N") {
                        if (parm_value == "") {
                            parm_value = "0"
                        }
                    }
                    formula_formParam.add(FormulaParam(parm_shortname, parm_value))
                }
            }
            for (i in formula_formParam.indices) {
                val Fparam_name = "[" + formula_formParam[i].name + "]"
                val Fparam_value = formula_formParam[i].value
                formula = formula.replace(Fparam_name, Fparam_value)
            }
            viewModel.formulaValue = formula
            viewModel.executeFormula(0)
        } else {
            // With no allow-edit formulas the build chain skips straight to the display formulas,
            // starting from their first entry.
            dispEdt_formulaIndx = 0
            call_display_editFormula()
        }
    }

    /**
     * Build-time counterpart of calculate_selectedDispFormula. The lazyFieldNine observer applies
     * the show or hide result and calls back here until dispEditFormulaDetails is used up. Nothing
     * is sent when that list is empty.
     */
    fun call_display_editFormula() {
        if (dispEditFormulaDetails!!.size > 0) {
            var formula = dispEditFormulaDetails!![dispEdt_formulaIndx].formula
            dispEdit_tempname = dispEditFormulaDetails!![dispEdt_formulaIndx].name
            val formula_formParam = ArrayList<FormulaParam>()
            for (i in employeeFormDataArrayList!!.indices) {
                val formData = employeeFormDataArrayList!![i]
                for (j in formData.fields.indices) {
                    val str = formData.fields[j].config
                    val s = str.split("|").toTypedArray()
                    var parm_shortname = ""
                    var s_val = ""
                    var payon = ""
                    var s_type = ""
                    try {
                        parm_shortname = s[1]
                        s_val = s[2]
                        payon = s[3]
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    var parm_value = ""
                    if (s_val == "DL" || s_val == "T") {
                        if (allEds!![i][j] is EditText) {
                            val edittxt_ = allEds!![i][j] as EditText
                            if (s_val == "DL") {
                                parm_value = contrltypelvalue_al!![i][j]
                            } else if (s_val == "T") {
                                parm_value = edittxt_.text.toString().trim { it <= ' ' }
                            }
                        }
                    }
                    if (payon == "F") {
                        s_type = "\""
                        parm_value = s_type + parm_value + s_type
                    } else if (payon == "V" || payon == "S") {
                        s_type = "\""
                        parm_value = s_type + parm_value + s_type
                    } else if (payon == "N") {
                        if (parm_value == "") {
                            parm_value = "0"
                        }
                    }
                    formula_formParam.add(FormulaParam(parm_shortname, parm_value))
                }
            }
            for (i in formula_formParam.indices) {
                val Fparam_name = "[" + formula_formParam[i].name + "]"
                val Fparam_value = formula_formParam[i].value
                formula = formula.replace(Fparam_name, Fparam_value)
            }
            viewModel.formulaValue = formula
            viewModel.executeFormula(1)
        }
    }

    /**
     * Takes the FormulaDetail at initial_formulaIndex and sends it through execute_initialFormula
     * only when the expression at index 6 of its details is non-empty. The field loop reads each
     * config's first parts, so a config with fewer than four parts throws here. When the
     * expression is empty, no request goes out and no reply continues the chain from this step.
     */
    private fun caluculate_initialFormula() {
        val detail_al = formulaDetails!![initial_formulaIndex]
        for (i in employeeFormDataArrayList!!.indices) {
            val formData = employeeFormDataArrayList!![i]
            for (j in formData.fields.indices) {
                val str = formData.fields[j].config
                val s = str.split("|").toTypedArray()
                val parm_shortname = s[1]
                val s_val = s[2]
                val payon = s[3]
            }
        }
        // details must hold at least 11 entries or this throws. Only index 6 decides whether a
        // request is sent.
        val detail = formulaDetails!![initial_formulaIndex].details
        val s_ch_code = detail[0]
        val dispvalue = detail[1]
        val paytype = detail[2]
        val msg_empty = detail[3]
        val msg_min = detail[4]
        val msg_max = detail[5]
        val formula_Expr = detail[6]
        val decipoints = detail[7]
        val roundvalue = detail[8]
        val sourceshift = detail[9]
        val tenth_value = detail[10]
        if (formula_Expr.length > 0) {
            execute_initialFormula()
        }
    }

    /**
     * Submit-time step. With no value formulas it submits at once. Otherwise it sends the formula
     * at submit_formulaIndex when its details index 6 is non-empty. The lazyFieldEight observer
     * advances submit_formulaIndex and calls back here until every formula has run, then submits
     * unless a validation reply set call_save.
     */
    private fun caluculate_submitFormula() {
        if (formulaDetails!!.isEmpty()) {
            submit_Values()
            return
        }
        val detail_al = formulaDetails!![submit_formulaIndex]
        for (i in employeeFormDataArrayList!!.indices) {
            val formData = employeeFormDataArrayList!![i]
            for (j in formData.fields.indices) {
                val str = formData.fields[j].config
                val s = str.split("|").toTypedArray()
                val parm_shortname = s[1]
                val s_val = s[2]
                val payon = s[3]
            }
        }
        val detail = formulaDetails!![submit_formulaIndex].details
        val s_ch_code = detail[0]
        val dispvalue = detail[1]
        val paytype = detail[2]
        val msg_empty = detail[3]
        val msg_min = detail[4]
        val msg_max = detail[5]
        val formula_Expr = detail[6]
        val decipoints = detail[7]
        val roundvalue = detail[8]
        val sourceshift = detail[9]
        val tenth_value = detail[10]
        if (formula_Expr.length > 0) {
            execute_submitFormula()
        }
    }

    /**
     * Substitutes the current field values into the formula at initial_formulaIndex and sends it.
     * The lazyFieldFour observer matches initialformula_tempname, writes S_VALUE into the S, T or
     * DL control of that name, and moves to the next initial formula or to the allow-edit pass.
     */
    private fun execute_initialFormula() {
        var formula = formulaDetails!![initial_formulaIndex].formula
        // Stored so the asynchronous reply can be routed to the right field. A later call
        // overwrites it.
        initialformula_tempname = formulaDetails!![initial_formulaIndex].name
        val formula_formParam = ArrayList<FormulaParam>()
        for (i in employeeFormDataArrayList!!.indices) {
            val formData = employeeFormDataArrayList!![i]
            for (j in formData.fields.indices) {
                val str = formData.fields[j].config
                val s = str.split("|").toTypedArray()
                var parm_shortname = ""
                var s_val = ""
                var payon = ""
                var s_type = ""
                try {
                    parm_shortname = s[1]
                    s_val = s[2]
                    payon = s[3]
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                var parm_value = ""
                if (s_val == "DL" || s_val == "T") {
                    if (allEds!![i][j] is EditText) {
                        val edittxt_ = allEds!![i][j] as EditText
                        if (s_val == "DL") {
                            parm_value = contrltypelvalue_al!![i][j]
                        } else if (s_val == "T") {
                            parm_value = edittxt_.text.toString().trim { it <= ' ' }
                        }
                    }
                }
                if (payon == "F") {
                    s_type = "\""
                    parm_value = s_type + parm_value + s_type
                } else if (payon == "V" || payon == "S") {
                    s_type = "\""
                    parm_value = s_type + parm_value + s_type
                } else if (payon == "N") {
                    if (parm_value == "") {
                        parm_value = "0"
                    }
                }
                formula_formParam.add(FormulaParam(parm_shortname, parm_value))
            }
        }
        for (i in formula_formParam.indices) {
            val Fparam_name = "[" + formula_formParam[i].name + "]"
            val Fparam_value = formula_formParam[i].value
            formula = formula.replace(Fparam_name, Fparam_value)
        }
        viewModel.formulaValue = formula
        viewModel.executeFormula(4)
    }

    /**
     * Same substitution for the formula at submit_formulaIndex. The lazyFieldEight observer writes
     * results into S, T and DL fields and raises an alert for V fields that reply "1", exactly as
     * during an edit.
     */
    private fun execute_submitFormula() {
        var formula = formulaDetails!![submit_formulaIndex].formula
        submitformula_tempname = formulaDetails!![submit_formulaIndex].name
        val formula_formParam = ArrayList<FormulaParam>()
        for (i in employeeFormDataArrayList!!.indices) {
            val formData = employeeFormDataArrayList!![i]
            for (j in formData.fields.indices) {
                val str = formData.fields[j].config
                val s = str.split("|").toTypedArray()
                var parm_shortname = ""
                var s_val = ""
                var payon = ""
                var s_type = ""
                try {
                    parm_shortname = s[1]
                    s_val = s[2]
                    payon = s[3]
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                var parm_value = ""
                if (s_val == "DL" || s_val == "T") {
                    if (allEds!![i][j] is EditText) {
                        val edittxt_ = allEds!![i][j] as EditText
                        if (s_val == "DL") {
                            parm_value = contrltypelvalue_al!![i][j]
                        } else if (s_val == "T") {
                            parm_value = edittxt_.text.toString().trim { it <= ' ' }
                        }
                    }
                }
                if (payon == "F") {
                    s_type = "\""
                    parm_value = s_type + parm_value + s_type
                } else if (payon == "V" || payon == "S") {
                    s_type = "\""
                    parm_value = s_type + parm_value + s_type
                } else if (payon == "N") {
                    if (parm_value == "") {
                        parm_value = "0"
                    }
                }
                formula_formParam.add(FormulaParam(parm_shortname, parm_value))
            }
        }
        for (i in formula_formParam.indices) {
            val Fparam_name = "[" + formula_formParam[i].name + "]"
            val Fparam_value = formula_formParam[i].value
            formula = formula.replace(Fparam_name, Fparam_value)
        }
        // A validation hit in an earlier reply stops the submit chain here, so the observer is not
        // reached again and submit_Values never runs for this attempt.
        if (!call_save) {
            viewModel.formulaValue = formula
            viewModel.executeFormula(10)
        }
    }

    /**
     * Empties the shared lists before asking the view model to load, so a reload does not append
     * to earlier entries. The lists must already exist, because each is asserted non-null;
     * onCreateView creates them just before calling this.
     */
    private fun load_Data() {
        employeeHeaderArrayList!!.clear()
        employeeInfo_al!!.clear()
        text_field_al.clear()
        value_field_al.clear()
        allEds!!.clear()
        parentchild_al!!.clear()
        parentchild_al_temp!!.clear()
        ddl_list_al!!.clear()
        contrltypelvalue_al!!.clear()
        // The load result comes back asynchronously through the observers registered in
        // onViewCreated, not as a return value.
        viewModel.executeMethod(5)
    }

    /**
     * Rebuilds the header rows from scratch and resets the toggle to its collapsed label and
     * arrow. The first employeeInfo_al entry supplies the values, and with no entry the value
     * cells stay empty. It ends by calling create_Dynamic_Form, so the form is drawn only after
     * the header rows.
     */
    fun load_Employee_Details() {
        employee_details_ll.removeAllViews()
        more_less_emp_tv.setText(R.string.view_more)
        more_less_emp_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_downward, 0)
        val employeeInfo: JsonResponse? =
            if (employeeInfo_al!!.size > 0) employeeInfo_al!![0] else null
        // The toggle appears only when some rows would be hidden. Example: with 5 headers and a
        // limit of 3 it is visible; with 3 headers it is gone.
        more_less_emp_tv.visibility =
            if (employeeHeaderArrayList!!.size > emp_details_max_count) View.VISIBLE else View.GONE
        for (i in employeeHeaderArrayList!!.indices) {
            val header = employeeHeaderArrayList!![i]
            val row = layoutInflater.inflate(R.layout.two_column_row, null)
            val label_tv = row.findViewById<TextView>(R.id.label_tv)
            val value_tv = row.findViewById<TextView>(R.id.value_tv)
            if (employeeInfo != null) {
                // JSONObject.getString throws when S_COLUMN_NAME is missing from the employee
                // JSON, which stops the rest of the rows and the form from being built.
                value_tv.text = employeeInfo.json.getString(header.S_COLUMN_NAME)
            }
            label_tv.text = header.S_DESCRIPTION
            // Example: with 5 headers, rows 0 to 2 show and rows 3 and 4 stay hidden until the
            // toggle expands them.
            row.visibility = if (i < emp_details_max_count) View.VISIBLE else View.GONE
            employee_details_ll.addView(row)
        }
        create_Dynamic_Form()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun create_Dynamic_Form() {
        // First pass: for every field, even those without list values, it adds one entry to each
        // parallel list, keeping [form][field] indexing aligned.
        for (i in employeeFormDataArrayList!!.indices) {
            val all_pairs_al = ArrayList<ArrayList<ParentChildItem>>()
            val parentchild__al_temp = ArrayList<ArrayList<ParentChildItem>>()
            val ddl_list_al_ = ArrayList<ArrayList<String>>()
            val formData = employeeFormDataArrayList!![i]
            val type_al = ArrayList<String>()
            for (j in formData.fields.indices) {
                val str = formData.fields[j].config
                val s = str.split("|").toTypedArray()
                val s0 = s[0]
                val contrlname = s[1]
                val contrltype = s[2]
                val data_type = s[3]
                val max_length = s[4]
                val list_values = s[5]
                val formula_expr = s[6]
                val inside_text = s[7]
                val message = s[8]
                val allow_edit = s[9]
                val s10 = s[10]
                val editable = s[11]
                val s12 = s[12]
                val display = s[13]
                val s14 = s[14]
                // Position 7 initial text for each field, in field order. The whole list becomes
                // this form's row in contrltypelvalue_al.
                type_al.add(j, inside_text)
                val parent_al = ArrayList<ParentChildItem>()
                val temp_al = ArrayList<ParentChildItem>()
                val nextline_parent_al: ArrayList<String> = ArrayList()
                // Example: "01:Yes,02:No" gives the items ("01","Yes") and ("02","No") and the
                // choices ["01","02"]. Entries with more than three colon parts match no branch
                // and are skipped.
                if (list_values != "") {
                    val value_values = list_values.split(",").toTypedArray()
                    for (value_value in value_values) {
                        val pair_values = value_value.split(":").toTypedArray()
                        // In a three-part entry the third part is read, but the item is built from
                        // the first two only.
                        if (pair_values.size == 3) {
                            var assignValue = pair_values[0]
                            val DisplayMemberValue = pair_values[1]
                            val orderValue = pair_values[2]
                            // An entry whose two parts are both blank gets "--" as its assign
                            // value, so the picker still shows a visible choice.
                            assignValue =
                                if (assignValue == "" && DisplayMemberValue == "") "--" else assignValue
                            parent_al.add(ParentChildItem(assignValue, DisplayMemberValue))
                            temp_al.add(ParentChildItem(assignValue, DisplayMemberValue))
                            nextline_parent_al.add(assignValue)
                        } else if (pair_values.size == 2) {
                            var assignValue = pair_values[0]
                            val DisplayMemberValue = pair_values[1]
                            assignValue =
                                if (assignValue == "" && DisplayMemberValue == "") "--" else assignValue
                            parent_al.add(ParentChildItem(assignValue, DisplayMemberValue))
                            temp_al.add(ParentChildItem(assignValue, DisplayMemberValue))
                            nextline_parent_al.add(assignValue)
                        } else if (pair_values.size == 1) {
                            val DisplayMemberValue = pair_values[0]
                            val assignValue =
                                if (DisplayMemberValue == "" && DisplayMemberValue == "") "--" else DisplayMemberValue
                            parent_al.add(ParentChildItem(assignValue, DisplayMemberValue))
                            temp_al.add(ParentChildItem(assignValue, DisplayMemberValue))
                            nextline_parent_al.add(assignValue)
                        }
                    }
                }
                // Appended even when list_values is empty, so the field index j stays valid for
                // every parallel list.
                all_pairs_al.add(parent_al)
                parentchild__al_temp.add(temp_al)
                ddl_list_al_.add(nextline_parent_al)
            }
            parentchild_al!!.add(all_pairs_al)
            parentchild_al_temp!!.add(parentchild__al_temp)
            ddl_list_al!!.add(ddl_list_al_)
            // Inserted at index i, which equals the list's current size when it started empty and
            // one row is added per form in order.
            contrltypelvalue_al!!.add(i, type_al)
        }
        // Second pass: for each form it builds a section, one block per field, one control per
        // field, and collects formulas as it goes.
        for (i in employeeFormDataArrayList!!.indices) {
            val ed: ArrayList<View> = ArrayList()
            val formData = employeeFormDataArrayList!![i]
            // Each form gets its own inflated section, which is added to form_data_ll only after
            // all of its fields are placed.
            val ly = layoutInflater.inflate(R.layout.information_paylip_layout, null)
            val layout = ly.findViewById<LinearLayout>(R.id.form_design_liner)
            layout.removeAllViews()
            val para_lr = LinearLayout(context)
            para_lr.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            para_lr.orientation = LinearLayout.VERTICAL
            layout.addView(para_lr)
            // disp_layoutparent is rebuilt for every form, with one vertical LinearLayout per
            // field. Field j goes into block j, so each label and control pair can later be shown
            // or hidden through the control's parent.
            val disp_layoutparent_count = Math.round(formData.fields.size.toFloat())
            disp_layoutparent = arrayOfNulls(disp_layoutparent_count)
            var params_: LinearLayout.LayoutParams
            var r = 0
            while (r < disp_layoutparent_count) {
                disp_layoutparent[r] = LinearLayout(context)
                disp_layoutparent[r]!!.orientation = LinearLayout.VERTICAL
                params_ = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Margins in LayoutParams are raw pixels, so the 10-pixel side gap does not scale
                // with screen density.
                params_.leftMargin = 10
                params_.rightMargin = 10
                params_.width = LinearLayout.LayoutParams.MATCH_PARENT
                disp_layoutparent[r]!!.layoutParams = params_
                para_lr.addView(disp_layoutparent[r])
                r++
            }
            for (j in formData.fields.indices) {
                val str = formData.fields[j].config
                val str2 = formData.fields[j].ComponentDescription
                val s = str.split("|").toTypedArray()
                val s0 = s[0]
                val control_shortname = s[1]
                val control_type = s[2]
                val data_type = s[3]
                var max_length = s[4]
                val list_values = s[5]
                val contrl_zoom = s[6]
                val inside_text = s[7]
                val message = s[8]
                val mandatory = s[9]
                val s10 = s[10]
                val editable = s[11]
                val s12 = s[12]
                val min_value = s[13]
                val s14 = s[14]
                val s15 = s[15]
                if (s.size > 16) {
                    val s16 = s[16]
                }
                if (s.size > 17) {
                    val s17 = s[17]
                }
                if (s.size > 18) {
                    val s18 = s[18]
                }
                if (s.size > 19) {
                    val s19 = s[19]
                }
                if (s.size > 20) {
                    val s20 = s[20]
                }
                // Collects formulas while drawing. A non-empty position 6 is a value formula.
                // Positions 9 and 13 hold a formula unless they are empty, "1" or "0". Example:
                // position 9 "1" is a flag, while "[AGE]>18" would be an allow-edit formula.
                if (contrl_zoom != "") {
                    formulaDetails!!.add(FormulaDetail(control_shortname, contrl_zoom, s))
                }
                if (mandatory != "" && mandatory != "1" && mandatory != "0") {
                    allowEditFormulaDetails!!.add(FormulaDetail(control_shortname, mandatory, s))
                }
                if (min_value != "" && min_value != "1" && min_value != "0") {
                    dispEditFormulaDetails!!.add(FormulaDetail(control_shortname, min_value, s))
                }
                when (control_type) {
                    "DL" -> {
                        // DL is a drop-down shown as a non-focusable EditText. Its text starts as
                        // position 7 and is replaced by the label of the item whose value matches
                        // it, while contrltypelvalue_al keeps the raw code.
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        LinearLayout(context).orientation = LinearLayout.VERTICAL
                        val ly1 = layoutInflater.inflate(R.layout.sample_label, null)
                        val tv = ly1.findViewById<TextView>(R.id.include_tv)
                        val mand_iv = ly1.findViewById<ImageView>(R.id.include_iv)
                        tv.text = Html.fromHtml(str2)
                        // Held in a one-element array so onChoiceSelected can swap in the view it
                        // finds again by id.
                        val edtView = arrayOf(EditText(context))
                        edtView[0].setText(inside_text)
                        contrltypelvalue_al!![i][j] = inside_text
                        val pps = parentchild_al_temp!![i][j]
                        for (pp in pps.indices) {
                            if (inside_text == pps[pp].value) {
                                edtView[0].setText(pps[pp].text)
                            }
                        }
                        // generateViewId gives each control a unique id, which onChoiceSelected
                        // uses with findViewById to reach this view.
                        edtView[0].id = View.generateViewId()
                        edtView[0].imeOptions = EditorInfo.IME_ACTION_DONE
                        // TYPE_NULL and a non-focusable view keep the soft keyboard away, so a
                        // value can only come from the picker.
                        edtView[0].setRawInputType(InputType.TYPE_NULL)
                        edtView[0].textSize = 15f
                        edtView[0].setHintTextColor(hint_inside_text_color)
                        edtView[0].layoutParams = params
                        edtView[0].setTextColor(inside_text_color)
                        edtView[0].background =
                            requireActivity().getDrawable(edittext_background_rectangle_theme)
                        edtView[0].setPadding(15, 25, 15, 25)
                        edtView[0].imeOptions = EditorInfo.IME_ACTION_DONE
                        edtView[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.drop_down_arrow, 0)
                        edtView[0].isFocusable = false
                        // The picker opens on touch only when position 9 is "1" and position 11 is
                        // "Y". Otherwise the touch listener is removed and SRC_IN with colour 0
                        // draws the background as transparent, showing the field as read-only.
                        if (mandatory == "1" && editable == "Y") {
                            edtView[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.drop_down_arrow, 0)
                            edtView[0].setOnTouchListener(NpsTouchListener(this, i, j, edtView, 2))
                        } else {
                            edtView[0].setOnTouchListener(null)
                            edtView[0].background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                        }
                        ed.add(edtView[0])
                        // Margins set after the params were assigned still take effect, because
                        // the view holds this same params object when it is laid out.
                        params.setMargins(20, 40, 20, 0)
                        disp_layoutparent[j]!!.addView(ly1)
                        disp_layoutparent[j]!!.addView(edtView[0])
                    }

                    "V" -> {
                        // V is a validation field. Its formula result "1" shows the message at
                        // position 8 and sets call_save. V fields are left out of submission, and
                        // their text never feeds formulas.
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        LinearLayout(context).orientation = LinearLayout.VERTICAL
                        val ly1 = layoutInflater.inflate(R.layout.sample_label, null)
                        val tv = ly1.findViewById<TextView>(R.id.include_tv)
                        val mand_iv = ly1.findViewById<ImageView>(R.id.include_iv)
                        tv.text = Html.fromHtml(str2)
                        val eTxt = EditText(context)
                        eTxt.id = View.generateViewId()
                        // The field can be edited only when position 9 is "1" and position 11 is
                        // "Y". Otherwise it is unfocusable, shows no cursor, takes no input and
                        // has a transparent background.
                        if (mandatory == "1" && editable == "Y") {
                            if (data_type == "N") {
                                // Data type N gives a keyboard for signed decimal numbers; every
                                // other data type gets plain text input.
                                eTxt.inputType = InputType.TYPE_CLASS_NUMBER or
                                        InputType.TYPE_NUMBER_FLAG_SIGNED or
                                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                            } else {
                                eTxt.inputType = InputType.TYPE_CLASS_TEXT
                            }
                            eTxt.background =
                                requireActivity().getDrawable(edittext_background_rectangle_theme)
                            eTxt.isFocusable = true
                            eTxt.isCursorVisible = true
                        } else {
                            eTxt.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                            eTxt.isFocusable = false
                            eTxt.isCursorVisible = false
                            eTxt.inputType = InputType.TYPE_NULL
                        }
                        eTxt.textSize = 15f
                        eTxt.setHintTextColor(hint_inside_text_color)
                        eTxt.layoutParams = params
                        eTxt.setTextColor(inside_text_color)
                        eTxt.setPadding(15, 25, 15, 25)
                        eTxt.imeOptions = EditorInfo.IME_ACTION_DONE
                        // Empty becomes "0", and a value like "10,2" keeps only "10". A non-number
                        // makes toInt throw, the catch logs it, and the field gets no length
                        // filter.
                        if (max_length == "") {
                            max_length = "0"
                        }
                        if (max_length.contains(",")) {
                            max_length = max_length.split(",").toTypedArray()[0]
                        }
                        try {
                            eTxt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max_length.toInt()))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        eTxt.setPadding(15, 25, 15, 25)
                        ed.add(eTxt)
                        params.setMargins(20, 40, 20, 0)
                        disp_layoutparent[j]!!.addView(ly1)
                        disp_layoutparent[j]!!.addView(eTxt)
                        // The display check after the when block still decides the block's final
                        // visibility, so this value does not last.
                        disp_layoutparent[j]!!.visibility = View.GONE
                        eTxt.setText(inside_text)
                        // The listener gets this fragment, the field and mode 0. The companion's
                        // editor-action functions restart the value-formula pass from index 0 on
                        // IME done.
                        eTxt.setOnEditorActionListener(NpsEditorActionListener(this, eTxt, 0))
                    }

                    "T" -> {
                        // T is a text field whose trimmed text feeds formulas and submission. It
                        // uses the same edit rule as V, but in the read-only state only the input
                        // type is cleared.
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        LinearLayout(context).orientation = LinearLayout.VERTICAL
                        val ly1 = layoutInflater.inflate(R.layout.sample_label, null)
                        val tv = ly1.findViewById<TextView>(R.id.include_tv)
                        val mand_iv = ly1.findViewById<ImageView>(R.id.include_iv)
                        tv.text = Html.fromHtml(str2)
                        val eTxt = EditText(context)
                        eTxt.id = View.generateViewId()
                        if (mandatory == "1" && editable == "Y") {
                            if (data_type == "N") {
                                eTxt.inputType = InputType.TYPE_CLASS_NUMBER or
                                        InputType.TYPE_NUMBER_FLAG_SIGNED or
                                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                            } else {
                                eTxt.inputType = InputType.TYPE_CLASS_TEXT
                            }
                            eTxt.background =
                                requireActivity().getDrawable(edittext_background_rectangle_theme)
                        } else {
                            eTxt.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                            eTxt.inputType = InputType.TYPE_NULL
                        }
                        eTxt.textSize = 15f
                        eTxt.setHintTextColor(hint_inside_text_color)
                        eTxt.layoutParams = params
                        eTxt.setTextColor(inside_text_color)
                        eTxt.setPadding(15, 25, 15, 25)
                        eTxt.imeOptions = EditorInfo.IME_ACTION_DONE
                        if (max_length == "") {
                            max_length = "0"
                        }
                        if (max_length.contains(",")) {
                            max_length = max_length.split(",").toTypedArray()[0]
                        }
                        try {
                            eTxt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max_length.toInt()))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        eTxt.setPadding(15, 25, 15, 25)
                        ed.add(eTxt)
                        params.setMargins(20, 40, 20, 0)
                        disp_layoutparent[j]!!.addView(ly1)
                        disp_layoutparent[j]!!.addView(eTxt)
                        eTxt.setText(inside_text)
                        // Mode 1 is handed to the listener. Both companion editor-action functions
                        // restart the value-formula pass when the keyboard's done action fires.
                        eTxt.setOnEditorActionListener(NpsEditorActionListener(this, eTxt, 1))
                    }

                    "S" -> {
                        // S is always read-only and is filled only by formula replies. Formulas
                        // and submit_Values read values only from DL and T, so an S field
                        // contributes an empty value, or "0" when its data type is N.
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        LinearLayout(context).orientation = LinearLayout.VERTICAL
                        val ly1 = layoutInflater.inflate(R.layout.sample_label, null)
                        val tv = ly1.findViewById<TextView>(R.id.include_tv)
                        val mand_iv = ly1.findViewById<ImageView>(R.id.include_iv)
                        tv.text = Html.fromHtml(str2)
                        val eTxt = EditText(context)
                        eTxt.id = View.generateViewId()
                        eTxt.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                        eTxt.isFocusable = false
                        eTxt.isCursorVisible = false
                        eTxt.inputType = InputType.TYPE_NULL
                        eTxt.textSize = 15f
                        eTxt.setHintTextColor(hint_inside_text_color)
                        eTxt.layoutParams = params
                        eTxt.setTextColor(inside_text_color)
                        eTxt.setPadding(15, 25, 15, 25)
                        eTxt.imeOptions = EditorInfo.IME_ACTION_DONE
                        if (max_length == "") {
                            max_length = "0"
                        }
                        if (max_length.contains(",")) {
                            max_length = max_length.split(",").toTypedArray()[0]
                        }
                        try {
                            eTxt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max_length.toInt()))
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        eTxt.setPadding(15, 25, 15, 25)
                        ed.add(eTxt)
                        params.setMargins(20, 40, 20, 0)
                        disp_layoutparent[j]!!.addView(ly1)
                        disp_layoutparent[j]!!.addView(eTxt)
                        // The initial text is set after the length filter is installed, so it
                        // passes through that filter like typed input.
                        eTxt.setText(inside_text)
                    }

                    else -> {
                        // For any other control type, editing depends only on position 9 being
                        // "1", whatever position 11 holds. This branch sets no length filter.
                        val params = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        LinearLayout(context).orientation = LinearLayout.VERTICAL
                        val ly1 = layoutInflater.inflate(R.layout.sample_label, null)
                        val tv = ly1.findViewById<TextView>(R.id.include_tv)
                        val mand_iv = ly1.findViewById<ImageView>(R.id.include_iv)
                        tv.text = Html.fromHtml(str2)
                        val eTxt = EditText(context)
                        eTxt.setText(inside_text)
                        eTxt.id = View.generateViewId()
                        if (mandatory == "1") {
                            if (data_type == "N") {
                                eTxt.inputType = InputType.TYPE_CLASS_NUMBER or
                                        InputType.TYPE_NUMBER_FLAG_SIGNED or
                                        InputType.TYPE_NUMBER_FLAG_DECIMAL
                            } else {
                                eTxt.inputType = InputType.TYPE_CLASS_TEXT
                            }
                            eTxt.background =
                                requireActivity().getDrawable(edittext_background_rectangle_theme)
                            eTxt.isFocusable = true
                            eTxt.isCursorVisible = true
                        } else {
                            eTxt.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                            eTxt.isFocusable = false
                            eTxt.isCursorVisible = false
                            eTxt.inputType = InputType.TYPE_NULL
                        }
                        eTxt.textSize = 15f
                        eTxt.setHintTextColor(hint_inside_text_color)
                        eTxt.layoutParams = params
                        eTxt.setTextColor(inside_text_color)
                        eTxt.setPadding(15, 25, 15, 25)
                        eTxt.imeOptions = EditorInfo.IME_ACTION_DONE
                        eTxt.setPadding(15, 25, 15, 25)
                        ed.add(eTxt)
                        params.setMargins(20, 40, 20, 0)
                        disp_layoutparent[j]!!.addView(ly1)
                        disp_layoutparent[j]!!.addView(eTxt)
                    }
                }
                // Position 13 "1" shows the field's block. Anything else, including a display
                // formula, hides it until a display formula reply returns "1".
                if (min_value == "1") {
                    disp_layoutparent[j]!!.visibility = View.VISIBLE
                } else {
                    disp_layoutparent[j]!!.visibility = View.GONE
                }
            }
            form_data_ll.addView(ly)
            // Added in form order, so the row index of allEds matches the index of
            // employeeFormDataArrayList.
            allEds!!.add(ed)
        }

        /*
        * to calculate initial formula If formulaDetails list have any value
        * */
        if (formulaDetails!!.size > 0) {
            // initial_formulaIndex is not reset here. It starts from the field's current value,
            // which is 0 on a newly created fragment.
            caluculate_initialFormula()
        } else {
            call_allow_editFormula()
        }
    }

    /**
     * The order of setup matters. Views are bound, theme values and session values are read, the
     * page argument is parsed, the view model is created and supplied, the lists are created, and
     * only then does load_Data run, because it clears those lists. Click listeners are attached
     * last, with modes 0, 1 and 2.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NpsFragmentBinding2.inflate(layoutInflater, container, false)
        employee_details_ll = binding.employeeDetailsLl
        form_data_ll = binding.formDataLl
        more_less_emp_tv = binding.moreLessEmpTv
        content_ll = binding.contentLl
        message_ll = binding.messageLl
        mand_Imgview = binding.includeIv
        msg_lbl = binding.messageTv
        submitbtn = binding.submit
        if (activity != null) {
            // Looked up in the host activity's layout, not in this fragment's. It is asserted
            // non-null when its listener is attached below.
            info_image_view = requireActivity().findViewById(R.id.info_image_view)
        }
        label_color = ThemeUtils.resolveColor(context, R.attr.label_theme)
        inside_text_color = ThemeUtils.resolveColor(context, R.attr.edittext_theme)
        hint_inside_text_color = ThemeUtils.resolveColor(context, R.attr.edittext_hint_theme)
        edittext_line_tintcolor = ThemeUtils.resolveColor(context, R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme =
            ThemeUtils.resolveResourceId(context, R.attr.edittext_background_rectangle_theme)
        // All session values come from the same private preferences file. Missing keys fall back
        // to empty strings, except app_design_version, which defaults to "V".
        sharedPref = requireContext().getSharedPreferences("mypre", Context.MODE_PRIVATE)
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        app_design_version = sharedPref!!.getString("app_design_version", "V")
        role = sharedPref!!.getString("role", "")
        employeeCode = sharedPref!!.getString("employeeCode", "")
        COMPANYCODE = sharedPref!!.getString("COMPANYCODE", "")
        val bundle = this.arguments
        if (bundle != null) {
            pageName = bundle.getString("values", "")
            descripction = bundle.getString("descripction", "")
            // Example: "page?Module=X" sets moduleName to "X". A value without exactly one "?",
            // without "=", or with a different key leaves moduleName empty. With "a=b=c" the key
            // is "a" and the value is "b".
            val s = pageName.split("?").toTypedArray()
            if (s.size == 2) {
                val s1 = s[1]
                if (s1.contains("=")) {
                    val s2 = s1.split("=").toTypedArray()
                    val k = s2[0]
                    val v = s2[1]
                    if (k == "Module") {
                        moduleName = v
                    }
                }
            }
        }

        // ViewModelProvider(this) scopes the view model to this fragment. The session values and
        // moduleName are handed to it right after.
        viewModel = ViewModelProvider(this).get(NpsViewModel::class.java)

        /*To Supply the values*/
        viewModel.supplyValues(
            EmployeeId!!,
            CompanyId!!,
            COMPANYCODE!!,
            Session_Key!!,
            mobileUserId!!,
            role!!,
            moduleName!!,
            requireActivity()
        )

        /*List Initialisation*/
        employeeInfo_al = ArrayList()
        // These must exist before load_Data and before any observer fires, since every later use
        // asserts them non-null.
        employeeHeaderArrayList = ArrayList()
        employeeFormDataArrayList = ArrayList()
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        formulaDetails = ArrayList()
        allowEditFormulaDetails = ArrayList()
        dispEditFormulaDetails = ArrayList()
        allowEditFormulaResponse = ArrayList()
        allEds = ArrayList()
        parentchild_al = ArrayList()
        parentchild_al_temp = ArrayList()
        ddl_list_al = ArrayList()
        contrltypelvalue_al = ArrayList()

        // Starts the asynchronous load. Its replies reach the observers registered in
        // onViewCreated.
        load_Data()

        more_less_emp_tv.setOnClickListener(NpsViewClickListener(this, 0))
        info_image_view!!.setOnClickListener(NpsViewClickListener(this, 1))
        submitbtn.setOnClickListener(NpsViewClickListener(this, 2))
        return binding.root
    }

    /**
     * Registers every observer against viewLifecycleOwner, so none outlives the fragment's view.
     * The first four pass replies to NpsResponseHandler with modes 0 to 3. The remaining seven
     * drive the formula chains and follow one rule: read RequestDetails.Table[0].S_VALUE, update
     * the fields whose short name matches, then advance the chain.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.lazyFieldFive.value.observe(viewLifecycleOwner, Observer(NpsResponseHandler(this, 0)))
        viewModel.lazyFieldSix.value.observe(viewLifecycleOwner, Observer(NpsResponseHandler(this, 1)))
        viewModel.lazyFieldTwo.value.observe(viewLifecycleOwner, Observer(NpsResponseHandler(this, 2)))
        viewModel.lazyFieldSeven.value.observe(viewLifecycleOwner, Observer(NpsResponseHandler(this, 3)))

        /*Result of the initial formulas*/
        viewModel.lazyFieldFour.value.observe(viewLifecycleOwner) { response: JSONObject ->
            val requestDetails = response.getJSONObject("RequestDetails")
            // A reply without Table, rows or S_VALUE changes no field, but the code below still
            // advances the index, so the chain keeps going. A missing RequestDetails makes
            // getJSONObject throw.
            if (requestDetails.has("Table")) {
                val jsonArray = requestDetails.getJSONArray("Table")
                if (jsonArray.length() > 0) {
                    val json = jsonArray.getJSONObject(0)
                    if (json.has("S_VALUE")) {
                        val final_Fvalue = json.getString("S_VALUE")
                        var f = 0
                        while (f < employeeFormDataArrayList!!.size) {
                            val formData = employeeFormDataArrayList!![f]
                            for (j in formData.fields.indices) {
                                val str = formData.fields[j].config
                                val s = str.split("|").toTypedArray()
                                var contrlname = ""
                                var contrltype = ""
                                try {
                                    contrlname = s[1]
                                    contrltype = s[2]
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                // Every field in every form whose short name matches receives the
                                // value, so two fields sharing a short name are both overwritten.
                                if (contrlname == initialformula_tempname) {
                                    if (contrltype == "S" || contrltype == "T" || contrltype == "DL") {
                                        if (allEds!![f][j] is EditText) {
                                            (allEds!![f][j] as EditText).setText(final_Fvalue)
                                        }
                                    }
                                }
                            }
                            f++
                        }
                    }
                }
            }
            // The index is advanced whether or not the reply carried a value, so one empty reply
            // does not stall the build chain.
            initial_formulaIndex++
            if (initial_formulaIndex < formulaDetails!!.size) {
                caluculate_initialFormula()
            } else {
                // When the initial formulas are done, the build chain moves to the allow-edit
                // formulas, starting wherever allowEdt_formulaIndx currently stands.
                call_allow_editFormula()
            }
        }
        /*Result of a formula run after a field changed*/
        viewModel.lazyFieldThree.value.observe(viewLifecycleOwner) { response: JSONObject ->
            val requestDetails = response.getJSONObject("RequestDetails")
            if (requestDetails.has("Table")) {
                val jsonArray = requestDetails.getJSONArray("Table")
                if (jsonArray.length() > 0) {
                    val json = jsonArray.getJSONObject(0)
                    if (json.has("S_VALUE")) {
                        val final_Fvalue = json.getString("S_VALUE")
                        // Cleared on each reply before the scan, so it reflects only this
                        // formula's result.
                        call_save = false
                        var f = 0
                        while (f < employeeFormDataArrayList!!.size) {
                            val formData = employeeFormDataArrayList!![f]
                            for (j in formData.fields.indices) {
                                val str = formData.fields[j].config
                                val s = str.split("|").toTypedArray()
                                var contrlname = ""
                                var contrltype = ""
                                try {
                                    contrlname = s[1]
                                    contrltype = s[2]
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                if (contrlname == formula_tempname) {
                                    // A V field replying "1" shows its position-8 message and sets
                                    // call_save. The calculate_Formula call below then sends
                                    // nothing, so the pass ends without the allow-edit or display
                                    // formulas.
                                    if (contrltype == "V") {
                                        if (final_Fvalue == "1") {
                                            alert(s[8])
                                            call_save = true
                                        }
                                    } else if (contrltype == "S" || contrltype == "T" || contrltype == "DL") {
                                        if (allEds!![f][j] is EditText) {
                                            (allEds!![f][j] as EditText).setText(final_Fvalue)
                                        }
                                    }
                                }
                            }
                            f++
                        }
                    }
                }
            }
            // The next value formula is sent only after this reply has been applied, so each
            // formula sees the values that earlier formulas wrote.
            formulaIndex++
            if (formulaIndex < formulaDetails!!.size) {
                calculate_Formula()
            } else {
                allowEdt_formulaIndx = 0
                calculate_selectedAllowFormula()
            }
        }
        /*Result of an allow-edit formula run after a field changed*/
        viewModel.lazyFieldTwelve.value.observe(viewLifecycleOwner) { response: JSONObject ->
            val requestDetails = response.getJSONObject("RequestDetails")
            if (requestDetails.has("Table")) {
                val jsonArray = requestDetails.getJSONArray("Table")
                if (jsonArray.length() > 0) {
                    val json = jsonArray.getJSONObject(0)
                    if (json.has("S_VALUE")) {
                        val final_Fvalue = json.getString("S_VALUE")
                        var f = 0
                        while (f < employeeFormDataArrayList!!.size) {
                            val formData = employeeFormDataArrayList!![f]
                            for (j in formData.fields.indices) {
                                val str = formData.fields[j].config
                                val s = str.split("|").toTypedArray()
                                var contrlname = ""
                                try {
                                    contrlname = s[1]
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                // Enabled only when S_VALUE is exactly "1"; any other reply
                                // disables the control.
                                if (contrlname == allowEdit_tempname) {
                                    if (allEds!![f][j] is EditText) {
                                        (allEds!![f][j] as EditText).isEnabled = final_Fvalue == "1"
                                    }
                                }
                            }
                            f++
                        }
                    }
                }
            }
            // After the last allow-edit formula, the edit chain moves on to the display formulas
            // from index 0.
            allowEdt_formulaIndx++
            if (allowEdt_formulaIndx < allowEditFormulaDetails!!.size) {
                calculate_selectedAllowFormula()
            } else {
                dispEdt_formulaIndx = 0
                calculate_selectedDispFormula()
            }
        }
        /*Result of a display formula run after a field changed*/
        viewModel.lazyFieldEleven.value.observe(viewLifecycleOwner) { response: JSONObject ->
            val requestDetails = response.getJSONObject("RequestDetails")
            if (requestDetails.has("Table")) {
                val resultArray = requestDetails.getJSONArray("Table")
                if (resultArray.length() > 0) {
                    val result = resultArray.getJSONObject(0)
                    if (result.has("S_VALUE")) {
                        val final_FvalDL2 = result.getString("S_VALUE")
                        var f = 0
                        while (f < employeeFormDataArrayList!!.size) {
                            val formData = employeeFormDataArrayList!![f]
                            for (j in formData.fields.indices) {
                                val str = formData.fields[j].config
                                val s = str.split("|").toTypedArray()
                                var contrlname = ""
                                try {
                                    contrlname = s[1]
                                    val contrltype = s[2]
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                // The control's parent is its field block from
                                // create_Dynamic_Form, so the label and the control are shown or
                                // hidden together.
                                if (contrlname == dispEdit_tempname) {
                                    (allEds!![f][j].parent as View).visibility =
                                        if (final_FvalDL2 == "1") View.VISIBLE else View.GONE
                                }
                            }
                            f++
                        }
                    }
                }
            }
            // The edit chain ends once the display index reaches the list size; no further step is
            // started.
            dispEdt_formulaIndx++
            if (dispEdt_formulaIndx < dispEditFormulaDetails!!.size) {
                calculate_selectedDispFormula()
            }
        }
        /*Result of an allow-edit formula run when the form is built*/
        viewModel.lazyFieldTen.value.observe(viewLifecycleOwner) { response: JSONObject ->
            val requestDetails = response.getJSONObject("RequestDetails")
            if (requestDetails.has("Table")) {
                val jsonArray = requestDetails.getJSONArray("Table")
                if (jsonArray.length() > 0) {
                    val json = jsonArray.getJSONObject(0)
                    if (json.has("S_VALUE")) {
                        val final_Fvalue = json.getString("S_VALUE")
                        var f = 0
                        while (f < employeeFormDataArrayList!!.size) {
                            val formData = employeeFormDataArrayList!![f]
                            for (j in formData.fields.indices) {
                                val str = formData.fields[j].config
                                val s = str.split("|").toTypedArray()
                                var contrlname = ""
                                try {
                                    contrlname = s[1]
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                // Same enable rule as the edit-time observer, but this one
                                // continues the build chain through call_allow_editFormula.
                                if (contrlname == allowEdit_tempname) {
                                    if (allEds!![f][j] is EditText) {
                                        (allEds!![f][j] as EditText).isEnabled = final_Fvalue == "1"
                                    }
                                }
                            }
                            f++
                        }
                    }
                }
            }
            // After the last build-time allow-edit formula, the build chain moves on to
            // call_display_editFormula from index 0.
            allowEdt_formulaIndx++
            if (allowEdt_formulaIndx < allowEditFormulaDetails!!.size) {
                call_allow_editFormula()
            } else {
                dispEdt_formulaIndx = 0
                call_display_editFormula()
            }
        }
        /*Result of a display formula run when the form is built*/
        viewModel.lazyFieldNine.value.observe(viewLifecycleOwner) { response: JSONObject ->
            val requestDetails = response.getJSONObject("RequestDetails")
            if (requestDetails.has("Table")) {
                val resultArray = requestDetails.getJSONArray("Table")
                if (resultArray.length() > 0) {
                    val result = resultArray.getJSONObject(0)
                    if (result.has("S_VALUE")) {
                        val final_FvalDL2 = result.getString("S_VALUE")
                        var f = 0
                        while (f < employeeFormDataArrayList!!.size) {
                            val formData = employeeFormDataArrayList!![f]
                            for (j in formData.fields.indices) {
                                val str = formData.fields[j].config
                                val s = str.split("|").toTypedArray()
                                var contrlname = ""
                                try {
                                    contrlname = s[1]
                                    val contrltype = s[2]
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                // The same show or hide rule on the field block, applied while the
                                // form is first built.
                                if (contrlname == dispEdit_tempname) {
                                    (allEds!![f][j].parent as View).visibility =
                                        if (final_FvalDL2 == "1") View.VISIBLE else View.GONE
                                }
                            }
                            f++
                        }
                    }
                }
            }
            // The build chain ends once every display formula has replied.
            dispEdt_formulaIndx++
            if (dispEdt_formulaIndx < dispEditFormulaDetails!!.size) {
                call_display_editFormula()
            }
        }
        /*Result of the formulas run before submitting*/
        viewModel.lazyFieldEight.value.observe(viewLifecycleOwner) { response: JSONObject ->
            val requestDetails = response.getJSONObject("RequestDetails")
            if (requestDetails.has("Table")) {
                val resultArray = requestDetails.getJSONArray("Table")
                if (resultArray.length() > 0) {
                    val result = resultArray.getJSONObject(0)
                    if (result.has("S_VALUE")) {
                        val final_Fvalue = result.getString("S_VALUE")
                        // Reset for each submit reply, so only a V hit in this reply decides
                        // whether the chain goes on.
                        call_save = false
                        var f = 0
                        while (f < employeeFormDataArrayList!!.size) {
                            val formData = employeeFormDataArrayList!![f]
                            for (j in formData.fields.indices) {
                                val str = formData.fields[j].config
                                val s = str.split("|").toTypedArray()
                                var contrlname = ""
                                var contrltype = ""
                                try {
                                    contrlname = s[1]
                                    contrltype = s[2]
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                if (contrlname == submitformula_tempname) {
                                    if (contrltype == "V") {
                                        // A V field replying "1" shows the message and sets
                                        // call_save. Because of that flag, the next
                                        // execute_submitFormula sends nothing and no submission
                                        // happens.
                                        if (final_Fvalue == "1") {
                                            alert(s[8])
                                            call_save = true
                                        }
                                    } else if (contrltype == "S" || contrltype == "T" || contrltype == "DL") {
                                        if (allEds!![f][j] is EditText) {
                                            (allEds!![f][j] as EditText).setText(final_Fvalue)
                                        }
                                    }
                                }
                            }
                            f++
                        }
                    }
                }
            }
            // submit_Values runs only after the last formula's reply, and only if that reply
            // raised no validation message.
            submit_formulaIndex++
            if (submit_formulaIndex < formulaDetails!!.size) {
                caluculate_submitFormula()
            } else {
                if (!call_save) {
                    submit_Values()
                }
            }
        }
    }

    /**
     * Starts a submit attempt from the first formula with the validation flag cleared, so an
     * earlier attempt's state does not carry over.
     */
    private fun Validation() {
        submit_formulaIndex = 0
        call_save = false
        caluculate_submitFormula()
    }

    /**
     * Hides every row past emp_details_max_count and restores the view-more label and down arrow,
     * which onToggleEmployeeDetails compares against on the next tap.
     */
    private fun collapse_Employee_Details() {
        for (i in 0 until employee_details_ll.childCount) {
            employee_details_ll.getChildAt(i).visibility =
                if (i < emp_details_max_count) View.VISIBLE else View.GONE
        }
        more_less_emp_tv.setText(R.string.view_more)
        more_less_emp_tv.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.arrow_downward,
            0
        )
    }

    /**
     * Shows every row and switches the toggle to the view-less label with an up arrow.
     */
    private fun expand_Employee_Details() {
        for (i in 0 until employee_details_ll.childCount) {
            employee_details_ll.getChildAt(i).visibility = View.VISIBLE
        }
        more_less_emp_tv.setText(R.string.view_less)
        more_less_emp_tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_upward, 0)
    }

    /**
     * Builds one JSON object per non-V field, across all forms, and sends the array through
     * viewModel.updateMethod(7). Example: a T field BASIC with text " 5000 " becomes
     * {"S_SHORT_NAME":"BASIC","N_VALUE":"5000","S_OPTION":""}.
     */
    private fun submit_Values() {
        val jobj_submitvalues = JSONArray()
        for (i in employeeFormDataArrayList!!.indices) {
            val formData = employeeFormDataArrayList!![i]
            for (j in formData.fields.indices) {
                val str = formData.fields[j].config
                val s = str.split("|").toTypedArray()
                val s0 = s[0]
                val shortName = s[1]
                val controlType = s[2]
                val payon = s[3]
                val editable = s[11]
                var parm_value = ""
                // As in the formula methods, DL sends the stored item code and T sends the trimmed
                // text. S and other types send an empty value.
                if (controlType == "DL" || controlType == "T") {
                    if (allEds!![i][j] is EditText) {
                        val edittxt_ = allEds!![i][j] as EditText
                        if (controlType == "DL") {
                            parm_value = contrltypelvalue_al!![i][j]
                        } else if (controlType == "T") {
                            parm_value = edittxt_.text.toString().trim { it <= ' ' }
                        }
                    }
                }
                // Unlike the formula methods, nothing is quoted here. Only data type N changes an
                // empty value, turning it into "0".
                if (payon == "N") {
                    if (parm_value == "") {
                        parm_value = "0"
                    }
                }
                val jobj1 = JSONObject()
                // V fields are left out. On a fresh JSONObject, accumulate behaves like put, so
                // each key holds a single value.
                if (controlType != "V") {
                    try {
                        jobj1.accumulate("S_SHORT_NAME", shortName)
                        jobj1.accumulate("N_VALUE", parm_value)
                        jobj1.accumulate("S_OPTION", "")
                        jobj_submitvalues.put(jobj1)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // The array is handed to the view model before updateMethod is called, which reads it from
        // that field.
        viewModel.dataArray = jobj_submitvalues
        viewModel.updateMethod(7)
    }

    /**
     * Cancelable message dialog whose Ok button only dismisses it. Formula validation replies call
     * it with the text at config position 8.
     */
    fun alert(message: String?) {
        val builder2 = AlertDialog.Builder(requireContext())
        builder2.setCancelable(true)
        builder2.setMessage(message)
        builder2.setInverseBackgroundForced(true)
        builder2.setPositiveButton("Ok") { di, which -> onAlertOkClicked(di, which) }
        builder2.create().show()
    }

    /**
     * Each function takes the fragment explicitly and runs its body inside with(fragment), so
     * listener objects can reach the fragment's members, private ones included.
     */
    companion object {
        @JvmStatic
        fun onAlertOkClicked(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onNoClicked(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogButtonClick(dialog: AlertDialog, v: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onSubmitConfirmed(fragment: NPS_Fragment_V1, dialog: DialogInterface, which: Int) = with(fragment) {
            dialog.dismiss()
            Validation()
        }

        @JvmStatic
        fun onEditorActionCalculate(fragment: NPS_Fragment_V1, eTxt: EditText, v: TextView, actionId: Int, event: KeyEvent?) = with(fragment) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                call_save = false
                eTxt.clearFocus()
                formulaIndex = 0
                calculate_Formula()
            }
            false
        }

        @JvmStatic
        fun onEditorActionRecalculate(fragment: NPS_Fragment_V1, eTxt: EditText, v: TextView, actionId: Int, event: KeyEvent?) = with(fragment) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                call_save = false
                eTxt.clearFocus()
                formulaIndex = 0
                calculate_Formula()
            }
            false
        }

        @JvmStatic
        fun onPickerTouch(fragment: NPS_Fragment_V1, i: Int, j: Int, edtView: Array<EditText>, view: View, event: MotionEvent) = with(fragment) {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Pick Types")
                val items = ddl_list_al!![i][j]
                builder.setSingleChoiceItems(items.toTypedArray(), -1, NpsDialogConfirmListener(edtView, this, view, i, j, 2))
                builder.create().show()
            }
            false
        }

        @JvmStatic
        fun onChoiceSelected(edtView: Array<EditText>, fragment: NPS_Fragment_V1, view: View, i: Int, j: Int, di: DialogInterface, which: Int) = with(fragment) {
            // The control is found again by its generated id and stored back into the shared
            // array, so later calls using that array work on the view actually on screen.
            edtView[0] = requireActivity().findViewById(view.id)
            edtView[0].setText(parentchild_al_temp!![i][j][which].text)
            contrltypelvalue_al!![i][j] = parentchild_al_temp!![i][j][which].value
            formulaIndex = 0
            call_save = false
            calculate_Formula()
            di.dismiss()
        }

        @JvmStatic
        fun onSubmitClick(fragment: NPS_Fragment_V1, v1: View) = with(fragment) {
            val alertbox = AlertDialog.Builder(requireContext())
            alertbox.setCancelable(true)
            alertbox.setMessage("Are you sure you want to submit ?")
            alertbox.setInverseBackgroundForced(true)
            alertbox.setPositiveButton("Yes", NpsDialogClickListener(this, 0))
            alertbox.setNegativeButton("No") { dialog, which -> onNoClicked(dialog, which) }
            alertbox.create().show()
        }

        @JvmStatic
        fun showNotes(fragment: NPS_Fragment_V1, v: View) = with(fragment) {
            val inflater1 =
                requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflater1.inflate(R.layout.webview_layout, null, false)
            view.setPadding(0, 0, 0, 0)
            val builder2 = AlertDialog.Builder(activity)
            val tv = view.findViewById<TextView>(R.id.descrp_tv)
            // The WebView renders Notes as HTML, while the TextView below shows the same string
            // without rendering.
            view.findViewById<WebView>(R.id.wv).loadData(Notes, "text/html; charset=utf-8", "UTF-8")
            tv.text = Notes
            val title = inflater1.inflate(R.layout.tool_menu, null)
            builder2.setCustomTitle(title)
            val cancelbtn = title.findViewById<ImageView>(R.id.cancel_btn)
            title.findViewById<TextView>(R.id.back_btn).visibility = View.GONE
            val title_name_tv = title.findViewById<TextView>(R.id.profile_tv)
            title_name_tv.text = Notelabel
            builder2.setView(view)
            val dialog = builder2.create()
            dialog.show()
            cancelbtn.setOnClickListener { v1: View -> onDialogButtonClick(dialog, v1) }
        }

        @JvmStatic
        fun onToggleEmployeeDetails(fragment: NPS_Fragment_V1, v: View) = with(fragment) {
            if (more_less_emp_tv.text.toString() == getString(R.string.view_more)) {
                expand_Employee_Details()
            } else {
                collapse_Employee_Details()
            }
        }
    }
}
