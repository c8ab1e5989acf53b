/*
 * Navigation click handler for TaxSavedTaxDeclarations: designVersion "V1" or "V" selects the
 * target screen, and any other value makes the click do nothing. Index 0 opens a screen with
 * pageno 8, while every other index opens a drawer screen without extras.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

public final class SavedDeclarationsClickListener implements View.OnClickListener {
    public final TaxSavedTaxDeclarations activity;
    public final int index;

    public SavedDeclarationsClickListener(TaxSavedTaxDeclarations activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // "V1" opens Menu_Container_Activity and "V" opens SlidingDrawer, both with pageno
                // 8; overridePendingTransition follows startActivity so the enter and exit
                // animations apply to that transition.
                if (this.activity.designVersion.equals("V1")) {
                    Intent intent = new Intent(this.activity.getApplicationContext(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 8);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.enter,R.anim.exit);
                } else if (this.activity.designVersion.equals("V")) {
                    Intent intent = new Intent(this.activity.getApplicationContext(), SlidingDrawer.class);
                    intent.putExtra("pageno", 8);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.enter,R.anim.exit);
                }

                break;
            default:
                // "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer, neither with a
                // pageno extra, using the same enter and exit animations.
                if (this.activity.designVersion.equals("V1")) {
                    Intent intent = new Intent(this.activity.getApplicationContext(), SlidingDrawer_New_K.class);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.enter,R.anim.exit);
                } else if (this.activity.designVersion.equals("V")) {
                    Intent intent = new Intent(this.activity.getApplicationContext(), SlidingDrawer.class);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.enter,R.anim.exit);
                }
                break;
        }
    }
}
