/*
 * Opens a single-choice "Pick Types" dialog when a form field is touched, taking the options from
 * the activity's per-field lists at this listener's index. Mode 0 reads a String array from
 * listeners, and any other mode copies the ArrayList in choiceLabels into a String array. The new
 * builder is stored on the activity, replacing any earlier one, and DialogOptionClickListener
 * receives the touched view so it can handle the pick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

public final class ChoiceDialogTouchListener implements View.OnTouchListener {

    public final int mode;
    public final ERS_TRF_Employee_Dynamic_Form_Activity activity;
    public final int index;
    public final EditText[] choices;
    public final String label;

    public ChoiceDialogTouchListener(ERS_TRF_Employee_Dynamic_Form_Activity form_Activity, int i, EditText[] editTextArr, String str, int i2) {
        this.mode = i2;
        this.activity = form_Activity;
        this.index = i;
        this.choices = editTextArr;
        this.label = str;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                // Action 1 is MotionEvent.ACTION_UP, so the dialog opens once, when the finger
                // lifts. Returning false leaves the touch event unconsumed.
                if (motionEvent.getAction() == 1) {
                    this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
                    this.activity.dialogBuilder.setTitle("Pick Types");
                    // Checked index -1 opens the list with nothing preselected.
                    this.activity.dialogBuilder.setSingleChoiceItems((CharSequence[]) this.activity.listeners.get(this.index), -1, new DialogOptionClickListener(11, this, view));
                    this.activity.dialogBuilder.create().show();
                }
                return false;
            default:
                if (motionEvent.getAction() == 1) {
                    this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
                    this.activity.dialogBuilder.setTitle("Pick Types");
                    this.activity.dialogBuilder.setSingleChoiceItems((CharSequence[]) ((ArrayList) this.activity.choiceLabels.get(this.index)).toArray(new String[((ArrayList) this.activity.choiceLabels.get(this.index)).size()]), -1, new DialogOptionClickListener(12, this, view));
                    this.activity.dialogBuilder.create().show();
                }
                return false;
        }
    }
}
