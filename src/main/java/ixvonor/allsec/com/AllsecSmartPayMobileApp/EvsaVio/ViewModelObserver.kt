/*
 * Fills the activity's drop-down choices from a JSON reply and links the spinner field to a picker
 * dialog. invoke adds each row's TEXTFIELD to text_field_al and a CodePair of that text and
 * VALUEFIELD to value_field_al, so both lists grow at the same index. It then installs the touch
 * listener. On a touch release a list of the texts opens, and a chosen index handled by
 * onDropDownItemClick is read from both lists, so they must stay aligned. The selected value is
 * stored before loadData runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.employee.CodePair
import org.json.JSONObject
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

class ViewModelObserver(private val activity: EvsaVio_ViewEdit_Activity) :
    (JSONObject) -> Unit {

    override operator fun invoke(response: JSONObject) {
        val requestDetailsObject = response.getJSONObject("RequestDetails")

        if (requestDetailsObject.has("DropDownDetails")) {
            val dropDownDetailsObject = requestDetailsObject.getJSONObject("DropDownDetails")

            if (dropDownDetailsObject.has("Table")) {
                val tableObjectArray = dropDownDetailsObject.getJSONArray("Table")

                var i = 0
                while (i < tableObjectArray.length()) {
                    val rowObject: JSONObject = tableObjectArray.getJSONObject(i)
                    val strText = rowObject.getString("TEXTFIELD")
                    val strValue = rowObject.getString("VALUEFIELD")

                    activity.text_field_al.add(strText)
                    activity.value_field_al.add(CodePair(strText, strValue))
                    i++
                }
            }
        }

        // The listener is installed even when no DropDownDetails arrive. In that case the picker
        // shows whatever the lists already hold.
        activity.spinvalues.setOnTouchListener { view, motionEvent ->
            onSpinnerTouch(activity, view, motionEvent)
        }
    }

    companion object {
        @JvmStatic
        fun onDropDownItemClick(
            activity: EvsaVio_ViewEdit_Activity,
            di: DialogInterface,
            i: Int
        ) {
            selectDropDownItem(activity, di, i)
        }

        private fun onSpinnerTouch(
            activity: EvsaVio_ViewEdit_Activity,
            view: View,
            motionEvent: MotionEvent
        ): Boolean {
            // The dialog opens only on ACTION_UP, so one tap opens one dialog rather than one per
            // down or move event. Returning false leaves the touch unconsumed, so the view's own
            // handling still runs.
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                AlertDialog.Builder(activity).apply {
                    setTitle(activity.getString(R.string.select_option))
                    setItems(
                        activity.text_field_al.toTypedArray(),
                        EvsaVioViewEditDialogListener(activity, 0)
                    )
                    val dropDownDialog = create()
                    dropDownDialog.show()
                }
            }
            return false
        }

        private fun selectDropDownItem(
            activity: EvsaVio_ViewEdit_Activity,
            di: DialogInterface,
            i: Int
        ) {
            activity.spinvalues.setText(activity.text_field_al.get(i))
            di.dismiss()
            // The same index selects the CodePair, so its value matches the text just shown.
            // spinvalue is assigned before loadData runs.
            activity.spinvalue = (activity.value_field_al[i] as CodePair).value
            activity.loadData()
        }
    }
}
