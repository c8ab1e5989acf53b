/*
 * Handles touches on the filter-dialog fields that ClickHandler's default case builds, with
 * caseIndex choosing the field. Index 0 opens the employee search for a result, 1 opens the
 * start-date picker, and any other value opens the end-date picker once a start date exists. Each
 * acts only on ACTION_UP and returns false, so the view still gets the event.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

public final class TouchHandler implements View.OnTouchListener 
{

    /**
     * Index 0 is the employee codes field, 1 the start date, and any other value the end date.
     */
    public final int caseIndex;

    public final AttendancePendingFragment fragment;
    
public TouchHandler(AttendancePendingFragment context,int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = context;
    }

@Override
public final boolean onTouch(final View v, final MotionEvent event) {
        
        // The pickers write Attendance_V1PendingApprover's date fields, so they are pointed at this
        // export dialog's, which the picked dates then fill.
        Attendance_V1PendingApprover.fromTIE = fragment.editTextStartDate;
        Attendance_V1PendingApprover.toTIE = fragment.editTextEndDate;
        switch(caseIndex) {
            case 0:{
				 // Acting only on ACTION_UP opens one screen per tap rather than one per down or
				 // move event.
				 if (event.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(fragment.getActivity(), Attendance_Employee_SearchActivity.class);
                    // The current trimmed codes are sent as selected_codes. The result returns to
                    // the fragment's onActivityResult under REQUEST_EMPLOYEE_CODES.
                    intent.putExtra("selected_codes", fragment.editTextEmployeeCodes.getText().toString().trim());
                    fragment.startActivityForResult(intent, fragment.REQUEST_EMPLOYEE_CODES);
                }
                // Returning false leaves the touch unconsumed, so the view's own handling still
                // runs.
                return false;
            }
            case 1:{
			 if (event.getAction() == MotionEvent.ACTION_UP) {

                    // The picker receives the current start text and the tag fromDt, and is shown
                    // through the platform FragmentManager.
                    new Attendance_V1PendingApprover.DatePickerFragment(fragment.editTextStartDate.getText().toString(),"fromDt").show(fragment.getActivity().getFragmentManager(), "Date Picker");
                    
                }
                return false;
            }
            default:{
				 if (event.getAction() == MotionEvent.ACTION_UP) {
                    // the end date can only be picked once a start date is set
                    if (!fragment.editTextStartDate.getText().toString().equals(fragment.upperDateFormat)) {
                        // The picker receives the current end text and the tag toDt.
                        new Attendance_V1PendingApprover.DatePickerFragments(fragment.editTextEndDate.getText().toString(),"toDt").show(fragment.getActivity().getFragmentManager(), "Date Picker");
                    } else {
                        Toast.makeText(fragment.getActivity(), "Please select From Date to select To Date", Toast.LENGTH_LONG).show();
                    }
                    
                }
                return false;
			
			}
           
}
}}
