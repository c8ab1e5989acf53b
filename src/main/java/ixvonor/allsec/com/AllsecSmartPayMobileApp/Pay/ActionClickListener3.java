/*
 * Handles taps on the flexi basket screen, with the action chosen by mode. Mode 0 opens the drawer
 * activity that matches the fragment's design version and then finishes the host activity. Mode 1
 * opens the same activity but keeps the host. Any other mode clears focus from an edit field and
 * asks for confirmation before submitting. The Yes and No buttons are handled by
 * ConfirmDialogListener in modes 2 and 3.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Read only in onClick. The value 0 navigates and finishes, 1 navigates only, and every other
     * value shows the submit confirmation.
     */
    public final int mode;
    public final FlexiBasketFragment fragment;

    public ActionClickListener3(FlexiBasketFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        FlexiBasketFragment flexiBasketFragment = this.fragment;
        switch (i) {
            case 0:
                Intent intent = null;
                // "V1" leads to SlidingDrawer_New_K and "V" leads to SlidingDrawer. Any other
                // version, or a detached fragment with no activity, returns without doing
                // anything.
                if (flexiBasketFragment.designVersion.equals("V1")) {
                    if (flexiBasketFragment.getActivity() != null) {
                        intent = new Intent(flexiBasketFragment.getActivity(), SlidingDrawer_New_K.class);
                        flexiBasketFragment.startActivity(intent);
                        // overridePendingTransition has to follow startActivity (or finish)
                        // directly to take effect, so the slide animation is set at this point.
                        flexiBasketFragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        // Finishing the host takes it off the back stack, so Back from the drawer
                        // does not come back here. Mode 1 leaves out this step.
                        flexiBasketFragment.getActivity().finish();
                    } else {
                        return;
                    }
                } else if (flexiBasketFragment.designVersion.equals("V") && flexiBasketFragment.getActivity() != null) {
                    intent = new Intent(flexiBasketFragment.getActivity(), SlidingDrawer.class);
                    flexiBasketFragment.startActivity(intent);
                    flexiBasketFragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    flexiBasketFragment.getActivity().finish();
                } else {
                    return;
                }
                break;
            case 1:
                if (flexiBasketFragment.designVersion.equals("V1")) {
                    if (flexiBasketFragment.getActivity() != null) {
                        flexiBasketFragment.startActivity(new Intent(flexiBasketFragment.getActivity(), SlidingDrawer_New_K.class));
                        flexiBasketFragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                        return;
                    }
                    return;
                } else if (flexiBasketFragment.designVersion.equals("V") && flexiBasketFragment.getActivity() != null) {
                    flexiBasketFragment.startActivity(new Intent(flexiBasketFragment.getActivity(), SlidingDrawer.class));
                    flexiBasketFragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else {
                    return;
                }
            default:
                // If focus is on an AppCompatEditText, clearing it fires that field's focus-lost
                // listener (for example AmountFocusListener) before the dialog opens. Derived
                // amounts are then up to date when the user confirms.
                View currentFocus = flexiBasketFragment.getActivity().getCurrentFocus();
                if (currentFocus instanceof AppCompatEditText) {
                    currentFocus.clearFocus();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(flexiBasketFragment.getActivity());
                // Because the dialog is cancelable, Back or a tap outside closes it without
                // submitting, the same as pressing No.
                builder.setCancelable(true);
                builder.setTitle("Confirm");
                builder.setMessage("Are you sure want to Submit ?");
                builder.setInverseBackgroundForced(true);
                // Mode 2 closes the dialog and submits the basket. Mode 3 falls to
                // ConfirmDialogListener's default branch, which only closes it.
                builder.setPositiveButton("Yes", new ConfirmDialogListener(flexiBasketFragment, 2));
                builder.setNegativeButton("No", new ConfirmDialogListener(flexiBasketFragment, 3));
                builder.create().show();
                return;
        }
    }
}
