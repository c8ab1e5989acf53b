/*
 * Passes the select-all check box's new state to the owner's adapter through selectAll. Checking
 * selects every row and unchecking clears them. Case 0 and the default branch are identical, so
 * the action code does not change the result.
 */
package app.leave2;

import android.widget.CompoundButton;

public final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final PendingCancellationFragment owner ;
    public final int action;

    public SelectAllCheckListener        (PendingCancellationFragment pendingCancellationFragment, int action) {

        this.action = action;
        this.owner       = pendingCancellationFragment;

    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean ischecked) {

        switch (this.action){
            case 0:
                if (ischecked) {
                    // The adapter is read at event time, so it must already be set on the owner
                    // before the box is toggled, or this throws NullPointerException.
                    this.owner.adapter.selectAll(true);
                } else {
                    this.owner.adapter.selectAll(false);
                }
                break;
            default:
                if (ischecked){
                    this.owner.adapter.selectAll(true);
                }
                else {
                    this.owner.adapter.selectAll(false);
                }

        }

    }
}
