/*
 * Opens a single-choice dialog when a touched view is released, listing the owner fragment's type
 * labels in mode 0 or its year labels in any other mode. The picked item goes to a
 * DialogClickHandler tagged 7 or 8, which receives this listener and so can reach the owning
 * fragment through the owner field.
 */
package app.posting;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public final class ChoiceTouchListener implements View.OnTouchListener {
    public final ApprovalFragment owner;
    public final int mode;


    @Override
    public final boolean onTouch(View v, MotionEvent e) {

        switch(this.mode) {
            case 0:
                // Action 1 is MotionEvent.ACTION_UP, so the dialog opens once per tap, on release,
                // not on press or while moving.
                if (e.getAction() == 1) {
                    AlertDialog.Builder typeDialogBuilder = new AlertDialog.Builder(this.owner.getActivity());
                    ArrayList labels = this.owner.typeLabels;
                    String[] items = (String[]) labels.toArray(new String[labels.size()]);
                    // A checked index of -1 opens the dialog with no item preselected.
                    typeDialogBuilder.setSingleChoiceItems(items, -1, new DialogClickHandler(7, this));
                    AlertDialog dialog = typeDialogBuilder.create();
                    dialog.show();
                }
                break;
            default:
                if (e.getAction() == 1) {
                    AlertDialog.Builder yearDialogBuilder = new AlertDialog.Builder(this.owner.getActivity());
                    ArrayList labels = this.owner.yearLabels;
                    String[] items = (String[]) labels.toArray(new String[labels.size()]);
                    yearDialogBuilder.setSingleChoiceItems(items, -1, new DialogClickHandler(8, this));
                    AlertDialog dialog = yearDialogBuilder.create();
                    dialog.show();
                }
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }

    public ChoiceTouchListener(ApprovalFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
