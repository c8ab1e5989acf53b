/*
 * Handles every action on a pending TRF row with one click listener. The constructor fixes a mode
 * and a row position, and that position indexes screen.pendingItems, or screen.files in mode 2.
 * Modes 0 and 4 open the per-diem or dynamic edit form with the item's ids in a bundle. Modes 1
 * and 6 submit the entry through AttachmentAdapter.submitTrfEntry, and mode 2 opens a file on a
 * background thread. Modes 3 and 5 show confirmations that hand off to DeleteConfirmListener and
 * TrfDialogClickListener. The default branch stores the row in screen.index and posts a module
 * "26" request with the attached files, whose reply TrfResponseHandler handles in mode 0.
 */
package app.trf.attachment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERS_TRF_Employee_Dynamic_Form_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERS_TRF_Employee_Perdeim_Form_Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.attachment.FileViewTask;
import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class TrfRowClickListener implements View.OnClickListener {
        public final int mode;
        public final AttachmentAdapter screen;
        public final int position;

        /**
         * The position is captured when the listener is created. If the list changes before the
         * click, the same index can point at a different item or be out of range.
         */
        public TrfRowClickListener(AttachmentAdapter screen, int position, int mode) {
            this.mode = mode;
            this.screen = screen;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {

            switch (this.mode) {

                case 0: {
                    // Mode 0 opens the per-diem form. It differs from mode 4 only in its target
                    // activity and in the travelType extra.
                    Intent intent = new Intent(screen.context, ERS_TRF_Employee_Perdeim_Form_Activity.class);
                    Bundle bundle = new Bundle();

                    String trfClaimId = this.screen.pendingItems.get(position).trfClaimId;
                    String trfEntryId = this.screen.pendingItems.get(position).ersEntryId;
                    String sectorId = this.screen.pendingItems.get(position).sectorId;
                    String expenseHeader = this.screen.pendingItems.get(position).expenseHeader;
                    String claimId = this.screen.pendingItems.get(position).claimNo;
                    String nExpenseId = this.screen.pendingItems.get(position).expenseId;

                    bundle.putString("trfClaimId", trfClaimId);
                    bundle.putString("trfEntryId", trfEntryId);
                    bundle.putString("sectorId", sectorId);
                    bundle.putString("expenseMasterId", screen.claimType);
                    bundle.putString("claiM_HEADER", expenseHeader);
                    bundle.putString("n_EXPENSE_ID", nExpenseId);
                    bundle.putString("claimId", claimId);
                    // The edit extra is set to "1" on both form paths.
                    bundle.putString("edit", "1");

                    bundle.putString("menutitle", screen.moduleId);
                    bundle.putString("travelType", screen.travelType);
                    intent.putExtras(bundle);

                    Context context = screen.context;
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    break;
                }

                case 1:
                    String TrfEntryId = this.screen.pendingItems.get(this.position).ersEntryId;
                    // Modes 1 and 6 run identical code: each passes the item's ersEntryId and the
                    // clicked view to the static submit method.
                    AttachmentAdapter.submitTrfEntry(this.screen, TrfEntryId, view);

                    break;

                case 2:

                    // Here position indexes the adapter's files list rather than pendingItems.
                    Uri uri = this.screen.files.get(position).uri;
                    // FileViewTask runs on a new plain thread with mode 4, so the click handler
                    // does not wait for it.
                    new Thread(new FileViewTask(4, this.screen, uri)).start();

                    break;

                case 3:

                    androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(screen.context);

                    alertDialogBuilder.setCancelable(true);
                    alertDialogBuilder.setMessage("Are you sure want to Remove ?");
                    alertDialogBuilder.setInverseBackgroundForced(true);

                    // DeleteConfirmListener reads position and screen back from this listener. Ok
                    // sends the removal as mode 0, and Cancel only closes the dialog as mode 1.
                    alertDialogBuilder.setPositiveButton("Ok", new DeleteConfirmListener(this,0));
                    alertDialogBuilder.setNegativeButton("Cancel",new DeleteConfirmListener(this,1));

                    alertDialogBuilder.create().show();

                    break;
                case 4: {
                    Intent intent = new Intent(screen.context, ERS_TRF_Employee_Dynamic_Form_Activity.class);
                    Bundle bundle = new Bundle();

                    String trfClaimId = this.screen.pendingItems.get(position).trfClaimId;
                    String trfEntryId = this.screen.pendingItems.get(position).ersEntryId;
                    String sectorId = this.screen.pendingItems.get(position).sectorId;
                    String expenseHeader = this.screen.pendingItems.get(position).expenseHeader;
                    String claimId = this.screen.pendingItems.get(position).claimNo;
                    String nExpenseId = this.screen.pendingItems.get(position).expenseId;

                    bundle.putString("trfClaimId", trfClaimId);
                    bundle.putString("trfEntryId", trfEntryId);
                    bundle.putString("sectorId", sectorId);
                    bundle.putString("expenseMasterId", screen.claimType);
                    bundle.putString("claiM_HEADER", expenseHeader);
                    bundle.putString("n_EXPENSE_ID", nExpenseId);
                    bundle.putString("claimId", claimId);
                    bundle.putString("edit", "1");

                    bundle.putString("menutitle", screen.moduleId);
                    intent.putExtras(bundle);

                    Context context = screen.context;
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                    break;
                }
                case 5:

                    String finalERSEntryId;
                    String finalClaimId;
                    // Both ids start at "0" and keep that value if the lookup throws, for example
                    // on a stale index. The confirmation is still shown, and a delete would then
                    // send "0" for both.
                    finalClaimId = "0";
                    finalERSEntryId = "0";
                    try {
                        finalClaimId = screen.pendingItems.get(position).claimNo;
                        finalERSEntryId = screen.pendingItems.get(position).ersEntryId;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AlertDialog.Builder alertDialogBuilder1 = new AlertDialog.Builder(screen.context);

                    alertDialogBuilder1.setCancelable(true);
                    alertDialogBuilder1.setTitle("Confirm");
                    alertDialogBuilder1.setMessage("Are you sure want to Delete ?");
                    alertDialogBuilder1.setInverseBackgroundForced(true);

                    // Value is given first, so the claim id goes into value and the entry id into
                    // data, which is the order TrfDialogClickListener mode 0 reads them.
                    alertDialogBuilder1.setPositiveButton("Yes", new TrfDialogClickListener(finalClaimId, finalERSEntryId, 0, screen));
                    // The No button only closes the dialog.
                    alertDialogBuilder1.setNegativeButton("No", new DismissClickListener(0));

                    AlertDialog alertDialog2 = alertDialogBuilder1.create();
                    alertDialog2.show();
                    break;
                case 6:
                    String TrfInternationalEntryId = this.screen.pendingItems.get(this.position).ersEntryId;
                    AttachmentAdapter.submitTrfEntry(this.screen, TrfInternationalEntryId, view);

                    break;

                default:

                    // The row is stored in screen.index before sending, so TrfResponseHandler mode
                    // 0 reads the same pending item when it opens the dashboard.
                    screen.index = position;
                    String Emp_Id = screen.empId;
                    String webAddress = AppConstants.baseUrl + AppConstants.endpoint;
                    String Module_Id = "26";
                    JSONObject list_of = new JSONObject();
                    Context context = screen.context;
                    context.getResources().getString(R.string.empty_json);
                    try {
                        list_of.accumulate("moduleId", Module_Id);
                        list_of.accumulate("empId", Emp_Id);
                        list_of.accumulate("claimId", screen.pendingItems.get(screen.index).claimNo);
                        list_of.accumulate("trfEntryId", screen.pendingItems.get(screen.index).ersEntryId);
                        list_of.accumulate("trfExpenseId", screen.pendingItems.get(screen.index).expenseId);
                        list_of.accumulate("accessEmpId", Emp_Id);
                        list_of.accumulate("companyId", screen.companyId);
                        list_of.accumulate("trfClaimId",screen.pendingItems.get(screen.index).trfClaimId);
                        list_of.accumulate("sectorId",screen.pendingItems.get(screen.index).sectorId);
                        list_of.accumulate("expenseHeader",screen.pendingItems.get(screen.index).expenseHeader);
                        list_of.accumulate("userCode", screen.userCode);
                        list_of.accumulate("SessionKey", screen.sessionKey);

                        JSONArray jsonArray = new JSONArray();
                        // Serial numbers start at 1 and are sent as strings. For example, two
                        // files get slNo "1" and "2".
                        int n = 1;
                        for (int i = 0; i < screen.files.size(); i++) {

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.accumulate("slNo", Integer.toString(n++));
                            jsonObject.accumulate("fileName", screen.files.get(i).code);
                            jsonObject.accumulate("file", screen.files.get(i).type);
                            // Every file entry carries the same screen.fileSizeKb value, not a
                            // size of its own.
                            jsonObject.accumulate("fileSize", Long.toString(screen.fileSizeKb));

                            jsonArray.put(jsonObject);

                        }
                        // ERSFileList is added even when there are no files, and it then holds an
                        // empty array.
                        list_of.accumulate("ERSFileList", jsonArray);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ApiClient client = new ApiClient(context);
                    client.postPinChange(webAddress, list_of, new TrfResponseHandler(screen, 0));
            }
        }

}
