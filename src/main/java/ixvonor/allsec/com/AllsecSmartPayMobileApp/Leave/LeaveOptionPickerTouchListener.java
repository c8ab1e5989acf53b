/*
 * Shows a pick-list for one dynamic form field. On finger lift, it reads the option list stored at
 * index in the activity's fieldList and shows it in a fresh single-choice dialog saved in
 * alertDialog. The activity is found through the handler's owner. The new AlertOkListener receives
 * this instance as its owner, so whatever handles the selection gets the index, field and field
 * name stored here.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import dashboard.AlertOkListener;

import java.util.ArrayList;

/**
 * Opens a single-choice list built from the optionLists entry at index. Mode only changes the code
 * given to AlertOkListener: 10 for mode 0, 11 for any other value.
 */
public final class LeaveOptionPickerTouchListener implements View.OnTouchListener {
    public final int mode;
    public final AlertOkListener handler;
    /**
     * This is the position in fieldList of the options to show; a value out of range throws
     * IndexOutOfBoundsException on the tap.
     */
    public final int index;
    public final EditText field;
    public final String fieldName;

    public LeaveOptionPickerTouchListener(AlertOkListener handler, int index, EditText field, String fieldName,
            int mode) {
        this.mode = mode;
        this.handler = handler;
        this.index = index;
        this.field = field;
        this.fieldName = fieldName;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int mode = this.mode;
        int index = this.index;
        AlertOkListener handler = this.handler;
        switch (mode) {
            case 0:
                // Action 1 is ACTION_UP, so the list opens on finger lift only.
                if (motionEvent.getAction() == 1) {
                    // The handler's owner must be a LeaveDialogTouchListener, or this cast throws
                    // ClassCastException.
                    LeaveDialogTouchListener parent = (LeaveDialogTouchListener) handler.owner;
                    parent.leaveActivity.dialogBuilder = new AlertDialog.Builder(parent.leaveActivity.getActivity());
                    parent.leaveActivity.dialogBuilder.setTitle("Select");
                    AlertDialog.Builder builder = parent.leaveActivity.dialogBuilder;
                    // The entry at index is read twice, once for its size and once to copy it. Its
                    // elements must be Strings, or toArray throws ArrayStoreException.
                    String[] arrstring = (String[]) ((ArrayList) parent.leaveActivity.fieldList.get(index))
                            .toArray(new String[((ArrayList) parent.leaveActivity.fieldList.get(index)).size()]);
                    // -1 leaves every item unchecked when the list opens.
                    builder.setSingleChoiceItems(arrstring, -1, new AlertOkListener(10, this));
                    parent.leaveActivity.alertDialog = parent.leaveActivity.dialogBuilder.create();
                    parent.leaveActivity.alertDialog.show();
                }
                // Returning false leaves the touch unconsumed for the view's own handling.
                return false;
            default:
                if (motionEvent.getAction() == 1) {
                    LeaveDialogTouchListener parent = (LeaveDialogTouchListener) handler.owner;
                    parent.leaveActivity.dialogBuilder = new AlertDialog.Builder(parent.leaveActivity.getActivity());
                    parent.leaveActivity.dialogBuilder.setTitle("Select");
                    AlertDialog.Builder builder = parent.leaveActivity.dialogBuilder;
                    String[] arrstring = (String[]) ((ArrayList) parent.leaveActivity.fieldList.get(index))
                            .toArray(new String[((ArrayList) parent.leaveActivity.fieldList.get(index)).size()]);
                    builder.setSingleChoiceItems(arrstring, -1, new AlertOkListener(11, this));
                    parent.leaveActivity.alertDialog = parent.leaveActivity.dialogBuilder.create();
                    parent.leaveActivity.alertDialog.show();
                }
                return false;
        }
    }
}
