/*
 * Routes a tap on a list row to one action picked by kind and run against the screen in target.
 * Kinds 0 to 7, 10 to 12 and 17 to 28 read the tapped row from that screen's adapter, copy its
 * fields into a Bundle and start a details activity with an animation. Kinds 9 and 13 to 15 map
 * the tapped name back to a stored row, return it through setResult and finish. Kind 8 and all
 * unlisted kinds toggle a row checkbox into a selection list, and kind 16 confirms a language
 * change.
 */
package app.adapters2;

import app.leave.callbacks.ApprovedCancellationsFragment;
import app.leave.callbacks.ApprovedLeaveFragment;
import app.leave.callbacks.PendingCancellationsFragment;
import app.leave.callbacks.PendingLeaveFragment;
import app.leave.callbacks.RejectedCancellationsFragment;
import app.leave.callbacks.RejectedLeaveFragment;
import app.leave2.PendingCancellationFragment;
import app.leave2.PendingLeaveFragment2;
import app.leave2.RejectedCancellationFragment;
import app.calendar.model.ApproverAttendanceItem;
import app.calendar.model.AttendanceItem;
import dashboard.AlertOkListener;
import app.employee.SimpleModel;
import app.leave.LabelParts;
import app.model.StringQuad;
import dropdown.ContactRow;
import app.data.ItemData;
import app.leave.model.LeaveEmployeeItem;
import model.HelpDeskItem;
import dropdown.AutoCompleteItem;
import R.QueryListFragment;
import R.PendingQueriesFragment;
import R.ResolvedQueriesFragment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.ApproverAttendanceApprovedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.ApproverAttendanceCancelledDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.ApproverAttendancePendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.ApproverAttendanceRejectedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceApprovedRejectedDeatailslActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceCancelledDetailsAcivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceEditSavedSubmit;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePendingApprovalDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.PendingAttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.RejectedAttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment3;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceRmListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskClosedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskPendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDesk_RepliedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreAutoCompleteChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStore_DropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationApprovedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationPendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationRejectedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverPendingLeaveRequest_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_Approved_DetailsActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_RejectedDetailsActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeApproved_Cancellations_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeApproved_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_Cancellation_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeREjected_Cancellations_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeRejected_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.LanguageSelectListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import androidx.appcompat.app.AlertDialog;

