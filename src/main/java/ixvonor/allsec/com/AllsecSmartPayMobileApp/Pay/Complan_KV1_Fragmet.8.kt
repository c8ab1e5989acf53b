package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import app.employee.CodePair
import app.leave.util.LeaveDateResponseHandler
import app.model.strings.ComplanConfig
import app.model.strings.ComplanSettings
import app.model.strings.EmployeeLevelConfig
import app.model.strings.HeaderConfiguration
import app.model.strings.StringTriple
import app.model.strings.UpdateSettings
import app.util.StringUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
import org.json.JSONException
import org.json.JSONObject

// Complan form fragment. The observers below apply server responses to the form's lists,
// views and calculation counters.
class Complan_KV1_Fragmet : Fragment() {

    var configArrayList: ArrayList<ComplanConfig>? = null
    var ddl_data_al: ArrayList<ArrayList<CodePair>>? = null
    var ddl_data_selected_al: ArrayList<String>? = null
    var dispayInformationArrayList: ArrayList<StringTriple>? = null
    var employeeLevelConfigArrayList: ArrayList<EmployeeLevelConfig>? = null
    var headerConfigArrayList: ArrayList<LeaveDateResponseHandler>? = null
    var options_ddl_data_al: ArrayList<ArrayList<CodePair>>? = null
    var options_ddl_data_selected_al: ArrayList<String>? = null

    private var pDialog: ProgressDialog? = null

