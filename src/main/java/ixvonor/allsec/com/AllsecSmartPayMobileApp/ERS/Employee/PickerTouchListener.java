/*
 * On a finger-up touch, opens a selection dialog for a form field and returns false so the touch
 * is not consumed. Modes 0 and 1 list the refund activity's rowIds locations as single choices and
 * pass the pick to DialogChoiceListener kind 5 or 8. That listener fills primary with the
 * location, stores the location id at the row given by display's tag, and puts the address into
 * selection. Mode 2, set only by the second constructor, shows primary as a multi-choice list,
 * with selection as the checked states and with Ok and Cancel buttons.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EmployeeDratania.ERS_EmployeeDrataniaDynamicDetailsActivity;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;

import app.dratania.listeners.DismissDialogListener;
import app.dratania.listeners.MultiChoiceSelectionListener;
import common.BaseActivity;

public final class PickerTouchListener implements View.OnTouchListener {
    public final int mode;
    public final BaseActivity host;
    /**
     * Typed as Object because its meaning depends on the constructor: a text field in modes 0 and
     * 1, and an array of labels in mode 2. selection follows the same rule.
     */
    public final Object primary;

    /**
     * In modes 0 and 1, the tag of this view holds the row index that DialogChoiceListener parses
     * with Integer.parseInt.
     */
    public final TextView display;
    public final Object selection;

    public PickerTouchListener(ERS_TRF_Refund_Form_Activity host, AppCompatEditText primary, TextView display, AppCompatEditText selection, int mode) {
        this.mode = mode;
        this.host = host;
        this.primary = primary;
        this.display = display;
        this.selection = selection;
    }

    /**
     * Always sets mode 2, so this constructor's host is the only host cast to
     * ERS_EmployeeDrataniaDynamicDetailsActivity in onTouch.
     */
    public PickerTouchListener(ERS_EmployeeDrataniaDynamicDetailsActivity host, String[] primary, boolean[] selection, TextInputEditText display) {
        this.mode = 2;
        this.host = host;
        this.primary = primary;
        this.selection = selection;
        this.display = display;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ERS_TRF_Refund_Form_Activity activity = (ERS_TRF_Refund_Form_Activity) host;
                    // The labels are built in rowIds order, so the which index passed back to
                    // DialogChoiceListener points to the same row; an empty rowIds list shows a
                    // dialog with no items.
                    String[] array = new String[activity.rowIds.size()];
                    for (int i = 0; i < activity.rowIds.size(); i++) {
                        array[i] = activity.rowIds.get(i).location;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Pick Types");
                    // -1 means no item is preselected.
                    builder.setSingleChoiceItems(array, -1, new DialogChoiceListener(5, this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                return false;
            }
            case 1: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    ERS_TRF_Refund_Form_Activity activity = (ERS_TRF_Refund_Form_Activity) host;
                    String[] array = new String[activity.rowIds.size()];
                    for (int i = 0; i < activity.rowIds.size(); i++) {
                        array[i] = activity.rowIds.get(i).location;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setTitle("Pick Types");
                    // Same list as mode 0, but kind 8 is passed, so the choice goes to the kind 8
                    // branch of DialogChoiceListener.
                    builder.setSingleChoiceItems(array, -1, new DialogChoiceListener(8, this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
                return false;
            }
            default: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AlertDialog.Builder builder = new AlertDialog.Builder((ERS_EmployeeDrataniaDynamicDetailsActivity) host);
                    builder.setTitle("Select");
                    // The boolean array sets the starting checked state of each label, matched by
                    // index to the string array.
                    builder.setMultiChoiceItems((String[]) primary, (boolean[]) selection, new MultiChoiceSelectionListener(this));
                    builder.setPositiveButton("Ok", new DismissDialogListener(0));
                    builder.setNegativeButton("Cancel", new DismissDialogListener(1));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
                return false;
            }
        }
    }
}