/* Handles list item clicks for many screens; kind selects which target and action apply. */
public final class AttendanceListItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The switch in onItemClick reads this on every tap. It is final, so one listener instance
     * always runs the same branch. Values 0 to 28 have their own cases, and any other int,
     * negative values included, falls to the default branch.
     */
    public final int kind;
    /**
     * Typed as Object and cast in each branch to the screen type that branch expects, so the
     * caller must pair kind and target correctly. A kind whose cast does not fit the target's
     * class throws ClassCastException on the first tap that reaches it. The branches read public
     * fields such as adapter directly off this object.
     */
    public final Object target;

    /**
     * Stores the pair as given with no checks. A null target is not caught here; it fails only
     * when a tap reaches a branch that dereferences it.
     */
    public AttendanceListItemClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only position and view are used. Position selects the adapter row, and view is searched for
     * the checkbox in the toggle branches. Parent and id are ignored, so position must match the
     * index the screen's adapter accepts in getItem.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Every case ends in return, so no branch falls through into the next even though the
        // bodies sit one after another. A new case added without its return would also run the
        // branch below it.
        switch (kind) {
            // Kinds 0 to 4 and 7 hand off to private helpers at the end of the class. These follow
            // the same shape as the inline cases: fetch the row, check the fragment is attached,
            // fill a Bundle, start the activity, then set the animation.
            case 0:
                openApproverAttendanceApprovedDetails(position);
                return;
            case 1:
                openAttendanceApprovedRejectedDetails(position);
                return;
            case 2:
                openAttendanceCancelledDetails(position);
                return;
            case 3:
                openApproverAttendanceCancelledDetails(position);
                return;
            case 4:
                openApproverAttendancePendingDetails(position);
                return;
            // Cases 5 and 6 both read an AttendanceItem, but from different fragment types and
            // into different screens with different key sets. The same field can therefore travel
            // under different names: the request id goes as resuestid here and as request_id in
            // case 6.
            case 5:
                // The row is read before the attachment check, so getItem runs even when the
                // fragment has no activity. The cast throws if the adapter returns anything but an
                // AttendanceItem.
                final AttendanceItem pendingApprovalItem = (AttendanceItem) ((AttendancePendingFragment)target).adapter.getItem(position);
                // getActivity returns null while the fragment is not attached to an activity. The
                // Intent needs that activity as its context, so a tap that arrives then is dropped
                // without any message.
                if (((AttendancePendingFragment)target).getActivity() != null) {
                    // An explicit Intent: it names the destination class directly and uses the
                    // hosting activity as the package context.
                    Intent attendancePendingApprovalDetailsIntent = new Intent(((AttendancePendingFragment)target).getActivity(), AttendancePendingApprovalDetailsActivity.class);
                    Bundle attendancePendingnBundle = new Bundle();

                    // Bundle lookups use the exact key string, case included, so a key here cannot
                    // be renamed on its own without the receiving screen losing the value. Null
                    // fields are stored as null and read back as null.
                    attendancePendingnBundle.putString("rectification_type", pendingApprovalItem.rectificationType);
                    attendancePendingnBundle.putString("correction_intime", pendingApprovalItem.correctionInTime);
                    attendancePendingnBundle.putString("correction_outtime", pendingApprovalItem.correctionOutTime);
                    attendancePendingnBundle.putString("actual_intime", pendingApprovalItem.actualInTime);
                    attendancePendingnBundle.putString("actual_outtime", pendingApprovalItem.actualOutTime);
                    attendancePendingnBundle.putString("remarks", pendingApprovalItem.remarks);
                    attendancePendingnBundle.putString("employeeremarks", pendingApprovalItem.employeeRemarks);
                    attendancePendingnBundle.putString("attendance_date", pendingApprovalItem.attendanceDate);
                    // The request id goes under resuestid, spelled exactly so. Other attendance
                    // branches use request_id or requestId.
                    attendancePendingnBundle.putString("resuestid", pendingApprovalItem.requestId);
                    attendancePendingnBundle.putString("rectificationcode", pendingApprovalItem.rectificationCode);
                    attendancePendingnBundle.putString("shiftname", pendingApprovalItem.shiftName);
                    // The n_ACTIVITY_ID and s_ACTIVITY pair appears with this spelling in every
                    // attendance branch, kinds 0 to 7, including the helpers.
                    attendancePendingnBundle.putString("n_ACTIVITY_ID", pendingApprovalItem.activityId);
                    attendancePendingnBundle.putString("s_ACTIVITY", pendingApprovalItem.activityName);

                    // putExtras copies the Bundle's entries into the Intent. startActivity is then
                    // called on the fragment, and overridePendingTransition on its activity right
                    // after it, because that call applies to the transition just requested.
                    attendancePendingApprovalDetailsIntent.putExtras(attendancePendingnBundle);
                    ((AttendancePendingFragment)target).startActivity(attendancePendingApprovalDetailsIntent);
                    ((AttendancePendingFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

                }
                return;
            // This branch sends identifiers that case 5 leaves out, shiftid and rectification_id,
            // and names the shift key shiftchange instead of shiftname.
            case 6: /* PendingAttendance details fragment */
                final AttendanceItem pendingItem = (AttendanceItem) ((PendingAttendanceFragment)target).adapter.getItem(position);
                if (((PendingAttendanceFragment)target).getActivity() != null) {
                    // Only the destination class and the key set differ from case 5. The Intent,
                    // the attachment check and the animation work the same way.
                    Intent attendancePendingIntent = new Intent(((PendingAttendanceFragment)target).getActivity(), AttendanceEditSavedSubmit.class);
                    Bundle attendancePendingnBundle = new Bundle();

                    attendancePendingnBundle.putString("rectification_type", pendingItem.rectificationType);
                    attendancePendingnBundle.putString("correction_intime", pendingItem.correctionInTime);
                    attendancePendingnBundle.putString("correction_outtime", pendingItem.correctionOutTime);
                    attendancePendingnBundle.putString("actual_intime", pendingItem.actualInTime);
                    attendancePendingnBundle.putString("actual_outtime", pendingItem.actualOutTime);
                    attendancePendingnBundle.putString("remarks", pendingItem.remarks);
                    attendancePendingnBundle.putString("employeeremarks", pendingItem.employeeRemarks);
                    // workedhours is a fixed literal here, not a field of the row, so the receiver
                    // gets the same value whatever row was tapped.
                    attendancePendingnBundle.putString("workedhours", "");
                    attendancePendingnBundle.putString("attendance_date", pendingItem.attendanceDate);
                    // intime_ and outtime_ repeat actualInTime and actualOutTime, which are
                    // already stored under actual_intime and actual_outtime, so the receiver finds
                    // each time under two keys.
                    attendancePendingnBundle.putString("intime_", pendingItem.actualInTime);
                    attendancePendingnBundle.putString("outtime_", pendingItem.actualOutTime);
                    // The id key here is request_id and the code key is rectification_code, while
                    // case 5 uses resuestid and rectificationcode for the same fields.
                    attendancePendingnBundle.putString("request_id", pendingItem.requestId);
                    attendancePendingnBundle.putString("rectification_code", pendingItem.rectificationCode);
                    attendancePendingnBundle.putString("shiftchange", pendingItem.shiftName);
                    // Among the attendance branches, shiftid and rectification_id are sent only
                    // here.
                    attendancePendingnBundle.putString("shiftid", pendingItem.shiftId);
                    attendancePendingnBundle.putString("rectification_id", pendingItem.rectificationId);
                    attendancePendingnBundle.putString("n_ACTIVITY_ID", pendingItem.activityId);
                    attendancePendingnBundle.putString("s_ACTIVITY", pendingItem.activityName);

                    attendancePendingIntent.putExtras(attendancePendingnBundle);
                    ((PendingAttendanceFragment)target).startActivity(attendancePendingIntent);
                    ((PendingAttendanceFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

                }
                return;
            // Like kinds 0, 3 and 4, this reads an ApproverAttendanceItem through a helper. Its
            // source is RejectedAttendanceFragment.
            case 7:
                openApproverAttendanceRejectedDetails(position);
                return;
            // The view passed in is the tapped row. R.id.a_check must be a CheckBox inside it: a
            // view of another type makes the cast below throw, and a missing one makes isChecked
            // throw NullPointerException.
            case 8:
                // Toggle the row's checkbox and store the state at the employee's index in the full list.
                View rowView = view.findViewById(R.id.a_check);
                CheckBox mattedCb = null;
                // The starting true is always replaced by one of the two branches below. Each
                // branch sets the box and this flag to the same value, so the stored state matches
                // what the user sees.
                boolean chedState = true;
                mattedCb = ((CheckBox) rowView);
                // Example: a box showing checked becomes unchecked and chedState false; an
                // unchecked box becomes checked and chedState true.
                if(mattedCb.isChecked()){
                    mattedCb.setChecked(false);
                    chedState = (false);
                }
                else {
                    mattedCb.setChecked(true);
                    chedState = (true);
                }
                // position indexes employeeList, the list on screen, and not the full list that
                // selectedStates follows.
                final int whereToTheNextScreen = position;
                // The row's first field is the key used to find the same employee in
                // employeeListCopy.
                final String selectedKey = ((LabelParts) ((Attendance_Employee_SearchActivity)target).employeeList.get(whereToTheNextScreen)).first;
                // Starts at 0, so if no entry in employeeListCopy has the tapped key, the state is
                // written at index 0.
                int matchIndex = 0;
                // The loop has no break and scans the whole list, so when several entries share a
                // key the last match wins. Example: keys A, B, A with A tapped give matchIndex 2.
                for(int index = 0; index < ((Attendance_Employee_SearchActivity)target).employeeListCopy.size(); index++){
                    // equals is called on each copy entry's first field. A null first in
                    // employeeListCopy throws NullPointerException before the loop finishes.
                    if(((LabelParts) ((Attendance_Employee_SearchActivity)target).employeeListCopy.get(index)).first.equals(selectedKey)){
                        matchIndex = index;
                    }
                }
                ((Attendance_Employee_SearchActivity)target).adapter.selectedStates.set(matchIndex, chedState);
                return;
            // The tapped entry becomes the chooser's answer and the chooser closes. No details
            // screen is opened.
            case (9): /* DisciplinaryDropDownDBChooserActivity */
                // The adapter may hold fewer rows than the row list. The display name is mapped back
                // to the rows through the name list. With repeated names, indexOf returns the first
                // one.
                final String data_name = (String) ((DisciplinaryDropDownDBChooserActivity)target).itemAdapter.getItem(position);
                // indexOf compares with equals and returns -1 when the name is not in
                // originalItems. dbItems.get(-1) then throws, so originalItems and dbItems must
                // stay aligned index by index.
                final int data_posi = ((DisciplinaryDropDownDBChooserActivity)target).originalItems.indexOf(data_name);
                // All four values come from the same row at data_posi.
                String label_text = ((ContactRow) ((DisciplinaryDropDownDBChooserActivity)target).dbItems.get(data_posi)).displayText;
                String vale = ((ContactRow) ((DisciplinaryDropDownDBChooserActivity)target).dbItems.get(data_posi)).value;
                String relationship = ((ContactRow) ((DisciplinaryDropDownDBChooserActivity)target).dbItems.get(data_posi)).relationship;
                String dobnd = ((ContactRow) ((DisciplinaryDropDownDBChooserActivity)target).dbItems.get(data_posi)).dob;
                // The Intent has no destination class. It only carries the result back to
                // whichever activity started this chooser for a result.
                final Intent i = new Intent();
                // label_text and name come from fields of the chooser activity itself. Only
                // displaytext, value, relationship and dob come from the tapped row.
                i.putExtra("label_text",((DisciplinaryDropDownDBChooserActivity)target).labelText);
                i.putExtra("displaytext",label_text);
                i.putExtra("value",vale);
                i.putExtra("relationship",relationship);
                i.putExtra("name",((DisciplinaryDropDownDBChooserActivity)target).name);
                // The two calls that follow set result code -1, which is Activity.RESULT_OK, and
                // then finish. The result must be set before finish for the caller's result
                // callback to receive it.
                i.putExtra("dob",dobnd);
                ((DisciplinaryDropDownDBChooserActivity)target).setResult(-1, i);
                ((DisciplinaryDropDownDBChooserActivity)target).finish();
                return;
            // Cases 10 to 12 cover three help-desk query lists with one pattern. They differ in
            // fragment type, destination screen and which reply fields go along.
            case 10:
                final HelpDeskItem closed_item = (HelpDeskItem) ((QueryListFragment)target).adapter.getItem(position);
                if (((QueryListFragment)target).getActivity() != null) {
                    Intent helpdesk_closed_intent = new Intent(((QueryListFragment)target).getActivity(), HelpDeskClosedDetailsActivity.class);
                    Bundle helpdesk_closed = new Bundle();
                    // Key names do not mirror field names. The employee field goes as firstname
                    // and the query text as comments, and receivers look values up by these keys.
                    helpdesk_closed.putString("firstname", closed_item.employee);
                    helpdesk_closed.putString("querydate_time", closed_item.queryDate);
                    helpdesk_closed.putString("replydate", closed_item.replyDate);
                    helpdesk_closed.putString("description", closed_item.description);
                    helpdesk_closed.putString("status", closed_item.status);
                    helpdesk_closed.putString("query_id", closed_item.queryId);
                    helpdesk_closed.putString("time_delay", closed_item.timeDelay);
                    helpdesk_closed.putString("subject", closed_item.subject);
                    helpdesk_closed.putString("comments", closed_item.query);
                    helpdesk_closed.putString("ticket_number", closed_item.ticketNo);
                    // Only this branch sends reply_msg and rating. The pending branch sends
                    // neither, and the resolved branch sends the reply under replied_comment.
                    helpdesk_closed.putString("reply_msg", closed_item.reply);
                    helpdesk_closed.putString("rating", closed_item.rating);
                    // A Bundle keeps one value per key, so this second subject put replaces the
                    // first with the same string and the bundle holds a single subject entry.
                    helpdesk_closed.putString("subject", closed_item.subject);
                    helpdesk_closed.putString("priority", closed_item.priority);

                    helpdesk_closed_intent.putExtras(helpdesk_closed);
                    ((QueryListFragment)target).startActivity(helpdesk_closed_intent);
                    ((QueryListFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

                }
                return;
            // Reuses case 10's local names, including helpdesk_closed for the bundle, but reads
            // from PendingQueriesFragment and opens HelpDeskPendingDetailsActivity.
            case 11:
                final HelpDeskItem pending_item = (HelpDeskItem) ((PendingQueriesFragment)target).adapter.getItem(position);
                if (((PendingQueriesFragment)target).getActivity() != null) {
                    // No reply text or rating is added in this branch. The keys otherwise match
                    // case 10 one for one.
                    Intent helpdesk_closed_intent = new Intent(((PendingQueriesFragment)target).getActivity(), HelpDeskPendingDetailsActivity.class);
                    Bundle helpdesk_closed = new Bundle();

                    helpdesk_closed.putString("firstname", pending_item.employee);
                    helpdesk_closed.putString("querydate_time", pending_item.queryDate);
                    helpdesk_closed.putString("replydate", pending_item.replyDate);
                    helpdesk_closed.putString("description", pending_item.description);
                    helpdesk_closed.putString("status", pending_item.status);
                    helpdesk_closed.putString("query_id", pending_item.queryId);
                    helpdesk_closed.putString("time_delay", pending_item.timeDelay);
                    helpdesk_closed.putString("subject", pending_item.subject);
                    helpdesk_closed.putString("comments", pending_item.query);
                    helpdesk_closed.putString("ticket_number", pending_item.ticketNo);
                    helpdesk_closed.putString("subject", pending_item.subject);
                    helpdesk_closed.putString("priority", pending_item.priority);

                    helpdesk_closed_intent.putExtras(helpdesk_closed);
                    ((PendingQueriesFragment)target).startActivity(helpdesk_closed_intent);
                    ((PendingQueriesFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

                }
                return;
            // Reads from ResolvedQueriesFragment and opens HelpDesk_RepliedDetailsActivity, with
            // the same attachment check and animation as cases 10 and 11.
            case 12:
                final HelpDeskItem resolved_item = (HelpDeskItem) ((ResolvedQueriesFragment)target).adapter.getItem(position);
                if (((ResolvedQueriesFragment)target).getActivity() != null) {
                    Intent helpdesk_resolved_intent = new Intent(((ResolvedQueriesFragment)target).getActivity(), HelpDesk_RepliedDetailsActivity.class);
                    Bundle helpdesk_resolved = new Bundle();

                    helpdesk_resolved.putString("firstname", resolved_item.employee);
                    helpdesk_resolved.putString("querydate_time", resolved_item.queryDate);
                    helpdesk_resolved.putString("replydate", resolved_item.replyDate);
                    helpdesk_resolved.putString("description", resolved_item.description);
                    helpdesk_resolved.putString("status", resolved_item.status);
                    helpdesk_resolved.putString("query_id", resolved_item.queryId);
                    helpdesk_resolved.putString("time_delay", resolved_item.timeDelay);
                    helpdesk_resolved.putString("subject", resolved_item.subject);
                    helpdesk_resolved.putString("comments", resolved_item.query);
                    // The reply travels under replied_comment rather than case 10's reply_msg, and
                    // no rating is sent.
                    helpdesk_resolved.putString("replied_comment", resolved_item.reply);
                    helpdesk_resolved.putString("ticket_number", resolved_item.ticketNo);
                    helpdesk_resolved.putString("subject", resolved_item.subject);
                    helpdesk_resolved.putString("priority", resolved_item.priority);
                    helpdesk_resolved_intent.putExtras(helpdesk_resolved);
                    ((ResolvedQueriesFragment)target).startActivity(helpdesk_resolved_intent);
                    ((ResolvedQueriesFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

                }
                return;
            // The answer goes back as one StringQuad object under a single extra instead of
            // several string extras as in cases 9 and 15.
            case 13:  /* InfoStoreAutoCompleteChooserActivity */
                // adapter.getItem must return a String here; any other type makes the cast throw.
                final String info_store = (String) ((InfoStoreAutoCompleteChooserActivity)target).adapter.getItem(position);
                // The name is mapped back through the name list because the adapter's position may
                // not match the rows list. With repeated names, the first one wins.
                final int info_store_posi = ((InfoStoreAutoCompleteChooserActivity)target).filteredItems.indexOf(info_store);
                // Going by the fields, f_name receives the row's value and value receives its
                // label. Both read the allItems row at the index found in filteredItems. A missing
                // name gives -1, and get then throws.
                String f_name = ((AutoCompleteItem) ((InfoStoreAutoCompleteChooserActivity)target).allItems.get(info_store_posi)).value;
                String value = ((AutoCompleteItem) ((InfoStoreAutoCompleteChooserActivity)target).allItems.get(info_store_posi)).label;
                // As in case 9, this Intent only carries the result back to the caller.
                final Intent inFO_STOREintent = new Intent();

                // The value goes in quaternary, the label in tertiary, and fieldName in
                // secondary. Case 14 fills the same slots, so both choosers return the same shape
                // under ddrco_data_return.
                final StringQuad quadd = new StringQuad();
                quadd.secondary = ((InfoStoreAutoCompleteChooserActivity)target).fieldName;
                quadd.quaternary = f_name;
                quadd.tertiary = value;

                inFO_STOREintent.putExtra("ddrco_data_return",quadd);
                ((InfoStoreAutoCompleteChooserActivity)target).setResult(-1, inFO_STOREintent);
                ((InfoStoreAutoCompleteChooserActivity)target).finish();
                return;
            // The lookup runs the opposite way from case 13: the index comes from allItems and the
            // row from filteredItems. Here filteredItems must line up with allItems index by
            // index.
            case 14:
                final String info_store_chooser = (String) ((InfoStore_DropDownDBChooserActivity)target).adapter.getItem(position);
                // A name not in allItems gives -1 and both get calls below throw. A repeated name
                // resolves to its first index.
                final int lookUp_posi = ((InfoStore_DropDownDBChooserActivity)target).allItems.indexOf(info_store_chooser);
                String look_u1p = ((AutoCompleteItem) ((InfoStore_DropDownDBChooserActivity)target).filteredItems.get(lookUp_posi)).value;
                String look_u2p = ((AutoCompleteItem) ((InfoStore_DropDownDBChooserActivity)target).filteredItems.get(lookUp_posi)).label;
                // The result carrier, filled the same way as in case 13 so both choosers answer
                // under ddrco_data_return.
                final Intent inf4oStore_intent = new Intent();

                // The slot layout here matches case 13: quaternary gets value, tertiary gets
                // label, and secondary gets fieldName.
                final StringQuad quad_lut = new StringQuad();
                quad_lut.quaternary = look_u1p;
                quad_lut.tertiary = look_u2p;
                quad_lut.secondary = ((InfoStore_DropDownDBChooserActivity)target).fieldName;

                inf4oStore_intent.putExtra("ddrco_data_return", quad_lut);
                ((InfoStore_DropDownDBChooserActivity)target).setResult(-1, inf4oStore_intent);
                ((InfoStore_DropDownDBChooserActivity)target).finish();
                return;
            // Mirrors case 9 for the insurance chooser. valueList gives the index and itemList
            // gives the row, and these two lists must stay aligned.
            case 15:    /* InsuranceDropDownDBChooserActivity */
                final String data_name_nd = (String) ((InsuranceDropDownDBChooserActivity)target).adapter.getItem(position);
                // A name missing from valueList gives -1, which makes every itemList.get below
                // throw. Repeated names resolve to the first match.
                final int data_posi_nd = ((InsuranceDropDownDBChooserActivity)target).valueList.indexOf(data_name_nd);
                String label_text_ = ((ContactRow) ((InsuranceDropDownDBChooserActivity)target).itemList.get(data_posi_nd)).displayText;
                String vale_nd = ((ContactRow) ((InsuranceDropDownDBChooserActivity)target).itemList.get(data_posi_nd)).value;
                String relationship_nd = ((ContactRow) ((InsuranceDropDownDBChooserActivity)target).itemList.get(data_posi_nd)).relationship;
                String dobnd_nd = ((ContactRow) ((InsuranceDropDownDBChooserActivity)target).itemList.get(data_posi_nd)).dob;
                final Intent iFor_IS_nd = new Intent();
                // label_text comes from the chooser's labelText as in case 9, but name comes from
                // its fieldName field rather than a field called name.
                iFor_IS_nd.putExtra("label_text",((InsuranceDropDownDBChooserActivity)target).labelText);
                iFor_IS_nd.putExtra("displaytext",label_text_);
                iFor_IS_nd.putExtra("value",vale_nd);
                iFor_IS_nd.putExtra("relationship",relationship_nd);
                iFor_IS_nd.putExtra("name",((InsuranceDropDownDBChooserActivity)target).fieldName);
                iFor_IS_nd.putExtra("dob",dobnd_nd);
                ((InsuranceDropDownDBChooserActivity)target).setResult(-1, iFor_IS_nd);
                ((InsuranceDropDownDBChooserActivity)target).finish();
                return;
            // Nothing changes on the tap itself. The language switch is left to the dialog's
            // confirm handler.
            case 16:    /* Language_Change_Activity */
                // Tapping the row at selectedPosition does nothing, so no dialog appears for the
                // language already in effect.
                if (position != ((Language_Change_Activity)target).selectedPosition) {
                    // position indexes languageCodes directly, so that list must be in the same
                    // order as the rows on screen. The row's value is handed to the confirm
                    // handler.
                    String chageLang = ((SimpleModel) ((Language_Change_Activity)target).languageCodes.get(position)).value;
                    // The builder uses this activity as its context, so the dialog is shown in
                    // this activity's window.
                    final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(((Language_Change_Activity)target));
                    // A cancelable dialog can be dismissed with the back key, and then neither
                    // button's listener is called.
                    alertDialogBuilder.setCancelable(true);
                    // Title and message are literal strings, while the two button labels come from
                    // string resources.
                    alertDialogBuilder.setTitle("Confirm Language Change");
                    alertDialogBuilder.setMessage("The app will re-launch on confirmation");
                    alertDialogBuilder.setInverseBackgroundForced(true);
                    // Everything the confirm handler needs comes through this constructor: the
                    // tapped position, the activity and the row's value.
                    final LanguageSelectListener languageSelectListener = new LanguageSelectListener(position, ((Language_Change_Activity)target), chageLang);
                    // Only the confirm button gets LanguageSelectListener. The cancel button gets
                    // AlertOkListener with 5 and this activity.
                    alertDialogBuilder.setPositiveButton(((Language_Change_Activity)target).getString(R.string.alertConfirm), languageSelectListener);
                    final AlertOkListener dialogClickHandler = new AlertOkListener(5, ((Language_Change_Activity)target));
                    alertDialogBuilder.setNegativeButton(((Language_Change_Activity)target).getString(R.string.alertCancel), dialogClickHandler);
                    // show returns at once while the dialog is still open. The outcome arrives
                    // later through the button listeners, after this method has returned.
                    alertDialogBuilder.create().show();
                }
                return;
            // Cases 17 to 22 read ItemData from fragments in app.leave2 and open Approver screens.
            // Cases 23 to 28 read LeaveEmployeeItem from fragments in app.leave.callbacks and open
            // Employee screens.
            case 17:
                // The fully qualified name is required because the simple name
                // ApprovedLeaveFragment is imported from app.leave.callbacks for case 23.
                final ItemData items = (ItemData) ((app.leave2.ApprovedLeaveFragment)target).adapter.getItem(position);
                if (((app.leave2.ApprovedLeaveFragment)target).getActivity() != null) {
                    Intent pending_intent = new Intent(((app.leave2.ApprovedLeaveFragment)target).getActivity(), ApproverCancellationApprovedDetailsActivity.class);
                    Bundle aboutBundle = new Bundle();
                    aboutBundle.putString("employeeName", items.employeeName);
                    aboutBundle.putString("FromDate", items.fromDate);
                    aboutBundle.putString("Todate", items.toDate);
                    aboutBundle.putString("Reason", items.reason);
                    aboutBundle.putString("Leavetype", items.leaveType);
                    // The status key starts with a capital R here, while cases 18 and 19 use
                    // requestStatus. Keys are case sensitive, so these are different entries.
                    aboutBundle.putString("RequestStatus", items.requestStatus);
                    aboutBundle.putString("subject", items.subject);
                    aboutBundle.putString("requestDate", items.requestDate);
                    aboutBundle.putString("fromhalfday",items.fromHalfDay);
                    // The request id goes as reqid here and in case 19. Cases 18, 20 and 21 use
                    // requestId.
                    aboutBundle.putString("reqid",items.requestId);
                    aboutBundle.putString("tohalfday",items.toHalfDay);
                    aboutBundle.putString("incidentDate",items.incidentDate);
                    // fromhalfday, tohalfday, incidentDate and dynamiC_VIEW are sent by every
                    // leave branch, 17 to 28, with these exact spellings.
                    aboutBundle.putString("dynamiC_VIEW",items.dynamicView);
                    pending_intent.putExtras(aboutBundle);
                    ((app.leave2.ApprovedLeaveFragment)target).startActivity(pending_intent);
                    ((app.leave2.ApprovedLeaveFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                return;
            // Reads from PendingCancellationFragment and opens
            // ApproverCancellationPendingDetailsActivity, with the same attachment check as the
            // other leave branches.
            case 18:
                final ItemData item_new_ns = (ItemData) ((PendingCancellationFragment)target).adapter.getItem(position);
                if (((PendingCancellationFragment)target).getActivity() != null) {
                    Intent pending_intent = new Intent(((PendingCancellationFragment)target).getActivity(), ApproverCancellationPendingDetailsActivity.class);
                    Bundle aboutBundle = new Bundle();
                    aboutBundle.putString("employeeName", item_new_ns.employeeName);
                    aboutBundle.putString("FromDate", item_new_ns.fromDate);
                    aboutBundle.putString("Todate", item_new_ns.toDate);
                    aboutBundle.putString("Reason", item_new_ns.reason);
                    // The id key here is requestId, not the reqid of cases 17 and 19.
                    aboutBundle.putString("requestId", item_new_ns.requestId);
                    aboutBundle.putString("Leavetype", item_new_ns.leaveType);
                    aboutBundle.putString("requestStatus", item_new_ns.requestStatus);
                    aboutBundle.putString("subject", item_new_ns.subject);
                    aboutBundle.putString("requestDate",item_new_ns.requestDate);
                    aboutBundle.putString("fromhalfday",item_new_ns.fromHalfDay);
                    aboutBundle.putString("tohalfday",item_new_ns.toHalfDay);
                    aboutBundle.putString("incidentDate",item_new_ns.incidentDate);
                    aboutBundle.putString("dynamiC_VIEW",item_new_ns.dynamicView);
                    pending_intent.putExtras(aboutBundle);
                    ((PendingCancellationFragment)target).startActivity(pending_intent);
                    ((PendingCancellationFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                return;
            // Reads from RejectedCancellationFragment and opens
            // ApproverCancellationRejectedDetailsActivity. Its keys match case 17 apart from the
            // spelling of the status key.
            case 19:
                final ItemData item_new_nsr = (ItemData) ((RejectedCancellationFragment)target).adapter.getItem(position);
                if (((RejectedCancellationFragment)target).getActivity() != null) {
                    Intent pending_intent = new Intent(((RejectedCancellationFragment)target).getActivity(), ApproverCancellationRejectedDetailsActivity.class);
                    Bundle aboutBundle = new Bundle();
                    aboutBundle.putString("employeeName", item_new_nsr.employeeName);
                    aboutBundle.putString("FromDate", item_new_nsr.fromDate);
                    aboutBundle.putString("Todate", item_new_nsr.toDate);
                    aboutBundle.putString("Reason", item_new_nsr.reason);
                    aboutBundle.putString("Leavetype", item_new_nsr.leaveType);
                    aboutBundle.putString("requestStatus", item_new_nsr.requestStatus);
                    aboutBundle.putString("subject", item_new_nsr.subject);
                    aboutBundle.putString("requestDate", item_new_nsr.requestDate);
                    aboutBundle.putString("reqid", item_new_nsr.requestId);
                    aboutBundle.putString("fromhalfday",item_new_nsr.fromHalfDay);
                    aboutBundle.putString("tohalfday",item_new_nsr.toHalfDay);
                    aboutBundle.putString("incidentDate",item_new_nsr.incidentDate);
                    aboutBundle.putString("dynamiC_VIEW",item_new_nsr.dynamicView);
                    pending_intent.putExtras(aboutBundle);
                    ((RejectedCancellationFragment)target).startActivity(pending_intent);
                    ((RejectedCancellationFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                return;
            // The pending-request screen for an approver. Besides the common fields, it sends
            // requestDate, requestId and the attachment.
            case 20:
                // PendingLeaveFragment2 is a distinct class from both PendingLeaveFragment types
                // used in cases 21 and 27.
                final ItemData item_new_np = (ItemData) ((PendingLeaveFragment2)target).adapter.getItem(position);
                if (((PendingLeaveFragment2)target).getActivity() != null) {
                    Intent approverPL = new Intent(((PendingLeaveFragment2)target).getActivity(), ApproverPendingLeaveRequest_DetailsActivity.class);
                    Bundle aboutBundle = new Bundle();
                    aboutBundle.putString("employeeName", item_new_np.employeeName);
                    aboutBundle.putString("FromDate", item_new_np.fromDate);
                    aboutBundle.putString("Todate", item_new_np.toDate);
                    aboutBundle.putString("requestDate", item_new_np.requestDate);
                    aboutBundle.putString("Reason", item_new_np.reason);
                    aboutBundle.putString("Leavetype", item_new_np.leaveType);
                    aboutBundle.putString("requestStatus", item_new_np.requestStatus);
                    aboutBundle.putString("requestId", item_new_np.requestId);
                    aboutBundle.putString("subject", item_new_np.subject);
                    // The attachment is sent for pending leave (cases 20 and 27) and approved leave
                    // (case 21); case 27 spells its key differently.
                    aboutBundle.putString("attchmentfile", item_new_np.attachmentFile);
                    aboutBundle.putString("fromhalfday",item_new_np.fromHalfDay);
                    aboutBundle.putString("tohalfday",item_new_np.toHalfDay);
                    aboutBundle.putString("incidentDate",item_new_np.incidentDate);
                    aboutBundle.putString("dynamiC_VIEW",item_new_np.dynamicView);
                    approverPL.putExtras(aboutBundle);
                    ((PendingLeaveFragment2)target).startActivity(approverPL);
                    ((PendingLeaveFragment2)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                return;
            // The qualified app.leave2.PendingLeaveFragment keeps this branch apart from the
            // app.leave.callbacks.PendingLeaveFragment used by case 27. Here the row opens
            // Approver_Approved_DetailsActvity.
            case 21:
                final ItemData item_ad = (ItemData) ((app.leave2.PendingLeaveFragment)target).adapter.getItem(position);
                if (((app.leave2.PendingLeaveFragment)target).getActivity() != null) {
                    Intent approver_aprroved_intent = new Intent(((app.leave2.PendingLeaveFragment)target).getActivity(), Approver_Approved_DetailsActvity.class);
                    Bundle aboutBundle = new Bundle();
                    aboutBundle.putString("employeeName", item_ad.employeeName);
                    aboutBundle.putString("FromDate", item_ad.fromDate);
                    aboutBundle.putString("Todate", item_ad.toDate);
                    aboutBundle.putString("Reason", item_ad.reason);
                    aboutBundle.putString("Leavetype", item_ad.leaveType);
                    // Approved leave (case 21) has no status key; its request id, dates and
                    // attachment go over.
                    aboutBundle.putString("requestId", item_ad.requestId);
                    aboutBundle.putString("attchmentfile", item_ad.attachmentFile);
                    aboutBundle.putString("subject", item_ad.subject);
                    aboutBundle.putString("requestDate", item_ad.requestDate);
                    aboutBundle.putString("fromhalfday",item_ad.fromHalfDay);
                    aboutBundle.putString("tohalfday",item_ad.toHalfDay);
                    aboutBundle.putString("incidentDate",item_ad.incidentDate);
                    aboutBundle.putString("dynamiC_VIEW",item_ad.dynamicView);
                    approver_aprroved_intent.putExtras(aboutBundle);
                    ((app.leave2.PendingLeaveFragment)target).startActivity(approver_aprroved_intent);
                    ((app.leave2.PendingLeaveFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                return;
            // Sends no status key. The id goes as reqid, as in cases 17 and 19.
            case 22:
                final ItemData item_new_ar = (ItemData) ((app.leave2.RejectedLeaveFragment)target).adapter.getItem(position);
                if (((app.leave2.RejectedLeaveFragment)target).getActivity() != null) {
                    Intent rejected_intent = new Intent(((app.leave2.RejectedLeaveFragment)target).getActivity(), Approver_RejectedDetailsActvity.class);
                    Bundle rejected_BUNDLE = new Bundle();
                    rejected_BUNDLE.putString("employeeName", item_new_ar.employeeName);
                    rejected_BUNDLE.putString("FromDate", item_new_ar.fromDate);
                    rejected_BUNDLE.putString("Todate", item_new_ar.toDate);
                    rejected_BUNDLE.putString("Reason", item_new_ar.reason);
                    rejected_BUNDLE.putString("Leavetype", item_new_ar.leaveType);
                    rejected_BUNDLE.putString("subject", item_new_ar.subject);
                    rejected_BUNDLE.putString("requestDate", item_new_ar.requestDate);
                    rejected_BUNDLE.putString("reqid", item_new_ar.requestId);
                    rejected_BUNDLE.putString("fromhalfday",item_new_ar.fromHalfDay);
                    rejected_BUNDLE.putString("tohalfday",item_new_ar.toHalfDay);
                    rejected_BUNDLE.putString("incidentDate",item_new_ar.incidentDate);
                    rejected_BUNDLE.putString("dynamiC_VIEW",item_new_ar.dynamicView);

                    rejected_intent.putExtras(rejected_BUNDLE);
                    ((app.leave2.RejectedLeaveFragment)target).startActivity(rejected_intent);
                    ((app.leave2.RejectedLeaveFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

                }
                return;
            // The unqualified names in this branch and in cases 24 to 28 resolve to the
            // app.leave.callbacks imports.
            case 23:
                final LeaveEmployeeItem analyse = (LeaveEmployeeItem) ((ApprovedLeaveFragment)target).adapter.getItem(position);
                if (((ApprovedLeaveFragment)target).getActivity() != null) {
                    Intent pending_intent = new Intent(((ApprovedLeaveFragment)target).getActivity(), EmployeeApproved_DetailsActivity.class);
                    Bundle aboutBundle = new Bundle();
                    aboutBundle.putString("employeeName", analyse.employeeName);
                    aboutBundle.putString("FromDate", analyse.fromDate);
                    aboutBundle.putString("Todate", analyse.toDate);
                    aboutBundle.putString("Reason", analyse.reason);
                    aboutBundle.putString("Leavetype", analyse.leaveType);
                    // The employee branches spell the id key three ways: RequestId here, Reuestid
                    // in case 27, and reqid in cases 24, 25, 26 and 28.
                    aboutBundle.putString("RequestId", analyse.requestId);
                    // Cases 23, 25 and 26 send cancelStatus with a capital S, while case 24 sends
                    // cancelstatus.
                    aboutBundle.putString("cancelStatus", analyse.cancelStatus);
                    aboutBundle.putString("subject", analyse.subject);
                    aboutBundle.putString("requestDate", analyse.requestDate);
                    aboutBundle.putString("fromhalfday",analyse.fromHalfDay);
                    aboutBundle.putString("tohalfday",analyse.toHalfDay);
                    aboutBundle.putString("incidentDate",analyse.incidentDate);
                    aboutBundle.putString("dynamiC_VIEW",analyse.dynamicView);
                    pending_intent.putExtras(aboutBundle);
                    ((ApprovedLeaveFragment)target).startActivity(pending_intent);
                    ((ApprovedLeaveFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                return;
            // Reads from ApprovedCancellationsFragment and opens
            // EmployeeApproved_Cancellations_DetailsActivity. It sends both the request status and
            // the cancel status.
            case 24:
                final LeaveEmployeeItem analyse_nw = (LeaveEmployeeItem) ((ApprovedCancellationsFragment)target).adapter.getItem(position);
                if (((ApprovedCancellationsFragment)target).getActivity() != null) {
                    Intent approved_cancel_lv_intent = new Intent(((ApprovedCancellationsFragment)target).getActivity(), EmployeeApproved_Cancellations_DetailsActivity.class);

                    Bundle aboutBundle = new Bundle();
                    aboutBundle.putString("employeeName", analyse_nw.employeeName);
                    aboutBundle.putString("FromDate", analyse_nw.fromDate);
                    aboutBundle.putString("Todate", analyse_nw.toDate);
                    aboutBundle.putString("Reason", analyse_nw.reason);
                    aboutBundle.putString("Leavetype", analyse_nw.leaveType);
                    aboutBundle.putString("RequestStatus", analyse_nw.requestStatus);
                    // This key is all lower case, unlike the cancelStatus of cases 23, 25 and 26,
                    // so a receiver reading the other spelling gets null.
                    aboutBundle.putString("cancelstatus", analyse_nw.cancelStatus);
                    aboutBundle.putString("subject", analyse_nw.subject);
                    aboutBundle.putString("reqid", analyse_nw.requestId);
                    aboutBundle.putString("requestDate", analyse_nw.requestDate);
                    aboutBundle.putString("fromhalfday",analyse_nw.fromHalfDay);
                    aboutBundle.putString("tohalfday",analyse_nw.toHalfDay);
                    aboutBundle.putString("incidentDate",analyse_nw.incidentDate);
                    aboutBundle.putString("dynamiC_VIEW",analyse_nw.dynamicView);

                    approved_cancel_lv_intent.putExtras(aboutBundle);
                    ((ApprovedCancellationsFragment)target).startActivity(approved_cancel_lv_intent);
                    ((ApprovedCancellationsFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

                }
                return;
            // Reads from PendingCancellationsFragment and opens
            // EmployeePending_Cancellation_DetailsActivity. Its status key is requestStatus in
            // lower camel case.
            case 25:
                final LeaveEmployeeItem penRequest = (LeaveEmployeeItem) ((PendingCancellationsFragment)target).adapter.getItem(position);
                if (((PendingCancellationsFragment)target).getActivity() != null) {
                    Intent pen_intent = new Intent(((PendingCancellationsFragment)target).getActivity(), EmployeePending_Cancellation_DetailsActivity.class);
                    Bundle aboutBundle = new Bundle();
                    aboutBundle.putString("employeeName", penRequest.employeeName);
                    aboutBundle.putString("FromDate", penRequest.fromDate);
                    aboutBundle.putString("Todate", penRequest.toDate);
                    aboutBundle.putString("Reason", penRequest.reason);
                    aboutBundle.putString("Leavetype", penRequest.leaveType);
                    aboutBundle.putString("requestStatus", penRequest.requestStatus);
                    aboutBundle.putString("cancelStatus", penRequest.cancelStatus);
                    aboutBundle.putString("reqid", penRequest.requestId);
                    aboutBundle.putString("subject", penRequest.subject);
                    aboutBundle.putString("requestDate", penRequest.requestDate);
                    aboutBundle.putString("fromhalfday",penRequest.fromHalfDay);
                    aboutBundle.putString("tohalfday",penRequest.toHalfDay);
                    aboutBundle.putString("incidentDate",penRequest.incidentDate);
                    aboutBundle.putString("dynamiC_VIEW",penRequest.dynamicView);
                    pen_intent.putExtras(aboutBundle);
                    ((PendingCancellationsFragment)target).startActivity(pen_intent);
                    ((PendingCancellationsFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                return;
            // Reads from RejectedCancellationsFragment. Besides the status fields, it adds the
            // cancellation rejection remark.
            case 26:
                final LeaveEmployeeItem penCancel = (LeaveEmployeeItem) ((RejectedCancellationsFragment)target).adapter.getItem(position);
                if (((RejectedCancellationsFragment)target).getActivity() != null) {
                    Intent cancel_intent = new Intent(((RejectedCancellationsFragment)target).getActivity(), EmployeeREjected_Cancellations_DetailsActivity.class);
                    Bundle aboutBundle = new Bundle();
                    aboutBundle.putString("employeeName", penCancel.employeeName);
                    aboutBundle.putString("FromDate", penCancel.fromDate);
                    aboutBundle.putString("Todate", penCancel.toDate);
                    aboutBundle.putString("Reason", penCancel.reason);
                    aboutBundle.putString("Leavetype", penCancel.leaveType);
                    // The request status goes under reuestStatus, spelled exactly so. A lookup
                    // with any other spelling returns null.
                    aboutBundle.putString("reuestStatus", penCancel.requestStatus);
                    aboutBundle.putString("cancelStatus", penCancel.cancelStatus);
                    aboutBundle.putString("subject", penCancel.subject);
                    aboutBundle.putString("requestDate", penCancel.requestDate);
                    // cancellationRejectRemark is sent only in this branch, under
                    // cancellation_reject.
                    aboutBundle.putString("cancellation_reject",penCancel.cancellationRejectRemark);
                    aboutBundle.putString("fromhalfday",penCancel.fromHalfDay);
                    aboutBundle.putString("reqid",penCancel.requestId);
                    aboutBundle.putString("tohalfday",penCancel.toHalfDay);
                    aboutBundle.putString("incidentDate",penCancel.incidentDate);
                    aboutBundle.putString("dynamiC_VIEW",penCancel.dynamicView);

                    cancel_intent.putExtras(aboutBundle);
                    ((RejectedCancellationsFragment)target).startActivity(cancel_intent);
                    ((RejectedCancellationsFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

                }
                return;
            // The employee's pending-leave screen gets the attachment and a delete flag, neither
            // of which the other employee branches send.
            case 27:
                final LeaveEmployeeItem penLv = (LeaveEmployeeItem) ((PendingLeaveFragment)target).adapter.getItem(position);
                if (((PendingLeaveFragment)target).getActivity() != null) {
                    Intent pen_intent = new Intent(((PendingLeaveFragment)target).getActivity(), EmployeePending_DetailsActivity.class);
                    Bundle aboutBundle = new Bundle();
                    aboutBundle.putString("employeeName", penLv.employeeName);
                    aboutBundle.putString("FromDate", penLv.fromDate);
                    aboutBundle.putString("Todate", penLv.toDate);
                    aboutBundle.putString("Reason", penLv.reason);
                    // The id key is Reuestid here, unlike every other leave branch.
                    aboutBundle.putString("Reuestid",penLv.requestId);
                    aboutBundle.putString("Leavetype", penLv.leaveType);
                    aboutBundle.putString("subject", penLv.subject);
                    aboutBundle.putString("requestDate", penLv.requestDate);
                    // The attachment key is attachemntfile here, while cases 20 and 21 use
                    // attchmentfile. The two spellings are separate keys.
                    aboutBundle.putString("attachemntfile",penLv.attachmentFile);
                    aboutBundle.putString("fromhalfday",penLv.fromHalfDay);
                    aboutBundle.putString("tohalfday",penLv.toHalfDay);
                    aboutBundle.putString("incidentDate",penLv.incidentDate);
                    aboutBundle.putString("dynamiC_VIEW",penLv.dynamicView);
                    // deletE_PENDING is sent only by this branch, copied from the row's
                    // deletePending field.
                    aboutBundle.putString("deletE_PENDING",penLv.deletePending);
                    pen_intent.putExtras(aboutBundle);
                    ((PendingLeaveFragment)target).startActivity(pen_intent);
                    ((PendingLeaveFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                return;
            // Reads from RejectedLeaveFragment and opens EmployeeRejected_DetailsActivity, sending
            // the request's rejection remark.
            case 28:
                final LeaveEmployeeItem ej = (LeaveEmployeeItem) ((RejectedLeaveFragment)target).adapter.getItem(position);
                if (((RejectedLeaveFragment)target).getActivity() != null) {
                    Intent reject_intent = new Intent(((RejectedLeaveFragment)target).getActivity(), EmployeeRejected_DetailsActivity.class);
                    Bundle aboutBundle = new Bundle();
                    aboutBundle.putString("employeeName", ej.employeeName);
                    aboutBundle.putString("FromDate", ej.fromDate);
                    aboutBundle.putString("Todate", ej.toDate);
                    aboutBundle.putString("Reason", ej.reason);
                    aboutBundle.putString("Leavetype", ej.leaveType);
                    aboutBundle.putString("reqid", ej.requestId);
                    aboutBundle.putString("subject", ej.subject);
                    aboutBundle.putString("requestDate", ej.requestDate);
                    // requestRejectRemark goes only here, under req_reject_remark. Case 26 sends a
                    // different remark field under cancellation_reject.
                    aboutBundle.putString("req_reject_remark", ej.requestRejectRemark);
                    aboutBundle.putString("fromhalfday",ej.fromHalfDay);
                    aboutBundle.putString("tohalfday",ej.toHalfDay);
                    aboutBundle.putString("incidentDate",ej.incidentDate);
                    aboutBundle.putString("dynamiC_VIEW",ej.dynamicView);

                    reject_intent.putExtras(aboutBundle);
                    ((RejectedLeaveFragment)target).startActivity(reject_intent);
                    ((RejectedLeaveFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                return;
            // Any kind outside 0 to 28 reaches this branch, which casts target to
            // Leave_Employee_SearchActivity. An unexpected kind paired with another screen throws
            // ClassCastException here.
            default:
                // Toggle the row's checkbox and store the state at the employee's index in the full list.
                View rowView3 = view.findViewById(R.id.a_check);
                CheckBox mattedCb1 = null;
                // Same toggle as case 8 with its own variable names. The checkbox id and the flip
                // logic are duplicated, so a change to one must be made to the other.
                boolean chedState1 = true;
                mattedCb1 = ((CheckBox) rowView3);
                if(mattedCb1.isChecked()){
                    mattedCb1.setChecked(false);
                    chedState1 = (false);
                }
                else {
                    mattedCb1.setChecked(true);
                    chedState1 = (true);
                }
                // position indexes employees. The state is stored at the employee's index in
                // filteredEmployees, found by matching first.
                final int whereToTheNextScreen1 = position;
                // Unlike case 8, the selection states live on helper rather than adapter.
                // helper.selectedStates must have an entry for every index of filteredEmployees.
                final String selectedKey1 = ((LabelParts) ((Leave_Employee_SearchActivity)target).employees.get(whereToTheNextScreen1)).first;
                // Starts at 0, so when no filteredEmployees entry has the tapped key, the state
                // lands at index 0.
                int matchIndex1 = 0;
                // The full scan without a break keeps the last match. Example: keys P, Q, P with P
                // tapped give matchIndex1 2.
                for(int index = 0; index < ((Leave_Employee_SearchActivity)target).filteredEmployees.size(); index++){
                    if(((LabelParts) ((Leave_Employee_SearchActivity)target).filteredEmployees.get(index)).first.equals(selectedKey1)){
                        matchIndex1 = index;
                    }
                }
                ((Leave_Employee_SearchActivity)target).helper.selectedStates.set(matchIndex1, chedState1);
                return;
        }
    }


    /**
     * Kind 0's helper reads an ApproverAttendanceItem from PendingListFragment and opens
     * ApproverAttendanceApprovedDetailsActivity.
     */
    private void openApproverAttendanceApprovedDetails(int position) {
        ApproverAttendanceItem approvedItem = (ApproverAttendanceItem) ((PendingListFragment)target).adapter.getItem(position);
        // Unlike every other details branch, this one also skips a null row. A getItem that
        // returns null opens nothing instead of throwing on the first field read.
        if (approvedItem != null && ((PendingListFragment)target).getActivity() != null) {
            Intent intent = new Intent(((PendingListFragment)target).getActivity(), ApproverAttendanceApprovedDetailsActivity.class);
            Bundle data = new Bundle();
            data.putString("employeeName", approvedItem.employeeName); //values passed from adapter class to variables in Employee Attendance Approver Details page
            data.putString("employeecode", approvedItem.employeeCode);
            data.putString("attendance_date", approvedItem.attendanceDate);
            data.putString("getinoutime", approvedItem.inOutTime);
            data.putString("remarks", approvedItem.remarks);
            data.putString("approved_intime", approvedItem.approvedInTime);
            data.putString("correction_type", approvedItem.correctionType);
            data.putString("approved_outtime", approvedItem.approvedOutTime);
            // level, ref_id and regreqid appear in all four approver helpers, kinds 0, 3, 4 and 7.
            data.putString("level", approvedItem.level);
            data.putString("ref_id", approvedItem.refId);
            data.putString("actual_intime", approvedItem.actualInTime);
            // actual_outtime is put explicitly as null, not read from the row. The key exists, but
            // getString on it returns null just as for a missing key. The same holds in the
            // helpers for kinds 3, 4 and 7.
            data.putString("actual_outtime", null);
            // The code key is rectificationcode here and in the helpers for kinds 3 and 7, while
            // kind 4 uses rectification_code.
            data.putString("rectificationcode", approvedItem.rectificationCode);
            data.putString("shiftname", approvedItem.shiftName);
            data.putString("regreqid", approvedItem.regReqId);
            data.putString("n_ACTIVITY_ID", approvedItem.activityId);
            data.putString("s_ACTIVITY", approvedItem.activityName);
            intent.putExtras(data);
            ((PendingListFragment)target).startActivity(intent);
            ((PendingListFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * Kind 4's helper reads from AttendanceListFragment and opens
     * ApproverAttendancePendingDetailsActivity.
     */
    private void openApproverAttendancePendingDetails(int position) {
        // position indexes the rows of the screen's adapter.
        final ApproverAttendanceItem pendingItem = (ApproverAttendanceItem) ((AttendanceListFragment)target).adapter.getItem(position);
        // The row is already fetched before this check. Only the Intent and the navigation are
        // skipped when the fragment is detached.
        if (((AttendanceListFragment)target).getActivity() != null) {
            Intent intent = new Intent(((AttendanceListFragment)target).getActivity(), ApproverAttendancePendingDetailsActivity.class);
            Bundle data = new Bundle();
            data.putString("employeeName", pendingItem.employeeName); //values passed from adapter class to variables in Employee Attendance Approver Details page
            data.putString("employeecode", pendingItem.employeeCode);
            data.putString("attendance_date", pendingItem.attendanceDate);
            data.putString("getinoutime", pendingItem.inOutTime);
            data.putString("remarks", pendingItem.remarks);
            data.putString("approved_intime", pendingItem.approvedInTime);
            data.putString("correction_type", pendingItem.correctionType);
            data.putString("approved_outtime", pendingItem.approvedOutTime);
            data.putString("level", pendingItem.level);
            data.putString("ref_id", pendingItem.refId);
            data.putString("rectification_code", pendingItem.rectificationCode);
            data.putString("actual_intime", pendingItem.actualInTime);
            data.putString("actual_outtime", null);
            data.putString("shiftname", pendingItem.shiftName);
            data.putString("regreqid", pendingItem.regReqId);
            // N_EMPLOYEE_ID is sent only by this helper among the attendance branches.
            data.putString("N_EMPLOYEE_ID", pendingItem.employeeId);
            data.putString("n_ACTIVITY_ID", pendingItem.activityId);
            data.putString("s_ACTIVITY", pendingItem.activityName);
            intent.putExtras(data);
            ((AttendanceListFragment)target).startActivity(intent);
            ((AttendanceListFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * Kind 1's helper reads an AttendanceItem from AttendanceListFragment2, not the approver item
     * type the kind 0 helper reads.
     */
    private void openAttendanceApprovedRejectedDetails(int position) {
        AttendanceItem approvedrejectedItem = (AttendanceItem) ((AttendanceListFragment2)target).adapter.getItem(position);
        if (((AttendanceListFragment2)target).getActivity() != null) {
            Intent intent = new Intent(((AttendanceListFragment2)target).getActivity(),AttendanceApprovedRejectedDeatailslActivity.class);
            Bundle data  =new Bundle();
            data.putString("rectification_type",approvedrejectedItem.rectificationType);
            data.putString("correction_intime",approvedrejectedItem.correctionInTime);
            data.putString("correction_outtime",approvedrejectedItem.correctionOutTime);
            data.putString("actual_intime",approvedrejectedItem.actualInTime);
            data.putString("actual_outtime",approvedrejectedItem.actualOutTime);
            data.putString("remarks",approvedrejectedItem.remarks);
            data.putString("attendance_date",approvedrejectedItem.attendanceDate);
            // status is sent here and by no other attendance branch.
            data.putString("status",approvedrejectedItem.status);
            // The id goes as request_id, as in case 6, and the code as rectificationcode, as in
            // case 5.
            data.putString("request_id",approvedrejectedItem.requestId);
            data.putString("rectificationcode",approvedrejectedItem.rectificationCode);
            data.putString("shiftname",approvedrejectedItem.shiftName);
            data.putString("n_ACTIVITY_ID", approvedrejectedItem.activityId);
            data.putString("s_ACTIVITY", approvedrejectedItem.activityName);

            intent.putExtras(data);
            ((AttendanceListFragment2)target).startActivity(intent);
            ((AttendanceListFragment2)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * Kind 2's helper reads from AttendanceListFragment3 and opens
     * AttendanceCancelledDetailsAcivity. It sends no employee remarks and no status.
     */
    private void openAttendanceCancelledDetails(int position) {
        AttendanceItem cancelledItem = (AttendanceItem) ((AttendanceListFragment3)target).adapter.getItem(position);

        if (((AttendanceListFragment3)target).getActivity() != null) {
            Intent intent = new Intent(((AttendanceListFragment3)target).getActivity(),AttendanceCancelledDetailsAcivity.class);
            Bundle data = new Bundle();

            data.putString("rectification_type", cancelledItem.rectificationType);
            data.putString("correction_intime", cancelledItem.correctionInTime);
            data.putString("correction_outtime", cancelledItem.correctionOutTime);
            data.putString("actual_intime", cancelledItem.actualInTime);
            data.putString("actual_outtime", cancelledItem.actualOutTime);
            data.putString("remarks", cancelledItem.remarks);
            data.putString("attendance_date", cancelledItem.attendanceDate);
            // Rectificationcode starts with a capital R here only, and the id key is requestId.
            // Both differ from the other attendance branches.
            data.putString("Rectificationcode", cancelledItem.rectificationCode);
            data.putString("requestId", cancelledItem.requestId);
            data.putString("shiftname", cancelledItem.shiftName);
            data.putString("n_ACTIVITY_ID", cancelledItem.activityId);
            data.putString("s_ACTIVITY", cancelledItem.activityName);

            intent.putExtras(data);
            ((AttendanceListFragment3)target).startActivity(intent);
            ((AttendanceListFragment3)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * Kind 3's helper reads from AttendanceRmListFragment. Its keys match kind 0's helper one for
     * one, including the null actual_outtime.
     */
    private void openApproverAttendanceCancelledDetails(int position) {
        final ApproverAttendanceItem closedItem = (ApproverAttendanceItem) ((AttendanceRmListFragment)target).adapter.getItem(position);
        if (((AttendanceRmListFragment)target).getActivity() != null) {
            Intent intent = new Intent(((AttendanceRmListFragment)target).getActivity(), ApproverAttendanceCancelledDetailsActivity.class);
            Bundle data = new Bundle();
            data.putString("employeeName", closedItem.employeeName); //values passed from adapter class to variables in Employee Attendance Approver Details page
            data.putString("employeecode", closedItem.employeeCode);
            data.putString("attendance_date", closedItem.attendanceDate);
            data.putString("getinoutime", closedItem.inOutTime);
            data.putString("remarks", closedItem.remarks);
            data.putString("approved_intime", closedItem.approvedInTime);
            data.putString("correction_type", closedItem.correctionType);
            data.putString("approved_outtime", closedItem.approvedOutTime);
            data.putString("level", closedItem.level);
            data.putString("ref_id", closedItem.refId);
            data.putString("actual_intime", closedItem.actualInTime);
            data.putString("actual_outtime", null);
            data.putString("rectificationcode", closedItem.rectificationCode);
            data.putString("shiftname", closedItem.shiftName);
            data.putString("regreqid", closedItem.regReqId);
            data.putString("n_ACTIVITY_ID", closedItem.activityId);
            data.putString("s_ACTIVITY", closedItem.activityName);
            intent.putExtras(data);
            ((AttendanceRmListFragment)target).startActivity(intent);
            ((AttendanceRmListFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * Kind 7's helper reads from RejectedAttendanceFragment and opens
     * ApproverAttendanceRejectedDetailsActivity with the same key set as kinds 0 and 3.
     */
    private void openApproverAttendanceRejectedDetails(int position) {

        // A detached fragment still has its adapter read here. The cast throws if the row is not
        // an ApproverAttendanceItem.
        final ApproverAttendanceItem rejectedItem = (ApproverAttendanceItem) ((RejectedAttendanceFragment)target).adapter.getItem(position);
        if (((RejectedAttendanceFragment)target).getActivity() != null) {
            Intent intent = new Intent(((RejectedAttendanceFragment)target).getActivity(), ApproverAttendanceRejectedDetailsActivity.class);
            Bundle data = new Bundle();
            data.putString("employeeName", rejectedItem.employeeName); //values passed from adapter class to variables in Employee Attendance Approver Details page
            data.putString("employeecode", rejectedItem.employeeCode);
            data.putString("attendance_date", rejectedItem.attendanceDate);
            data.putString("getinoutime", rejectedItem.inOutTime);
            data.putString("remarks", rejectedItem.remarks);
            data.putString("approved_intime", rejectedItem.approvedInTime);
            data.putString("correction_type", rejectedItem.correctionType);
            data.putString("approved_outtime", rejectedItem.approvedOutTime);
            data.putString("level", rejectedItem.level);
            data.putString("ref_id", rejectedItem.refId);
            data.putString("actual_intime", rejectedItem.actualInTime);
            data.putString("actual_outtime", null);
            data.putString("rectificationcode", rejectedItem.rectificationCode);
            data.putString("shiftname", rejectedItem.shiftName);
            data.putString("regreqid", rejectedItem.regReqId);
            data.putString("n_ACTIVITY_ID", rejectedItem.activityId);
            data.putString("s_ACTIVITY", rejectedItem.activityName);
            intent.putExtras(data);
            ((RejectedAttendanceFragment)target).startActivity(intent);
            ((RejectedAttendanceFragment)target).getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }
}
