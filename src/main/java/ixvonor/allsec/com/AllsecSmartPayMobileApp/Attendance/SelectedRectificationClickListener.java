/*
 * Handles the two buttons of the pending attendance list by mode. Mode 0 leaves selection mode: it
 * hides and unchecks the select-all box, hides its layout and resets the adapter's selection and
 * flags. Other modes gather the request IDs of every row checked in the adapter into one combined
 * string and post it, with module "9" and the session values, to the approve-rectification
 * endpoint. PendingAttendanceCallback with mode 1 handles the reply.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;

import config.ApiConstants;
import models.AttendanceListItem;
import app.network2.ApiClient;
import utils.SharedPrefsHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelectedRectificationClickListener implements View.OnClickListener {
   public final int mode;
   public final AttendancePendingFragment fragment;

   public SelectedRectificationClickListener(AttendancePendingFragment fragment, int mode) {
      super();
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      switch(mode){
         case 0:
            AttendancePendingFragment.checkBox.setVisibility(View.GONE);
            fragment.seletallLyt.setVisibility(View.GONE);
            AttendancePendingFragment.checkBox.setChecked(false);
            fragment.adapter.selectAll(false);
            fragment.adapter.setAllFlags(true, false, false);
            break;
         default:
            // Clearing first stops IDs from a previous click from being sent again.
            fragment.selectedList.clear();
            int count = fragment.listview.getCount();
            // Rebuilt from the whole of selectedList after each checked row, so once the loop ends
            // it holds every checked ID; if no row is checked it stays "" and the request is still
            // sent.
            String combinedIds = "";
            int indexX = 0;
            while(true) {
               // The request is built and sent only when the index reaches the row count, so every
               // row has been checked first.
               if(indexX >= count) {
                  String url = AppConstants.baseUrl + ApiConstants.approveRectificationPath;
                  String message = fragment.getResources().getString(R.string.progressMessage);
                  JSONObject parameters = new JSONObject();
                  try {
                     parameters.accumulate("moduleId", "9");
                     parameters.accumulate("empId", fragment.employeeId);
                     parameters.accumulate("companyId", fragment.companyId);
                     parameters.accumulate("rectId", combinedIds);
                     parameters.accumulate("userCode", fragment.mobileUserId);
                     parameters.accumulate("SessionKey", fragment.sessionKey);
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }
                  new ApiClient(fragment.getActivity()).postPinChange(url, parameters, new PendingAttendanceCallback(fragment, 1));
                  break;
               }
               // The check is read from the adapter, so rows scrolled off screen count too.
               if((Boolean) fragment.adapter.checkedStates.get(indexX)) {
                  // Relies on results and the adapter's checkedStates being in the same order as
                  // the list rows, so index indexX refers to the same request in both.
                  String recId = ((AttendanceListItem) fragment.results.get(indexX)).requestId;
                  fragment.selectedList.add(recId);
                  combinedIds = SharedPrefsHelper.joinWithPipe(fragment.selectedList);
               }
               ++indexX;
            }
      }
   }
}
