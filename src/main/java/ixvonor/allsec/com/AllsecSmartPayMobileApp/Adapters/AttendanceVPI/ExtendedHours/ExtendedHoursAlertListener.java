/*
 * Routes a choice made in an alert dialog to one of nine adapters' static handlers, picked by the
 * type code. It passes along the edit field, two lists, a text view, the adapter and the row
 * position, all captured when the listener was built. Two constructors take the same values in
 * different orders and store them the same way; the two orders mirror the two argument orders the
 * handlers take. onClick copies the fields into locals and hands them, with the dialog and the
 * clicked index, to the chosen handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrection_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_AutoGen_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.Regularization_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_VTwo_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_Compoff_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenAppListAdaptar;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTime_FutureDate_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTime_PastDate_ApproverListAdapter;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ExtendedHoursAlertListener implements DialogInterface.OnClickListener {

    // Selects which adapter callback is invoked.
    public final int type;

    /**
     * Held as a plain EditText so both constructors can share the field. Every branch except type
     * 6 casts it back to TextInputEditText.
     */
    public final EditText editText;

    public final ArrayList firstList;

    public final TextView textView;

    public final ArrayList secondList;

    public final RecyclerView.Adapter adapter;

    public final int position;

    /**
     * Accepts only a TextInputEditText. The parameter order matches the handlers for types 0, 2
     * and 5.
     */
    public ExtendedHoursAlertListener(TextInputEditText editText, ArrayList firstList, RecyclerView.Adapter adapter, int position, ArrayList secondList, TextView textView, int type) {
        this.type = type;
        this.editText = editText;
        this.firstList = firstList;
        this.adapter = adapter;
        this.position = position;
        this.secondList = secondList;
        this.textView = textView;
    }

    /**
     * Stores the same fields in a different order, which matches the handlers for types 1, 3, 4, 7
     * and default. Although it accepts any EditText, onClick still needs a TextInputEditText here
     * for every type but 6, or its cast throws ClassCastException.
     */
    public ExtendedHoursAlertListener(EditText editText, ArrayList firstList, TextView textView, ArrayList secondList, RecyclerView.Adapter adapter, int position, int type) {
        this.type = type;
        this.editText = editText;
        this.firstList = firstList;
        this.textView = textView;
        this.secondList = secondList;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * i is the which value of DialogInterface.OnClickListener, a button constant or a list item
     * index. It is forwarded unchanged.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int type = this.type;
        EditText editText = this.editText;
        RecyclerView.Adapter adapter = this.adapter;
        ArrayList secondList = this.secondList;
        ArrayList firstList = this.firstList;
        int position = this.position;
        TextView textView = this.textView;
        switch (type) {
            case 0:
                // The adapter must be an instance of the class named in the branch, or the cast
                // throws ClassCastException. Types 0, 2 and 5 pass adapter and position before
                // secondList and textView.
                ExtendedHours_AutoGen_ListAdapter.onChoiceSelected((TextInputEditText) editText, firstList, (ExtendedHours_AutoGen_ListAdapter) adapter, position, secondList, textView, dialogInterface, i);
                break;
            case 1:
                // Types 1, 3, 4 and 7 and the default branch pass textView and secondList before
                // the adapter and position.
                ManualCorrection_ApproverListAdapter.onChoiceSelected((TextInputEditText) editText, firstList, textView, secondList, (ManualCorrection_ApproverListAdapter) adapter, position, dialogInterface, i);
                break;
            case 2:
                NDRequest_AutoGen_ListAdapter.onChoiceSelected((TextInputEditText) editText, firstList, (NDRequest_AutoGen_ListAdapter) adapter, position, secondList, textView, dialogInterface, i);
                break;
            case 3:
                Regularization_ApproverListAdapter.onChoiceSelected((TextInputEditText) editText, firstList, textView, secondList, (Regularization_ApproverListAdapter) adapter, position, dialogInterface, i);
                break;
            case 4:
                Attendance_VTwo_ApproverListAdapter.onApprovalChoiceSelected((TextInputEditText) editText, firstList, textView, secondList, (Attendance_VTwo_ApproverListAdapter) adapter, position, dialogInterface, i);
                break;
            case 5:
                Leave_Compoff_ApproverListAdapter.onChoiceSelected((TextInputEditText) editText, firstList, (Leave_Compoff_ApproverListAdapter) adapter, position, secondList, textView, dialogInterface, i);
                break;
            case 6:
                // This is the only branch that passes editText uncast, so type 6 alone works with
                // a plain EditText.
                BelraRenAppListAdaptar.onApproverTwoItemSelected(editText, firstList, textView, secondList, (BelraRenAppListAdaptar) adapter, position, dialogInterface, i);
                break;
            case 7:
                OverTime_FutureDate_ApproverListAdapter.onChoiceSelected((TextInputEditText) editText, firstList, textView, secondList, (OverTime_FutureDate_ApproverListAdapter) adapter, position, dialogInterface, i);
                break;
            // Type 8 and every value without its own case, negative ones included, reach the
            // past-date overtime handler. The adapter must then be an
            // OverTime_PastDate_ApproverListAdapter.
            default:
                OverTime_PastDate_ApproverListAdapter.onApprovalItemSelected((TextInputEditText) editText, firstList, textView, secondList, (OverTime_PastDate_ApproverListAdapter) adapter, position, dialogInterface, i);
                break;
        }
    }
}
