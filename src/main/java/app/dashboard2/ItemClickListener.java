/*
 * Handles taps on dashboard tiles. Each listener holds a tile index and an action code that names
 * which fragment list the index points into. On a tap it opens the item's url through showWebPage,
 * then reports refNo, description, url and category through trackAdClick. Codes 0 and 2 both read
 * bannerItems, 1 reads promoItems, and any other code reads linkItems.
 */
package app.dashboard2;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final int action;
    public final DashboardFragment fragment;
    /**
     * The index is resolved against the list's contents at tap time, not when the listener was
     * made. It must still be in range then, or get throws IndexOutOfBoundsException.
     */
    public final int position;

    public ItemClickListener(DashboardFragment fragment, int position ,int action) {
        this.action=action;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {

        switch (action) {
            case 0:
                DashboardFragment.showWebPage(fragment, fragment.bannerItems.get(position).url);
                DashboardFragment.trackAdClick(fragment, fragment.bannerItems.get(position).refNo, fragment.bannerItems.get(position).description,
                        fragment.bannerItems.get(position).url, fragment.bannerItems.get(position).category);
                break;

            case 1:
                DashboardFragment.showWebPage(fragment, fragment.promoItems.get(position).url);
                DashboardFragment.trackAdClick(fragment, fragment.promoItems.get(position).refNo, fragment.promoItems.get(position).description,
                        fragment.promoItems.get(position).url, fragment.promoItems.get(position).category);
                break;

            case 2:
                DashboardFragment.showWebPage(fragment, fragment.bannerItems.get(position).url);
                DashboardFragment.trackAdClick(fragment, fragment.bannerItems.get(position).refNo, fragment.bannerItems.get(position).description,
                        fragment.bannerItems.get(position).url, fragment.bannerItems.get(position).category);
                break;

            default:
                DashboardFragment.showWebPage(fragment, fragment.linkItems.get(position).url);
                DashboardFragment.trackAdClick(fragment, fragment.linkItems.get(position).refNo, fragment.linkItems.get(position).description,
                        fragment.linkItems.get(position).url, fragment.linkItems.get(position).category);
                break;
        }
    }
}
