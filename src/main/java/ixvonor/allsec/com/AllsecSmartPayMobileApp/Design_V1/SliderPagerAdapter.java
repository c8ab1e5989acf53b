package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.a0_2;
import androidx.lifecycle.Lifecycle;

import app.pager.support.DelayedLoader;

import java.util.ArrayList;

public final class SliderPagerAdapter extends DelayedLoader {
    public ArrayList menuModels;
    public ArrayList sliderItems;

    public SliderPagerAdapter(a0_2 fragment, androidx.lifecycle.Lifecycle lifecycle) {
        super(fragment, lifecycle);
    }



    /**
     * sliderItems must be set before the pager asks for a count.
     */
    @Override // app.pager.support.DelayedLoader
    public final int getItemCount() {
        return this.sliderItems.size();
    }

    @Override // app.pager.support.DelayedLoader
    public final androidx.fragment.app.B_2 createFragment(int position) {
        // Each page gets a new fragment with its item, its index and the whole menu list. Items
        // must be Parcelable for the cast.
        androidx.fragment.app.B_2 fragment = new MenuSliderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("slider_al", (Parcelable) this.sliderItems.get(position));
        bundle.putInt("position", position);
        bundle.putParcelableArrayList("slider_menu_model_al", this.menuModels);
        fragment.setArguments(bundle);
        return fragment;
    }
}
