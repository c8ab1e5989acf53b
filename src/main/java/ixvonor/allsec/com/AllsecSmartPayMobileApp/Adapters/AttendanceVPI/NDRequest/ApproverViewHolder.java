package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

public final class ApproverViewHolder extends RecyclerView.ViewHolder {
    public final CheckBox select_checkbox;
    public final LinearLayout check_boxll;
    public final LinearLayout childLayout;

    /**
     * Returns the child layout. If it is null, this calls Intrinsics.throwUninitializedPropertyAccessException with "child_ll" and throws,
     * and throw null is reached only if that call returns.
     */
    public final LinearLayout getChildLayout() {
        LinearLayout existingLayout = this.childLayout;
        if (existingLayout != null) {
            return existingLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("child_ll");
        throw null;
    }
    public static final int VIEW_TYPE = 0;

    /**
     * Each of the three views is looked up by resource id and passed through Intrinsics.checkNotNullExpressionValue before the
     * cast.
     */
    public ApproverViewHolder(NDRequest_ApproverListAdapter adapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.childLayout = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.rootLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.check_boxll = (LinearLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.selectionCheckBox);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.select_checkbox = (CheckBox) findViewById3;
        // A long-press listener is attached only when the adapter status code equals "P". Any
        // other status clears it.
        if (Intrinsics.areEqual(adapter.getStatusCode(), "P")) {
            view.setOnLongClickListener(new SelectAllLongClickListener(adapter, 3));
        } else {
            view.setOnLongClickListener(null);
        }
    }
}
