/*
 * RecyclerView view holder for a selectable comp-off row that looks up the root layout, the
 * selection check box and the content container once, when the holder is built, so that binding
 * can reuse them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class Leave_CompOff_ItemHolder extends RecyclerView.ViewHolder {
    public final LinearLayout rootLayout;
    public final CheckBox checkBox;
    public final LinearLayout contentLayout;

    public Leave_CompOff_ItemHolder(View view) {
        super(view);

        this.rootLayout = (LinearLayout) view.findViewById(R.id.rootLayout);
        this.checkBox = (CheckBox) view.findViewById(R.id.selectionCheckBox);

        // If the layout has no view with the container id, this field is null rather than failing
        // here.
        View itemView = view.findViewById(R.id.container);
        this.contentLayout = (LinearLayout) itemView;
    }
}
