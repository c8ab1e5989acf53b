package app.hr.mobile.shared.approver.screens;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The approver screen's select-all box and selected-count text, which the pending list's rows
 * update.
 */
public final class ApproverViews {
    public static CheckBox checkAllBox;
    public static TextView selectedCountText;

    private ApproverViews() {
    }
}
