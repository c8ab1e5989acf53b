package u2;

import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager2's page change callback under its short names: a when the scroll state changes, b
 * while a page scrolls, c when a page becomes selected.
 */
public abstract class j_2 extends ViewPager2.OnPageChangeCallback {
    public void a(int state) {
    }

    public void b(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void c(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        a(state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        b(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        c(position);
    }
}
