package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.view.View;

/**
 * Routes a click to a Complan_KV1_Fragmet handler by tag: 0 toolbar navigation (back to the
 * drawer), 1 profile image (opens the drawer), and any other value submit.
 */
public final class ComplanKv1ClickListener implements View.OnClickListener{

    public final int id;
    public final Complan_KV1_Fragmet fragment;
    public ComplanKv1ClickListener(Complan_KV1_Fragmet complan_KV1_Fragmet,int i)
    {
        this.id=i;
        this.fragment = complan_KV1_Fragmet;
    }
    @Override
    public final void onClick(View v)
    {
        switch (this.id) {
            case 0:
                Complan_KV1_Fragmet.onFirstViewClick(this.fragment, v);
                return;
            case 1:
                Complan_KV1_Fragmet.onSecondViewClick(this.fragment, v);
                return;
            default:
                Complan_KV1_Fragmet.onSubmitClick(this.fragment, v);
                return;
        }
    }
}
