package pager;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

/**
 * ViewPager adapter whose subclasses test a page object against a view with the object first.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    public abstract boolean isViewFromObject(Object object, View view);

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return isViewFromObject(object, view);
    }
}
