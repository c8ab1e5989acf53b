/*
 * One click listener class shared by two screens: the reject button of an approver list row and a
 * form button on EvsaVioSubmissionActivity. Each constructor stores its arguments in untyped
 * fields and sets kind. onClick casts them back to the types that kind implies before calling the
 * matching static handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity;

import android.view.View;
import android.widget.Button;

import kotlin.jvm.internal.Ref;

import java.io.Serializable;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0 when built from the approver adapter, 1 when built from the activity; only 0 has its own
     * case, and everything else takes the activity path.
     */
    public final int kind;

    public MultiActionClickListener(NDRequest_ApproverListAdapter adapter, Ref.ObjectRef ref, ApproverViewHolder holder, String first, String second, String third, String[] values) {
        kind = 0;
        this.host = adapter;
        this.secondary = ref;
        this.tertiary = holder;
        this.first = first;
        this.second = second;
        this.third = third;
        this.values = values;
    }

    public final Object host;
    public final Object secondary;
    public final Object tertiary;
    public final String first;
    public final String second;
    public final String third;
    /**
     * Serializable so it can hold either the String[] of the adapter case or the plain String of
     * the activity case.
     */
    public final Serializable values;

    public MultiActionClickListener(EvsaVioSubmissionActivity activity, String first, String second, Button button, String third, String fourth, String fifth) {
        kind = 1;
        this.host = activity;
        this.first = first;
        this.second = second;
        this.secondary = button;
        this.third = third;
        this.tertiary = fourth;
        this.values = fifth;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The string is taken from the Ref.ObjectRef when clicked, so it reflects the last
                // value assigned there.
                NDRequest_ApproverListAdapter.onRejectClick(
                        (NDRequest_ApproverListAdapter) this.host,
                        (String) ((Ref.ObjectRef) this.secondary).element,
                        (ApproverViewHolder) this.tertiary,
                        this.first,
                        this.second,
                        this.third,
                        (String[]) this.values,
                        view
                );
                return;
            default:
                // kind is final and only the activity constructor sets it to something other than
                // 0, so these casts match what that constructor stored.
                EvsaVioSubmissionActivity.confirmFormButtonAction(
                        (EvsaVioSubmissionActivity) this.host,
                        this.first,
                        this.second,
                        (Button) this.secondary,
                        this.third,
                        (String) this.tertiary,
                        (String) this.values,
                        view
                );
                return;
        }
    }
}
