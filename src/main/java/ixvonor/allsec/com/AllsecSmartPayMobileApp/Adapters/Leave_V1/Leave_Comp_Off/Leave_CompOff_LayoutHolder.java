/*
 * RecyclerView view holder that keeps only the row's container, found once by id and cast to
 * LinearLayout, so binding does not need to search the view again.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class Leave_CompOff_LayoutHolder extends RecyclerView.ViewHolder {
    public final LinearLayout layout;

    public Leave_CompOff_LayoutHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.container);
        this.layout = (LinearLayout) findViewById;
    }
}
