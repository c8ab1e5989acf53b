/*
 * Applies the item a user picked in an Android dialog back to the screen or list row that opened
 * it, or moves to another screen after an acknowledgement. Each instance pairs an action code with
 * a payload object. onClick switches on the code and casts the payload to the type that code
 * expects. It reads the picked position from the which argument. Many branches copy the picked
 * label into a text field, store the matching code or value from a parallel list on the owning
 * screen or in an adapter's static maps, and dismiss the dialog; others start a menu activity with
 * a pageno extra or only dismiss.
 */
package app.attachment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceCorrectionActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceEditSavedSubmit;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTimeTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDashBoardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceFormTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogPickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import app.actions.CorrectionApprovalAdapter;
import app.actions.PickerTouchListener;
import app.adapters.AttachmentAdapter;
import app.calendar.model.ApprovalItem;
import app.calendar.model.StringHolder;
import model.FormRecord;
import model.FormOption;
import app.data.CorrectionTypeItem;
import app.data.ItemCodeItem;
import app.data.StringTriple;
import app.employee.CodePair;
import app.items.ListItem;
import app.network.ResponseDispatcher;
import app.report.model.SubGroup;
import app.report.model.TripleStringModel;
import app.report.model.ValueItem;
import app.travel.CellTouchListener;
import app.travel.TravelAdapter;
import approval.ApprovalAdapter;
import approval.ResponseCallback;
import form.FormAdapter;
import form.RowViewHolder;
import reimbursement.ClaimArrayAdapter;
import reimbursement.ClaimListAdapter;
import reimbursement.JourneyAdapter;
import reimbursement.ReimbursementAdapter;
import reimbursement.ResponseHandler;
import reimbursement.ResponseHandler2;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import android.view.View;

