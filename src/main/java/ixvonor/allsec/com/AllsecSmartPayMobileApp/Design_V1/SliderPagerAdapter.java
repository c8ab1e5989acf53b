/*
 * Supplies the pages of the slider pager. The count is the size of sliderItems, and each page is a
 * new MenuSliderFragment. Its arguments hold the slider item at that position, the position and
 * the shared menu list under the slider_ keys. Only the four-argument constructor fills the lists
 * that getItemCount and createFragment read.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.pager.support.DelayedLoader;

import java.util.ArrayList;

public final class SliderPagerAdapter extends DelayedLoader {
    public ArrayList menuModels;
    public ArrayList sliderItems;

    public SliderPagerAdapter(FragmentManager fragment, androidx.lifecycle.Lifecycle lifecycle) {
        super(fragment, lifecycle);
    }

    /**
     * The home screen hands over the pages' items and the menu list with the adapter.
     */
    public SliderPagerAdapter(FragmentManager fragment, androidx.lifecycle.Lifecycle lifecycle, ArrayList sliderItems, ArrayList menuModels) {
        this(fragment, lifecycle);
        this.sliderItems = sliderItems;
        this.menuModels = menuModels;
    }



    @Override // app.pager.support.DelayedLoader
    public final int getItemCount() {
        return this.sliderItems.size();
    }

    @Override // app.pager.support.DelayedLoader
    public final androidx.fragment.app.Fragment createFragment(int position) {
        androidx.fragment.app.Fragment fragment = new MenuSliderFragment();
        Bundle bundle = new Bundle();
        // Each slider item must be Parcelable, or the cast throws ClassCastException. Every page
        // is given the whole menu list.
        bundle.putParcelable("slider_al", (Parcelable) this.sliderItems.get(position));
        bundle.putInt("position", position);
        bundle.putParcelableArrayList("slider_menu_model_al", this.menuModels);
        fragment.setArguments(bundle);
        return fragment;
    }
}
