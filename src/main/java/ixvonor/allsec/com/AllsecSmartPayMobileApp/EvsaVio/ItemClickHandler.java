/*
 * Handles list item taps for three screens, chosen by kind: the add-new activity, its view/edit
 * variant and the dropdown chooser. For the first two it only delegates to a static method. For
 * the chooser it finds the tapped entry and returns its fields to the calling activity. The cast
 * of target must match kind, or a tap throws ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import common.BaseActivity;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import common.Checks;

import app.evsavio.model.EvsaVioDropDownDBModel;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    // Selects which screen's item-click handling runs.
    public final int kind;
    public final BaseActivity target;

    public ItemClickHandler(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.target = baseActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.kind;
        BaseActivity baseActivity = this.target;
        switch (i2) {
            case 0:
                EvsaVio_AddNew_Activity.onItemClick((EvsaVio_AddNew_Activity) baseActivity, adapterView, view, i, j);
                return;
            case 1:
                EvsaVio_AddNew_ViewEdit_Activity.handleItemClick((EvsaVio_AddNew_ViewEdit_Activity) baseActivity, adapterView, view, i, j);
                return;
            default:
                // Any kind other than 0 or 1 treats target as the dropdown chooser.
                EvsaVio_DropDownDBChooserActivity evsaVio_DropDownDBChooserActivity = (EvsaVio_DropDownDBChooserActivity) baseActivity;
                ArrayAdapter arrayAdapter = evsaVio_DropDownDBChooserActivity.adapter;
                Checks.checkNotNull(arrayAdapter);
                // The shown text is taken from the adapter at the tapped position, then matched in
                // displayNames to find the index into items, so adapter order and items order need
                // not be the same.
                String str = (String) arrayAdapter.getItem(i);
                ArrayList arrayList = evsaVio_DropDownDBChooserActivity.displayNames;
                Checks.checkNotNull(arrayList);
                // indexOf returns the first match, so with displayNames ["A","B","A"] a tap on
                // either "A" picks items[0]; text missing from displayNames gives -1, and the get
                // calls below throw.
                int indexOf = CollectionsKt.indexOf(arrayList, str);
                ArrayList arrayList2 = evsaVio_DropDownDBChooserActivity.items;
                Checks.checkNotNull(arrayList2);
                String str2 = ((EvsaVioDropDownDBModel) arrayList2.get(indexOf)).textField;
                ArrayList arrayList3 = evsaVio_DropDownDBChooserActivity.items;
                Checks.checkNotNull(arrayList3);
                String str3 = ((EvsaVioDropDownDBModel) arrayList3.get(indexOf)).valueField;
                ArrayList arrayList4 = evsaVio_DropDownDBChooserActivity.items;
                Checks.checkNotNull(arrayList4);
                String str4 = ((EvsaVioDropDownDBModel) arrayList4.get(indexOf)).n_seq;
                ArrayList arrayList5 = evsaVio_DropDownDBChooserActivity.items;
                Checks.checkNotNull(arrayList5);
                String str5 = ((EvsaVioDropDownDBModel) arrayList5.get(indexOf)).bankName;
                // Unlike dataSource, position is not checked for null before it is put in the
                // intent.
                Integer num = evsaVio_DropDownDBChooserActivity.position;
                String str6 = evsaVio_DropDownDBChooserActivity.dataSource;
                Checks.checkNotNull(str6);
                // These extra keys are what the receiving activity reads, so renaming one breaks
                // the hand-off.
                Intent intent = new Intent();
                intent.putExtra("n_seq", str4);
                intent.putExtra("displaytext", str2);
                intent.putExtra("value", str3);
                intent.putExtra("bankName", str5);
                intent.putExtra("headerID", evsaVio_DropDownDBChooserActivity.headerId);
                intent.putExtra("description", evsaVio_DropDownDBChooserActivity.description);
                intent.putExtra("position", num);
                intent.putExtra("DATASOURCE", str6);
                // -1 is RESULT_OK, so the caller's onActivityResult gets these extras; finish then
                // closes the chooser.
                evsaVio_DropDownDBChooserActivity.setResult(-1, intent);
                evsaVio_DropDownDBChooserActivity.finish();
                return;
        }
    }
}
