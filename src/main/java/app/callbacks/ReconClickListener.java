/*
 * Sends a search click to one of three dashboards, with four boxed values captured when the
 * listener is built. The CreditCardDashboardEmployee constructor fixes mode 0 and passes ObjectBox
 * values through in order; the other constructor takes any Fragment with IntBox values in argC and
 * argD. onClick casts host and those two fields for the chosen mode, so a wrong pairing fails only
 * when the view is clicked.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenDashboard;

import android.view.View;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import app.boxes.IntBox;
import app.boxes.ObjectBox;

public final class ReconClickListener implements View.OnClickListener {
    /**
     * Mode 0 is set only by the CreditCardDashboardEmployee constructor; 1 and any other value
     * come from the other constructor.
     */
    public final int mode;
    public final Fragment host;
    public final ObjectBox argA;
    public final ObjectBox argB;
    /**
     * argC and argD hold ObjectBox values in mode 0 and IntBox values otherwise, hence the common
     * Serializable type.
     */
    public final Serializable argC;
    public final Serializable argD;


    /**
     * Parameter order is argA, argC, argB, argD, unlike the field order. Use mode 1 with
     * BelraRenAppDashboard, or any other value with BelraRenDashboard. Mode 0 would fail on
     * click, because case 0 casts argC and argD to ObjectBox.
     */
    public ReconClickListener(Fragment host, ObjectBox argA, IntBox argC, ObjectBox argB, IntBox argD, int mode) {
        this.mode = mode;
        this.host = host;
        this.argA = argA;
        this.argC = argC;
        this.argB = argB;
        this.argD = argD;
    }

    /**
     * Unlike the other constructor, the parameters here follow the field order.
     */
    public ReconClickListener(CreditCardDashboardEmployee dashboard, ObjectBox argA, ObjectBox argB, ObjectBox argC, ObjectBox argD) {
        this.mode = 0;
        this.host = dashboard;
        this.argA = argA;
        this.argB = argB;
        this.argC = argC;
        this.argD = argD;
    }
    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Despite their names, hostObj holds argD and fragmentObj holds argC.
        Serializable hostObj = this.argD;
        Serializable fragmentObj = this.argC;
        Fragment hostObj2 = this.host;
        switch (mode) {
            case 0:
                CreditCardDashboardEmployee creditDashboard =
                        (CreditCardDashboardEmployee) hostObj2;
                ObjectBox boxA = (ObjectBox) fragmentObj;
                ObjectBox boxB = (ObjectBox) hostObj;

                // Mode 0 passes the boxes in field order argA, argB, argC, argD, while the other
                // two cases interleave them.
                CreditCardDashboardEmployee.onApplySearchClick(
                        creditDashboard,
                        this.argA,
                        this.argB,
                        boxA,
                        boxB,
                        view
                );
                break;

            case 1:
                BelraRenAppDashboard approverDashboard =
                        (BelraRenAppDashboard) hostObj2;
                IntBox intA = (IntBox) fragmentObj;
                IntBox intB = (IntBox) hostObj;

                // The order argA, argC, argB, argD matches the parameter order of the first
                // constructor. For example, new ReconClickListener(frag, a, x, b, y, 1) calls
                // onSearchSubmitClick(frag, a, x, b, y, view).
                BelraRenAppDashboard.onSearchSubmitClick(
                        approverDashboard,
                        this.argA,
                        intA,
                        this.argB,
                        intB,
                        view
                );
                break;

            // Every mode other than 0 and 1 ends here, so host must then be a BelraRenDashboard.
            default:
                BelraRenDashboard userDashboard =
                        (BelraRenDashboard) hostObj2;
                IntBox intC = (IntBox) fragmentObj;
                IntBox intD = (IntBox) hostObj;

                BelraRenDashboard.openSearchResults(
                        userDashboard,
                        this.argA,
                        intC,
                        this.argB,
                        intD,
                        view
                );
                break;
        }
    }}
