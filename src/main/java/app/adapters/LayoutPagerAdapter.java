/*
 * Serves a caller-filled list of prebuilt views as pager pages, adding and removing the list entry
 * itself, so the page object doubles as its key.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import pager.BasePagerAdapter;

public final class LayoutPagerAdapter extends BasePagerAdapter {
    public List pages;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) this.pages.get(position));
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Every entry of pages must be a LinearLayout, or this cast fails with ClassCastException.
        LinearLayout layout = (LinearLayout) this.pages.get(position);
        container.addView((View) layout);
        return layout;
    }

    @Override
    public final boolean isViewFromObject(Object object, View view) {
        return view == object;
    }
}