// Shared dialog click handler; the action code selects which screen's selection is applied.
public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick and so fixes the runtime type the payload must have; for
     * example, 18 needs a form.PickerTouchListener and 17 a CellTouchListener.
     */
    public final int action;
    /**
     * The object whose fields the chosen branch reads and writes. If its type does not match the
     * code, the cast fails with ClassCastException only when the dialog is clicked, not at
     * construction.
     */
    public final Object payload;

    /**
     * Stores the pair without checking it, so any code outside 0 to 28 reaches the default branch.
     */
    public DialogClickListener(int action, Object payload) {
        this.action = action;
        this.payload = payload;
    }

    /**
     * For picker dialogs, which is the position of the tapped item. For button dialogs it is a
     * button constant. Only the picker branches use it as a list index.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int code = this.action;
        Object object = this.payload;
        switch (code) {
            // Runs for any code that has no case label below, such as 29. It needs an
            // AttendanceFormTouchListener on an Attendance_V1FormActivity. The label comes from
            // filteredLabels and reasonCode from filteredItems at the same index, so the two lists
            // must stay in the same order.
            default:
                ((AttendanceFormTouchListener) object).activity.inputRemarksDate.setText((CharSequence) ((Attendance_V1FormActivity) ((AttendanceFormTouchListener) object).activity).filteredLabels.get(which));
                ((Attendance_V1FormActivity) ((AttendanceFormTouchListener) object).activity).reasonCode = ((StringTriple) ((Attendance_V1FormActivity) ((AttendanceFormTouchListener) object).activity).filteredItems.get(which)).first;
                dialog.dismiss();
                return;
            // Shows the typeLabels entry and keeps the code of the typeOptions entry at the same
            // position as shiftId.
            case 28:
                ((AttendanceFormTouchListener) object).activity.inputAttendanceDate.setText((CharSequence) ((Attendance_V1FormActivity) ((AttendanceFormTouchListener) object).activity).typeLabels.get(which));
                ((Attendance_V1FormActivity) ((AttendanceFormTouchListener) object).activity).shiftId = ((ItemCodeItem) ((Attendance_V1FormActivity) ((AttendanceFormTouchListener) object).activity).typeOptions.get(which)).code;
                dialog.dismiss();
                return;
            // The dialog is dismissed before select_Correction_Type runs, so that call runs with
            // the picker already closed. Its argument is the code of the rawItems entry at the
            // tapped position.
            case 27:
                ((AttendanceFormTouchListener) object).activity.inputDate.setText((CharSequence) ((Attendance_V1FormActivity) ((AttendanceFormTouchListener) object).activity).itemLabels.get(which));
                dialog.dismiss();
                ((Attendance_V1FormActivity) ((AttendanceFormTouchListener) object).activity).select_Correction_Type(((CorrectionTypeItem) ((Attendance_V1FormActivity) ((AttendanceFormTouchListener) object).activity).rawItems.get(which)).code);
                return;
            // The visible text comes from leav_request_Listdata, and searchLeaveTypeValue comes
            // from leav_History_Listdata at the same index, so both lists must have the same
            // length and order.
            case 26:
                ((TextInputEditText) ((DialogPickerTouchListener) object).editText).setText((CharSequence) ((AttendanceDashBoardEmployee) ((DialogPickerTouchListener) object).host).leav_request_Listdata.get(which));
                dialog.dismiss();
                ((AttendanceDashBoardEmployee) ((DialogPickerTouchListener) object).host).searchLeaveTypeValue = ((CodePair) ((AttendanceDashBoardEmployee) ((DialogPickerTouchListener) object).host).leav_History_Listdata.get(which)).value;
                return;
            // Same as 26, but the host is an AttendanceDashBoardApprover.
            case 25:
                ((TextInputEditText) ((DialogPickerTouchListener) object).editText).setText((CharSequence) ((AttendanceDashBoardApprover) ((DialogPickerTouchListener) object).host).leav_request_Listdata.get(which));
                dialog.dismiss();
                ((AttendanceDashBoardApprover) ((DialogPickerTouchListener) object).host).searchLeaveTypeValue = ((CodePair) ((AttendanceDashBoardApprover) ((DialogPickerTouchListener) object).host).leav_History_Listdata.get(which)).value;
                return;
            // The label comes from activityList, and activityId is the StringHolder value at the
            // same index of outTimeList.
            case 24:
                ((AttendanceTimeTouchListener) object).activity.activityEditText.setText((CharSequence) ((AttendanceEditSavedSubmit) ((AttendanceTimeTouchListener) object).activity).activityList.get(which));
                dialog.dismiss();
                ((AttendanceEditSavedSubmit) ((AttendanceTimeTouchListener) object).activity).activityId = ((StringHolder) ((AttendanceEditSavedSubmit) ((AttendanceTimeTouchListener) object).activity).outTimeList.get(which)).value;
                return;
            // shiftId takes the text of the ListItem in inTimeList, not the label shown from
            // shiftList.
            case 23:
                ((AttendanceTimeTouchListener) object).activity.shiftEditText.setText((CharSequence) ((AttendanceEditSavedSubmit) ((AttendanceTimeTouchListener) object).activity).shiftList.get(which));
                dialog.dismiss();
                ((AttendanceEditSavedSubmit) ((AttendanceTimeTouchListener) object).activity).shiftId = ((ListItem) ((AttendanceEditSavedSubmit) ((AttendanceTimeTouchListener) object).activity).inTimeList.get(which)).text;
                return;
            // Fills notesField from locationList and approverValue from the StringHolder in
            // shiftList at the same index.
            case 22:
                ((AttendanceTouchListener2) object).screen.notesField.setText((CharSequence) ((AttendanceCorrectionActivity) ((AttendanceTouchListener2) object).screen).locationList.get(which));
                dialog.dismiss();
                ((AttendanceCorrectionActivity) ((AttendanceTouchListener2) object).screen).approverValue = ((StringHolder) ((AttendanceCorrectionActivity) ((AttendanceTouchListener2) object).screen).shiftList.get(which)).value;
                return;
            // outTimeField gets the inTimeList label, and messageText gets the text of the
            // reasonList entry at that index.
            case 21:
                ((AttendanceCorrectionActivity) ((AttendanceTouchListener2) object).screen).outTimeField.setText((CharSequence) ((AttendanceCorrectionActivity) ((AttendanceTouchListener2) object).screen).inTimeList.get(which));
                dialog.dismiss();
                ((AttendanceCorrectionActivity) ((AttendanceTouchListener2) object).screen).messageText = ((ListItem) ((AttendanceCorrectionActivity) ((AttendanceTouchListener2) object).screen).reasonList.get(which)).text;
                return;
            // Picks a correction type. Besides showing the label, it stores the position in
            // pageIndex and the item's value in pageTitle. It then shows or hides each section
            // from that ApprovalItem's flags.
            case 20:
                ((AttendanceCorrectionActivity) ((AttendanceTouchListener2) object).screen).inTimeField.setText((CharSequence) ((AttendanceCorrectionActivity) ((AttendanceTouchListener2) object).screen).dateList.get(which));
                dialog.dismiss();
                AttendanceTouchListener2 attendanceTouchListener2 = (AttendanceTouchListener2) this.payload;
                AttendanceCorrectionActivity attendanceCorrectionActivity = (AttendanceCorrectionActivity) attendanceTouchListener2.screen;
                attendanceCorrectionActivity.pageIndex = which;
                attendanceCorrectionActivity.pageTitle = ((ApprovalItem) ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).outTimeList.get(which)).value;
                // enableDate Y shows headerLayout. Any other value hides it and clears
                // messageText, so text from an earlier pick does not stay behind.
                if (((ApprovalItem) ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).outTimeList.get(which)).enableDate.equals("Y")) {
                    ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).headerLayout.setVisibility(View.VISIBLE);
                } else {
                    ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).headerLayout.setVisibility(View.GONE);
                    ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).messageText = "";
                }
                if (((ApprovalItem) ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).outTimeList.get(which)).enableFromToDate.equals("Y")) {
                }
                ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).footerLayout.setVisibility(View.GONE);
                AttendanceCorrectionActivity attendanceCorrectionActivity2 = (AttendanceCorrectionActivity) attendanceTouchListener2.screen;
                // footerLayout has just been hidden whatever the item. The flags are compared with
                // equals, so only an exact uppercase Y counts as on.
                if (((ApprovalItem) ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).outTimeList.get(which)).enableFromToTime.equals("Y")) {
                    attendanceCorrectionActivity2.contentLayout.setVisibility(View.VISIBLE);
                } else {
                    attendanceCorrectionActivity2.contentLayout.setVisibility(View.GONE);
                }
                AttendanceCorrectionActivity attendanceCorrectionActivity3 = (AttendanceCorrectionActivity) attendanceTouchListener2.screen;
                if (((ApprovalItem) ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).outTimeList.get(which)).enableShift.equals("Y")) {
                    attendanceCorrectionActivity3.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    attendanceCorrectionActivity3.bottomLayout.setVisibility(View.GONE);
                }
                AttendanceCorrectionActivity attendanceCorrectionActivity4 = (AttendanceCorrectionActivity) attendanceTouchListener2.screen;
                // actualInOut and workedHours are tested for N instead of Y, so any value other
                // than N shows shiftLayout or locationLayout. Example: an item with enableDate Y,
                // enableShift N and actualInOut X shows headerLayout and shiftLayout and hides
                // bottomLayout.
                if (((ApprovalItem) ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).outTimeList.get(which)).actualInOut.equals("N")) {
                    attendanceCorrectionActivity4.shiftLayout.setVisibility(View.GONE);
                } else {
                    ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).shiftLayout.setVisibility(View.VISIBLE);
                }
                AttendanceCorrectionActivity attendanceCorrectionActivity5 = (AttendanceCorrectionActivity) attendanceTouchListener2.screen;
                if (((ApprovalItem) ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).outTimeList.get(which)).workedHours.equals("N")) {
                    attendanceCorrectionActivity5.locationLayout.setVisibility(View.GONE);
                } else {
                    ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).locationLayout.setVisibility(View.VISIBLE);
                }
                // reasonLayout is the last section set, and both branches return here, so control
                // never falls through into case 19.
                if (((ApprovalItem) ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).outTimeList.get(which)).enableActivity.equals("Y")) {
                    ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).reasonLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    ((AttendanceCorrectionActivity) attendanceTouchListener2.screen).reasonLayout.setVisibility(View.GONE);
                    return;
                }
            // Only closes the dialog. Cases 0, 1 and 2 below do the same, and none of them reads
            // which.
            case 19:
                dialog.dismiss();
                return;
            // Form row picker. The payload's position is the adapter row, and which is the chosen
            // option. The choice is kept in FormAdapter's static maps keyed by row, so every
            // FormAdapter instance sees the same selections.
            case 18:
                form.PickerTouchListener pickerTouchListener = (form.PickerTouchListener) this.payload;
                ((RowViewHolder) pickerTouchListener.editText).secondEdit.setText((CharSequence) ((FormAdapter) pickerTouchListener.target).choices.get(which));
                FormAdapter.selectedIndices.put(pickerTouchListener.position, which);
                FormAdapter.selectedCodes.put(pickerTouchListener.position, ((FormOption) ((FormAdapter) pickerTouchListener.target).options.get(which)).code);
                FormAdapter.selectedLabels.put(pickerTouchListener.position, ((FormOption) ((FormAdapter) pickerTouchListener.target).options.get(which)).label);
                // Reads back the code just stored, which is the code of the chosen option.
                String str13 = (String) FormAdapter.selectedCodes.get(pickerTouchListener.position);
                // An exclusive option sets every row's first column text to 0. Otherwise every row
                // gets the defaultText of the picker's own row. Example: with 3 records, a
                // non-exclusive pick on row 1 whose defaultText is 5 stores 5 at keys 0, 1 and 2.
                if (((FormOption) ((FormAdapter) pickerTouchListener.target).options.get(which)).exclusive.equals("Y")) {
                    for (int i20 = 0; i20 < FormAdapter.records.size(); i20++) {
                        FormAdapter.firstColumnTexts.put(i20, "0");
                    }
                } else {
                    for (int i21 = 0; i21 < FormAdapter.records.size(); i21++) {
                        FormAdapter.firstColumnTexts.put(i21, ((FormRecord) FormAdapter.records.get(pickerTouchListener.position)).defaultText);
                    }
                }
                // Every row's rowCodes entry becomes the chosen code, so one pick applies to all
                // rows. notifyDataSetChanged then rebinds the list before the dialog closes.
                for (int i22 = 0; i22 < FormAdapter.records.size(); i22++) {
                    FormAdapter.rowCodes.put(i22, str13);
                }
                ((FormAdapter) pickerTouchListener.target).notifyDataSetChanged();
                dialog.dismiss();
                return;
            case 17:
                // Hotel picker for a travel row. The shown name comes from this row's array in
                // typeLists. The stored name and code come from the row's hotelList entry at the
                // same index: second is the name and first is the code.
                CellTouchListener cellTouchListener = (CellTouchListener) this.payload;
                cellTouchListener.holder.nameView.setText(((String[]) cellTouchListener.adapter.typeLists.get(cellTouchListener.position))[which]);
                TravelAdapter.selectedIndexes.put(cellTouchListener.position, which);
                TravelAdapter.nameTexts.put(cellTouchListener.position, ((TripleStringModel) ((SubGroup) TravelAdapter.items.get(cellTouchListener.position)).hotelList.get(which)).second);
                TravelAdapter.codeTexts.put(cellTouchListener.position, ((TripleStringModel) ((SubGroup) TravelAdapter.items.get(cellTouchListener.position)).hotelList.get(which)).first);
                cellTouchListener.adapter.notifyDataSetChanged();
                dialog.dismiss();
                return;
            case 16:
                // Occupancy picker. It stores the index and the ValueItem value for the row, then
                // refreshes the adapter so the row redraws.
                CellTouchListener cellTouchListener2 = (CellTouchListener) this.payload;
                cellTouchListener2.holder.occupancyField.setText((String) cellTouchListener2.adapter.occupancyLabels.get(which));
                TravelAdapter.occupancySelections.put(cellTouchListener2.position, which);
                TravelAdapter.occupancyTexts.put(cellTouchListener2.position, ((ValueItem) cellTouchListener2.adapter.occupancyOptions.get(which)).value);
                cellTouchListener2.adapter.notifyDataSetChanged();
                dialog.dismiss();
                return;
            // Cases 15, 14, 13, 12 and 3 share one shape. The adapter's string field picks
            // Menu_Container_Activity for V1 or SlidingDrawer for V, each with pageno 7. Any other
            // value returns before starting an activity or applying the slide transition. These
            // branches do not dismiss the dialog themselves.
            case 15:
                // The transition call after either branch casts the adapter's context to Activity,
                // so the adapter must have been built with an Activity context.
                if (((JourneyAdapter) ((ResponseDispatcher) object).target).journeyKey.equals("V1")) {
                    Intent q_Containered_Passbook2 = new Intent(((JourneyAdapter) ((ResponseDispatcher) object).target).context, Menu_Container_Activity.class);
                    q_Containered_Passbook2.putExtra("pageno", 7);
                    ((JourneyAdapter) ((ResponseDispatcher) object).target).context.startActivity(q_Containered_Passbook2);
                } else if (!((JourneyAdapter) ((ResponseDispatcher) object).target).journeyKey.equals("V")) {
                    return;
                } else {
                    Intent q_Containered_Passbook3 = new Intent(((JourneyAdapter) ((ResponseDispatcher) object).target).context, SlidingDrawer.class);
                    q_Containered_Passbook3.putExtra("pageno", 7);
                    ((JourneyAdapter) ((ResponseDispatcher) object).target).context.startActivity(q_Containered_Passbook3);
                }
                ((Activity) ((JourneyAdapter) ((ResponseDispatcher) object).target).context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            // Same shape as 15, keyed on designVersion of the ClaimListAdapter held by a
            // ResponseHandler2.
            case 14:
                if (((ClaimListAdapter) ((ResponseHandler2) object).owner).designVersion.equals("V1")) {
                    Intent responseBodyIntent5 = new Intent(((ClaimListAdapter) ((ResponseHandler2) object).owner).context, Menu_Container_Activity.class);
                    responseBodyIntent5.putExtra("pageno", 7);
                    ((ClaimListAdapter) ((ResponseHandler2) object).owner).context.startActivity(responseBodyIntent5);
                } else if (!((ClaimListAdapter) ((ResponseHandler2) object).owner).designVersion.equals("V")) {
                    return;
                } else {
                    Intent responseBodyIntent6 = new Intent(((ClaimListAdapter) ((ResponseHandler2) object).owner).context, SlidingDrawer.class);
                    responseBodyIntent6.putExtra("pageno", 7);
                    ((ClaimListAdapter) ((ResponseHandler2) object).owner).context.startActivity(responseBodyIntent6);
                }
                ((Activity) ((ClaimListAdapter) ((ResponseHandler2) object).owner).context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            // Same shape, here keyed on the ReimbursementAdapter's departmentName field.
            case 13:
                if (((ReimbursementAdapter) ((ResponseHandler) object).adapter).departmentName.equals("V1")) {
                    Intent responseBodyIntent3 = new Intent(((ReimbursementAdapter) ((ResponseHandler) object).adapter).context, Menu_Container_Activity.class);
                    responseBodyIntent3.putExtra("pageno", 7);
                    ((ReimbursementAdapter) ((ResponseHandler) object).adapter).context.startActivity(responseBodyIntent3);
                } else if (!((ReimbursementAdapter) ((ResponseHandler) object).adapter).departmentName.equals("V")) {
                    return;
                } else {
                    Intent responseBodyIntent4 = new Intent(((ReimbursementAdapter) ((ResponseHandler) object).adapter).context, SlidingDrawer.class);
                    responseBodyIntent4.putExtra("pageno", 7);
                    ((ReimbursementAdapter) ((ResponseHandler) object).adapter).context.startActivity(responseBodyIntent4);
                }
                ((Activity) ((ReimbursementAdapter) ((ResponseHandler) object).adapter).context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            // Same shape for a ClaimArrayAdapter reached through a ResponseDispatcher.
            case 12:
                if (((ClaimArrayAdapter) ((ResponseDispatcher) object).target).designVersion.equals("V1")) {
                    Intent q_Containered_Passbook4 = new Intent(((ClaimArrayAdapter) ((ResponseDispatcher) object).target).context, Menu_Container_Activity.class);
                    q_Containered_Passbook4.putExtra("pageno", 7);
                    ((ClaimArrayAdapter) ((ResponseDispatcher) object).target).context.startActivity(q_Containered_Passbook4);
                } else if (!((ClaimArrayAdapter) ((ResponseDispatcher) object).target).designVersion.equals("V")) {
                    return;
                } else {
                    Intent q_Containered_Passbook5 = new Intent(((ClaimArrayAdapter) ((ResponseDispatcher) object).target).context, SlidingDrawer.class);
                    q_Containered_Passbook5.putExtra("pageno", 7);
                    ((ClaimArrayAdapter) ((ResponseDispatcher) object).target).context.startActivity(q_Containered_Passbook5);
                }
                ((Activity) ((ClaimArrayAdapter) ((ResponseDispatcher) object).target).context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            // Always opens Menu_Container_Activity with pageno 23, with no version check and no
            // transition, then dismisses.
            case 11:
                Intent q_Containered_Passbook6 = new Intent(((ResponseCallback) object).owner.context, Menu_Container_Activity.class);
                q_Containered_Passbook6.putExtra("pageno", 23);
                ((ResponseCallback) object).owner.context.startActivity(q_Containered_Passbook6);
                dialog.dismiss();
                return;
            case 10:
                // Approval-row picker. The label goes to extraField. The CodePair value at the
                // same index in extra is written into actionTypes at this row's index and also
                // into the owner TextView. extra must be an ArrayList in the same order as items.
                PickerTouchListener pickerTouchListener5 = (PickerTouchListener) object;
                ((TextInputEditText) pickerTouchListener5.extraField).setText((CharSequence) pickerTouchListener5.items.get(which));
                ((ApprovalAdapter) pickerTouchListener5.target).actionTypes.set(pickerTouchListener5.index, ((CodePair) ((ArrayList) pickerTouchListener5.extra).get(which)).value);
                ((TextView) pickerTouchListener5.owner).setText(((CodePair) ((ArrayList) pickerTouchListener5.extra).get(which)).value);
                dialog.dismiss();
                return;
            case 9:
                // Only dismisses. An exception from dismiss is printed and swallowed, so it never
                // leaves onClick.
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e19) {
                    e19.printStackTrace();
                    return;
                }
            case 8:
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e20) {
                    e20.printStackTrace();
                    return;
                }
            case 7:
                // Like case 10, but writes statusCodes of the ApprovalAdapter from
                // app.leave.callbacks2.
                PickerTouchListener pickerTouchListener3 = (PickerTouchListener) object;
                ((TextInputEditText) pickerTouchListener3.extraField).setText((CharSequence) pickerTouchListener3.items.get(which));
                ((app.leave.callbacks2.ApprovalAdapter) pickerTouchListener3.target).statusCodes.set(pickerTouchListener3.index, ((CodePair) ((ArrayList) pickerTouchListener3.extra).get(which)).value);
                ((TextView) pickerTouchListener3.owner).setText(((CodePair) ((ArrayList) pickerTouchListener3.extra).get(which)).value);
                dialog.dismiss();
                return;
            case 6:
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e21) {
                    e21.printStackTrace();
                    return;
                }
            case 5:
                // Like case 10 for CorrectionApprovalAdapter.statuses, except that the owner text
                // is set before the list entry.
                PickerTouchListener pickerTouchListener6 = (PickerTouchListener) object;
                ((TextInputEditText) pickerTouchListener6.extraField).setText((CharSequence) pickerTouchListener6.items.get(which));
                ((TextView) pickerTouchListener6.owner).setText(((CodePair) ((ArrayList) pickerTouchListener6.extra).get(which)).value);
                ((CorrectionApprovalAdapter) pickerTouchListener6.target).statuses.set(pickerTouchListener6.index, ((CodePair) ((ArrayList) pickerTouchListener6.extra).get(which)).value);
                dialog.dismiss();
                return;
            case 4:
                try {
                    dialog.dismiss();
                    return;
                } catch (Exception e22) {
                    e22.printStackTrace();
                    return;
                }
            case 3:
                // Same navigation shape as 15, for an AttachmentAdapter reached through a
                // ResponseDispatcher.
                if (((AttachmentAdapter) ((ResponseDispatcher) object).target).designVersion.equals("V1")) {
                    Intent q_Containered_Passbook7 = new Intent(((AttachmentAdapter) ((ResponseDispatcher) object).target).context, Menu_Container_Activity.class);
                    q_Containered_Passbook7.putExtra("pageno", 7);
                    ((AttachmentAdapter) ((ResponseDispatcher) object).target).context.startActivity(q_Containered_Passbook7);
                } else if (!((AttachmentAdapter) ((ResponseDispatcher) object).target).designVersion.equals("V")) {
                    return;
                } else {
                    Intent q_Containered_Passbook8 = new Intent(((AttachmentAdapter) ((ResponseDispatcher) object).target).context, SlidingDrawer.class);
                    q_Containered_Passbook8.putExtra("pageno", 7);
                    ((AttachmentAdapter) ((ResponseDispatcher) object).target).context.startActivity(q_Containered_Passbook8);
                }
                ((Activity) ((AttachmentAdapter) ((ResponseDispatcher) object).target).context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            case 2:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            // The Ok button in ReportFragment's save dialog uses code 0, so it ends here and only
            // closes the dialog.
            case 0:
                dialog.dismiss();
                return;
        }
    }
}
