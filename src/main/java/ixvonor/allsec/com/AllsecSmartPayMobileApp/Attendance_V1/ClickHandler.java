/*
 * Turns taps in the pending-attendance screen into actions on one shared
 * AttendancePendingFragment, with caseIndex choosing the action. Any index other than 0, 1 or 2
 * builds the filter dialog, points the fragment's date and employee-code fields at that dialog's
 * inputs and attaches touch handlers to them. The dialog's apply button gets a new handler with
 * index 0, which keeps the shown dialog so it can close it. Index 0 starts the export, or asks for
 * the needed permission first. Index 1 hides the selection controls, and index 2 asks the user to
 * confirm the submit.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.Button;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ClickHandler implements View.OnClickListener 
{

    /**
     * Index 0 exports from the filter dialog, 1 leaves selection mode and 2 confirms submit. Any
     * other value opens the filter dialog.
     */
    public final int caseIndex;

    public final AttendancePendingFragment fragment;

    /**
     * Only the apply-button handler made in the default case sets this. On every other handler it
     * stays null, so the dismiss step is skipped.
     */
    private Dialog shownDialog;
    
    public ClickHandler(AttendancePendingFragment context,int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = context;
    }
	

@Override
public final void onClick(View v) {
        
        switch(caseIndex) {
            case 0:{
		            // This is set before any permission branch, so it holds even when the export
		            // has to wait for a permission request.
		            fragment.exportApprovalStatus = true;
        // If either date still shows the placeholder upperDateFormat, both are reset to it. For
        // example, a picked start date with an unpicked end date becomes two placeholders, so a
        // half-filled range is never exported.
        if ((fragment.editTextStartDate.getText().toString().equalsIgnoreCase(fragment.upperDateFormat)) || (fragment.editTextEndDate.getText().toString().equalsIgnoreCase(fragment.upperDateFormat))) {
            fragment.editTextStartDate.setText(fragment.upperDateFormat);
            fragment.editTextEndDate.setText(fragment.upperDateFormat);
        }


        // API 33 and up checks READ_MEDIA_IMAGES. Older releases check WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            if(ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED){
                fragment.showExportExcelData();
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The result goes to the fragment's permissionRequest launcher callback, not
                    // to this handler.
                    fragment.permissionRequest.launch(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, fragment.REQUEST_WRITE_STORAGE);
                }
            }
        }else{

            if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                fragment.showExportExcelData();
            } else {
                // At most one permission can be added here, because this branch is reached only
                // when WRITE_EXTERNAL_STORAGE is not granted.
                List<String> permissions = new ArrayList<String>();
                List<String> message = new ArrayList<String>();
                if (ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        message.add("Write External Storage");
                }


                if (permissions.size() > 0) {
                    // The result comes back to the fragment's onRequestPermissionsResult under
                    // REQUEST_WRITE_STORAGE.
                    fragment.requestPermissions(permissions.toArray(new String[permissions.size()]), fragment.REQUEST_WRITE_STORAGE);
                }
            }
        }
        // This runs after either outcome, so the filter dialog closes whether the export was shown
        // or a permission was requested.
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        break;
            }
            case 1:{
			fragment.contentLayout.setVisibility(View.GONE);
            fragment.submitButton.setVisibility(View.GONE);
			// The flag is cleared before notifyDataSetChanged so that every row rebinds without
			// its action controls.
			fragment.adapter.actionsVisible = false;
        fragment.adapter.notifyDataSetChanged();
		
        fragment.selectAllCheckBox.setChecked(false);
        // This puts the fragment's own scrollListener back on the list.
        fragment.recyclerView.setOnScrollListener(fragment.scrollListener);
        break;
            }
            
			
			case 2:{
						  // The user must confirm. Ok and cancel go to ApprovalSubmitListener with
						  // 0 and 1.
						  new AlertDialog.Builder(fragment.getActivity())
                .setCancelable(true)
                .setMessage("Do you want to submit ?")
                .setInverseBackgroundForced(true)
                .setPositiveButton("Ok", new ApprovalSubmitListener(this, 0))
                .setNegativeButton("cancel", new ApprovalSubmitListener(this, 1))
                .create().show();
                break;
			
			}
			
			default:{
			 // The id is cleared on each open. DialogClickHandler case 0 sets it again when a
			 // remark is picked.
			 fragment.rectificationTypeId = "";
                View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_attendance_filter, null, false);
                dialogView.setPadding(0, 0, 0, 0);
                Button apply = (Button) dialogView.findViewById(R.id.applyButton);
                final TextInputEditText remarks = (TextInputEditText) dialogView.findViewById(R.id.remarksInput);
				
                remarks.setText("");
                // The fragment's fields now point at this dialog's views. Case 0 and TouchHandler
                // read them from here on, so this dialog must be built before apply is pressed.
                fragment.editTextStartDate = (TextInputEditText) dialogView.findViewById(R.id.fromDateInput);
                fragment.editTextEndDate = (TextInputEditText) dialogView.findViewById(R.id.toDateInput);
                fragment.editTextEmployeeCodes = (TextInputEditText) dialogView.findViewById(R.id.employeeCodesInput);

               
                // Both dates start at the placeholder, which case 0 and the end-date check in
                // TouchHandler compare against.
                fragment.editTextStartDate.setText(fragment.upperDateFormat);
                fragment.editTextEndDate.setText(fragment.upperDateFormat);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.getActivity());
                // TouchHandler index 1 opens the start-date picker, 2 the end-date picker and 0
                // the employee search.
                fragment.editTextStartDate.setOnTouchListener(new TouchHandler(fragment, 1));
                fragment.editTextEndDate.setOnTouchListener(new TouchHandler(fragment, 2));

                remarks.setOnTouchListener(new DialogPickerTouchListener(fragment,remarks,2));
                fragment.editTextEmployeeCodes.setOnTouchListener(new TouchHandler(fragment,0)); 
                ClickHandler applyHandler = new ClickHandler(fragment,0);
                apply.setOnClickListener(applyHandler);

                builder.setView(dialogView);
                builder.setCancelable(true);
                // show() returns the created dialog. It is stored on the apply handler so its case
                // 0 can dismiss it.
                applyHandler.shownDialog = builder.show();
                break;
				}
           
}
}}
