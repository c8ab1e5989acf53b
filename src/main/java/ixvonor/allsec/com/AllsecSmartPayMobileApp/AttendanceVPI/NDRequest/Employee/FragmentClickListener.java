package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.view.View;

/**
 * Id 0 is from date, 1 is to date and 2 is submit. Any other id means cancel. The fragment is
 * passed along because the handlers are static.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int id;
    public final NDRequest_Fragment instance;

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                NDRequest_Fragment.onFromDateClick(instance, view);
                return;
            case 1:
                NDRequest_Fragment.onToDateClick(instance, view);
                return;
            case 2:
                NDRequest_Fragment.onSubmitClick(instance, view);
                return;
            default:
                NDRequest_Fragment.onCancelClick(instance, view);
                return;
        }
    }
    public FragmentClickListener(NDRequest_Fragment nDRequest_Fragment, int id2x) {
        id = id2x;
        instance = nDRequest_Fragment;
    }
}
