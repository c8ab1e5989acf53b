/*
 * Routes a view click to one of four static HomeK handlers, passing the link and title captured at
 * construction. Ids 0, 1 and 2 pick the first three handlers, and any other id picks the fourth.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.view.View;

public final class HomeItemClickListener implements View.OnClickListener {
    public final int id;
    public final String link;
    public final String title;
    public final HomeK home;

    public HomeItemClickListener(HomeK homeK, String link, String title, int id) {
        this.id = id;
        this.home = homeK;
        this.link = link;
        this.title = title;
    }

    /**
     * This works like the other constructor with the link and HomeK arguments in swapped order;
     * both store identical fields.
     */
    public HomeItemClickListener(String link, HomeK homeK, String title, int id) {
        this.id = id;
        this.home = homeK;
        this.link = link;
        this.title = title;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.id;
        String link = this.link;
        HomeK homeK = this.home;
        String title = this.title;
        switch (kind) {
            case 0:
                HomeK.onFirstItemClick(homeK, link, title, view);
                return;
            case 1:
                HomeK.onSecondItemClick(homeK, link, title, view);
                return;
            case 2:
                HomeK.onThirdItemClick(homeK, link, title, view);
                return;
            default:
                HomeK.onFourthItemClick(homeK, link, title, view);
                return;
        }
    }
}
