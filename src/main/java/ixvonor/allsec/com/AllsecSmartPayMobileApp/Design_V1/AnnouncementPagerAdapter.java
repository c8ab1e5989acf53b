/*
 * Supplies the pages of the announcement pager. The item count is the size of the announcements
 * list, and each page is a new AnnouncementFragment. Its arguments carry the announcement at that
 * position, the position itself and the shared menu list. Only the four-argument constructor sets
 * the lists, so getItemCount and createFragment need that constructor to have been used.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.pager.support.DelayedLoader;

import java.util.ArrayList;

public final class AnnouncementPagerAdapter extends DelayedLoader {
    public ArrayList announcements;
    public ArrayList menuModels;

    public AnnouncementPagerAdapter(FragmentManager fragment, androidx.lifecycle.Lifecycle lifecycle) {
        super(fragment, lifecycle);
    }

    /**
     * The home screen hands over the pages' items and the menu list with the adapter.
     */
    public AnnouncementPagerAdapter(FragmentManager fragment, androidx.lifecycle.Lifecycle lifecycle, ArrayList announcements, ArrayList menuModels) {
        this(fragment, lifecycle);
        this.announcements = announcements;
        this.menuModels = menuModels;
    }



    @Override // app.pager.support.DelayedLoader
    public final int getItemCount() {
        return this.announcements.size();
    }

    @Override // app.pager.support.DelayedLoader
    public final androidx.fragment.app.Fragment createFragment(int position) {
        androidx.fragment.app.Fragment fragment = new AnnouncementFragment();
        Bundle bundle = new Bundle();
        // Each element must be Parcelable, or the cast throws ClassCastException. Every page is
        // given the whole menu list.
        bundle.putParcelable("announcement_al", (Parcelable) this.announcements.get(position));
        bundle.putInt("position", position);
        bundle.putParcelableArrayList("announcement_menu_model_al", this.menuModels);
        fragment.setArguments(bundle);
        return fragment;
    }
}
