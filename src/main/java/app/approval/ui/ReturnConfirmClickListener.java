/*
 * Click handler for a PendingListFragment, where the constructor's position picks the action. Mode
 * 0 clears the adapter's selection and then calls showLoadingState. Any other mode runs those two
 * steps in the opposite order and then asks for confirmation.
 */
package app.approval.ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

public final class ReturnConfirmClickListener implements View.OnClickListener {
    public final int position;
    public ReturnConfirmClickListener(PendingListFragment pendingListFragment, int i) {
        this.position = i;
        this.fragment = pendingListFragment;
    }

    public final PendingListFragment fragment;
    @Override
    public final void onClick(View view) {
        int position = this.position;
        PendingListFragment fragment = this.fragment;
        switch (position) {
            case 0:
                fragment.adapter.clearSelection();
                fragment.showLoadingState();
                return;
            default:
                SharedPreferences sharedPreferences2 = PendingListFragment.prefs;
                fragment.showLoadingState();
                fragment.adapter.clearSelection();
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                builder.setCancelable(true);
                builder.setTitle("Confirm");
                builder.setMessage("Are you sure want to Return ?");
                builder.setInverseBackgroundForced(true);
                // The two buttons are handled by ReturnDialogClickListener: Yes by mode 0, which
                // sends the return request, and No by mode 1, which only dismisses.
                builder.setPositiveButton("Yes", new ReturnDialogClickListener(fragment, 0));
                builder.setNegativeButton("No", new ReturnDialogClickListener(fragment, 1));
                builder.create().show();
                return;
        }
    }
}
