/*
 * Opens a single-choice "Pick Types" dialog when the user lifts a finger on a field of
 * ERS_TRF_Refund_Form_Activity. Modes 0 and 2 list the keys of the activity's rateList, while mode
 * 1 and any other mode list its unusedList. The chosen item is handled by a DialogChoiceListener
 * built with a per-mode code (6, 7, 10 or 11) and with this listener, through which it can reach
 * editText and label.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import app.employee.CodePair;

public final class TypePickerTouchListener implements View.OnTouchListener {
    public final ERS_TRF_Refund_Form_Activity activity;
    /**
     * These are kept for the dialog's choice listener, which receives this object; onTouch itself
     * never reads editText or label.
     */
    public final AppCompatEditText editText;
    public final TextView label;
    public final int mode;

    public TypePickerTouchListener(ERS_TRF_Refund_Form_Activity activity, AppCompatEditText editText, TextView label, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.editText = editText;
        this.label = label;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0: {
                // Action 1 is MotionEvent.ACTION_UP, so the dialog opens once per tap instead of
                // also on the down and move events.
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                // Items are the CodePair keys in list order, so the index the choice listener gets
                // matches the same position in rateList; an empty list gives a dialog with no
                // items.
                int size = this.activity.rateList.size();
                String[] items = new String[size];
                for (int i = 0; i < this.activity.rateList.size(); i++) {
                    items[i] = ((CodePair) this.activity.rateList.get(i)).key;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Pick Types");
                // A checked index of -1 means no item starts selected.
                builder.setSingleChoiceItems(items, -1, new DialogChoiceListener(6, this));
                builder.create().show();
                // Returning false leaves the event unconsumed, so the view's own touch handling,
                // such as taking focus, still runs.
                return false;
            }
            case 1: {
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                int size = this.activity.unusedList.size();
                String[] items = new String[size];
                for (int i = 0; i < this.activity.unusedList.size(); i++) {
                    items[i] = ((CodePair) this.activity.unusedList.get(i)).key;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Pick Types");
                builder.setSingleChoiceItems(items, -1, new DialogChoiceListener(7, this));
                builder.create().show();
                return false;
            }
            case 2: {
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                int size = this.activity.rateList.size();
                String[] items = new String[size];
                for (int i = 0; i < this.activity.rateList.size(); i++) {
                    items[i] = ((CodePair) this.activity.rateList.get(i)).key;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Pick Types");
                builder.setSingleChoiceItems(items, -1, new DialogChoiceListener(10, this));
                builder.create().show();
                return false;
            }
            default: {
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                int size = this.activity.unusedList.size();
                String[] items = new String[size];
                for (int i = 0; i < this.activity.unusedList.size(); i++) {
                    items[i] = ((CodePair) this.activity.unusedList.get(i)).key;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle("Pick Types");
                builder.setSingleChoiceItems(items, -1, new DialogChoiceListener(11, this));
                builder.create().show();
                return false;
            }
        }
    }
}
