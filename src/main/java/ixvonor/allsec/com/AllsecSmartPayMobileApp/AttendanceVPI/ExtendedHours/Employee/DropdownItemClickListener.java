/*
 * Handles a tap in the dropdown chooser and returns the chosen entry to the caller. It reads the
 * tapped label from the activity's adapter and finds that label's index in the activity's labels
 * list. It then reads textField and valueField from items at that index. They go back as the
 * "displaytext" and "value" extras, and the chooser finishes. labels and items must be parallel
 * lists with one entry per index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import attendance.extendedhours.model.ExtendedHoursDropDownModel;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final ExtendedHours_DropdownDbChooserActivity activity;

    public DropdownItemClickListener(ExtendedHours_DropdownDbChooserActivity extendedHours_DropdownDbChooserActivity) {
        this.activity = extendedHours_DropdownDbChooserActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        ExtendedHours_DropdownDbChooserActivity extendedHours_DropdownDbChooserActivity = this.activity;
        Intrinsics.checkNotNullParameter(extendedHours_DropdownDbChooserActivity, "activity");
        ArrayAdapter<String> arrayAdapter = extendedHours_DropdownDbChooserActivity.adapter;
        Intrinsics.checkNotNull(arrayAdapter);
        // The label is looked up by text rather than using i directly, so the adapter's position
        // need not match the index in labels.
        String item = arrayAdapter.getItem(i);
        ArrayList<String> arrayList = extendedHours_DropdownDbChooserActivity.labels;
        Intrinsics.checkNotNull(arrayList);
        // With duplicate labels indexOf gives the first match, so the first such item is returned.
        // A label missing from labels gives -1, and the get below then throws.
        int iIndexOf = CollectionsKt.indexOf((List<? extends String>) arrayList, item);
        ArrayList<ExtendedHoursDropDownModel> arrayList2 = extendedHours_DropdownDbChooserActivity.items;
        Intrinsics.checkNotNull(arrayList2);
        String str = arrayList2.get(iIndexOf).textField;
        ArrayList<ExtendedHoursDropDownModel> arrayList3 = extendedHours_DropdownDbChooserActivity.items;
        Intrinsics.checkNotNull(arrayList3);
        String str2 = arrayList3.get(iIndexOf).valueField;
        Intent intent = new Intent();
        intent.putExtra("displaytext", str);
        intent.putExtra("value", str2);
        // -1 is Activity.RESULT_OK, so the caller treats this as a successful pick.
        extendedHours_DropdownDbChooserActivity.setResult(-1, intent);
        extendedHours_DropdownDbChooserActivity.finish();
    }
}
