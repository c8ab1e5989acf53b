/*
 * When a finger lifts off a field, shows a "Pick Types" single-choice dialog whose items are the
 * option labels the activity stores for this listener's section and row. No item starts checked.
 * The choice goes to DialogActionListener with code 22, which is given this listener and the
 * touched view.
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.attachment.DialogActionListener;

public final class PickTypesTouchListener implements View.OnTouchListener {
    public final int section;
    public final int row;
    public final EditText[] dialogHolders;
    public final String mode;
    public final String deptName;
    public final String formTitle;
    public final String formatType;
    public final InfoStoreGridItemDeclarationActivity activity;
    public PickTypesTouchListener(InfoStoreGridItemDeclarationActivity activity,
                                  int section, int row, EditText[] dialogHolders,
                                  String mode, String deptName, String formTitle,
                                  int option, String formatType) {
        this.activity = activity;
        this.section = section;
        this.row = row;
        this.dialogHolders = dialogHolders;
        this.mode = mode;
        this.deptName = deptName;
        this.formTitle = formTitle;
        this.formatType = formatType;
    }

    @Override
    public boolean onTouch(View view, MotionEvent e) {
        // Only ACTION_UP opens the dialog, so it appears when the finger is released, not on press
        // or move.
        if (e.getAction() == MotionEvent.ACTION_UP) {
            AlertDialog.Builder pickerBuilder;
            pickerBuilder = new AlertDialog.Builder(activity);
            pickerBuilder.setTitle("Pick Types");
            // optionLabels must hold a list at [section][row]; an empty list gives a dialog with
            // no items.
            final String[] stringArray = activity.optionLabels
                    .get(section).get(row).toArray(new String[activity
                            .optionLabels.get(section).get(row).size()]);
            final View thisView = view;
            pickerBuilder.setSingleChoiceItems(stringArray, -1, new DialogActionListener(22, this, thisView));
            AlertDialog alertDialog = pickerBuilder.create();
            alertDialog.show();
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