    var settingsArrayList: ArrayList<ComplanSettings>? = null
    var updateSettingsArrayList: ArrayList<UpdateSettings>? = null

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops receiving data once the view is
     * destroyed. Each handler dereferences the response with !! and throws on a null one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
                viewModel.configData.observe(viewLifecycleOwner, FunctionObserver(12) { response: JSONObject? ->
                    val jsonObject1 = response!!.getJSONObject("requestDetails")
                    // All five arrays are read before any list is cleared, so a response missing
                    // one of them throws here and the lists keep their previous contents.
                    val headerConfigJsonArray = jsonObject1.getJSONArray("headerConfig")
                    val employeeLevelConfigJsonArray = jsonObject1.getJSONArray("employeeLevelConfig")
                    val configJsonArray = jsonObject1.getJSONArray("config")
                    val updateSettingsJsonArray = jsonObject1.getJSONArray("updateSettings")
                    val settingsJsonArray = jsonObject1.getJSONArray("settings")

                    (headerConfigArrayList)!!.clear()
                    (configArrayList)!!.clear()
                    (updateSettingsArrayList)!!.clear()
                    (settingsArrayList)!!.clear()
                    (ddl_data_al)!!.clear()
                    (options_ddl_data_al)!!.clear()
                    (ddl_data_selected_al)!!.clear()
                    (options_ddl_data_selected_al)!!.clear()



                    // From here on, a missing key makes getString throw a JSONException and ends
                    // the handler, leaving the cleared lists only partly refilled. All eight
                    // employee-level keys must be present even though only two are stored.
                    employeeLevelConfigArrayList!!.clear()
                    for (i in 0..<employeeLevelConfigJsonArray.length()) {
                        val configObject = employeeLevelConfigJsonArray.getJSONObject(i)
                        var complaN_TYPE = configObject.getString("complaN_TYPE").trim()
                        if (complaN_TYPE == "null") {
                            complaN_TYPE = ""
                        }
                        var childeducatioN_FLAG = configObject.getString("childeducatioN_FLAG").trim()
                        if (childeducatioN_FLAG == "null") {
                            childeducatioN_FLAG = ""
                        }
                        var submiT_WITH_VALIDATE = configObject.getString("submiT_WITH_VALIDATE").trim()
                        if (submiT_WITH_VALIDATE == "null") {
                            submiT_WITH_VALIDATE = ""
                        }
                        var msG_TEXT = configObject.getString("msG_TEXT").trim()
                        if (msG_TEXT == "null") {
                            msG_TEXT = ""
                        }
                        var timelinE_ALERT = configObject.getString("timelinE_ALERT").trim()
                        if (timelinE_ALERT == "null") {
                            timelinE_ALERT = ""
                        }
                        var complaN_HISTORY = configObject.getString("complaN_HISTORY").trim()
                        if (complaN_HISTORY == "null") {
                            complaN_HISTORY = ""
                        }
                        var enablE_DOWNLOAD = configObject.getString("enablE_DOWNLOAD").trim()
                        if (enablE_DOWNLOAD == "null") {
                            enablE_DOWNLOAD = ""
                        }
                        var enablE_RPT_DOWNLOAD = configObject.getString("enablE_RPT_DOWNLOAD").trim()
                        if (enablE_RPT_DOWNLOAD == "null") {
                            enablE_RPT_DOWNLOAD = ""
                        }
                        employeeLevelConfigArrayList!!.add(EmployeeLevelConfig(complaN_TYPE,
                            timelinE_ALERT))
                    }


                    for (i in 0..<headerConfigJsonArray.length()) {
                        val headerConfigObject = headerConfigJsonArray.getJSONObject(i)
                        var displayText = headerConfigObject.getString("displayText").trim()
                        if (displayText == "null") {
                            displayText = ""
                        }
                        var displayValue = headerConfigObject.getString("displayValue").trim()
                        if (displayValue == "null") {
                            displayValue = ""
                        }
                        headerConfigArrayList!!.add(LeaveDateResponseHandler())
                    }

                    for (i in 0..<configJsonArray.length()) {
                        val configObject = configJsonArray.getJSONObject(i)
                        var properties = configObject.getString("properties").trim()
                        if (properties == "null") {
                            properties = ""
                        }
                        var compensatioN_STRUCTURE = configObject.getString("compensatioN_STRUCTURE").trim()
                        if (compensatioN_STRUCTURE == "null") {
                            compensatioN_STRUCTURE = ""
                        }
                        var maximuM_ELIGIBILIT = configObject.getString("maximuM_ELIGIBILIT").trim()
                        if (maximuM_ELIGIBILIT == "null") {
                            maximuM_ELIGIBILIT = ""
                        }
                        var options = configObject.getString("options").trim()
                        if (options == "null") {
                            options = ""
                        }
                        var annuaL_ELIGIBILITY = configObject.getString("annuaL_ELIGIBILITY").trim()
                        if (annuaL_ELIGIBILITY == "null") {
                            annuaL_ELIGIBILITY = ""
                        }
                        var monthlY_ELIGIBILITY = configObject.getString("monthlY_ELIGIBILITY").trim()
                        if (monthlY_ELIGIBILITY == "null") {
                            monthlY_ELIGIBILITY = ""
                        }
                        var displaY_TEXT = configObject.getString("displaY_TEXT").trim()
                        if (displaY_TEXT == "null") {
                            displaY_TEXT = ""
                        }
                        // The month keys and total are optional and default to "". They are read
                        // April through March, the same order in which they are passed to
                        // ComplanConfig.
                        var apr: String = if (configObject.has("apr")) {
                            configObject.getString("apr")
                        } else {
                            ""
                        }
                        apr = apr.trim()
                        if (apr == "null") {
                            apr = ""
                        }
                        var may: String = if (configObject.has("may")) {
                            configObject.getString("may")
                        } else {
                            ""
                        }
                        may = may.trim()
                        if (may == "null") {
                            may = ""
                        }
                        var jun: String = if (configObject.has("jun")) {
                            configObject.getString("jun")
                        } else {
                            ""
                        }
                        jun = jun.trim()
                        if (jun == "null") {
                            jun = ""
                        }
                        var jul: String = if (configObject.has("jul")) {
                            configObject.getString("jul")
                        } else {
                            ""
                        }
                        jul = jul.trim()
                        if (jul == "null") {
                            jul = ""
                        }
                        var aug: String = if (configObject.has("aug")) {
                            configObject.getString("aug")
                        } else {
                            ""
                        }
                        aug = aug.trim()
                        if (aug == "null") {
                            aug = ""
                        }
                        var sep: String = if (configObject.has("sep")) {
                            configObject.getString("sep")
                        } else {
                            ""
                        }
                        sep = sep.trim()
                        if (sep == "null") {
                            sep = ""
                        }
                        var oct: String = if (configObject.has("oct")) {
                            configObject.getString("oct")
                        } else {
                            ""
                        }
                        oct = oct.trim()
                        if (oct == "null") {
                            oct = ""
                        }
                        var nov: String = if (configObject.has("nov")) {
                            configObject.getString("nov")
                        } else {
                            ""
                        }
                        nov = nov.trim()
                        if (nov == "null") {
                            nov = ""
                        }
                        var dec: String = if (configObject.has("dec")) {
                            configObject.getString("dec")
                        } else {
                            ""
                        }
                        dec = dec.trim()
                        if (dec == "null") {
                            dec = ""
                        }
                        var jan: String = if (configObject.has("jan")) {
                            configObject.getString("jan")
                        } else {
                            ""
                        }
                        jan = jan.trim()
                        if (jan == "null") {
                            jan = ""
                        }
                        var feb: String = if (configObject.has("feb")) {
                            configObject.getString("feb")
                        } else {
                            ""
                        }
                        feb = feb.trim()
                        if (feb == "null") {
                            feb = ""
                        }
                        var mar: String = if (configObject.has("mar")) {
                            configObject.getString("mar")
                        } else {
                            ""
                        }
                        mar = mar.trim()
                        if (mar == "null") {
                            mar = ""
                        }
                        var total: String = if (configObject.has("total")) {
                            configObject.getString("total")
                        } else {
                            ""
                        }
                        total = total.trim()
                        if (total == "null") {
                            total = ""
                        }



                        // The properties string is pipe-separated and indexed by position.
                        // Trailing empty fields are dropped by dropLastWhile, so the 19-part
                        // minimum counts only up to the last non-empty field.
                        val stringArray = ExtendedHoursUtils.splitRegex("\\|", properties, 0).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        // The properties string must carry at least 19 parts
                        val component_id = stringArray[0]
                        val property_1 = stringArray[1]
                        val control_type = stringArray[2]
                        val value_type = stringArray[3]
                        val property_4 = stringArray[4]
                        val ddl_data = stringArray[5]
                        val property_6 = stringArray[6]
                        val ddl_selected = stringArray[7]
                        val alert_message = stringArray[8]
                        val property_9 = stringArray[9]
                        val property_10 = stringArray[10]
                        val property_11 = stringArray[11]
                        val property_12 = stringArray[12]
                        val visible_flag = stringArray[13]
                        val property_14 = stringArray[14]
                        val options_selected = stringArray[15]
                        val property_16 = stringArray[16]
                        val property_17 = stringArray[17]
                        val show_zero = stringArray[18]
                        if (stringArray.size >= 20) {
                            val options_control_type = stringArray[19]
                        }

                        val ddl_data_configArrayList = ArrayList<CodePair>()
                        // One selected value is added per config row even when ddl_data is empty.
                        // This keeps index c aligned across configArrayList, ddl_data_al,
                        // options_ddl_data_al and both selected lists.
                        ddl_data_selected_al!!.add(ddl_selected)
                        options_ddl_data_selected_al!!.add(options_selected)

                        // ddl_data has the form "code:name,code:name". For example, "1:Yes,0:No"
                        // yields two pairs, ("1","Yes") and ("0","No").
                        if ((ddl_data != "")) {
                            val ddl_items = ExtendedHoursUtils.splitRegex(",", ddl_data, 0).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            for (dd_item in ddl_items) {
                                val ddl_value_items = ExtendedHoursUtils.splitRegex(":", dd_item, 0).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                // An item without a colon has only one part, so index 1 throws.
                                // The catch skips that item and keeps the others.
                                try {
                                    ddl_data_configArrayList.add(CodePair(ddl_value_items[0], ddl_value_items[1]))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // The options list starts empty for every row. formulaOptionsData later
                        // replaces it at the same index when an "F" result arrives.
                        val options_ddl_data_configArrayList = ArrayList<CodePair>()
                        // Both lists are added even when empty, so each later [c] lookup lines up
                        // with configArrayList[c].
                        ddl_data_al!!.add(ddl_data_configArrayList)
                        options_ddl_data_al!!.add(options_ddl_data_configArrayList)



                        // The raw properties string is stored unchanged. Every observer below
                        // splits it again to read the same positions.
                        configArrayList!!.add(ComplanConfig(properties,
                            compensatioN_STRUCTURE,
                            maximuM_ELIGIBILIT,
                            options,
                            annuaL_ELIGIBILITY,
                            monthlY_ELIGIBILITY,
                            displaY_TEXT,
                            apr,
                            may,
                            jun,
                            jul,
                            aug,
                            sep,
                            oct,
                            nov,
                            dec,
                            jan,
                            feb,
                            mar,
                            total))
                    }

                    for (i in 0..<updateSettingsJsonArray.length()) {
                        val updateSettingsObject = updateSettingsJsonArray.getJSONObject(i)
                        var aloW_UPDATE = updateSettingsObject.getString("alloW_UPDATE").trim()
                        if (aloW_UPDATE == "null") {
                            aloW_UPDATE = ""
                        }
                        var currenT_MONTH = updateSettingsObject.getString("currenT_MONTH").trim()
                        if (currenT_MONTH == "null") {
                            currenT_MONTH = ""
                        }
                        var nexT_MONTH = updateSettingsObject.getString("nexT_MONTH").trim()
                        if (nexT_MONTH == "null") {
                            nexT_MONTH = ""
                        }


                        updateSettingsArrayList!!.add(UpdateSettings(aloW_UPDATE,
                            currenT_MONTH,
                            nexT_MONTH))
                    }

                    for (i in 0..<settingsJsonArray.length()) {
                        val settingsObject = settingsJsonArray.getJSONObject(i)
                        var timePeriod = settingsObject.getString("timePeriod").trim()
                        if (timePeriod == "null") {
                            timePeriod = ""
                        }
                        var lastUpdate = settingsObject.getString("lastUpdate").trim()
                        if (lastUpdate == "null") {
                            lastUpdate = ""
                        }
                        var title = settingsObject.getString("title").trim()
                        if (title == "null") {
                            title = ""
                        }


                        // The title is split on the U+2020 character, escaped with a backslash for
                        // the regex. At least four sections are needed, and a fifth is optional.
                        val root_items = ExtendedHoursUtils.splitRegex("\\\u2020", title, 0).dropLastWhile { it.isEmpty() }
                            .toTypedArray()

                        // With fewer than four title sections, the index throws and the catch
                        // leaves the header map unchanged for this row. The settings row is still
                        // added below.
                        try {
                            val header_section1 = root_items[0]
                            val header_section2 = root_items[1]
                            val header_section3 = root_items[2]
                            val header_section4 = root_items[3]
                            val header_section5 = if (root_items.size > 4) {
                                root_items[4]
                            } else {
                                ""
                            }

                            // A section is flagged "Y" only when its text is non-empty. For
                            // example, a title whose second section is empty gives eligibility the
                            // flag "N".
                            val section1: String = if (header_section1 == "") {
                                "N"
                            } else {
                                "Y"
                            }
                            val section2: String = if (header_section2 == "") {
                                "N"
                            } else {
                                "Y"
                            }
                            val section3: String = if (header_section3 == "") {
                                "N"
                            } else {
                                "Y"
                            }
                            val section4: String = if (header_section4 == "") {
                                "N"
                            } else {
                                "Y"
                            }
                            val section5: String = if (header_section5 == "") {
                                "N"
                            } else {
                                "Y"
                            }


                            // These keys are overwritten for every settings row, so with several
                            // rows the last parsable title decides the header map.
                            header_configurationHashMap["payElement"] =
                                HeaderConfiguration(header_section1, section1)
                            header_configurationHashMap["eligibility"] =
                                HeaderConfiguration(header_section2, section2)
                            header_configurationHashMap["options"] =
                                HeaderConfiguration(header_section3, section3)
                            header_configurationHashMap["annual"] =
                                HeaderConfiguration(header_section4, section4)
                            header_configurationHashMap["monthly"] =
                                HeaderConfiguration(header_section5, section5)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                        settingsArrayList!!.add(ComplanSettings(timePeriod, lastUpdate))
                    }

                    // dispayInformation is optional. The list is cleared only when the key is
                    // present, so an older list survives a response without it.
                    if (jsonObject1.has("dispayInformation")) {
                        val dispayInformationJsonArray = jsonObject1.getJSONArray("dispayInformation")
                        (dispayInformationArrayList)!!.clear()
                        for (i in 0..<dispayInformationJsonArray.length()) {
                            val dispayInformationObject = dispayInformationJsonArray.getJSONObject(i)
                            // attribute and alert must be present. Only componentName is optional
                            // and mapped from "null" to "".
                            val attribute = dispayInformationObject.getString("attribute")
                            val alert = dispayInformationObject.getString("alert")
                            var componentName: String = ""
                            if (dispayInformationObject.has("componentName")) {
                                componentName = dispayInformationObject.getString("componentName")
                            }
                            if (componentName == "null") {
                                componentName = ""
                            }
                            dispayInformationArrayList!!.add(StringTriple(attribute,
                                alert,
                                componentName))
                        }
                    }


                    // A failure while checking option datasource formulas is caught, so the lists
                    // parsed above stay in place.
                    try {
                        check_Options_Datasource_Formulas()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })


                viewModel.formulaOptionsData.observe(viewLifecycleOwner, FunctionObserver(12) { response: JSONObject? ->
                    val jsonArray = response!!.getJSONArray("requestDetails")
                    for (i in 0..<jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val n_ROW_NUM = jsonObject.getString("n_ROW_NUM").trim()

                        var n_COMPONENT_ID = jsonObject.getString("n_COMPONENT_ID").trim()
                        val c_FORMULA_REF = jsonObject.getString("c_FORMULA_REF").trim()
                        val vC_FORMULA = jsonObject.getString("vC_FORMULA").trim()
                        val vC_FORMULA_RESULT = jsonObject.getString("vC_FORMULA_RESULT").trim()
                        //Formula Options Datasource Results
                        n_COMPONENT_ID = n_COMPONENT_ID.replace(".0", "")
                        // n_COMPONENT_ID had ".0" removed above, so a numeric id sent as "12.0"
                        // compares equal to the text "12" in properties. Each result row is
                        // matched against every config row.
                        val configArrayList_size = configArrayList!!.size
                        for (c in 0..<configArrayList_size) {
                            val complanConfig = configArrayList!![c]
                            val str_properties = StringUtils.splitNotNull(complanConfig.properties,
                                "\\|",
                                complanConfig.properties,
                                0).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val component_id = str_properties[0]
                            val property_1 = str_properties[1]
                            val control_type = str_properties[2]
                            val value_type = str_properties[3]
                            val property_4 = str_properties[4]
                            val ddl_data = str_properties[5]
                            val property_6 = str_properties[6]
                            val ddl_selected = str_properties[7]
                            val alert_message = str_properties[8]
                            val property_9 = str_properties[9]
                            val property_10 = str_properties[10]
                            val property_11 = str_properties[11]
                            val property_12 = str_properties[12]
                            val visible_flag = str_properties[13]
                            val property_14 = str_properties[14]
                            val options_selected = str_properties[15]
                            val property_16 = str_properties[16]
                            val property_17 = str_properties[17]
                            val show_zero = str_properties[18]
                            if (str_properties.size >= 20) {
                                val options_control_type = str_properties[19]
                            }
                            if (component_id == n_COMPONENT_ID) {
                                // create dropDown datasource from string
                                if ((c_FORMULA_REF == "F")) {
                                    // Only "F" results build an options list. Other formula
                                    // references are ignored in this observer.
                                    val ddl_data_configArrayList = ArrayList<CodePair>()
                                    // An empty result keeps the empty list made at config time and
                                    // marks the row's selected option as "0".
                                    if ((vC_FORMULA_RESULT != "")) {
                                        val ddl_items = ExtendedHoursUtils.splitRegex(",",
                                            vC_FORMULA_RESULT,
                                            0).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                        // The result uses the same "code:name,code:name" form as
                                        // ddl_data. For example, "A:First,B:Second" yields two
                                        // pairs, and items without a colon are skipped by the
                                        // catch.
                                        for (dd_item in ddl_items) {
                                            val ddl_value_items = ExtendedHoursUtils.splitRegex(":",
                                                dd_item,
                                                0).dropLastWhile { it.isEmpty() }
                                                .toTypedArray()
                                            try {
                                                ddl_data_configArrayList.add(CodePair(ddl_value_items[0],
                                                    ddl_value_items[1]))
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                        // This replaces rather than appends, which relies on
                                        // options_ddl_data_al holding one entry per config row.
                                        options_ddl_data_al!![c] = ddl_data_configArrayList
                                    } else {
                                        // Zero Length list, so no options
                                        options_ddl_data_selected_al!![c] = "0"
                                    }

                                }
                            }
                        }
                    }

                    // Options formulas are requested one at a time. Each response advances the
                    // index and either asks for the next entry or finishes.
                    option_datasource_index = option_datasource_index + 1
                    if (formula_execution_jsonArray_optionsdatasource.length() > option_datasource_index) {
                        load_Options_Formula_execution(formula_execution_jsonArray_optionsdatasource)
                    } else {
                        // The dynamic layout is built only after every options formula has been
                        // applied, so rows are created with their filled option lists.
                        pDialog!!.dismiss()

                        create_dynamic_Layout()
                    }
                })

                viewModel.calculateData.observe(viewLifecycleOwner, FunctionObserver(12) { response: JSONObject? ->
                    val jsonArray = response!!.getJSONArray("requestDetails")
                    for (i in 0..<jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val n_ROW_NUM = jsonObject.getString("n_ROW_NUM").trim()

                        var n_COMPONENT_ID = jsonObject.getString("n_COMPONENT_ID").trim()
                        val c_FORMULA_REF = jsonObject.getString("c_FORMULA_REF").trim()
                        val vC_FORMULA = jsonObject.getString("vC_FORMULA").trim()
                        val vC_FORMULA_RESULT = jsonObject.getString("vC_FORMULA_RESULT").trim()
                        //Formula Calculation Results
                        n_COMPONENT_ID = n_COMPONENT_ID.replace(".0", "")
                        // Each result row is matched against every config row, and each match
                        // updates the view at the same position.
                        val configArrayList_size = configArrayList!!.size
                        for (c in 0..<configArrayList_size) {
                            val complanConfig = configArrayList!![c]
                            val str_properties = StringUtils.splitNotNull(complanConfig.properties,
                                "\\|",
                                complanConfig.properties,
                                0).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val component_id = str_properties[0]
                            val property_1 = str_properties[1]
                            val control_type = str_properties[2]
                            val value_type = str_properties[3]
                            val property_4 = str_properties[4]
                            val ddl_data = str_properties[5]
                            val property_6 = str_properties[6]
                            val ddl_selected = str_properties[7]
                            var alert_message = str_properties[8]
                            val property_9 = str_properties[9]
                            val property_10 = str_properties[10]
                            val property_11 = str_properties[11]
                            val property_12 = str_properties[12]
                            var visible_flag = str_properties[13]
                            val property_14 = str_properties[14]
                            val options_selected = str_properties[15]
                            val property_16 = str_properties[16]
                            val property_17 = str_properties[17]
                            val show_zero = str_properties[18]
                            // Unlike the other observers, this one keeps the options control type,
                            // because it decides how options_tv is filled below.
                            val options_control_type = if (str_properties.size >= 20) str_properties[19] else ""
                            // An empty visibility flag counts as visible.
                            if (visible_flag == "") {
                                visible_flag = "1"
                            }
                            // Child c of complan_components_ll is treated as the row for
                            // configArrayList[c]. The layout must keep children in config order.
                            val childAt = complan_components_ll.getChildAt(c)
                            val annual_et: AppCompatEditText = childAt.findViewById(2131362032)
                            val options_tv: TextView = childAt.findViewById<AppCompatEditText>(2131362395)
                            val monthly_et: AppCompatEditText = childAt.findViewById(2131363431)
                            val eligibility_tv: TextView = childAt.findViewById(2131362692)
                            if (component_id == n_COMPONENT_ID) {
                                // enable or disable editing
                                if (c_FORMULA_REF == "AE") {
                                    // Only "1" and "0" change focus. Any other result leaves both
                                    // fields as they were.
                                    if (vC_FORMULA_RESULT == "1") {
                                        annual_et.isFocusable = true
                                        // The monthly field becomes editable only for complan type
                                        // "M". Otherwise only the annual field takes input.
                                        monthly_et.isFocusable = complaN_TYPE == "M"
                                    } else if (vC_FORMULA_RESULT == "0") {
                                        annual_et.isFocusable = false
                                        monthly_et.isFocusable = false
                                    }
                                }
                                if (c_FORMULA_REF == "E") {
                                    // The eligibility result is rendered as HTML, not plain text.
                                    eligibility_tv.text = Html.fromHtml(vC_FORMULA_RESULT)
                                }
                                // show or hide the row
                                if (c_FORMULA_REF == "D") {
                                    if (vC_FORMULA_RESULT == "1") {
                                        childAt.visibility = View.VISIBLE
                                        // A row switched on by a "D" result is hidden again when
                                        // its annual value reads "0" and show_zero is not "Y".
                                        if (annual_et.text.toString().trim() == "0" && show_zero != "Y") {
                                            childAt.visibility = View.GONE
                                        } else {
                                            childAt.visibility = View.VISIBLE
                                        }
                                    } else {
                                        childAt.visibility = View.GONE
                                    }
                                }
                                // This check runs for every matching result, whatever its formula
                                // reference. A "1" on a "V" row shows the row's alert.
                                if (control_type == "V" && vC_FORMULA_RESULT == "1") {
                                    // Only the text before the first "~" is shown. For example,
                                    // "Limit exceeded~x" shows "Limit exceeded". An empty
                                    // alert_message splits to nothing, so no alert appears.
                                    val alert_items = ExtendedHoursUtils.splitRegex("~",
                                        alert_message,
                                        0).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                    if (alert_items.size > 0) {
                                        alert_message = alert_items[0]
                                    }
                                    if (alert_message != "") {
                                        showMesssageAlert(alert_message)
                                    }
                                }
                                if (c_FORMULA_REF == "F") {
                                    if (control_type == "T") {
                                        // A visible row whose result is exactly "0" stays shown
                                        // only when show_zero is "Y".
                                        if (visible_flag == "1") {
                                            childAt.visibility = View.VISIBLE
                                            if (vC_FORMULA_RESULT == "0") {
                                                childAt.visibility = if (show_zero != "Y") View.GONE else View.VISIBLE
                                            }
                                        } else {
                                            childAt.visibility = View.GONE
                                        }
                                        // For type "M", the result is the monthly amount and the
                                        // annual amount is derived from it.
                                        if (complaN_TYPE == "M") {
                                            monthly_et.setText(vC_FORMULA_RESULT)
                                            val noOfMonth = noOfMonth()
                                            if (value_type == "N") {
                                                if (vC_FORMULA_RESULT != "") {
                                                    // The result must be a whole number here, since
                                                    // toLong throws on text like "12.5". For example,
                                                    // "1000" gives "12000" when noOfMonth() returns 12.
                                                    annual_et.setText((vC_FORMULA_RESULT.toLong() * noOfMonth).toString())
                                                }
                                            } else if (value_type == "S") {
                                                annual_et.setText(vC_FORMULA_RESULT)
                                            }
                                            recaluculate_Month_Values()
                                        } else {
                                            // For other types, the result is the annual amount and
                                            // the monthly amount is derived by dividing by 12.
                                            annual_et.setText(vC_FORMULA_RESULT)
                                            if (value_type == "N") {
                                                if (vC_FORMULA_RESULT != "") {
                                                    // Rounds to the nearest whole unit. For example,
                                                    // "1000" gives 83.33, shown as "83", and "1006"
                                                    // gives 83.83, shown as "84".
                                                    monthly_et.setText(Math.round((vC_FORMULA_RESULT.toLong() / 12.0f).toDouble())
                                                        .toString())
                                                }
                                            } else if (value_type == "S") {
                                                monthly_et.setText(vC_FORMULA_RESULT)
                                            }
                                        }
                                    } else if (control_type == "DL") {
                                        // For a dropdown row, the result is a code. The annual
                                        // field shows the matching entry's name, and no match
                                        // leaves the fields unchanged.
                                        val ddl_list = ddl_data_al!![c]
                                        val ddl_list_size = ddl_list.size
                                        for (d in 0..<ddl_list_size) {
                                            if (vC_FORMULA_RESULT == ddl_list[d].code) {
                                                annual_et.setText(ddl_list[d].name)
                                                val monthly_value = if (value_type == "N") {
                                                    // For numeric rows, the code itself is the amount.
                                                    // For example, code "24000" gives a monthly value of
                                                    // "2000".
                                                    Math.round((ddl_list[d].code!!.toLong() / 12.0f).toDouble()).toString()
                                                } else {
                                                    ddl_list[d].name
                                                }
                                                monthly_et.setText(monthly_value)
                                                if (visible_flag == "1") {
                                                    childAt.visibility = View.VISIBLE
                                                    if (vC_FORMULA_RESULT == "0") {
                                                        childAt.visibility = if (show_zero != "Y") View.GONE else View.VISIBLE
                                                    }
                                                } else {
                                                    childAt.visibility = View.GONE
                                                }
                                            }
                                        }
                                    }
                                    // The options field is filled from the row's options list by
                                    // code, or it shows the raw result when the options control is
                                    // text.
                                    if (options_control_type == "DL") {
                                        val options_list = options_ddl_data_al!![c]
                                        val options_list_size = options_list.size
                                        for (d in 0..<options_list_size) {
                                            if (vC_FORMULA_RESULT == options_list[d].code) {
                                                options_tv.text = options_list[d].name
                                            }
                                        }
                                    } else if (options_control_type == "T") {
                                        options_tv.text = vC_FORMULA_RESULT
                                    }
                                    // For numeric rows this runs after the control-type branch, so
                                    // the text and visibility it sets are the ones that remain.
                                    if (value_type == "N") {
                                        if (visible_flag == "1") {
                                            childAt.visibility = View.VISIBLE
                                            if (vC_FORMULA_RESULT == "0") {
                                                if (show_zero == "Y") {
                                                    childAt.visibility = View.VISIBLE
                                                } else {
                                                    childAt.visibility = View.GONE
                                                }
                                            }
                                        } else {
                                            childAt.visibility = View.GONE
                                        }
                                        // Unlike the text branch above, the month values are
                                        // recalculated here only when the result is non-empty.
                                        if (complaN_TYPE == "M") {
                                            monthly_et.setText(vC_FORMULA_RESULT)
                                            val noOfMonth = noOfMonth()
                                            if (vC_FORMULA_RESULT != "") {
                                                annual_et.setText((vC_FORMULA_RESULT.toLong() * noOfMonth).toString())
                                                recaluculate_Month_Values()
                                            }
                                        } else {
                                            annual_et.setText(vC_FORMULA_RESULT)
                                            if (vC_FORMULA_RESULT != "") {
                                                monthly_et.setText(Math.round((vC_FORMULA_RESULT.toLong() / 12.0f).toDouble())
                                                    .toString())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Calculation formulas are requested one at a time. The dialog closes only
                    // after the last response.
                    calc_execution_counter = calc_execution_counter + 1
                    if (calculate_formula_execution_jsonArray.length() > calc_execution_counter) {
                        load_Caluculate_Formula_execution(calculate_formula_execution_jsonArray)
                    } else {
                        pDialog!!.dismiss()
                    }
                })

                // This observer applies validation results the same way as calculateData, except
                // as noted below. It ignores the options control type and "V" alerts.
                viewModel.formulaValidationData.observe(viewLifecycleOwner, FunctionObserver(12) { response: JSONObject? ->
                    val jsonArray = response!!.getJSONArray("requestDetails")
                    for (i in 0..<jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val n_ROW_NUM = jsonObject.getString("n_ROW_NUM").trim()

                        var n_COMPONENT_ID = jsonObject.getString("n_COMPONENT_ID").trim()
                        val c_FORMULA_REF = jsonObject.getString("c_FORMULA_REF").trim()
                        val vC_FORMULA = jsonObject.getString("vC_FORMULA").trim()
                        val vC_FORMULA_RESULT = jsonObject.getString("vC_FORMULA_RESULT").trim()
                        //Formula Validation Results
                        n_COMPONENT_ID = n_COMPONENT_ID.replace(".0", "")
                        val configArrayList_size = configArrayList!!.size
                        for (c in 0..<configArrayList_size) {
                            val complanConfig = configArrayList!![c]
                            val str_properties = StringUtils.splitNotNull(complanConfig.properties,
                                "\\|",
                                complanConfig.properties,
                                0).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val component_id = str_properties[0]
                            val property_1 = str_properties[1]
                            val control_type = str_properties[2]
                            val value_type = str_properties[3]
                            val property_4 = str_properties[4]
                            val ddl_data = str_properties[5]
                            val property_6 = str_properties[6]
                            val ddl_selected = str_properties[7]
                            val alert_message = str_properties[8]
                            val property_9 = str_properties[9]
                            val property_10 = str_properties[10]
                            val property_11 = str_properties[11]
                            val property_12 = str_properties[12]
                            var visible_flag = str_properties[13]
                            val property_14 = str_properties[14]
                            val options_selected = str_properties[15]
                            val property_16 = str_properties[16]
                            val property_17 = str_properties[17]
                            val show_zero = str_properties[18]
                            if (str_properties.size >= 20) {
                                val options_control_type = str_properties[19]
                            }
                            if (visible_flag == "") {
                                visible_flag = "1"
                            }
                            val childAt = complan_components_ll.getChildAt(c)
                            val annual_et: AppCompatEditText = childAt.findViewById(2131362032)
                            val options_et: AppCompatEditText? = childAt.findViewById(2131362395)
                            val monthly_et: AppCompatEditText = childAt.findViewById(2131363431)
                            val eligibility_tv: TextView = childAt.findViewById(2131362692)
                            if (component_id == n_COMPONENT_ID) {
                                // enable or disable editing
                                if (c_FORMULA_REF == "AE") {
                                    if (vC_FORMULA_RESULT == "1") {
                                        annual_et.isFocusable = true
                                        monthly_et.isFocusable = complaN_TYPE == "M"
                                    } else if (vC_FORMULA_RESULT == "0") {
                                        annual_et.isFocusable = false
                                        monthly_et.isFocusable = false
                                    }
                                }
                                if (c_FORMULA_REF == "E") {
                                    eligibility_tv.text = Html.fromHtml(vC_FORMULA_RESULT)
                                }
                                // show or hide the row
                                if (c_FORMULA_REF == "D") {
                                    if (vC_FORMULA_RESULT == "1") {
                                        childAt.visibility = View.VISIBLE
                                        if (annual_et.text.toString().trim() == "0" && show_zero != "Y") {
                                            childAt.visibility = View.GONE
                                        } else {
                                            childAt.visibility = View.VISIBLE
                                        }
                                    } else {
                                        childAt.visibility = View.GONE
                                    }
                                }
                                if (c_FORMULA_REF == "F") {
                                    if (control_type == "T") {
                                        if (visible_flag == "1") {
                                            childAt.visibility = View.VISIBLE
                                            if (vC_FORMULA_RESULT == "0") {
                                                childAt.visibility = if (show_zero != "Y") View.GONE else View.VISIBLE
                                            }
                                        } else {
                                            childAt.visibility = View.GONE
                                        }
                                        if (complaN_TYPE == "M") {
                                            monthly_et.setText(vC_FORMULA_RESULT)
                                            if (value_type == "N") {
                                                if (vC_FORMULA_RESULT != "") {
                                                    annual_et.setText((vC_FORMULA_RESULT.toLong() * noOfMonth()).toString())
                                                }
                                            } else if (value_type == "S") {
                                                annual_et.setText(vC_FORMULA_RESULT)
                                            }
                                            recaluculate_Month_Values()
                                        } else {
                                            annual_et.setText(vC_FORMULA_RESULT)
                                            if (value_type == "N") {
                                                if (vC_FORMULA_RESULT != "") {
                                                    monthly_et.setText(Math.round((vC_FORMULA_RESULT.toLong() / 12.0f).toDouble())
                                                        .toString())
                                                }
                                            } else if (value_type == "S") {
                                                monthly_et.setText(vC_FORMULA_RESULT)
                                            }
                                        }
                                    } else if (control_type == "DL") {
                                        // The selected dropdown code is stored for this row before
                                        // the list is searched, so it is kept even when no entry
                                        // matches.
                                        ddl_data_selected_al!![c] = vC_FORMULA_RESULT
                                        val ddl_list = ddl_data_al!![c]
                                        val ddl_list_size = ddl_list.size
                                        for (d in 0..<ddl_list_size) {
                                            if (vC_FORMULA_RESULT == ddl_list[d].code) {
                                                annual_et.setText(ddl_list[d].name)
                                                val monthly_value = if (value_type == "N") {
                                                    Math.round((ddl_list[d].code!!.toLong() / 12.0f).toDouble()).toString()
                                                } else {
                                                    ddl_list[d].name
                                                }
                                                monthly_et.setText(monthly_value)
                                                // Here a matched dropdown row ignores visible_flag
                                                // and is hidden only for a "0" result without
                                                // show_zero "Y".
                                                if (vC_FORMULA_RESULT == "0" && show_zero != "Y") {
                                                    childAt.visibility = View.GONE
                                                } else {
                                                    childAt.visibility = View.VISIBLE
                                                }
                                            }
                                        }
                                    }
                                    // For numeric rows this runs after the control-type branch, so
                                    // its text and visibility override those set above.
                                    if (value_type == "N") {
                                        if (visible_flag == "1") {
                                            childAt.visibility = View.VISIBLE
                                            if (vC_FORMULA_RESULT == "0") {
                                                if (show_zero == "Y") {
                                                    childAt.visibility = View.VISIBLE
                                                } else {
                                                    childAt.visibility = View.GONE
                                                }
                                            }
                                        } else {
                                            childAt.visibility = View.GONE
                                        }
                                        if (complaN_TYPE == "M") {
                                            monthly_et.setText(vC_FORMULA_RESULT)
                                            val noOfMonth = noOfMonth()
                                            if (vC_FORMULA_RESULT != "") {
                                                annual_et.setText((vC_FORMULA_RESULT.toLong() * noOfMonth).toString())
                                            }
                                            recaluculate_Month_Values()
                                        } else {
                                            annual_et.setText(vC_FORMULA_RESULT)
                                            if (vC_FORMULA_RESULT != "") {
                                                monthly_et.setText(Math.round((vC_FORMULA_RESULT.toLong() / 12.0f).toDouble())
                                                    .toString())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // One validation request is made per config row, so the counter is compared
                    // with configArrayList's size.
                    formula_execution_countr = formula_execution_countr + 1
                    if (configArrayList!!.size > formula_execution_countr) {
                        load_Formula_Validation()
                    } else {
                        pDialog!!.dismiss()
                    }
                })

                // Display formula results only show or hide rows. Other formula references are
                // ignored here.
                viewModel.displayFormulaData.observe(viewLifecycleOwner, FunctionObserver(12) { response: JSONObject? ->
                    val jsonArray = response!!.getJSONArray("requestDetails")
                    for (i in 0..<jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val n_ROW_NUM = jsonObject.getString("n_ROW_NUM").trim()

                        var n_COMPONENT_ID = jsonObject.getString("n_COMPONENT_ID").trim()
                        val c_FORMULA_REF = jsonObject.getString("c_FORMULA_REF").trim()
                        val vC_FORMULA = jsonObject.getString("vC_FORMULA").trim()
                        val vC_FORMULA_RESULT = jsonObject.getString("vC_FORMULA_RESULT").trim()
                        //Display Formula Results
                        n_COMPONENT_ID = n_COMPONENT_ID.replace(".0", "")
                        val configArrayList_size = configArrayList!!.size
                        for (c in 0..<configArrayList_size) {
                            val complanConfig = configArrayList!![c]
                            val str_properties = StringUtils.splitNotNull(complanConfig.properties,
                                "\\|",
                                complanConfig.properties,
                                0).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val component_id = str_properties[0]
                            val property_1 = str_properties[1]
                            val control_type = str_properties[2]
                            val value_type = str_properties[3]
                            val property_4 = str_properties[4]
                            val ddl_data = str_properties[5]
                            val property_6 = str_properties[6]
                            val ddl_selected = str_properties[7]
                            val alert_message = str_properties[8]
                            val property_9 = str_properties[9]
                            val property_10 = str_properties[10]
                            val property_11 = str_properties[11]
                            val property_12 = str_properties[12]
                            var visible_flag = str_properties[13]
                            val property_14 = str_properties[14]
                            val options_selected = str_properties[15]
                            val property_16 = str_properties[16]
                            val property_17 = str_properties[17]
                            val show_zero = str_properties[18]
                            if (str_properties.size >= 20) {
                                val options_control_type = str_properties[19]
                            }
                            if (visible_flag == "") {
                                visible_flag = "1"
                            }
                            val childAt = complan_components_ll.getChildAt(c)
                            val annual_et: AppCompatEditText = childAt.findViewById(2131362032)
                            val options_et: AppCompatEditText? = childAt.findViewById(2131362395)
                            val monthly_et: AppCompatEditText? = childAt.findViewById(2131363431)
                            val eligibility_tv: TextView? = childAt.findViewById(2131362692)
                            // show or hide the row
                            if (component_id == n_COMPONENT_ID && c_FORMULA_REF == "D") {
                                // A "1" shows the row unless its annual value reads "0" and
                                // show_zero is not "Y". Any other result hides it.
                                if (vC_FORMULA_RESULT == "1") {
                                    childAt.visibility = View.VISIBLE
                                    if (annual_et.text.toString().trim() == "0" && show_zero != "Y") {
                                        childAt.visibility = View.GONE
                                    } else {
                                        childAt.visibility = View.VISIBLE
                                    }
                                } else {
                                    childAt.visibility = View.GONE
                                }
                            }
                        }
                    }

                    // Display formulas run once per config row before validation starts.
                    display_formula_execution_countr = display_formula_execution_countr + 1
                    if (configArrayList!!.size > display_formula_execution_countr) {
                        load_Display_Formula_Validation()
                    } else {
                        pDialog!!.dismiss()
                        // After the last display result, the validation pass starts from row 0
                        // with the dialog shown again.
                        try {
                            pDialog!!.show()
                            // The counter must be reset before the call, because
                            // load_Formula_Validation and its observer both advance from this
                            // value.
                            formula_execution_countr = 0
                            load_Formula_Validation()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })

                // Result responses are handled by ComplanResultHandler, which is given this
                // fragment.
                viewModel.resultData.observe(viewLifecycleOwner, FunctionObserver(12, ComplanResultHandler(this)))

    }

}
