/*
 * Routes a click on a manual-correction row control to one of two static handlers on
 * ManualCorrection_Request, passing the stored request, row list and index along with the clicked
 * view. The constructor used picks the handler, since both take the same three values and differ
 * only in argument order.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.View;

import java.util.ArrayList;

public final class ManualCorrectionClickListener implements View.OnClickListener {
    public final int mode;
    public final ManualCorrection_Request request;
    public final ArrayList rows;
    public final int index;


    /**
     * Taking rows before index is what sets mode 0, so clicks go to removeNewRowClick.
     */
    public ManualCorrectionClickListener(ManualCorrection_Request request, ArrayList rows, int index) {
        mode = 0;
        this.request = request;
        this.rows = rows;
        this.index = index;
    }

    /**
     * Taking index before rows sets mode 1, the add handler, so swapping the two arguments at a
     * call site silently turns a remove into an add.
     */
    public ManualCorrectionClickListener(ManualCorrection_Request request, int index, ArrayList rows) {
        mode = 1;
        this.request = request;
        this.index = index;
        this.rows = rows;
    }

    @Override
    public final void onClick(View view) {
        // Any mode other than 0 reaches onNewRowAddClick.
        switch (mode) {
            case 0:
                ManualCorrection_Request.removeNewRowClick(this.request, this.index, this.rows, view);
                break;
            default:
                ManualCorrection_Request.onNewRowAddClick(this.request, this.index, this.rows, view);
                break;
        }
    }
}
