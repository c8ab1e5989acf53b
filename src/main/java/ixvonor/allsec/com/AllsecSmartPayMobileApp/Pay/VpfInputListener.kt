/*
 * Recalculates the VPF percentage, VPF amount and total PF contribution fields of VPF_Fragment
 * when Done is pressed. It uses the basic_value, pf_value, min_per and max_per values that
 * VpfDetailsCallback stored on the fragment. Mode 0 starts from the typed percentage and any other
 * mode starts from the typed amount; both check the percentage against the limits before writing
 * all three fields. The keyboard is hidden on every editor action, including ones that are not
 * Done.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import kotlin.math.roundToInt

/**
 * Handles the Done action of the VPF fields: mode 0 recalculates from the entered percentage,
 * any other mode from the entered amount. The keyboard is hidden afterwards in both cases.
 */
class VpfInputListener(
    @JvmField val fragment: VPF_Fragment,
    @JvmField val mode: Int
) : TextView.OnEditorActionListener {

    override fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        when (mode) {
            0 /* vpfPercentChange */ -> {
                // Masking with 255 keeps only the action bits of actionId before comparing it with
                // IME_ACTION_DONE.
                if (actionId and 255 == EditorInfo.IME_ACTION_DONE) {
                    val rawAmount = textView!!.text.toString().trim().toString()
                    // Blank input or a lone "." counts as 0.0; other non-numeric text throws.
                    var percentage =
                        (if (rawAmount == "" || rawAmount == ".") 0.0 else rawAmount.toDouble()).toString()
                    var per = percentage.toDouble().roundToInt()
                    var maxi = fragment.max_per.toDouble().roundToInt()
                    var mini = fragment.min_per.toDouble().roundToInt()
                    // Limits are compared after rounding, so with max_per "12" a typed 12.4 passes
                    // and 12.6 fails.
                    if (per > maxi || per < mini) {
                        fragment.alert("Enter a number greater than $mini and less than or equal to $maxi.")
                        fragment.vpf_percent.setText(fragment.max_per)
                        // The percentage is read back from the view that raised the action, after
                        // the percentage field was set to max_per.
                        percentage = textView.text.toString()
                    }
                    // Example: basic_value 20000 and 12 percent give 2400.0; with pf_value 2400
                    // the total is 4800.0.
                    val vpfValue =
                        ((fragment.basic_value * percentage.toDouble()) / 100).toString()
                    val totalEmployeeVpfValue = fragment.pf_value + vpfValue.toDouble()
                    fragment.vpf_percent.setText(fragment.decimal_format.format(percentage.toDouble()))
                    if (fragment.ENABLE_ROUND_OFF_FOR_VPF_AMT == "Y") {
                        fragment.vpf_Inr.setText(vpfValue.toDouble().roundToInt().toString())
                        fragment.total_pf_contribution.setText(
                            totalEmployeeVpfValue.roundToInt().toString()
                        )
                    } else {
                        fragment.vpf_Inr.setText(fragment.decimal_format.format(vpfValue.toDouble()))
                        fragment.total_pf_contribution.setText(
                            fragment.decimal_format.format(totalEmployeeVpfValue)
                        )
                    }
                }
                // Both the InputMethodManager and the focused view are dereferenced with !!, so
                // this throws when no view has focus.
                val imm = fragment.requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                val f = fragment.requireActivity().getCurrentFocus()
                imm!!.hideSoftInputFromWindow(f!!.getWindowToken(), 0)
                textView!!.clearFocus()
            }

            else -> {
                if (actionId and 255 == EditorInfo.IME_ACTION_DONE) {
                    val rawAmount = textView!!.text.toString().trim().toString()
                    var amount =
                        (if (rawAmount != "" && rawAmount != ".") rawAmount.toDouble() else 0.0).roundToInt()
                    var percentage =
                        (fragment.decimal_format.format(amount / fragment.basic_value * 100))
                    var per = percentage.toDouble().roundToInt()
                    var maxi = fragment.max_per.toDouble().roundToInt()
                    var mini = fragment.min_per.toDouble().roundToInt()
                    // Example: basic_value 20000 and max_per 12 give a maxAmount of 2400, which
                    // replaces an amount of 3000.
                    var maxAmount = ((fragment.basic_value * maxi) / 100).roundToInt()
                    if (per > maxi || per < mini) {
                        fragment.alert("Enter the Vpf amount in between 0 -  $maxAmount.")
                        fragment.vpf_Inr.setText(fragment.decimal_format.format(maxAmount))
                        amount = maxAmount
                    }
                    fragment.vpf_Inr.setText(fragment.decimal_format.format(amount))
                    fragment.total_pf_contribution.setText(
                        fragment.decimal_format.format(fragment.pf_value + amount)
                    )
                    // The percentage is recomputed from the possibly capped amount, so the three
                    // fields stay consistent with each other.
                    fragment.vpf_percent.setText(
                        fragment.decimal_format.format((amount / fragment.basic_value) * 100)
                    )
                }
                val imm = fragment.requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                val f = fragment.requireActivity().getCurrentFocus()
                imm!!.hideSoftInputFromWindow(f!!.getWindowToken(), 0)
                textView!!.clearFocus()
            }
        }
        // Returning false reports the action as not consumed, so the default editor action
        // handling still runs.
        return false
    }
}
