/*
 * Opens single-choice picker dialogs when a field on the raise-query screen is touched, the field
 * being chosen by the requestType fixed at construction. Each picker is built on a fresh
 * AlertDialog.Builder stored in the activity's dialogBuilder. Its items come from one of the lists
 * that QueryRaiseResponseHandler fills, and it has no item preselected. Subject and priority
 * pickers open only after the fields they depend on are filled, otherwise a toast names the first
 * missing field. The chosen item goes to the shared DialogClickHandler with a type-specific code.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDesk_NewQueryRaiseActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;


import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class QueryRaiseTouchListener implements View.OnTouchListener {
    /**
     * 0 is category, 1 is subject, 2 is priority, and any other value is status.
     */
    public final int requestType;
    public final HelpDesk_NewQueryRaiseActivity activity;

    public QueryRaiseTouchListener(HelpDesk_NewQueryRaiseActivity activity, int requestAction) {
        requestType = requestAction;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AlertDialog.Builder dialogBuilder;
        switch (requestType) {
            case 0:
                // Action 1 is MotionEvent.ACTION_UP, so the picker opens once per finished tap
                // rather than on press or move events.
                if (motionEvent.getAction() == 1) {
                    activity.dialogBuilder = new AlertDialog.Builder(activity);
                    activity.dialogBuilder.setTitle(activity.getResources().getString(R.string.select_category));
                    dialogBuilder = activity.dialogBuilder;
                    ArrayList<String> arrayList = activity.categoryItems;
                    // The items are a snapshot of categoryItems at touch time, and -1 means no
                    // item starts checked. An empty list produces a dialog with only a title.
                    dialogBuilder.setSingleChoiceItems((CharSequence[]) arrayList.toArray(new String[arrayList.size()]), -1, new DialogClickHandler(18, this));
                    activity.dialogBuilder.create().show();
                }
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs after the dialog is requested.
                return false;
            case 1:
                if (motionEvent.getAction() == 1) {
                    // A subject can be chosen only after the category input has text.
                    if (!activity.categoryInput.getText().toString().equals("")) {
                        activity.dialogBuilder = new AlertDialog.Builder(activity);
                        activity.dialogBuilder.setTitle(activity.getResources().getString(R.string.select_subject));
                        dialogBuilder = activity.dialogBuilder;
                        ArrayList<String> arrayList2 = activity.subjectItems;
                        dialogBuilder.setSingleChoiceItems((CharSequence[]) arrayList2.toArray(new String[arrayList2.size()]), -1, new DialogClickHandler(19, this));
                        activity.dialogBuilder.create().show();
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.category_required), Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            case 2:
                if (motionEvent.getAction() == 1) {
                    if (activity.categoryInput.getText().toString().equals("") || activity.subjectInput.getText().toString().equals("")) {
                        // When both inputs are empty, the category message is shown because the
                        // ternary tests category first.
                        Toast.makeText(activity, activity.categoryInput.getText().toString().equals("") ? activity.getResources().getString(R.string.category_required) : activity.getResources().getString(R.string.subject_required), Toast.LENGTH_LONG).show();
                    } else {
                        activity.dialogBuilder = new AlertDialog.Builder(activity);
                        activity.dialogBuilder.setTitle(activity.getResources().getString(R.string.select_priority));
                        AlertDialog.Builder dialogBuilder2 = activity.dialogBuilder;
                        ArrayList<String> arrayList3 = activity.priorityItems;
                        // Priority items come from priorityItems, which case 3 of the response
                        // handler fills. The selection goes to code 20.
                        dialogBuilder2.setSingleChoiceItems((CharSequence[]) arrayList3.toArray(new String[arrayList3.size()]), -1, new DialogClickHandler(20, this));
                        activity.dialogBuilder.create().show();
                    }
                }
                return false;
            default:
                if (motionEvent.getAction() == 1) {
                    activity.dialogBuilder = new AlertDialog.Builder(activity);
                    activity.dialogBuilder.setTitle(activity.getResources().getString(R.string.select_status));
                    dialogBuilder = activity.dialogBuilder;
                    ArrayList<String> arrayList4 = activity.statusItems;
                    // The default picker lists statusItems and reports the selection to code 21.
                    // It needs no earlier selections.
                    dialogBuilder.setSingleChoiceItems((CharSequence[]) arrayList4.toArray(new String[arrayList4.size()]), -1, new DialogClickHandler(21, this));
                    activity.dialogBuilder.create().show();
                }
                return false;
        }
    }
}
