/*
 * View holder whose three view fields are public and left unset by the constructor, so the code
 * that binds it must assign them; only the check-box layout has a guarded getter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class AutoGenViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public LinearLayout checkBoxLayout;
    /**
     * No getter guards this field or checkBox, so reading them before assignment yields null.
     */
    public LinearLayout childLayout;

    /**
     * If checkBoxLayout is null, this calls Intrinsics.throwUninitializedPropertyAccessException with "check_boxll" and then throws.
     */
    public final LinearLayout getCheckBoxLayout() {
        LinearLayout linearLayout = this.checkBoxLayout;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("check_boxll");
        throw null;
    }

    public AutoGenViewHolder(View view) {
        super(view);
    }
}
