/*
 * Serves as one editor-action listener for several screens, choosing its behaviour from kind and
 * casting target to that screen's type. Kinds 0 to 2 react to an Enter key event or the Done or Go
 * action; only kind 0 acts, by filtering AttendanceSearchFragment. Any other kind treats target as
 * an NPS_Fragment. On Done it recalculates the NPS percentage from the amount typed, and for any
 * action it hides the soft keyboard. The handler always returns false, so the editor's default
 * action handling still runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_Employee_SearchActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Employee_SearchActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS.NPS_Fragment

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import app.boxes.NumericUtils

class EditorActionHandler(private val kind: Int, private val target: Any):TextView.OnEditorActionListener{
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // A target of the wrong type for its kind throws ClassCastException at the cast.
        when (kind) {
            0 ->
            {
                // && binds tighter than ||, so this reads as (Enter key event) or Done or Go.
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_GO) {
                    val frag = target as AttendanceSearchFragment
                    val searchTerms = frag.searchBox.text.toString()

                    // Unlike kinds 1 and 2, the text is not trimmed, so a query of only spaces
                    // still runs the filter.
                    if (searchTerms != "") {
                        AttendanceSearchFragment.filterEmployees(frag, searchTerms)
                    }
                }
            }
            1 ->
            {
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_GO) {
                    val inst = target as Attendance_Employee_SearchActivity
                    val searchTerms = inst.searchEditText.text.toString().trim()

                    var isEmpty = searchTerms == ""

                }
            }
            2 ->
            {
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER ||
                    actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_GO) {
                    val inst = target as Leave_Employee_SearchActivity
                    val searchTerms = inst.searchEditText.text.toString().trim()
                    var isEmpty = searchTerms == ""

                }
            }
            else ->
            {
                // The infix and binds tighter than ==, so only the action bits (mask 0xFF) are
                // compared. Everything after this if, including hiding the keyboard, runs for
                // every action in this branch.
                if (actionId and 0xFF == EditorInfo.IME_ACTION_DONE)
                {
                    var nps_amt_editTxt = view!!.text.toString().trim()
                    if (nps_amt_editTxt == "")
                    {
                        nps_amt_editTxt = "0"
                    }

                    val inst = target as NPS_Fragment
                    val np_str = inst.nps_value_edtView.text.toString().trim()
                    // Blank value and basic fields likewise fall back to "0".
                    var np = if (np_str != "") {
                        np_str
                    } else {
                        "0"
                    }
                    val bas_str = inst.basic_edtView.text.toString().trim()
                    val bas = if (bas_str != "") {
                        bas_str
                    } else {
                        "0"
                    }
                    if (nps_amt_editTxt.length != 0 && nps_amt_editTxt != "")
                    {
                        // If  [ not Zero ]
                        if (NumericUtils.roundToInt(nps_amt_editTxt.toDouble()) != 0)
                        {
                            // Recalculation happens only when the flag is exactly "N"; otherwise
                            // the fields are left unchanged.
                            if (inst.hdnOptionWithAmtFlag == "N")
                            {
                                val np_amt = inst.decimal_format.format(np.toDouble())
                                val bas_val = inst.decimal_format.format(bas.toDouble()).toDouble()
                                // The percentage uses np, read before the value field is
                                // overwritten below, not the newly typed amount. A zero basic
                                // gives 0.0 instead of dividing by zero. Example: np 5000 and
                                // basic 50000 give 100*5000/50000 = 10.0, shown as "10.00%" if
                                // decimal_format keeps both values.
                                val absVal = if (bas_val != 0.0) (100 * np_amt.toDouble() / bas_val) else 0.0
                                val nps_perc_val = NumericUtils.roundToInt(absVal)

                                // Resets the display first, so it stays "-- Select --" unless the
                                // percentage is positive.
                                inst.nps_percent_edtView.setText("-- Select --")
                                // The stored percentage is updated even when it is zero.
                                inst.nps_percent_value = nps_perc_val.toString()

                                inst.nps_value_edtView.setText(NumericUtils.roundToInt(nps_amt_editTxt.toDouble()).toString())

                                // Now set the percentage..
                                if (nps_perc_val > 0)
                                    inst.nps_percent_edtView.setText("$nps_perc_val.00%")
                            }
                        }//end of if

                    }//end of if

                }//end of if(

                // Hide the soft keyboard
                val imm = (target as NPS_Fragment).requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                // find the currently focused view,
                val v = target.requireActivity().currentFocus

                // Close the soft Keyboard
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                // The keyboard hiding above throws through !! if the activity has no focused view.
                view!!.clearFocus()
            }
        }
        // Never consumes the action.
        return false
    }
}
