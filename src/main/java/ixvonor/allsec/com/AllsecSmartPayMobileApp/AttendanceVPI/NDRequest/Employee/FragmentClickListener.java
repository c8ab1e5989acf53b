package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.view.View;

/**
 * Id 0 leaves multi-select, 1 opens a new request, 2 the system auto-generated request. Any
 * other id submits the selected rows. The fragment is passed along because the handlers are
 * static.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final int id;
    public final NDRequest_Fragment instance;

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                NDRequest_Fragment.onCancelSelectionClick(instance, view);
                return;
            case 1:
                NDRequest_Fragment.onNewRequestClick(instance, view);
                return;
            case 2:
                NDRequest_Fragment.onAutoGenClick(instance, view);
                return;
            default:
                NDRequest_Fragment.onMultipleSubmitClick(instance, view);
                return;
        }
    }
    public FragmentClickListener(NDRequest_Fragment nDRequest_Fragment, int id2x) {
        id = id2x;
        instance = nDRequest_Fragment;
    }
}
