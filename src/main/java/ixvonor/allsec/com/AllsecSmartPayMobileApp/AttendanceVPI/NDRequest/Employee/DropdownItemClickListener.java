/*
 * Turns a tap on a list row into an activity result. The tapped text is mapped back to its
 * DropDownModel through displayTexts, and that model's text and value fields are returned to the
 * caller before the chooser activity finishes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import kotlin.collections.CollectionsKt;
import app.requests.DropDownModel;

import java.util.ArrayList;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final NDRequest_DropdownDbChooserActivity activity;

    public DropdownItemClickListener(NDRequest_DropdownDbChooserActivity nDRequest_DropdownDbChooserActivity) {
        this.activity = nDRequest_DropdownDbChooserActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        NDRequest_DropdownDbChooserActivity nDRequest_DropdownDbChooserActivity = this.activity;
        ArrayAdapter<String> arrayAdapter = nDRequest_DropdownDbChooserActivity.adapter;
        String item = arrayAdapter.getItem(i);
        ArrayList<String> arrayList = nDRequest_DropdownDbChooserActivity.displayTexts;
        // The lookup goes through the item's text rather than the position i, so displayTexts and
        // items must be in the same order. With duplicate texts the first match wins. A text that
        // is not found gives -1, and get then throws.
        int c = CollectionsKt.indexOf(arrayList, item);
        ArrayList<DropDownModel> arrayList2 = nDRequest_DropdownDbChooserActivity.items;
        String textField = arrayList2.get(c).textField;
        ArrayList<DropDownModel> arrayList3 = nDRequest_DropdownDbChooserActivity.items;
        String valueField = arrayList3.get(c).valueField;
        Intent intent3 = new Intent();
        intent3.putExtra("displaytext", textField);
        intent3.putExtra("value", valueField);
        // -1 equals Activity.RESULT_OK. The two extras, displaytext and value, are the only data
        // returned.
        nDRequest_DropdownDbChooserActivity.setResult(-1, intent3);
        nDRequest_DropdownDbChooserActivity.finish();
    }
}
