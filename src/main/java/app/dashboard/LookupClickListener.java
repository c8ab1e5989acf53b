/*
 * Opens the drop-down chooser screen when a lookup field is tapped. It passes the module name, the
 * field label as both label and description, and the value now pending at the given section and
 * row.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreDeclarations;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStore_DropDownDBChooserActivity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.model.StringQuad;

public final class LookupClickListener implements View.OnClickListener {

    public final InfoStoreDeclarations store;
    public final String label;
    public final int section;
    public final int row;

    public LookupClickListener(InfoStoreDeclarations store, String label, int section, int row) {
        this.store = store;
        this.label = label;
        this.section = section;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(store, InfoStore_DropDownDBChooserActivity.class);
        StringQuad ddo = new StringQuad();
        ddo.primary = store.moduleName;
        i.putExtra("infoStore_ddo", ddo);
        i.putExtra("label_text", label);
        i.putExtra("description", label);
        // pendingList.get(section).get(row) must hold a String or null, or the cast throws
        // ClassCastException.
        i.putExtra("selected_value", (String) ((ArrayList) store.pendingList.get(section)).get(row));
        // Under the startActivityForResult contract, the chosen result is delivered to store's
        // onActivityResult tagged with request code 235.
        store.startActivityForResult(i, 235);
    }
}
