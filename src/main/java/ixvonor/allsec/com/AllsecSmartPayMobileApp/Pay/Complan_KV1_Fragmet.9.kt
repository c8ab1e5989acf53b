package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.AlertDialog
import android.content.SharedPreferences
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import binding.ComplanBinding
import app.model.strings.ComplanConfig
import org.json.JSONException

class Complan_KV1_Fragmet : Fragment() {

    lateinit var binding: ComplanBinding


    private var configArrayList: ArrayList<ComplanConfig>? = null
    private var ddl_data_selected_al: ArrayList<String?>? = null

    private var currentMonth = -1
    private var endMonth = -1

    private var monthHT: HashMap<String, Int>? = null
    private var complaN_TYPE = ""

    /**
     * Rebuilds each component row's month cells and total from its config entry; it only changes
     * anything when complaN_TYPE is "M". Row x of getComplan_components_ll() must be the view
     * built for configArrayList[x], because children are matched by index alone.
     */
    fun recaluculate_Month_Values() {
        for (x in configArrayList!!.indices) {
            //**Config
            val configStr: String = configArrayList!![x].value!!
            // Trailing empty pieces are dropped, so the value must still yield at least 19 pieces
            // or the reads below throw. The 20th piece, the title, is optional.
            val configSplitStr =
                configStr.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val shortCode = configSplitStr[0]
            val calculationFormula = configSplitStr[1]
            val annualField = configSplitStr[2]
            val monthField = configSplitStr[3]
            val annualCheckPoint = configSplitStr[4]
            val monthCheckPoint = configSplitStr[5]
            val annualResField = configSplitStr[6]
            val monthResField = configSplitStr[7]
            val config_month_select_1 = configSplitStr[8]
            val config_month_select_2 = configSplitStr[9]
            val config_month_select_3 = configSplitStr[10]
            val config_month_select_4 = configSplitStr[11]
            val config_month_select_5 = configSplitStr[12]
            val disable_Potential = configSplitStr[13]
            val changeable_Fields = configSplitStr[14]
            val hide_Zero = configSplitStr[15]
            val fieldType = configSplitStr[16]
            val fieldOptions = configSplitStr[17]
            val defaultValue = configSplitStr[18]
            val compTitle = if (configSplitStr.size >= 20) configSplitStr[19] else ""
            if (disable_Potential == "") {
            }
            val webviewLayout =
                getComplan_components_ll().getChildAt(x)

            val annualEtAliasET =
                webviewLayout.findViewById(R.id.annual_value) as AppCompatEditText
            val monthsEtAliasET =
                webviewLayout.findViewById(R.id.monthly_value) as AppCompatEditText
            val monthDefaultTxtET =
                webviewLayout.findViewById(R.id.month_default) as AppCompatEditText
            val componentTV =
                webviewLayout.findViewById(2131362692) as TextView
            // A "DL" field takes its value from the selected dropdown entry at the same index x.
            // Every other type uses the month default text.
            val valueTV = if (annualField == "T") monthDefaultTxtET.text.toString() else if (annualField == "DL") ddl_data_selected_al!![x]!! else monthDefaultTxtET.text.toString()

            //Assign Values
            if (complaN_TYPE == "M") {
                val aprH =
                    webviewLayout.findViewById(R.id.month_6) as TextView
                val mayH =
                    webviewLayout.findViewById(R.id.month_7) as TextView
                val junH =
                    webviewLayout.findViewById(R.id.month_8) as TextView
                val julH =
                    webviewLayout.findViewById(R.id.month_9) as TextView
                val augH =
                    webviewLayout.findViewById(R.id.month_10) as TextView
                val sepH =
                    webviewLayout.findViewById(R.id.month_11) as TextView
                val oct =
                    webviewLayout.findViewById(R.id.month_12) as TextView
                val nov =
                    webviewLayout.findViewById(R.id.month_13) as TextView
                val dec =
                    webviewLayout.findViewById(R.id.month_14) as TextView
                val jan =
                    webviewLayout.findViewById(R.id.month_15) as TextView
                val feb =
                    webviewLayout.findViewById(R.id.month_16) as TextView
                val mar =
                    webviewLayout.findViewById(R.id.month_17) as TextView
                val total =
                    webviewLayout.findViewById(R.id.total) as TextView
                // Running sum of the twelve month cells for this row. A non-numeric cell makes
                // toLong() throw NumberFormatException.
                var ft = 0L
                val currentField = valueTV
                // Month numbers 6..17 map to the views month_6..month_17, April through March.
                // With the initial -1 values of currentMonth and endMonth, no cell is overwritten
                // and only the total is recomputed.
                for (yearMonth in (monthHT!!["Apr"])!!..monthHT!!["Mar"]!!) {
                    // Only months in currentMonth..endMonth take the new value; earlier months
                    // keep their text. For example, with currentMonth 9 and endMonth 17, July to
                    // March are set and April to June stay as they were.
                    if (((yearMonth >= currentMonth) && (yearMonth <= endMonth))) {
                        when (yearMonth) {
                            6 -> aprH.text = currentField
                            7 -> mayH.text = currentField
                            8 -> junH.text = currentField
                            9 -> julH.text = currentField
                            10 -> augH.text = currentField
                            11 -> sepH.text = currentField
                            12 -> oct.text = currentField
                            13 -> nov.text = currentField
                            14 -> dec.text = currentField
                            15 -> jan.text = currentField
                            16 -> feb.text = currentField
                            17 -> mar.text = currentField
                            else -> {
                            }
                        }
                    }

                    val monthText = when (yearMonth) {
                        6 -> aprH.text.toString()
                        7 -> mayH.text.toString()
                        8 -> junH.text.toString()
                        9 -> julH.text.toString()
                        10 -> augH.text.toString()
                        11 -> sepH.text.toString()
                        12 -> oct.text.toString()
                        13 -> nov.text.toString()
                        14 -> dec.text.toString()
                        15 -> jan.text.toString()
                        16 -> feb.text.toString()
                        17 -> mar.text.toString()
                        else -> null
                    }
                    // Only components flagged "N" add their month values to the total; an empty month counts as 0
                    if (monthText != null && monthField == "N") {
                        ft += (if (monthText == "") "0" else monthText).toLong()
                    }
                }
                total.text = ft.toString()
            }
        }
    }

