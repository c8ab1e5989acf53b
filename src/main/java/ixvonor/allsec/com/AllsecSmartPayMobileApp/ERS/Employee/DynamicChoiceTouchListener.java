/*
 * Opens a single-choice "Pick Types" dialog when a dynamic form field is touched, with options
 * taken from the activity's arrays at this listener's index. Mode 0 uses headerListValues and
 * passes code 1 to DialogOptionClickListener. Any other mode uses listValues with code 2, so the
 * two kinds of field reach the click handler with different codes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public final class DynamicChoiceTouchListener implements View.OnTouchListener {

    public final int mode;
    public final ERSDynamicFormActivity activity;
    public final int index;
    public final EditText[] choices;
    public final String label;
    public final String fieldKey;
    public final String fieldValue;

    
    public DynamicChoiceTouchListener(ERSDynamicFormActivity form_Activity, int i, EditText[] editTextArr, String str, String key, String str2, int i2) {
        this.mode = i2;
        this.activity = form_Activity;
        this.index = i;
        this.choices = editTextArr;
        this.label = str;
        this.fieldKey = key;
        this.fieldValue = str2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                // Action 1 is MotionEvent.ACTION_UP, so the dialog opens when the finger lifts.
                // False is returned so the touch is not consumed.
                if (motionEvent.getAction() == 1) {
                    // A new builder replaces the activity's stored one on every lift, so each tap
                    // builds a fresh dialog.
                    this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
                    this.activity.dialogBuilder.setTitle("Pick Types");
                    this.activity.dialogBuilder.setSingleChoiceItems(this.activity.headerListValues.get(this.index), -1, new DialogOptionClickListener(1, this, view));
                    this.activity.dialogBuilder.create().show();
                }
                return false;
            default:
                if (motionEvent.getAction() == 1) {
                    this.activity.dialogBuilder = new AlertDialog.Builder(this.activity);
                    this.activity.dialogBuilder.setTitle("Pick Types");
                    this.activity.dialogBuilder.setSingleChoiceItems(this.activity.listValues.get(this.index), -1, new DialogOptionClickListener(2, this, view));
                    this.activity.dialogBuilder.create().show();
                }
                return false;
        }
    }
}
