/*
 * Handles list-item clicks for many chooser and employee-search screens in one
 * AdapterView.OnItemClickListener: type picks the screen and activity holds it. Search screens
 * (types 0-3, 5, 7, 9, 12, 13, 15) hand the click to a static handler on their own activity class,
 * and type 11 calls the activity's onItemSelected. Dropdown choosers (4, 6, 8, 10, 14 and default)
 * turn the clicked label back into its model row and finish with RESULT_OK, which returns that
 * row's text and value to the screen that started them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.NDRequest_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.OBRequest_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.OvertimeRequest_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequest_DropdownDbChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOT_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOT_DropdownDbChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeRequest_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequest_DropdownDbChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoEmployee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSTopDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_CompOff_Approver_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.Overtime_FutureDate_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OT_FutureDate_DropdownDbChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.Overtime_PastDate_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.OT_PastDate_DropdownDbChooserActivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.attendance.planned.PlannedOtDropDownModel;
import app.overtime.model.OvertimeDropDownModel;
import dropdown.ContactRow;
import overtime.models.PastDateDropDownModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApproverItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Must match the class of activity, because each branch casts activity to its own type and a
     * mismatch fails with ClassCastException; any value other than 0 to 15 falls to the past-date
     * chooser branch.
     */
    public final int type;
    /**
     * The screen whose list was clicked; chooser branches read its adapter and lists directly and
     * call setResult and finish on it.
     */
    public final android.app.Activity activity;

    public ApproverItemClickListener(android.app.Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (this.type) {
            case 0:
                // Search branches pass the click through unchanged, with the activity as the
                // handler's first argument.
                ExtendedHours_Employee_SearchActivity.onEmployeeItemClick((ExtendedHours_Employee_SearchActivity) this.activity, parent, view, position, id);
                return;
            case 1:
                NDRequest_Employee_SearchActivity.onEmployeeItemClick((NDRequest_Employee_SearchActivity) this.activity, parent, view, position, id);
                return;
            case 2:
                OBRequest_Employee_SearchActivity.onEmployeeItemClick((OBRequest_Employee_SearchActivity) this.activity, parent, view, position, id);
                return;
            case 3:
                OvertimeRequest_Employee_SearchActivity.onEmployeeItemClick((OvertimeRequest_Employee_SearchActivity) this.activity, parent, view, position, id);
                return;
            // Chooser flow: the adapter's label at position is looked up in itemTexts, and that
            // index is then used in items, so the two lists must line up index for index. If the
            // label is missing, indexOf gives -1; if the same label appears twice, the first match
            // is used.
            case 4: {
                OvertimeRequest_DropdownDbChooserActivity overtimeRequest_DropdownDbChooserActivity = (OvertimeRequest_DropdownDbChooserActivity) this.activity;
                Intrinsics.checkNotNullParameter(overtimeRequest_DropdownDbChooserActivity, "activity");
                // The checkNotNull calls fail at once if the adapter or a list was never set,
                // before any result is written.
                ArrayAdapter arrayAdapter = overtimeRequest_DropdownDbChooserActivity.adapter;
                Intrinsics.checkNotNull(arrayAdapter);
                // Going through the label rather than the position picks the right row even when
                // the adapter's order differs from items: with the adapter showing ["B", "A"] and
                // itemTexts ["A", "B"], a click at position 0 reads "B", indexOf gives 1, and
                // items[1] is returned.
                String item = (String) arrayAdapter.getItem(position);
                ArrayList itemTexts = overtimeRequest_DropdownDbChooserActivity.itemTexts;
                Intrinsics.checkNotNull(itemTexts);
                int index = CollectionsKt.indexOf(itemTexts, item);
                ArrayList items = overtimeRequest_DropdownDbChooserActivity.items;
                Intrinsics.checkNotNull(items);
                String displayText = ((OvertimeDropDownModel) items.get(index)).textField;
                items = overtimeRequest_DropdownDbChooserActivity.items;
                Intrinsics.checkNotNull(items);
                String value = ((OvertimeDropDownModel) items.get(index)).valueField;
                // The calling screen reads the choice from the displaytext and value extras.
                Intent intent = new Intent();
                intent.putExtra("displaytext", displayText);
                intent.putExtra("value", value);
                // -1 is Activity.RESULT_OK; finish then closes the chooser so the result reaches
                // the screen that started it.
                overtimeRequest_DropdownDbChooserActivity.setResult(-1, intent);
                overtimeRequest_DropdownDbChooserActivity.finish();
                return;
            }
            case 5:
                PlannedOT_Employee_SearchActivity.onEmployeeItemClick((PlannedOT_Employee_SearchActivity) this.activity, parent, view, position, id);
                return;
            // Same label-to-row lookup as type 4, but through getAdapter(), displayTexts and
            // PlannedOtDropDownModel rows.
            case 6: {
                PlannedOT_DropdownDbChooserActivity plannedOT_DropdownDbChooserActivity = (PlannedOT_DropdownDbChooserActivity) this.activity;
                Intrinsics.checkNotNullParameter(plannedOT_DropdownDbChooserActivity, "activity");
                ArrayAdapter arrayAdapter = plannedOT_DropdownDbChooserActivity.getAdapter();
                Intrinsics.checkNotNull(arrayAdapter);
                String item = (String) arrayAdapter.getItem(position);
                ArrayList displayTexts = plannedOT_DropdownDbChooserActivity.displayTexts;
                Intrinsics.checkNotNull(displayTexts);
                int index = CollectionsKt.indexOf(displayTexts, item);
                ArrayList items = plannedOT_DropdownDbChooserActivity.items;
                Intrinsics.checkNotNull(items);
                String displayText = ((PlannedOtDropDownModel) items.get(index)).textField;
                items = plannedOT_DropdownDbChooserActivity.items;
                Intrinsics.checkNotNull(items);
                String value = ((PlannedOtDropDownModel) items.get(index)).valueField;
                Intent intent = new Intent();
                intent.putExtra("displaytext", displayText);
                intent.putExtra("value", value);
                plannedOT_DropdownDbChooserActivity.setResult(-1, intent);
                plannedOT_DropdownDbChooserActivity.finish();
                return;
            }
            case 7:
                PlannedOvertimeRequest_Employee_SearchActivity.onEmployeeItemClick((PlannedOvertimeRequest_Employee_SearchActivity) this.activity, parent, view, position, id);
                return;
            // Same lookup, with labels as the text list and the rows read as
            // OvertimeDropDownModel.
            case 8: {
                PlannedOvertimeRequest_DropdownDbChooserActivity plannedOvertimeRequest_DropdownDbChooserActivity = (PlannedOvertimeRequest_DropdownDbChooserActivity) this.activity;
                Intrinsics.checkNotNullParameter(plannedOvertimeRequest_DropdownDbChooserActivity, "activity");
                ArrayAdapter arrayAdapter = plannedOvertimeRequest_DropdownDbChooserActivity.adapter;
                Intrinsics.checkNotNull(arrayAdapter);
                String item = (String) arrayAdapter.getItem(position);
                ArrayList itemTexts = plannedOvertimeRequest_DropdownDbChooserActivity.labels;
                Intrinsics.checkNotNull(itemTexts);
                int index = CollectionsKt.indexOf(itemTexts, item);
                ArrayList items = plannedOvertimeRequest_DropdownDbChooserActivity.items;
                Intrinsics.checkNotNull(items);
                String displayText = ((OvertimeDropDownModel) items.get(index)).textField;
                items = plannedOvertimeRequest_DropdownDbChooserActivity.items;
                Intrinsics.checkNotNull(items);
                String value = ((OvertimeDropDownModel) items.get(index)).valueField;
                Intent intent = new Intent();
                intent.putExtra("displaytext", displayText);
                intent.putExtra("value", value);
                plannedOvertimeRequest_DropdownDbChooserActivity.setResult(-1, intent);
                plannedOvertimeRequest_DropdownDbChooserActivity.finish();
                return;
            }
            case 9:
                // This screen exposes handleItemClick rather than onEmployeeItemClick; the
                // arguments are the same.
                AttendanceTwoEmployee_SearchActivity.handleItemClick((AttendanceTwoEmployee_SearchActivity) this.activity, parent, view, position, id);
                return;
            // Contact chooser: the matched ContactRow supplies displaytext, value, relationship
            // and dob, and the activity adds label_text and name, so the caller receives six
            // extras instead of two.
            case 10: {
                ConfirmationDropDownDBChooserActivity confirmationDropDownDBChooserActivity = (ConfirmationDropDownDBChooserActivity) this.activity;
                Intrinsics.checkNotNullParameter(confirmationDropDownDBChooserActivity, "activity");
                ArrayAdapter arrayAdapter = confirmationDropDownDBChooserActivity.getAdapter();
                Intrinsics.checkNotNull(arrayAdapter);
                String item = (String) arrayAdapter.getItem(position);
                ArrayList displayNames = confirmationDropDownDBChooserActivity.getDisplayNames();
                Intrinsics.checkNotNull(displayNames);
                int index = CollectionsKt.indexOf(displayNames, item);
                ArrayList allItems = confirmationDropDownDBChooserActivity.getAllItems();
                Intrinsics.checkNotNull(allItems);
                // getAllItems() is read again before each field, each time at the same index.
                String displayText = ((ContactRow) allItems.get(index)).displayText;
                allItems = confirmationDropDownDBChooserActivity.getAllItems();
                Intrinsics.checkNotNull(allItems);
                String value = ((ContactRow) allItems.get(index)).value;
                allItems = confirmationDropDownDBChooserActivity.getAllItems();
                Intrinsics.checkNotNull(allItems);
                String relationship = ((ContactRow) allItems.get(index)).relationship;
                allItems = confirmationDropDownDBChooserActivity.getAllItems();
                Intrinsics.checkNotNull(allItems);
                String dob = ((ContactRow) allItems.get(index)).dob;
                Intent intent = new Intent();
                // label_text and name come from the activity, not from the row, so they are the
                // same whichever contact is picked.
                intent.putExtra("label_text", confirmationDropDownDBChooserActivity.getLabelText());
                intent.putExtra("displaytext", displayText);
                intent.putExtra("value", value);
                intent.putExtra("relationship", relationship);
                intent.putExtra("name", confirmationDropDownDBChooserActivity.getName());
                intent.putExtra("dob", dob);
                confirmationDropDownDBChooserActivity.setResult(-1, intent);
                confirmationDropDownDBChooserActivity.finish();
                return;
            }
            // The only branch that calls an instance method; the activity receives the same
            // parent, view, position and id.
            case 11:
                ((ERSTopDropDownDBChooserActivity) this.activity).onItemSelected(parent, view, position, id);
                return;
            case 12:
                Leave_CompOff_Approver_Employee_SearchActivity.onEmployeeItemClick((Leave_CompOff_Approver_Employee_SearchActivity) this.activity, parent, view, position, id);
                return;
            case 13:
                Overtime_FutureDate_Employee_SearchActivity.onEmployeeItemClick((Overtime_FutureDate_Employee_SearchActivity) this.activity, parent, view, position, id);
                return;
            // Same flow as type 4, with the entries read as OvertimeDropDownModel.
            case 14: {
                OT_FutureDate_DropdownDbChooserActivity oT_FutureDate_DropdownDbChooserActivity = (OT_FutureDate_DropdownDbChooserActivity) this.activity;
                Intrinsics.checkNotNullParameter(oT_FutureDate_DropdownDbChooserActivity, "activity");
                ArrayAdapter arrayAdapter = oT_FutureDate_DropdownDbChooserActivity.adapter;
                Intrinsics.checkNotNull(arrayAdapter);
                String item = (String) arrayAdapter.getItem(position);
                ArrayList itemTexts = oT_FutureDate_DropdownDbChooserActivity.itemTexts;
                Intrinsics.checkNotNull(itemTexts);
                int index = CollectionsKt.indexOf(itemTexts, item);
                ArrayList items = oT_FutureDate_DropdownDbChooserActivity.items;
                Intrinsics.checkNotNull(items);
                String displayText = ((OvertimeDropDownModel) items.get(index)).textField;
                items = oT_FutureDate_DropdownDbChooserActivity.items;
                Intrinsics.checkNotNull(items);
                String value = ((OvertimeDropDownModel) items.get(index)).valueField;
                Intent intent = new Intent();
                intent.putExtra("displaytext", displayText);
                intent.putExtra("value", value);
                oT_FutureDate_DropdownDbChooserActivity.setResult(-1, intent);
                oT_FutureDate_DropdownDbChooserActivity.finish();
                return;
            }
            case 15:
                Overtime_PastDate_Employee_SearchActivity.onEmployeeItemClick((Overtime_PastDate_Employee_SearchActivity) this.activity, parent, view, position, id);
                return;
            // Every type not matched above, such as 16, ends here: the same lookup over
            // displayTexts, with PastDateDropDownModel rows.
            default: {
                OT_PastDate_DropdownDbChooserActivity oT_PastDate_DropdownDbChooserActivity = (OT_PastDate_DropdownDbChooserActivity) this.activity;
                Intrinsics.checkNotNullParameter(oT_PastDate_DropdownDbChooserActivity, "activity");
                ArrayAdapter arrayAdapter = oT_PastDate_DropdownDbChooserActivity.adapter;
                Intrinsics.checkNotNull(arrayAdapter);
                String item = (String) arrayAdapter.getItem(position);
                ArrayList displayTexts = oT_PastDate_DropdownDbChooserActivity.displayTexts;
                Intrinsics.checkNotNull(displayTexts);
                int index = CollectionsKt.indexOf(displayTexts, item);
                ArrayList items = oT_PastDate_DropdownDbChooserActivity.items;
                Intrinsics.checkNotNull(items);
                String displayText = ((PastDateDropDownModel) items.get(index)).textField;
                items = oT_PastDate_DropdownDbChooserActivity.items;
                Intrinsics.checkNotNull(items);
                String value = ((PastDateDropDownModel) items.get(index)).valueField;
                Intent intent = new Intent();
                intent.putExtra("displaytext", displayText);
                intent.putExtra("value", value);
                oT_PastDate_DropdownDbChooserActivity.setResult(-1, intent);
                oT_PastDate_DropdownDbChooserActivity.finish();
                return;
            }
        }
    }
}
