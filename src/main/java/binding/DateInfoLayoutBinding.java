/*
 * Binds an already-inflated day-details layout, with no inflate method, so the including screen
 * must pass the included root to bind. bind fetches the two buttons and the events text in order
 * through ViewFinder and stops at the first absent one. Only when all three are found does it cast
 * the root to LinearLayout and build the binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.service.ViewFinder;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Binding of the included day details of the weekly calendar: the correction and leave buttons and
 * the events text.
 */
public final class DateInfoLayoutBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Button applayForCorrectionBtn;

    @NonNull
    public final Button applayForLeaveBtn;

    @NonNull
    public final TextView eventsDataTv;

    public DateInfoLayoutBinding(@NonNull LinearLayout root,
            @NonNull Button applayForCorrectionBtn,
            @NonNull Button applayForLeaveBtn,
            @NonNull TextView eventsDataTv) {
        this.root = root;
        this.applayForCorrectionBtn = applayForCorrectionBtn;
        this.applayForLeaveBtn = applayForLeaveBtn;
        this.eventsDataTv = eventsDataTv;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The first view that is missing ends the lookup with a NullPointerException naming its ID.
     */
    @NonNull
    public static DateInfoLayoutBinding bind(@NonNull View rootView) {
        // The ID is saved before each lookup so that a failed lookup can be reported by name after
        // the block.
        int id;
        missingId: {
            id = R.id.applay_for_correction_btn;
            Button applayForCorrectionBtn = ViewFinder.findChild(id, rootView);
            if (applayForCorrectionBtn == null) {
                break missingId;
            }

            id = R.id.applay_for_leave_btn;
            Button applayForLeaveBtn = ViewFinder.findChild(id, rootView);
            if (applayForLeaveBtn == null) {
                break missingId;
            }

            id = R.id.events_data_tv;
            TextView eventsDataTv = ViewFinder.findChild(id, rootView);
            if (eventsDataTv == null) {
                break missingId;
            }

            // The root view is not looked up; it is the view passed in, cast to LinearLayout. A
            // root of any other type throws ClassCastException.
            return new DateInfoLayoutBinding((LinearLayout) rootView, applayForCorrectionBtn,
                    applayForLeaveBtn, eventsDataTv);
        }
        // For example, if events_data_tv is missing, both buttons are found first and the message
        // names events_data_tv.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
