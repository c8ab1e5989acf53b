/*
 * Routes a click to one of three static handlers on TaxDeclarationHouseGridFormActivity, chosen by
 * the position fixed at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.view.View;

// 根据索引分发表单相关的点击事件。
public final class TaxDeclarationHouseGridFormClickListener implements View.OnClickListener {
    public final int position;
    public final TaxDeclarationHouseGridFormActivity activity;

    public TaxDeclarationHouseGridFormClickListener(TaxDeclarationHouseGridFormActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                TaxDeclarationHouseGridFormActivity.openSlidingDrawer(this.activity, view);
                break;

            case 1:
                TaxDeclarationHouseGridFormActivity.openNavigationMenu(this.activity, view);
                break;

            // Any position other than 0 or 1, for example 2 or -1, falls through here, so the
            // submit handler catches every remaining case.
            default:
                TaxDeclarationHouseGridFormActivity.onSubmitClicked(this.activity, view);
                break;
        }
    }
}
