/*
 * Plain holder for five row views; all are public and none are set here.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import android.widget.CheckBox;
import android.widget.TextView;

public final class RowViewHolder {
    public TextView codeView;
    public TextView nameView;
    public CheckBox selectBox;
    public TextView dateView;
    public TextView statusView;
}
