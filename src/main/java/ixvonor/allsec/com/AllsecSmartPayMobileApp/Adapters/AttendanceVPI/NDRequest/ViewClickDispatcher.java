/*
 * Routes clicks from six screens through one listener class: approver list rows, Form 11 nominee
 * rows, day cells of two calendar grids, the sliding drawer's search-voice view, and a search
 * confirmation in BelraRenAppFragment. The constructor stores a target and five arguments as plain
 * Object. onClick casts them to the types the selector implies, then calls that screen's static
 * handler. Nothing checks the pairing when the listener is built, so a selector given with the
 * wrong argument types shows up as a ClassCastException only on click.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Form11.Form_11_Nominee_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceEmployeeKCalendarDetails;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.MonthlyKCalender;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib.Typewriter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.app.AlertDialog;

import app.boxes.IntBox;
import app.boxes.ObjectBox;
import kotlin.jvm.internal.Ref;

import java.util.ArrayList;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Values 0 to 4 have their own cases; 5 and any other value fall through to the
     * BelraRenAppFragment handler.
     */
    public final int selector;

    /**
     * What the arguments mean depends on selector. Selector 1 expects four Ref.ObjectRef holders
     * of strings and a TextView, while selector 4 expects a Typewriter, an image view, a progress
     * bar and two layouts.
     */
    public ViewClickDispatcher(Object target, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int selector) {
        this.selector = selector;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                NDRequest_ApproverListAdapter.onApproveClick(
                        (NDRequest_ApproverListAdapter) this.target,
                        (ApproverViewHolder) this.arg1,
                        (String) this.arg2,
                        (String) this.arg3,
                        (String) this.arg4,
                        (String[]) this.arg5,
                        view
                );
                return;
            case 1:
                // The four strings are read from their Ref.ObjectRef holders at click time, so
                // values assigned after construction are the ones passed.
                Form_11_Nominee_ListAdapter.populateValueViews(
                        (Form_11_Nominee_ListAdapter) this.target,
                        (String) ((Ref.ObjectRef) this.arg1).element,
                        (String) ((Ref.ObjectRef) this.arg2).element,
                        (String) ((Ref.ObjectRef) this.arg3).element,
                        (String) ((Ref.ObjectRef) this.arg4).element,
                        (TextView) this.arg5,
                        view
                );
                return;
            case 2:
                // Cases 2 and 3 share one argument shape: a list, three strings and the owning
                // calendar screen. They differ only in the adapter and screen types.
                AttendanceEmployeeKCalendarDetails.GridCellAdapter.onDayCellClick(
                        (AttendanceEmployeeKCalendarDetails.GridCellAdapter)
                                this.target,
                        (ArrayList) this.arg1,
                        (String) this.arg2,
                        (String) this.arg3,
                        (String) this.arg4,
                        (AttendanceEmployeeKCalendarDetails) this.arg5,
                        view
                );
                return;
            case 3:
                MonthlyKCalender.GridCellAdapter.onDayCellClick(
                        (MonthlyKCalender.GridCellAdapter) this.target,
                        (ArrayList) this.arg1,
                        (String) this.arg2,
                        (String) this.arg3,
                        (String) this.arg4,
                        (MonthlyKCalender) this.arg5,
                        view
                );
                return;
            case 4:
                SlidingDrawer_New_K.onSearchVoiceViewClick(
                        (SlidingDrawer_New_K) this.target,
                        (Typewriter) this.arg1,
                        (AppCompatImageView) this.arg2,
                        (ProgressBar) this.arg3,
                        (LinearLayout) this.arg4,
                        (LinearLayout) this.arg5,
                        view
                );
                return;
            default:
                // The boxes are handed over as boxes, not unwrapped, so the handler reads their
                // contents itself at click time.
                BelraRenAppFragment.onSearchConfirmClick(
                        (BelraRenAppFragment) this.target,
                        (ObjectBox) this.arg1,
                        (IntBox) this.arg2,
                        (ObjectBox) this.arg3,
                        (IntBox) this.arg4,
                        (AlertDialog) this.arg5,
                        view
                );
                return;
        }
    }
}
