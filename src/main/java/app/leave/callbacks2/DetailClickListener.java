/*
 * Reacts to taps on a leave row in one of two ways. In mode 0 it reads one value from the row's
 * JSON and passes it, with the title, to the adapter's listener. In mode 1 it builds a
 * "Cancellation Request" dialog prefilled from the row's JSON and wires its close icon and OK
 * button. The OK button's ActionClickListener (mode 0) then checks the typed reason and posts the
 * cancellation. The two constructors differ only in the order of the key and JSON parameters, and
 * that order alone picks the mode.
 */
package app.leave.callbacks2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DetailClickListener implements View.OnClickListener {
    public final int mode;

    public final JSONObject json;

    public final LeaveAdapter owner;

    public final String key;
    public final String title;

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        LeaveAdapter owner = this.owner;
        JSONObject json = this.json;
        switch(mode) {
            case 0:
                try {
                    // getString throws when the key is absent; the exception is printed and
                    // onAction is not called.
                    String value = json.getString(key);
                    owner.listener.onAction(title, value);
                }

                catch(Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                String userRole = owner.userRole;
                Context context = owner.context;
                // The adapter's context must be an Activity, because its layout inflater is used;
                // any other Context fails with ClassCastException.
                Activity activity = (Activity)context;
                View parentView = activity.getLayoutInflater().inflate(R.layout.dialog_leave_detail, null, false);
                parentView.setPadding(0, 0, 0, 0);
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                TextInputEditText requestIdEdit = (TextInputEditText)parentView.findViewById(R.id.requestIdEdit);
                TextInputEditText startDateEdit = (TextInputEditText)parentView.findViewById(R.id.startDateEdit);
                TextInputEditText dayTypeEdit = (TextInputEditText)parentView.findViewById(R.id.dayTypeEdit);
                TextInputEditText daysEdit = (TextInputEditText)parentView.findViewById(R.id.daysEdit);
                TextInputEditText reasonEdit = (TextInputEditText)parentView.findViewById(R.id.reasonEdit);
                Button okButton = (Button)parentView.findViewById(R.id.okButton);

                // Each of the four fields is filled only if its key exists, and the reason field
                // is left empty for the user. A failing lookup stops the remaining fills, but the
                // dialog is still built.
                try {
                    if(json.has("Req. ID")) requestIdEdit.setText(json.getString("Req. ID"));

                    if(json.has("Leave Period")) startDateEdit.setText(json.getString("Leave Period"));

                    if(json.has("Leave Type")) dayTypeEdit.setText(json.getString("Leave Type"));

                    if(json.has("No of Days")) daysEdit.setText(json.getString("No of Days"));
                }

                catch(Exception e1) {
                    e1.printStackTrace();
                }

                View titleView = activity.getLayoutInflater().inflate(R.layout.dialog_custom_title, null);
                builder.setCustomTitle(titleView);

                ImageView closeImage = (ImageView)titleView.findViewById(R.id.closeIcon);

                // The dialog returned here is the one both listeners below receive.
                AlertDialog dialog = com.google.android.material.datepicker.ScreenSteps.showTitledDialog((TextView)titleView.findViewById(R.id.dialogTitle),
                        "Cancellation Request", builder, titleView, parentView);

                closeImage.setOnClickListener(new app.actions.ActionClickListener(5, owner, dialog));
                // For the OK handler, key becomes the request id, title becomes the status and the
                // user role becomes the request type.
                okButton.setOnClickListener(new ActionClickListener(owner, reasonEdit, key, title, userRole, dialog, 0));
        }
    }

    /**
     * Key before JSON selects mode 1, the cancellation dialog.
     */
    public DetailClickListener(LeaveAdapter owner, String key, JSONObject json, String title) {
        mode = 1;
        this.owner = owner;
        this.key = key;
        this.json = json;
        this.title = title;
    }

    /**
     * JSON before key selects mode 0, which passes one value to the listener.
     */
    public DetailClickListener(LeaveAdapter owner, JSONObject json, String key, String title) {
        mode = 0;
        this.owner = owner;
        this.json = json;
        this.key = key;
        this.title = title;
    }
}
