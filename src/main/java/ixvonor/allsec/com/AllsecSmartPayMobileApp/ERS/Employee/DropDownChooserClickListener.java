/*
 * Opens a database-backed drop-down chooser screen for a dynamic form field and waits for its
 * result. Mode 0 serves body fields: it starts ERS_DropDownDBChooserActivity with request code 235
 * and the current value from selectedValues. Any other mode serves header fields, using
 * ERSTopDropDownDBChooserActivity, code 236 and headerSelectedValues. Both paths pass the id and
 * name wrapped in a TextRecord, plus the label text.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.Intent;
import android.view.View;

import app.reimbursement.model.TextRecord;

public final class DropDownChooserClickListener implements View.OnClickListener {

    public final int mode;
    public final ERSDynamicFormActivity activity;
    public final String ddoId;
    public final String ddoName;
    public final String labelText;
    public final int selectedIndex;

    public DropDownChooserClickListener(ERSDynamicFormActivity activity, String ddo_id, String ddo_name, String label_text, int selected_value, int i) {
        this.mode = i;
        this.activity = activity;
        this.ddoId = ddo_id;
        this.ddoName = ddo_name;
        this.labelText = label_text;
        this.selectedIndex = selected_value;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intent intent2 = new Intent(this.activity, ERS_DropDownDBChooserActivity.class);

                TextRecord ddoRecord = new TextRecord();

                ddoRecord.primaryText = this.ddoId;
                ddoRecord.secondaryText = this.ddoName;

                intent2.putExtra("ers_ddo", ddoRecord);
                intent2.putExtra("label_text", this.labelText);
                // selectedIndex must be a valid position in selectedValues, or get throws before
                // the screen starts.
                intent2.putExtra("selected_value", this.activity.selectedValues.get(this.selectedIndex));

                // The request code lets the activity's result handling tell a body pick (235) from
                // a header pick (236).
                activity.startActivityForResult(intent2, 235);
                return;
            default:
                Intent intentHeader = new Intent(this.activity, ERSTopDropDownDBChooserActivity.class);

                TextRecord ddoRecordHeader = new TextRecord();

                ddoRecordHeader.primaryText = this.ddoId;
                ddoRecordHeader.secondaryText = this.ddoName;

                intentHeader.putExtra("ers_ddo", ddoRecordHeader);
                intentHeader.putExtra("label_text", this.labelText);
                intentHeader.putExtra("selected_value", this.activity.headerSelectedValues.get(this.selectedIndex));
                activity.startActivityForResult(intentHeader, 236);
                return;

        }

    }
}
