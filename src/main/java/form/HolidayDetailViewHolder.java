/*
 * Plain holder of the seven text views of one leave approval row, with no logic of its own.
 */
package form;

import android.widget.TextView;

/**
 * The views of one leave approval row.
 */
public final class HolidayDetailViewHolder {
    public TextView nameView;
    public TextView statusView;
    public TextView applyDateView;
    public TextView leaveTypeView;
    public TextView employeeCodeView;
    public TextView statusDescriptionView;
    public TextView consumedView;
}
