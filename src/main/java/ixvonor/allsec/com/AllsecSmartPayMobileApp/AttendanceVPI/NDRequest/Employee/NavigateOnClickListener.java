/*
 * Dialog button handler that closes the dialog and opens Menu_Container_Activity with a slide
 * transition. All kinds, including default, run the same steps, so the four kinds that
 * NDRequestResponseHandler2 creates all lead to the same screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.DialogInterface;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class NavigateOnClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 3 come from the response handler; the branch chosen never changes the outcome.
     */
    public final int kind;
    public final NDRequest_Fragment fragment;

    public NavigateOnClickListener(NDRequest_Fragment fragment, int kind)  {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                NDRequest_Fragment fragment = this.fragment;
                // Throws NullPointerException naming fragment if the listener was built with a
                // null fragment.
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // The dialog is dismissed first, and only then is the new activity launched.
                dialogInterface.dismiss();
                Intent RequestList = new Intent(fragment.getActivity(), (Class<?>) Menu_Container_Activity.class);
                // Passes 52 under the "pageno" key of the launch intent.
                RequestList.putExtra("pageno", 52);
                fragment.startActivity(RequestList);
                // Android applies overridePendingTransition to the activity start just requested,
                // so it must come after startActivity. requireActivity throws
                // IllegalStateException if the fragment is no longer attached.
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 1: {
                NDRequest_Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                dialogInterface.dismiss();
                Intent RequestList = new Intent(fragment.getActivity(), (Class<?>) Menu_Container_Activity.class);
                RequestList.putExtra("pageno", 52);
                fragment.startActivity(RequestList);
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            case 2: {
                NDRequest_Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                dialogInterface.dismiss();
                Intent RequestList = new Intent(fragment.getActivity(), (Class<?>) Menu_Container_Activity.class);
                RequestList.putExtra("pageno", 52);
                fragment.startActivity(RequestList);
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return;
            }
            // Unlike the numbered cases, this branch has no return, but it ends the method anyway,
            // so the effect is the same.
            default:
                 {
                NDRequest_Fragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                dialogInterface.dismiss();
                Intent RequestList = new Intent(fragment.getActivity(), (Class<?>) Menu_Container_Activity.class);
                RequestList.putExtra("pageno", 52);
                fragment.startActivity(RequestList);
                fragment.requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

            }
        }
    }
}
