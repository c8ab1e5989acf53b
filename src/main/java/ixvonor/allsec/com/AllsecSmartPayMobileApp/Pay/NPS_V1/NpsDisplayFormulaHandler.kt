/*
 * Applies one formula reply to field editability with the same rules as NpsAllowFormulaHandler: it
 * matches control names, checks the lock and active flags, and switches text or drop-down fields.
 * What follows differs. While allowEdt_formulaIndx stays below the allow-edit formula count it
 * calls call_allow_editFormula, otherwise call_display_editFormula, and it passes 1 to the touch
 * and dialog listeners. Its onChoiceClicked resets formulaIndex and clears call_save before
 * calculate_Formula, rather than resetting allowEdt_formulaIndx.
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
 * of the matching fields, then requests the next allow-edit formula or the display-edit formulas.
 */
class NpsDisplayFormulaHandler(private val fragment: NPS_Fragment_V1) :
    Lambda<Unit>(1),
    Function1<JSONObject, Unit> {

    /**
     * If the reply has no RequestDetails, getJSONObject throws before the follow-up call is made.
     * A reply without Table rows or S_VALUE still reaches the follow-up call.
     */
    override fun invoke(response: JSONObject) {
        val requestDetails = response.getJSONObject("RequestDetails")
        if (requestDetails.has("Table")) {
            val table = requestDetails.getJSONArray("Table")
            if (table.length() > 0) {
                val row = table.getJSONObject(0)
                if (row.has("S_VALUE")) {
                    // This single value decides the state of every field that matches.
                    var sValue = row.getString("S_VALUE")
                    val formCount = fragment.employeeFormDataArrayList!!.size
                    for (i in 0 until formCount) {
                        val config = fragment.employeeFormDataArrayList!![i].fields
                        val configCount = config.size
                        for (j in 0 until configCount) {
                            // Config positions used here are 1 name, 2 type, 3 decimal flag, 9
                            // lock and 11 active; other parts are ignored.
                            val parts = config[j].config.split("|")
                                .toTypedArray()
                            var sType = ""
                            var contrlName = ""
                            var isInDecimal = ""
                            var sLock = ""
                            var sActive = ""
                            // Short configs throw here, and fields assigned before the failing
                            // index keep their values. For example, with 4 parts sLock and sActive
                            // stay empty, so a matching text field is treated as unlocked and
                            // inactive and gets disabled.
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
                                // Fields locked with "1" or "0" are skipped entirely.
                                if (sType == "T" && sLock != "1" && sLock != "0") {
                                    if (fragment.allEds!![i][j] is EditText) {
                                        val editText = fragment.allEds!![i][j] as EditText
                                        // The "null" text from a JSON null is turned into an empty
                                        // value so it disables the field.
                                        sValue = if (sValue == "null") "" else sValue
                                        // For example, S_VALUE "1" with active "Y" enables the
                                        // field, while "0", "" or active "N" disables it.
                                        if (sValue == "1" && sActive == "Y") {
                                            // Decimal flag "N" selects input type 12290; any other
                                            // flag selects 1.
                                            if (isInDecimal == "N") {
                                                editText.inputType = 12290
                                            } else {
                                                editText.inputType = 1
                                            }
                                            editText.setBackground(
                                                fragment.requireActivity().getDrawable(
                                                    fragment.edittext_background_rectangle_theme
                                                )
                                            )
                                        } else {
                                            // Turning a field off clears the background tint and
                                            // sets input type 0.
                                            editText.background.setColorFilter(0, PorterDuff.Mode.SRC_IN)
                                            editText.inputType = 0
                                        }
                                    }
                                } else if (sType == "DL" && sLock != "1" && sLock != "0") {
                                    if (fragment.allEds!![i][j] is EditText) {
                                        // The box lets the touch listener and the later choice
                                        // callback share and replace the EditText reference.
                                        val box = Ref.ObjectRef<EditText>()
                                        box.element = fragment.allEds!![i][j] as EditText
                                        if (sValue == "1" && sActive == "Y") {
                                            box.element.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                0, 0, R.drawable.ic_dropdown_field, 0
                                            )
                                            // The trailing 1 travels with the listener into the
                                            // dialog callback.
                                            box.element.setOnTouchListener(
                                                NpsTouchListener(fragment, i, j, box, 1)
                                            )
                                        } else {
                                            // Detaching the listener means a disabled drop-down no
                                            // longer opens its dialog.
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

        // The index advances even when nothing matched.
        fragment.allowEdt_formulaIndx = fragment.allowEdt_formulaIndx + 1
        // Once the index reaches the size of allowEditFormulaDetails, the display formulas are
        // requested. Otherwise the next allow-edit formula is fetched.
        if (fragment.allowEdt_formulaIndx < fragment.allowEditFormulaDetails!!.size) {
            fragment.call_allow_editFormula()
        } else {
            fragment.call_display_editFormula()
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
            // The field is looked up by v's id in the activity, and the shared box is updated to
            // point at it.
            clickedEdittext.element =
                fragment.requireActivity().findViewById<View>(v.id) as EditText
            clickedEdittext.element.setText(
                fragment.parentchild_al_temp!![formNoIndex][count][which].text
            )
            // The picked value is stored at the same form and field position whose text was just
            // shown.
            fragment.contrltypelvalue_al!![formNoIndex][count] =
                fragment.parentchild_al_temp!![formNoIndex][count][which].value
            // Both flags are set before calculate_Formula runs, so the recalculation starts with
            // formulaIndex 0 and call_save false.
            fragment.formulaIndex = 0
            fragment.call_save = false
            fragment.calculate_Formula()
            // The dialog is dismissed after the recalculation has been triggered.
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
            // Only action code 1 shows the dialog.
            if (event.action == 1) {
                val builder = AlertDialog.Builder(fragment.context)
                builder.setTitle("Pick Types")
                // Items come from ddl_list_al at this form and field position, with no preselected
                // item; the listener carries mode 1.
                builder.setSingleChoiceItems(
                    fragment.ddl_list_al!![i][j].toTypedArray<CharSequence>(),
                    -1,
                    NpsDialogConfirmListener(box, fragment, view, i, j, 1)
                )
                builder.create().show()
            }
            // The event is not consumed, so the EditText still processes the touch itself.
            return false
        }
    }
}