    /**
     * The dialog is dismissed before the submit call runs. Only JSONException is caught; any other
     * exception from the submit calls is not handled here.
     */
    private fun confirm_Submit() {
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(true)
        builder.setTitle("Confirm")
        builder.setMessage("Are you sure want to Submit ?")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Yes") { dialog, position ->
            dialog.dismiss()
            try {
                if (complaN_TYPE == "M") {
                    submit_Monthly_Complan()
                } else {
                    submit_Complan()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        builder.setNegativeButton("No") { dialog, which ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun onAnnualFocusChange(
        annual_et: AppCompatEditText,
        monthlyl_value_et: AppCompatEditText,
        ShortCode: String,
        view: View,
        hasFocus: Boolean
    ) {
        // Recomputes only when the field loses focus, so values are not rewritten while the user
        // is still typing.
        if (!hasFocus) {
            try {
                val zero = "0"
                if (complaN_TYPE == "M") {
                    val annualText = annual_et.text.toString()
                    // Integer division by noOfMonth() truncates. For example, 1000 / 3 gives 333,
                    // and multiplying back gives 999, not 1000.
                    monthlyl_value_et.setText(
                        ((if (annualText != "") annualText else zero).toLong() / noOfMonth()).toString()
                    )
                    // The row's month cells and total are refreshed only after the monthly field
                    // has the new value, because they are rebuilt from it.
                    recaluculate_Month_Values()
                } else {
                    val annualText = annual_et.text.toString()
                    // Uses float division and then rounds. For example, 1000 / 12.0f = 83.33 gives
                    // 83, so converting back through the monthly field gives 996.
                    monthlyl_value_et.setText(
                        Math.round(((if (annualText != "") annualText else zero).toLong() / 12.0f).toDouble()).toString()
                    )
                }
                check_Dependent_Formulas(ShortCode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    private fun onMonthlyFocusChange(
        monthlyl_value_et: AppCompatEditText,
        annual_et: AppCompatEditText,
        ShortCode: String,
        view: View,
        hasFocus: Boolean
    ) {
        // Unlike the annual handler, this runs on both gaining and losing focus.
        try {
            val zero = "0"
            if (complaN_TYPE == "M") {
                val monthlyText = monthlyl_value_et.text.toString()
                // Annual is monthly times noOfMonth(). For example, 500 for 3 months gives 1500.
                annual_et.setText(
                    ((if (monthlyText != "") monthlyText else zero).toLong() * noOfMonth()).toString()
                )
                recaluculate_Month_Values()
            } else {
                val monthlyText = monthlyl_value_et.text.toString()
                annual_et.setText(
                    ((if (monthlyText != "") monthlyText else zero).toLong() * 12).toString()
                )
            }
            check_Dependent_Formulas(ShortCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun onAnnualValueEditorAction(
        annual_et: AppCompatEditText,
        monthlyl_value_et: AppCompatEditText,
        ShortCode: String,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only GO, NEXT and DONE trigger recalculation.
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                val zero = "0"
                if (complaN_TYPE == "M") {
                    val annualText = annual_et.text.toString()
                    monthlyl_value_et.setText(
                        ((if (annualText != "") annualText else zero).toLong() / noOfMonth()).toString()
                    )
                    recaluculate_Month_Values()
                } else {
                    val annualText = annual_et.text.toString()
                    monthlyl_value_et.setText(
                        Math.round(((if (annualText != "") annualText else zero).toLong() / 12.0f).toDouble()).toString()
                    )
                }
                check_Dependent_Formulas(ShortCode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Returning false leaves the action unconsumed, so the keyboard still performs its default
        // move or close.
        return false
    }

    private fun onMonthlyValueEditorAction(
        monthlyl_value_et: AppCompatEditText,
        annual_et: AppCompatEditText,
        ShortCode: String,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                val zero = "0"
                if (complaN_TYPE == "M") {
                    val monthlyText = monthlyl_value_et.text.toString()
                    annual_et.setText(
                        ((if (monthlyText != "") monthlyText else zero).toLong() * noOfMonth()).toString()
                    )
                    recaluculate_Month_Values()
                } else {
                    val monthlyText = monthlyl_value_et.text.toString()
                    annual_et.setText(
                        ((if (monthlyText != "") monthlyText else zero).toLong() * 12).toString()
                    )
                }
                check_Dependent_Formulas(ShortCode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return false
    }

    private fun onDropdownEditorAction(
        complan_options_dropdown: AppCompatEditText,
        ShortCode: String,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                complan_options_dropdown.text.toString()
                check_Dependent_Formulas(ShortCode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return false
    }

    private fun onInfoClick(message: String?, view: View) {
        showMesssageAlert(message!!)
    }

    private fun onAnnualEditorAction(
        annual_et: AppCompatEditText,
        monthlyl_value_et: AppCompatEditText,
        ShortCode: String,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                val zero = "0"
                if (complaN_TYPE == "M") {
                    val annualText = annual_et.text.toString()
                    monthlyl_value_et.setText(
                        ((if (annualText != "") annualText else zero).toLong() / noOfMonth()).toString()
                    )
                    recaluculate_Month_Values()
                } else {
                    val annualText = annual_et.text.toString()
                    monthlyl_value_et.setText(
                        Math.round(((if (annualText != "") annualText else zero).toLong() / 12.0f).toDouble()).toString()
                    )
                }
                check_Dependent_Formulas(ShortCode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return false
    }

    companion object {
        /**
         * Held in the companion, so every instance of this fragment shares one reference.
         */
        private var sharedPref: SharedPreferences? = null


        /**
         * These key listeners all return false, so no key event is consumed and normal input
         * handling continues.
         */
        private fun onOptionsFieldKey(
            view: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            return false
        }

        private fun onDropdownFieldKey(
            view: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            return false
        }

        private fun onMonthlyDropdownFieldKey(
            view: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            return false
        }

        private fun onMonthlyOptionsFieldKey(
            view: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            return false
        }

        private fun onSpareFieldKey(
            view: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            return false
        }
    }
}
