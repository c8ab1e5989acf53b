package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class Leave_CompOff_ItemHolder extends RecyclerView.ViewHolder {
    public final LinearLayout rootLayout;
    public final CheckBox checkBox;
    public final LinearLayout contentLayout;

    public Leave_CompOff_ItemHolder(View view) {
        super(view);

        // Views are looked up once, when the holder is created. A missing ID leaves its field
        // null, and a view of the wrong type throws on the cast.
        this.rootLayout = (LinearLayout) view.findViewById(2131362295);
        this.checkBox = (CheckBox) view.findViewById(2131364088);

        View itemView = view.findViewById(2131362312);
        this.contentLayout = (LinearLayout) itemView;
    }
}
