/*
 * Reacts to one server reply for an allow-edit formula. It reads S_VALUE from the first row and
 * finds every form field whose configured control name equals fragment.allowEdit_tempname. It then
 * turns editing on or off for those fields. Field metadata comes from pipe-separated config
 * strings in employeeFormDataArrayList, and the matching views sit at the same [form][field]
 * position in allEds. After the update, invoke advances allowEdt_formulaIndx and either asks for
 * the next allow-edit formula or starts the display formulas. The companion functions serve
 * drop-down fields enabled here: onTouch opens the choice dialog, and onChoiceClicked stores the
 * pick and recalculates.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

/**
 * Handles an allow-edit formula response: applies the returned value to the editability
 * of the matching fields, then moves on to the next allow-edit or the display-edit formulas.
 */
class NpsAllowFormulaHandler(private val fragment: NPS_Fragment_V1) :
    Lambda<Unit>(1),
    Function1<JSONObject, Unit> {

    /**
     * If RequestDetails is missing, getJSONObject throws and the index advance at the end never
     * runs. A missing Table, empty Table or missing S_VALUE only skips the field updates.
     */
    override fun invoke(response: JSONObject) {
        val requestDetails = response.getJSONObject("RequestDetails")
        if (requestDetails.has("Table")) {
            val table = requestDetails.getJSONArray("Table")
            if (table.length() > 0) {
                val row = table.getJSONObject(0)
                if (row.has("S_VALUE")) {
                    // The one value from the first row is applied to every matching field, across
                    // all forms.
                    var sValue = row.getString("S_VALUE")
                    val formCount = fragment.employeeFormDataArrayList!!.size
                    for (i in 0 until formCount) {
                        val config = fragment.employeeFormDataArrayList!![i].fields
                        val configCount = config.size
                        for (j in 0 until configCount) {
                            // Config positions used below are 1 control name, 2 type, 3 decimal
                            // flag, 9 lock and 11 active.
                            val parts = config[j].config.split("|")
                                .toTypedArray()
                            var sType = ""
                            var contrlName = ""
                            var isInDecimal = ""
                            var sLock = ""
                            var sActive = ""
                            // A config with fewer than 12 parts throws partway, but earlier
                            // assignments survive. For example, with 10 parts sLock is set while
                            // sActive stays empty, so that field can only ever be disabled here.
                            try {
                                contrlName = parts[1]
                                sType = parts[2]
                                isInDecimal = parts[3]
                                sLock = parts[9]
                                sActive = parts[11]
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            if (contrlName == fragment.allowEdit_tempname) {
                                // Lock values "1" and "0" leave a field untouched; any other lock
                                // value lets this formula decide.
                                if (sType == "T" && sLock != "1" && sLock != "0") {
                                    if (fragment.allEds!![i][j] is EditText) {
                                        val editText = fragment.allEds!![i][j] as EditText
                                        // A JSON null read through getString arrives as the text
                                        // "null", and it is blanked so it counts as not enabled.
                                        sValue = if (sValue == "null") "" else sValue
                                        // The field is enabled only when the formula returns
                                        // exactly "1" and the field is marked active with "Y";
                                        // every other case disables it.
                                        if (sValue == "1" && sActive == "Y") {
                                            // The input type is chosen by the decimal flag: "N"
                                            // selects 12290, and anything else selects 1.
                                            if (isInDecimal == "N") {
                                                editText.inputType = 12290
                                            } else {
                                                editText.inputType = 1
                                            }
                                            // The themed rectangle background is restored so an
                                            // enabled field looks editable again.
                                            editText.setBackground(
                                                fragment.requireActivity().getDrawable(
                                                    fragment.edittext_background_rectangle_theme
                                                )
                                            )
                                        } else {
                                            // The disabled path clears the background tint and
                                            // sets input type 0.
                                            editText.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                            editText.inputType = 0
                                        }
                                    }
                                } else if (sType == "DL" && sLock != "1" && sLock != "0") {
                                    if (fragment.allEds!![i][j] is EditText) {
                                        // The mutable box is shared with NpsTouchListener and
                                        // later reassigned by onChoiceClicked.
                                        val box = Ref.ObjectRef<EditText>()
                                        box.element = fragment.allEds!![i][j] as EditText
                                        // This branch does not blank "null", but "null" still
                                        // differs from "1" and so disables the drop-down.
                                        if (sValue == "1" && sActive == "Y") {
                                            box.element.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                0, 0, R.drawable.ic_dropdown_field, 0
                                            )
                                            // The trailing 0 is passed through to the listener;
                                            // NpsDisplayFormulaHandler passes 1 in the same place.
                                            box.element.setOnTouchListener(
                                                NpsTouchListener(fragment, i, j, box, 0)
                                            )
                                        } else {
                                            // Removing the listener stops taps from opening the
                                            // choice dialog.
                                            box.element.setOnTouchListener(null)
                                            box.element.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // This advance happens whether or not any field matched, so the chain of formulas keeps
        // moving.
        fragment.allowEdt_formulaIndx = fragment.allowEdt_formulaIndx + 1
        // With 3 allow formulas, the reply for index 0 moves to 1 and requests the next one. After
        // the third reply the index reaches 3 and the display formulas start.
        if (fragment.allowEdt_formulaIndx < fragment.allowEditFormulaDetails!!.size) {
            fragment.calculate_selectedAllowFormula()
        } else {
            // The display index is reset before the display chain starts, so it always begins at
            // the first display formula.
            fragment.dispEdt_formulaIndx = 0
            fragment.calculate_selectedDispFormula()
        }
    }

    companion object {
        /**
         * Called when a single-choice item is selected in the drop-down dialog.
         */
        fun onChoiceClicked(
            clickedEdittext: Ref.ObjectRef<EditText>,
            fragment: NPS_Fragment_V1,
            v: View,
            formNoIndex: Int,
            count: Int,
            dialog: DialogInterface,
            which: Int
        ) {
            // The EditText is looked up again by v's id and stored in the shared box.
            clickedEdittext.element =
                fragment.requireActivity().findViewById<View>(v.id) as EditText
            clickedEdittext.element.setText(
                fragment.parentchild_al_temp!![formNoIndex][count][which].text
            )
            // The shown text and the stored value come from the same entry, chosen by form, field
            // and picked position.
            fragment.contrltypelvalue_al!![formNoIndex][count] =
                fragment.parentchild_al_temp!![formNoIndex][count][which].value
            // The allow-edit index is reset before calculate_Formula runs.
            fragment.allowEdt_formulaIndx = 0
            fragment.calculate_Formula()
            // The dialog closes only after the recalculation has been started.
            dialog.dismiss()
        }

        /**
         * Called when a drop-down field is touched to open the selection dialog.
         */
        fun onTouch(
            fragment: NPS_Fragment_V1,
            i: Int,
            j: Int,
            box: Ref.ObjectRef<EditText>,
            view: View,
            event: MotionEvent
        ): Boolean {
            // Only action code 1 opens the dialog; other touch events pass through.
            if (event.action == 1) {
                val builder = AlertDialog.Builder(fragment.context)
                builder.setTitle("Pick Types")
                // Options come from ddl_list_al at the same form and field position, and -1 leaves
                // no item preselected.
                builder.setSingleChoiceItems(
                    fragment.ddl_list_al!![i][j].toTypedArray<CharSequence>(),
                    -1,
                    NpsDialogConfirmListener(box, fragment, view, i, j, 0)
                )
                builder.create().show()
            }
            // Returning false leaves the event unconsumed, so the EditText's normal touch handling
            // still runs.
            return false
        }
    }
}
