package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class Leave_CompOff_LayoutHolder extends RecyclerView.ViewHolder {
    public final LinearLayout layout;

    public Leave_CompOff_LayoutHolder(View view) {
        super(view);
        // This is the same ID as contentLayout in Leave_CompOff_ItemHolder. A missing view leaves
        // layout null, and a view of another type throws on the cast.
        View findViewById = view.findViewById(2131362312);
        this.layout = (LinearLayout) findViewById;
    }
}
