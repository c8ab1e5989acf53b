/*
 * RecyclerView holder that just wraps its row view; the constructor leaves the layout field null.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class AttendanceItemViewHolder extends RecyclerView.ViewHolder
{

    public LinearLayout layout;

    public AttendanceItemViewHolder(View view) {
        super(view);

    }

}
