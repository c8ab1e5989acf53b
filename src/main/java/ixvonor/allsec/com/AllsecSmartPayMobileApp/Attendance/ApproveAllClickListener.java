/*
 * Handles two buttons on the attendance list screen, and the id picks which one. Id 0 ends
 * selection mode: it hides the select-all checkbox and the bottom bar, clears every row's checked
 * state and redraws the list. Any other id gathers the keys of checked rows into the fragment's
 * selectedItems. It then builds one approval object for each row flagged true in the adapter's
 * items and posts them, with the employee and company ids, to the approval endpoint, where
 * ApprovalCallback handles the reply. The fragment's views, adapter, arrays and ids are read and
 * changed directly, so they must be set before any click.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import common.AppConstants;
import adapters.ApprovalCallback;
import app.adapters2.SelectableArrayAdapter;
import constants.ApiConstants;
import models.AttendanceRequestItem;
import app.network2.ApiClient;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ApproveAllClickListener implements View.OnClickListener {
   /**
    * Picks the branch in onClick: 0 resets the selection, and every other value submits approvals.
    */
   public final int id;
   public final AttendanceListFragment listActivity;

   public ApproveAllClickListener(AttendanceListFragment listActivity, int id) {
      this.id = id;
      this.listActivity = listActivity;
   }

   @Override
   public final void onClick(View it) {
      switch (this.id) {
      case 0: {
         AttendanceListFragment.selectAllCheckBox.setVisibility(View.GONE);
         this.listActivity.bottomLayout.setVisibility(View.GONE);
         // The select-all box is unchecked as it is hidden, so it starts unchecked when shown
         // again.
         AttendanceListFragment.selectAllCheckBox.setChecked(false);
         this.listActivity.adapter.selectAll(false);
         SelectableArrayAdapter adapter = this.listActivity.adapter;
         // Every row is reset to unchecked and enabled; visibilityFlags must be at least as long as
         // checkedStates, or set throws IndexOutOfBoundsException.
         for (int i = 0; i < adapter.checkedStates.size(); ++i) {
            adapter.checkedStates.set(i, Boolean.FALSE);
            ((ArrayList) adapter.visibilityFlags).set(i, Boolean.TRUE);
         }
         // Redraws the list so the reset states appear on screen.
         adapter.notifyDataSetChanged();
         return;
      }
      default: {
         // Cleared first, so repeated clicks do not collect the same keys twice.
         this.listActivity.selectedItems.clear();
         int count = this.listActivity.listView.getCount();

         for (int i = 0; i < count; ++i) {
            // getChildAt counts only the views on screen, so the list position is shifted by the
            // first visible position. For example, position 7 with first visible 5 reads child 2,
            // and rows off screen give null.
            View itemView = this.listActivity.listView.getChildAt(i - this.listActivity.listView.getFirstVisiblePosition());
            boolean checked;
            if (itemView != null) {
               CheckBox selectedCheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
               checked = selectedCheckBox.isChecked();
            } else {
               // For a row with no view, its state comes from adapter.items, and only Boolean.TRUE
               // counts as checked.
               checked = Boolean.TRUE.equals(this.listActivity.adapter.items.get(i));
            }
            if (checked) {
               // requestItems is indexed by list position, so it must hold at least count entries.
               String atteId = this.listActivity.requestItems[i].key;
               this.listActivity.selectedItems.add(atteId);
            }
         }

         SelectableArrayAdapter adapter = this.listActivity.adapter;
         String employeeId = this.listActivity.employeeId;
         String companyId = this.listActivity.companyId;
         JSONArray approvals = new JSONArray();
         adapter.context.getResources().getString(R.string.empty_json);
         // serialNo counts only the rows that are added, starting at 1. For example, items [false,
         // true, true] give N_SNO "1" and "2".
         int serialNo = 1;
         // The payload is built from adapter.items, not from the checkboxes read above.
         for (int i = 0; i < adapter.items.size(); ++i) {
            // Unboxing throws NullPointerException if an entry in items is null.
            if ((Boolean) adapter.items.get(i)) {
               JSONObject approval = new JSONObject();
               try {
                  approval.put("N_SNO", Integer.toString(serialNo));
                  // dataArray is cast to AttendanceRequestItem[] and indexed like items, so the
                  // two must line up position by position.
                  approval.put("N_ID", ((AttendanceRequestItem[]) adapter.dataArray)[i].requestId);
                  approval.put("N_EMPLOYEE_ID", ((AttendanceRequestItem[]) adapter.dataArray)[i].employeeId);
                  approval.put("T_IN_TIME", ((AttendanceRequestItem[]) adapter.dataArray)[i].inTime);
                  approval.put("T_OUT_TIME", ((AttendanceRequestItem[]) adapter.dataArray)[i].outTime);
                  approval.put("S_APPROVAL_STATUS", "A");
                  approval.put("S_APPROVAL_REMARKS", "Approved");
                  approval.put("N_LEVEL", ((AttendanceRequestItem[]) adapter.dataArray)[i].level);
                  approvals.put(approval);
                  serialNo++;
               } catch (JSONException e) {
                  e.printStackTrace();
               }
            }
         }

         // Shows the whole approval array as text in a long toast before sending.
         Toast.makeText(adapter.context, "" + approvals, Toast.LENGTH_LONG).show();
         String url = AppConstants.baseUrl + ApiConstants.attendanceApprovalPath;
         JSONObject request = new JSONObject();
         try {
            request.put("moduleId", "7");
            request.put("empId", employeeId);
            request.put("companyId", companyId);
            request.put("Appdtls", approvals);
         } catch (JSONException e) {
            e.printStackTrace();
         }
         request.toString();
         // The post is made even when approvals is empty. ApprovalCallback gets id 0 and the
         // adapter.
         new ApiClient(adapter.context).postJson(url, request, new ApprovalCallback(0, adapter));
         return;
      }
      }
   }
}
