package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds two ints, both final and set once.
 */
public final class IntPair implements ViewPager2.PageTransformer {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    /**
     * The home pagers pass the offset and the page margin: each page is moved towards the current
     * one by twice the offset plus the margin, so the neighbouring pages show at the edges.
     */
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-position * (2 * first + second));
    }
}
