package pickers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStore_DropDownDBChooserActivity;

import android.content.Intent;
import android.view.View;

import app.model.StringQuad;

/**
 * Opens the server-list chooser for one DROPDOWNLIST field: the module and the field's name go in
 * "infoStore_ddo", the list's reference key in "label_text" and the field's label as the search
 * hint. The pick comes back under REQUEST_FILE.
 */
public final class ListChooserClickListener implements View.OnClickListener {
    public final InfoStoreGridItemDeclarationActivity activity;
    public final String listReference;
    public final String label;
    public final String fieldName;
    public final int sectionIndex;
    public final int fieldIndex;
    public final int mode;

    public ListChooserClickListener(InfoStoreGridItemDeclarationActivity activity, String listReference, String label,
            String fieldName, int sectionIndex, int fieldIndex, int mode) {
        this.activity = activity;
        this.listReference = listReference;
        this.label = label;
        this.fieldName = fieldName;
        this.sectionIndex = sectionIndex;
        this.fieldIndex = fieldIndex;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        StringQuad request = new StringQuad();
        request.primary = activity.moduleName;
        request.secondary = fieldName;
        Intent intent = new Intent(activity, InfoStore_DropDownDBChooserActivity.class);
        intent.putExtra("infoStore_ddo", request);
        intent.putExtra("label_text", listReference);
        intent.putExtra("description", label);
        activity.startActivityForResult(intent, activity.REQUEST_FILE);
    }
}
