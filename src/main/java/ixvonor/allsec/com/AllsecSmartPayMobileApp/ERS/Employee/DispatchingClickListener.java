/*
 * Routes a click to one of two actions set by the action code: 0 opens the new-claim dashboard
 * from an EmployeeTabFragment, and any other code closes an ERS_DropDownDBChooserActivity with
 * RESULT_OK.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DispatchingClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public DispatchingClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // The cast throws ClassCastException when target is not an EmployeeTabFragment. A
                // fragment with no activity ignores the click.
                Fragment fragment = (EmployeeTabFragment) target;
                if(fragment.getActivity() != null) {
                    fragment.startActivity(new Intent(fragment.getActivity(),ERSNewClaimDashboard.class));
                    fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                break;
            default:
                // The Intent is empty, so the caller receives RESULT_OK with no extras.
                Intent intent = new Intent();
                Activity activity8 = (ERS_DropDownDBChooserActivity) target;
                activity8.setResult(Activity.RESULT_OK,intent);
                activity8.finish();
                break;
        }
    }
}
