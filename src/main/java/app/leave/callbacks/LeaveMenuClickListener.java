/*
 * Routes clicks on the leave dashboard's controls, with the action code set in
 * DashboardFragment.onCreateView choosing the effect. Code 0 toggles the expandable menu, code 1
 * swaps a LeaveRequestActivity into the host's fragment container, and codes 2 to 6 and every
 * other code store a retainkey string in the fragment's preferences before opening a tab screen at
 * a given position. The listener reads fields the fragment sets in onCreateView, such as
 * expandableLayout, arrowIcon, designVersion and preferencesEditor, so it must only fire after
 * that method has run.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class LeaveMenuClickListener implements View.OnClickListener {

    public final int action;

    public final DashboardFragment fragment;

    public LeaveMenuClickListener(DashboardFragment fragment, int action) {
        this.action=action;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
           switch (this.action){

               case 0:
                   // Visibility is the only toggle state: GONE or INVISIBLE both count as closed,
                   // and the arrow is reset to match on each click.
                   if(this.fragment.expandableLayout.getVisibility() == View.VISIBLE){
                       this.fragment.expandableLayout.setVisibility(View.GONE);
                       this.fragment.arrowIcon.setImageDrawable(ResourcesCompat.getDrawable(this.fragment.getResources(),  R.drawable.ic_arrow_down, null));
                   }else {
                       this.fragment.expandableLayout.setVisibility(View.VISIBLE);
                       this.fragment.arrowIcon.setImageDrawable(ResourcesCompat.getDrawable(this.fragment.getResources(), R.drawable.ic_arrow_up,null));
                   }
                   break;

               case 1:
                   FragmentManager f = this.fragment.getFragmentManager();
                   FragmentTransaction f1 = f.beginTransaction();
                   // replace removes the fragments already in R.id.fragmentContainer and tags the
                   // new one "Leave Request".
                   f1.replace(R.id.fragmentContainer, new LeaveRequestActivity(), "Leave Request");
                   f1.commit();
                   // The title update depends on the host: "V1" writes to a TextView with id
                   // title, "V" casts the host to SlidingDrawer, which throws ClassCastException
                   // for any other host type, and any other value leaves the title unchanged.
                   if(this.fragment.designVersion.equals("V1")) {
                       TextView title = (TextView) this.fragment.getActivity().findViewById(R.id.title);
                       title.setText("Leave Request");
                   }else if(this.fragment.designVersion.equals("V") ) {
                       SlidingDrawer activity2 = (SlidingDrawer) this.fragment.getActivity();
                       activity2.updateTitle("Leave Request");
                   }
                   break;


               case 2:
                   // commit writes synchronously, so the value is stored before
                   // openCancellationTabs launches the next screen.
                   this.fragment.preferencesEditor.putString("retainkey", "employee_pending_cancel");
                   this.fragment.preferencesEditor.commit();
                   this.fragment.openCancellationTabs(0);
                   break;

               case 3:
                   this.fragment.preferencesEditor.putString("retainkey", "employee_approved_cancel");
                   this.fragment.preferencesEditor.commit();
                   this.fragment.openCancellationTabs(1);
                   break;

               case 4:
                   this.fragment.preferencesEditor.putString("retainkey", "employee_rejected_cancel");
                   this.fragment.preferencesEditor.commit();
                   this.fragment.openCancellationTabs(2);
                   break;

               // The position passed matches the word in the stored key: pending 0, approved 1,
               // rejected 2.
               case 5:
                   this.fragment.preferencesEditor.putString("retainkey", "employee_leave_reuest_rejected");
                   this.fragment.preferencesEditor.commit();
                   this.fragment.openLeaveRequestTabs(2);
                   break;

               case 6:
                   this.fragment.preferencesEditor.putString("retainkey", "employee_leave_reuest_approved");
                   this.fragment.preferencesEditor.commit();
                   this.fragment.openLeaveRequestTabs(1);
                   break;

               // Code 7, wired to the pending-leave tile, and any unknown code land here.
               default:
                   this.fragment.preferencesEditor.putString("retainkey", "employee_leave_reuest_pending");
                   this.fragment.preferencesEditor.commit();
                   this.fragment.openLeaveRequestTabs(0);
                   break;
           }
    }
}
