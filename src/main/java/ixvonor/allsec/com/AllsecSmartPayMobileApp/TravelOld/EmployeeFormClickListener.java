/*
 * Click handler for the employee form that opens SlidingDrawer according to a mode fixed at
 * construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

public final class EmployeeFormClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final EmployeeFormActivity activity;

    public EmployeeFormClickListener(EmployeeFormActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final void onClick(android.view.View v) {
        switch (this.mode) {
            // Mode 0 takes no action on click.
            case 0:
                break;
            case 1:
                // Mode 1 passes pageno = 11, and any other mode starts SlidingDrawer with no
                // extras. Both build the Intent from the application context but launch it through
                // the activity.
                android.content.Intent i = new android.content.Intent(this.activity.getApplicationContext(), ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer.class);
                i.putExtra("pageno", 11);
                this.activity.startActivity(i);
                break;
            default:
                this.activity.startActivity(new android.content.Intent(this.activity.getApplicationContext(), ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer.class));
                break;
        }
    }
}
