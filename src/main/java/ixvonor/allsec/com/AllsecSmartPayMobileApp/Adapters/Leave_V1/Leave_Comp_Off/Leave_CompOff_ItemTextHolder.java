/*
 * Plain mutable holder for one comp-off row's text views and check box, with no behaviour of its
 * own.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off;

import android.widget.CheckBox;
import android.widget.TextView;

public final class Leave_CompOff_ItemTextHolder {
    public TextView titleView;
    public TextView dateView;
    public TextView statusView;
    public TextView daysView;
    public TextView typeView;
    public CheckBox checkBox;
}
